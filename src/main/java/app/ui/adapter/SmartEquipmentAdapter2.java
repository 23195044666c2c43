/*
 * Binds a list of building devices to rows, with one row layout for each numeric view type. The
 * constructor registers the layouts, and several types share one AHU-style layout. convert
 * switches on the holder's view type and passes the holder and item to one bind method. Most bind
 * methods look up device points on the item by function code with getDetailModelByFunction, check
 * online state, and then set texts, icons, colours and visibility on views found by id. Rows are
 * recycled, so a view keeps its last state unless the current bind sets it again.
 */
package app.ui.adapter;

import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentModel;
import com.eltalix.tellarix.widget.SwitchStatusButton;

import app.contract.SmartHardEquipmentListener;
import app.contract.Validator;
import app.dialog.timepicker.ColoredTextSpan;
import app.dialog.timepicker.HtmlTagHandler;
import app.dialog.timepicker.WifiUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import lib.base.core.util.Logger;
import lib.base.core.util.DensityUtils;

import java.util.List;

/**
 * BaseMultiItemQuickAdapter takes the layout for each row from the item's type, so the type
 * numbers on ListBean must match the ones registered in the constructor.
 */
public class SmartEquipmentAdapter2 extends BaseMultiItemQuickAdapter<SmartHardEquipmentModel.ListBean, BaseViewHolder> {


    /**
     * Only the curtain row (bindSwitchWithCallback) reads this listener. It is null until
     * setListener is called, and the callback is skipped while it is null.
     */
    public SmartHardEquipmentListener listener;

    public SmartEquipmentAdapter2(List<SmartHardEquipmentModel.ListBean> data) {
        super(data);
        // Each call maps a view type to the row layout inflated for it. A type that convert
        // handles but that is not registered here would have no layout to inflate.
        addItemType(0, R.layout.item_smart_equipment_type_list_infrared_sensor_layout);//红外传感器
        addItemType(1, R.layout.item_smart_equipment_type_list_temperature_sensor_layout);//温湿度传感器
        addItemType(2, R.layout.item_smart_equipment_type_list_intelligent_entrance_guard_layout);//智能门禁
        addItemType(3, R.layout.item_smart_equipment_type_list_smart_socket_layout);//智能插座
        addItemType(4, R.layout.item_smart_equipment_type_list_switch_layout);//开关多路
        addItemType(6, R.layout.item_smart_equipment_type_list_zigbee_gate_way_layout);//zigbee网关
        addItemType(7, R.layout.item_smart_equipment_type_list_luminace_transduce_senor_layout);//照度传感器
        addItemType(8, R.layout.item_smart_equipment_type_list_vrv_air_conditioner_gate_way_layout);//VRV空调网关
        addItemType(9, R.layout.item_smart_equipment_type_list_wn_remote_control_layout);//WN远程控制器
        addItemType(10, R.layout.item_smart_equipment_type_list_air_conditioner_layout);//空调
        addItemType(11, R.layout.item_smart_equipment_type_list_projecter_control_layout);//投影仪
        addItemType(12, R.layout.item_smart_equipment_type_list_curtain_layout);//窗帘
        addItemType(13, R.layout.item_smart_equipment_type_list_ahu_layout);//智能空调机组
        // Type 22 reuses the AHU layout and goes to bindAhuView through the same case as type 13.
        addItemType(22, R.layout.item_smart_equipment_type_list_ahu_layout);//智能空调机组

        addItemType(14, R.layout.item_smart_equipment_type_list_kk_layout);//智能电表
        // Types 15 to 19 also use the AHU layout. Their bind methods therefore write only to ids
        // that layout holds: nameTxt, statusTxt, iconImg, ahuStatusTxt and conditionStatusTxt.
        addItemType(15, R.layout.item_smart_equipment_type_list_ahu_layout);//集水井
        addItemType(16, R.layout.item_smart_equipment_type_list_ahu_layout);//送风机组
        addItemType(17, R.layout.item_smart_equipment_type_list_ahu_layout);//照明
        addItemType(18, R.layout.item_smart_equipment_type_list_ahu_layout);//微波追踪
        addItemType(19, R.layout.item_smart_equipment_type_list_ahu_layout);
        addItemType(20, R.layout.item_smart_equipment_type_list_radar_sensor_layout);//毫米波雷达
        addItemType(21, R.layout.item_smart_equipment_type_list_wsens_sensor_layout);//液浸
    }


    /**
     * The listener can be set or replaced at any time, because the curtain callback reads the
     * field when a toggle happens, not when the row is bound.
     */
    public void setListener(SmartHardEquipmentListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, SmartHardEquipmentModel.ListBean item) {
        // The view type comes from the holder, not from the item, so it always matches the layout
        // that was actually inflated for this row.
        switch (helper.getItemViewType()) {
            case 1://温湿度传感器 1
                bindTemperatureHumidity(helper, item);
                break;
            // Types 2, 8 and 9 show their layout as inflated, with no data bound to it.
            case 2://智能门禁  2
                break;
            case 3://智能插座 3
                bindCalendarSwitch(helper, item);
                break;
            case 4://多路开关 4
                bindMultiSwitch(helper, item);
                break;
            case 5:
                break;
            case 6://子系统设备 6
                bindChildCount(helper, item);
                break;
            case 7://光照度传感器 7
                bindLuminance(helper, item);
                break;
            case 8://VRV空调网关 8
                break;
            case 9://WN远程控制器
                break;
            case 10://空调 10
                bindAirConditioner(helper, item);
                break;
            case 11://开关 11
                bindSwitch(helper, item);
                break;
            case 12://窗帘 12
                bindSwitchWithCallback(helper,item);
                break;
            // This is an intentional fall-through, so the two AHU types share one binding.
            case 13://智能空调机组 13
            case 22://智能空调机组 22
                bindAhuView(helper, item);
                break;
            case 14://14 智能电表
                bindEnergyMeter(helper, item);
                break;
            case 15://15 集水井
                bindFanCoil(helper, item);
                break;
            case 16://16 送风机组
                bindAirSupply(helper, item);
                break;
            case 17://17 照明
                bindAirConditionerFan(helper, item);
                break;
            case 18://18 微波追踪
                bindTrackDevice(helper, item);
                break;
            case 19:
                bindSimpleDevice(helper, item);
                break;

            case 20://毫米波雷达
                bindPresenceSensor(helper, item);
                break;

            case 21://STLdea 液浸
                bindWaterSensor(helper, item);
                break;
            case 0://红外传感器
                bindInfraredSensor(helper, item);
                break;
        }
    }

    /**
     * Fills an AHU row with four independent checks: the mode icon from MODSEL, a temperature
     * badge from RATmp, run or stop text from SYSOnOff, and a fault badge from a chain of alarm
     * points.
     */
    public final void bindAhuView(BaseViewHolder helper, SmartHardEquipmentModel.ListBean item) {
        // The whole item is serialised with a new Gson instance on every bind, only to build the
        // string passed to Logger.debug.
        String type = new Gson().toJson(item);
        Logger.debug("type ==== " + type);
        helper.setText(R.id.nameTxt, item.getCimName());

        /**
         * MODSEL AHU 模式选择: 0-制热，1-制冷，2-送风
         */
        SmartHardEquipmentModel.ListBean.DeviceItemsBean bean = item.getDetailModelByFunction("MODSEL");
        // A missing or empty MODSEL point, or a value other than 0, 1 or 2, leaves modelImg with
        // whatever background the recycled view already had.
        if (null != bean && !TextUtils.isEmpty(bean.getRealValue())) {
            if ("0".equals(bean.getRealValue())) { //制热
                helper.setBackgroundRes(R.id.modelImg, R.drawable.ic_icon_ahu_home_heat_list_bg);
            } else if ("1".equals(bean.getRealValue())) {//制冷
                helper.setBackgroundRes(R.id.modelImg, R.drawable.ic_icon_air_condition_make_blue_cool);
            } else if ("2".equals(bean.getRealValue())) {//送风
                helper.setBackgroundRes(R.id.modelImg, R.drawable.ic_icon_air_condition_make_blue_wind);
            }
        }

        /**
         * RATmp 温度标记：高于28高温，低于24低温，其余正常
         */
        TextView conditionStatusTxt = (TextView) helper.getView(R.id.conditionStatusTxt);
        SmartHardEquipmentModel.ListBean.DeviceItemsBean bean1 = item.getDetailModelByFunction("RATmp");
        // The badge is hidden with INVISIBLE rather than GONE, so it keeps its space in the row
        // when there is no reading.
        if (null == bean1 || TextUtils.isEmpty(bean1.getRealValue())) {
            conditionStatusTxt.setVisibility(View.INVISIBLE);
        } else {
            if (TextUtils.isEmpty(bean1.getRealValue())) {
                conditionStatusTxt.setVisibility(View.INVISIBLE);
            } else {
                conditionStatusTxt.setVisibility(View.VISIBLE);

                // The thresholds are strict. For example, 28.5 is high, 23.9 is low, and both 24
                // and 28 count as normal. A non-numeric value makes Double.parseDouble throw
                // NumberFormatException out of this bind.
                if (Double.parseDouble(bean1.getRealValue()) > 28) {//高温
                    conditionStatusTxt.setText(mContext.getResources().getString(R.string.temperature_high));
                    conditionStatusTxt.setTextColor(Color.parseColor("#F24A72"));
                    conditionStatusTxt.setBackgroundResource(R.drawable.shape_ahu_home_grid_status_heat_bg);
                } else if (Double.parseDouble(bean1.getRealValue()) < 24) {//低温
                    conditionStatusTxt.setTextColor(Color.parseColor("#6C8BF1"));
                    conditionStatusTxt.setText(mContext.getResources().getString(R.string.temperature_low));
                    conditionStatusTxt.setBackgroundResource(R.drawable.shape_ahu_home_grid_status_cool_bg);
                } else {//正常
                    conditionStatusTxt.setBackgroundResource(R.drawable.shape_ahu_home_grid_status_normal_bg);
                    conditionStatusTxt.setText(mContext.getResources().getString(R.string.temperature_normal));
                    conditionStatusTxt.setTextColor(Color.parseColor("#ff54d2a0"));
                }
            }
        }

        /**
         * 启动关闭 SYSOnOff
         */
        SmartHardEquipmentModel.ListBean.DeviceItemsBean statusTxt = item.getDetailModelByFunction("SYSOnOff");
        // The point only has to exist and hold a value. The on or off choice itself comes from
        // item.isSysOnOff(), and the name text is dimmed to white_a65 when the unit is off.
        if (null != statusTxt && !TextUtils.isEmpty(statusTxt.getRealValue())) {

            if (item.isSysOnOff()) {
                helper.setText(R.id.statusTxt, mContext.getResources().getString(R.string.ahu_run_start));
                helper.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white));
            } else {
                helper.setText(R.id.statusTxt, mContext.getResources().getString(R.string.ahu_run_stop));
                helper.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white_a65));
            }
        }

        /**
         * 故障标记：任一报警状态异常则显示
         */
        TextView ahuStatusTxt = (TextView) helper.getView(R.id.ahuStatusTxt);
        // The badge is reset to GONE first, so a recycled row does not keep a fault from the item
        // it showed before.
        ahuStatusTxt.setVisibility(View.GONE);
        // The checks run in order and the first match wins. FDiff, MDiff or AFST not being OK
        // shows the badge. After that, SADiff is checked only when SARun is OK, and SAFault only
        // when SARun is not OK.
        if (!item.isStateOk("FDiff")) {
            ahuStatusTxt.setVisibility(View.VISIBLE);
        }else if(!item.isStateOk("MDiff")){
            ahuStatusTxt.setVisibility(View.VISIBLE);
        }else if(!item.isStateOk("AFST")){
            ahuStatusTxt.setVisibility(View.VISIBLE);
        }else if(item.isStateOk("SARun")){
            if(!item.isStateOk("SADiff"))
                ahuStatusTxt.setVisibility(View.VISIBLE);
        }else if(!item.isStateOk("SAFault"))
            ahuStatusTxt.setVisibility(View.VISIBLE);

    }

    /**
     * 送风机组
     */
    public final void bindAirSupply(BaseViewHolder helper, SmartHardEquipmentModel.ListBean item) {

        // Type 16 row: PY-S set to "1" means running (white name, start text), and PY-F set to "1"
        // shows the fault badge.
        helper.setText(R.id.nameTxt, item.getCimName());

        SmartHardEquipmentModel.ListBean.DeviceItemsBean deviceItemsBean = item.getDetailModelByFunction("PY-S");
        // "1".equals(...) gives false for a null value, so a point with no value is shown as
        // stopped.
        if ("1".equals(deviceItemsBean.getRealValue())) {
            helper.setText(R.id.statusTxt, mContext.getResources().getString(R.string.ahu_run_start));
            helper.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white));

        } else {
            helper.setText(R.id.statusTxt, mContext.getResources().getString(R.string.ahu_run_stop));
            helper.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white_a65));

        }

        // The icon is set here because the shared AHU layout has no device-specific image of its
        // own.
        helper.setImageResource(R.id.iconImg, R.mipmap.icon_auto_air_supply);
        deviceItemsBean = item.getDetailModelByFunction("PY-F");
        if ("1".equals(deviceItemsBean.getRealValue())) {
            helper.setVisible(R.id.ahuStatusTxt,true);
        }else {
            helper.setVisible(R.id.ahuStatusTxt,false);
        }

        // The temperature badge of the shared layout is not used for this device, so it is hidden.
        helper.setVisible(R.id.conditionStatusTxt,false);

    }


    /**
     * 集水井
     */
    public final void bindFanCoil(BaseViewHolder helper, SmartHardEquipmentModel.ListBean item) {

        // Bound for view type 15. It follows the same pattern as bindAirSupply, using JS-S for
        // running and JS-F for the fault badge.
        helper.setText(R.id.nameTxt, item.getCimName());

        SmartHardEquipmentModel.ListBean.DeviceItemsBean deviceItemsBean = item.getDetailModelByFunction("JS-S");
        if ("1".equals(deviceItemsBean.getRealValue())) {
            helper.setText(R.id.statusTxt, mContext.getResources().getString(R.string.ahu_run_start));
            helper.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white));

        } else {
            helper.setText(R.id.statusTxt, mContext.getResources().getString(R.string.ahu_run_stop));
            helper.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white_a65));

        }

        helper.setImageResource(R.id.iconImg, R.mipmap.icon_auto_collecting_well);
        deviceItemsBean = item.getDetailModelByFunction("JS-F");
        if ("1".equals(deviceItemsBean.getRealValue())) {
            helper.setVisible(R.id.ahuStatusTxt,true);
        }else {
            helper.setVisible(R.id.ahuStatusTxt,false);
        }

        // The temperature badge of the shared AHU layout is hidden for this row.
        helper.setVisible(R.id.conditionStatusTxt,false);

    }

    public final void bindAirConditionerFan(BaseViewHolder helper, SmartHardEquipmentModel.ListBean item) {

        // Bound for view type 17. It follows the same pattern, using ZM-S for running and ZM-F for
        // the fault badge, with the lighting icon.
        helper.setText(R.id.nameTxt, item.getCimName());

        SmartHardEquipmentModel.ListBean.DeviceItemsBean deviceItemsBean = item.getDetailModelByFunction("ZM-S");
        if ("1".equals(deviceItemsBean.getRealValue())) {
            helper.setText(R.id.statusTxt, mContext.getResources().getString(R.string.ahu_run_start));
            helper.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white));

        } else {
            helper.setText(R.id.statusTxt, mContext.getResources().getString(R.string.ahu_run_stop));
            helper.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white_a65));

        }

        helper.setImageResource(R.id.iconImg, R.mipmap.icon_auto_lighting);
        deviceItemsBean = item.getDetailModelByFunction("ZM-F");
        if ("1".equals(deviceItemsBean.getRealValue())) {
            helper.setVisible(R.id.ahuStatusTxt,true);
        }else {
            helper.setVisible(R.id.ahuStatusTxt,false);
        }

        helper.setVisible(R.id.conditionStatusTxt,false);

    }

    /**
     * 空调 10
     */
    public final void bindAirConditioner(BaseViewHolder helper, SmartHardEquipmentModel.ListBean item) {
        // Air conditioner row: the set-point temperature, a power or offline state that decides
        // which detail views are shown, and the fan speed label.
        helper.setText(R.id.nameTxt, item.getCimName());
        helper.setVisible(R.id.iv_calendar, item.isCalendarFlag());
        // The row registers the calendar icon as a child click target, so the adapter's item-child
        // click listener receives taps on it.
        helper.addOnClickListener(R.id.iv_calendar);
        SmartHardEquipmentModel.ListBean.DeviceItemsBean bean1 = item.getDetailModelByFunction("ORDtemp");
        // A point with no item code or no value shows "-". Otherwise the raw value gets a ℃
        // suffix, so "26" becomes "26℃".
        if (null == bean1 || TextUtils.isEmpty(bean1.getItemCode()) || TextUtils.isEmpty(bean1.getRealValue())) {
            helper.setText(R.id.temperatureValueTxt, "-");
        } else {
            helper.setText(R.id.temperatureValueTxt, bean1.getRealValue() + "℃");
        }

        // Offline wins over every other state: all readings are hidden and the red "已离线" text
        // takes their place.
        if (!item.itemIsOnLine()) {//离线
            helper.setVisible(R.id.temperatureValueTxt, false);
            helper.setVisible(R.id.temperatureTxt, false);
            helper.setVisible(R.id.cloudValueTxt, false);
            helper.setVisible(R.id.cloudTitleTxt, false);
            helper.getView(R.id.airStatusImg).setVisibility(View.INVISIBLE);
            helper.setVisible(R.id.closeStatusTxt, true);
            helper.setText(R.id.closeStatusTxt, "已离线");
            helper.setTextColor(R.id.closeStatusTxt, Color.parseColor("#F24A72"));
        } else {
            // When the STswitch point is empty, the unit is treated as running and every reading
            // is shown.
            if (item.isEmptyPoint("STswitch")) {//空标签判断
                helper.setVisible(R.id.closeStatusTxt, false);
                helper.setVisible(R.id.temperatureValueTxt, true);
                helper.setVisible(R.id.temperatureTxt, true);
                helper.setVisible(R.id.cloudValueTxt, true);
                helper.setVisible(R.id.cloudTitleTxt, true);
                helper.getView(R.id.airStatusImg).setVisibility(View.VISIBLE);
            } else {//在线的基础上判断该开关是否打开 关闭则显示已关机
                // With a real STswitch point, a state that is not OK hides the readings and shows
                // "已关机" in 40% white.
                if (item.isStateOk("STswitch")) {
                    helper.setVisible(R.id.closeStatusTxt, false);
                    helper.setVisible(R.id.temperatureValueTxt, true);
                    helper.setVisible(R.id.temperatureTxt, true);
                    helper.setVisible(R.id.cloudValueTxt, true);
                    helper.setVisible(R.id.cloudTitleTxt, true);
                    helper.getView(R.id.airStatusImg).setVisibility(View.VISIBLE);
                } else {
                    helper.setVisible(R.id.temperatureValueTxt, false);
                    helper.setVisible(R.id.temperatureTxt, false);
                    helper.setVisible(R.id.cloudValueTxt, false);
                    helper.setVisible(R.id.cloudTitleTxt, false);
                    helper.getView(R.id.airStatusImg).setVisibility(View.INVISIBLE);
                    helper.setVisible(R.id.closeStatusTxt, true);
                    helper.setText(R.id.closeStatusTxt, "已关机");
                    helper.setTextColor(R.id.closeStatusTxt, mContext.getResources().getColor(R.color.white_40_percent));
                }

            }
        }

        SmartHardEquipmentModel.ListBean.DeviceItemsBean  statusTxt1 = item.getDetailModelByFunction("MDWSpeed");
        // An empty state code shows "-". Only the codes "1档", "2档" and "3档" map to the low, middle
        // and high string resources. A missing MDWSpeed point, or one with no value, leaves
        // cloudValueTxt unchanged.
        if (null != statusTxt1 && TextUtils.isEmpty(statusTxt1.getValueStateBean().getCode())){
            helper.setText(R.id.cloudValueTxt, "-");
        }else if (null != statusTxt1 && !TextUtils.isEmpty(statusTxt1.getRealValue())) {
            String code = statusTxt1.getValueStateBean().getCode();
            switch (code) {
                case "1档"://低
                    String s = mContext.getResources().getString(R.string.wind_low_num);
                    helper.setText(R.id.cloudValueTxt,s );
                    break;

                case "2档"://中
                    s = mContext.getResources().getString(R.string.wind_middle_num);
                    helper.setText(R.id.cloudValueTxt, s);
                    break;

                case "3档"://高
                    s = mContext.getResources().getString(R.string.wind_big_num);
                    helper.setText(R.id.cloudValueTxt, s);
                    break;
                default:
                    // Any other non-empty code falls back to the literal text "中".
                    helper.setText(R.id.cloudValueTxt, "中");
                    break;
            }


        }

    }

    /**
     * 仅显示名称
     */
    public final void bindSimpleDevice(BaseViewHolder helper, SmartHardEquipmentModel.ListBean item) {
        // Type 19 row: both badges of the shared AHU layout are hidden and only the name is set.
        helper.getView(R.id.ahuStatusTxt).setVisibility(View.GONE);
        helper.getView(R.id.conditionStatusTxt).setVisibility(View.GONE);
        helper.setText(R.id.nameTxt, item.getCimName());

    }

    /**
     * 微波追踪设备
     */
    public final void bindTrackDevice(BaseViewHolder helper, SmartHardEquipmentModel.ListBean item) {
        helper.getView(R.id.ahuStatusTxt).setVisibility(View.GONE);
        helper.getView(R.id.conditionStatusTxt).setVisibility(View.GONE);
        // Both badges are hidden before the fault check, so the motor-fault check below only needs
        // to turn its badge on.
        helper.setImageResource(R.id.iconImg, R.mipmap.icon_track_1);

        helper.setText(R.id.nameTxt, item.getCimName());
        SmartHardEquipmentModel.ListBean.DeviceItemsBean statusTxt = item.getDetailModelByFunction("在离线状态");
        if (null != statusTxt) {

            // Only the value "0" reads as offline. Any other value, including null, shows "在线".
            String status = "0".equals(statusTxt.getRealValue()) ? "离线" : "在线";
            ((TextView) helper.getView(R.id.statusTxt)).setText(status);

        }
        /**
         * 电机故障状态则进行显示
         */
        statusTxt = item.getDetailModelByFunction("电机故障");
        if (null != statusTxt) {
            // Only a value of "3" on the motor-fault point shows the badge. Any other value leaves
            // it hidden.
            if ("3".equals(statusTxt.getRealValue())) {
                helper.getView(R.id.ahuStatusTxt).setVisibility(View.VISIBLE);
            }
        }


    }


    /**
     * 人体存在感应
     */
    public final void bindPresenceSensor(BaseViewHolder helper, SmartHardEquipmentModel.ListBean item) {
        // R.layout.item_smart_equipment_type_list_radar_sensor_layout 毫米波雷达
        helper.setText(R.id.nameTxt, item.getCimName());
        // Presence row: when the device is online and the STPresence point has a value, statusTxt
        // is used as an image view and shows one of several presence icons.
        SmartHardEquipmentModel.ListBean.DeviceItemsBean itemsBean = item.getDetailModelByFunction("STPresence");
        if (item.itemIsOnLine()) {
            helper.setVisible(R.id.offlineTxt, false);
            if (null != itemsBean && !TextUtils.isEmpty(itemsBean.getRealValue())) {
                helper.setVisible(R.id.statusTxt, true);
                // Values 1 to 5 choose icons, with 4 and 5 sharing the same one. Any other
                // non-empty value falls through to the last icon.
                if (itemsBean.getRealValue().equals("1")) {

                    helper.setImageResource(R.id.statusTxt, R.mipmap.icon_smart_no_person);

                } else if (itemsBean.getRealValue().equals("2")) {

                    helper.setImageResource(R.id.statusTxt, R.mipmap.icon_smart_person_cunzai);
                } else if (itemsBean.getRealValue().equals("3")) {
                    helper.setImageResource(R.id.statusTxt, R.mipmap.icon_smart_person_xiuxian);
                } else if (itemsBean.getRealValue().equals("4")) {

                    helper.setImageResource(R.id.statusTxt, R.mipmap.icon_smart_person_huodong);
                } else if (itemsBean.getRealValue().equals("5")) {

                    helper.setImageResource(R.id.statusTxt, R.mipmap.icon_smart_person_huodong);
                } else {
                    helper.setImageResource(R.id.statusTxt, R.mipmap.icon_smart_person_huoyue);
                }

            } else {
                helper.setVisible(R.id.statusTxt, false);
            }
        } else {
            helper.setVisible(R.id.offlineTxt, true);
            helper.setVisible(R.id.statusTxt, false);

        }

    }


    /**
     * 液浸 有水 / 无水
     */
    public final void bindWaterSensor(BaseViewHolder helper, SmartHardEquipmentModel.ListBean item) {

        helper.setText(R.id.nameTxt, item.getCimName());
        SmartHardEquipmentModel.ListBean.DeviceItemsBean itemsBean = item.getDetailModelByFunction("STLdea");
        // When the device is online, the text view is hidden and the icon is shown instead.
        if (item.itemIsOnLine()) {
            helper.setVisible(R.id.statusTxt, false);
            helper.setVisible(R.id.iv_status, true);
            // Any non-empty value other than "0" counts as water present. A missing point or an
            // empty value shows the no-water icon.
            if (null != itemsBean && !TextUtils.isEmpty(itemsBean.getRealValue()) && !itemsBean.getRealValue().equals("0")) {
                helper.setImageResource(R.id.iv_status, R.mipmap.icon_txt_water);
            } else {
                helper.setImageResource(R.id.iv_status, R.mipmap.icon_txt_nowater);
            }
        } else {
            // The offline branch only shows statusTxt and does not change iv_status.
            helper.setVisible(R.id.statusTxt, true);

        }
    }


    /**
     * 照度传感器(Bri) 列表界面的显示 lux
     * lux>60   高亮
     * 30<=lux<=60   中亮
     * lux<30 低亮
     */
    public final void bindLuminance(BaseViewHolder helper, SmartHardEquipmentModel.ListBean item) {

        helper.setText(R.id.nameTxt, item.getCimName());

        // When the device is offline, the offline text replaces the value, the unit label and the
        // brightness badge.
        if (!item.itemIsOnLine()) {
            helper.setVisible(R.id.offlineTxt, true);
            helper.setVisible(R.id.over_light, false);
            helper.setVisible(R.id.luminanceValueTxt, false);
            helper.setVisible(R.id.briTxt, false);

        } else {
            helper.setVisible(R.id.offlineTxt, false);
            helper.setVisible(R.id.luminanceValueTxt, true);
            helper.setVisible(R.id.briTxt, true);
            SmartHardEquipmentModel.ListBean.DeviceItemsBean Bri = item.getDetailModelByFunction("Bri");
            if (null != Bri && !TextUtils.isEmpty(Bri.getRealValue())) {
                // The raw value goes through WifiUtil.trimTrailingZeros before the "lux" suffix is
                // added. The comparisons below still parse the untrimmed string.
                helper.setText(R.id.luminanceValueTxt, WifiUtil.trimTrailingZeros(Bri.getRealValue()) + "lux");
                helper.setVisible(R.id.over_light, true);
                // The raw string is parsed as a double, so a value with a decimal part such as
                // "45.5" is accepted. The bounds are exclusive: 61 is high and 29
                // is low, while 30 and 60 are medium.
                if (Double.parseDouble(Bri.getRealValue()) > 60) {//高亮
                    helper.setText(R.id.over_light, "高亮");

                    helper.setTextColor(R.id.over_light, Color.parseColor("#F24A72"));
                    helper.setBackgroundRes(R.id.over_light, R.drawable.shape_red_round_bg);
                } else if (Double.parseDouble(Bri.getRealValue()) < 30) {//低亮
                    helper.setText(R.id.over_light, "低亮");
                    helper.setTextColor(R.id.over_light, Color.parseColor("#6C8BF1"));
                    helper.setBackgroundRes(R.id.over_light, R.drawable.shape_blue_round_bg);
                } else { //中亮
                    helper.setText(R.id.over_light, "中亮");
                    helper.setTextColor(R.id.over_light, Color.parseColor("#E4BE59"));
                    helper.setBackgroundRes(R.id.over_light, R.drawable.shape_green_round_bg);
                }
            } else {
                helper.setText(R.id.luminanceValueTxt, "-");
                helper.setVisible(R.id.over_light, false);
            }
        }


    }


    /**
     * 多路开关(STswitch) 0关 1开，各路状态以 | 分隔显示
     */
    public final void bindMultiSwitch(BaseViewHolder helper, SmartHardEquipmentModel.ListBean item) {

        // Multi-way switch row: one status string is built from every point whose code contains
        // "STswitch", and its "|" separators are styled smaller and grey.
        helper.setText(R.id.nameTxt, item.getCimName());
        helper.setVisible(R.id.iv_calendar, item.isCalendarFlag());
        helper.addOnClickListener(R.id.iv_calendar);

        if (item.itemIsOnLine()) {
            // All points of the item are scanned, not looked up by one function code, so a switch
            // with several ways contributes one label per matching point, in list order.
            List<SmartHardEquipmentModel.ListBean.DeviceItemsBean> lightMap = item.getItems();

            String strStatus = "";
            for (int i = 0; i < lightMap.size(); i++) {
                SmartHardEquipmentModel.ListBean.DeviceItemsBean deviceItemsBeanList = lightMap.get(i);
                // contains() matches any code that includes STswitch, for example "STswitch1" and
                // "STswitch2". A null entry is skipped.
                if (deviceItemsBeanList != null && deviceItemsBeanList.getItemCode().contains("STswitch")) {
                    // The open or closed label is taken from getValue(), and only "0" reads as
                    // closed.
                    String delim = "0".equals(deviceItemsBeanList.getValue()) ? "关 | " : "开 | ";//关 || 开
                    strStatus += delim;

                    if (!TextUtils.isEmpty(deviceItemsBeanList.getRealValue())) {
                        if (deviceItemsBeanList.getRealValue().equals("0")) {
                        } else {
                        }
                    }
                }
            }

            // When no point matched, statusTxt is not updated and keeps its previous content.
            if (strStatus.length() > 0) {
                TextView statusTxt = (TextView) helper.getView(R.id.statusTxt);

                // The last two characters are dropped. For example, "开 | 关 | " (8 chars) becomes
                // "开 | 关 " with the final separator removed, and trim() below then drops the
                // trailing space.
                String content = strStatus.substring(0, strStatus.length() - 2);
                // The separator positions are taken from the untrimmed text. This still lines up
                // after trim(), because the content starts with a label character, so only the
                // trailing space is removed.
                List<Integer> indexList = WifiUtil.indexesOfIgnoreCase(content, "|");
                SpannableString spannable = new SpannableString(content.trim());
                for (int j = 0; j < indexList.size(); j++) {
                    // Each separator gets its own size span (11, in dp because of the true flag)
                    // and its own colour span over exactly one character, from index to index + 1.
                    AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(11, true);
                    ColoredTextSpan colorSpanBlue = new ColoredTextSpan(DensityUtils.dp2px(11.0F), Color.parseColor("#515761"));
                    spannable.setSpan(span2, indexList.get(j), indexList.get(j) + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(colorSpanBlue, indexList.get(j), indexList.get(j) + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                statusTxt.setText(spannable);
                statusTxt.setTextColor(mContext.getResources().getColor(R.color.white_40_percent));
            }
        } else {
            // When the device is offline, the whole status text is replaced by red "已离线" and no
            // per-way labels are built.
            helper.setText(R.id.statusTxt, "已离线");
            helper.setTextColor(R.id.statusTxt, Color.parseColor("#F24A72"));
        }


    }


    /**
     * 子系统设备，显示子设备数量
     */
    public final void bindChildCount(BaseViewHolder helper, SmartHardEquipmentModel.ListBean item) {
        // Gateway row: when the device is online it shows how many child devices the item has, and
        // when it is offline it shows the offline text instead.
        helper.setText(R.id.nameTxt, item.getCimName());
        if (item.itemIsOnLine()) {
            helper.setVisible(R.id.offlineTxt, false);
            helper.setVisible(R.id.numberTxt, true);
            if (null != item.getChildren()) {
                // The count is passed as a format argument to the switch_num string. A null child
                // list is shown as 0 instead of throwing.
                helper.setText(R.id.numberTxt, mContext.getResources().getString(R.string.switch_num, item.getChildren().size()));
            } else {
                helper.setText(R.id.numberTxt, mContext.getResources().getString(R.string.switch_num, 0));
            }
        } else {
            helper.setVisible(R.id.offlineTxt, true);
            helper.setVisible(R.id.numberTxt, false);
        }
    }


    /**
     * 智能插座(STswitch)	0关 1开
     */
    public final void bindCalendarSwitch(BaseViewHolder helper, SmartHardEquipmentModel.ListBean item) {

        // Socket row: the calendar icon plus an indicator that appears only when the socket is on.
        helper.setText(R.id.nameTxt, item.getCimName());
        helper.addOnClickListener(R.id.iv_calendar);
        helper.setVisible(R.id.iv_calendar, item.isCalendarFlag());
        if (item.itemIsOnLine()) {
            helper.setVisible(R.id.offlineTxt, false);
            // This looks up STswitch with no null check, so the item is expected to always carry
            // that point. An empty state code hides the indicator with INVISIBLE.
            if (TextUtils.isEmpty(item.getDetailModelByFunction("STswitch").getValueStateBean().getCode())) {
                helper.setVisible(R.id.numberTxt, false);
            } else {
                helper.setVisible(R.id.numberTxt, true);
                // BaseViewHolder.setGone shows the view when given true and makes it GONE when
                // given false, so the indicator is shown only when the socket is on.
                if (!item.isStateOk("STswitch")) {
                    helper.setGone(R.id.numberTxt, false);
                } else {
                    helper.setGone(R.id.numberTxt, true);
                }
            }
        } else {
            helper.setVisible(R.id.offlineTxt, true);
            helper.setVisible(R.id.numberTxt, false);

        }

    }

    public final void bindEnergyMeter(BaseViewHolder helper, SmartHardEquipmentModel.ListBean item) {
        String type = new Gson().toJson(item);
        Logger.debug("type ==== " + type);
        SmartHardEquipmentModel.ListBean.DeviceItemsBean statusTxt = item.getDetailModelByFunction("Energy");
        if (null != statusTxt) {
            // The value is wrapped in a custom bluefont tag. For example, "12.5" gives
            // "电量<bluefont  color='#6E8DF5'> 12.5kwh</bluefont>".
            String frontString = statusTxt.getRealValue() + "kwh";
            String text = String.format("电量<bluefont  color='#6E8DF5'> %1$s</bluefont>", frontString);
            TextView deviceDesTxt = (TextView) helper.getView(R.id.deviceDesTxt);
            // Html.fromHtml passes tags it does not know, such as bluefont, to the given
            // HtmlTagHandler, which applies the styling for them.
            deviceDesTxt.setText(Html.fromHtml(text, null, new HtmlTagHandler()));

        }

        helper.setText(R.id.nameTxt, item.getCimName());
        SmartHardEquipmentModel.ListBean.DeviceItemsBean statusTxt1 = item.getDetailModelByFunction("status");
        if (null != statusTxt1) {

            // Only "0" on the status point reads as "关". Any other value, including null, shows
            // "开".
            String status = "0".equals(statusTxt1.getRealValue()) ? "关" : "开";
            ((TextView) helper.getView(R.id.statusTxt)).setText(status);

        }
    }

    /**
     * 温湿度传感器(T H)-- 温度(T)：摄氏度；湿度(H)：百分比；
     */
    public final void bindTemperatureHumidity(BaseViewHolder helper, SmartHardEquipmentModel.ListBean item) {

        // Temperature and humidity row: the text is set first, then online state decides whether
        // the readings or the offline text are visible.
        helper.setText(R.id.nameTxt, item.getCimName());

        SmartHardEquipmentModel.ListBean.DeviceItemsBean T = item.getDetailModelByFunction("T");
        // A missing point shows "-", while a point with an empty value keeps the unit, as "-℃".
        if (null != T) {
            if (!TextUtils.isEmpty(T.getRealValue())) {
                String frontString = WifiUtil.trimTrailingZeros(T.getRealValue()) + "℃";
                helper.setText(R.id.temperatureValueTxt, frontString);
            } else {
                helper.setText(R.id.temperatureValueTxt, "-℃");
            }
        } else {
            helper.setText(R.id.temperatureValueTxt, "-");
        }

        SmartHardEquipmentModel.ListBean.DeviceItemsBean H_value = item.getDetailModelByFunction("H");
        if (null != H_value) {
            // Humidity follows the same rules: "-" when the point is missing, "-%" when it has no
            // value, and otherwise the trimmed value with a % suffix.
            if (!TextUtils.isEmpty(H_value.getRealValue())) {
                String backString = WifiUtil.trimTrailingZeros(H_value.getRealValue()) + "%";
                helper.setText(R.id.humidityValueTxt, backString);
            } else {
                helper.setText(R.id.humidityValueTxt, "-%");

            }
        } else {
            helper.setText(R.id.humidityValueTxt, "-");
        }

        // The value texts are filled in even when the device is offline, then hidden here, so they
        // are ready if the row is rebound while online.
        if (!item.itemIsOnLine()) {
            helper.setVisible(R.id.offlineTxt, true);
            helper.setVisible(R.id.temperatureValueTxt, false);
            helper.setVisible(R.id.humidityValueTxt, false);
            helper.setVisible(R.id.temperatureTxt, false);
            helper.setVisible(R.id.humidityText, false);

        } else {
            helper.setVisible(R.id.offlineTxt, false);
            helper.setVisible(R.id.temperatureValueTxt, true);
            helper.setVisible(R.id.humidityValueTxt, true);
            helper.setVisible(R.id.temperatureTxt, true);
            helper.setVisible(R.id.humidityText, true);

        }

    }

    /**
     * 红外传感器 有人 / 无人
     */
    public final void bindInfraredSensor(BaseViewHolder helper, SmartHardEquipmentModel.ListBean item) {
        // Infrared row: when the device is online, an icon shows whether a person is present. When
        // it is offline, the offline text is shown instead.
        helper.setText(R.id.nameTxt, item.getCimName());
        SmartHardEquipmentModel.ListBean.DeviceItemsBean itemsBean = item.getDetailModelByFunction("STlwir");
        if (item.itemIsOnLine()) {
            helper.setVisible(R.id.offlineTxt, false);
            helper.setVisible(R.id.statusImg, true);
            // Presence is decided by item.isStateOk("STlwir").
            if (item.isStateOk("STlwir")) {
                helper.setImageResource(R.id.statusImg, R.mipmap.icon_person_exsit);
            } else {
                helper.setImageResource(R.id.statusImg, R.mipmap.icon_smart_no_person);
            }
        } else {
            helper.setVisible(R.id.offlineTxt, true);
            helper.setVisible(R.id.statusImg, false);
            // The icon is reset to "no person" while hidden, so it does not keep a stale presence
            // image.
            helper.setImageResource(R.id.statusImg, R.mipmap.icon_smart_no_person);
        }

    }

    /**
     * 窗帘
     */
    public final void bindSwitchWithCallback(BaseViewHolder helper, SmartHardEquipmentModel.ListBean item) {
        // Curtain row: here numberTxt is a SwitchStatusButton, not a text view.
        SwitchStatusButton numberTxt = (SwitchStatusButton) helper.getView(R.id.numberTxt);

        // The Validator runs when the switch is used. It reads the adapter position at that
        // moment, not the position at bind time, and passes it to listener.onPageChanged.
        numberTxt.setSwitchStatus((Validator) () -> {
            // Position 2 is excluded, and no callback is made for it.
            boolean isStop = helper.getAdapterPosition() == 2;
            if (!isStop && null != listener) {
                //点击开关进行回调
                listener.onPageChanged(helper.getAdapterPosition());
            }
            // The Validator always returns false.
            return false;
        });
        SmartHardEquipmentModel.ListBean.DeviceItemsBean itemsBean = item.getDetailModelByFunction("STswitch");
        // The switch is checked only for the value "1". With a missing point or empty value, the
        // checked state is left as it was.
        if (null != itemsBean && !TextUtils.isEmpty(itemsBean.getRealValue())) {
            /**
             * 0关 1开
             */
            numberTxt.setChecked("1".equals(itemsBean.getRealValue()));
        }

    }

    /**
     * 投影仪开关
     */
    public final void bindSwitch(BaseViewHolder helper, SmartHardEquipmentModel.ListBean item) {
        // Projector row: the switch state follows STswitch, and the Validator only returns false,
        // so no callback is made.
        helper.setText(R.id.nameTxt, item.getCimName());
        SwitchStatusButton numberTxt = (SwitchStatusButton) helper.getView(R.id.statusSwitch);

        numberTxt.setSwitchStatus((Validator) () -> {
            return false;
        });
        SmartHardEquipmentModel.ListBean.DeviceItemsBean itemsBean = item.getDetailModelByFunction("STswitch");
        // The same rule as the curtain row applies: "1" means checked, and a missing or empty
        // value leaves the switch unchanged.
        if (null != itemsBean && !TextUtils.isEmpty(itemsBean.getRealValue())) {
            numberTxt.setChecked("1".equals(itemsBean.getRealValue()));
        }

    }
}

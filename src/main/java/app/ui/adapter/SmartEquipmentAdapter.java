/*
 * Binds smart-device list items into per-type grid cells for a multi-item RecyclerView adapter.
 * Each item's view type picks a layout in the constructor, and convert switches on the same type
 * to call one bind method, which fills that layout's views. Most bind methods read named values
 * through getDetailModelByFunction and item.itemIsOnLine, then set text, icons, colours and
 * visibility through the view holder. Cells are recycled, so a bind method must set every view it
 * may have changed for an earlier item, or that view keeps the old state.
 */
package app.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentModel;
import com.eltalix.tellarix.widget.SwitchStatusButton;

import app.contract.SmartHardEquipmentListener;
import app.contract.Validator;
import app.dialog.timepicker.HtmlTagHandler;
import app.dialog.timepicker.WifiUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import lib.base.core.util.Logger;

import java.util.List;

public class SmartEquipmentAdapter  extends BaseMultiItemQuickAdapter<SmartHardEquipmentModel.ListBean, BaseViewHolder> {
    /**
     * Registers view type to layout pairs with the multi-item adapter, which picks a layout from
     * each ListBean's item type. Types 2, 8 and 9 get a layout here but have no case in convert,
     * so their cells are inflated and left unbound.
     */
    public SmartEquipmentAdapter(List<SmartHardEquipmentModel.ListBean> data) {
        super(data);
        // Type 0 uses the infrared sensor layout and is bound by bindOnlineStatus; type 1 uses the
        // temperature sensor layout and is bound by bindTemperatureHumidity.
        addItemType(0, R.layout.item_smart_equipment_shop_grid_infrared_sensor_layout);
        addItemType(2,R.layout.item_smart_equipment_shop_grid_intelligent_entrance_guard_layout);
        addItemType(1, R.layout.item_smart_equipment_shop_grid_temperature_sensor_layout);
        addItemType(3, R.layout.item_smart_equipment_shop_grid_smart_socket_layout);
        addItemType(4, R.layout.item_smart_equipment_type_grid_switch_layout);
        addItemType(6, R.layout.item_smart_equipment_type_grid_zigbee_gate_way_layout);
        addItemType(7, R.layout.item_smart_equipment_type_grid_luminace_transduce_senor_layout);
        addItemType(8, R.layout.item_smart_equipment_type_grid_vrv_air_conditioner_gate_way_layout);
        addItemType(9, R.layout.item_smart_equipment_type_grid_wn_remote_control_layout);
        addItemType(10, R.layout.item_smart_equipment_type_grid_air_conditioner_layout);
        addItemType(11, R.layout.item_smart_equipment_type_grid_projecter_control_layout);
        addItemType(12, R.layout.item_smart_equipment_type_grid_curtain_control_layout);
        addItemType(13, R.layout.item_smart_equipment_type_grid_ahu_layout);
        // Types 13, 15, 16, 17, 18, 19 and 22 all share the AHU grid layout, so their bind methods
        // must all find the view ids that layout holds (nameTxt, machineStatusTxt, ahuStatusTxt,
        // iconImg, feelTxt and others).
        addItemType(22, R.layout.item_smart_equipment_type_grid_ahu_layout);
        addItemType(14, R.layout.item_smart_equipment_type_grid_kk_layout);
        addItemType(15, R.layout.item_smart_equipment_type_grid_ahu_layout);
        addItemType(16, R.layout.item_smart_equipment_type_grid_ahu_layout);
        addItemType(17, R.layout.item_smart_equipment_type_grid_ahu_layout);
        addItemType(18, R.layout.item_smart_equipment_type_grid_ahu_layout);
        addItemType(19, R.layout.item_smart_equipment_type_grid_ahu_layout);
        addItemType(20, R.layout.item_smart_equipment_shop_grid_radar_sensor_layout);
        addItemType(21, R.layout.item_smart_equipment_shop_grid_wsens_sensor_layout);
    }


    public void setItemListener(SmartHardEquipmentListener listener) {
    }

    /**
     * Used for type 0: sets the name, then shows either an offline label or a status image chosen
     * by isStateOk("STlwir"), one icon for a person present and another for no person.
     */
    public final void bindOnlineStatus(BaseViewHolder helper, final SmartHardEquipmentModel.ListBean item) {
        helper.setText(R.id.nameTxt,item.getCimName());
        SmartHardEquipmentModel.ListBean.DeviceItemsBean ldea = item.getDetailModelByFunction("STlwir");

        // Online and offline branches each set both offlineTxt and statusImg visibility, so a
        // recycled cell never shows both.
        if (item.itemIsOnLine()) {
            helper.setVisible(R.id.offlineTxt,false);
            helper.setVisible(R.id.statusImg,true);

            if(item.isStateOk("STlwir")){
                helper.setImageResource(R.id.statusImg,R.mipmap.icon_person_exsit);
            }else{
                helper.setImageResource(R.id.statusImg,R.mipmap.icon_smart_no_person);
            }

        }else{
            helper.setVisible(R.id.offlineTxt,true);
            helper.setVisible(R.id.statusImg,false);
            // The image is reset to the no-person icon while hidden, so if this cell is later
            // rebound online the previous item's icon is replaced before it shows.
            helper.setImageResource(R.id.statusImg,R.mipmap.icon_smart_no_person);
        }

    }

    /**
     * Used for type 15: "JS-S" equal to "1" shows the run-start text with a white name, anything
     * else the run-stop text with a dimmer white_a65 name; "JS-F" equal to "1" shows the
     * ahuStatusTxt label.
     */
    public final void bindAhuStatus(BaseViewHolder helper, final SmartHardEquipmentModel.ListBean item) {
        helper.setText(R.id.nameTxt,item.getCimName());

        // The string comparison is written with the literal first, so a null real value counts as
        // stopped rather than throwing.
        if ("1".equals(item.getDetailModelByFunction("JS-S").getRealValue())) {
            helper.setText(R.id.machineStatusTxt, mContext.getResources().getString(R.string.ahu_run_start));
            helper.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white));

        } else {
            helper.setText(R.id.machineStatusTxt, mContext.getResources().getString(R.string.ahu_run_stop));
            helper.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white_a65));
        }

        helper.setImageResource(R.id.iconImg,R.mipmap.icon_auto_collecting_well);


        if ("1".equals(item.getDetailModelByFunction("JS-F").getRealValue())) {
            helper.setVisible(R.id.ahuStatusTxt,true);
        }else{
            helper.setVisible(R.id.ahuStatusTxt,false);
        }

        // feelTxt belongs to the shared AHU layout and is only used by bindAirConditioner, so it
        // is hidden here.
        helper.setVisible(R.id.feelTxt,false);

    }

    /**
     * Used for type 12 with the curtain control layout: the numberTxt view is a SwitchStatusButton
     * whose checked state follows the "STswitch" value.
     */
    public final void bindSwitchNumber(BaseViewHolder helper, final SmartHardEquipmentModel.ListBean item) {
        SwitchStatusButton button = helper.getView(R.id.numberTxt);
        // The validator given to the button returns false in every call; what the button does with
        // that result is decided inside SwitchStatusButton.
        button.setSwitchStatus(new Validator() {

            @Override
            public boolean isValid() {
                helper.getAdapterPosition();
                return false;
            }
        });

        // The checked state is only changed when "STswitch" exists and has a non-empty value;
        // otherwise the button keeps whatever state the recycled view had.
        SmartHardEquipmentModel.ListBean.DeviceItemsBean open = item.getDetailModelByFunction("STswitch");
        if (open != null && !TextUtils.isEmpty(open.getRealValue())) {
            button.setChecked("1".equals(open.getRealValue()));
        }

    }


    /***
     * 能源
     */
    public final void bindEnergyItem(BaseViewHolder helper, final SmartHardEquipmentModel.ListBean item) {
        // Serializes the whole item with Gson on every bind only to write it to the debug log.
        Gson gson = new Gson();
        String json = gson.toJson(item);
        Logger.debug("type ==== " + json);

        // Used for type 14 with the kk layout: fills the energy reading into valueTxt and an on or
        // off word into statusNumberTxt.
        SmartHardEquipmentModel.ListBean.DeviceItemsBean open = item.getDetailModelByFunction("Energy");
        if (open != null && !TextUtils.isEmpty(open.getRealValue())) {
            // For a real value of "12.5" the markup becomes 电量<bluefont color='#6E8DF5'>
            // 12.5kwh</bluefont>; the custom bluefont tag is passed to HtmlTagHandler, because
            // Html.fromHtml does not handle it alone.
            String html1 = String.format("电量<bluefont  color='#6E8DF5'> %1$s</bluefont>", open.getRealValue() + "kwh");
            TextView txtView = helper.getView(R.id.valueTxt);
            txtView.setText(Html.fromHtml(html1, null, new HtmlTagHandler()));
        }
        helper.setText(R.id.nameTxt,item.getCimName());
        SmartHardEquipmentModel.ListBean.DeviceItemsBean openStatus = item.getDetailModelByFunction("status");
        if (openStatus != null) {
            String sData;
            // Only the exact value "0" gives 关; any other value, including an empty or null real
            // value, gives 开.
            if ("0".equals(openStatus.getRealValue())) {
                sData = "关";
            }else{
                sData = "开";
            }
            TextView textView = helper.getView(R.id.statusNumberTxt);
            textView.setText(sData);
        }
    }

    /**
     * 光照传感器
     */
    public final void bindLightBrightness(BaseViewHolder helper, final SmartHardEquipmentModel.ListBean item) {
        // Used for type 7: when online and the "Bri" value is present, shows the over_light badge
        // with a label, colour and background chosen by brightness; otherwise the badge is hidden.
        helper.setText(R.id.nameTxt, item.getCimName());

        if (item.itemIsOnLine()) {
            helper.setVisible(R.id.offlineTxt, false);

            SmartHardEquipmentModel.ListBean.DeviceItemsBean openItem = item.getDetailModelByFunction("Bri");
            if (openItem != null && !TextUtils.isEmpty(openItem.getRealValue())) {
                helper.setVisible(R.id.over_light,true);
                // Thresholds: above 60 is 过亮 in red, below 30 is 低亮 in blue, and 30 through 60
                // inclusive is 中亮; for example 45 gives 中亮 and 60 also gives 中亮. The value must be
                // an integer string, since Integer.parseInt throws NumberFormatException on text
                // such as "45.5".
                if (Integer.parseInt(openItem.getRealValue()) > 60) {
                    helper.setText(R.id.over_light,"过亮");
                    helper.setTextColor(R.id.over_light, Color.parseColor("#F24A72"));
                    helper.setBackgroundRes(R.id.over_light,R.drawable.shape_red_round_bg);
                }else if (Integer.parseInt(openItem.getRealValue()) < 30) {
                    helper.setText(R.id.over_light,"低亮");
                    helper.setTextColor(R.id.over_light,Color.parseColor("#6C8BF1"));
                    helper.setBackgroundRes(R.id.over_light,R.drawable.shape_blue_round_bg);
                } else {
                    helper.setText(R.id.over_light,"中亮");
                    helper.setTextColor(R.id.over_light,Color.parseColor("#E4BE59"));
                    helper.setBackgroundRes(R.id.over_light,R.drawable.shape_green_round_bg);
                }
            } else {
                helper.setVisible(R.id.over_light,false);
            }

        } else {
            helper.setVisible(R.id.offlineTxt,true);
            helper.setVisible(R.id.over_light,false);
        }

    }


    /**
     * 开关
     */
    public final void bindSwitchItem(BaseViewHolder helper, final SmartHardEquipmentModel.ListBean item) {
        // Used for type 11 with the projector control layout: sets the name and drives the
        // statusSwitch button from "STswitch", in the same way as bindSwitchNumber.
        helper.setText(R.id.nameTxt, item.getCimName());
        SwitchStatusButton statusSwitch = helper.getView(R.id.statusSwitch);
        statusSwitch.setSwitchStatus(new Validator() {

            @Override
            public boolean isValid() {
                return false;
            }
        });
        // A missing or empty "STswitch" value leaves the switch's checked state untouched, so a
        // recycled cell can show the previous item's state.
        SmartHardEquipmentModel.ListBean.DeviceItemsBean open = item.getDetailModelByFunction("STswitch");
        if (open != null && !TextUtils.isEmpty(open.getRealValue())) {
            statusSwitch.setChecked("1".equals(open.getRealValue()));
        }
    }


    /**
     * 人体感应
     */
    public final void bindPresenceStatus(BaseViewHolder helper, final SmartHardEquipmentModel.ListBean item) {
        // Used for type 20 with the radar sensor layout: when online, picks a presence icon for
        // the statusTxt view from the "STPresence" value; when offline or the value is empty, that
        // view is hidden.
        helper.setText(R.id.nameTxt,item.getCimName());
        SmartHardEquipmentModel.ListBean.DeviceItemsBean presence = item.getDetailModelByFunction("STPresence");
        if (item.itemIsOnLine()) {
            helper.setVisible(R.id.offlineTxt,false);


            if (presence != null && !TextUtils.isEmpty(presence.getRealValue())) {
                helper.setVisible(R.id.statusTxt,true);

                // Mapping: "1" gives the no-person icon, "2" the present icon, "3" the resting
                // icon, "4" and "5" both the moving icon, and any other value, such as "0" or "6",
                // the last icon.
                if (presence.getRealValue().equals("1")) {
                    helper.setImageResource(R.id.statusTxt,R.mipmap.icon_smart_no_person);

                } else if (presence.getRealValue().equals("2")) {

                    helper.setImageResource(R.id.statusTxt,R.mipmap.icon_smart_person_cunzai);

                } else if (presence.getRealValue().equals("3")) {

                    helper.setImageResource(R.id.statusTxt,R.mipmap.icon_smart_person_xiuxian);

                } else if (presence.getRealValue().equals("4")) {

                    helper.setImageResource(R.id.statusTxt,R.mipmap.icon_smart_person_huodong);

                } else if (presence.getRealValue().equals("5")) {

                    helper.setImageResource(R.id.statusTxt,R.mipmap.icon_smart_person_huodong);
                } else {

                    helper.setImageResource(R.id.statusTxt,R.mipmap.icon_smart_person_huoyue);

                }
            } else {
                helper.setVisible(R.id.statusTxt,false);
            }
        }
        else{
            helper.setVisible(R.id.offlineTxt,true);
            helper.setVisible(R.id.statusTxt,false);

        }
    }


    /**
     * 在离线状态及电机故障
     */
    public final void bindOnlineFaultStatus(BaseViewHolder helper, final SmartHardEquipmentModel.ListBean item) {
        // Used for type 18: hides the fault label first so a recycled cell starts clean, then sets
        // a fixed icon and the name.
        helper.getView(R.id.ahuStatusTxt).setVisibility(View.GONE);
        helper.setImageResource(R.id.iconImg,R.mipmap.icon_track_1);
        helper.setText(R.id.nameTxt,item.getCimName());
        // The "在离线状态" value sets machineStatusTxt: "0" gives 离线 and any other non-empty value
        // gives 在线; if the value is missing or empty, the text is left as it was.
        SmartHardEquipmentModel.ListBean.DeviceItemsBean openStatus = item.getDetailModelByFunction("在离线状态");
        if (openStatus != null && !TextUtils.isEmpty(openStatus.getRealValue())) {
            String sData;
            if ("0".equals(openStatus.getRealValue())) {
                sData = "离线";
            } else {
                sData = "在线";
            }
            ((TextView) helper.getView(R.id.machineStatusTxt)).setText(sData);
        }

        SmartHardEquipmentModel.ListBean.DeviceItemsBean errorStatus = item.getDetailModelByFunction("电机故障");
        // The fault label shows only when "电机故障" equals "3"; any other value keeps it hidden from
        // the first step.
        if (errorStatus != null && "3".equals(errorStatus.getRealValue())) {
            helper.getView(R.id.ahuStatusTxt).setVisibility(View.VISIBLE);
        }


    }

    /**
     * AHU 回风温度
     */
    public final void bindAirConditioner(BaseViewHolder helper, final SmartHardEquipmentModel.ListBean item) {
        // Used for types 13 and 22: sets mode icon, return-air temperature badge and run or fault
        // status, logging the item as JSON first.
        Gson gson = new Gson();
        String json = gson.toJson(item);

        Logger.debug("type ==== " + json);
        helper.setText(R.id.nameTxt,item.getCimName());

        // "MODSEL" picks the modelImg background: "0" heating, "1" cooling, "2" fan; other values
        // leave the previous background.
        SmartHardEquipmentModel.ListBean.DeviceItemsBean modelItem = item.getDetailModelByFunction("MODSEL");
        if (modelItem != null && !TextUtils.isEmpty(modelItem.getRealValue())) {
            if ("0".equals(modelItem.getRealValue())) {
                helper.setBackgroundRes(R.id.modelImg,R.drawable.ic_icon_ahu_home_heat_list_bg);
            } else if ("1".equals(modelItem.getRealValue())) {

                helper.setBackgroundRes(R.id.modelImg,R.drawable.ic_icon_air_condition_make_blue_cool);
            } else if ("2".equals(modelItem.getRealValue())) {
                helper.setBackgroundRes(R.id.modelImg,R.drawable.ic_icon_air_condition_make_blue_wind);
            }
        }


        TextView feelTxt = helper.getView(R.id.feelTxt);
        // Return-air temperature "RATmp" drives the feelTxt badge; when it is missing or empty the
        // badge is made invisible, keeping its space in the layout.
        SmartHardEquipmentModel.ListBean.DeviceItemsBean open = item.getDetailModelByFunction("RATmp");
        if (open != null && !TextUtils.isEmpty(open.getRealValue())) {
            if (TextUtils.isEmpty(open.getRealValue())) {
                feelTxt.setVisibility(View.INVISIBLE);
            } else {
                feelTxt.setVisibility(View.VISIBLE);
                // Above 28 is the high text in red, below 24 the low text in blue, and 24 through
                // 28 inclusive normal in green; for example 26.5 is normal and 28.0 is normal,
                // 28.1 is high. Double.parseDouble throws on non-numeric text.
                if (Double.parseDouble(open.getRealValue()) > 28) {
                    feelTxt.setText(mContext.getResources().getString(R.string.temperature_high));
                    feelTxt.setTextColor(Color.parseColor("#F24A72"));
                    feelTxt.setBackgroundResource(R.drawable.shape_ahu_home_grid_status_heat_bg);
                } else if (Double.parseDouble(open.getRealValue()) < 24) {

                    feelTxt.setTextColor(Color.parseColor("#6C8BF1"));
                    feelTxt.setText(mContext.getResources().getString(R.string.temperature_low));
                    feelTxt.setBackgroundResource(R.drawable.shape_ahu_home_grid_status_cool_bg);
                } else {
                    feelTxt.setBackgroundResource(R.drawable.shape_ahu_home_grid_status_normal_bg);
                    feelTxt.setText(mContext.getResources().getString(R.string.temperature_normal));
                    feelTxt.setTextColor(Color.parseColor("#ff54d2a0"));
                }
            }
        } else {
            feelTxt.setVisibility(View.INVISIBLE);
        }

        // Status is only updated when "SYSOnOff" has a value; if it is missing or empty,
        // machineStatusTxt, ahuStatusTxt and the name colour keep the recycled cell's state.
        // isSysOnOff then decides running or stopped.
        SmartHardEquipmentModel.ListBean.DeviceItemsBean sys = item.getDetailModelByFunction("SYSOnOff");
        if (sys != null && !TextUtils.isEmpty(sys.getRealValue())) {
            if (item.isSysOnOff()) {
                helper.setText(R.id.machineStatusTxt, mContext.getResources().getString(R.string.ahu_run_start));
                helper.setVisible(R.id.machineStatusTxt,true);
                helper.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white));
                // While running, the fault label starts hidden and the checks below run in a fixed
                // order; the first one that reports a fault shows the label, hides the run text
                // and returns, so later checks are skipped.
                TextView ahuStatusTxt = helper.getView(R.id.ahuStatusTxt);
                ahuStatusTxt.setVisibility(View.GONE);
                // "FDiff", "MDiff" and "AFST" each count as a fault when their value is exactly
                // "1".
                SmartHardEquipmentModel.ListBean.DeviceItemsBean fDiff = item.getDetailModelByFunction("FDiff");
                if (fDiff != null && !TextUtils.isEmpty(fDiff.getRealValue())) {
                    if ("1".equals(fDiff.getRealValue())) {
                        ahuStatusTxt.setVisibility(View.VISIBLE);
                        helper.setVisible(R.id.machineStatusTxt,false);
                        return;
                    }
                }

                SmartHardEquipmentModel.ListBean.DeviceItemsBean mDiff = item.getDetailModelByFunction("MDiff");
                if (mDiff != null && !TextUtils.isEmpty(mDiff.getRealValue())) {
                    if ("1".equals(mDiff.getRealValue())) {
                        ahuStatusTxt.setVisibility(View.VISIBLE);
                        helper.setVisible(R.id.machineStatusTxt,false);
                        return;
                    }
                }

                SmartHardEquipmentModel.ListBean.DeviceItemsBean AFST = item.getDetailModelByFunction("AFST");
                if (AFST != null && !TextUtils.isEmpty(AFST.getRealValue())) {
                    if ("1".equals(AFST.getRealValue())) {
                        ahuStatusTxt.setVisibility(View.VISIBLE);
                        helper.setVisible(R.id.machineStatusTxt,false);
                        return;
                    }
                }


                // When "SARun" is "1" the method returns here whether or not a fault is shown, so
                // "SAFault" is only checked when SARun is absent, empty or not "1". Within this
                // branch a fault shows only when "SADiff" equals "0".
                SmartHardEquipmentModel.ListBean.DeviceItemsBean SARun = item.getDetailModelByFunction("SARun");
                if (SARun != null && !TextUtils.isEmpty(SARun.getRealValue())) {
                    if ("1".equals(SARun.getRealValue())) {
                        if ("0".equals(item.getDetailModelByFunction("SADiff").getRealValue())) {
                            ahuStatusTxt.setVisibility(View.VISIBLE);
                            helper.setVisible(R.id.machineStatusTxt,false);
                        }
                        return;
                    }
                }


                // Last check: "SAFault" equal to "1" shows the fault label; no return is needed
                // since nothing follows.
                SmartHardEquipmentModel.ListBean.DeviceItemsBean SAFault = item.getDetailModelByFunction("SAFault");
                if (SAFault != null && !TextUtils.isEmpty(SAFault.getRealValue())) {
                    if ("1".equals(SAFault.getRealValue())) {

                        ahuStatusTxt.setVisibility(View.VISIBLE);
                        helper.setVisible(R.id.machineStatusTxt,false);
                    }
                }

            } else {
                // Stopped: run-stop text shown, fault label hidden and the name dimmed to
                // white_a65.
                helper.setText(R.id.machineStatusTxt, mContext.getResources().getString(R.string.ahu_run_stop));
                helper.setVisible(R.id.machineStatusTxt,true);
                helper.getView(R.id.ahuStatusTxt).setVisibility(View.GONE);
                helper.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white_a65));

            }

        }
    }


    /**
     * 智能电器
     */
    public final void bindCloseSwitch(BaseViewHolder helper, final SmartHardEquipmentModel.ListBean item) {

        // Used for type 10 with the air-conditioner layout: when online shows a round switch icon
        // whose image and closeStatusTxt text follow isStateOk("STswitch"); when offline shows 已离线
        // in red and hides the switch.
        helper.setText(R.id.nameTxt,item.getCimName());
        if (item.itemIsOnLine()) {
            helper.setVisible(R.id.iv_switch,true);
            // Registers iv_switch as a child view, so taps on it reach the adapter's item-child
            // click listener instead of the whole-item click.
            helper.addOnClickListener(R.id.iv_switch);
            // The status text colour is reset to white_40_percent here because the offline branch
            // turns it red, and cells are recycled.
            helper.setTextColor(R.id.closeStatusTxt, mContext.getResources().getColor(R.color.white_40_percent));

            SmartHardEquipmentModel.ListBean.DeviceItemsBean openStatus = item.getDetailModelByFunction("STswitch");
            // An empty state code on the "STswitch" item means there is no known state, so the
            // switch is hidden and the text cleared rather than guessing on or off.
            if (TextUtils.isEmpty(openStatus.getValueStateBean().getCode())) {
                helper.setVisible(R.id.iv_switch,false);
                helper.setText(R.id.closeStatusTxt,"");
            } else {
                helper.setVisible(R.id.iv_switch,true);
                if (!item.isStateOk("STswitch")) {
                    helper.setText(R.id.closeStatusTxt,"关闭");
                    helper.setImageResource(R.id.iv_switch,R.mipmap.icon_round_switch_off);
                }else{
                    helper.setText(R.id.closeStatusTxt,"开启");
                    helper.setImageResource(R.id.iv_switch,R.mipmap.icon_round_switch_on);
                }
            }


        } else {
            helper.setText(R.id.closeStatusTxt,"已离线");
            helper.setTextColor(R.id.closeStatusTxt,Color.parseColor("#F24A72"));
            helper.setVisible(R.id.iv_switch,false);
        }
    }


    /**
     * 送风机
     */
    public final void bindFanSupply(BaseViewHolder helper, final SmartHardEquipmentModel.ListBean item) {
        // Used for type 16 with the AHU layout: same pattern as bindAhuStatus, but reads "PY-S"
        // for running and "PY-F" for the fault label and shows the air-supply icon.
        helper.setText(R.id.nameTxt,item.getCimName());
        if ("1".equals(item.getDetailModelByFunction("PY-S").getRealValue())) {
            helper.setText(R.id.machineStatusTxt, mContext.getResources().getString(R.string.ahu_run_start));
            helper.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white));

        } else {
            helper.setText(R.id.machineStatusTxt, mContext.getResources().getString(R.string.ahu_run_stop));
            helper.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white_a65));
        }

        helper.setImageResource(R.id.iconImg,R.mipmap.icon_auto_air_supply);
        if ("1".equals(item.getDetailModelByFunction("PY-F").getRealValue())) {
            helper.setVisible(R.id.ahuStatusTxt,true);
        }else{
            helper.setVisible(R.id.ahuStatusTxt,false);
        }
        helper.setVisible(R.id.feelTxt,false);
    }


    /**
     * 照明
     */
    public final void bindLightingItem(BaseViewHolder helper, final SmartHardEquipmentModel.ListBean item) {

        // Used for type 17 with the AHU layout: same pattern as bindAhuStatus, reading "ZM-S" for
        // running and "ZM-F" for the fault label, with the lighting icon.
        helper.setText(R.id.nameTxt,item.getCimName());
        if ("1".equals(item.getDetailModelByFunction("ZM-S").getRealValue())) {
            helper.setText(R.id.machineStatusTxt, mContext.getResources().getString(R.string.ahu_run_start));
            helper.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white));

        } else {
            helper.setText(R.id.machineStatusTxt, mContext.getResources().getString(R.string.ahu_run_stop));
            helper.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white_a65));
        }

        helper.setImageResource(R.id.iconImg,R.mipmap.icon_auto_lighting);
        if ("1".equals(item.getDetailModelByFunction("ZM-F").getRealValue())) {
            helper.setVisible(R.id.ahuStatusTxt,true);
        }else{
            helper.setVisible(R.id.ahuStatusTxt,false);
        }
        helper.setVisible(R.id.feelTxt,false);

    }


    /**
     * 只显示名称
     */
    public final void bindPlainItem(BaseViewHolder helper, final SmartHardEquipmentModel.ListBean item) {
        // Used for type 19: only the name is shown; the fault label and temperature badge from the
        // shared AHU layout are hidden so a recycled cell does not keep them.
        helper.getView(R.id.ahuStatusTxt).setVisibility(View.GONE);
        helper.getView(R.id.feelTxt).setVisibility(View.GONE);
        helper.setText(R.id.nameTxt,item.getCimName());


    }


    /**
     * 开关状态
     */
    public final void bindSwitchState(BaseViewHolder helper, final SmartHardEquipmentModel.ListBean item) {
        // Used for type 3 with the smart socket layout: same logic as bindCloseSwitch, except that
        // the state text goes into offlineTxt, which here serves as the on, off or offline label.
        helper.setText(R.id.nameTxt,item.getCimName());
        if (item.itemIsOnLine()) {
            helper.addOnClickListener(R.id.iv_switch);
            helper.setTextColor(R.id.offlineTxt, mContext.getResources().getColor(R.color.white_40_percent));

            SmartHardEquipmentModel.ListBean.DeviceItemsBean openStatus = item.getDetailModelByFunction("STswitch");
            // An empty state code hides the switch and clears the label; otherwise the icon and 开启
            // or 关闭 follow isStateOk("STswitch").
            if (TextUtils.isEmpty(openStatus.getValueStateBean().getCode())) {
                helper.setText(R.id.offlineTxt,"");
                helper.setVisible(R.id.iv_switch,false);
            } else {
                helper.setVisible(R.id.iv_switch,true);
                if (!item.isStateOk("STswitch")) {
                    helper.setText(R.id.offlineTxt,"关闭");
                    helper.setImageResource(R.id.iv_switch,R.mipmap.icon_round_switch_off);
                }else{
                    helper.setText(R.id.offlineTxt,"开启");
                    helper.setImageResource(R.id.iv_switch,R.mipmap.icon_round_switch_on);
                }
            }


        } else {
            // The red colour set here is undone by the online branch, which sets white_40_percent
            // again before writing the state text.
            helper.setText(R.id.offlineTxt,"已离线");
            helper.setTextColor(R.id.offlineTxt,Color.parseColor("#F24A72"));
            helper.setVisible(R.id.iv_switch,false);
        }

    }

    /**
     * 多插座开关
     */
    public final void bindMultiSwitch(BaseViewHolder helper, final SmartHardEquipmentModel.ListBean item) {
        // Used for type 4: builds a summary of every switch channel's state into statusTxt and, by
        // channel count, shows either a single tap switch or an expand arrow.
        helper.setText(R.id.nameTxt,item.getCimName());
        if (item.itemIsOnLine()) {
            helper.setVisible(R.id.offlineTxt,false);
            helper.setVisible(R.id.statusTxt,true);

            List<SmartHardEquipmentModel.ListBean.DeviceItemsBean> data = item.getItems();
            String sData = "";
            // Each item whose code contains "STswitch", such as "STswitch1" or "STswitch2", adds
            // one 开 or 关 from isStateOk on that code, each followed by " | "; null items are
            // skipped.
            for (int i = 0; i < data.size(); i++) {
                SmartHardEquipmentModel.ListBean.DeviceItemsBean item1 = data.get(i);
                if (item1 != null) {
                    if (item1.getItemCode().contains("STswitch")) {
                        sData = sData + (item.isStateOk(item1.getItemCode()) ? "开" : "关") + " | ";
                        if (!TextUtils.isEmpty(item1.getRealValue())) {
                            item1.getRealValue().equals("0");
                        }
                    }
                }
            }
            // Dropping the last two characters removes the final bar and the space after it, so
            // channels on, off, on give "开 | 关 | 开 | " and then "开 | 关 | 开 ". If no channel
            // matched, the text is not set and statusTxt keeps its earlier text.
            if(sData.length()>0){
                sData = sData.substring(0,sData.length()-2);
                helper.setText(R.id.statusTxt,sData);
            }

            // The layout choice uses getDeviceItemsBySwitch, not the loop above: counts 1 to 3 are
            // handled here, while 0 or 4 and more only hide the switch and drop the arrow, leaving
            // iconImg as it was.
            if(item.getDeviceItemsBySwitch().size()>0&&item.getDeviceItemsBySwitch().size()<4){
                // With one channel, the cell shows a tap switch that is on if either "STswitch" or
                // "STswitch1" reports ok, and the statusTxt arrow is cleared.
                if(item.getDeviceItemsBySwitch().size()==1){
                    helper.setImageResource(R.id.iconImg,R.mipmap.icon_auto_switch);
                   helper.setVisible(R.id.iv_switch,true);
                   helper.addOnClickListener(R.id.iv_switch);
                    if(item.isStateOk("STswitch")||item.isStateOk("STswitch1")){
                        helper.setImageResource(R.id.iv_switch,R.mipmap.icon_light_switch_on);
                    }else{
                        helper.setImageResource(R.id.iv_switch,R.mipmap.icon_light_switch_off);
                    }

                    //除去TextView左上右下的图片
                    ((TextView)helper.getView(R.id.statusTxt)).setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                }else {
                    // With two or three channels, statusTxt becomes the tap target with a down
                    // arrow on its right, the single switch is hidden and the icon shows two or
                    // three gangs.
                    helper.addOnClickListener(R.id.statusTxt);
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_icon_svg_arrow_down);
                    ((TextView)helper.getView(R.id.statusTxt)).setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
                    helper.setVisible(R.id.iv_switch,false);

                    if(item.getDeviceItemsBySwitch().size()==2){
                        helper.setImageResource(R.id.iconImg,R.mipmap.icon_auto_switch2);
                    }else if(item.getDeviceItemsBySwitch().size()==3){
                        helper.setImageResource(R.id.iconImg,R.mipmap.icon_auto_switch3);
                    }

                }

            }else{
                helper.setVisible(R.id.iv_switch,false);
                //除去TextView左上右下的图片
                ((TextView)helper.getView(R.id.statusTxt)).setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            }
        } else {
            // Offline hides the summary and the switch and shows only the offline label.
            helper.setVisible(R.id.offlineTxt,true);
            helper.setVisible(R.id.statusTxt,false);
            helper.setVisible(R.id.iv_switch,false);
        }
    }

    /**
     * 显示温湿度
     */
    public final void bindTemperatureHumidity(BaseViewHolder helper, final SmartHardEquipmentModel.ListBean item) {
        // Used for type 1: writes temperature "T" and humidity "H" with their units, then shows or
        // hides all value and caption views by online state.
        helper.setText(R.id.nameTxt,item.getCimName());
        // A missing item shows "-", an item with an empty value shows "-℃" or "-%", and a value
        // goes through WifiUtil.trimTrailingZeros before the unit is added.
        SmartHardEquipmentModel.ListBean.DeviceItemsBean temperature = item.getDetailModelByFunction("T");
        if (temperature != null) {
            if (!TextUtils.isEmpty(temperature.getRealValue())) {

                helper.setText(R.id.temperatureValueTxt,WifiUtil.trimTrailingZeros(temperature.getRealValue()) + "℃");
            } else {
                helper.setText(R.id.temperatureValueTxt,"-℃");
            }
        } else {
            helper.setText(R.id.temperatureValueTxt,"-");
        }

        SmartHardEquipmentModel.ListBean.DeviceItemsBean humidity = item.getDetailModelByFunction("H");
        if (humidity != null) {
            if (!TextUtils.isEmpty(humidity.getRealValue())) {
                helper.setText(R.id.humidityValueTxt,WifiUtil.trimTrailingZeros(humidity.getRealValue()) + "%");
            } else {
                helper.setText(R.id.humidityValueTxt,"-%");
            }
        } else {
            helper.setText(R.id.humidityValueTxt,"-");
        }
        // The text is written before visibility is set, so the values are already current when a
        // cell comes back online.
        if (!item.itemIsOnLine()) {
            helper.setVisible(R.id.offlineTxt,true);
            helper.setVisible(R.id.temperatureValueTxt,false);
            helper.setVisible(R.id.humidityValueTxt,false);
            helper.setVisible(R.id.temperatureTxt,false);
            helper.setVisible(R.id.humidityTxt,false);
        } else {
            helper.setVisible(R.id.offlineTxt,false);
            helper.setVisible(R.id.temperatureValueTxt,true);
            helper.setVisible(R.id.humidityValueTxt,true);
            helper.setVisible(R.id.temperatureTxt,true);
            helper.setVisible(R.id.humidityTxt,true);
        }
    }

    /**
     * 显示水浸状态
     */
    public final void bindWaterLeak(BaseViewHolder helper, final SmartHardEquipmentModel.ListBean item) {
        // Used for type 21: when online shows a water icon for any "STLdea" value other than "0"
        // and a no-water icon for "0" or a missing item; when offline shows statusTxt.
        helper.setText(R.id.nameTxt,item.getCimName());
        SmartHardEquipmentModel.ListBean.DeviceItemsBean ldea = item.getDetailModelByFunction("STLdea");
        if (item.itemIsOnLine()) {
            helper.setVisible(R.id.statusTxt,false);
            helper.setVisible(R.id.iv_status,true);
            if (ldea != null && !ldea.getRealValue().equals("0")) {
                helper.setImageResource(R.id.iv_status,R.mipmap.icon_txt_water);
            }else{
                helper.setImageResource(R.id.iv_status,R.mipmap.icon_txt_nowater);

            }
        }
        else{
        helper.setVisible(R.id.statusTxt,true);
    }
    }


    /**
     * 显示子设备数量
     */
    public final void bindChildrenCount(BaseViewHolder helper, final SmartHardEquipmentModel.ListBean item) {
        // Used for type 6 with the gateway layout: when online shows the number of child devices
        // between its two side labels, and "0" when the child list is null; when offline hides the
        // count and shows the offline label.
        helper.setText(R.id.nameTxt,item.getCimName());
        if (item.itemIsOnLine()) {
            helper.setVisible(R.id.offlineTxt,false);
            helper.setVisible(R.id.numberTxt,true);
            helper.setVisible(R.id.numberTxt_left,true);
            helper.setVisible(R.id.numberTxt_right,true);

            if (item.getChildren() != null) {
                helper.setText(R.id.numberTxt,""+item.getChildren().size());
            } else {
                helper.setText(R.id.numberTxt,"0");
            }

        } else {
            helper.setVisible(R.id.offlineTxt,true);
            helper.setVisible(R.id.numberTxt,false);
            helper.setVisible(R.id.numberTxt_left,false);
            helper.setVisible(R.id.numberTxt_right,false);
        }
    }


    @Override
    public void convert(BaseViewHolder helper, SmartHardEquipmentModel.ListBean item) {

        // The case values must match the types registered in the constructor; each case binds the
        // layout that type was given there.
        switch (helper.getItemViewType()) {

            case 0:
                bindOnlineStatus(helper, item);
                break;
            case 1:
                bindTemperatureHumidity(helper, item);
                break;
            // Type 14 uses the kk layout, which must hold valueTxt and statusNumberTxt for
            // bindEnergyItem.
            case 14:
                bindEnergyItem(helper, item);
                break;
            case 3:
                bindSwitchState(helper, item);
                break;
            // Type 12 uses the curtain control layout, which must hold a SwitchStatusButton with
            // the id numberTxt.
            case 12:
                bindSwitchNumber(helper, item);
                break;
            case 6:
                bindChildrenCount(helper, item);
                break;
            case 7:
                bindLightBrightness(helper, item);
                break;
            case 11:
                bindSwitchItem(helper, item);
                break;
            case 15:
                bindAhuStatus(helper, item);
                break;
            case 16:
                bindFanSupply(helper, item);
                break;
            case 18:
                bindOnlineFaultStatus(helper, item);
                break;
            case 17:
                bindLightingItem(helper, item);
                break;
            // Types 13 and 22 share both the AHU layout and the air-conditioner binding.
            case 13:
            case 22:
                bindAirConditioner(helper, item);
                break;
            case 19:
                bindPlainItem(helper, item);
                break;
            case 10:
                bindCloseSwitch(helper, item);
                break;
            case 20:
                bindPresenceStatus(helper, item);
                break;
            case 21:
                bindWaterLeak(helper, item);
                break;
            case 4:
                bindMultiSwitch(helper, item);
                break;
            // Types without a case, such as 2, 8 and 9, reach here and their cells keep the
            // layout's default content.
            default:
                break;
        }
    }


}

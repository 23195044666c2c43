/*
 * Displays smart devices in a list where each device's item type picks the row layout, and fills
 * rows only for types 4, 10, 11 and 12. Every filler reads device state by looking up function
 * codes such as "switch", "online" or "STswitch" through getDetailModelByFunction, or by matching
 * item codes, and treats the string "1" as on or online. Rows for offline devices get dimmed text
 * and a nearly transparent icon. The listener field is consulted only by the switch validator that
 * convertSwitch installs.
 */
package app.ui.adapter;

import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentModel;
import com.eltalix.tellarix.widget.SwitchStatusButton;

import app.contract.SmartHardEquipmentListener;
import app.contract.Validator;
import lib.base.core.util.DensityUtils;
import lib.base.core.util.Logger;
import lib.base.core.util.StringUtils;
import com.google.gson.Gson;

import java.util.List;

/**
 *@Description 列表方式显示
 */
public class SmartEquipmentAdapter3 extends BaseMultiItemQuickAdapter<SmartHardEquipmentModel.ListBean ,BaseViewHolder>{

    /**
     * Receives onPageChanged from rows bound by convertSwitch; when it is null, those validator
     * calls just return false.
     */
    public SmartHardEquipmentListener listener;

    public SmartEquipmentAdapter3(List<SmartHardEquipmentModel.ListBean> data) {
        super(data);
        // Registers a layout for each known item type, and type 5 has none. Types that have a
        // layout but no case in convert (0–3 and 6–9) show their layout with no data bound.
        addItemType(0, R.layout.item_smart_equipment_type_list_infrared_sensor_layout);
        addItemType(1, R.layout.item_smart_equipment_type_list_temperature_sensor_layout);
        addItemType(2, R.layout.item_smart_equipment_type_list_intelligent_entrance_guard_layout);
        addItemType(3, R.layout.item_smart_equipment_type_list_smart_socket_layout);
        addItemType(4, R.layout.item_smart_equipment_type_list_switch_layout);
        addItemType(6, R.layout.item_smart_equipment_type_list_zigbee_gate_way_layout);
        addItemType(7, R.layout.item_smart_equipment_type_list_luminace_transduce_senor_layout);
        addItemType(8, R.layout.item_smart_equipment_type_list_vrv_air_conditioner_gate_way_layout);
        addItemType(9, R.layout.item_smart_equipment_type_list_wn_remote_control_layout);
        addItemType(10, R.layout.item_smart_equipment_type_replace_list_air_conditioner_layout);
        addItemType(11, R.layout.item_smart_equipment_type_list_projecter_control_layout);
        addItemType(12, R.layout.item_smart_equipment_type_list_curtain_layout);

    }

    @Override
    public void convert(BaseViewHolder holder, SmartHardEquipmentModel.ListBean equipmentDetailModel) {
        // Dispatches on the view type rather than on the model, so the filler always matches the
        // layout that was inflated.
        switch (holder.getItemViewType()) {
            case 4:
                convertMultiSwitch(holder, equipmentDetailModel);
                break;
            case 10:
                convertAirConditioner(holder, equipmentDetailModel);
                break;
            case 11:
                convertOnlineItem(holder, equipmentDetailModel);
                break;
            case 12:
                convertSwitch(holder, equipmentDetailModel);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the air-conditioner summary. It shows "已关机" (switched off) when the STswitch value is
     * "0"; otherwise it shows a mode icon beside text made of the set temperature and the fan
     * speed.
     */
    public final void convertAirConditioner(BaseViewHolder holder, SmartHardEquipmentModel.ListBean equipmentDetailModel) {
        Logger.debug("equipmentDetailModel " + new Gson().toJson(equipmentDetailModel));

        holder.setText(R.id.nameTxt, equipmentDetailModel.getCimName());
        TextView detailTxt = holder.getView(R.id.detailTxt);
        //关机或开机
        String valueStr = equipmentDetailModel.getDetailModelByFunction("STswitch").getValue();
        if (StringUtils.isEqual(valueStr, "0")) {
            detailTxt.setText("已关机");
        } else {
            String value;
            SmartHardEquipmentModel.ListBean.DeviceItemsBean detailModelByFunction = equipmentDetailModel.getDetailModelByFunction("MDctrl");
            if (detailModelByFunction != null) {
                // An empty mode value becomes "0", which falls to the default branch and shows the
                // cooling icon, as any unknown mode does.
                if (TextUtils.isEmpty(detailModelByFunction.getValue())) {
                    value = "0";
                } else {
                    value = detailModelByFunction.getValue();
                }
                switch (value) {
                    case "1": {
                        //制冷
                        detailTxt.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_icon_air_condition_make_gray_cool), null, null, null);
                        break;
                    }
                    case "2": {
                        //制热
                        detailTxt.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_icon_air_condition_make_gray_hot), null, null, null);
                        break;
                    }
                    case "3": {
                        //除湿
                        detailTxt.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_icon_air_condition_make_gray_arefaction), null, null, null);
                        break;
                    }
                    case "4": {
                        //送风
                        detailTxt.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_icon_air_condition_make_gray_wind), null, null, null);
                        break;
                    }
                    default: {
                        detailTxt.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_icon_air_condition_make_gray_cool), null, null, null);
                        break;
                    }
                }
                // The icon gap is set only when a mode entry exists.
                detailTxt.setCompoundDrawablePadding(DensityUtils.dp2px(5));
            }
            // Starts empty, so a missing temperature entry leaves only the speed text.
            String tmpValue = "";
            SmartHardEquipmentModel.ListBean.DeviceItemsBean detailModelByFunction1 = equipmentDetailModel.getDetailModelByFunction("ORDtemp");
            if (detailModelByFunction1 != null) {
                tmpValue = detailModelByFunction1.getValue() + "℃";
            }
            SmartHardEquipmentModel.ListBean.DeviceItemsBean detailModelByFunction2 = equipmentDetailModel.getDetailModelByFunction("MDWSpeed");
            if (detailModelByFunction2 != null) {
                // Each speed label begins with a space so that it stays apart from the temperature
                // when appended.
                String speedModel = "";
                if (TextUtils.isEmpty(detailModelByFunction2.getValue())) {
                    value = "0";
                } else {
                    value = detailModelByFunction2.getValue();
                }
                switch (value) {
                    case "1": {
                        //小风
                        speedModel = " 小风";
                        break;
                    }
                    case "2": {
                        //中风
                        speedModel = " 中风";
                        break;
                    }
                    case "3": {
                        //强风
                        speedModel = " 强风";
                        break;
                    }
                }
                // For ORDtemp "26" and MDWSpeed "2" the text becomes "26℃ 中风"; an empty or unknown
                // speed adds nothing, leaving just "26℃".
                tmpValue = tmpValue + speedModel;
            }
            detailTxt.setText(tmpValue);
        }
    }

    /**
     * Binds a type-11 row: it sets the toggle from the "switch" entry and dims the row when the
     * "online" entry is not "1".
     */
    public final void convertOnlineItem(BaseViewHolder holder, SmartHardEquipmentModel.ListBean equipmentDetailModel) {
        SwitchStatusButton btn = holder.getView(R.id.numberTxt);
        // The validator always answers false; what SwitchStatusButton does with that answer is
        // decided inside the button.
        btn.setSwitchStatus(new Validator() {
            @Override
            public boolean isValid() {
                return false;
            }
        });
        SmartHardEquipmentModel.ListBean.DeviceItemsBean detailModelByFunction = equipmentDetailModel.getDetailModelByFunction("switch");
        if (detailModelByFunction != null) {
            // Only "1" counts as on. A missing entry leaves the toggle in whatever state the
            // recycled view already held.
            btn.setChecked("1".equals(detailModelByFunction.getValue()));
        }
        SmartHardEquipmentModel.ListBean.DeviceItemsBean detailModelByFunction1 = equipmentDetailModel.getDetailModelByFunction("online");
        if (detailModelByFunction1 != null) {
            // Alpha 25 out of 255 leaves the icon about 10% opaque for offline devices. A missing
            // online entry leaves the previous colours in place.
            if (!"1".equals(detailModelByFunction1.getValue())) {
                holder.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white_a4d));
                ((ImageView) holder.getView(R.id.iconImg)).setImageAlpha(25);
            } else {
                holder.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white));
                ((ImageView) holder.getView(R.id.iconImg)).setImageAlpha(255);
            }
        }
    }

    /**
     * Binds the same switch and online state as convertOnlineItem, but its validator also reports
     * the row position to the listener.
     */
    public final void convertSwitch(BaseViewHolder holder, SmartHardEquipmentModel.ListBean equipmentDetailModel) {
        SwitchStatusButton btn = holder.getView(R.id.numberTxt);
        btn.setSwitchStatus(new Validator() {
            @Override
            public boolean isValid() {
                // The row at adapter position 2 does not notify the listener, while every other
                // position calls onPageChanged with its own position. In both cases isValid
                // returns false.
                boolean isConvention = holder.getAdapterPosition() == 2;
                if (!isConvention && listener != null) {
                    listener.onPageChanged(holder.getAdapterPosition());
                }
                return false;
            }
        });
        // The change listener only logs and sends nothing to the device.
        btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Logger.debug("switchBtn === ");
            }
        });
        SmartHardEquipmentModel.ListBean.DeviceItemsBean detailModelByFunction = equipmentDetailModel.getDetailModelByFunction("switch");
        if (detailModelByFunction != null) {
            btn.setChecked("1".equals(detailModelByFunction.getValue()));
        }
        SmartHardEquipmentModel.ListBean.DeviceItemsBean detailModelByFunction1 = equipmentDetailModel.getDetailModelByFunction("online");
        if (detailModelByFunction1 != null) {
            if (!"1".equals(detailModelByFunction1.getValue())) {
                holder.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white_a4d));
                ((ImageView) holder.getView(R.id.iconImg)).setImageAlpha(25);
            } else {
                holder.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white));
                ((ImageView) holder.getView(R.id.iconImg)).setImageAlpha(255);
            }
        }
    }

    /**
     * Builds the multi-gang switch row: one "开" (on) or "关" (off) mark per STswitch item, joined
     * by " | ", with colours set by the STOnLine entry.
     */
    public final void convertMultiSwitch(BaseViewHolder holder, SmartHardEquipmentModel.ListBean equipmentDetailModel) {
        Logger.debug("equipmentDetailModel = " + new Gson().toJson(equipmentDetailModel));

        holder.setText(R.id.nameTxt, equipmentDetailModel.getCimName());
        // A missing STOnLine entry counts as offline.
        boolean isOnLine = false;
        SmartHardEquipmentModel.ListBean.DeviceItemsBean detailModelByFunction = equipmentDetailModel.getDetailModelByFunction("STOnLine");
        if (detailModelByFunction != null) {
            isOnLine = "1".equals(detailModelByFunction.getValue());
        }
        String valueStr = "";
        // Uses contains rather than equality, so every item code that includes "STswitch" is
        // counted, in list order.
        for (int i = 0; i < equipmentDetailModel.getItems().size(); i++) {
            SmartHardEquipmentModel.ListBean.DeviceItemsBean detailModel = equipmentDetailModel.getItems().get(i);
            if (detailModel != null && detailModel.getItemCode().contains("STswitch")) {
                valueStr = valueStr + ("0".equals(detailModel.getValue()) ? "关 | " : "开 | ");
            }
        }
        // Drops the trailing "| ". For values "0" and "1", the string "关 | 开 | " becomes "关 | 开 "
        // with one trailing space, and an item with no switches keeps the empty string.
        holder.setText(R.id.statusTxt, valueStr.length() < 2 ? valueStr : valueStr.substring(0, valueStr.length() - 2));

        // Offline rows dim the name, the status and the icon (alpha 25 of 255). Online rows
        // restore full white and full opacity, which matters when a recycled view was dimmed
        // before.
        if (!isOnLine) {
            holder.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white_a4d));
            holder.setTextColor(R.id.statusTxt, mContext.getResources().getColor(R.color.white_a4d));
            ((ImageView) holder.getView(R.id.iconImg)).setImageAlpha(25);
        } else {
            holder.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white));
            holder.setTextColor(R.id.statusTxt, mContext.getResources().getColor(R.color.white));
            ((ImageView) holder.getView(R.id.iconImg)).setImageAlpha(255);
        }
    }

}

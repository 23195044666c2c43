/*
 * Multi-type list adapter that shows the devices added to a scene, with one layout per device
 * kind: view types 4, 10, 11 and 12 cover switches, air conditioners, projector or screen devices,
 * and curtains. convert reads the row's view type and casts the item to an equipment detail model.
 * Each bind method then turns that model's rule items, which are code and value pairs, into a
 * short status text plus the device name. The switch binder reads the rule list, while the other
 * three read the equipment item rules.
 */
package app.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.enums.SceneTypeEnum;
import com.eltalix.tellarix.model.scene.edit.SceneAddItemModel;
import com.eltalix.tellarix.model.scene.edit.SceneAddRequestModel;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import lib.base.core.util.Logger;
import lib.base.core.util.StringUtils;

import java.util.List;

public class SceneAddEquipmentAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public SceneAddEquipmentAdapter(List<MultiItemEntity> data) {
        super(data);
        // These numbers must match the item types the entities report and the cases in convert.
        addItemType(4, R.layout.item_smart_edit_equipment_type_list_switch_layout);

        addItemType(10, R.layout.item_smart_edit_equipment_type_list_air_conditioner_layout);

        addItemType(11, R.layout.item_smart_equipment_type_list_projecter_control_layout);

        addItemType(12, R.layout.item_smart_equipment_type_list_curtain_layout);
    }

    @Override
    public void convert(BaseViewHolder holder, MultiItemEntity item) {
        int itemType = holder.getItemViewType();
        // Every handled case casts to EquipmentDetailModel, so any entity that reports one of
        // these types must be that class; other types are left unbound.
        switch (itemType) {
            case 4:
                bindSwitch(holder,(SceneAddItemModel.EquipmentDetailModel) item);
                break;

            case 10:
                bindAirConditioner(holder,(SceneAddItemModel.EquipmentDetailModel) item);
                break;

            case 11:
                bindProjector(holder,(SceneAddItemModel.EquipmentDetailModel) item);
                break;

            case 12:
                bindCurtain(holder,(SceneAddItemModel.EquipmentDetailModel) item);
                break;

            default:
                break;
        }
    }

    //智能开关设备
    public final void bindSwitch(BaseViewHolder baseViewHolder, SceneAddItemModel.EquipmentDetailModel configBean) {
        List<SceneAddRequestModel.TaskRule.ItemsBean> configs = configBean.getRuleList();
        Logger.debug("configBean == " + new Gson().toJson(configBean));
        if (configs != null && configs.size() > 0) {
            String status = "";
            // Each rule whose code contains "switch" adds one on or off word in list order, so a
            // device with several switches shows several words; for example, values "1" then "0"
            // give " 开  关 ". Any value other than "1", null included, counts as off.
            for (int z = 0; z < configs.size(); z++) {
                SceneAddRequestModel.TaskRule.ItemsBean item = configs.get(z);
                if (item.getItemCode().contains("switch")) {//设备有多个开关
                    if ("1".equals(item.getValue())) {
                        status = status + " 开 ";
                    } else {
                        status = status + " 关 ";
                    }
                }
            }
            // Both texts are written only when the rule list is non-empty; with a null or empty
            // list, statusTxt and nameTxt keep what the view held before.
            baseViewHolder.setText(R.id.statusTxt, status);
            if (!TextUtils.isEmpty(configBean.getDeviceName())) {
                baseViewHolder.setText(R.id.nameTxt, configBean.getDeviceName());
            }
        }
    }

    /**
     * 绑定空调
     */
    public final void bindAirConditioner(BaseViewHolder baseViewHolder, SceneAddItemModel.EquipmentDetailModel configBean) {
        List<SceneAddRequestModel.TaskRule.ItemsBean> configs = configBean.getEquipmentItemRule();
        String status = "";
        TextViewDrawable detailTxt = baseViewHolder.getView(R.id.detailTxt);
        Logger.debug("configBean == " + new Gson().toJson(configBean));
        if (configs != null && configs.size() > 0) {

            SceneAddRequestModel.TaskRule.ItemsBean rule = configBean.getItemByType("STswitch");
            // A missing STswitch rule counts as on; only a value equal to "0" counts as off.
            boolean isOpen = rule == null || !StringUtils.isEqual(rule.getValue(), "0");
            if (!isOpen) {
                // When off, the mode icon is cleared and the status is the powered-off text; mode,
                // temperature and wind are skipped.
                detailTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                status = "已关机";
            } else {

                rule = configBean.getItemByType("MDctrl");
                if (rule != null) {
                    // A null or empty value becomes "" because a String switch on null would
                    // throw; "" then takes the default branch and shows the cool icon, the same as
                    // value "1".
                    String value = (TextUtils.isEmpty(rule.getValue()) ? "" : rule.getValue());
                    int resId;
                    switch (value) {
                        case "1":
                            resId = R.drawable.ic_icon_air_condition_make_gray_cool;
                            break;
                        case "2":
                            resId = R.drawable.ic_icon_air_condition_make_gray_hot;
                            break;
                        case "3":
                            resId = R.drawable.ic_icon_air_condition_make_gray_arefaction;
                            break;
                        case "4":
                            resId = R.drawable.ic_icon_air_condition_make_gray_wind;
                            break;
                        default:
                            resId = R.drawable.ic_icon_air_condition_make_gray_cool;

                    }

                    Drawable iconDrawable = mContext
                            .getResources()
                            .getDrawable(resId);
                    detailTxt.setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null);
                    // The padding is in pixels, the unit setCompoundDrawablePadding takes.
                    detailTxt.setCompoundDrawablePadding(4);
                }
                status = "";
                rule = configBean.getItemByType("ORDtemp");
                Logger.debug("configBean == " + new Gson().toJson(rule));
                // Each part starts with a space. For example, ORDtemp "26" and MDWSpeed "2" build
                // " 26" plus the unit text, then " " plus the wind_middle text.
                if (rule != null && !TextUtils.isEmpty(rule.getValue())) {
                    status = status + " " + rule.getValue() + mContext.getResources().getString(R.string.temperature_unit);
                }
                rule = configBean.getItemByType("MDWSpeed");
                if (rule != null) {
                    // Wind values other than "1", "2" or "3" add nothing.
                    if ("1".equals(rule.getValue())) {
                        status = status + " " + mContext.getResources().getString(R.string.wind_low);
                    } else if ("2".equals(rule.getValue())) {
                        status = status + " " + mContext.getResources().getString(R.string.wind_middle);
                    } else if ("3".equals(rule.getValue())) {
                        status = status + " " + mContext.getResources().getString(R.string.wind_big);
                    }
                }
            }
            baseViewHolder.setText(R.id.detailTxt, status);
            if (!TextUtils.isEmpty(configBean.getDeviceName())) {
                baseViewHolder.setText(R.id.nameTxt, configBean.getDeviceName());
            }
        }

    }

    /**
     * 绑定投影仪、幕布
     */
    public final void bindProjector(BaseViewHolder baseViewHolder, SceneAddItemModel.EquipmentDetailModel configBean) {
        List<SceneAddRequestModel.TaskRule.ItemsBean> configs = configBean.getEquipmentItemRule();
        if (configs != null && configs.size() > 0) {
            // Only the first rule item is read: value "1" shows on and anything else shows off, so
            // later items do not change the text.
            SceneAddRequestModel.TaskRule.ItemsBean item = configs.get(0);
            if (item != null) {
                if ("1".equals(item.getValue())) {
                    baseViewHolder.setText(R.id.statusTxt, "开");
                } else {
                    baseViewHolder.setText(R.id.statusTxt, "关");
                }
            }
        }
        // The name is set even when there are no rules, unlike in the switch and air-conditioner
        // binders.
        if (!TextUtils.isEmpty(configBean.getDeviceName())) {
            baseViewHolder.setText(R.id.nameTxt, configBean.getDeviceName());
        }
    }

    /**
     * 绑定窗帘
     */
    public final void bindCurtain(BaseViewHolder baseViewHolder, SceneAddItemModel.EquipmentDetailModel configBean) {
        List<SceneAddRequestModel.TaskRule.ItemsBean> configs = configBean.getEquipmentItemRule();
        if (configs != null && configs.size() > 0) {
            SceneAddRequestModel.TaskRule.ItemsBean item = configs.get(0);
            if (item != null) {
                // Same first-item rule as the projector, but the on and off labels come from
                // string resources.
                if ("1".equals(item.getValue())) {
                    baseViewHolder.setText(R.id.statusTxt, mContext.getResources().getString(R.string.equipment_open));
                } else {
                    baseViewHolder.setText(R.id.statusTxt, mContext.getResources().getString(R.string.equipment_close));
                }
            }
        }
        if (!TextUtils.isEmpty(configBean.getDeviceName())) {
            baseViewHolder.setText(R.id.nameTxt, configBean.getDeviceName());
        }
    }

    public void setSceneType(SceneTypeEnum sceneTypeEnum) {

    }
}

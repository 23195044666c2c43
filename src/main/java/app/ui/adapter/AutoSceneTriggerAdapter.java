/*
 * Renders each trigger of an automatic scene as one row: an icon chosen by the device model code,
 * a device name and count, the watched attribute, and a rule text. The rule text comes from the
 * trigger's state, or else from its comparison and value. It then gets a unit name from a unit
 * dictionary, which is read from preferences as JSON and parsed again on every bind. Taps on the
 * row and on the delete and next icons are reported through the base adapter's click listener.
 */
package app.ui.adapter;

import android.content.Context;

import com.google.gson.Gson;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.UnitValueModel;
import com.eltalix.tellarix.model.scene.AutoSceneRequestModel;

import app.prefs.SpPreferences;
import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;

import lib.base.core.util.StringUtils;

import java.util.List;

public class AutoSceneTriggerAdapter extends BaseRecyclerAdapter<AutoSceneRequestModel.SmartRuleTriggerBean> {

    public AutoSceneTriggerAdapter(Context mContext, List<AutoSceneRequestModel.SmartRuleTriggerBean> mDatas) {
        super(mContext, mDatas, R.layout.item_add_auto_scene_layout_4);
    }

    @Override
    public void bindItemClickListeners(BaseViewHolder holder, int viewType) {
        super.bindItemClickListeners(holder, viewType);

        // The parent AutoSceneAdapter's listener for this adapter acts on cl and iv_delete.
        holder.addOnClickListener(R.id.cl);
        holder.addOnClickListener(R.id.iv_delete);
        holder.addOnClickListener(R.id.iv_next);
    }

    @Override
    public void convert(BaseViewHolder holder, AutoSceneRequestModel.SmartRuleTriggerBean bean, int position) {

        // A null or unknown code gets the unified icon.
        if (bean.getThingModelCode() != null) {
            // A switch on a String throws on null, which is why the null case is handled outside
            // it.
            switch (bean.getThingModelCode()) {
                case "TuyaCUR":
                    holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_curtains);
                    break;
                case "TuyaPRO":
                    holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_projector);
                    break;
                case "TuyaSMPS":
                    holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_switch);
                    break;
                case "TuyaTHS":
                    holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_temp_hum_sensor);
                    break;
                case "TuyaGateway":
                    holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_gateway);
                    break;
                case "TuyaSmartPlug":
                    holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_socket);
                    break;
                case "TuyaSCP":
                    holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_scenario_panel);
                    break;
                case "TuyaAC":
                    holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_air_conditioner);
                    break;
                case "TuyaBRI":
                    holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_light_sensor);
                    break;
                case "TuyaWSENS":
                    holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_water_sensor);
                    break;
                case "TuyaMWRadar":
                    holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_radar);
                    break;
                case "TuyaPIR":
                    holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_humidity_sensor);
                    break;
                case "TuyaIRTHS":
                    holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_infrared_sensor);
                    break;
                default:
                    holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_unified);
                    break;
            }
        } else {
            holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_unified);
        }

        String name = "";

        // A non-empty item state wins. Otherwise the judge value and the trigger value are joined
        // with no separator.
        if (!StringUtils.isEmpty(bean.getItemState())) {
            name = bean.getItemState();
        } else {
            name = bean.getJudgeEnumValue() + bean.getTriggerValue();
        }
        Gson gson=new Gson();
        SpPreferences sp = SpPreferences.getInstance();
        // The dictionary is fetched and parsed from preferences on every bind; a null result skips
        // the unit step.
        String json = sp.getString("unit_value", "");
        UnitValueModel info = gson.fromJson(json,UnitValueModel.class);
        // Append the unit name matching the trigger's unit code
        if (info != null) {
            // Each dictionary entry whose code equals the trigger's unit has its name appended,
            // except a name of "-". getDictionaryList must not be null.
            for (UnitValueModel.DictionaryListBean bean1 : info.getDictionaryList()) {
                if (StringUtils.isEqual(bean.getUnit(), bean1.getDictionaryCode())) {
                    if (!StringUtils.isEqual("-", bean1.getDictionaryName())) {
                        name += bean1.getDictionaryName();
                    }
                }
            }
        }

        // A single subject shows its own name; zero or several subjects show the model name.
        // getSubjectList must not be null.
        holder.setText(R.id.tv_equipment_type, bean.getSubjectList().size() == 1 ? bean.getSubjectList().get(0).getName() : bean.getThingModelName());
        // An empty subject list falls back to the stored subjectNum. A count of 3 shows "(3个设备)",
        // while a count of exactly 1 shows nothing.
        if (bean.getSubjectList().size() == 0) {
            holder.setText(R.id.tv_equipment_count, bean.getSubjectNum() != 1 ? "(" + bean.getSubjectNum() + "个设备)" : "");

        } else {
            holder.setText(R.id.tv_equipment_count, bean.getSubjectList().size() != 1 ? "(" + bean.getSubjectList().size() + "个设备)" : "");
        }
        holder.setText(R.id.tv_equipment_attribute, bean.getModelItemName());
        holder.setText(R.id.tv_equipment_rule, name);

    }
}

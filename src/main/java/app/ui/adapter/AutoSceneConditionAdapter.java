/*
 * Renders the condition groups of an automatic scene, one row per group, with a second list of
 * that group's rules nested inside each row. Binding a group rebuilds its title from the rule
 * index, sets the AND/any relation label, and creates a fresh SubjectRuleAdapter over the group's
 * rule list. Clicks on a nested row body are passed up to this adapter's own item click listener.
 * Delete clicks remove the rule and rebind the outer row, so the add button is shown or hidden
 * again. The inner adapter builds each rule's text from its timing, state or threshold, and adds a
 * unit name parsed from a JSON string held in preferences.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.UnitValueModel;
import com.eltalix.tellarix.model.scene.AutoSceneRequestModel;
import com.eltalix.tellarix.model.scene.AutoSubjectBean;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemClickListener;
import app.prefs.SpPreferences;
import app.ui.widget.ListDividerDecoration;

import lib.base.core.util.DensityUtils;
import lib.base.core.util.StringUtils;

import java.util.List;

//条件列表
public class AutoSceneConditionAdapter extends BaseRecyclerAdapter<AutoSceneRequestModel.ConfigsBean> {

    /**
     * Overwritten on every convert call, so it holds the inner adapter of the row bound most
     * recently, not that of any given group.
     */
    public SubjectRuleAdapter subjectRuleAdapter;

    public AutoSceneConditionAdapter(Context context, List<AutoSceneRequestModel.ConfigsBean> list) {
        super(context, list, R.layout.item_add_auto_scene_layout_3);
    }

    @Override
    public void bindItemClickListeners(BaseViewHolder holder, int viewType) {

        // Clicks on the add button, the relation selector and the group delete icon go to whatever
        // item click listener the owner set; they are not handled here.
        holder.setOnViewClickListener(R.id.fl_add_rule);
        holder.setOnViewClickListener(R.id.tv_select);
        holder.setOnViewClickListener(R.id.iv_delete);
    }

    @Override
    public void convert(BaseViewHolder holder, AutoSceneRequestModel.ConfigsBean item, int position) {


        // The name is written back into the model on every bind, so it always follows ruleIndex:
        // index 2 gives "条件组3".
        item.setName("条件组"+(item.getRuleIndex()+1));


        // Only the exact string "AND" shows the all-conditions label; null or any other value
        // shows the any-condition label.
        holder.setText(R.id.tv_select, StringUtils.equals(item.getInsideRelation(), "AND") ? "满足所有条件" : "满足任意条件");
        holder.setText(R.id.tv_rule_name, item.getName());

        RecyclerView recyclerView = holder.findView(R.id.recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setVisibility(View.VISIBLE);
        // A recycled row keeps its decorations, so without this check each rebind would stack one
        // more divider.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new ListDividerDecoration(getContext(), 0,
                    DensityUtils.dp2px(0.5f), getContext().getResources().getColor(R.color.all_line_color), 0, 0));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new inner adapter is made on each bind, over this group's own subject rule list.
        subjectRuleAdapter = new SubjectRuleAdapter(getContext(), item.getSubjectRule());
        recyclerView.setAdapter(subjectRuleAdapter);
        // The add button hides only when the group holds exactly 3 rules; any other count,
        // including more than 3, shows it.
        holder.findView(R.id.fl_add_rule).setVisibility(item.getSubjectRule().size() == 3 ? View.GONE : View.VISIBLE);


        // The listener captures the outer position from this bind; the rebind after a delete
        // refreshes it.
        subjectRuleAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, BaseViewHolder holder, View view, int pos) {
                switch (view.getId()) {
                    case R.id.cl:
                        // Passes along the inner adapter and the inner position, so the outer
                        // listener must resolve the rule from those, not from this adapter. A
                        // listener has to be set on this adapter before such a click.
                        getItemClickListener().onItemClick(adapter, holder, view, pos);
                        break;
                    case R.id.iv_delete:
                        // Removes from the inner adapter's data, animates the removal, then
                        // rebinds the outer row so the add-button check at the 3-rule limit runs
                        // again.
                        adapter.getData().remove(pos);
                        adapter.notifyItemRemoved(pos);
                        AutoSceneConditionAdapter.this.notifyItemChanged(position);
                        break;
                    // iv_next clicks are registered by the inner adapter but land here and do
                    // nothing.
                    default:
                        break;
                }
            }
        });
    }


    /**
     * Inner (non-static) class, so it can reach the enclosing adapter; each instance shows one
     * group's rules with an icon, device name, count, attribute and rule text.
     */
    public class SubjectRuleAdapter extends BaseRecyclerAdapter<AutoSceneRequestModel.ConfigsBean.SubjectRuleBean> {


        public SubjectRuleAdapter(Context context, List<AutoSceneRequestModel.ConfigsBean.SubjectRuleBean> list) {
            super(context, list, R.layout.item_add_auto_scene_layout_4);
        }

        @Override
        public void bindItemClickListeners(BaseViewHolder holder, int viewType) {

            holder.setOnViewClickListener(R.id.cl);
            holder.setOnViewClickListener(R.id.iv_delete);
            holder.setOnViewClickListener(R.id.iv_next);
        }

        @Override
        public void convert(BaseViewHolder holder, AutoSceneRequestModel.ConfigsBean.SubjectRuleBean item, int position) {

            // Timing rules return early: the timing text goes in the attribute field, count and
            // rule are blanked, and the icon and state logic below is skipped.
            if (!StringUtils.isEmpty(item.getTiming())) {
                holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_timing);
                holder.setText(R.id.tv_equipment_type, "定时");
                holder.setText(R.id.tv_equipment_attribute, item.getTiming());
                holder.setText(R.id.tv_equipment_count, "");
                holder.setText(R.id.tv_equipment_rule, "");
                return;
            }

            // A null model code and unknown codes get the generic icon.
            if (item.getThingModelCode() != null) {


                switch (item.getThingModelCode()) {
                    case "TuyaIRTHS":
                        holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_infrared_sensor);
                        break;
                    case "TuyaTHS":
                        holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_temp_hum_sensor);
                        break;
                    case "TuyaSMPS":
                        holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_switch);
                        break;
                    case "TuyaSCP":
                        holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_scenario_panel);
                        break;
                    case "TuyaMWRadar":
                        holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_radar);
                        break;
                    case "TuyaBRI":
                        holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_light_sensor);
                        break;
                    case "TuyaAC":
                        holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_air_conditioner);
                        break;
                    case "TuyaSmartPlug":
                        holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_socket);
                        break;
                    case "TuyaWSENS":
                        holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_water_sensor);
                        break;
                    case "TuyaGateway":
                        holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_gateway);
                        break;
                    case "TuyaPIR":
                        holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_humidity_sensor);
                        break;
                    case "TuyaCUR":
                        holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_curtains);
                        break;
                    case "TuyaPRO":
                        holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_projector);
                        break;
                    default:
                        holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_unified);
                        break;

                }
            } else {
                holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_unified);
            }




            // Rule text: a non-empty itemState wins; otherwise judge value and threshold are
            // joined, e.g. ">" and "30" give ">30".
            String conditionName="";

            if (!StringUtils.isEmpty(item.getItemState())){
                conditionName=item.getItemState();
            }else {
                conditionName=item.getJudgeEnumValue()+item.getThreshold();
            }

            // append the unit name stored in preferences, unless it is "-"
            Gson gson=new Gson();
            // Read and parsed on every bind. An empty stored value makes Gson return null, and the
            // unit step is skipped.
            String attachMessage= SpPreferences.getInstance().getString("unit_value","");
            UnitValueModel unitValueModel=gson.fromJson(attachMessage,UnitValueModel.class);

            if (unitValueModel != null) {
                // Every dictionary entry whose code equals the unit adds its name, e.g. ">30" with
                // a unit named "℃" becomes ">30℃". A name of "-" adds nothing.
                for (UnitValueModel.DictionaryListBean dictionaryListBeen:unitValueModel.getDictionaryList()){
                    if (StringUtils.equals(item.getUnit(),dictionaryListBeen.getDictionaryCode())){
                        if(!StringUtils.equals("-",dictionaryListBeen.getDictionaryName())){
                            conditionName=conditionName+dictionaryListBeen.getDictionaryName();
                        }
                    }
                }
            }


            // One subject shows that subject's name; zero or several show the thing model name.
            holder.setText(R.id.tv_equipment_type, item.getSubjectList().size() == 1 ? item.getSubjectList().get(0).getName() : item.getThingModelName());
            // An empty subject list falls back to subjectNum. The count shows only when it is not
            // 1, e.g. 3 gives "(3个设备)".
            if(item.getSubjectList().size()==0){
                holder.setText(R.id.tv_equipment_count, item.getSubjectNum() != 1 ? "(" + item.getSubjectNum() + "个设备)" : "");
            }else {
                holder.setText(R.id.tv_equipment_count, item.getSubjectList().size() != 1 ? "(" + item.getSubjectList().size() + "个设备)" : "");

            }
            holder.setText(R.id.tv_equipment_attribute, item.getModelItemName());
            holder.setText(R.id.tv_equipment_rule,conditionName);




        }


    }


}

/*
 * Drives an automatic-scene editing screen as three rows keyed by the strings "head1", "head2" and
 * "head3", each mapped to its own layout. The first row shows the match rule and a nested list of
 * condition groups. The second shows a nested list of triggers and the action delay. The third
 * shows the duration. Both nested lists are served by child adapters built once in the constructor
 * over lists taken from the shared AutoSceneRequestModel. Clicks inside them are filtered and
 * forwarded to this adapter's own item listener, and updateTrigger, addConfig and
 * updateSubjectRule change the child data and then redraw.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.fragment.CommonDialog;
import com.eltalix.tellarix.model.scene.AutoSceneRequestModel;

import app.ui.widget.ListDividerDecoration;
import app.adapter.BaseRecyclerAdapter;
import app.adapter.ItemClickListener;
import app.adapter.ItemTypeProvider;
import app.adapter.BaseViewHolder;

import lib.base.core.util.DensityUtils;
import lib.base.core.util.StringUtils;
import lib.base.core.util.ToastUtils;

import java.util.List;

public class AutoSceneAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Shared with both child adapters, which display and change the trigger and config lists
     * obtained from it.
     */
    public AutoSceneRequestModel sceneRequest;
    public AutoSceneTriggerAdapter triggerAdapter;
    public AutoSceneConditionAdapter configAdapter;

    public AutoSceneAdapter(Context mContext, List<String> mDatas, AutoSceneRequestModel sceneRequest) {
        // Each row key maps to a layout id that also serves as its view type, and convert and
        // bindItemClickListeners switch on those ids; any other string yields 0.
        super(mContext, mDatas, new ItemTypeProvider<String>() {
            @Override
            public int getItemType(String item) {
                switch (item) {
                    case "head1":
                        return R.layout.item_add_auto_scene_layout_2;
                    case "head2":
                        return R.layout.item_add_auto_scene_layout_1;
                    case "head3":
                        return R.layout.item_add_auto_scene_layout_5;
                }
                return 0;
            }
        });

        // The three row keys are appended, in display order, to the list the caller passed, after
        // the super call.
        mDatas.add("head1");
        mDatas.add("head2");
        mDatas.add("head3");
        this.sceneRequest = sceneRequest;
        // Built from the request's trigger list, so adding, replacing or deleting triggers through
        // this adapter acts on that list.
        triggerAdapter = new AutoSceneTriggerAdapter(getContext(), sceneRequest.getSmartRuleTrigger());
        triggerAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, BaseViewHolder holder, View view, int position) {
                // A tap on a trigger row is passed up unchanged. The delete icon removes the
                // trigger from the child data at once, then redraws the whole outer list so the
                // trigger row can switch to its empty layout when the last trigger goes.
                switch (view.getId()) {
                    case R.id.cl:
                        // Requires an outer item listener to be set already; with none, this call
                        // throws.
                        getItemClickListener().onItemClick(adapter, holder, view, position);
                        break;
                    case R.id.iv_delete:
                        adapter.getData().remove(position);
                        adapter.notifyItemRemoved(position);

                        notifyDataSetChanged();
                        break;
                }
            }
        });
        configAdapter = new AutoSceneConditionAdapter(getContext(), sceneRequest.getConfigs());
        configAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, BaseViewHolder holder, View view, int position) {

                // Row and select taps go straight up. An add-rule tap instead passes the adapter
                // of the clicked group's own nested rule list, so the outer listener knows which
                // list to add to. A delete tap asks for confirmation first.
                switch (view.getId()) {
                    case R.id.cl:
                    case R.id.tv_select:
                        getItemClickListener().onItemClick(adapter, holder, view, position);
                        break;
                    case R.id.fl_add_rule:
                        RecyclerView recyclerView = holder.findView(R.id.recyclerView);
                        // The nested list of each condition group must carry a
                        // BaseRecyclerAdapter, or this cast fails.
                        BaseRecyclerAdapter ruleAdapter = (BaseRecyclerAdapter) recyclerView.getAdapter();
                        getItemClickListener().onItemClick(ruleAdapter, holder, view, position);
                        break;
                    case R.id.iv_delete:
                        // The group is not removed here: the click is forwarded to the outer
                        // listener only after the user confirms, and cancelling just closes the
                        // dialog.
                        CommonDialog dialog = new CommonDialog();
                        dialog.setResultText("确认删除该条件组吗");
                        dialog.setCancelText(getContext().getResources().getString(R.string.cancel));
                        dialog.setConfirmText("确定");
                        dialog.setForceLayout(true);
                        dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                dialog.dismiss();

                                getItemClickListener().onItemClick(adapter, holder, view, position);
                            }
                        });

                        dialog.setCancelListener(new CommonDialog.CancelListener() {
                            @Override
                            public void onCancel() {
                                dialog.dismiss();
                            }
                        });
                        // Requires the context to be a FragmentActivity, since the dialog is shown
                        // through its fragment manager.
                        dialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "");
                        break;
                }
            }
        });
    }

    /**
     * A position of -1 appends the trigger; any other position replaces the entry there and must
     * lie within the current list. The whole outer list is redrawn because the trigger row's
     * layout depends on whether any triggers exist.
     */
    public void updateTrigger(int position, AutoSceneRequestModel.SmartRuleTriggerBean trigger) {
        if (position == -1) {
            triggerAdapter.getData().add(trigger);
        } else {
            triggerAdapter.getData().set(position, trigger);
        }
        notifyDataSetChanged();
    }


    @Override
    public void convert(BaseViewHolder holder, String item, int position) {
        // Dispatches on the layout id that the item type provider set as the view type.
        switch (holder.getItemViewType()) {
            case R.layout.item_add_auto_scene_layout_1:
                RecyclerView recyclerView = holder.findView(R.id.recyclerView);
                recyclerView.setNestedScrollingEnabled(false);
                // Recycled views keep their decorations, so the divider is added only while the
                // view has none.
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new ListDividerDecoration(getContext(), 0, DensityUtils.dp2px(0.5f), getContext().getResources().getColor(R.color.all_line_color),0,0));
                }
                recyclerView.setAdapter(triggerAdapter);
                // With triggers present, the small add icon and the list are shown; with none,
                // only the larger add area is shown.
                if (triggerAdapter.getItemCount() > 0) {
                    holder.findView(R.id.iv_add_equipment).setVisibility(View.VISIBLE);
                    holder.findView(R.id.fl_add_equipment).setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    triggerAdapter.notifyDataSetChanged();
                } else {
                    holder.findView(R.id.iv_add_equipment).setVisibility(View.GONE);
                    holder.findView(R.id.fl_add_equipment).setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                // The structured delay wins: 2 minutes and 5 seconds gives 2*60+5, shown as
                // "125s". Otherwise the plain actionDelay is shown, or 0 when that is null too.
                if(sceneRequest.getDelayTime()!=null){
                    holder.setText(R.id.tv_delayed, sceneRequest.getDelayTime().getMinute()*60+sceneRequest.getDelayTime().getSecond()+"s");
                }else{
                    holder.setText(R.id.tv_delayed, (sceneRequest.getActionDelay() != null ? sceneRequest.getActionDelay() : 0) + "s");
                }
                break;
            case R.layout.item_add_auto_scene_layout_2:
                // A ruleCondition of "AND" shows the all-conditions text; any other value,
                // including null, shows the any-condition text.
                holder.setText(R.id.tv_rule, StringUtils.isEqual(sceneRequest.getRuleCondition(), "AND") ? "满足所有条件" : "满足任意条件");
                RecyclerView recyclerView1 = holder.findView(R.id.recyclerView);
                recyclerView1.setNestedScrollingEnabled(false);
                recyclerView1.setVisibility(View.VISIBLE);

                recyclerView1.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView1.setAdapter(configAdapter);
                if (configAdapter.getItemCount() > 0) {
                    configAdapter.notifyDataSetChanged();
                }
                break;
            case R.layout.item_add_auto_scene_layout_5:
                // The structured duration is shown in minutes: 1 hour 30 minutes gives 1*60+30,
                // shown as "90min". Otherwise the plain duration is shown, or 0 when that is null.
                if(sceneRequest.getDurationTime()!=null){
                    holder.setText(R.id.tv_duration, (sceneRequest.getDurationTime().getHour()*60 + sceneRequest.getDurationTime().getMinute() )+ "min");
                }else{
                    holder.setText(R.id.tv_duration, (sceneRequest.getDuration() != null ? sceneRequest.getDuration() : 0) + "min");
                }
                break;
        }
    }


    public AutoSceneRequestModel getSceneRequest() {
        return sceneRequest;
    }

    @Override
    public void bindItemClickListeners(BaseViewHolder holder, int viewType) {

        // Registers, per row type, the child views whose taps reach the outer item listener.
        switch (viewType) {
            case R.layout.item_add_auto_scene_layout_1: {
                holder.addOnClickListener(R.id.fl_add_equipment);
                holder.addOnClickListener(R.id.iv_add_equipment);
                holder.addOnClickListener(R.id.ll_delayed);
                break;
            }
            case R.layout.item_add_auto_scene_layout_2: {
                holder.addOnClickListener(R.id.tv_rule);
                holder.addOnClickListener(R.id.iv_add_task);
                break;
            }
            case R.layout.item_add_auto_scene_layout_5: {
                holder.addOnClickListener(R.id.ll_next);
                break;
            }
        }

    }

    /**
     * At most three condition groups are allowed, and a fourth attempt only shows a toast. A new
     * group's ruleIndex is one above the last group's, not the list size: with indexes 0 and 2 the
     * next is 3, and an empty list starts at 0.
     */
    public void addConfig(AutoSceneRequestModel.ConfigsBean bean) {
        if (configAdapter.getData().size() >= 3) {
            ToastUtils.show(getContext(), "最多只能添加3组条件组");
            return;
        }
        bean.setRuleIndex(configAdapter.getData().size() == 0 ? 0 : configAdapter.getData().get(configAdapter.getData().size() - 1).getRuleIndex() + 1);
        configAdapter.getData().add(bean);
        configAdapter.notifyDataSetChanged();
    }

    /**
     * ruleAdapter is the nested rule adapter handed up by an add-rule click. When it is null
     * nothing is changed, but the groups are still redrawn. A position of -1 appends, capped at
     * three rules; any other position replaces the rule there.
     */
    public void updateSubjectRule(AutoSceneConditionAdapter.SubjectRuleAdapter ruleAdapter, int position, AutoSceneRequestModel.ConfigsBean.SubjectRuleBean rule) {
        if (ruleAdapter != null) {
            if (position == -1) {
                if (ruleAdapter.getData() != null && ruleAdapter.getData().size() >= 3) {
                    ToastUtils.show(getContext(), "最多只能添加3组条件组");
                    return;
                }
                ruleAdapter.getData().add(rule);
            } else {
                ruleAdapter.getData().set(position, rule);
            }
        }
        configAdapter.notifyDataSetChanged();
    }

}

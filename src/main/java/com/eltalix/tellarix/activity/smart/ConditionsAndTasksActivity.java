/*
 * Edits an AutoSceneRequestModel that arrives in the launch extras: condition groups and their
 * rules, trigger tasks, duration and action delay. The caller gets it back when btn_add passes
 * validation. Clicks on rows are routed by view id. Equipment, rule and timing screens are opened
 * with startActivity and report back through onNewIntent. Before each launch the code sets
 * AppConstants.enabled, selectedPosition and currentConfig, and onNewIntent reads them to decide
 * what to update. DurationActivity answers through onActivityResult with request code 1 for the
 * delay and 2 for the duration. The condition dialog writes selectedCondition, and submit applies
 * it.
 */
package com.eltalix.tellarix.activity.smart;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.AutoSceneAdapter;
import app.ui.adapter.AutoSceneConditionAdapter;
import app.ui.adapter.AutoSceneTriggerAdapter;
import app.prefs.AppConstants;
import app.dialog.holder.DialogViewHolder;
import app.dialog.holder.ItemChildClickListener;
import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemClickListener;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.model.TimeModel;
import com.eltalix.tellarix.model.scene.AutoSceneRequestModel;
import com.eltalix.tellarix.model.scene.edit.SceneEnergizeSpaceModel;
import com.eltalix.tellarix.model.smart.SceneEquipmentTypeModel;
import com.eltalix.tellarix.widget.dialog.CommonDialog;

import androidx.core.content.ContextCompat;

import androidx.recyclerview.widget.DividerItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.util.StringUtils;
import lib.base.core.util.ToastUtils;

/**
 * 执行条件 跟 任务
 */
@ContentView(R.layout.activity_conditions_and_tasks)
public class ConditionsAndTasksActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The three view fields are filled by ConditionsAndTasksActivity_ViewBinding.
     */
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.btn_add)
    public Button btn_add;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public AutoSceneAdapter adapter;
    /**
     * This is handed to AutoSceneAdapter as its item list. This class never adds to it.
     */
    public List<String> ruleItems = new ArrayList<>();
    /**
     * This is passed to AutoSceneAdapter and returned under "serial_key" when the screen finishes
     * successfully.
     */
    public AutoSceneRequestModel sceneRequest;
    /**
     * This is forwarded to every child screen under "serial_key".
     */
    public List<SceneEnergizeSpaceModel.ChildrenBean> spaceChildren = new ArrayList<>();
    /**
     * Holds the rule adapter of the group being added to or edited. onNewIntent passes it to
     * updateSubjectRule when AppConstants.enabled is false.
     */
    public AutoSceneConditionAdapter.SubjectRuleAdapter currentConfig;
    public List<String> conditionOptions = new ArrayList<>();
    /**
     * Set to -1 when adding and to the clicked row position when editing. onNewIntent passes it to
     * the adapter update.
     */
    public int selectedPosition;
    /**
     * OptionClickListener writes this field. Submitting the dialog maps "满足任意条件" to "OR" and any
     * other value to "AND". It is not reset when the dialog reopens.
     */
    public String selectedCondition = "满足所有条件";
    public CommonDialog dialog;
    /**
     * ConditionDialogListener assigns this field when the dialog binds.
     */
    public BaseRecyclerAdapter dialogAdapter;


    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        // Both extras must be present, because getExtras() is used without a null check. The casts
        // are unchecked.
        spaceChildren = (List<SceneEnergizeSpaceModel.ChildrenBean>) getIntent().getExtras().getSerializable("serial_key");
        sceneRequest = (AutoSceneRequestModel) getIntent().getExtras().getSerializable("object_key");
        // The order matters, because OptionClickListener uses the clicked row position as an index
        // into this list. Row 0 gives the "OR" choice and row 1 gives "AND".
        conditionOptions.add("满足任意条件");
        conditionOptions.add("满足所有条件");
    }


    @Override
    public void initData() {
        super.initData();
        iv_back.setOnClickListener(this);
        btn_add.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        adapter = new AutoSceneAdapter(this, ruleItems, sceneRequest);
        // 1: vertical divider
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), 1);
        itemDecoration.setDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.white_20_percent)));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        // adapter1 is the adapter that raised the click. Each case casts it to the adapter type
        // that owns that view id.
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter1, BaseViewHolder holder, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_add_task:
                        // add config group
                        AutoSceneRequestModel.ConfigsBean bean = new AutoSceneRequestModel.ConfigsBean();

                        AutoSceneAdapter autoSceneAdapter = (AutoSceneAdapter) adapter1;
                        // Adds an empty condition group. The group must receive at least one rule
                        // before btn_add accepts the scene.
                        autoSceneAdapter.addConfig(bean);
                        break;
                    case R.id.ll_next:
                        // duration
                        Intent timeIntent = new Intent();
                        Bundle timeBundle = new Bundle();
                        timeBundle.putString("string_key", "持续时间");
                        // The current duration is pre-filled only when one is set. The result
                        // comes back as request code 2.
                        if (adapter.getSceneRequest() != null && adapter.getSceneRequest().getDuration() != null) {
                            timeBundle.putInt("int_key", adapter.getSceneRequest().getDuration());
                        }
                        timeIntent.putExtras(timeBundle);
                        timeIntent.setClass(getContext(), DurationActivity.class);
                        startActivityForResult(timeIntent, 2);
                        break;
                    case R.id.ll_delayed:
                        // The delay screen opens only when there are at least two triggers. With 0
                        // or 1 trigger the click does nothing.
                        if (adapter.getSceneRequest().getSmartRuleTrigger().size() < 2) {
                            return;
                        }
                        Intent actionIntent = new Intent();
                        Bundle timeBundle1 = new Bundle();
                        timeBundle1.putString("string_key", "延迟执行");
                        if (adapter.getSceneRequest() != null && adapter.getSceneRequest().getActionDelay() != null) {
                            timeBundle1.putInt("int_key", adapter.getSceneRequest().getActionDelay());
                        }
                        actionIntent.putExtras(timeBundle1);
                        actionIntent.setClass(getContext(), DurationActivity.class);
                        // The result comes back as request code 1, which onActivityResult treats
                        // as a delay in seconds.
                        startActivityForResult(actionIntent, 1);
                        break;
                    case R.id.iv_delete:
                        ((AutoSceneConditionAdapter) adapter1).getData().remove(position);
                        // Removing the item and then calling notifyItemRemoved at the same
                        // position keeps the list animation in step with the data.
                        adapter1.notifyItemRemoved(position);
                        break;
                    case R.id.tv_rule:
                        // openType 1 edits the scene-wide ruleCondition. openType 2 edits
                        // insideRelation of the group at this row's position.
                        showConditionDialog(1, position);
                        break;
                    case R.id.tv_select:
                        showConditionDialog(2, position);
                        break;
                    case R.id.iv_add_equipment:
                    case R.id.fl_add_equipment:
                        // -1 marks an add. With enabled set to true, the bean returned through
                        // onNewIntent is treated as a trigger.
                        selectedPosition = -1;
                        AppConstants.enabled = true;
                        Intent addEquipment = new Intent(ConditionsAndTasksActivity.this, SelectEquipmentTypeActivity.class);
                        Bundle deviceTypeBundle = new Bundle();
                        deviceTypeBundle.putSerializable("serial_key", (Serializable) spaceChildren);
                        addEquipment.putExtras(deviceTypeBundle);
                        startActivity(addEquipment);
                        break;
                    case R.id.fl_add_rule:
                        // add rule
                        AppConstants.enabled = false;
                        currentConfig = (AutoSceneConditionAdapter.SubjectRuleAdapter) adapter1;
                        selectedPosition = -1;
                        Intent addRuleIntent = new Intent(ConditionsAndTasksActivity.this, AddRuleActivity.class);
                        Bundle addRuleBundle = new Bundle();
                        addRuleBundle.putSerializable("serial_key", (Serializable) spaceChildren);
                        addRuleIntent.putExtras(addRuleBundle);
                        startActivity(addRuleIntent);
                        break;
                    case R.id.cl:
                        selectedPosition = position;
                        // Trigger rows open as a task edit. Any other adapter is cast to
                        // SubjectRuleAdapter and treated as a condition rule.
                        AppConstants.enabled = adapter1 instanceof AutoSceneTriggerAdapter;
                        Intent intent = new Intent();
                        Bundle serialDataBundle = new Bundle();
                        serialDataBundle.putSerializable("serial_key", (Serializable) spaceChildren);
                        SceneEquipmentTypeModel model = new SceneEquipmentTypeModel();
                        if (AppConstants.enabled) {
                            // task
                            AutoSceneTriggerAdapter triggerAdapter = (AutoSceneTriggerAdapter) adapter1;
                            AutoSceneRequestModel.SmartRuleTriggerBean subjectRulesBean = triggerAdapter.getData().get(position);
                            model.setCode(subjectRulesBean.getThingModelCode());
                            serialDataBundle.putSerializable("object_key", model);
                            serialDataBundle.putSerializable("serial_key_1", (Serializable) triggerAdapter.getData().get(position));
                            intent.setClass(getContext(), SelectEquipmentActivity.class);
                        } else {
                            //  config itemView  click
                            currentConfig = (AutoSceneConditionAdapter.SubjectRuleAdapter) adapter1;
                            AutoSceneRequestModel.ConfigsBean.SubjectRuleBean bean1 = currentConfig.getData().get(position);
                            // A rule with a timing string opens TimingActivity with only that
                            // string. Any other rule opens SelectEquipmentActivity with its
                            // thing-model code and the bean itself.
                            if (!StringUtils.isEmpty(bean1.getTiming())) {
                                //  跳转到 定时
                                serialDataBundle.putString("string_key", bean1.getTiming());
                                intent.setClass(getContext(), TimingActivity.class);
                            } else {
                                model.setCode(bean1.getThingModelCode());
                                serialDataBundle.putSerializable("object_key", model);
                                serialDataBundle.putSerializable("serial_key_1", bean1);

                                intent.setClass(getContext(), SelectEquipmentActivity.class);
                            }
                        }
                        intent.putExtras(serialDataBundle);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. An OK result must carry a TimeModel under "object_key".
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        TimeModel timeModel = (TimeModel) data.getExtras().getSerializable("object_key");

        switch (requestCode) {
            case 1:
                // Zero clears the delay completely. For example, 0 seconds sets hasActionDelay to
                // false and actionDelay to null, while 30 seconds sets true and 30.
                if (timeModel.getSeconds() == 0) {
                    adapter.getSceneRequest().setHasActionDelay(false);
                    adapter.getSceneRequest().setActionDelay(null);
                } else {
                    adapter.getSceneRequest().setHasActionDelay(true);
                    adapter.getSceneRequest().setActionDelay(timeModel.getSeconds());
                }

                adapter.notifyDataSetChanged();
                break;
            case 2:
                // Duration is stored in minutes, not seconds. A value of 0 clears both the flag
                // and the value.
                if (timeModel.getMinutes() == 0) {
                    adapter.getSceneRequest().setHasDuration(false);
                    adapter.getSceneRequest().setDuration(null);
                } else {
                    adapter.getSceneRequest().setHasDuration(true);
                    adapter.getSceneRequest().setDuration(timeModel.getMinutes());
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_add:
                // check config
                if (!hasConfigs()) {
                    ToastUtils.show(getContext(), "请添加执行条件");
                    return;
                }
                // check config is not empty
                if (hasEmptyConfigGroup()) {
                    ToastUtils.show(getContext(), "条件组不能为空");
                    return;
                }
                // at least one task is required
                if (adapter.getSceneRequest().getSmartRuleTrigger().size() == 0) {
                    ToastUtils.show(getContext(), "请添加任务控制");
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("serial_key", sceneRequest);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent() below would still return the original launch intent,
        // which does not carry the returned bean.
        setIntent(intent);
        // This flag was set before the child screen was launched, and it decides whether
        // "object_key" holds a trigger or a rule.
        if (AppConstants.enabled) {
            // update SmartRuleTriggerBean
            AutoSceneRequestModel.SmartRuleTriggerBean updateTrigger = (AutoSceneRequestModel.SmartRuleTriggerBean) getIntent().getExtras().getSerializable("object_key");
            adapter.updateTrigger(selectedPosition, updateTrigger);
        } else {
            //update rule
            AutoSceneRequestModel.ConfigsBean.SubjectRuleBean updateRuleBean = (AutoSceneRequestModel.ConfigsBean.SubjectRuleBean) getIntent().getExtras().getSerializable("object_key");
            adapter.updateSubjectRule(currentConfig, selectedPosition, updateRuleBean);
        }


    }

    /**
     * check   config group  is  empty
     */
    public final boolean hasEmptyConfigGroup() {
        // Returns true as soon as any group has zero rules. An empty configs list returns false,
        // and hasConfigs covers that case.
        for (AutoSceneRequestModel.ConfigsBean bean : sceneRequest.getConfigs()) {
            if (bean.getSubjectRule().size() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * check  configs  is size > 0
     */
    public final boolean hasConfigs() {
        // Only the group count is checked here. Empty groups are rejected separately by
        // hasEmptyConfigGroup.
        if (sceneRequest.getConfigs().size() > 0) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Builds a new dialog on each call and replaces the dialog field. Submit applies the current
     * selectedCondition; cancel only dismisses the dialog.
     */
    public final void showConditionDialog(final int openType, final int position) {
        CommonDialog.Builder builder = new CommonDialog.Builder(getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_bottom_list)
                .setScreenWidthAspect(this, 1.0f)
                .setScreenHeightAspect(this, 0.0f)
                .setGravity(Gravity.BOTTOM)
                .setTag("DialogTest")
                .setDimAmount(0.6f)
                .setCancelable(true)
                .setAnimationRes(R.style.common_bottom_dialog_style)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                })
                .setOnBindViewListener(new ConditionDialogListener(ConditionsAndTasksActivity.this))
                .addOnClickListener(R.id.cancel_tv, R.id.submit_tv, R.id.tv_1, R.id.tv_2)
                .setOnViewClickListener(new ItemChildClickListener() {
                    @Override
                    public void onChildClick(DialogViewHolder holder, View view, CommonDialog dialog) {
                        switch (view.getId()) {
                            case R.id.cancel_tv:
                                dialog.dismiss();
                                break;
                            case R.id.submit_tv:
                                if (openType == 1) {
                                    // The string maps to the rule logic here. "满足任意条件" gives "OR",
                                    // and any other value, including the default, gives "AND".
                                    adapter.getSceneRequest().setRuleCondition(StringUtils.equals(selectedCondition, "满足任意条件") ? "OR" : "AND");
                                } else {
                                    // The clicked row position is used directly as an index into
                                    // getConfigs().
                                    adapter.getSceneRequest().getConfigs().get(position).setInsideRelation(StringUtils.equals(selectedCondition, "满足任意条件") ? "OR" : "AND");
                                }
                                // Refreshes every row so that the new relation text is shown.
                                adapter.notifyDataSetChanged();
                                dialog.dismiss();
                                break;
                        }
                    }
                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Returning false leaves key handling to the dialog. Because it is
                        // cancelable, the back key dismisses it.
                        return false;
                    }
                });
        dialog = builder.create();
        dialog.show();
    }
}

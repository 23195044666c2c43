/*
 * Collects a value for one chosen device attribute and passes it on as a scene condition.
 * beforeSetContentView reads the subject list, the selected attribute and a rule object from the
 * intent, and AppConstants.enabled decides which rule class is read. When Next is tapped with
 * non-empty input, the value is stored on the attribute and copied into that rule object along
 * with the attribute's code, name, model code, data type and unit. The rule is then sent to
 * ConditionsAndTasksActivity under "object_key".
 */
package com.eltalix.tellarix.activity.smart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.model.scene.AutoSceneRequestModel;
import com.eltalix.tellarix.model.scene.SceneEquipmentModel;
import com.eltalix.tellarix.model.smart.SceneEquipmentTypeModel;

import app.prefs.AppConstants;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.util.StringUtils;
import lib.base.core.util.ToastUtils;

@ContentView(R.layout.activity_input_equipment_attr)
public class InputEquipmentAttrActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.et_value)
    public EditText et_value;
    @BindView(R.id.tv_next)
    public TextView tv_next;

    public List<SceneEquipmentModel.SubjectsBean> subjects = new ArrayList<>();
    /**
     * Attribute picked on the previous screen; its item state is overwritten with the typed value
     * on Next.
     */
    public SceneEquipmentTypeModel.ItemsBean selectedItem;
    public AutoSceneRequestModel.ConfigsBean.SubjectRuleBean subjectRule;
    public AutoSceneRequestModel.SmartRuleTriggerBean smartRuleTrigger;

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        subjects = (List<SceneEquipmentModel.SubjectsBean>) getIntent().getExtras().getSerializable("serial_key_1");
        selectedItem = (SceneEquipmentTypeModel.ItemsBean) getIntent().getExtras().getSerializable("serial_key");
        // Only one of smartRuleTrigger and subjectRule is set, chosen by this flag; onClick tests
        // the same flag, so the branch it takes uses the object read here.
        if (AppConstants.enabled) {
            smartRuleTrigger = (AutoSceneRequestModel.SmartRuleTriggerBean) getIntent().getExtras().getSerializable("object_key");
        } else {
            subjectRule = (AutoSceneRequestModel.ConfigsBean.SubjectRuleBean) getIntent().getExtras().getSerializable("object_key");
        }
    }

    @Override
    public void initData() {
        super.initData();
        iv_back.setOnClickListener(this);
        tv_next.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText(selectedItem.getName());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                // Empty input shows a toast and returns without leaving the screen.
                if (StringUtils.isEmpty(et_value.getText().toString())) {
                    ToastUtils.show(getContext(), "请输入具体值");
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                intent.setClass(getContext(), ConditionsAndTasksActivity.class);
                // Written first because both branches copy the item state back out of
                // selectedItem.
                selectedItem.setItemState(et_value.getText().toString());
                if (AppConstants.enabled) {
                    smartRuleTrigger.setModelItemCode(selectedItem.getCim());
                    smartRuleTrigger.setModelItemName(selectedItem.getName());
                    smartRuleTrigger.setThingModelCode(selectedItem.getThingModelCode());
                    // In this branch the typed text is kept as a string trigger value.
                    smartRuleTrigger.setTriggerValue(selectedItem.getItemState());
                    smartRuleTrigger.setItemState(selectedItem.getItemState());
                    smartRuleTrigger.setDataType(selectedItem.getDataType());
                    smartRuleTrigger.setUnit(selectedItem.getUnit());
                    // Counts the subjects received under "serial_key_1", not anything typed on
                    // this screen.
                    smartRuleTrigger.setSubjectNum(subjects.size());
                    bundle.putSerializable("object_key", smartRuleTrigger);
                } else {
                    subjectRule.setModelItemCode(selectedItem.getCim());
                    subjectRule.setModelItemName(selectedItem.getName());
                    subjectRule.setThingModelCode(selectedItem.getThingModelCode());
                    // In this branch the text becomes a numeric threshold, with 0 passed to
                    // parseOrDefault as the fallback.
                    subjectRule.setThreshold(StringUtils.parseOrDefault(selectedItem.getItemState(), 0));
                    subjectRule.setItemState(selectedItem.getItemState());
                    subjectRule.setDataType(selectedItem.getDataType());
                    subjectRule.setUnit(selectedItem.getUnit());
                    subjectRule.setSubjectNum(subjects.size());
                    bundle.putSerializable("object_key", subjectRule);
                }
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }
}

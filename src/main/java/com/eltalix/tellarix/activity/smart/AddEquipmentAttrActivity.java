/*
 * Builds the list of device attributes the user can pick when setting up a rule, using the
 * subjects, equipment type and condition string passed in the launching intent. It then forwards
 * the chosen attribute to the next screen. beforeSetContentView fills attrItems, creates the
 * adapter and seeds one of two rule objects: subjectRule when AppConstants.enabled is false,
 * smartRuleTrigger when it is true. initView attaches that adapter and routes item taps by data
 * type. A tap either opens a state picker, whose choice reaches ConditionsAndTasksActivity through
 * openConditionsActivity, or hands the item, subjects and the same rule object to
 * InputEquipmentAttrActivity or EquipmentAttrActivity.
 */
package com.eltalix.tellarix.activity.smart;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.model.scene.AutoSceneRequestModel;
import com.eltalix.tellarix.model.scene.SceneEquipmentModel;
import com.eltalix.tellarix.model.smart.SceneEquipmentTypeModel;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemClickListener;
import app.dialog.timepicker.OnIndexChangedListener;
import app.dialog.timepicker.PickerDialogs;
import app.prefs.AppConstants;
import app.ui.adapter.EquipmentAttrAdapter;

import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.frame.kit.util.JsonUtils;
import lib.base.core.util.StringUtils;

@ContentView(R.layout.activity_add_equipment_attr)
public class AddEquipmentAttrActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_add)
    public TextView tv_add;
    @BindView(R.id.rv_equipment_attribute)
    public RecyclerView rv_equipment_attribute;

    public SceneEquipmentTypeModel equipmentType;
    /**
     * Backing list of the adapter; click positions index straight into it, so its order is the
     * order shown on screen.
     */
    public List<SceneEquipmentTypeModel.ItemsBean> attrItems = new ArrayList<>();
    public List<SceneEquipmentModel.SubjectsBean> subjects = new ArrayList<>();
    /**
     * The cim of every subject, in subject order, handed to whichever rule object is active.
     */
    public List<String> subjectCims = new ArrayList<>();
    public EquipmentAttrAdapter adapter;

    //主体类目条件one,主体多个
    public AutoSceneRequestModel.ConfigsBean.SubjectRuleBean subjectRule = new AutoSceneRequestModel.ConfigsBean.SubjectRuleBean();
    public String ruleCondition;
    /**
     * Counterpart of subjectRule, filled and passed on only when AppConstants.enabled is true.
     */
    public AutoSceneRequestModel.SmartRuleTriggerBean smartRuleTrigger=new AutoSceneRequestModel.SmartRuleTriggerBean();

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        // Reads the "serial_key", "object_key" and "string_key" extras, which must be put there by
        // the screen that starts this one.
        subjects = (List<SceneEquipmentModel.SubjectsBean>) getIntent().getExtras().getSerializable("serial_key");
        equipmentType = (SceneEquipmentTypeModel) getIntent().getExtras().getSerializable("object_key");
        ruleCondition = getIntent().getExtras().getString("string_key");

        // Without subjects it returns before the adapter or either rule object is set up.
        if (subjects == null)
            return;

        // With several subjects the attributes come from the equipment type, and only the first
        // subject supplies their state data.
        if (subjects.size() > 1) {
            if (equipmentType.getItems() != null)
                for (SceneEquipmentTypeModel.ItemsBean itemBean : equipmentType.getItems()) {
                    // Read-only attributes are dropped only when AppConstants.enabled is true.
                    if (AppConstants.enabled && StringUtils.isEqual(itemBean.getModeType(), "READ"))//只读属性
                        continue;
                    if (subjects.get(0).getItems() != null) {
                        for (SceneEquipmentModel.SubjectsBean.ItemsBean subjectItemBean : subjects.get(0).getItems()) {
                            // A type cim containing "STswitch" matches any subject item whose code
                            // contains it, so several segment codes map to one attribute. Every
                            // other cim needs an exact match. The loop does not stop at a match,
                            // so the last matching subject item sets the states.
                            if (StringUtils.contains(itemBean.getCim(), "STswitch")) {//switch的分段情况特殊处理。当成一个在使用  otherswitch是另一个不起所以只要是switch就行
                                if (StringUtils.contains(subjectItemBean.getItemCode(), itemBean.getCim())) {
                                    // The subject's itemState string is parsed as a JSON list of
                                    // StateBean. It is kept both parsed, for the picker, and raw.
                                    itemBean.setItems(JsonUtils.fromJson(subjectItemBean.getItemState(), new TypeToken<List<SceneEquipmentTypeModel.ItemsBean.StateBean>>() {
                                    }.getType()));
                                    itemBean.setItemState(subjectItemBean.getItemState());
                                }
                            } else if (StringUtils.isEqual(subjectItemBean.getItemCode(), itemBean.getCim())) {
                                itemBean.setItems(JsonUtils.fromJson(subjectItemBean.getItemState(), new TypeToken<List<SceneEquipmentTypeModel.ItemsBean.StateBean>>() {
                                }.getType()));
                                itemBean.setItemState(subjectItemBean.getItemState());
                            }
                        }
                    }

                    // Added even if no subject item matched, keeping whatever items and state the
                    // equipment type already carried.
                    attrItems.add(itemBean);
                }
        } else {
            // With one subject, each of its items is copied field by field into a new ItemsBean.
            // The thing model code is taken from the subject itself.
            if (subjects.get(0).getItems() != null)
                for (SceneEquipmentModel.SubjectsBean.ItemsBean subjectItemBean : subjects.get(0).getItems()) {
                    if (AppConstants.enabled && StringUtils.isEqual(subjectItemBean.getModeType(), "READ"))
                        continue;
                    SceneEquipmentTypeModel.ItemsBean itemsBean = new SceneEquipmentTypeModel.ItemsBean();
                    itemsBean.setCim(subjectItemBean.getItemCode());
                    itemsBean.setName(subjectItemBean.getItemName());
                    itemsBean.setUnit(subjectItemBean.getUnit());
                    itemsBean.setValue(subjectItemBean.getValue());
                    itemsBean.setModeType(subjectItemBean.getModeType());
                    itemsBean.setDataType(subjectItemBean.getDataType());
                    itemsBean.setItemState(subjectItemBean.getItemState());
                    itemsBean.setThingModelCode(subjects.get(0).getModelCode());
                    // Parsed states decide the tap route later: a STATE item with a list opens the
                    // picker, and one without opens the input screen.
                    itemsBean.setItems(JsonUtils.fromJson(subjectItemBean.getItemState(), new TypeToken<List<SceneEquipmentTypeModel.ItemsBean.StateBean>>() {
                    }.getType()));
                    attrItems.add(itemsBean);
                }
        }

        // The adapter receives attrItems itself, so both refer to one list.
        adapter = new EquipmentAttrAdapter(getContext(),  attrItems);
        for (SceneEquipmentModel.SubjectsBean sb : subjects) {
            subjectCims.add(sb.getCim());
        }
        // The display name is the subject's own name for a single subject and the equipment type's
        // name for several.
        if(!AppConstants.enabled){
            subjectRule.setRuleCondition(ruleCondition);
            subjectRule.setSubjectCim(subjectCims);
            subjectRule.setThingModelName(subjects.size() == 1 ? subjects.get(0).getName() : equipmentType.getName());
            subjectRule.setCategoryCode(subjects.get(0).getCategoryCode());
        }else{
            // Only the cim list and name are seeded here; the item fields are added in
            // openConditionsActivity.
            smartRuleTrigger.setSubjectCimList(subjectCims);
            smartRuleTrigger.setThingModelName(subjects.size() == 1 ? subjects.get(0).getName() : equipmentType.getName());
        }

    }

    @Override
    public void initData() {
        super.initData();

        iv_back.setOnClickListener(this);
        tv_add.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();

        // Orientation 1 gives a vertical divider between rows, drawn in the white_20_percent
        // colour.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), 1);
        itemDecoration.setDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.white_20_percent)));
        rv_equipment_attribute.addItemDecoration(itemDecoration);
        rv_equipment_attribute.setAdapter(adapter);

        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, BaseViewHolder holder, View view, int position) {
                // Only taps on the ll_next child of a row are acted on.
                if (view.getId() == R.id.ll_next) {
                    switch (attrItems.get(position).getDataType()) {
                        case "STATE":
                            // STATE items with a parsed state list pick a state in place. Those
                            // without one go to InputEquipmentAttrActivity.
                            if (attrItems.get(position).getItems() != null)
                                selectState(attrItems.get(position));
                            else { //goto inputEquipmentAttr
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("serial_key", attrItems.get(position));
                                // The subjects list is cast to Serializable to go into the bundle.
                                bundle.putSerializable("serial_key_1", (Serializable) subjects);
                                if(AppConstants.enabled){
                                    bundle.putSerializable("object_key",smartRuleTrigger);
                                }else{
                                    bundle.putSerializable("object_key", subjectRule);
                                }
                                intent.putExtras(bundle);
                                intent.setClass(getContext(), InputEquipmentAttrActivity.class);
                                startActivity(intent);
                            }
                            break;
                        // Any data type other than STATE opens EquipmentAttrActivity. The rule
                        // object is passed as seeded in beforeSetContentView, without the item
                        // fields.
                        default: //goto equipmentAttr
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("serial_key", attrItems.get(position));
                            bundle.putSerializable("serial_key_1", (Serializable) subjects);
                            if(AppConstants.enabled){
                                bundle.putSerializable("object_key",smartRuleTrigger);
                            }else{
                                bundle.putSerializable("object_key", subjectRule);
                            }
                            intent.putExtras(bundle);
                            intent.setClass(getContext(), EquipmentAttrActivity.class);
                            startActivity(intent);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled here, closing the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }

    /**
     * The picker shows each state's code. Index i from the picker maps back to the same position
     * in item.getItems(), so both lists stay in the same order.
     */
    public final void selectState(final SceneEquipmentTypeModel.ItemsBean item) {//有状态的实时
        List<String> states = new ArrayList<>();
        for (SceneEquipmentTypeModel.ItemsBean.StateBean stateBean : item.getItems()) {
            states.add(stateBean.getCode());
        }

        PickerDialogs.showProjectPicker(this, states, null,
                new OnIndexChangedListener() {
                    @Override
                    public void onIndexChanged(int i) {
                        // The state's value is stored as a string through concatenation. The state
                        // code becomes itemState, and the next screen opens at once.
                        item.setValue("" + item.getItems().get(i).getValue());
                        item.setItemState(item.getItems().get(i).getCode());
                        openConditionsActivity(item);


                    }
                });
    }



    /**
     * Copies the chosen item into the active rule object and starts ConditionsAndTasksActivity
     * with the item, subjects and rule object.
     */
    public final void openConditionsActivity(SceneEquipmentTypeModel.ItemsBean item) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.setClass(getContext(), ConditionsAndTasksActivity.class);
        bundle.putSerializable("serial_key", item);
        bundle.putSerializable("serial_key_1", (Serializable) subjects);
        // The condition string is forwarded only when it is non-empty.
        if (StringUtils.isNotEmpty(ruleCondition)) {
            bundle.putString("string_key", ruleCondition);
        }
        if(!AppConstants.enabled){
            subjectRule.setModelItemCode(item.getCim());
            subjectRule.setModelItemName(item.getName());
            // subjectNum records how many devices were selected, for example 3 when three subjects
            // came in.
            subjectRule.setSubjectNum(subjects.size());
            subjectRule.setThingModelCode(item.getThingModelCode());
            // subjectRule gets a numeric threshold parsed from the string value, with 0 as the
            // second argument. smartRuleTrigger below keeps the raw string as triggerValue.
            subjectRule.setThreshold(StringUtils.parseNumber(item.getValue(),0));
            subjectRule.setItemState(item.getItemState());
            subjectRule.setDataType(item.getDataType());
            subjectRule.setUnit(item.getUnit());
            bundle.putSerializable("object_key", subjectRule);
        }else{
            smartRuleTrigger.setModelItemCode(item.getCim());
            smartRuleTrigger.setModelItemName(item.getName());
            smartRuleTrigger.setTriggerValue(item.getValue());
            smartRuleTrigger.setItemState(item.getItemState());
            smartRuleTrigger.setDataType(item.getDataType());
            smartRuleTrigger.setThingModelCode(item.getThingModelCode());
            smartRuleTrigger.setSubjectNum(subjects.size());
            smartRuleTrigger.setUnit(item.getUnit());
            bundle.putSerializable("object_key", smartRuleTrigger);
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }
}

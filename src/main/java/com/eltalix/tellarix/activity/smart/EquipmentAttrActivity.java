/*
 * Lets the user set a whole-number value from 0 to 100 for a selected equipment attribute, and in
 * one mode a comparison operator too. It then passes the result on to ConditionsAndTasksActivity.
 * The flag AppConstants.enabled chooses which rule object is read from the extras and later filled
 * in: a smart rule trigger when set, a subject rule otherwise. Only one of the two is loaded, so
 * the flag must read the same at start and on submit. The text box and the seek bar mirror each
 * other through their listeners, while the radio buttons only record an operator code.
 */
package com.eltalix.tellarix.activity.smart;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.model.UnitValueModel;
import com.eltalix.tellarix.model.scene.AutoSceneRequestModel;
import com.eltalix.tellarix.model.scene.SceneEquipmentModel;
import com.eltalix.tellarix.model.smart.SceneEquipmentTypeModel;
import com.eltalix.tellarix.widget.DrawableCenterRadioButton;

import app.prefs.AppConstants;
import app.prefs.SpPreferences;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import lib.base.core.annotation.ContentView;
import lib.base.core.util.StringUtils;
import lib.base.core.util.ToastUtils;

/**
 * 设备属性值及比较运算符配置界面
 */
@ContentView(R.layout.activity_equipment_attr)
public class EquipmentAttrActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    public ImageView iv_back;

    @BindView(R.id.tv_title)
    public TextView tv_title;

    @BindView(R.id.et_value)
    public EditText et_value;

    @BindView(R.id.tv_unit)
    public TextView tv_unit;

    @BindView(R.id.seekBar)
    public SeekBar seekBar;

    @BindView(R.id.radioGroup)
    public RadioGroup radioGroup;

    @BindView(R.id.rb_1)
    public DrawableCenterRadioButton rb_1;

    @BindView(R.id.rb_2)
    public DrawableCenterRadioButton rb_2;

    @BindView(R.id.rb_3)
    public DrawableCenterRadioButton rb_3;

    @BindView(R.id.rb_4)
    public DrawableCenterRadioButton rb_4;

    @BindView(R.id.rb_5)
    public DrawableCenterRadioButton rb_5;

    @BindView(R.id.tv_next)
    public TextView tv_next;
    /**
     * Replaced by the extra under "serial_key_1"; its size becomes the rule's subject count.
     */
    public List<SceneEquipmentModel.SubjectsBean> subjects = new ArrayList<>();

    /**
     * Attribute being configured: it supplies title, unit, codes and data type, and it receives
     * the entered value as its item state.
     */
    public SceneEquipmentTypeModel.ItemsBean selectedItem;
    /**
     * Loaded only when the flag is set; otherwise it stays null.
     */
    public AutoSceneRequestModel.SmartRuleTriggerBean smartRuleTrigger;
    /**
     * Loaded only when the flag is clear; otherwise it stays null.
     */
    public AutoSceneRequestModel.ConfigsBean.SubjectRuleBean subjectRule;
    /**
     * Stays "EQ" unless a radio button is tapped. The buttons are hidden in trigger mode, so
     * triggers always carry "EQ".
     */
    public String judgeOperator = "EQ"; //运算符
    /**
     * Display name of the attribute's unit; it stays null if no dictionary entry matches.
     */
    public String unitName;

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();

        if(AppConstants.enabled){
            smartRuleTrigger=(AutoSceneRequestModel.SmartRuleTriggerBean) getIntent().getExtras().getSerializable("object_key");
        }else{
            subjectRule=(AutoSceneRequestModel.ConfigsBean.SubjectRuleBean) getIntent().getExtras().getSerializable("object_key");
        }

        // Unchecked cast: the extra must hold a serializable list of subjects.
        subjects = (List<SceneEquipmentModel.SubjectsBean>) getIntent().getExtras().getSerializable("serial_key_1");
        selectedItem = (SceneEquipmentTypeModel.ItemsBean) getIntent().getExtras().getSerializable("serial_key");
    }

    @Override
    public void initData() {
        super.initData();

        iv_back.setOnClickListener(this);
        rb_1.setOnClickListener(this);
        rb_2.setOnClickListener(this);
        rb_3.setOnClickListener(this);
        rb_4.setOnClickListener(this);
        rb_5.setOnClickListener(this);
        tv_next.setOnClickListener(this);

        et_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The pattern accepts only whole numbers from 0 to 100 without leading zeros. So
                // "150", "05" or "-3" become "100", while "" is left for the submit check. Setting
                // the text re-enters this watcher with "100", which matches, so it stops there.
                if (!Pattern.compile("^(100|[1-9]\\d|\\d)$").matcher(editable.toString()).find() && !"".equals(editable.toString())) {
                    et_value.setText("100");//不在 0-100 范围内时置为 100
                }
                // Keeps the cursor after the last character, including after the rewrite above.
                et_value.setSelection(et_value.getText().toString().trim().length());
                // The seek bar follows the typed value, with text that does not parse falling back
                // to the default of 0. Its change listener writes the value back, and the exchange
                // ends once setting the same progress raises no further change.
                seekBar.setProgress(StringUtils.parseInt(String.valueOf(editable),0),true);
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for user drags and for programmatic updates alike, so the text box always
                // shows the bar's value.
                et_value.setText(progress + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // The title comes from the attribute passed in, so selectedItem must be present in the
        // extras.
        tv_title.setText(selectedItem.getName());
        // Operator buttons are offered only for subject rules.
        if(!AppConstants.enabled){
            radioGroup.setVisibility(View.VISIBLE);
        }else{
            radioGroup.setVisibility(View.GONE);
        }

        // Expects the cached unit dictionary JSON in preferences. The scan keeps the last entry
        // whose code equals the attribute's unit and whose name is not "-".
        UnitValueModel unitValueModel = new Gson().fromJson(SpPreferences.getInstance().getString("unit_value", ""), UnitValueModel.class);
        List<UnitValueModel.DictionaryListBean> dictionaryList = unitValueModel.getDictionaryList();
        for (UnitValueModel.DictionaryListBean bean : dictionaryList) {
            if (StringUtils.isEqual(selectedItem.getUnit(), bean.getDictionaryCode()) && !StringUtils.isEqual("-", bean.getDictionaryName())) {
                unitName = bean.getDictionaryName();
            }
        }

        // A null name leaves the unit label blank.
        tv_unit.setText(unitName);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rb_1:
                // rb_1 to rb_5 map to LE, LT, EQ, GT and GE in order; only the last tap counts.
                judgeOperator = "LE";
                break;
            case R.id.rb_2:
                judgeOperator = "LT";
                break;
            case R.id.rb_3:
                judgeOperator = "EQ";
                break;
            case R.id.rb_4:
                judgeOperator = "GT";
                break;
            case R.id.rb_5:
                judgeOperator = "GE";
                break;
            case R.id.tv_next:
                // An empty value stops here with a prompt; the watcher has already turned any
                // other text into a value from 0 to 100.
                if (StringUtils.isEmpty(et_value.getText().toString())) {
                    ToastUtils.show(getContext(), "请输入具体值");
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                intent.setClass(getContext(), ConditionsAndTasksActivity.class);
                // The value is stored on the item first, because both branches below read it back
                // through getItemState.
                selectedItem.setItemState(et_value.getText().toString());
                bundle.putSerializable("serial_key", selectedItem);
                bundle.putString("string_key", judgeOperator);
                bundle.putSerializable("serial_key_1", (Serializable) subjects);
                if(AppConstants.enabled){
                    smartRuleTrigger.setModelItemCode(selectedItem.getCim());
                    smartRuleTrigger.setModelItemName(selectedItem.getName());
                    // Triggers keep the value as text, while subject rules below store it as an
                    // int threshold parsed with a default of 0.
                    smartRuleTrigger.setTriggerValue(selectedItem.getItemState());
                    smartRuleTrigger.setDataType(selectedItem.getDataType());
                    smartRuleTrigger.setThingModelCode(selectedItem.getThingModelCode());
                    smartRuleTrigger.setItemState(selectedItem.getItemState());

                    smartRuleTrigger.setJudgeEnum(judgeOperator);
                    smartRuleTrigger.setSubjectNum(subjects.size());
                    smartRuleTrigger.setUnit(selectedItem.getUnit());
                    bundle.putSerializable("object_key", smartRuleTrigger);
                }else {
                    subjectRule.setModelItemCode(selectedItem.getCim());
                    subjectRule.setModelItemName(selectedItem.getName());
                    subjectRule.setThingModelCode(selectedItem.getThingModelCode());
                    subjectRule.setThreshold(StringUtils.parseInt(selectedItem.getItemState(),0));
                    subjectRule.setDataType(selectedItem.getDataType());
                    subjectRule.setItemState(selectedItem.getItemState());
                    subjectRule.setJudgeEnum(judgeOperator);
                    subjectRule.setSubjectNum(subjects.size());
                    subjectRule.setUnit(selectedItem.getUnit());
                    bundle.putSerializable("object_key", subjectRule);
                }
                intent.putExtras(bundle);
                // This screen is not finished, and the edited objects travel on only inside the
                // new intent's bundle.
                startActivity(intent);
                break;
        }
    }
}

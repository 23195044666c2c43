/*
 * Lets the user pick a start and an end time of day for a scene's active period. Any incoming
 * values are taken from the serial_key extra and shown. The times must be distinct, with the start
 * before the end. On success, a new TimesBean is returned under object_key with RESULT_OK.
 */
package com.eltalix.tellarix.activity.smart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.model.scene.AutoSceneRequestModel;

import app.dialog.timepicker.StringCallback;
import app.dialog.timepicker.PickerDialogs;

import java.text.SimpleDateFormat;

import lib.base.core.annotation.ContentView;
import lib.base.core.util.StringUtils;
import app.dialog.timepicker.DateUtil;
import lib.base.core.util.ToastUtils;

@ContentView(R.layout.activity_effective_duration)
public class EffectiveDurationActivity extends BaseActivity implements View.OnClickListener{


  @BindView(R.id.iv_back)
  public ImageView iv_back;

  @BindView(R.id.tv_add)
  public TextView tv_add;

  @BindView(R.id.tv_start_time)
  public TextView tv_start_time;

  @BindView(R.id.tv_end_time)
  public TextView tv_end_time;

  @BindView(R.id.tv_tomorrow)
  public TextView tv_tomorrow;

  @BindView(R.id.linear_start_time)
  public LinearLayout linear_start_time;

  @BindView(R.id.linear_end_time)
  public LinearLayout linear_end_time;

  /**
   * Each holds an "HH:mm" string, either from the incoming bean or from the picker. It stays null
   * when neither supplies a value, which blocks saving.
   */
  public String startTime;
  public String endTime;

  public AutoSceneRequestModel.TimesBean timesBean;

  @Override
  public void beforeSetContentView() {
    super.beforeSetContentView();
    // The serial_key value may be absent, leaving timesBean null, which initView tolerates. The
    // extras bundle itself must exist.
    timesBean = (AutoSceneRequestModel.TimesBean) getIntent().getExtras().getSerializable("serial_key");
  }

  @Override
  public void initData() {
    super.initData();

    iv_back.setOnClickListener(this);
    tv_add.setOnClickListener(this);
    linear_start_time.setOnClickListener(this);
    linear_end_time.setOnClickListener(this);
  }

  @Override
  public void initView() {
    super.initView();

    // The labels change only for non-empty values, but the fields are copied either way, so an
    // empty string still counts as not chosen.
    if (timesBean != null){
      if (!StringUtils.isEmpty(timesBean.getStartDate())){
        tv_start_time.setText(timesBean.getStartDate());
      }

      if (!StringUtils.isEmpty(timesBean.getEndDate())){
        tv_end_time.setText(timesBean.getEndDate());
      }

      startTime = timesBean.getStartDate();
      endTime = timesBean.getEndDate();
    }
  }

  @Override
  public void onClick(View view) {

    switch (view.getId()) {
      case R.id.iv_back:

        finish();

        break;

      case R.id.linear_start_time:

        getContext();
        PickerDialogs.createFixedTimeDialog(EffectiveDurationActivity.this,
            getSupportFragmentManager(), new StringCallback() {
              @Override
              public void onResult(String s, String s1) {
                // The callback's second argument is the picked time. It is trimmed for validation
                // and storage but shown untrimmed.
                startTime = s1.trim();
                tv_start_time.setText(s1);
              }
            },false).show();

        break;

      case R.id.linear_end_time:

        getContext();
        PickerDialogs.createFixedTimeDialog(EffectiveDurationActivity.this,
            getSupportFragmentManager(), new StringCallback() {
              @Override
              public void onResult(String s, String s1) {
                endTime = s1.trim();
                tv_end_time.setText(s1);
              }
            },false).show();

        break;

      case R.id.tv_add:

        if (StringUtils.isEmpty(startTime)){

          ToastUtils.show(getContext(),"请选择开始时间");

          return;
        }

        if (StringUtils.isEmpty(endTime)){

          ToastUtils.show(getContext(),"请选择结束时间");

          return;
        }

        // Both times are parsed as "HH:mm" on the same basis, so a period cannot cross midnight.
        // For example, 18:00 to 08:00 is refused here.
        if (DateUtil.parseToMillis(startTime, new SimpleDateFormat("HH:mm")) >
            DateUtil.parseToMillis(endTime, new SimpleDateFormat("HH:mm"))) {

          ToastUtils.show(getContext(), "开始时间不能大于结束时间");

          return;
        }

        // Equal times are refused as well, so the end must be strictly later: 08:00 to 18:00
        // passes both checks.
        if (DateUtil.parseToMillis(startTime, new SimpleDateFormat("HH:mm")) ==
            DateUtil.parseToMillis(endTime, new SimpleDateFormat("HH:mm"))){

          ToastUtils.show(getContext(),"开始时间和结束时间不能相同");

          return;
        }

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // A fresh bean with only the two dates set is returned, not the incoming one. This local
        // variable shadows the field.
        AutoSceneRequestModel.TimesBean timesBean = new AutoSceneRequestModel.TimesBean();
        timesBean.setStartDate(startTime);
        timesBean.setEndDate(endTime);
        bundle.putSerializable("object_key",timesBean);
        intent.putExtras(bundle);

        setResult(RESULT_OK,intent);

        finish();

        break;
        default:break;
    }
  }
}

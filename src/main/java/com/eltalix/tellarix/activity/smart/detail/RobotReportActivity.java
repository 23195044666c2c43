/*
 * Shows one robot cruise record: its start and end time, a status label from describeType, and the
 * fault text unless the record type is 0. The record arrives as a serializable extra under
 * "object_key" and is read in beforeSetContentView; initListener then fills the views. The next
 * button opens CaptureRecordActivity with the record's code under "string_key".
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.model.robot.AutoCruisePageModel;

import lib.base.core.annotation.ContentView;

@ContentView(R.layout.activity_robot_report)
public class RobotReportActivity extends BaseActivity
    implements View.OnClickListener {

  @BindView(R.id.back_iv)
  public ImageView back_iv;
  @BindView(R.id.next_tv)
  public TextView next_tv;

  @BindView(R.id.start_time_tv)
  public TextView start_time_tv;
  @BindView(R.id.end_time_tv)
  public TextView end_time_tv;
  @BindView(R.id.state_tv)
  public TextView state_tv;
  @BindView(R.id.reason_tv)
  public TextView reason_tv;

  /**
   * This is null when the launching intent has no "object_key" extra; in that case the text views
   * keep their layout defaults.
   */
  public AutoCruisePageModel.ResultBean result;


  @Override
  public void initListener() {
    super.initListener();
    if (result != null) {
      start_time_tv.setText(result.getStartTime());
      end_time_tv.setText(result.getEndTime());
      state_tv.setText(describeType(result.getType()));
      // Type 0 hides the reason view entirely, and any other type shows the fault text there.
      if (result.getType() == 0) {
        reason_tv.setVisibility(View.GONE);
      } else {
        reason_tv.setText(result.getFault());
      }
    }
  }

  @Override
  public void beforeSetContentView() {
    super.beforeSetContentView();
    // getExtras() is dereferenced, so the launching intent must carry an extras bundle.
    result = (AutoCruisePageModel.ResultBean) getIntent().getExtras().getSerializable("object_key");
  }

  @Override
  public void initData() {
    super.initData();
    back_iv.setOnClickListener(this);
    next_tv.setOnClickListener(this);
  }

  @Override
  public void initView() {
    super.initView();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.back_iv:
        finish();
        break;

      case R.id.next_tv:
        getContext();
        Intent intent = new Intent(this, CaptureRecordActivity.class);
        Bundle bundle = new Bundle();
        // result is dereferenced here, so the screen must have been opened with a record.
        bundle.putString("string_key", result.getRecordCode());
        intent.putExtras(bundle);
        startActivity(intent);
        break;

      default:
    }
  }

  /**
   * Maps the record type to a status label: 0, 1 and 2 get their own text, and any other value
   * returns an empty string. For example, type 5 leaves state_tv blank.
   */
  public final String describeType(int type) {
    String str = "";
    switch (type) {
      case 0:
        str = "已结束";
        break;
      case 1:
        str = "未结束";
        break;
      case 2:
        str = "未执行";
        break;
      default:
    }

    return str;
  }
}

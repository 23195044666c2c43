/*
 * Lets the user choose the weekdays on which a robot task repeats, then returns the choice to the
 * calling screen. The input "repeat_index" is a comma-separated list of digits 1 to 7, Monday
 * through Sunday, or "0" for none; initView marks the matching day views through toggleDay. Each
 * tap on a day flips its selected state. The back button or back key rebuilds the list from the
 * hint text of each selected view, returns it with result code 1 and finishes.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;

@ContentView(R.layout.activity_robot_time)
public class RobotTimeActivity extends BaseActivity
    implements View.OnClickListener {

  @BindView(R.id.back_iv)
  public ImageView back_iv;

  @BindView(R.id.monday_tv)
  public TextView monday_tv;
  @BindView(R.id.tuesday_tv)
  public TextView tuesday_tv;
  @BindView(R.id.wednesday_tv)
  public TextView wednesday_tv;
  @BindView(R.id.thursday_tv)
  public TextView thursday_tv;
  @BindView(R.id.friday_tv)
  public TextView friday_tv;
  @BindView(R.id.saturday_tv)
  public TextView saturday_tv;
  @BindView(R.id.sunday_tv)
  public TextView sunday_tv;

  /**
   * Filled alongside repeatIndex in saveAndFinish with the display text and hint of each selected
   * day.
   */
  public List<String> selectedTexts = new ArrayList<>();
  public List<String> selectedHints = new ArrayList<>();
  /**
   * Holds the comma-separated day list: first as received from the intent, then as rebuilt in
   * saveAndFinish.
   */
  public String repeatIndex = "0";

  /**
   * The Monday-to-Sunday order of this list sets the order of the returned value, whatever order
   * the input used.
   */
  public List<TextView> dayViews = new ArrayList<>();


  @Override
  public void initListener() {
    super.initListener();
  }

  @Override
  public void beforeSetContentView() {
    super.beforeSetContentView();
    // Falls back to "0" when the key is absent, but getExtras() itself must not be null.
    repeatIndex = getIntent().getExtras().getString("repeat_index", "0");
  }

  @Override
  public void initData() {
    super.initData();
    back_iv.setOnClickListener(this);

    monday_tv.setOnClickListener(this);
    tuesday_tv.setOnClickListener(this);
    wednesday_tv.setOnClickListener(this);
    thursday_tv.setOnClickListener(this);
    friday_tv.setOnClickListener(this);
    saturday_tv.setOnClickListener(this);
    sunday_tv.setOnClickListener(this);
  }

  @Override
  public void initView() {
    super.initView();
    dayViews.add(monday_tv);
    dayViews.add(tuesday_tv);
    dayViews.add(wednesday_tv);
    dayViews.add(thursday_tv);
    dayViews.add(friday_tv);
    dayViews.add(saturday_tv);
    dayViews.add(sunday_tv);

    // "0" means no day is preselected.
    if ("0".equals(repeatIndex)) {
      return;
    }

    // Tokens other than "1" to "7" are ignored, and each listed token flips its day once. For
    // example, "2,2" selects Tuesday and then deselects it again.
    String[] indexes = repeatIndex.split(",");
    for (String index : indexes) {
      switch (index) {
        case "1":
          toggleDay(monday_tv);
          break;
        case "2":
          toggleDay(tuesday_tv);
          break;
        case "3":
          toggleDay(wednesday_tv);
          break;
        case "4":
          toggleDay(thursday_tv);
          break;
        case "5":
          toggleDay(friday_tv);
          break;
        case "6":
          toggleDay(saturday_tv);
          break;
        case "7":
          toggleDay(sunday_tv);
          break;
        default:

      }
    }
  }

  /**
   * The view's selected flag is the only state. A selected day shows the check icon on the right
   * with 60 px of padding. setBounds is needed because setCompoundDrawables, unlike the
   * intrinsic-bounds variant, draws the drawable at its current bounds.
   */
  public final void toggleDay(TextView tv) {
    if (!tv.isSelected()) {
      tv.setSelected(true);
      Drawable drawable = getResources().getDrawable(R.mipmap.icon_succeed);
      drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
      tv.setCompoundDrawablePadding(60);
      tv.setCompoundDrawables(null, null, drawable, null);
    } else {
      tv.setSelected(false);
      tv.setCompoundDrawables(null, null, null, null);
    }
  }

  public final void saveAndFinish() {
    // The list is rebuilt from scratch from the views' selected state, using each view's hint as
    // that day's code.
    repeatIndex = "";
    for (TextView tv : dayViews) {
      if (tv.isSelected()) {
        repeatIndex += tv.getHint().toString() + ",";
        selectedTexts.add(tv.getText().toString());
        selectedHints.add(tv.getHint().toString());
      }
    }
    // This drops the trailing separator, for example "1,3," becomes "1,3". With no day selected
    // the result is an empty string, not "0".
    if (repeatIndex.endsWith(",")) {
      repeatIndex = repeatIndex.substring(0, repeatIndex.length() - 1);
    }
    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    bundle.putString("repeat_index", repeatIndex);
    intent.putExtras(bundle);
    // The caller receives result code 1, which is different from Activity.RESULT_OK (-1).
    RobotTimeActivity.this.setResult(1, intent);
    finish();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.back_iv:
        saveAndFinish();
        break;

      case R.id.monday_tv:
        toggleDay(monday_tv);
        break;

      case R.id.tuesday_tv:
        toggleDay(tuesday_tv);
        break;

      case R.id.wednesday_tv:
        toggleDay(wednesday_tv);
        break;

      case R.id.thursday_tv:
        toggleDay(thursday_tv);
        break;

      case R.id.friday_tv:
        toggleDay(friday_tv);
        break;

      case R.id.saturday_tv:
        toggleDay(saturday_tv);
        break;

      case R.id.sunday_tv:
        toggleDay(sunday_tv);
        break;

      default:
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The hardware back key saves and finishes the same way as the back icon.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      saveAndFinish();
    }
    return false;
  }
}

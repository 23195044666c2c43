/*
 * Connects the air conditioner scene activity's view fields to the views inside an inflated
 * layout, and later clears them. The constructor looks up every view by its resource id under the
 * given root and stores it in the matching public field of the target activity. Butter Knife's
 * Utils.findRequiredViewAsType throws when a view is absent or has another type, and the quoted
 * field name appears in that error. unbind may run once per binding: it drops the activity
 * reference and then nulls every field it set.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.CircularTemperatureSensorProgressView;
import com.eltalix.tellarix.widget.DrawableCenterRadioButton;

/**
 * One instance serves one activity; the constructor does all binding at once, so every field is
 * usable as soon as it returns.
 */
public class SmartSceneAirConditionerSetDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the binding as already released.
   */
  public SmartSceneAirConditionerSetDetailActivity target;

  /**
   * The source view must already contain every listed id; a missing or mistyped view stops binding
   * with an exception at the first failing lookup.
   */
  public SmartSceneAirConditionerSetDetailActivity_ViewBinding(SmartSceneAirConditionerSetDetailActivity target, View source) {
    this.target = target;

    // The layout id circleProgress differs from the field name circleArcProgress; the description
    // string names the field so an error points at the Java side.
    target.circleArcProgress = Utils.findRequiredViewAsType(source, R.id.circleProgress, "field 'circleArcProgress'", CircularTemperatureSensorProgressView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
    target.locationTxt = Utils.findRequiredViewAsType(source, R.id.locationTxt, "field 'locationTxt'", TextViewDrawable.class);
    target.temperatureValueTxt = Utils.findRequiredViewAsType(source, R.id.temperatureValueTxt, "field 'temperatureValueTxt'", TextView.class);
    target.subtractImg = Utils.findRequiredViewAsType(source, R.id.subtractImg, "field 'subtractImg'", ImageView.class);
    target.plushImg = Utils.findRequiredViewAsType(source, R.id.plushImg, "field 'plushImg'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.fixContainLayout = Utils.findRequiredViewAsType(source, R.id.fixContainLayout, "field 'fixContainLayout'", RelativeLayout.class);
    target.heatingRadio = Utils.findRequiredViewAsType(source, R.id.heatingRadio, "field 'heatingRadio'", DrawableCenterRadioButton.class);
    target.refrigerationRadio = Utils.findRequiredViewAsType(source, R.id.refrigerationRadio, "field 'refrigerationRadio'", DrawableCenterRadioButton.class);
    target.arefactionRadio = Utils.findRequiredViewAsType(source, R.id.arefactionRadio, "field 'arefactionRadio'", DrawableCenterRadioButton.class);
    target.blowingInRadio = Utils.findRequiredViewAsType(source, R.id.blowingInRadio, "field 'blowingInRadio'", DrawableCenterRadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.powerBtn = Utils.findRequiredViewAsType(source, R.id.powerBtn, "field 'powerBtn'", ImageView.class);
    target.powerOnLayout = Utils.findRequiredViewAsType(source, R.id.powerOnLayout, "field 'powerOnLayout'", RelativeLayout.class);
    target.powerOffLayout = Utils.findRequiredViewAsType(source, R.id.powerOffLayout, "field 'powerOffLayout'", RelativeLayout.class);
    target.roomTempValueTxt = Utils.findRequiredViewAsType(source, R.id.roomTempValueTxt, "field 'roomTempValueTxt'", TextView.class);
    target.connectBtn = Utils.findRequiredViewAsType(source, R.id.connectBtn, "field 'connectBtn'", Button.class);
    target.offLayout = Utils.findRequiredViewAsType(source, R.id.offLayout, "field 'offLayout'", ConstraintLayout.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.saveBtn, "field 'saveBtn'", Button.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local first so the fields can still be cleared after
    // this.target is set to null.
    SmartSceneAirConditionerSetDetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing fields means any later unbind call fails fast.
    this.target = null;

    // Each field is nulled so the activity no longer holds views from the released layout.
    target.circleArcProgress = null;
    target.nameTxt = null;
    target.backImg = null;
    target.locationTxt = null;
    target.temperatureValueTxt = null;
    target.subtractImg = null;
    target.plushImg = null;
    target.seekBar = null;
    target.fixContainLayout = null;
    target.heatingRadio = null;
    target.refrigerationRadio = null;
    target.arefactionRadio = null;
    target.blowingInRadio = null;
    target.radioGroup = null;
    target.powerBtn = null;
    target.powerOnLayout = null;
    target.powerOffLayout = null;
    target.roomTempValueTxt = null;
    target.connectBtn = null;
    target.offLayout = null;
    target.saveBtn = null;
  }
}

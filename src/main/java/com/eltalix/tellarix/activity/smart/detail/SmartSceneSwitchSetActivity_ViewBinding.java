/*
 * Binds the four view fields of the switch scene activity from an inflated layout and clears them
 * on unbind. Lookups use Butter Knife's required-view helper, which throws if an id is missing or
 * the view type does not match; unbind works once and throws on a repeat.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.AutoVzSwitch;

public class SmartSceneSwitchSetActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  public SmartSceneSwitchSetActivity target;

  public SmartSceneSwitchSetActivity_ViewBinding(SmartSceneSwitchSetActivity target, View source) {
    this.target = target;

    target.autoVzSwitch = Utils.findRequiredViewAsType(source, R.id.autoVzSwitch, "field 'autoVzSwitch'", AutoVzSwitch.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
    target.titleNameTxt = Utils.findRequiredViewAsType(source, R.id.titleNameTxt, "field 'titleNameTxt'", TextView.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.saveBtn, "field 'saveBtn'", Button.class);
  }

  @Override
  public void unbind() {
    SmartSceneSwitchSetActivity target = this.target;
    // A repeated unbind throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoVzSwitch = null;
    target.backImg = null;
    target.titleNameTxt = null;
    target.saveBtn = null;
  }
}

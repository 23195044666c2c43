/*
 * Wires AddRuleActivity's back button and its three option rows to views looked up by id under a
 * given root, and unbind clears them again.
 */
package com.eltalix.tellarix.activity.smart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;

import butterknife.internal.Utils;

public class AddRuleActivity_ViewBinding implements Unbinder {
  public AddRuleActivity target;

  public AddRuleActivity_ViewBinding(AddRuleActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not the expected type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.ll_equipment_change = Utils.findRequiredViewAsType(source, R.id.ll_equipment_change, "field 'll_equipment_change'", LinearLayout.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    target.ll_weather = Utils.findRequiredViewAsType(source, R.id.ll_weather, "field 'll_weather'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddRuleActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.ll_equipment_change = null;
    target.ll_time = null;
    target.ll_weather = null;
  }
}

/*
 * Binds the three views SmartConditionSocketStepThreeFragment uses, namely the blinking image, the
 * submit button and the confirmation checkbox, by id from source into the fragment's public
 * fields. Each lookup throws if the id is missing or the view has a different type, and unbind
 * nulls all three.
 */
package com.eltalix.tellarix.fragment.tuya;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;

public class SmartConditionSocketStepThreeFragment_ViewBinding implements Unbinder {
  public SmartConditionSocketStepThreeFragment target;

  public SmartConditionSocketStepThreeFragment_ViewBinding(
      SmartConditionSocketStepThreeFragment target, View source) {
    this.target = target;

    target.showImg = Utils.findRequiredViewAsType(source, R.id.showImg, "field 'showImg'", ImageView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", Button.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SmartConditionSocketStepThreeFragment target = this.target;
    // Because the first unbind clears target, any later call throws here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showImg = null;
    target.submitBtn = null;
    target.checkBox = null;
  }
}

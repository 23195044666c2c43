/*
 * Binds the step-three fragment's hint image, submit button and checkbox by resource ID, casting
 * each to its field type, and nulls all three in unbind. The constructor throws if any of the
 * three IDs is missing or belongs to a different view type.
 */
package com.eltalix.tellarix.fragment.tuya;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;

public class SmartWifiGateWayStepThreeFragment_ViewBinding implements Unbinder {
  public SmartWifiGateWayStepThreeFragment target;

  public SmartWifiGateWayStepThreeFragment_ViewBinding(SmartWifiGateWayStepThreeFragment target,
      View source) {
    this.target = target;

    target.showImg = Utils.findRequiredViewAsType(source, R.id.showImg, "field 'showImg'", ImageView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", Button.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SmartWifiGateWayStepThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a second unbind call throw.
    this.target = null;

    // After these assignments, showImg, submitBtn and checkBox read as null in the fragment.
    target.showImg = null;
    target.submitBtn = null;
    target.checkBox = null;
  }
}

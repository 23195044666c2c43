/*
 * Looks up the step-two fragment's submit button by ID when constructed, failing if the layout
 * lacks it, and clears that field in unbind.
 */
package com.eltalix.tellarix.fragment.tuya;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;

public class SmartWifiGateWayStepTwoFragment_ViewBinding implements Unbinder {
  public SmartWifiGateWayStepTwoFragment target;

  public SmartWifiGateWayStepTwoFragment_ViewBinding(SmartWifiGateWayStepTwoFragment target,
      View source) {
    this.target = target;

    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", Button.class);
  }

  @Override
  public void unbind() {
    SmartWifiGateWayStepTwoFragment target = this.target;
    // Because target was nulled by the first unbind, any later call lands here and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submitBtn = null;
  }
}

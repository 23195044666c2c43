/*
 * Looks up the step-one fragment's submit button by ID when constructed, failing if the layout
 * lacks it, and clears that field in unbind.
 */
package com.eltalix.tellarix.fragment.tuya;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;

public class SmartWifiGateWayStepOneFragment_ViewBinding implements Unbinder {
  public SmartWifiGateWayStepOneFragment target;

  public SmartWifiGateWayStepOneFragment_ViewBinding(SmartWifiGateWayStepOneFragment target,
      View source) {
    this.target = target;

    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", Button.class);
  }

  @Override
  public void unbind() {
    SmartWifiGateWayStepOneFragment target = this.target;
    // Clearing target before the field makes a repeated unbind detectable: the next call sees null
    // and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submitBtn = null;
  }
}

/*
 * Binds the single submit button of the search-success fragment by resource ID in the constructor
 * and nulls it again in unbind. unbind may run only once, because it clears target and throws when
 * target is already null.
 */
package com.eltalix.tellarix.fragment.tuya;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;

public class SmartWifiGateSearchEquipmentSuccessFragment_ViewBinding implements Unbinder {
  public SmartWifiGateSearchEquipmentSuccessFragment target;

  public SmartWifiGateSearchEquipmentSuccessFragment_ViewBinding(
      SmartWifiGateSearchEquipmentSuccessFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks submitBtn or if that view is not a Button.
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", Button.class);
  }

  @Override
  public void unbind() {
    SmartWifiGateSearchEquipmentSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submitBtn = null;
  }
}

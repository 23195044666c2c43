/*
 * Binds submitBtn and operatorTxt of SmartWifiGateSearchEquipmentFailFragment to views in its
 * layout, and nulls them when unbind is called. Both lookups throw if a view is absent or of the
 * wrong type.
 */
package com.eltalix.tellarix.fragment.tuya;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;

import butterknife.internal.Utils;

public class SmartWifiGateSearchEquipmentFailFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  public SmartWifiGateSearchEquipmentFailFragment target;

  public SmartWifiGateSearchEquipmentFailFragment_ViewBinding(
      SmartWifiGateSearchEquipmentFailFragment target, View source) {
    this.target = target;

    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'",
        Button.class);
    target.operatorTxt = Utils.findRequiredViewAsType(source, R.id.operatorTxt, "field 'operatorTxt'",
        TextView.class);
  }

  @Override
  public void unbind() {
    SmartWifiGateSearchEquipmentFailFragment target = this.target;
    // Throws on a second unbind, so the fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submitBtn = null;
    target.operatorTxt = null;
  }
}

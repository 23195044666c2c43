/*
 * Binds the six status views of AirSupplyDataFragment by id from the inflated source view, and
 * clears them again on unbind.
 */
package com.eltalix.tellarix.fragment.airsupply;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;

import butterknife.internal.Utils;

public class AirSupplyDataFragment_ViewBinding implements Unbinder {
  public AirSupplyDataFragment target;

  public AirSupplyDataFragment_ViewBinding(AirSupplyDataFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // field name appears in that error.
    target.bg_iv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'bg_iv'", ImageView.class);
    target.airFan_iv = Utils.findRequiredViewAsType(source, R.id.airFan_iv, "field 'airFan_iv'", ImageView.class);
    target.airFanWarning_iv = Utils.findRequiredViewAsType(source, R.id.airFanWarning_iv, "field 'airFanWarning_iv'", ImageView.class);
    target.switch_tv = Utils.findRequiredViewAsType(source, R.id.switch_tv, "field 'switch_tv'", TextView.class);
    target.handle_tv = Utils.findRequiredViewAsType(source, R.id.handle_tv, "field 'handle_tv'", TextView.class);
    target.ppm_data_tv = Utils.findRequiredViewAsType(source, R.id.ppm_data_tv, "field 'ppm_data_tv'", TextView.class);
  }

  /**
   * Clears target first, so a second unbind call hits the check and throws instead of clearing
   * again.
   */
  @Override
  public void unbind() {
    AirSupplyDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg_iv = null;
    target.airFan_iv = null;
    target.airFanWarning_iv = null;
    target.switch_tv = null;
    target.handle_tv = null;
    target.ppm_data_tv = null;
  }
}

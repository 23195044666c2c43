/*
 * Wires DeviceInfoShowActivity's three @BindView rows to views in the root by id. Each one must
 * exist and match its declared type. unbind nulls the rows and the target, and a second call
 * throws.
 */
package com.eltalix.tellarix.activity;

import android.view.View;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.waterView.LinearViewDrawable;

import butterknife.internal.Utils;

public class DeviceInfoShowActivity_ViewBinding implements Unbinder {
  public DeviceInfoShowActivity target;

  public DeviceInfoShowActivity_ViewBinding(DeviceInfoShowActivity target, View source) {
    this.target = target;

    target.ll_virtual_id = Utils.findRequiredViewAsType(source, R.id.ll_virtual_id, "field 'll_virtual_id'", LinearViewDrawable.class);
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearViewDrawable.class);
    target.ll_timezone = Utils.findRequiredViewAsType(source, R.id.ll_timezone, "field 'll_timezone'", LinearViewDrawable.class);
  }

  @Override
  public void unbind() {
    DeviceInfoShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the null check.
    this.target = null;

    target.ll_virtual_id = null;
    target.ll_address = null;
    target.ll_timezone = null;
  }
}

/*
 * Wires DeviceInfoSettingActivity's @BindView fields to views found by id in the given root. Each
 * lookup checks that the view exists and has the field's declared type, or it fails with the
 * quoted field name. unbind nulls those fields and the target, so it can run only once per
 * binding.
 */
package com.eltalix.tellarix.activity;

import android.view.View;

import butterknife.Unbinder;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.waterView.LinearViewDrawable;

import butterknife.internal.Utils;

public class DeviceInfoSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; while it is null, a further unbind throws.
   */
  public DeviceInfoSettingActivity target;

  public DeviceInfoSettingActivity_ViewBinding(DeviceInfoSettingActivity target, View source) {
    this.target = target;

    target.ll_device_name = Utils.findRequiredViewAsType(source, R.id.ll_device_name, "field 'll_device_name'", LinearViewDrawable.class);
    target.ll_device_info = Utils.findRequiredViewAsType(source, R.id.ll_device_info, "field 'll_device_info'", LinearViewDrawable.class);
    target.ll_device_address = Utils.findRequiredViewAsType(source, R.id.ll_device_address, "field 'll_device_address'", LinearViewDrawable.class);
    target.ll_device_qna = Utils.findRequiredViewAsType(source, R.id.ll_device_qna, "field 'll_device_qna'", LinearViewDrawable.class);
    target.rl_delete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rl_delete'", ShapeRelativeLayout.class);
  }

  @Override
  public void unbind() {
    DeviceInfoSettingActivity target = this.target;
    // A second unbind lands here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_device_name = null;
    target.ll_device_info = null;
    target.ll_device_address = null;
    target.ll_device_qna = null;
    target.rl_delete = null;
  }
}

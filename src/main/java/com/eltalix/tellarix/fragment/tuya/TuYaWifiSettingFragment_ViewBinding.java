package com.eltalix.tellarix.fragment.tuya;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;

import butterknife.internal.Utils;

/**
 * Assigns each bound view by its id in the constructor. unbind() nulls them again when the view is torn
 * down.
 */
public class TuYaWifiSettingFragment_ViewBinding implements Unbinder {
  public TuYaWifiSettingFragment target;

  public TuYaWifiSettingFragment_ViewBinding(TuYaWifiSettingFragment target, View source) {
    this.target = target;

    // a.c looks up the id in source and casts it to the class given.
    target.goStartWifiBtn = Utils.findRequiredViewAsType(source, R.id.goStartWifiBtn, "field 'goStartWifiBtn'", Button.class);
    target.goStartLocationBtn = Utils.findRequiredViewAsType(source, R.id.goStartLocationBtn, "field 'goStartLocationBtn'", Button.class);
    target.locationGoodImg = Utils.findRequiredViewAsType(source, R.id.locationGoodImg, "field 'locationGoodImg'", ImageView.class);
    target.goodWifiImg = Utils.findRequiredViewAsType(source, R.id.goodWifiImg, "field 'goodWifiImg'", ImageView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", Button.class);
  }

  @Override
  public void unbind() {
    TuYaWifiSettingFragment target = this.target;
    // Calling unbind() twice throws, because target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goStartWifiBtn = null;
    target.goStartLocationBtn = null;
    target.locationGoodImg = null;
    target.goodWifiImg = null;
    target.submitBtn = null;
  }
}

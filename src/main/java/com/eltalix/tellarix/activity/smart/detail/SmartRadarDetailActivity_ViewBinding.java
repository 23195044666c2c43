/*
 * Connects SmartRadarDetailActivity's view fields to the views of its layout: the constructor
 * looks up each id, checks the view's type and assigns the field, and unbind clears the same
 * fields one time only.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.LineTitleBar;

public class SmartRadarDetailActivity_ViewBinding implements Unbinder {
  public SmartRadarDetailActivity target;

  public SmartRadarDetailActivity_ViewBinding(SmartRadarDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type, so a layout change that breaks a field shows up at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LineTitleBar.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextViewDrawable.class);
    target.iv_radar_scan = Utils.findRequiredViewAsType(source, R.id.iv_radar_scan, "field 'iv_radar_scan'", ImageView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.statusTxt = Utils.findRequiredViewAsType(source, R.id.statusTxt, "field 'statusTxt'", ImageView.class);
  }

  @Override
  public void unbind() {
    SmartRadarDetailActivity target = this.target;
    // A second unbind throws, because the first call nulled the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_location = null;
    target.iv_radar_scan = null;
    target.tv_value = null;
    target.statusTxt = null;
  }
}

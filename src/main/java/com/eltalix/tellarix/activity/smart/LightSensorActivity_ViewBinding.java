/*
 * Connects LightSensorActivity's view fields to the views with matching ids under the given root,
 * and clears them again on unbind. The constructor looks up each view with its expected type, and
 * ButterKnife's Utils fails fast if a required view is absent or of another type.
 */
package com.eltalix.tellarix.activity.smart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.LineTitleBar;

public class LightSensorActivity_ViewBinding implements Unbinder {
  public LightSensorActivity target;

  public LightSensorActivity_ViewBinding(LightSensorActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LineTitleBar.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", TextView.class);
    target.tv_ld = Utils.findRequiredViewAsType(source, R.id.tv_ld, "field 'tv_ld'", TextView.class);
    target.tv_lux = Utils.findRequiredViewAsType(source, R.id.tv_lux, "field 'tv_lux'", TextView.class);
    target.tv_battery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'tv_battery'", TextView.class);
    target.iv_location = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'iv_location'", ImageView.class);
    // The divider is bound as a plain View, so no type is checked.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    // unbind works once. It clears this.target first, so a second call throws instead of nulling
    // fields again.
    LightSensorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_location = null;
    target.tv_describe = null;
    target.tv_ld = null;
    target.tv_lux = null;
    target.tv_battery = null;
    target.iv_location = null;
    target.divider = null;
  }
}

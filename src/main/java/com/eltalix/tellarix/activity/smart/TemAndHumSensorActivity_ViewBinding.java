/*
 * Looks up the eleven views that TemAndHumSensorActivity declares with @BindView in the inflated
 * layout and assigns them to its public fields, keeping the activity in target. unbind() then
 * nulls those same fields.
 */
package com.eltalix.tellarix.activity.smart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.CircularTemperatureSensorProgressView;
import com.eltalix.tellarix.widget.LineTitleBar;

import butterknife.internal.Utils;

public class TemAndHumSensorActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind(); null afterwards marks the binding as cleared.
   */
  public TemAndHumSensorActivity target;

  /**
   * Each required lookup throws if its id is absent or, for typed lookups, holds another view
   * type, so the layout must contain all eleven ids.
   */
  @UiThread
  public TemAndHumSensorActivity_ViewBinding(TemAndHumSensorActivity target, View source) {
    this.target = target;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LineTitleBar.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_tem = Utils.findRequiredViewAsType(source, R.id.tv_tem, "field 'tv_tem'", TextView.class);
    target.ctmp = Utils.findRequiredViewAsType(source, R.id.ctmp, "field 'ctmp'", TextView.class);
    target.chum = Utils.findRequiredViewAsType(source, R.id.chum, "field 'chum'", TextView.class);
    target.tv_hum = Utils.findRequiredViewAsType(source, R.id.tv_hum, "field 'tv_hum'", TextView.class);
    target.temperatureValueTxt = Utils.findRequiredViewAsType(source, R.id.temperatureValueTxt, "field 'temperatureValueTxt'", TextView.class);
    target.circleProgress = Utils.findRequiredViewAsType(source, R.id.circleProgress, "field 'circleProgress'", CircularTemperatureSensorProgressView.class);
    target.tv_battery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'tv_battery'", TextView.class);
    target.iv_location = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'iv_location'", ImageView.class);
    // divider is a plain View field, so it uses the untyped lookup with no type check.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TemAndHumSensorActivity target = this.target;
    // unbind() may run only once. Because target is cleared before the fields, a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound, so after this the activity holds none
    // of the views.
    target.toolbar = null;
    target.tv_location = null;
    target.tv_tem = null;
    target.ctmp = null;
    target.chum = null;
    target.tv_hum = null;
    target.temperatureValueTxt = null;
    target.circleProgress = null;
    target.tv_battery = null;
    target.iv_location = null;
    target.divider = null;
  }
}

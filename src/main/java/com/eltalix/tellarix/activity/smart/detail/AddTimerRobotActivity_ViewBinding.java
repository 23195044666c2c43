/*
 * Connects the activity's view fields to the views of an inflated layout and clears them again.
 * The constructor finds each id in source, checks the view's class and stores it in the matching
 * public field of target. Utils.findRequiredViewAsType throws if a view is missing or of another
 * class, naming the field from the quoted text. unbind sets every field to null and then drops the
 * stored target, so a second call throws IllegalStateException.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;

public class AddTimerRobotActivity_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind; null afterwards marks the binding as cleared.
   */
  public AddTimerRobotActivity target;

  public AddTimerRobotActivity_ViewBinding(AddTimerRobotActivity target, View source) {
    this.target = target;

    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.add_tv = Utils.findRequiredViewAsType(source, R.id.add_tv, "field 'add_tv'", TextView.class);
    target.time_linear = Utils.findRequiredViewAsType(source, R.id.time_linear, "field 'time_linear'", LinearLayout.class);
    target.start_time_linear = Utils.findRequiredViewAsType(source, R.id.start_time_linear, "field 'start_time_linear'", LinearLayout.class);
    target.end_time_linear = Utils.findRequiredViewAsType(source, R.id.end_time_linear, "field 'end_time_linear'", LinearLayout.class);
    target.interval_time_linear = Utils.findRequiredViewAsType(source, R.id.interval_time_linear, "field 'interval_time_linear'", LinearLayout.class);
    target.timer_type_tv = Utils.findRequiredViewAsType(source, R.id.timer_type_tv, "field 'timer_type_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.start_time_tv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'start_time_tv'", TextView.class);
    target.end_time_tv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'end_time_tv'", TextView.class);
    target.interval_time_tv = Utils.findRequiredViewAsType(source, R.id.interval_time_tv, "field 'interval_time_tv'", TextView.class);
    target.repeat_tv = Utils.findRequiredViewAsType(source, R.id.repeat_tv, "field 'repeat_tv'", TextView.class);
    target.label_tv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'label_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    AddTimerRobotActivity target = this.target;
    // Stops a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views so they are no longer held through these
    // fields.
    target.back_iv = null;
    target.title_tv = null;
    target.add_tv = null;
    target.time_linear = null;
    target.start_time_linear = null;
    target.end_time_linear = null;
    target.interval_time_linear = null;
    target.timer_type_tv = null;
    target.time_tv = null;
    target.start_time_tv = null;
    target.end_time_tv = null;
    target.interval_time_tv = null;
    target.repeat_tv = null;
    target.label_tv = null;
  }
}

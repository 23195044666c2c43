/*
 * Finds the six views of the robot report screen by id and stores them in the activity's fields,
 * then clears them in unbind. ButterKnife's findRequiredViewAsType throws when an id is missing or
 * has the wrong view type.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;

import butterknife.internal.Utils;

public class RobotReportActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null marks the bindings as cleared.
   */
  public RobotReportActivity target;

  public RobotReportActivity_ViewBinding(RobotReportActivity target, View source) {
    this.target = target;

    // Each field name matches its layout id, and the quoted name is used only in the lookup's
    // error message.
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.next_tv = Utils.findRequiredViewAsType(source, R.id.next_tv, "field 'next_tv'", TextView.class);
    target.start_time_tv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'start_time_tv'", TextView.class);
    target.end_time_tv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'end_time_tv'", TextView.class);
    target.state_tv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'state_tv'", TextView.class);
    target.reason_tv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'reason_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    RobotReportActivity target = this.target;
    // A second unbind throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, all six view fields in the activity are null.
    target.back_iv = null;
    target.next_tv = null;
    target.start_time_tv = null;
    target.end_time_tv = null;
    target.state_tv = null;
    target.reason_tv = null;
  }
}

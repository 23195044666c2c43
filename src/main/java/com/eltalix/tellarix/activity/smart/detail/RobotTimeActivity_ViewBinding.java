/*
 * Finds the back icon and the seven weekday views of the repeat-day screen by id and stores them
 * in the activity's fields, then clears them in unbind. ButterKnife's findRequiredViewAsType
 * throws when an id is missing or has the wrong view type.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;

import butterknife.internal.Utils;

public class RobotTimeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings were already cleared.
   */
  public RobotTimeActivity target;

  public RobotTimeActivity_ViewBinding(RobotTimeActivity target, View source) {
    this.target = target;

    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    // The seven day views bound here are the ones the activity later collects, Monday to Sunday,
    // into dayViews.
    target.monday_tv = Utils.findRequiredViewAsType(source, R.id.monday_tv, "field 'monday_tv'", TextView.class);
    target.tuesday_tv = Utils.findRequiredViewAsType(source, R.id.tuesday_tv, "field 'tuesday_tv'", TextView.class);
    target.wednesday_tv = Utils.findRequiredViewAsType(source, R.id.wednesday_tv, "field 'wednesday_tv'", TextView.class);
    target.thursday_tv = Utils.findRequiredViewAsType(source, R.id.thursday_tv, "field 'thursday_tv'", TextView.class);
    target.friday_tv = Utils.findRequiredViewAsType(source, R.id.friday_tv, "field 'friday_tv'", TextView.class);
    target.saturday_tv = Utils.findRequiredViewAsType(source, R.id.saturday_tv, "field 'saturday_tv'", TextView.class);
    target.sunday_tv = Utils.findRequiredViewAsType(source, R.id.sunday_tv, "field 'sunday_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    RobotTimeActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound view field in the activity is null, including the day views.
    target.back_iv = null;
    target.monday_tv = null;
    target.tuesday_tv = null;
    target.wednesday_tv = null;
    target.thursday_tv = null;
    target.friday_tv = null;
    target.saturday_tv = null;
    target.sunday_tv = null;
  }
}

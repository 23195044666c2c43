/*
 * Binds the activity's two view fields: the constructor looks each one up by id in source and
 * assigns it to target, and unbind clears them.
 */
package com.eltalix.tellarix.activity.calendar;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;

import butterknife.internal.Utils;

public class CalendarControlActivity_ViewBinding implements Unbinder {
  public CalendarControlActivity target;

  public CalendarControlActivity_ViewBinding(CalendarControlActivity target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.ll_add = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'll_add'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CalendarControlActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.ll_add = null;
  }
}

/*
 * Binds TimerRobotActivity's four view fields to the views with matching ids in the root view and
 * nulls them again on unbind. Any missing or mistyped required view makes construction fail. A
 * second unbind throws, because the first one clears the activity reference.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;

public class TimerRobotActivity_ViewBinding implements Unbinder {
  public TimerRobotActivity activity;

  public TimerRobotActivity_ViewBinding(TimerRobotActivity activity, View view) {
    this.activity = activity;
    // The third argument only names the field in the failure message.
    activity.back_iv = Utils.findRequiredViewAsType(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    activity.add_iv = Utils.findRequiredViewAsType(view, R.id.add_iv, "field 'add_iv'", ImageView.class);
    activity.record_iv = Utils.findRequiredViewAsType(view, R.id.record_iv, "field 'record_iv'", ImageView.class);
    activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

  }


  @Override
  public void unbind() {
    TimerRobotActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.back_iv = null;
    activity.add_iv = null;
    activity.record_iv = null;
    activity.recyclerView = null;
  }
}

/*
 * Wires TimerRecordActivity's five public view fields to the views with matching ids inside the
 * given root and clears them again on unbind. The constructor fails on any required view that is
 * missing or of the wrong type. unbind may run once and throws on a second call. After unbind the
 * fields are null, which is what the delayed runnables in TimerRecordActivity check before
 * touching smartRefreshLayout.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TimerRecordActivity_ViewBinding implements Unbinder {
  public TimerRecordActivity activity;

  public TimerRecordActivity_ViewBinding(TimerRecordActivity activity, View view) {
    this.activity = activity;
    activity.back_iv = Utils.findRequiredViewAsType(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    activity.state_tv = Utils.findRequiredViewAsType(view, R.id.state_tv, "field 'state_tv'", TextView.class);
    activity.date_tv = Utils.findRequiredViewAsType(view, R.id.date_tv, "field 'date_tv'", TextView.class);
    activity.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

  }


  @Override
  public void unbind() {
    TimerRecordActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the fields are cleared, so a second unbind hits the check
    // above.
    this.activity = null;

    activity.back_iv = null;
    activity.state_tv = null;
    activity.date_tv = null;
    activity.smartRefreshLayout = null;
    activity.recyclerView = null;
  }
}

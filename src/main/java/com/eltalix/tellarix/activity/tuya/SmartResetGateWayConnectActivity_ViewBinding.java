/*
 * Connects the activity's progressbar field to the view with id progressbar inside the given root
 * view, and sets that field back to null on unbind.
 */
package com.eltalix.tellarix.activity.tuya;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;

public class SmartResetGateWayConnectActivity_ViewBinding implements Unbinder {
  public SmartResetGateWayConnectActivity target;

  public SmartResetGateWayConnectActivity_ViewBinding(SmartResetGateWayConnectActivity target,
      View source) {
    this.target = target;

    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SmartResetGateWayConnectActivity target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressbar = null;
  }
}

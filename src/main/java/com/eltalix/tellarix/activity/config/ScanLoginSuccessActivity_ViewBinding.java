/*
 * Attaches the confirm and cancel text views to a ScanLoginSuccessActivity by id, and clears them
 * on unbind. A second unbind throws IllegalStateException.
 */
package com.eltalix.tellarix.activity.config;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;

public class ScanLoginSuccessActivity_ViewBinding implements Unbinder {
  public ScanLoginSuccessActivity target;

  public ScanLoginSuccessActivity_ViewBinding(ScanLoginSuccessActivity target, View source) {
    this.target = target;

    // Throws an exception naming the field if either id is missing from source or is not a
    // TextView.
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    ScanLoginSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sure = null;
    target.tv_cancel = null;
  }
}

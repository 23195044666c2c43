/*
 * Binds the seven views named in EffectiveDurationActivity's layout to the activity's public
 * fields, and clears them again in unbind.
 */
package com.eltalix.tellarix.activity.smart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;

public class EffectiveDurationActivity_ViewBinding implements Unbinder {
  public EffectiveDurationActivity target;

  /**
   * Each view is looked up by id and cast to its expected class. ButterKnife's Utils throws,
   * quoting the field name, when a view is missing or has the wrong type.
   */
  public EffectiveDurationActivity_ViewBinding(EffectiveDurationActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_tomorrow = Utils.findRequiredViewAsType(source, R.id.tv_tomorrow, "field 'tv_tomorrow'", TextView.class);
    target.linear_start_time = Utils.findRequiredViewAsType(source, R.id.linear_start_time, "field 'linear_start_time'", LinearLayout.class);
    target.linear_end_time = Utils.findRequiredViewAsType(source, R.id.linear_end_time, "field 'linear_end_time'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EffectiveDurationActivity target = this.target;
    // Clearing the target on the first call makes any second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_add = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_tomorrow = null;
    target.linear_start_time = null;
    target.linear_end_time = null;
  }
}

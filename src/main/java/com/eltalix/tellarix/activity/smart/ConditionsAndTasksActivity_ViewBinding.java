/*
 * Links the activity's three @BindView fields to views inside the given root view. Each lookup is
 * required and typed, so a missing id or a wrong view class fails when binding. unbind() clears
 * those fields and the stored target.
 */
package com.eltalix.tellarix.activity.smart;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;

import butterknife.internal.Utils;

public class ConditionsAndTasksActivity_ViewBinding implements Unbinder {
  public ConditionsAndTasksActivity target;

  public ConditionsAndTasksActivity_ViewBinding(ConditionsAndTasksActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.btn_add = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btn_add'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ConditionsAndTasksActivity target = this.target;
    // A second call to unbind throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.btn_add = null;
    target.recyclerView = null;
  }
}

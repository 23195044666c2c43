/*
 * The constructor does every lookup at once and keeps the activity in target. unbind() then uses
 * that reference to null the same seven fields and leaves target null afterwards.
 */
package com.eltalix.tellarix.activity.smart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.LineTitleBar;

import butterknife.internal.Utils;

/**
 * Binds the seven views of SmartGatewayActivity from the inflated layout. unbind() clears them
 * again.
 */
public class SmartGatewayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind().
   */
  public SmartGatewayActivity target;

  /**
   * Each lookup throws if the id is missing or the view has another type; tv_location is fetched
   * as TextViewDrawable to match the activity's field.
   */
  @UiThread
  public SmartGatewayActivity_ViewBinding(SmartGatewayActivity target, View source) {
    this.target = target;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LineTitleBar.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextViewDrawable.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.rv_equipment = Utils.findRequiredViewAsType(source, R.id.rv_equipment, "field 'rv_equipment'", RecyclerView.class);
    target.rl_add_equipment = Utils.findRequiredViewAsType(source, R.id.rl_add_equipment, "field 'rl_add_equipment'", ConstraintLayout.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartGatewayActivity target = this.target;
    // unbind() may run only once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the bound views.
    target.toolbar = null;
    target.tv_location = null;
    target.tv_state = null;
    target.rv_equipment = null;
    target.rl_add_equipment = null;
    target.tv_add = null;
    target.iv_add = null;
  }
}

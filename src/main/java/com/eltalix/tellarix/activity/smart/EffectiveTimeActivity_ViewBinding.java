/*
 * Connects EffectiveTimeActivity's five view fields to views under a given root. The constructor
 * looks up each id and requires the view to exist with the expected type, and unbind clears the
 * same fields. unbind may run only once; a second call throws IllegalStateException because target
 * is already null.
 */
package com.eltalix.tellarix.activity.smart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;

import butterknife.internal.Utils;

public class EffectiveTimeActivity_ViewBinding implements Unbinder {
  public EffectiveTimeActivity target;

  public EffectiveTimeActivity_ViewBinding(EffectiveTimeActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tv_repeat = Utils.findRequiredViewAsType(source, R.id.tv_repeat, "field 'tv_repeat'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EffectiveTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets a repeated unbind be detected.
    this.target = null;

    target.iv_back = null;
    target.tv_add = null;
    target.ll = null;
    target.tv_repeat = null;
    target.recyclerView = null;
  }
}

/*
 * Attaches the equipment-type activity's back image, next text, frame and device-type recycler
 * view from a root view, and detaches them on unbind. Each lookup fails at bind time if the id is
 * missing or the view is of the wrong type.
 */
package com.eltalix.tellarix.activity.smart;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;

import butterknife.internal.Utils;

public class SelectEquipmentTypeActivity_ViewBinding implements Unbinder {
  public SelectEquipmentTypeActivity target;

  public SelectEquipmentTypeActivity_ViewBinding(SelectEquipmentTypeActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.recyclerView_device_type = Utils.findRequiredViewAsType(source, R.id.recyclerView_device_type, "field 'recyclerView_device_type'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectEquipmentTypeActivity target = this.target;
    // Once cleared, target stays null, so a repeated unbind throws rather than touching a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_next = null;
    target.fl = null;
    target.recyclerView_device_type = null;
  }
}

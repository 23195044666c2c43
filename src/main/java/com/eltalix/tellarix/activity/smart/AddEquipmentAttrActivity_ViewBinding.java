/*
 * Wires AddEquipmentAttrActivity's back button, add button and attribute list to views looked up
 * by id under a given root. unbind clears them again.
 */
package com.eltalix.tellarix.activity.smart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;

import butterknife.internal.Utils;

public class AddEquipmentAttrActivity_ViewBinding implements Unbinder {
  public AddEquipmentAttrActivity target;

  public AddEquipmentAttrActivity_ViewBinding(AddEquipmentAttrActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, naming the
    // field in its message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.rv_equipment_attribute = Utils.findRequiredViewAsType(source, R.id.rv_equipment_attribute, "field 'rv_equipment_attribute'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddEquipmentAttrActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_add = null;
    target.rv_equipment_attribute = null;
  }
}

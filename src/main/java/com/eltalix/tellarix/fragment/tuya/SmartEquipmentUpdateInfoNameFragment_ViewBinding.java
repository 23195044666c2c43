/*
 * Connects the three bound fields of SmartEquipmentUpdateInfoNameFragment to views in its inflated
 * layout, and clears them again on unbind. Construction must come before unbind, and unbind can
 * succeed only once.
 */
package com.eltalix.tellarix.fragment.tuya;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;

import butterknife.internal.Utils;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class SmartEquipmentUpdateInfoNameFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  public SmartEquipmentUpdateInfoNameFragment target;

  public SmartEquipmentUpdateInfoNameFragment_ViewBinding(
      SmartEquipmentUpdateInfoNameFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing from the layout or the
    // view has a different type, so every one of these ids must exist in the layout.
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'",
        Button.class);
    target.deviceNameValueTxt = Utils.findRequiredViewAsType(source, R.id.deviceNameValueTxt, "field 'deviceNameValueTxt'",
        TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'",
        FeedRootRecyclerView.class);
  }

  @Override
  public void unbind() {
    SmartEquipmentUpdateInfoNameFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is dropped first, and the local copy is then used to null each view
    // field.
    this.target = null;

    target.submitBtn = null;
    target.deviceNameValueTxt = null;
    target.recyclerView = null;
  }
}

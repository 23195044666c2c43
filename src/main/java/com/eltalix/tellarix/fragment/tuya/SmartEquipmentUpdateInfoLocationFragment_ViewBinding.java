/*
 * Connects SmartEquipmentUpdateInfoLocationFragment to its layout by looking up five views by id
 * in source: the submit button, the icon, the device name text, and the floor and room picker
 * texts. Each is stored in the fragment's public field. Every lookup throws if its id is missing
 * or the view has a different type, so the layout must keep all five ids and view types. unbind
 * nulls every field and can run only once.
 */
package com.eltalix.tellarix.fragment.tuya;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;

public class SmartEquipmentUpdateInfoLocationFragment_ViewBinding implements Unbinder {
  public SmartEquipmentUpdateInfoLocationFragment target;

  public SmartEquipmentUpdateInfoLocationFragment_ViewBinding(
      SmartEquipmentUpdateInfoLocationFragment target, View source) {
    this.target = target;

    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", Button.class);
    target.iconImg = Utils.findRequiredViewAsType(source, R.id.iconImg, "field 'iconImg'", ImageView.class);
    target.deviceNameValueTxt = Utils.findRequiredViewAsType(source, R.id.deviceNameValueTxt, "field 'deviceNameValueTxt'", TextView.class);
    target.floor_spinner = Utils.findRequiredViewAsType(source, R.id.floor_spinner, "field 'floor_spinner'", TextView.class);
    target.room_spinner = Utils.findRequiredViewAsType(source, R.id.room_spinner, "field 'room_spinner'", TextView.class);
  }

  @Override
  public void unbind() {
    SmartEquipmentUpdateInfoLocationFragment target = this.target;
    // After the first unbind, target is null, so any further call throws here rather than clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submitBtn = null;
    target.iconImg = null;
    target.deviceNameValueTxt = null;
    target.floor_spinner = null;
    target.room_spinner = null;
  }
}

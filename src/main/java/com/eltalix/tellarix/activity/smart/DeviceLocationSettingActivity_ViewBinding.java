/*
 * Connects the activity's five view fields to the views of its layout, and clears them again on
 * unbind. The constructor must run after the layout exists, because each lookup searches source
 * for its id.
 */
package com.eltalix.tellarix.activity.smart;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;

public class DeviceLocationSettingActivity_ViewBinding implements Unbinder {
  public DeviceLocationSettingActivity target;

  public DeviceLocationSettingActivity_ViewBinding(DeviceLocationSettingActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing under source or its view is of another
    // type, naming the field in the message.
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", Button.class);
    target.iconImg = Utils.findRequiredViewAsType(source, R.id.iconImg, "field 'iconImg'", ImageView.class);
    target.deviceNameValueTxt = Utils.findRequiredViewAsType(source, R.id.deviceNameValueTxt, "field 'deviceNameValueTxt'", TextView.class);
    target.floor_spinner = Utils.findRequiredViewAsType(source, R.id.floor_spinner, "field 'floor_spinner'", TextView.class);
    target.room_spinner = Utils.findRequiredViewAsType(source, R.id.room_spinner, "field 'room_spinner'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceLocationSettingActivity target = this.target;
    // A second unbind call fails instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submitBtn = null;
    target.iconImg = null;
    target.deviceNameValueTxt = null;
    target.floor_spinner = null;
    target.room_spinner = null;
  }
}

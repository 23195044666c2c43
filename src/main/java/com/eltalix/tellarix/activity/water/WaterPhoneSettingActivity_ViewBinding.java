/*
 * Assigns the phone screen's four view fields from the inflated layout and nulls them on unbind.
 */
package com.eltalix.tellarix.activity.water;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.waterView.SettingItemDrawable;

public class WaterPhoneSettingActivity_ViewBinding implements Unbinder {
    public WaterPhoneSettingActivity target;

    /**
     * Each lookup throws, naming the field, when its id is absent or has the wrong view type, so
     * the layout must provide all four ids.
     */
    public WaterPhoneSettingActivity_ViewBinding(WaterPhoneSettingActivity target, View source) {
        this.target = target;

        target.setting_phone = Utils.findRequiredViewAsType(source, R.id.setting_phone, "field 'setting_phone'", SettingItemDrawable.class);
        target.smsEdit = Utils.findRequiredViewAsType(source, R.id.smsEdit, "field 'smsEdit'", EditText.class);
        target.send_sms = Utils.findRequiredViewAsType(source, R.id.send_sms, "field 'send_sms'", TextView.class);
        target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", Button.class);
    }

    @Override
    public void unbind() {
        WaterPhoneSettingActivity target = this.target;
        // Guards against a second unbind: target is cleared on the first call, so another call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.setting_phone = null;
        target.smsEdit = null;
        target.send_sms = null;
        target.submitBtn = null;
    }
}

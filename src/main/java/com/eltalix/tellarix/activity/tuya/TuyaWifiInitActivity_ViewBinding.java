/*
 * Binds the six views in the layout to TuyaWifiInitActivity's fields by id, and clears them again
 * in unbind. findRequiredViewAsType throws if a view is missing or has another type, so every id
 * must exist in the layout with the declared widget class.
 */
package com.eltalix.tellarix.activity.tuya;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;

public class TuyaWifiInitActivity_ViewBinding implements Unbinder {
    public TuyaWifiInitActivity target;

    public TuyaWifiInitActivity_ViewBinding(TuyaWifiInitActivity target, View source) {
        this.target = target;

        target.noticeTxt = Utils.findRequiredViewAsType(source, R.id.noticeTxt, "field 'noticeTxt'", TextView.class);
        target.wifiNameTxt = Utils.findRequiredViewAsType(source, R.id.wifiNameTxt, "field 'wifiNameTxt'", TextView.class);
        target.wifiValueTxt = Utils.findRequiredViewAsType(source, R.id.wifiValueTxt, "field 'wifiValueTxt'", EditText.class);
        target.pwdControlImg = Utils.findRequiredViewAsType(source, R.id.pwdControlImg, "field 'pwdControlImg'", ImageView.class);
        target.wifiBtn = Utils.findRequiredViewAsType(source, R.id.wifiBtn, "field 'wifiBtn'", ImageView.class);
        target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", Button.class);
    }

    @Override
    public void unbind() {
        TuyaWifiInitActivity target = this.target;
        // A second unbind call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noticeTxt = null;
        target.wifiNameTxt = null;
        target.wifiValueTxt = null;
        target.pwdControlImg = null;
        target.wifiBtn = null;
        target.submitBtn = null;
    }
}

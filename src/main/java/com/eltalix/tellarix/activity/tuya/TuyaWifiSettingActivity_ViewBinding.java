/*
 * Binds the five status views and buttons of the setting layout to TuyaWifiSettingActivity's
 * fields by id, and clears them in unbind. findRequiredViewAsType throws if an id is absent or
 * holds another widget type.
 */
package com.eltalix.tellarix.activity.tuya;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;

public class TuyaWifiSettingActivity_ViewBinding implements Unbinder {
    public TuyaWifiSettingActivity target;

    public TuyaWifiSettingActivity_ViewBinding(TuyaWifiSettingActivity target, View source) {
        this.target = target;

        target.goStartWifiBtn = Utils.findRequiredViewAsType(source, R.id.goStartWifiBtn, "field 'goStartWifiBtn'", Button.class);
        target.goStartLocationBtn = Utils.findRequiredViewAsType(source, R.id.goStartLocationBtn, "field 'goStartLocationBtn'", Button.class);
        target.locationGoodImg = Utils.findRequiredViewAsType(source, R.id.locationGoodImg, "field 'locationGoodImg'", ImageView.class);
        target.goodWifiImg = Utils.findRequiredViewAsType(source, R.id.goodWifiImg, "field 'goodWifiImg'", ImageView.class);
        target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", Button.class);
    }

    @Override
    public void unbind() {
        TuyaWifiSettingActivity target = this.target;
        // Unbinding twice throws, since the first call sets target to null before clearing the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goStartWifiBtn = null;
        target.goStartLocationBtn = null;
        target.locationGoodImg = null;
        target.goodWifiImg = null;
        target.submitBtn = null;
    }
}

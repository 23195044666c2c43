/*
 * Assigns the account screen's three view fields from the inflated layout and nulls them again on
 * unbind.
 */
package com.eltalix.tellarix.activity.water;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.waterView.SettingItemDrawable;

public class WaterAccountSettingActivity_ViewBinding implements Unbinder {
    public WaterAccountSettingActivity target;

    /**
     * findRequiredViewAsType throws, naming the field, if an id is missing or its view has the
     * wrong type, so the layout must define all three ids.
     */
    public WaterAccountSettingActivity_ViewBinding(WaterAccountSettingActivity target, View source) {
        this.target = target;

        target.setting_user_name = Utils.findRequiredViewAsType(source, R.id.setting_user_name, "field 'setting_user_name'", SettingItemDrawable.class);
        target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", Button.class);
        target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
    }

    @Override
    public void unbind() {
        WaterAccountSettingActivity target = this.target;
        // Unbind works once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.setting_user_name = null;
        target.submitBtn = null;
        target.tv_error = null;
    }
}

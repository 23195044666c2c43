/*
 * Binds showImg, noticeTxt, submitBtn and checkBox of SmartResetGateWayActivity by id from the
 * given root view, each required and cast to its widget type. A view that is absent or has another
 * type makes binding fail at once. unbind releases the target and nulls all four fields; it may
 * run only once, and a second call throws IllegalStateException.
 */
package com.eltalix.tellarix.activity.tuya;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;

public class SmartResetGateWayActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null marks the bindings as cleared.
     */
    public SmartResetGateWayActivity target;

    public SmartResetGateWayActivity_ViewBinding(SmartResetGateWayActivity smartResetGateWayActivity, View view) {
        this.target = smartResetGateWayActivity;
        smartResetGateWayActivity.showImg = Utils.findRequiredViewAsType(view, R.id.showImg, "field 'showImg'", ImageView.class);
        smartResetGateWayActivity.noticeTxt = Utils.findRequiredViewAsType(view, R.id.noticeTxt, "field 'noticeTxt'", TextView.class);
        smartResetGateWayActivity.submitBtn = Utils.findRequiredViewAsType(view, R.id.submitBtn, "field 'submitBtn'", Button.class);
        smartResetGateWayActivity.checkBox = Utils.findRequiredViewAsType(view, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        SmartResetGateWayActivity smartResetGateWayActivity = this.target;
        if (smartResetGateWayActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        smartResetGateWayActivity.showImg = null;
        smartResetGateWayActivity.noticeTxt = null;
        smartResetGateWayActivity.submitBtn = null;
        smartResetGateWayActivity.checkBox = null;
    }
}

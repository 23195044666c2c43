/*
 * Binds the progress bar of SmartResetConditionSocketConnectActivity into its progressbar field
 * and releases it in unbind. The root view must contain a ProgressBar with that id, or binding
 * fails at once. unbind clears the target and the field once; a second call throws
 * IllegalStateException.
 */
package com.eltalix.tellarix.activity.tuya;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;

public class SmartResetConditionSocketConnectActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which uses null to detect a repeat call.
     */
    public SmartResetConditionSocketConnectActivity target;

    public SmartResetConditionSocketConnectActivity_ViewBinding(SmartResetConditionSocketConnectActivity smartResetConditionSocketConnectActivity, View view) {
        this.target = smartResetConditionSocketConnectActivity;
        smartResetConditionSocketConnectActivity.progressbar = Utils.findRequiredViewAsType(view, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        SmartResetConditionSocketConnectActivity smartResetConditionSocketConnectActivity = this.target;
        if (smartResetConditionSocketConnectActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        smartResetConditionSocketConnectActivity.progressbar = null;
    }
}

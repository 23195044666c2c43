/*
 * Binds the four views of SmartResetConditionSocketActivity by id into its public fields and later
 * clears them. The constructor looks up showImg, noticeTxt, submitBtn and checkBox in the given
 * root view. Each view is required and cast to its widget type, so binding fails at once if one is
 * absent or has another type. unbind may run once: it drops the target and nulls the four fields,
 * and a second call throws IllegalStateException.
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

public class SmartResetConditionSocketActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the bindings were already cleared.
     */
    public SmartResetConditionSocketActivity target;

    public SmartResetConditionSocketActivity_ViewBinding(SmartResetConditionSocketActivity smartResetConditionSocketActivity, View view) {
        this.target = smartResetConditionSocketActivity;
        smartResetConditionSocketActivity.showImg = Utils.findRequiredViewAsType(view, R.id.showImg, "field 'showImg'", ImageView.class);
        smartResetConditionSocketActivity.noticeTxt = Utils.findRequiredViewAsType(view, R.id.noticeTxt, "field 'noticeTxt'", TextView.class);
        smartResetConditionSocketActivity.submitBtn = Utils.findRequiredViewAsType(view, R.id.submitBtn, "field 'submitBtn'", Button.class);
        smartResetConditionSocketActivity.checkBox = Utils.findRequiredViewAsType(view, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        SmartResetConditionSocketActivity smartResetConditionSocketActivity = this.target;
        if (smartResetConditionSocketActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        smartResetConditionSocketActivity.showImg = null;
        smartResetConditionSocketActivity.noticeTxt = null;
        smartResetConditionSocketActivity.submitBtn = null;
        smartResetConditionSocketActivity.checkBox = null;
    }
}

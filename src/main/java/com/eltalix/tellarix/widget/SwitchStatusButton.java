package com.eltalix.tellarix.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import app.contract.Validator;

/**
 * Switch whose shown state follows the device rather than the tap: on a tap the validator set by
 * setSwitchStatus is asked first, and the switch only flips when it answers true. The list rows
 * use the validator to report the tap and answer false, then set the state from the device with
 * setChecked.
 */
public class SwitchStatusButton extends SwitchCompat {
    private Validator switchStatus;

    public SwitchStatusButton(Context context) {
        super(context);
    }

    public SwitchStatusButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchStatusButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSwitchStatus(Validator switchStatus) {
        this.switchStatus = switchStatus;
    }

    @Override
    public void toggle() {
        if (switchStatus != null && !switchStatus.isValid()) {
            return;
        }
        super.toggle();
    }
}

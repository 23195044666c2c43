/*
 * Attaches PauEquipmentDetailActivity's eight @BindView fields to views under the root view and
 * releases them again. These are the same eight ids the CollectingWellValueDetailActivity binding
 * reads, without its two extra text views. The constructor runs the lookups in order. unbind then
 * nulls the fields and marks the binding as used, so a repeat call throws.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;

/**
 * Binds the eight views of PauEquipmentDetailActivity. Every lookup is required, so a missing id
 * or a view of a different type fails at bind time. The error message names the quoted field.
 */
public class PauEquipmentDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the activity's fields; it is set to null once the binding is
     * unbound.
     */
    public PauEquipmentDetailActivity target;

    public PauEquipmentDetailActivity_ViewBinding(PauEquipmentDetailActivity target, View source) {
        this.target = target;

        // Each assignment writes straight into the activity's field, so those fields must not be
        // private for this class to compile.
        target.dataShowTxt = Utils.findRequiredViewAsType(source, R.id.dataShowTxt, "field 'dataShowTxt'", TextView.class);
        target.modeControlTxt = Utils.findRequiredViewAsType(source, R.id.modeControlTxt, "field 'modeControlTxt'", TextView.class);
        target.bacImg = Utils.findRequiredViewAsType(source, R.id.bacImg, "field 'bacImg'", ImageView.class);
        target.modeLayout = Utils.findRequiredViewAsType(source, R.id.modeLayout, "field 'modeLayout'", RelativeLayout.class);
        target.dataLayout = Utils.findRequiredViewAsType(source, R.id.dataLayout, "field 'dataLayout'", RelativeLayout.class);
        target.modeControlImg = Utils.findRequiredViewAsType(source, R.id.modeControlImg, "field 'modeControlImg'", ImageView.class);
        target.dataShowImg = Utils.findRequiredViewAsType(source, R.id.dataShowImg, "field 'dataShowImg'", ImageView.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        PauEquipmentDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After these lines the activity's view fields are null, so any code that touches them
        // after unbind would throw NullPointerException.
        target.dataShowTxt = null;
        target.modeControlTxt = null;
        target.bacImg = null;
        target.modeLayout = null;
        target.dataLayout = null;
        target.modeControlImg = null;
        target.dataShowImg = null;
        target.titleTxt = null;
    }
}

/*
 * Copies the eight views of the account form from a root view into AddAccountActivity's public
 * fields, and sets them back to null on unbind.
 */
package com.eltalix.tellarix.activity.smart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;

/**
 * Holds the activity only between construction and unbind. The field is set to null first, which
 * lets a second unbind be detected.
 */
public class AddAccountActivity_ViewBinding implements Unbinder {
    public AddAccountActivity target;

    /**
     * Each lookup uses findRequiredViewAsType, which fails at once if the id is missing from
     * source or its view is not of the given class. The quoted text names the field in that error.
     */
    public AddAccountActivity_ViewBinding(AddAccountActivity target, View source) {
        this.target = target;

        target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
        target.project_name_et = Utils.findRequiredViewAsType(source, R.id.project_name_et, "field 'project_name_et'", TextView.class);
        target.manager_layout = Utils.findRequiredViewAsType(source, R.id.manager_layout, "field 'manager_layout'", LinearLayout.class);
        target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
        target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
        target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
        target.manager_tv = Utils.findRequiredViewAsType(source, R.id.manager_tv, "field 'manager_tv'", TextView.class);
        target.submit_tv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submit_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        AddAccountActivity target = this.target;
        // A second call finds target already null and throws, so each binding can be released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting each field to null drops the activity's references to its views. Any later
        // access to them gets null.
        target.back_iv = null;
        target.project_name_et = null;
        target.manager_layout = null;
        target.name_tv = null;
        target.cancel_tv = null;
        target.phone_tv = null;
        target.manager_tv = null;
        target.submit_tv = null;
    }
}

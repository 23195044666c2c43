/*
 * Assigns the four view fields of InputEquipmentAttrActivity from the inflated layout by id and
 * type. unbind() clears them and throws if it is called a second time.
 */
package com.eltalix.tellarix.activity.smart;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;

import butterknife.internal.Utils;

public class InputEquipmentAttrActivity_ViewBinding implements Unbinder {
    public InputEquipmentAttrActivity target;

    public InputEquipmentAttrActivity_ViewBinding(InputEquipmentAttrActivity target, View source) {
        this.target = target;

        // Each lookup throws when its id is missing or holds a view of another type, so binding
        // stops at that field.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.et_value = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'et_value'", EditText.class);
        target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    }

    @Override
    public void unbind() {
        InputEquipmentAttrActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_title = null;
        target.et_value = null;
        target.tv_next = null;
    }
}

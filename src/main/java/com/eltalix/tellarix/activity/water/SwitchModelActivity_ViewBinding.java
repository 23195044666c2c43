/*
 * Looks up the two radio buttons of SwitchModelActivity by id in a given root view and assigns
 * them to its fields, then clears those fields again in unbind.
 */
package com.eltalix.tellarix.activity.water;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;

public class SwitchModelActivity_ViewBinding implements Unbinder {
    public SwitchModelActivity target;

    public SwitchModelActivity_ViewBinding(SwitchModelActivity target, View source) {
        this.target = target;

        // Both lookups throw if the layout lacks the id or the view is not a RadioButton.
        target.rb_dark = Utils.findRequiredViewAsType(source, R.id.rb_dark, "field 'rb_dark'", RadioButton.class);
        target.rb_light = Utils.findRequiredViewAsType(source, R.id.rb_light, "field 'rb_light'", RadioButton.class);
    }

    @Override
    public void unbind() {
        SwitchModelActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rb_dark = null;
        target.rb_light = null;
    }
}

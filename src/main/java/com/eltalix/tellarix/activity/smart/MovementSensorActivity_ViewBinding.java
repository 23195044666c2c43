/*
 * Binds MovementSensorActivity's views by resource id onto its public fields and clears them again
 * on unbind. The constructor must run before the fields are used; unbind may run only once.
 */
package com.eltalix.tellarix.activity.smart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.LineTitleBar;

public class MovementSensorActivity_ViewBinding implements Unbinder {
    public MovementSensorActivity target;

    public MovementSensorActivity_ViewBinding(MovementSensorActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field when the id is missing
        // from the layout or the view has a different type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LineTitleBar.class);
        target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
        target.tv_tem = Utils.findRequiredViewAsType(source, R.id.tv_tem, "field 'tv_tem'", TextView.class);
        target.tv_hum = Utils.findRequiredViewAsType(source, R.id.tv_hum, "field 'tv_hum'", TextView.class);
        target.iv_movement = Utils.findRequiredViewAsType(source, R.id.iv_movement, "field 'iv_movement'", ImageView.class);
        target.tv_battery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'tv_battery'", TextView.class);
        target.tv_record = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tv_record'", TextView.class);
        target.iv_location = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'iv_location'", ImageView.class);
        // The divider is only toggled in visibility, so it is looked up as a plain View with no
        // type cast.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    public void unbind() {
        MovementSensorActivity target = this.target;
        // target is cleared before the fields, so a second unbind finds it null and throws instead
        // of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.tv_location = null;
        target.tv_tem = null;
        target.tv_hum = null;
        target.iv_movement = null;
        target.tv_battery = null;
        target.tv_record = null;
        target.iv_location = null;
        target.divider = null;
    }
}

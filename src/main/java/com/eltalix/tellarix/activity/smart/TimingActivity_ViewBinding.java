/*
 * Fills TimingActivity's bound view fields from a layout and clears them again. The constructor
 * finds each view by id and casts it to the field's type; unbind nulls the same five fields.
 */
package com.eltalix.tellarix.activity.smart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.eltalix.tellarix.R;

public class TimingActivity_ViewBinding implements Unbinder {
    public TimingActivity target;

    public TimingActivity_ViewBinding(TimingActivity target, View source) {
        this.target = target;

        // Each lookup fails at once, naming the field, if the layout lacks that id or holds a view
        // of another type.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
        target.wheel_view_hour = Utils.findRequiredViewAsType(source, R.id.wheel_view_hour, "field 'wheel_view_hour'", WheelView.class);
        target.wheel_view_minute = Utils.findRequiredViewAsType(source, R.id.wheel_view_minute, "field 'wheel_view_minute'", WheelView.class);
        target.wheel_view_second = Utils.findRequiredViewAsType(source, R.id.wheel_view_second, "field 'wheel_view_second'", WheelView.class);
    }

    @Override
    public void unbind() {
        TimingActivity target = this.target;
        // A second unbind throws because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_add = null;
        target.wheel_view_hour = null;
        target.wheel_view_minute = null;
        target.wheel_view_second = null;
    }
}

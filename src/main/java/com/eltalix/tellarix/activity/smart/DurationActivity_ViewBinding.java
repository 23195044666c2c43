/*
 * Binds DurationActivity's view fields by looking up each required view by id in the source view
 * and assigning it into the activity's public fields, and clears them again on unbind.
 */
package com.eltalix.tellarix.activity.smart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.contrarywind.view.WheelView;
import com.eltalix.tellarix.R;

import butterknife.internal.Utils;

public class DurationActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which is how a second unbind call is detected.
     */
    public DurationActivity target;

    /**
     * findRequiredViewAsType throws if a view with the id is missing or has a different type, so
     * the layout must contain all seven views.
     */
    public DurationActivity_ViewBinding(DurationActivity target, View source) {
        this.target = target;

        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", TextView.class);
        target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
        target.wheel_view_hour = Utils.findRequiredViewAsType(source, R.id.wheel_view_hour, "field 'wheel_view_hour'", WheelView.class);
        target.wheel_view_minute = Utils.findRequiredViewAsType(source, R.id.wheel_view_minute, "field 'wheel_view_minute'", WheelView.class);
        target.wheel_view_second = Utils.findRequiredViewAsType(source, R.id.wheel_view_second, "field 'wheel_view_second'", WheelView.class);
    }

    @Override
    public void unbind() {
        DurationActivity target = this.target;
        // Calling unbind twice throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to views once bindings are released.
        target.iv_back = null;
        target.tv_title = null;
        target.tv_describe = null;
        target.tv_add = null;
        target.wheel_view_hour = null;
        target.wheel_view_minute = null;
        target.wheel_view_second = null;
    }
}

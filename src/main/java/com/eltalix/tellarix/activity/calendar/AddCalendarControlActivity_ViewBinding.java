/*
 * Finds each view that AddCalendarControlActivity needs in a given root view and assigns it to the
 * matching public field. unbind nulls those same fields again and may run only once per binding.
 */
package com.eltalix.tellarix.activity.calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;

public class AddCalendarControlActivity_ViewBinding implements Unbinder {
    public AddCalendarControlActivity target;

    /**
     * Each lookup is required: a view that is missing from the layout or has another type raises
     * an error naming the field.
     */
    public AddCalendarControlActivity_ViewBinding(AddCalendarControlActivity target, View source) {
        this.target = target;

        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
        target.ll_view_1 = Utils.findRequiredViewAsType(source, R.id.ll_view_1, "field 'll_view_1'", LinearLayout.class);
        target.ll_view_2 = Utils.findRequiredViewAsType(source, R.id.ll_view_2, "field 'll_view_2'", LinearLayout.class);
        target.ll_view_3 = Utils.findRequiredViewAsType(source, R.id.ll_view_3, "field 'll_view_3'", LinearLayout.class);
        target.ll_view_4 = Utils.findRequiredViewAsType(source, R.id.ll_view_4, "field 'll_view_4'", LinearLayout.class);
        target.tv_frequency = Utils.findRequiredViewAsType(source, R.id.tv_frequency, "field 'tv_frequency'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_action = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tv_action'", TextView.class);
    }

    /**
     * Clears the stored target first, so a second call throws IllegalStateException. It then drops
     * every view reference so the activity no longer holds the views.
     */
    @Override
    public void unbind() {
        AddCalendarControlActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_save = null;
        target.ll_view_1 = null;
        target.ll_view_2 = null;
        target.ll_view_3 = null;
        target.ll_view_4 = null;
        target.tv_frequency = null;
        target.tv_date = null;
        target.tv_time = null;
        target.tv_action = null;
    }
}

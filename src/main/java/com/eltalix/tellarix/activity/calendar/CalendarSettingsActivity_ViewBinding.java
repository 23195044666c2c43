/*
 * ButterKnife binding for CalendarSettingsActivity: the constructor fills its four view fields
 * from the inflated layout and unbind clears them again.
 */
package com.eltalix.tellarix.activity.calendar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.calendar.CalendarView;

public class CalendarSettingsActivity_ViewBinding implements Unbinder {

    public CalendarSettingsActivity target;

    /**
     * findRequiredViewAsType throws if an id is absent from source or the view is not of the given
     * class; the quoted field name is only used in that error message.
     */
    public CalendarSettingsActivity_ViewBinding(CalendarSettingsActivity target, View source) {
        this.target = target;
        target.calendar_view = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendar_view'", CalendarView.class);
        target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
        target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
        target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    }

    /**
     * A second call throws because target is already null; nulling the fields drops the activity's
     * references to the views.
     */
    @Override
    public void unbind() {
        CalendarSettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.calendar_view = null;
        target.tv_1 = null;
        target.tv_2 = null;
        target.tv_3 = null;
    }
}

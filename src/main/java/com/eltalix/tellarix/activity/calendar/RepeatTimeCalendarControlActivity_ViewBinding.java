/*
 * ButterKnife binding for RepeatTimeCalendarControlActivity: fills its back icon, list and confirm
 * views from the layout, and clears them again in unbind.
 */
package com.eltalix.tellarix.activity.calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;

public class RepeatTimeCalendarControlActivity_ViewBinding implements Unbinder {

    public RepeatTimeCalendarControlActivity target;

    /**
     * Each lookup throws if the id is missing from source or the view has a different class.
     */
    public RepeatTimeCalendarControlActivity_ViewBinding(RepeatTimeCalendarControlActivity target, View source) {
        this.target = target;
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    }

    /**
     * Throws on a second call; afterwards the activity holds no references to these views.
     */
    @Override
    public void unbind() {
        RepeatTimeCalendarControlActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.recyclerView = null;
        target.tv_confirm = null;
    }
}

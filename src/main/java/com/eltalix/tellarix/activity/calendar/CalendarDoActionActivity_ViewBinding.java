/*
 * Fills the activity's four view fields from the inflated layout and clears them again. Each
 * lookup asks for a required view of the given type, so a missing id or wrong view class fails at
 * bind time, with the field name in the message.
 */
package com.eltalix.tellarix.activity.calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;

public class CalendarDoActionActivity_ViewBinding implements Unbinder {

    public CalendarDoActionActivity target;

    public CalendarDoActionActivity_ViewBinding(CalendarDoActionActivity target, View source) {
        this.target = target;

        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
        target.tv_switch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tv_switch'", TextView.class);
        target.iv_switch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'iv_switch'", ImageView.class);
    }

    @Override
    public void unbind() {
        CalendarDoActionActivity target = this.target;
        // Unbinding is allowed once; target is nulled so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view = null;
        target.tv_sure = null;
        target.tv_switch = null;
        target.iv_switch = null;
    }

}

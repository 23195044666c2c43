/*
 * Binds the refresh container and the list of WorkRecordActivity to views found in the given
 * source. unbind nulls both fields and the target so the activity's views can be released. A
 * second unbind throws IllegalStateException.
 */
package com.eltalix.tellarix.activity.workrecord;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorkRecordActivity_ViewBinding implements Unbinder {
    public WorkRecordActivity target;

    public WorkRecordActivity_ViewBinding(WorkRecordActivity target, View source) {
        this.target = target;

        // Both IDs must exist in the source view; a missing or mistyped view stops binding with an
        // exception.
        target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WorkRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smart_refresh_layout = null;
        target.recycler_view = null;
    }
}

/*
 * Fills the three view fields of a ReceiptListActivity by looking up their ids in the given root
 * view. unbind() clears those fields again.
 */
package com.eltalix.tellarix.activity.receipt;

import android.view.View;

import butterknife.Unbinder;

import com.airsaid.statelayout.StateLayout;
import com.eltalix.tellarix.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class ReceiptListActivity_ViewBinding implements Unbinder {
    public ReceiptListActivity target;

    public ReceiptListActivity_ViewBinding(ReceiptListActivity target, View view) {
        this.target = target;
        // Each lookup is a required, typed lookup, so a missing id or a view of another class
        // fails here with an error naming the field.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.feetRecyclerView = Utils.findRequiredViewAsType(view, R.id.feetRecyclerView, "field 'feetRecyclerView'", FeedRootRecyclerView.class);
        target.stateLayout = Utils.findRequiredViewAsType(view, R.id.stateLayout, "field 'stateLayout'", StateLayout.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field first means a second unbind throws
        // IllegalStateException instead of clearing twice.
        ReceiptListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.smartRefreshLayout = null;
        target.feetRecyclerView = null;
        target.stateLayout = null;
    }
}

/*
 * Binds the refresh layout, grid and back button of PatrolRobotRecordsActivity from view, and
 * unbind nulls the same three fields and drops the target. Each lookup is required, so a missing
 * id or a wrong view type throws when the binding is made.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PatrolRobotRecordsActivity_ViewBinding implements Unbinder {
    public PatrolRobotRecordsActivity target;

    public PatrolRobotRecordsActivity_ViewBinding(PatrolRobotRecordsActivity target, View view) {
        this.target = target;
        target.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.back_iv = Utils.findRequiredViewAsType(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    }

    @Override
    public void unbind() {
        PatrolRobotRecordsActivity target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.back_iv = null;
    }
}

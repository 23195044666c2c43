/*
 * Finds each required view of MyHouseActivity by id in the given root and stores it in the
 * matching public field, then clears those fields on unbind. If a view is missing or has the wrong
 * type, findRequiredViewAsType throws, using the quoted field description in its message.
 */
package com.eltalix.tellarix.activity.water;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.airsaid.statelayout.StateLayout;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.AnimationRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class MyHouseActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind, which sets it to null to mark the bindings as cleared.
     */
    public MyHouseActivity target;

    public MyHouseActivity_ViewBinding(MyHouseActivity target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.feetRecyclerView = Utils.findRequiredViewAsType(source, R.id.feetRecyclerView, "field 'feetRecyclerView'", AnimationRecyclerView.class);
        target.HouseBindingBtn = Utils.findRequiredViewAsType(source, R.id.HouseBindingBtn, "field 'HouseBindingBtn'", Button.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StateLayout.class);
    }

    @Override
    public void unbind() {
        MyHouseActivity target = this.target;
        // Bindings can be cleared only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.feetRecyclerView = null;
        target.HouseBindingBtn = null;
        target.stateLayout = null;
    }
}

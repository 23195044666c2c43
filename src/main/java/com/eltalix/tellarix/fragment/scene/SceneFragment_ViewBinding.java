/*
 * Binds four views of a scene layout by id onto SceneFragment's fields and clears them again on
 * unbind. findRequiredViewAsType throws if a view is missing or has another type, so the layout
 * must hold all four ids. AutoSceneFragment_ViewBinding calls this constructor first and this
 * unbind last.
 */
package com.eltalix.tellarix.fragment.scene;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class SceneFragment_ViewBinding implements Unbinder {
    public SceneFragment target;

    public SceneFragment_ViewBinding(SceneFragment target, View view) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", FeedRootRecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.noDataTxt = Utils.findRequiredViewAsType(view, R.id.noDataTxt, "field 'noDataTxt'", TextView.class);
        target.card_view = Utils.findRequiredViewAsType(view, R.id.card_view, "field 'card_view'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SceneFragment target = this.target;
        // Clearing target first makes any later unbind throw instead of nulling the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.recyclerView = null;
            target.smartRefreshLayout = null;
            target.noDataTxt = null;
            target.card_view = null;
        }
    }
}

/*
 * Binds the auto scene layout's three views onto AutoSceneFragment's own fields, which hide
 * SceneFragment's fields of the same names. The parent binding runs first on the same view and
 * fills SceneFragment's fields, card_view included. The layout must therefore hold all four ids,
 * or findRequiredViewAsType throws.
 */
package com.eltalix.tellarix.fragment.scene;

import android.view.View;
import android.widget.TextView;

import com.eltalix.tellarix.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class AutoSceneFragment_ViewBinding extends SceneFragment_ViewBinding {
    public AutoSceneFragment target2;

    public AutoSceneFragment_ViewBinding(AutoSceneFragment target2, View view) {
        super(target2, view);
        this.target2 = target2;

        target2.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", FeedRootRecyclerView.class);
        target2.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target2.noDataTxt = Utils.findRequiredViewAsType(view, R.id.noDataTxt, "field 'noDataTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        AutoSceneFragment target2 = this.target2;
        // A second unbind throws here, because the reference is cleared before the parent's unbind
        // runs.
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target2 = null;
            target2.recyclerView = null;
            target2.smartRefreshLayout = null;
            target2.noDataTxt = null;
            super.unbind();
        }
    }
}

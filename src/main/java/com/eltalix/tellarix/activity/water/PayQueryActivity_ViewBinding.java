/*
 * Finds the required close image, the two filter grids and the reset and confirm buttons of
 * PayQueryActivity by id in the given root, and clears them on unbind. A missing view or wrong
 * type makes findRequiredViewAsType throw, using the quoted field description in its message.
 */
package com.eltalix.tellarix.activity.water;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;

import butterknife.internal.Utils;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class PayQueryActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind.
     */
    public PayQueryActivity target;

    public PayQueryActivity_ViewBinding(PayQueryActivity target, View source) {
        this.target = target;

        target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
        target.timeRecyclerView = Utils.findRequiredViewAsType(source, R.id.timeRecyclerView, "field 'timeRecyclerView'", FeedRootRecyclerView.class);
        target.statusRecyclerView = Utils.findRequiredViewAsType(source, R.id.statusRecyclerView, "field 'statusRecyclerView'", FeedRootRecyclerView.class);
        target.resetBtn = Utils.findRequiredViewAsType(source, R.id.resetBtn, "field 'resetBtn'", Button.class);
        target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sureBtn, "field 'sureBtn'", Button.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes a repeated unbind throw IllegalStateException before any
        // field is touched. Then the five view fields are set back to null.
        PayQueryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.closeImg = null;
        target.timeRecyclerView = null;
        target.statusRecyclerView = null;
        target.resetBtn = null;
        target.sureBtn = null;
    }
}

/*
 * Binds the views of AutoSceneSwitchSetActivity by id when created and clears them in unbind. The
 * constructor must run before the activity touches these fields. unbind may be called only once.
 */
package com.eltalix.tellarix.activity.smart;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;

import butterknife.internal.Utils;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class AutoSceneSwitchSetActivity_ViewBinding implements Unbinder {
    public AutoSceneSwitchSetActivity target;

    /**
     * Each lookup takes its view from source and casts it to the given type. The quoted field name
     * is used in the error raised when a required view is missing.
     */
    public AutoSceneSwitchSetActivity_ViewBinding(AutoSceneSwitchSetActivity target, View source) {
        this.target = target;
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", FeedRootRecyclerView.class);
    }

    @Override
    public void unbind() {
        AutoSceneSwitchSetActivity target = this.target;
        // A second unbind finds target already cleared and throws instead of nulling the fields
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Dropping the activity reference first means any later unbind call takes the error
            // branch.
            this.target = null;
            target.iv_back = null;
            target.tv_title = null;
            target.btn_save = null;
            target.rv = null;
        }
    }
}

/*
 * Binds RepeatTimeActivity's back button, add button and list by resource id onto its fields, and
 * clears them on unbind. A second unbind throws.
 */
package com.eltalix.tellarix.activity.smart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;

public class RepeatTimeActivity_ViewBinding implements Unbinder {
    public RepeatTimeActivity target;

    public RepeatTimeActivity_ViewBinding(RepeatTimeActivity target, View source) {
        this.target = target;

        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RepeatTimeActivity target = this.target;
        // Clearing target first makes repeated unbind calls fail loudly instead of nulling the
        // fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iv_back = null;
        target.tv_add = null;
        target.recyclerView = null;
    }
}

/*
 * Finds the activity's four required views in the given root and assigns them to its fields, then
 * clears them again on unbind so the views can be released.
 */
package com.eltalix.tellarix.activity.smart;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class AddSceneActivity_ViewBinding implements Unbinder {
    public AddSceneActivity target;

    /**
     * findRequiredViewAsType fails at once if a view is missing or of the wrong type, rather than
     * leaving the field null.
     */
    public AddSceneActivity_ViewBinding(AddSceneActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", FeedRootRecyclerView.class);
        target.addBtn = Utils.findRequiredViewAsType(source, R.id.addBtn, "field 'addBtn'", Button.class);
        target.noDataTxt = Utils.findRequiredViewAsType(source, R.id.noDataTxt, "field 'noDataTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        AddSceneActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.recyclerView = null;
        target.addBtn = null;
        target.noDataTxt = null;
    }
}

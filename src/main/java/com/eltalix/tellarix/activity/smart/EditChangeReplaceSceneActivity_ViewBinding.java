/*
 * Binds EditChangeReplaceSceneActivity's five view fields by looking up each required view by id
 * in the source view, and clears them on unbind.
 */
package com.eltalix.tellarix.activity.smart;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;

import butterknife.internal.Utils;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class EditChangeReplaceSceneActivity_ViewBinding implements Unbinder {
    /**
     * Held only to clear the activity's fields; nulled on unbind so a repeated call can be
     * detected.
     */
    public EditChangeReplaceSceneActivity target;

    /**
     * Each lookup throws if its id is missing from the layout or has a different view type.
     */
    public EditChangeReplaceSceneActivity_ViewBinding(EditChangeReplaceSceneActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", FeedRootRecyclerView.class);
        target.replaceTxt = Utils.findRequiredViewAsType(source, R.id.replaceTxt, "field 'replaceTxt'", TextView.class);
        target.editBtn = Utils.findRequiredViewAsType(source, R.id.editBtn, "field 'editBtn'", Button.class);
        target.noticeLayout = Utils.findRequiredViewAsType(source, R.id.noticeLayout, "field 'noticeLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        EditChangeReplaceSceneActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the activity's references to the bound views.
        target.ivBack = null;
        target.recyclerView = null;
        target.replaceTxt = null;
        target.editBtn = null;
        target.noticeLayout = null;
    }
}

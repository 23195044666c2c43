/*
 * Connects CollectingWellValueDetailActivity's view fields to the views of an inflated layout and
 * later disconnects them. The constructor fills each field from the root view passed as source.
 * unbind sets every field back to null so the activity no longer points at those views. The two
 * calls come in that order, and unbind may run only once per binding object.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;

/**
 * Binds the ten views of CollectingWellValueDetailActivity. ccbNameTv comes from id ccbName_tv and
 * collectingWellCodeTv from collectingWellCode_tv, so field and id names differ. A missing id
 * or a view of a different type fails the bind and names the field.
 */
public class CollectingWellValueDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is set to null by unbind, which is how a second unbind is
     * detected.
     */
    public CollectingWellValueDetailActivity target;

    public CollectingWellValueDetailActivity_ViewBinding(CollectingWellValueDetailActivity target, View source) {
        this.target = target;

        // The lookups run one after another, so if one throws, the fields assigned before it stay
        // set on the activity.
        target.dataShowTxt = Utils.findRequiredViewAsType(source, R.id.dataShowTxt, "field 'dataShowTxt'", TextView.class);
        target.modeControlTxt = Utils.findRequiredViewAsType(source, R.id.modeControlTxt, "field 'modeControlTxt'", TextView.class);
        target.bacImg = Utils.findRequiredViewAsType(source, R.id.bacImg, "field 'bacImg'", ImageView.class);
        target.modeLayout = Utils.findRequiredViewAsType(source, R.id.modeLayout, "field 'modeLayout'", RelativeLayout.class);
        target.dataLayout = Utils.findRequiredViewAsType(source, R.id.dataLayout, "field 'dataLayout'", RelativeLayout.class);
        target.modeControlImg = Utils.findRequiredViewAsType(source, R.id.modeControlImg, "field 'modeControlImg'", ImageView.class);
        target.dataShowImg = Utils.findRequiredViewAsType(source, R.id.dataShowImg, "field 'dataShowImg'", ImageView.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
        target.ccbNameTv = Utils.findRequiredViewAsType(source, R.id.ccbName_tv, "field 'ccbNameTv'", TextView.class);
        target.collectingWellCodeTv = Utils.findRequiredViewAsType(source, R.id.collectingWellCode_tv, "field 'collectingWellCodeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local first because this.target is cleared before the activity's fields are
        // nulled.
        CollectingWellValueDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls the same ten fields the constructor set; a field added to the constructor needs a
        // matching line here.
        target.dataShowTxt = null;
        target.modeControlTxt = null;
        target.bacImg = null;
        target.modeLayout = null;
        target.dataLayout = null;
        target.modeControlImg = null;
        target.dataShowImg = null;
        target.titleTxt = null;
        target.ccbNameTv = null;
        target.collectingWellCodeTv = null;
    }
}

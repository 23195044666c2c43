/*
 * Assigns the curtain screen's six view fields from its inflated root by resource id, and nulls
 * them again on unbind. Construction must come before any use of those fields, and unbind throws
 * if it is called a second time, because target is already null.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;

import butterknife.internal.Utils;

public class SmartCurtainDetailActivity_ViewBinding implements Unbinder {
    public SmartCurtainDetailActivity target;

    public SmartCurtainDetailActivity_ViewBinding(SmartCurtainDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is missing from source or the
        // view is not of the given type.
        target.curtainImg = Utils.findRequiredViewAsType(source, R.id.curtainImg, "field 'curtainImg'", ImageView.class);
        target.powerBtn = Utils.findRequiredViewAsType(source, R.id.powerBtn, "field 'powerBtn'", ImageView.class);
        target.windowLayout = Utils.findRequiredViewAsType(source, R.id.windowLayout, "field 'windowLayout'", RelativeLayout.class);
        target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
        target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
        target.locationTxt = Utils.findRequiredViewAsType(source, R.id.locationTxt, "field 'locationTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        // A local copy lets the fields be nulled after this.target is cleared.
        SmartCurtainDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated unbind is caught by the null check above.
        this.target = null;

        target.curtainImg = null;
        target.powerBtn = null;
        target.windowLayout = null;
        target.backImg = null;
        target.nameTxt = null;
        target.locationTxt = null;
    }
}

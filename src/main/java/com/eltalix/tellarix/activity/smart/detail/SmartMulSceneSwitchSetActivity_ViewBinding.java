/*
 * Assigns this switch-scene screen's back button, title, save button and list from the inflated
 * root, and clears them on unbind. A missing or mistyped view fails at construction, and unbind
 * throws if it is called twice.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;

import butterknife.internal.Utils;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class SmartMulSceneSwitchSetActivity_ViewBinding implements Unbinder {
    public SmartMulSceneSwitchSetActivity target;

    public SmartMulSceneSwitchSetActivity_ViewBinding(SmartMulSceneSwitchSetActivity target, View source) {
        this.target = target;

        // The quoted field name only appears in the exception raised when a lookup fails.
        target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
        target.titleNameTxt = Utils.findRequiredViewAsType(source, R.id.titleNameTxt, "field 'titleNameTxt'", TextView.class);
        target.saveBtn = Utils.findRequiredViewAsType(source, R.id.saveBtn, "field 'saveBtn'", Button.class);
        target.floorRecyclerView = Utils.findRequiredViewAsType(source, R.id.floorRecyclerView, "field 'floorRecyclerView'", FeedRootRecyclerView.class);
    }

    @Override
    public void unbind() {
        // A local copy lets the fields be nulled after this.target is cleared.
        SmartMulSceneSwitchSetActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the fields marks the binding as used, so the check above catches a
        // repeated call.
        this.target = null;

        target.backImg = null;
        target.titleNameTxt = null;
        target.saveBtn = null;
        target.floorRecyclerView = null;
    }
}

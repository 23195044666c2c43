/*
 * Assigns the six view fields of the device detail screen, including its horizontal switch list,
 * from the inflated root, and nulls them on unbind. A lookup fails immediately when an id is
 * missing or the view has another type. A second unbind throws, because target is already cleared.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;

import butterknife.internal.Utils;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class SmartKKDetailActivity_ViewBinding implements Unbinder {
    public SmartKKDetailActivity target;

    public SmartKKDetailActivity_ViewBinding(SmartKKDetailActivity target, View source) {
        this.target = target;

        // Bound as the framework's FeedRootRecyclerView type, so the layout must use that class
        // under floorRecyclerView.
        target.floorRecyclerView = Utils.findRequiredViewAsType(source, R.id.floorRecyclerView, "field 'floorRecyclerView'", FeedRootRecyclerView.class);
        target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
        target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
        target.locationTxt = Utils.findRequiredViewAsType(source, R.id.locationTxt, "field 'locationTxt'", TextView.class);
        target.updateBtn = Utils.findRequiredViewAsType(source, R.id.updateBtn, "field 'updateBtn'", ImageButton.class);
        target.deviceEleValueTxt = Utils.findRequiredViewAsType(source, R.id.deviceEleValueTxt, "field 'deviceEleValueTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        // A local copy lets the fields be nulled after this.target is cleared.
        SmartKKDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind hit the null check above.
        this.target = null;

        target.floorRecyclerView = null;
        target.backImg = null;
        target.nameTxt = null;
        target.locationTxt = null;
        target.updateBtn = null;
        target.deviceEleValueTxt = null;
    }
}

/*
 * Connects the switch detail activity to its inflated views. The constructor finds each view by ID
 * in the source view, checks its type and stores it in the matching field of the target. unbind
 * sets those fields back to null so the activity no longer holds the views.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;

import butterknife.internal.Utils;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class SmartSwitchDetailActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind; null means the bindings were already released.
     */
    public SmartSwitchDetailActivity target;


    public SmartSwitchDetailActivity_ViewBinding(SmartSwitchDetailActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when an ID is absent or has another type, so the layout
        // must contain all nine views with the declared classes.
        target.floorRecyclerView = Utils.findRequiredViewAsType(source,R.id.floorRecyclerView, "field 'floorRecyclerView'", FeedRootRecyclerView.class);
        target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
        target.titleNameTxt = Utils.findRequiredViewAsType(source, R.id.titleNameTxt, "field 'titleNameTxt'", TextView.class);
        target.locationTxt = Utils.findRequiredViewAsType(source, R.id.locationTxt, "field 'locationTxt'", TextView.class);
        target.offLayout = Utils.findRequiredViewAsType(source, R.id.offLayout, "field 'offLayout'", ConstraintLayout.class);
        target.allOnLayout = Utils.findRequiredViewAsType(source, R.id.allOnLayout, "field 'allOnLayout'", RelativeLayout.class);
        target.allOffLayout = Utils.findRequiredViewAsType(source, R.id.allOffLayout, "field 'allOffLayout'", RelativeLayout.class);
        target.popupBtn = Utils.findRequiredViewAsType(source, R.id.popupBtn, "field 'popupBtn'", ImageButton.class);
        target.calendarBtn = Utils.findRequiredViewAsType(source, R.id.calendarBtn, "field 'calendarBtn'", ImageButton.class);
    }

    @Override
    public void unbind() {
        SmartSwitchDetailActivity target = this.target;
        // A second unbind fails at once with this exception rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.floorRecyclerView = null;
        target.backImg = null;
        target.titleNameTxt = null;
        target.locationTxt = null;
        target.offLayout = null;
        target.allOnLayout = null;
        target.allOffLayout = null;
        target.popupBtn = null;
        target.calendarBtn = null;

    }
}

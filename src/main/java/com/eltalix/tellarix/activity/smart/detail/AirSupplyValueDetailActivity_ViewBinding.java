/*
 * Connects the eleven @BindView fields of AirSupplyValueDetailActivity to views found by id under
 * a source view, and sets them back to null on unbind. The constructor must finish before the
 * activity touches any of these fields. unbind may run only once.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;

import butterknife.internal.Utils;

public class AirSupplyValueDetailActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; its null state is what marks the bindings as
     * cleared.
     */
    public AirSupplyValueDetailActivity target;

    public AirSupplyValueDetailActivity_ViewBinding(AirSupplyValueDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
        // absent or the view has another type, so a layout without one of these ids fails at
        // binding time.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.switch_tv = Utils.findRequiredViewAsType(source, R.id.switch_tv, "field 'switch_tv'", TextView.class);
        target.airFan_iv = Utils.findRequiredViewAsType(source, R.id.airFan_iv, "field 'airFan_iv'", ImageView.class);
        target.equipmentName_tv = Utils.findRequiredViewAsType(source, R.id.equipmentName_tv, "field 'equipmentName_tv'", TextView.class);
        target.warning_iv = Utils.findRequiredViewAsType(source, R.id.warning_iv, "field 'warning_iv'", ImageView.class);
        target.location_tv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'location_tv'", TextView.class);
        target.ccbName_tv = Utils.findRequiredViewAsType(source, R.id.ccbName_tv, "field 'ccbName_tv'", TextView.class);
        target.collectingWellBg_iv = Utils.findRequiredViewAsType(source, R.id.collectingWellBg_iv, "field 'collectingWellBg_iv'", ImageView.class);
        target.refreshDataTimeTxt = Utils.findRequiredViewAsType(source, R.id.refreshDataTimeTxt, "field 'refreshDataTimeTxt'", TextView.class);
        // Must be an EditText, because the activity installs input filters on it and reads typed
        // text from it.
        target.airCO_tv = Utils.findRequiredViewAsType(source, R.id.airCO_tv, "field 'airCO_tv'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AirSupplyValueDetailActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every view reference means the activity holds none of its views after unbind.
        target.ivBack = null;
        target.switch_tv = null;
        target.airFan_iv = null;
        target.equipmentName_tv = null;
        target.warning_iv = null;
        target.location_tv = null;
        target.ccbName_tv = null;
        target.collectingWellBg_iv = null;
        target.refreshDataTimeTxt = null;
        target.airCO_tv = null;
        target.recyclerView = null;
    }
}

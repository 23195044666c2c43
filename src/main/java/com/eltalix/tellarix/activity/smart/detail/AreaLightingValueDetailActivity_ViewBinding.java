/*
 * Connects the nine @BindView fields of AreaLightingValueDetailActivity to views found by id under
 * a source view, and sets them back to null on unbind. The activity may use these fields only
 * after the constructor runs, and unbind may run only once.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;

import butterknife.internal.Utils;

public class AreaLightingValueDetailActivity_ViewBinding implements Unbinder {

    /**
     * Non-null until unbind; null marks the bindings as already cleared.
     */
    public AreaLightingValueDetailActivity target;

    public AreaLightingValueDetailActivity_ViewBinding(AreaLightingValueDetailActivity target, View source) {
        this.target = target;

        // Throws an IllegalStateException naming the field if the id is missing from the layout or
        // the view has a different type.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.switch_tv = Utils.findRequiredViewAsType(source, R.id.switch_tv, "field 'switch_tv'", TextView.class);
        target.equipmentName_tv = Utils.findRequiredViewAsType(source, R.id.equipmentName_tv, "field 'equipmentName_tv'", TextView.class);
        target.warning_iv = Utils.findRequiredViewAsType(source, R.id.warning_iv, "field 'warning_iv'", ImageView.class);
        target.location_tv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'location_tv'", TextView.class);
        target.ccbName_tv = Utils.findRequiredViewAsType(source, R.id.ccbName_tv, "field 'ccbName_tv'", TextView.class);
        target.collectingWellBg_iv = Utils.findRequiredViewAsType(source, R.id.collectingWellBg_iv, "field 'collectingWellBg_iv'", ImageView.class);
        target.refreshDataTimeTxt = Utils.findRequiredViewAsType(source, R.id.refreshDataTimeTxt, "field 'refreshDataTimeTxt'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AreaLightingValueDetailActivity target = this.target;
        // A repeated unbind throws, because target was set to null on the first call.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity holds no references to its bound views.
        target.ivBack = null;
        target.switch_tv = null;
        target.equipmentName_tv = null;
        target.warning_iv = null;
        target.location_tv = null;
        target.ccbName_tv = null;
        target.collectingWellBg_iv = null;
        target.refreshDataTimeTxt = null;
        target.recyclerView = null;
    }
}

/*
 * Fills the six view fields of EquipmentChangeActivity from an inflated view tree and clears them
 * again. The constructor looks each view up by id and casts it to the field's type. unbind() nulls
 * the same fields and can succeed only once, because it also drops its own target reference.
 */
package com.eltalix.tellarix.activity.smart;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.BannerIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class EquipmentChangeActivity_ViewBinding implements Unbinder {
    public EquipmentChangeActivity target;

    public EquipmentChangeActivity_ViewBinding(EquipmentChangeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.rv_floor = Utils.findRequiredViewAsType(source, R.id.rv_floor, "field 'rv_floor'", RecyclerView.class);
        target.rv_space = Utils.findRequiredViewAsType(source, R.id.rv_space, "field 'rv_space'", RecyclerView.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", BannerIndicator.class);
        target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
        target.rv_equipment = Utils.findRequiredViewAsType(source, R.id.rv_equipment, "field 'rv_equipment'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EquipmentChangeActivity target = this.target;
        // A second unbind() finds target null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.rv_floor = null;
        target.rv_space = null;
        target.indicator = null;
        target.smart_refresh_layout = null;
        target.rv_equipment = null;
    }
}

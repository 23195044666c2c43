/*
 * Connects the sensor detail activity to its inflated views: each one is found by ID in the source
 * view, checked against its declared class and stored in the activity's field. unbind sets those
 * fields back to null.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.LineTitleBar;

import butterknife.internal.Utils;

import pl.droidsonroids.gif.GifImageView;

public class SmartWsensDetailActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and set to null by unbind, which makes a second unbind throw.
     */
    public SmartWsensDetailActivity target;


    public SmartWsensDetailActivity_ViewBinding(SmartWsensDetailActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LineTitleBar.class);
        target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
        target.tv_record = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tv_record'", TextView.class);
        target.iv_sj_status = Utils.findRequiredViewAsType(source, R.id.iv_sj_status, "field 'iv_sj_status'", ImageView.class);
        target.iv_gif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'iv_gif'", GifImageView.class);
        target.tv_battery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'tv_battery'", TextView.class);
        target.iv_location = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'iv_location'", ImageView.class);
        // divider is bound as a plain View, so any view type with that ID is accepted; every other
        // field must match its declared class or binding throws.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    public void unbind() {
        SmartWsensDetailActivity target = this.target;
        // A second call fails here at once instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tv_location = null;
        target.tv_record = null;
        target.iv_sj_status = null;
        target.iv_gif = null;
        target.tv_battery = null;
        target.iv_location = null;
        target.divider = null;

    }
}

/*
 * ButterKnife binding for DeviceAccessActivity: the constructor looks up R.id.webView in the
 * source view and stores it as the activity's webView, failing if it is missing or not a WebView.
 * unbind clears that field.
 */
package com.eltalix.tellarix.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;

import butterknife.internal.Utils;

public class DeviceAccessActivity_ViewBinding implements Unbinder {
    public DeviceAccessActivity target;

    public DeviceAccessActivity_ViewBinding(DeviceAccessActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        DeviceAccessActivity target = this.target;
        // A second unbind throws because the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}

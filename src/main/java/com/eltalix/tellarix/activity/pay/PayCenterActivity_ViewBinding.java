/*
 * Assigns the activity's WebView from the given root at construction and clears it on unbind. A
 * second unbind throws IllegalStateException because the first one nulls the stored target.
 */
package com.eltalix.tellarix.activity.pay;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;

import butterknife.internal.Utils;

public class PayCenterActivity_ViewBinding implements Unbinder {
  private PayCenterActivity target;

  public PayCenterActivity_ViewBinding(PayCenterActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    PayCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}

/*
 * Assigns the activity's three view fields from the given root view and clears them again on
 * unbind. Each lookup throws if the id is missing or the view has the wrong type. Unbind may run
 * only once per binding.
 */
package com.eltalix.tellarix.activity.pay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;

import butterknife.internal.Utils;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class OrderSearchActivity_ViewBinding implements Unbinder {
  private OrderSearchActivity target;

  public OrderSearchActivity_ViewBinding(OrderSearchActivity target, View source) {
    this.target = target;

    target.feetRecyclerView = Utils.findRequiredViewAsType(source, R.id.feetRecyclerView, "field 'feetRecyclerView'", FeedRootRecyclerView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancelBtn, "field 'cancelBtn'", Button.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", EditText.class);
  }

  /**
   * The stored target is nulled first, so a second call hits the IllegalStateException instead of
   * clearing the fields again.
   */
  @Override
  public void unbind() {
    OrderSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feetRecyclerView = null;
    target.cancelBtn = null;
    target.searchEdit = null;
  }
}

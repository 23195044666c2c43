/*
 * Looks up the recycler view in the given root and assigns it to the activity at construction.
 * unbind clears it and throws IllegalStateException if it is called a second time.
 */
package com.eltalix.tellarix.activity.pay;

import android.view.View;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;

import butterknife.internal.Utils;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class OrderStatusChangeActivity_ViewBinding implements Unbinder {
  private OrderStatusChangeActivity target;

  public OrderStatusChangeActivity_ViewBinding(OrderStatusChangeActivity target, View source) {
    this.target = target;

    // Throws with a message naming the field if the layout has no such id or the view is not a
    // FeedRootRecyclerView.
    target.feetRecyclerView = Utils.findRequiredViewAsType(source, R.id.feetRecyclerView, "field 'feetRecyclerView'", FeedRootRecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderStatusChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feetRecyclerView = null;
  }
}

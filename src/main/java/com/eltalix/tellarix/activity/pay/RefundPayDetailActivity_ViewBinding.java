/*
 * Assigns the activity's recycler view from the given root at construction and clears it on
 * unbind. unbind nulls its stored target first, so a second call throws IllegalStateException.
 */
package com.eltalix.tellarix.activity.pay;

import android.view.View;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;

import butterknife.internal.Utils;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class RefundPayDetailActivity_ViewBinding implements Unbinder {
  private RefundPayDetailActivity target;

  public RefundPayDetailActivity_ViewBinding(RefundPayDetailActivity target, View source) {
    this.target = target;

    // Throws with a message naming the field if the id is missing or the view has another type.
    target.feetRecyclerView = Utils.findRequiredViewAsType(source, R.id.feetRecyclerView, "field 'feetRecyclerView'", FeedRootRecyclerView.class);
  }

  @Override
  public void unbind() {
    RefundPayDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feetRecyclerView = null;
  }
}

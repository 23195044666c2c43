/*
 * Finds the filter screen's close image, two grids and two buttons by id when constructed and sets
 * them on the activity; unbind nulls them again.
 */
package com.eltalix.tellarix.activity.pay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class OrderQueryActivity_ViewBinding implements Unbinder {
  public OrderQueryActivity target;

  public OrderQueryActivity_ViewBinding(OrderQueryActivity target, View source) {
    this.target = target;

    // Each lookup throws if its view is missing from the layout or has another type, and the
    // message names the field.
    target.closeImg = Utils.findRequiredViewAsType(source
        , R.id.closeImg, "field 'closeImg'", ImageView.class);
    target.timeRecyclerView = Utils.findRequiredViewAsType(source, R.id.timeRecyclerView
        , "field 'timeRecyclerView'", FeedRootRecyclerView.class);
    target.statusRecyclerView = Utils.findRequiredViewAsType(source, R.id.statusRecyclerView
        , "field 'statusRecyclerView'", FeedRootRecyclerView.class);
    target.resetBtn = Utils.findRequiredViewAsType(source, R.id.resetBtn, "field 'resetBtn'"
        , Button.class);
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sureBtn, "field 'sureBtn'"
        , Button.class);
  }

  @Override
  public void unbind() {
    OrderQueryActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.closeImg = null;
    target.timeRecyclerView = null;
    target.statusRecyclerView = null;
    target.resetBtn = null;
    target.sureBtn = null;


  }
}

/*
 * Connects the nine bound view fields of OrderStatusFragment to views in its layout, and later
 * clears them, through Butterknife's Unbinder interface. The constructor looks up each id under
 * the given root view and assigns the fragment's public fields. unbind nulls those same fields and
 * its own target reference, so it can succeed only once per binding.
 */
package com.eltalix.tellarix.fragment.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class OrderStatusFragment_ViewBinding implements Unbinder {
  public OrderStatusFragment target;

  public OrderStatusFragment_ViewBinding(OrderStatusFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or the view has a different type, so the
    // layout must contain all nine ids with these view classes. The quoted field name is used only
    // in that failure message.
    target.feetRecyclerView = Utils.findRequiredViewAsType(source, R.id.feetRecyclerView, "field 'feetRecyclerView'", FeedRootRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.noDataTxt = Utils.findRequiredViewAsType(source, R.id.noDataTxt, "field 'noDataTxt'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    target.ll_status = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'll_status'", LinearLayout.class);
    target.iv_time_deleted = Utils.findRequiredViewAsType(source, R.id.iv_time_deleted, "field 'iv_time_deleted'", ImageView.class);
    target.iv_status_deleted = Utils.findRequiredViewAsType(source, R.id.iv_status_deleted, "field 'iv_status_deleted'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderStatusFragment target = this.target;
    // A second call throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feetRecyclerView = null;
    target.smartRefreshLayout = null;
    target.noDataTxt = null;
    target.tv_time = null;
    target.tv_status = null;
    target.ll_time = null;
    target.ll_status = null;
    target.iv_time_deleted = null;
    target.iv_status_deleted = null;
  }
}

/*
 * Copies the nine views of the refund status layout into RefundStatusFragment's public fields and
 * clears them again in unbind. Each lookup goes through Utils.findRequiredViewAsType, which throws
 * when the id is missing or the view is not of the expected class. Every id here must therefore
 * exist in the layout the fragment inflates, with a matching view type.
 */
package com.eltalix.tellarix.fragment.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class RefundStatusFragment_ViewBinding implements Unbinder {
  public RefundStatusFragment target;

  public RefundStatusFragment_ViewBinding(RefundStatusFragment target, View source) {
    this.target = target;

    // Each lookup is independent, so the order of these assignments has no effect. A failure on
    // any one stops the constructor before the remaining fields are set.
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
    RefundStatusFragment target = this.target;
    // The first unbind clears target, so calling unbind again throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is reset here, one for one. Fragment code that reaches
    // these views after unbinding, such as applyFilters touching ll_time, gets null.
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

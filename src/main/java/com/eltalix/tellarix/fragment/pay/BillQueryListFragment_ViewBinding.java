/*
 * Binds BillQueryListFragment's refresh layout and recycler view from source by id, using the same
 * ids as the fragment's BindView annotations. Each lookup is required and type-checked. unbind
 * nulls both fields once and throws if called again.
 */
package com.eltalix.tellarix.fragment.pay;

import android.view.View;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.AnimationRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class BillQueryListFragment_ViewBinding implements Unbinder {
  public BillQueryListFragment target;

  public BillQueryListFragment_ViewBinding(BillQueryListFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.feetRecyclerView = Utils.findRequiredViewAsType(source, R.id.feetRecyclerView, "field 'feetRecyclerView'", AnimationRecyclerView.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before the fields are nulled is what makes a repeated unbind throw.
    BillQueryListFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.smartRefreshLayout = null;
    target.feetRecyclerView = null;
  }
}

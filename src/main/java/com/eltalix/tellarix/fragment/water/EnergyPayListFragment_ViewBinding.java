/*
 * Looks up the fragment's refresh layout, recycler view and state layout by id in the inflated
 * root and stores them in its fields. unbind clears them. Each lookup fails at once if its view is
 * missing or of another type.
 */
package com.eltalix.tellarix.fragment.water;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airsaid.statelayout.StateLayout;
import com.eltalix.tellarix.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class EnergyPayListFragment_ViewBinding implements Unbinder {
  public EnergyPayListFragment target;

  public EnergyPayListFragment_ViewBinding(EnergyPayListFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.feetRecyclerView = Utils.findRequiredViewAsType(source, R.id.feetRecyclerView, "field 'feetRecyclerView'", FeedRootRecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    EnergyPayListFragment target = this.target;
    // A second unbind throws, because the first one clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.feetRecyclerView = null;
    target.stateLayout = null;
  }
}

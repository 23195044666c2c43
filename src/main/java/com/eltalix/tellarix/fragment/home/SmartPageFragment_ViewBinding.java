/*
 * Fills SmartPageFragment's view fields from its layout and clears them again. The constructor
 * resolves each id under source with a required, type-checked lookup, so a missing or wrongly
 * typed view fails when binding happens rather than on first use. unbind nulls the same fields and
 * refuses a second call.
 */
package com.eltalix.tellarix.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.BannerIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class SmartPageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks this field to reject a repeated call.
   */
  public SmartPageFragment target;

  public SmartPageFragment_ViewBinding(SmartPageFragment target, View source) {
    this.target = target;

    // The three recycler fields expect the framework's FeedRootRecyclerView, and indicator expects
    // the app's BannerIndicator. A layout that uses another class for any of these ids makes the
    // lookup throw.
    target.floorRecyclerView = Utils.findRequiredViewAsType(source, R.id.floorRecyclerView, "field 'floorRecyclerView'", FeedRootRecyclerView.class);
    target.houseRecyclerView = Utils.findRequiredViewAsType(source, R.id.houseRecyclerView, "field 'houseRecyclerView'", FeedRootRecyclerView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", BannerIndicator.class);
    target.equipmentRecyclerView = Utils.findRequiredViewAsType(source, R.id.equipmentRecyclerView, "field 'equipmentRecyclerView'", FeedRootRecyclerView.class);
    target.allEquipmentImg = Utils.findRequiredViewAsType(source, R.id.allEquipmentImg, "field 'allEquipmentImg'", ImageView.class);
    target.intelligentTxt = Utils.findRequiredViewAsType(source, R.id.intelligentTxt, "field 'intelligentTxt'", TextView.class);
    target.projectNameTxt = Utils.findRequiredViewAsType(source, R.id.projectNameTxt, "field 'projectNameTxt'", TextView.class);
    target.allEquipmentTxt = Utils.findRequiredViewAsType(source, R.id.allEquipmentTxt, "field 'allEquipmentTxt'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.noDataTxt = Utils.findRequiredViewAsType(source, R.id.noDataTxt, "field 'noDataTxt'", TextView.class);
    target.operationLayout = Utils.findRequiredViewAsType(source, R.id.operationLayout, "field 'operationLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // Reading target and clearing the field before nulling the views turns a second unbind into an
    // IllegalStateException.
    SmartPageFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Each field set in the constructor is nulled here. A field added above must also be cleared
    // here, or the fragment keeps that view after unbind.
    target.floorRecyclerView = null;
    target.houseRecyclerView = null;
    target.indicator = null;
    target.equipmentRecyclerView = null;
    target.allEquipmentImg = null;
    target.intelligentTxt = null;
    target.projectNameTxt = null;
    target.allEquipmentTxt = null;
    target.smartRefreshLayout = null;
    target.noDataTxt = null;
    target.operationLayout = null;
  }
}

/*
 * Connects HomeAhuFragment's view fields to the views of an inflated layout and later disconnects
 * them. The constructor looks up each view by id under source, casts it to the field's type and
 * stores it in the target fragment. unbind sets every one of those fields back to null and drops
 * the target. The two calls are paired: construct once for an inflated view, and call unbind once
 * when that view is torn down.
 */
package com.eltalix.tellarix.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.CustomCenterTabLayout;
import com.eltalix.tellarix.widget.GestureFloorView;

import butterknife.internal.Utils;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class HomeAhuFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs; a null value marks the bindings as already
   * cleared.
   */
  public HomeAhuFragment target;

  /**
   * Utils.findRequiredViewAsType throws if an id is not found under source or if the view is not
   * of the requested class, so the layout must contain every id below. The quoted field name is
   * used in that error message.
   */
  public HomeAhuFragment_ViewBinding(HomeAhuFragment target, View source) {
    this.target = target;

    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheet, "field 'bottomSheet'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", FeedRootRecyclerView.class);
    target.centerTabLayout = Utils.findRequiredViewAsType(source, R.id.centerTabLayout, "field 'centerTabLayout'", CustomCenterTabLayout.class);
    target.gestureView = Utils.findRequiredViewAsType(source, R.id.gestureView, "field 'gestureView'", GestureFloorView.class);
    target.floorImg = Utils.findRequiredViewAsType(source, R.id.floorImg, "field 'floorImg'", ImageView.class);
    target.floorTopImg = Utils.findRequiredViewAsType(source, R.id.floorTopImg, "field 'floorTopImg'", ImageView.class);
    target.floorBottomImg = Utils.findRequiredViewAsType(source, R.id.floorBottomImg, "field 'floorBottomImg'", ImageView.class);
    target.projectNameTxt = Utils.findRequiredViewAsType(source, R.id.projectNameTxt, "field 'projectNameTxt'", TextView.class);
    target.marginTxt = Utils.findRequiredViewAsType(source, R.id.marginTxt, "field 'marginTxt'", TextView.class);
    target.blockTxt = Utils.findRequiredViewAsType(source, R.id.blockTxt, "field 'blockTxt'", TextView.class);
    target.picLayout = Utils.findRequiredViewAsType(source, R.id.picLayout, "field 'picLayout'", ConstraintLayout.class);
    target.floorTxt = Utils.findRequiredViewAsType(source, R.id.floorTxt, "field 'floorTxt'", TextView.class);
    target.bottomFloorTxt = Utils.findRequiredViewAsType(source, R.id.bottomFloorTxt, "field 'bottomFloorTxt'", TextView.class);
    target.middleFloorTxt = Utils.findRequiredViewAsType(source, R.id.middleFloorTxt, "field 'middleFloorTxt'", TextView.class);
    target.topFloorTxt = Utils.findRequiredViewAsType(source, R.id.topFloorTxt, "field 'topFloorTxt'", TextView.class);
    // noDataTxt receives the LinearLayout with id layout_no_data. no_data_layout below is a
    // separate LinearLayout bound from the no_data_layout id.
    target.noDataTxt = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'noDataTxt'", LinearLayout.class);
    target.deviceNumTxt = Utils.findRequiredViewAsType(source, R.id.deviceNumTxt, "field 'deviceNumTxt'", TextView.class);
    target.warningImg = Utils.findRequiredViewAsType(source, R.id.warningImg, "field 'warningImg'", ImageView.class);
    target.editMsgWarnTxt = Utils.findRequiredViewAsType(source, R.id.editMsgWarnTxt, "field 'editMsgWarnTxt'", TextView.class);
    target.allEquipment_tv = Utils.findRequiredViewAsType(source, R.id.allEquipment_tv, "field 'allEquipment_tv'", TextView.class);
    target.no_data_layout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'no_data_layout'", LinearLayout.class);
    target.no_data_tv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'no_data_tv'", TextView.class);
    target.tv_retry = Utils.findRequiredViewAsType(source, R.id.tv_retry, "field 'tv_retry'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeAhuFragment target = this.target;
    // A second unbind fails fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer references the fragment even if a later
    // step fails.
    this.target = null;

    // Nulls each field set in the constructor, so the fragment stops referencing the views of the
    // torn-down layout.
    target.bottomSheet = null;
    target.recyclerView = null;
    target.centerTabLayout = null;
    target.gestureView = null;
    target.floorImg = null;
    target.floorTopImg = null;
    target.floorBottomImg = null;
    target.projectNameTxt = null;
    target.marginTxt = null;
    target.blockTxt = null;
    target.picLayout = null;
    target.floorTxt = null;
    target.bottomFloorTxt = null;
    target.middleFloorTxt = null;
    target.topFloorTxt = null;
    target.noDataTxt = null;
    target.deviceNumTxt = null;
    target.warningImg = null;
    target.editMsgWarnTxt = null;
    target.allEquipment_tv = null;
    target.no_data_layout = null;
    target.no_data_tv = null;
    target.tv_retry = null;
  }
}

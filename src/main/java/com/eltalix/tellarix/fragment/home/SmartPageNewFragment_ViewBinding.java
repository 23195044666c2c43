/*
 * Connects SmartPageNewFragment to its layout. The constructor looks up each required view by
 * resource id inside source, casts it to the type named in the call, and writes it into the
 * fragment field of the same name. unbind undoes exactly those assignments and may run once.
 * Afterwards target is null and the fragment no longer holds any of these views. Every listed id
 * must exist in the inflated layout, because each lookup is required and throws when the view is
 * missing or of another class.
 */
package com.eltalix.tellarix.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.eltalix.tellarix.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class SmartPageNewFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, kept until unbind clears it. Its null state is the guard against unbinding
   * twice.
   */
  public SmartPageNewFragment target;

  public SmartPageNewFragment_ViewBinding(SmartPageNewFragment target, View source) {
    this.target = target;

    // Compared with SmartPageFragment's binding, this one has no indicator and adds header,
    // empty-state and permission views. Each field assigned here must exist on
    // SmartPageNewFragment for this class to compile.
    target.floorRecyclerView = Utils.findRequiredViewAsType(source, R.id.floorRecyclerView, "field 'floorRecyclerView'", FeedRootRecyclerView.class);
    target.houseRecyclerView = Utils.findRequiredViewAsType(source, R.id.houseRecyclerView, "field 'houseRecyclerView'", FeedRootRecyclerView.class);
    target.equipmentRecyclerView = Utils.findRequiredViewAsType(source, R.id.equipmentRecyclerView, "field 'equipmentRecyclerView'", FeedRootRecyclerView.class);
    target.allEquipmentImg = Utils.findRequiredViewAsType(source, R.id.allEquipmentImg, "field 'allEquipmentImg'", ImageView.class);
    target.iv_plus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'iv_plus'", ImageView.class);
    target.projectNameTxt = Utils.findRequiredViewAsType(source, R.id.projectNameTxt, "field 'projectNameTxt'", TextView.class);
    target.allEquipmentTxt = Utils.findRequiredViewAsType(source, R.id.allEquipmentTxt, "field 'allEquipmentTxt'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // no_data_layout and nodata_linear are separate LinearLayout ids. Both must be present in the
    // layout even though only one may be visible at a time.
    target.no_data_layout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'no_data_layout'", LinearLayout.class);
    target.nodata_linear = Utils.findRequiredViewAsType(source, R.id.nodata_linear, "field 'nodata_linear'", LinearLayout.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ConstraintLayout.class);
    target.shopNameTxt = Utils.findRequiredViewAsType(source, R.id.shopNameTxt, "field 'shopNameTxt'", TextView.class);
    target.equipmentNumTxt = Utils.findRequiredViewAsType(source, R.id.equipmentNumTxt, "field 'equipmentNumTxt'", TextView.class);
    // operationTxt must be a TextViewDrawable and head a ConstraintLayout in the layout, or the
    // type-checked lookup throws IllegalStateException.
    target.operationTxt = Utils.findRequiredViewAsType(source, R.id.operationTxt, "field 'operationTxt'", TextViewDrawable.class);
    target.iv_operation = Utils.findRequiredViewAsType(source, R.id.iv_operation, "field 'iv_operation'", ImageView.class);
    target.nodata_tv = Utils.findRequiredViewAsType(source, R.id.nodata_tv, "field 'nodata_tv'", TextView.class);
    target.notPermission_tv = Utils.findRequiredViewAsType(source, R.id.notPermission_tv, "field 'notPermission_tv'", TextView.class);
    target.notPermission_linear = Utils.findRequiredViewAsType(source, R.id.notPermission_linear, "field 'notPermission_linear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is copied and this.target cleared before the views are nulled, so a second unbind
    // hits the exception instead of repeating the work.
    SmartPageNewFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // These assignments mirror the constructor one for one. A view bound above but not nulled here
    // would stay referenced by the fragment after unbind.
    target.floorRecyclerView = null;
    target.houseRecyclerView = null;
    target.equipmentRecyclerView = null;
    target.allEquipmentImg = null;
    target.iv_plus = null;
    target.projectNameTxt = null;
    target.allEquipmentTxt = null;
    target.smartRefreshLayout = null;
    target.no_data_layout = null;
    target.nodata_linear = null;
    target.iv_more = null;
    target.head = null;
    target.shopNameTxt = null;
    target.equipmentNumTxt = null;
    target.operationTxt = null;
    target.iv_operation = null;
    target.nodata_tv = null;
    target.notPermission_tv = null;
    target.notPermission_linear = null;
  }
}

/*
 * Connects the eleven view fields of the equipment-selection activity to the views of a root
 * layout, and releases them on unbind. The constructor looks each one up by id and type, including
 * three recycler views, a banner indicator and a refresh layout. Unbind clears exactly the same
 * set, so the activity keeps no view references afterwards.
 */
package com.eltalix.tellarix.activity.smart;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.BannerIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class SelectEquipmentActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind and null afterwards, which is how a repeated unbind
   * is detected.
   */
  public SelectEquipmentActivity target;

  public SelectEquipmentActivity_ViewBinding(SelectEquipmentActivity target, View source) {
    this.target = target;

    // Each lookup must find a view with this id and of this type. The quoted field name goes into
    // the error raised when one is missing, so a layout lacking any of these ids fails at bind
    // time rather than later through a null field.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    target.ll_tips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'll_tips'", LinearLayout.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.rv_floor = Utils.findRequiredViewAsType(source, R.id.rv_floor, "field 'rv_floor'", RecyclerView.class);
    target.rv_space = Utils.findRequiredViewAsType(source, R.id.rv_space, "field 'rv_space'", RecyclerView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", BannerIndicator.class);
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    target.rv_equipment = Utils.findRequiredViewAsType(source, R.id.rv_equipment, "field 'rv_equipment'", RecyclerView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SelectEquipmentActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_next = null;
    target.tv_rule = null;
    target.ll_tips = null;
    target.iv_delete = null;
    target.rv_floor = null;
    target.rv_space = null;
    target.indicator = null;
    target.smart_refresh_layout = null;
    target.rv_equipment = null;
    target.fl = null;
  }
}

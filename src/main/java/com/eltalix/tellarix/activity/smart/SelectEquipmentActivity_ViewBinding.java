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

import f.c.a;

/**
 * Holds the eleven view references of SelectEquipmentActivity for this binding; unbind sets every
 * one to null so the activity keeps none afterwards.
 */
public class SelectEquipmentActivity_ViewBinding implements Unbinder {
  public SelectEquipmentActivity target;

  public SelectEquipmentActivity_ViewBinding(SelectEquipmentActivity target, View source) {
    this.target = target;

    target.iv_back = a.c(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_next = a.c(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.tv_rule = a.c(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    target.ll_tips = a.c(source, R.id.ll_tips, "field 'll_tips'", LinearLayout.class);
    target.iv_delete = a.c(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.rv_floor = a.c(source, R.id.rv_floor, "field 'rv_floor'", RecyclerView.class);
    target.rv_space = a.c(source, R.id.rv_space, "field 'rv_space'", RecyclerView.class);
    target.indicator = a.c(source, R.id.indicator, "field 'indicator'", BannerIndicator.class);
    target.smart_refresh_layout = a.c(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    target.rv_equipment = a.c(source, R.id.rv_equipment, "field 'rv_equipment'", RecyclerView.class);
    target.fl = a.c(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SelectEquipmentActivity target = this.target;
    // A second unbind throws because target has already been cleared.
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

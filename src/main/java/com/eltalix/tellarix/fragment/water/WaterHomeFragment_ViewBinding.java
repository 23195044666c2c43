/*
 * Binds WaterHomeFragment's view fields to views found by id in the given root view, and clears
 * them again on unbind.
 */
package com.eltalix.tellarix.fragment.water;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;

import butterknife.internal.Utils;

import skin.support.flycotablayout.widget.SkinSlidingTabLayout;

public class WaterHomeFragment_ViewBinding implements Unbinder {
  public WaterHomeFragment target;

  public WaterHomeFragment_ViewBinding(WaterHomeFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or holds a view of
    // another type, so the layout must contain all six views.
    target.tv_invest = Utils.findRequiredViewAsType(source, R.id.tv_invest, "field 'tv_invest'", TextView.class);
    target.listTableLayout = Utils.findRequiredViewAsType(source, R.id.listTableLayout, "field 'listTableLayout'", SkinSlidingTabLayout.class);
    target.queryImg = Utils.findRequiredViewAsType(source, R.id.queryImg, "field 'queryImg'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tv_houseId = Utils.findRequiredViewAsType(source, R.id.tv_houseId, "field 'tv_houseId'", TextView.class);
    // Only this view is fetched untyped, as a plain View.
    target.view_statusbar = Utils.findRequiredView(source, R.id.view_statusbar, "field 'view_statusbar'");
  }

  @Override
  public void unbind() {
    WaterHomeFragment target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_invest = null;
    target.listTableLayout = null;
    target.queryImg = null;
    target.viewPager = null;
    target.tv_houseId = null;
    target.view_statusbar = null;
  }
}

package com.eltalix.tellarix.fragment.water;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;

import f.c.a;

import skin.support.flycotablayout.widget.SkinSlidingTabLayout;

/**
 * Fills the fragment's view fields from the inflated layout. unbind clears them so the fragment
 * keeps no views afterwards.
 */
public class WaterHomeFragment_ViewBinding implements Unbinder {
  public WaterHomeFragment target;

  public WaterHomeFragment_ViewBinding(WaterHomeFragment target, View source) {
    this.target = target;

    target.tv_invest = a.c(source, R.id.tv_invest, "field 'tv_invest'", TextView.class);
    target.listTableLayout = a.c(source, R.id.listTableLayout, "field 'listTableLayout'", SkinSlidingTabLayout.class);
    target.queryImg = a.c(source, R.id.queryImg, "field 'queryImg'", ImageView.class);
    target.viewPager = a.c(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tv_houseId = a.c(source, R.id.tv_houseId, "field 'tv_houseId'", TextView.class);
    target.view_statusbar = a.b(source, R.id.view_statusbar, "field 'view_statusbar'");
  }

  @Override
  public void unbind() {
    WaterHomeFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws here.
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

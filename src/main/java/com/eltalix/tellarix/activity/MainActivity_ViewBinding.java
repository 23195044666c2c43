/*
 * Binds MainActivity's pager, tab strip and three animation views from a layout root, and clears
 * them again. The constructor fills each field through a required, type-checked lookup by id, and
 * unbind nulls those fields so the views are no longer held through the activity.
 */
package com.eltalix.tellarix.activity;

import android.view.View;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.flyco.tablayout.CommonTabLayout;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.NoScrollViewPager;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.la_aw = Utils.findRequiredViewAsType(source, R.id.la_aw, "field 'la_aw'", LottieAnimationView.class);
    target.la_aw2 = Utils.findRequiredViewAsType(source, R.id.la_aw2, "field 'la_aw2'", LottieAnimationView.class);
    target.la_aw3 = Utils.findRequiredViewAsType(source, R.id.la_aw3, "field 'la_aw3'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The target is cleared before the fields, so a second unbind finds null here and throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.la_aw = null;
    target.la_aw2 = null;
    target.la_aw3 = null;
  }
}

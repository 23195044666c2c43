/*
 * Binds MainTempActivity's pager, tab strip and three Lottie views by id from a layout root, and
 * clears them when unbound. The constructor stores each view straight into the activity's public
 * fields, and unbind nulls them again so the views can be released.
 */
package com.eltalix.tellarix.activity;

import android.view.View;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.flyco.tablayout.CommonTabLayout;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.NoScrollViewPager;

import butterknife.internal.Utils;

public class MainTempActivity_ViewBinding implements Unbinder {
  public MainTempActivity target;

  public MainTempActivity_ViewBinding(MainTempActivity target, View source) {
    this.target = target;

    // Each id must exist in the inflated layout with a matching view type, or the required lookup
    // throws and the screen fails to start.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.la_aw = Utils.findRequiredViewAsType(source, R.id.la_aw, "field 'la_aw'", LottieAnimationView.class);
    target.la_aw2 = Utils.findRequiredViewAsType(source, R.id.la_aw2, "field 'la_aw2'", LottieAnimationView.class);
    target.la_aw3 = Utils.findRequiredViewAsType(source, R.id.la_aw3, "field 'la_aw3'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    MainTempActivity target = this.target;
    // unbind may run only once, because the target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.la_aw = null;
    target.la_aw2 = null;
    target.la_aw3 = null;
  }
}

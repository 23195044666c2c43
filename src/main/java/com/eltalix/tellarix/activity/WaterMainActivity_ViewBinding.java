/*
 * Butter Knife view binder that fills WaterMainActivity's four view fields from the inflated
 * layout and clears them on unbind.
 */
package com.eltalix.tellarix.activity;

import android.view.View;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.flyco.tablayout.CommonTabLayout;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.NoScrollViewPager;

import butterknife.internal.Utils;

public class WaterMainActivity_ViewBinding implements Unbinder {
    public WaterMainActivity target;

    public WaterMainActivity_ViewBinding(WaterMainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if an id is absent or has another view
        // type, so the layout must contain all four ids.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
        target.la_aw = Utils.findRequiredViewAsType(source, R.id.la_aw, "field 'la_aw'", LottieAnimationView.class);
        target.la_aw2 = Utils.findRequiredViewAsType(source, R.id.la_aw2, "field 'la_aw2'", LottieAnimationView.class);
    }

    @Override
    public void unbind() {
        WaterMainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw instead of running again.
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
        target.la_aw = null;
        target.la_aw2 = null;
    }
}

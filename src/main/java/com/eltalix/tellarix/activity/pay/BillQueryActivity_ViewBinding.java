/*
 * Connects BillQueryActivity's pager and tab strip fields to views found by id in source, failing
 * if either is missing or of the wrong type. unbind clears the target and both fields, and it
 * throws if called twice.
 */
package com.eltalix.tellarix.activity.pay;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.eltalix.tellarix.R;

public class BillQueryActivity_ViewBinding implements Unbinder {
    public BillQueryActivity target;

    public BillQueryActivity_ViewBinding(BillQueryActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    }

    @Override
    public void unbind() {
        BillQueryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
    }
}

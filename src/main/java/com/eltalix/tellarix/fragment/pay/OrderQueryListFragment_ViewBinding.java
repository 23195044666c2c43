/*
 * Binds and releases the seven view fields of OrderQueryListFragment: the constructor looks each
 * one up by id in the given root view and casts it to its declared type, and unbind sets every
 * field back to null.
 */
package com.eltalix.tellarix.fragment.pay;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.eltalix.tellarix.R;

import butterknife.internal.Utils;

public class OrderQueryListFragment_ViewBinding implements Unbinder {
    public OrderQueryListFragment target;

    public OrderQueryListFragment_ViewBinding(OrderQueryListFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the layout lacks the id or the view
        // has a different type.
        target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
        target.listTableLayout = Utils.findRequiredViewAsType(source, R.id.listTableLayout, "field 'listTableLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.queryImg = Utils.findRequiredViewAsType(source, R.id.queryImg, "field 'queryImg'", ImageView.class);
        target.search_ll_search = Utils.findRequiredViewAsType(source, R.id.search_ll_search, "field 'search_ll_search'", LinearLayout.class);
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", EditText.class);
        target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.deleteBtn, "field 'deleteBtn'", ImageView.class);
    }

    @Override
    public void unbind() {
        OrderQueryListFragment target = this.target;
        // A second unbind throws instead of passing silently, because target is cleared before the
        // fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backImg = null;
        target.listTableLayout = null;
        target.viewPager = null;
        target.queryImg = null;
        target.search_ll_search = null;
        target.searchEdit = null;
        target.deleteBtn = null;
    }
}

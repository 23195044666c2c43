/*
 * Copies the seven views of the refund query layout into RefundQueryListFragment's public fields
 * by id and type, and clears them again in unbind. Utils.findRequiredViewAsType throws when an id
 * is missing or the view has another class, so the layout and the field types must agree.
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

public class RefundQueryListFragment_ViewBinding implements Unbinder {
  public RefundQueryListFragment target;

  public RefundQueryListFragment_ViewBinding(RefundQueryListFragment target, View source) {
    this.target = target;

    target.listTableLayout = Utils.findRequiredViewAsType(source, R.id.listTableLayout, "field 'listTableLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.queryImg = Utils.findRequiredViewAsType(source, R.id.queryImg, "field 'queryImg'", ImageView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
    target.search_ll_search = Utils.findRequiredViewAsType(source, R.id.search_ll_search, "field 'search_ll_search'", LinearLayout.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", EditText.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.deleteBtn, "field 'deleteBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    RefundQueryListFragment target = this.target;
    // The first unbind clears target, so a second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, one for one, so the fragment no longer
    // holds the old views; fragment code that touches them after this point gets null.
    target.listTableLayout = null;
    target.viewPager = null;
    target.queryImg = null;
    target.backImg = null;
    target.search_ll_search = null;
    target.searchEdit = null;
    target.deleteBtn = null;
  }
}

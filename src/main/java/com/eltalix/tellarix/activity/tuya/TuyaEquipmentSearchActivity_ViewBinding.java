/*
 * Looks up, by id, the four views the search activity uses inside the given root view and assigns
 * them to its public fields. unbind sets those fields back to null. Each lookup fails if the view
 * is missing or has a different type.
 */
package com.eltalix.tellarix.activity.tuya;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.NoScrollViewPager;

public class TuyaEquipmentSearchActivity_ViewBinding implements Unbinder {
  public TuyaEquipmentSearchActivity target;

  public TuyaEquipmentSearchActivity_ViewBinding(TuyaEquipmentSearchActivity target,
      View source) {
    this.target = target;

    target.noViewPage = Utils.findRequiredViewAsType(source, R.id.noViewPage, "field 'noViewPage'", NoScrollViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TuyaEquipmentSearchActivity target = this.target;
    // Unbinding twice throws, because target is set to null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noViewPage = null;
    target.tabLayout = null;
    target.backImg = null;
    target.topLayout = null;
  }
}

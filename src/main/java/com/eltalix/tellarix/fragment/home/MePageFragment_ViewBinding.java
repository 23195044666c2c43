/*
 * Wires a MePageFragment to the views of its inflated layout and later lets go of them. The
 * constructor looks up each view by resource id inside source, casts it to the widget class named
 * in the call, and stores it in the fragment field of the same name. unbind reverses this by
 * nulling those same fields. It may run only once per binding object.
 */
package com.eltalix.tellarix.fragment.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.eltalix.tellarix.R;

import butterknife.internal.Utils;

public class MePageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and nulled by unbind, and that null is
   * what lets a second unbind be detected.
   */
  public MePageFragment target;

  /**
   * source is the root view to search. findRequiredViewAsType throws IllegalStateException when an
   * id is absent or the view is of another class, and the quoted field text is the name that
   * message reports.
   */
  public MePageFragment_ViewBinding(MePageFragment target, View source) {
    this.target = target;

    target.headerPortraitImg = Utils.findRequiredViewAsType(source, R.id.headerPortraitImg, "field 'headerPortraitImg'", ImageView.class);
    target.exitBtn = Utils.findRequiredViewAsType(source, R.id.exitBtn, "field 'exitBtn'", Button.class);
    target.changePwdTxt = Utils.findRequiredViewAsType(source, R.id.changePwdTxt, "field 'changePwdTxt'", TextView.class);
    target.device_access_tv = Utils.findRequiredViewAsType(source, R.id.device_access_tv, "field 'device_access_tv'", TextView.class);
    target.device_manage_tv = Utils.findRequiredViewAsType(source, R.id.device_manage_tv, "field 'device_manage_tv'", TextView.class);
    target.tv_auto_scene = Utils.findRequiredViewAsType(source, R.id.tv_auto_scene, "field 'tv_auto_scene'", TextView.class);
    target.account_manage_tv = Utils.findRequiredViewAsType(source, R.id.account_manage_tv, "field 'account_manage_tv'", TextView.class);
    target.aboutMeTxt = Utils.findRequiredViewAsType(source, R.id.aboutMeTxt, "field 'aboutMeTxt'", TextView.class);
    target.alarmBtn = Utils.findRequiredViewAsType(source, R.id.alarmBtn, "field 'alarmBtn'", ImageButton.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    target.dutyTxt = Utils.findRequiredViewAsType(source, R.id.dutyTxt, "field 'dutyTxt'", TextView.class);
    target.clearDishTxt = Utils.findRequiredViewAsType(source, R.id.clearDishTxt, "field 'clearDishTxt'", TextView.class);
    target.unReadTxt = Utils.findRequiredViewAsType(source, R.id.unReadTxt, "field 'unReadTxt'", TextView.class);
    // These two ids must be TextViewDrawable widgets in the layout, not plain TextViews. Likewise,
    // change_project_tv and zhuxiao must be LinearLayouts, whatever their names suggest, or the
    // lookup throws.
    target.payFeesTxt = Utils.findRequiredViewAsType(source, R.id.payFeesTxt, "field 'payFeesTxt'", TextViewDrawable.class);
    target.receiptTxt = Utils.findRequiredViewAsType(source, R.id.receiptTxt, "field 'receiptTxt'", TextViewDrawable.class);
    target.change_project_tv = Utils.findRequiredViewAsType(source, R.id.change_project_tv, "field 'change_project_tv'", LinearLayout.class);
    target.tv_project = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tv_project'", TextView.class);
    target.zhuxiao = Utils.findRequiredViewAsType(source, R.id.zhuxiao, "field 'zhuxiao'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and clearing this.target before the fields are nulled means a
    // repeated call finds null and throws, instead of running again.
    MePageFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After these assignments the fragment holds no reference to any of the bound views, so they
    // are not kept reachable through it once its view is gone.
    target.headerPortraitImg = null;
    target.exitBtn = null;
    target.changePwdTxt = null;
    target.device_access_tv = null;
    target.device_manage_tv = null;
    target.tv_auto_scene = null;
    target.account_manage_tv = null;
    target.aboutMeTxt = null;
    target.alarmBtn = null;
    target.nameTxt = null;
    target.dutyTxt = null;
    target.clearDishTxt = null;
    target.unReadTxt = null;
    target.payFeesTxt = null;
    target.receiptTxt = null;
    target.change_project_tv = null;
    target.tv_project = null;
    target.zhuxiao = null;
  }
}

/*
 * Binds WaterMineFragment's nine view fields to views found by id in the given root view, and
 * clears them all on unbind.
 */
package com.eltalix.tellarix.fragment.water;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.waterView.LinearTextViewDrawable;

import butterknife.internal.Utils;

public class WaterMineFragment_ViewBinding implements Unbinder {
  public WaterMineFragment target;

  public WaterMineFragment_ViewBinding(WaterMineFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or holds a view of
    // another type, so the layout must provide every one of these views.
    target.headerPortraitImg = Utils.findRequiredViewAsType(source, R.id.headerPortraitImg, "field 'headerPortraitImg'", ImageView.class);
    target.exitBtn = Utils.findRequiredViewAsType(source, R.id.exitBtn, "field 'exitBtn'", Button.class);
    // The five menu rows are all looked up as LinearTextViewDrawable, so each must use that widget
    // in the layout.
    target.showModelTxt = Utils.findRequiredViewAsType(source, R.id.showModelTxt, "field 'showModelTxt'", LinearTextViewDrawable.class);
    target.myHouseTxt = Utils.findRequiredViewAsType(source, R.id.myHouseTxt, "field 'myHouseTxt'", LinearTextViewDrawable.class);
    target.accountSafeTxt = Utils.findRequiredViewAsType(source, R.id.accountSafeTxt, "field 'accountSafeTxt'", LinearTextViewDrawable.class);
    target.clearDishTxt = Utils.findRequiredViewAsType(source, R.id.clearDishTxt, "field 'clearDishTxt'", LinearTextViewDrawable.class);
    target.aboutMeTxt = Utils.findRequiredViewAsType(source, R.id.aboutMeTxt, "field 'aboutMeTxt'", LinearTextViewDrawable.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    target.dutyTxt = Utils.findRequiredViewAsType(source, R.id.dutyTxt, "field 'dutyTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    WaterMineFragment target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views once they are unbound.
    target.headerPortraitImg = null;
    target.exitBtn = null;
    target.showModelTxt = null;
    target.myHouseTxt = null;
    target.accountSafeTxt = null;
    target.clearDishTxt = null;
    target.aboutMeTxt = null;
    target.nameTxt = null;
    target.dutyTxt = null;
  }
}

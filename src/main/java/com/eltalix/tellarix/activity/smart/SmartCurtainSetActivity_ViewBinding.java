/*
 * Binds the curtain activity's back image, title, power button, curtain image, status text and
 * save button from a root view, and clears all six on unbind. powerBtn is looked up as an
 * ImageView, which matches its field type.
 */
package com.eltalix.tellarix.activity.smart;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;

import butterknife.internal.Utils;

public class SmartCurtainSetActivity_ViewBinding implements Unbinder {
  public SmartCurtainSetActivity target;

  public SmartCurtainSetActivity_ViewBinding(SmartCurtainSetActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here with the field name in the error, instead
    // of leaving a null field to be hit later.
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
    target.titleNameTxt = Utils.findRequiredViewAsType(source, R.id.titleNameTxt, "field 'titleNameTxt'", TextView.class);
    target.powerBtn = Utils.findRequiredViewAsType(source, R.id.powerBtn, "field 'powerBtn'", ImageView.class);
    target.curtainImg = Utils.findRequiredViewAsType(source, R.id.curtainImg, "field 'curtainImg'", ImageView.class);
    target.statusTxt = Utils.findRequiredViewAsType(source, R.id.statusTxt, "field 'statusTxt'", TextView.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.saveBtn, "field 'saveBtn'", Button.class);
  }

  @Override
  public void unbind() {
    SmartCurtainSetActivity target = this.target;
    // A repeated unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.titleNameTxt = null;
    target.powerBtn = null;
    target.curtainImg = null;
    target.statusTxt = null;
    target.saveBtn = null;
  }
}

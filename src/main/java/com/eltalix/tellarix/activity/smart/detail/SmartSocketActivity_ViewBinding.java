/*
 * Connects the seven view fields of the socket activity to views under an inflated layout root and
 * later clears them. Each lookup uses Butter Knife's required-view helper, which throws if the id
 * is missing or the view is not of the expected type. unbind nulls the held activity first, so a
 * second call throws, then sets each bound field to null so the activity stops referring to the
 * old views.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.eltalix.tellarix.R;

public class SmartSocketActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the binding is already released.
   */
  public SmartSocketActivity target;

  public SmartSocketActivity_ViewBinding(SmartSocketActivity target, View source) {
    this.target = target;

    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
    target.titleNameTxt = Utils.findRequiredViewAsType(source, R.id.titleNameTxt, "field 'titleNameTxt'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextViewDrawable.class);
    target.iv_switch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'iv_switch'", ImageView.class);
    target.popupBtn = Utils.findRequiredViewAsType(source, R.id.popupBtn, "field 'popupBtn'", ImageButton.class);
    target.calendarBtn = Utils.findRequiredViewAsType(source, R.id.calendarBtn, "field 'calendarBtn'", ImageButton.class);
  }

  @Override
  public void unbind() {
    SmartSocketActivity target = this.target;
    // Guards against a double unbind by throwing instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.titleNameTxt = null;
    target.tv_state = null;
    target.tv_location = null;
    target.iv_switch = null;
    target.popupBtn = null;
    target.calendarBtn = null;
  }
}

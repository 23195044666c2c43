/*
 * Binds the five view fields of PublicAreaLightingFragment from a layout root and clears them
 * again. The constructor looks up each view by id as a required view of the stated type. unbind
 * gives up the target and then nulls each field.
 */
package com.eltalix.tellarix.fragment.arealighting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;

import butterknife.internal.Utils;

public class PublicAreaLightingFragment_ViewBinding implements Unbinder {
  public PublicAreaLightingFragment target;

  public PublicAreaLightingFragment_ViewBinding(PublicAreaLightingFragment target, View source) {
    this.target = target;

    target.bg_iv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'bg_iv'", ImageView.class);
    target.timer_iv = Utils.findRequiredViewAsType(source, R.id.timer_iv, "field 'timer_iv'", ImageView.class);
    target.airFanWarning_iv = Utils.findRequiredViewAsType(source, R.id.airFanWarning_iv, "field 'airFanWarning_iv'", ImageView.class);
    target.switch_tv = Utils.findRequiredViewAsType(source, R.id.switch_tv, "field 'switch_tv'", TextView.class);
    target.handle_tv = Utils.findRequiredViewAsType(source, R.id.handle_tv, "field 'handle_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    PublicAreaLightingFragment target = this.target;
    // The target is cleared before the fields, so calling unbind a second time throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg_iv = null;
    target.timer_iv = null;
    target.airFanWarning_iv = null;
    target.switch_tv = null;
    target.handle_tv = null;
  }
}

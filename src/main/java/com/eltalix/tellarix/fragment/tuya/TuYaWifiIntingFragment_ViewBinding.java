package com.eltalix.tellarix.fragment.tuya;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;

import butterknife.internal.Utils;

/**
 * Assigns each bound view by its id in the constructor. unbind() nulls them again when the view is torn
 * down.
 */
public class TuYaWifiIntingFragment_ViewBinding implements Unbinder {
  public TuYaWifiIntingFragment target;

  public TuYaWifiIntingFragment_ViewBinding(TuYaWifiIntingFragment target, View source) {
    this.target = target;

    // a.c looks up the id in source and casts it to the class given. The field string labels that
    // lookup.
    target.noticeTxt = Utils.findRequiredViewAsType(source, R.id.noticeTxt, "field 'noticeTxt'", TextView.class);
    target.wifiNameTxt = Utils.findRequiredViewAsType(source, R.id.wifiNameTxt, "field 'wifiNameTxt'", TextView.class);
    target.wifiValueTxt = Utils.findRequiredViewAsType(source, R.id.wifiValueTxt, "field 'wifiValueTxt'", EditText.class);
    target.pwdControlImg = Utils.findRequiredViewAsType(source, R.id.pwdControlImg, "field 'pwdControlImg'", ImageView.class);
    target.wifiBtn = Utils.findRequiredViewAsType(source, R.id.wifiBtn, "field 'wifiBtn'", ImageView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", Button.class);
  }

  @Override
  public void unbind() {
    TuYaWifiIntingFragment target = this.target;
    // Calling unbind() twice throws. target is cleared before the fields, so a second call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticeTxt = null;
    target.wifiNameTxt = null;
    target.wifiValueTxt = null;
    target.pwdControlImg = null;
    target.wifiBtn = null;
    target.submitBtn = null;
  }
}

/*
 * Connects the registration layout's views to the fields of a WaterRegisterActivity, and later
 * releases them. The constructor fills eighteen fields: one Button, six EditTexts, seven TextViews
 * and four ImageViews. unbind nulls those same eighteen fields. unbind is valid once after
 * construction, and any later use of the activity's view fields finds null.
 */
package com.eltalix.tellarix.activity.config;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;

public class WaterRegisterActivity_ViewBinding implements Unbinder {
  public WaterRegisterActivity target;

  /**
   * Each lookup throws an exception naming the quoted field when its id is absent from source or
   * the view has another class, so the layout must contain every id below with the matching widget
   * type.
   */
  public WaterRegisterActivity_ViewBinding(WaterRegisterActivity target, View source) {
    this.target = target;

    target.registerBtn = Utils.findRequiredViewAsType(source, R.id.registerBtn, "field 'registerBtn'", Button.class);
    target.protocolTxt = Utils.findRequiredViewAsType(source, R.id.protocolTxt, "field 'protocolTxt'", TextView.class);
    target.accountRegister = Utils.findRequiredViewAsType(source, R.id.accountRegister, "field 'accountRegister'", EditText.class);
    target.nameRegister = Utils.findRequiredViewAsType(source, R.id.nameRegister, "field 'nameRegister'", EditText.class);
    target.phoneRegister = Utils.findRequiredViewAsType(source, R.id.phoneRegister, "field 'phoneRegister'", EditText.class);
    target.pwdRegister = Utils.findRequiredViewAsType(source, R.id.pwdRegister, "field 'pwdRegister'", EditText.class);
    target.pwdConfirm = Utils.findRequiredViewAsType(source, R.id.pwdConfirm, "field 'pwdConfirm'", EditText.class);
    target.emailRegister = Utils.findRequiredViewAsType(source, R.id.emailRegister, "field 'emailRegister'", EditText.class);
    target.delete_username_img = Utils.findRequiredViewAsType(source, R.id.delete_username_img, "field 'delete_username_img'", ImageView.class);
    target.delete_name_img = Utils.findRequiredViewAsType(source, R.id.delete_name_img, "field 'delete_name_img'", ImageView.class);
    // Each of the six error labels must exist in the layout even while it is hidden, because the
    // required lookup fails on a missing id regardless of visibility.
    target.username_error = Utils.findRequiredViewAsType(source, R.id.username_error, "field 'username_error'", TextView.class);
    target.name_error = Utils.findRequiredViewAsType(source, R.id.name_error, "field 'name_error'", TextView.class);
    target.phone_error = Utils.findRequiredViewAsType(source, R.id.phone_error, "field 'phone_error'", TextView.class);
    target.pwd_error = Utils.findRequiredViewAsType(source, R.id.pwd_error, "field 'pwd_error'", TextView.class);
    target.repwd_error = Utils.findRequiredViewAsType(source, R.id.repwd_error, "field 'repwd_error'", TextView.class);
    target.email_error = Utils.findRequiredViewAsType(source, R.id.email_error, "field 'email_error'", TextView.class);
    target.pwdControlImg = Utils.findRequiredViewAsType(source, R.id.pwdControlImg, "field 'pwdControlImg'", ImageView.class);
    target.pwdControlImg2 = Utils.findRequiredViewAsType(source, R.id.pwdControlImg2, "field 'pwdControlImg2'", ImageView.class);
  }

  /**
   * this.target is nulled before the fields are cleared, so a repeated unbind sees null and throws
   * IllegalStateException instead of running twice.
   */
  @Override
  public void unbind() {
    WaterRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the activity keeps no references to the layout's views, and calling a
    // method on any of them throws NullPointerException.
    target.registerBtn = null;
    target.protocolTxt = null;
    target.accountRegister = null;
    target.nameRegister = null;
    target.phoneRegister = null;
    target.pwdRegister = null;
    target.pwdConfirm = null;
    target.emailRegister = null;
    target.delete_username_img = null;
    target.delete_name_img = null;
    target.username_error = null;
    target.name_error = null;
    target.phone_error = null;
    target.pwd_error = null;
    target.repwd_error = null;
    target.email_error = null;
    target.pwdControlImg = null;
    target.pwdControlImg2 = null;
  }
}

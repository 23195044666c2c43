/*
 * Connects the login layout's views to the matching fields of a LoginActivity, and later releases
 * them. The constructor looks up eighteen views by id inside the given root view and stores each
 * one in the activity: one Button, three EditTexts, seven TextViews, two RadioButtons and five
 * ImageViews. unbind clears exactly those fields. The two calls form a pair, and unbind succeeds
 * only once after construction.
 */
package com.eltalix.tellarix.activity.config;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  /**
   * Each lookup goes through Utils.findRequiredViewAsType. It throws an exception naming the
   * quoted field if the id is absent from source or the view has another class, so the layout must
   * hold all eighteen ids with these widget types.
   */
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.loginBtn, "field 'loginBtn'", Button.class);
    target.forgetPwdTxt = Utils.findRequiredViewAsType(source, R.id.forgetPwdTxt, "field 'forgetPwdTxt'", TextView.class);
    target.accountEdit = Utils.findRequiredViewAsType(source, R.id.accountEdit, "field 'accountEdit'", EditText.class);
    target.pwdTxt = Utils.findRequiredViewAsType(source, R.id.pwdTxt, "field 'pwdTxt'", TextView.class);
    target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.pwdEdit, "field 'pwdEdit'", EditText.class);
    target.protocolTxt = Utils.findRequiredViewAsType(source, R.id.protocolTxt, "field 'protocolTxt'", TextView.class);
    target.pwdControlImg = Utils.findRequiredViewAsType(source, R.id.pwdControlImg, "field 'pwdControlImg'", ImageView.class);
    target.login_mode_tv = Utils.findRequiredViewAsType(source, R.id.login_mode_tv, "field 'login_mode_tv'", TextView.class);
    target.send_code_tv = Utils.findRequiredViewAsType(source, R.id.send_code_tv, "field 'send_code_tv'", TextView.class);
    target.rb_left = Utils.findRequiredViewAsType(source, R.id.rb_left, "field 'rb_left'", RadioButton.class);
    target.rb_right = Utils.findRequiredViewAsType(source, R.id.rb_right, "field 'rb_right'", RadioButton.class);
    target.smsTxt = Utils.findRequiredViewAsType(source, R.id.smsTxt, "field 'smsTxt'", TextView.class);
    target.smsEdit = Utils.findRequiredViewAsType(source, R.id.smsEdit, "field 'smsEdit'", EditText.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", TextView.class);
    target.deleteImg = Utils.findRequiredViewAsType(source, R.id.deleteImg, "field 'deleteImg'", ImageView.class);
    target.deleteImg2 = Utils.findRequiredViewAsType(source, R.id.deleteImg2, "field 'deleteImg2'", ImageView.class);
    target.deleteImg4 = Utils.findRequiredViewAsType(source, R.id.deleteImg4, "field 'deleteImg4'", ImageView.class);
    // The view with id cb is looked up as an ImageView, so the layout must use an ImageView or a
    // subclass for it.
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", ImageView.class);
  }

  /**
   * The target is copied to a local and this.target is nulled before any field is touched, so a
   * second unbind finds null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity holds no references to these views, and any later call through one
    // of these fields throws NullPointerException.
    target.loginBtn = null;
    target.forgetPwdTxt = null;
    target.accountEdit = null;
    target.pwdTxt = null;
    target.pwdEdit = null;
    target.protocolTxt = null;
    target.pwdControlImg = null;
    target.login_mode_tv = null;
    target.send_code_tv = null;
    target.rb_left = null;
    target.rb_right = null;
    target.smsTxt = null;
    target.smsEdit = null;
    target.register = null;
    target.deleteImg = null;
    target.deleteImg2 = null;
    target.deleteImg4 = null;
    target.cb = null;
  }
}

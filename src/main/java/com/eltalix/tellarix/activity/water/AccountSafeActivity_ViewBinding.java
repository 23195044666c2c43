/*
 * Binds the five rows of AccountSafeActivity's layout to its public fields and clears them again.
 * The constructor looks up each id in source and casts it to LinearViewDrawable; a missing view or
 * one of another type fails with the quoted field name in the message. unbind nulls its own target
 * reference before the fields, so a second call throws.
 */
package com.eltalix.tellarix.activity.water;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.waterView.LinearViewDrawable;

public class AccountSafeActivity_ViewBinding implements Unbinder {
  public AccountSafeActivity target;

  public AccountSafeActivity_ViewBinding(AccountSafeActivity target, View source) {
    this.target = target;

    target.ll_user_name = Utils.findRequiredViewAsType(source, R.id.ll_user_name, "field 'll_user_name'", LinearViewDrawable.class);
    target.ll_name = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'll_name'", LinearViewDrawable.class);
    target.ll_telephone = Utils.findRequiredViewAsType(source, R.id.ll_telephone, "field 'll_telephone'", LinearViewDrawable.class);
    target.ll_password = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'll_password'", LinearViewDrawable.class);
    target.ll_email = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'll_email'", LinearViewDrawable.class);
  }

  @Override
  public void unbind() {
    AccountSafeActivity target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_user_name = null;
    target.ll_name = null;
    target.ll_telephone = null;
    target.ll_password = null;
    target.ll_email = null;
  }
}

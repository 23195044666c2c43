/*
 * Connects ModifyAccountActivity's view fields to the views with matching ids under the given
 * root, and clears them on unbind. Each lookup checks the view's type through ButterKnife's Utils
 * and fails fast when a required view is missing or of another type. Two fields use ids that
 * differ from their names: account_tv is R.id.account_1_tv and phone_tv is R.id.phone_1_tv. These
 * are the ids the activity's onClick switches on.
 */
package com.eltalix.tellarix.activity.smart;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;

public class ModifyAccountActivity_ViewBinding implements Unbinder {
  public ModifyAccountActivity target;

  public ModifyAccountActivity_ViewBinding(ModifyAccountActivity target, View source) {
    this.target = target;

    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.project_name_et = Utils.findRequiredViewAsType(source, R.id.project_name_et, "field 'project_name_et'", TextView.class);
    target.account_tv = Utils.findRequiredViewAsType(source, R.id.account_1_tv, "field 'account_tv'", TextView.class);
    target.account_layout = Utils.findRequiredViewAsType(source, R.id.account_layout, "field 'account_layout'", LinearLayout.class);
    target.phone_layout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phone_layout'", LinearLayout.class);
    target.manager_layout = Utils.findRequiredViewAsType(source, R.id.manager_layout, "field 'manager_layout'", LinearLayout.class);
    // name_tv is the only field bound as an EditText, since the name is the editable value.
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", EditText.class);
    target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_1_tv, "field 'phone_tv'", TextView.class);
    target.manager_tv = Utils.findRequiredViewAsType(source, R.id.manager_tv, "field 'manager_tv'", TextView.class);
    target.submit_tv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submit_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // unbind works once. After this.target is cleared, a second call throws IllegalStateException.
    ModifyAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.project_name_et = null;
    target.account_tv = null;
    target.account_layout = null;
    target.phone_layout = null;
    target.manager_layout = null;
    target.name_tv = null;
    target.cancel_tv = null;
    target.phone_tv = null;
    target.manager_tv = null;
    target.submit_tv = null;
  }
}

/*
 * ButterKnife binding for ForgetPwdActivity: the constructor copies seven views from the inflated
 * layout into the activity's fields, and unbind sets the same seven fields back to null.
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

public class ForgetPwdActivity_ViewBinding implements Unbinder {

    public ForgetPwdActivity target;

    /**
     * Each findRequiredViewAsType call throws if source has no view with that id or the view is
     * not the named class, so a layout without, for example, pwdControlImg fails here rather than
     * later in initData.
     */
    public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
        this.target = target;
        target.okBtn = Utils.findRequiredViewAsType(source, R.id.okBtn, "field 'okBtn'", Button.class);
        target.send_sms = Utils.findRequiredViewAsType(source, R.id.send_sms, "field 'send_sms'", TextView.class);
        target.accountEdit = Utils.findRequiredViewAsType(source, R.id.accountEdit, "field 'accountEdit'", EditText.class);
        target.smsEdit = Utils.findRequiredViewAsType(source, R.id.smsEdit, "field 'smsEdit'", EditText.class);
        target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.pwdEdit, "field 'pwdEdit'", EditText.class);
        target.deleteImg = Utils.findRequiredViewAsType(source, R.id.deleteImg, "field 'deleteImg'", ImageView.class);
        target.pwdControlImg = Utils.findRequiredViewAsType(source, R.id.pwdControlImg, "field 'pwdControlImg'", ImageView.class);
    }

    /**
     * A second call throws because target was already cleared; clearing drops the activity's
     * references to the views, so they must not be used after this.
     */
    @Override
    public void unbind() {
        ForgetPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.okBtn = null;
        target.send_sms = null;
        target.accountEdit = null;
        target.smsEdit = null;
        target.pwdEdit = null;
        target.deleteImg = null;
        target.pwdControlImg = null;
    }
}

/*
 * Connects WaterPwdSettingActivity's view fields to views found in the inflated layout, and later
 * releases them. The constructor looks up each ID in the source view and casts the result to the
 * field's type. Butterknife's findRequiredViewAsType throws IllegalStateException when a view is
 * absent or has another type, so the source must contain all nine IDs. unbind clears the fields
 * and drops the target.
 */
package com.eltalix.tellarix.activity.water;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.waterView.SettingItemDrawable;

public class WaterPwdSettingActivity_ViewBinding implements Unbinder {
    public WaterPwdSettingActivity target;

    public WaterPwdSettingActivity_ViewBinding(WaterPwdSettingActivity target, View source) {
        this.target = target;

        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_forget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tv_forget'", TextView.class);
        // The three password rows must be declared as SettingItemDrawable, or a subclass of it,
        // for the cast to succeed.
        target.setting_old_pwd = Utils.findRequiredViewAsType(source, R.id.setting_old_pwd, "field 'setting_old_pwd'", SettingItemDrawable.class);
        target.setting_new_pwd = Utils.findRequiredViewAsType(source, R.id.setting_new_pwd, "field 'setting_new_pwd'", SettingItemDrawable.class);
        target.setting_renew_pwd = Utils.findRequiredViewAsType(source, R.id.setting_renew_pwd, "field 'setting_renew_pwd'", SettingItemDrawable.class);
        target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", Button.class);
        target.pwdControlImg = Utils.findRequiredViewAsType(source, R.id.pwdControlImg, "field 'pwdControlImg'", ImageView.class);
        target.pwdControlImg2 = Utils.findRequiredViewAsType(source, R.id.pwdControlImg2, "field 'pwdControlImg2'", ImageView.class);
        target.pwdControlImg3 = Utils.findRequiredViewAsType(source, R.id.pwdControlImg3, "field 'pwdControlImg3'", ImageView.class);
    }

    @Override
    public void unbind() {
        WaterPwdSettingActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once. The local copy lets the fields be nulled after this.target is dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_forget = null;
        target.setting_old_pwd = null;
        target.setting_new_pwd = null;
        target.setting_renew_pwd = null;
        target.submitBtn = null;
        target.pwdControlImg = null;
        target.pwdControlImg2 = null;
        target.pwdControlImg3 = null;
    }
}

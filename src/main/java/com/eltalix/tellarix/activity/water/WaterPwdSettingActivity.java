/*
 * Lets the user change their password by entering the old password and the new one twice. Each
 * field has an eye icon that shows the text only while pressed, and a text watcher that enables
 * submit once all three fields are non-empty. Submit checks that the two new entries match, then
 * posts the user id with the old and new passwords. On success it stores the new password in the
 * app's login model under "login_info" and closes.
 */
package com.eltalix.tellarix.activity.water;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.activity.config.ForgetPwdActivity;
import com.eltalix.tellarix.app.App;
import com.eltalix.tellarix.model.config.AuthUserInfoModel;
import com.eltalix.tellarix.model.config.LoginModel;
import com.eltalix.tellarix.widget.waterView.SettingItemDrawable;

import app.api.core.ApiClient;
import app.prefs.SpPreferences;
import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.response.CernoHttpCommonResponse;

@ContentView(R.layout.activity_water_pwd_setting)
public class WaterPwdSettingActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_forget)
    public TextView tv_forget;
    @BindView(R.id.setting_old_pwd)
    public SettingItemDrawable setting_old_pwd;
    @BindView(R.id.setting_new_pwd)
    public SettingItemDrawable setting_new_pwd;
    @BindView(R.id.setting_renew_pwd)
    public SettingItemDrawable setting_renew_pwd;
    @BindView(R.id.submitBtn)
    public Button submitBtn;
    /**
     * The three eye icons pair with the old, new and repeated password fields in that order.
     */
    @BindView(R.id.pwdControlImg)
    public ImageView pwdControlImg;
    @BindView(R.id.pwdControlImg2)
    public ImageView pwdControlImg2;
    @BindView(R.id.pwdControlImg3)
    public ImageView pwdControlImg3;


    @Override
    public void initData() {
        super.initData();

        // The screen's own back icon closes it; the forgot-password link opens ForgetPwdActivity
        // without closing this screen.
        iv_back.setOnClickListener(v -> finish());
        tv_forget.setOnClickListener(v -> startActivity(new Intent(this, ForgetPwdActivity.class)));
        submitBtn.setOnClickListener(v -> submitPasswordChange());
        // Show the password as plain text while the eye icon is held down
        pwdControlImg.setOnTouchListener((v, event) -> {
            // ACTION_DOWN shows plain text, and UP or CANCEL restores password masking. CANCEL
            // covers a gesture taken away mid-press, which would otherwise leave the text visible.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                setting_old_pwd.getEt_content().setInputType(InputType.TYPE_CLASS_TEXT);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
                setting_old_pwd.getEt_content().setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            }
            // After the input type changes, the caret is put back at the end of the text if this
            // field has focus.
            if (setting_old_pwd.getEt_content().hasFocus()) {
                setting_old_pwd.getEt_content().setSelection(setting_old_pwd.getText().length());
            }
            // Consuming every event keeps the icon receiving the rest of the gesture, including
            // the UP that masks the text again.
            return true;
        });
        // Same press-to-reveal handling for the new password field.
        pwdControlImg2.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                setting_new_pwd.getEt_content().setInputType(InputType.TYPE_CLASS_TEXT);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
                setting_new_pwd.getEt_content().setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            }
            if (setting_new_pwd.getEt_content().hasFocus()) {
                setting_new_pwd.getEt_content().setSelection(setting_new_pwd.getText().length());
            }
            return true;
        });
        // Same press-to-reveal handling for the repeated new password field.
        pwdControlImg3.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                setting_renew_pwd.getEt_content().setInputType(InputType.TYPE_CLASS_TEXT);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
                setting_renew_pwd.getEt_content().setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            }
            if (setting_renew_pwd.getEt_content().hasFocus()) {
                setting_renew_pwd.getEt_content().setSelection(setting_renew_pwd.getText().length());
            }
            return true;
        });

        // Each watcher uses only afterTextChanged to re-check all three fields. updateSubmitButton
        // is not called at startup, so until the first edit the button keeps its layout state.
        setting_old_pwd.getEt_content().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });

        setting_new_pwd.getEt_content().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });

        setting_renew_pwd.getEt_content().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
    }

    public final void updateSubmitButton() {
        // Only emptiness is checked here; there is no length or strength rule, and matching is
        // checked at submit time.
        if (TextUtils.isEmpty(setting_old_pwd.getText()) || TextUtils.isEmpty(setting_new_pwd.getText()) || TextUtils.isEmpty(setting_renew_pwd.getText())) {
            submitBtn.setEnabled(false);
            submitBtn.setTextColor(Color.parseColor("#66FFFFFF"));
        } else {
            submitBtn.setEnabled(true);
            submitBtn.setTextColor(Color.parseColor("#FFFFFFFF"));
        }
    }

    public final void submitPasswordChange() {
        // Mismatched entries, for example "abc123" and "abc124", show a toast and send nothing.
        if(!setting_new_pwd.getText().equals(setting_renew_pwd.getText())){
            ToastUtils.error(this, "两次密码不一致").show();
            return;
        }
        // The user id comes from the JSON stored under "water_user_info", which the account and
        // phone screens write.
        String userInfoStr = SpPreferences.getInstance().getString("water_user_info", "");
        AuthUserInfoModel userInfo = new Gson().fromJson(userInfoStr, AuthUserInfoModel.class);
        CernoHttpCommonRequest cernoHttpCommonRequest = new CernoHttpCommonRequest();
        cernoHttpCommonRequest.put("userId", userInfo.getId());
        cernoHttpCommonRequest.put("newPass", setting_new_pwd.getText());
        cernoHttpCommonRequest.put("oldPass", setting_old_pwd.getText());
        RequestHelper.execute(ApiClient.getInstance().fetchStringByBody13(cernoHttpCommonRequest.toRequestBody()), new HttpSubscriber<CernoHttpCommonResponse<String>>(this){
            @Override
            public void onNext(CernoHttpCommonResponse<String> response) {
                super.onNext(response);
                if (response.isResponseOK()) {
                    // On success, the new password is written into the in-memory login model and
                    // stored under "login_info". On failure, a fixed message is shown instead of
                    // the server's text.
                    LoginModel loginModel=App.getInstance().getLoginModel();
                    loginModel.setPassword(setting_new_pwd.getText());
                    SpPreferences.getInstance().putString2("login_info", new Gson().toJson(loginModel));
                    finish();
                } else {
                    ToastUtils.error(WaterPwdSettingActivity.this, "修改密码失败").show();
                }
            }
        });
    }
}

/*
 * Collects the registration form and sends it only once every field passes. The register button
 * runs validate, which sets each field's own error label. When all the checks pass, register posts
 * the trimmed values in one CernoHttpCommonRequest body through ApiClient. Each password field has
 * an eye icon that shows the text in clear only while it is held down.
 */
package com.eltalix.tellarix.activity.config;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;

import app.api.core.ApiClient;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.util.StringUtils;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.response.CernoHttpCommonResponse;

/**
 * Registers a utility (water) user: account, name, phone, password twice and e-mail, each with
 * its own error label; on success the screen closes back to the log-in.
 */
@ContentView(R.layout.activity_water_register)
public class WaterRegisterActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.registerBtn)
    public Button registerBtn;
    @BindView(R.id.protocolTxt)
    public TextView protocolTxt;
    @BindView(R.id.accountRegister)
    public EditText accountRegister;
    @BindView(R.id.nameRegister)
    public EditText nameRegister;
    @BindView(R.id.phoneRegister)
    public EditText phoneRegister;
    @BindView(R.id.pwdRegister)
    public EditText pwdRegister;
    @BindView(R.id.pwdConfirm)
    public EditText pwdConfirm;
    @BindView(R.id.emailRegister)
    public EditText emailRegister;
    @BindView(R.id.delete_username_img)
    public ImageView delete_username_img;
    @BindView(R.id.delete_name_img)
    public ImageView delete_name_img;
    @BindView(R.id.username_error)
    public TextView username_error;
    @BindView(R.id.name_error)
    public TextView name_error;
    @BindView(R.id.phone_error)
    public TextView phone_error;
    @BindView(R.id.pwd_error)
    public TextView pwd_error;
    @BindView(R.id.repwd_error)
    public TextView repwd_error;
    @BindView(R.id.email_error)
    public TextView email_error;
    @BindView(R.id.pwdControlImg)
    public ImageView pwdControlImg;
    @BindView(R.id.pwdControlImg2)
    public ImageView pwdControlImg2;

    @Override
    public void initData() {
        super.initData();
        // The eye icons are left out of the click listeners because showWhilePressed gives them
        // touch listeners instead.
        registerBtn.setOnClickListener(this);
        delete_username_img.setOnClickListener(this);
        delete_name_img.setOnClickListener(this);
        protocolTxt.setOnClickListener(this);
        showWhilePressed(pwdControlImg, pwdRegister);
        showWhilePressed(pwdControlImg2, pwdConfirm);
    }

    /** The password shows in clear only while its eye icon is held down, as on the log-in. */
    public final void showWhilePressed(ImageView eye, final EditText edit) {
        eye.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // HideReturnsTransformationMethod shows the characters as typed, while
                // PasswordTransformationMethod below masks them again.
                edit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else if (event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_CANCEL) {
                edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Runs after every event, so each switch of masking leaves the caret at the end of the
            // text.
            edit.setSelection(edit.getText().length());
            // Consuming the event, ACTION_DOWN included, makes the icon receive the rest of the
            // gesture, so the UP or CANCEL that hides the password arrives.
            return true;
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.registerBtn) {
            // Nothing is sent unless every check passes; any failing field keeps its error label
            // visible.
            if (validate()) register();
        } else if (id == R.id.delete_username_img) {
            accountRegister.setText("");
        } else if (id == R.id.delete_name_img) {
            nameRegister.setText("");
        } else if (id == R.id.protocolTxt) {
            // Passes 1 under int_key to ProtocolActivity.
            startActivity(new android.content.Intent(this, ProtocolActivity.class).putExtra("int_key", 1));
        }
    }

    /** Shows the error label of each invalid input and hides the others; true when all pass. */
    public final boolean validate() {
        // The checks are chained with &= rather than &&, so all six run and update their labels
        // even after one fails. For example, an empty account and a bad phone number show both
        // labels, and ok ends false.
        boolean ok = check(username_error, !TextUtils.isEmpty(text(accountRegister)), "请输入账号");
        ok &= check(name_error, !TextUtils.isEmpty(text(nameRegister)), "请输入姓名");
        ok &= check(phone_error, StringUtils.isPhoneNumber(text(phoneRegister)), "手机号格式不正确");
        // Counts the trimmed text, so "  12345 " counts as 5 characters and fails.
        ok &= check(pwd_error, text(pwdRegister).length() >= 6, "密码至少6位");
        // Both sides are trimmed, so passwords that differ only in leading or trailing spaces
        // count as equal.
        ok &= check(repwd_error, text(pwdRegister).equals(text(pwdConfirm)), "两次输入的密码不一致");
        // E-mail is optional: an empty field passes, and any other text must match
        // Patterns.EMAIL_ADDRESS.
        ok &= check(email_error, TextUtils.isEmpty(text(emailRegister))
                || android.util.Patterns.EMAIL_ADDRESS.matcher(text(emailRegister)).matches(), "邮箱格式不正确");
        return ok;
    }

    public final boolean check(TextView errorLabel, boolean valid, String message) {
        // The message is written even when the field is valid; the label is then just hidden.
        errorLabel.setText(message);
        errorLabel.setVisibility(valid ? View.GONE : View.VISIBLE);
        return valid;
    }

    public static String text(EditText edit) {
        return edit.getText().toString().trim();
    }

    public final void register() {
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        // Sends the same trimmed values that validate checked, with the e-mail as "" when left
        // empty.
        request.put("username", text(accountRegister));
        request.put("realName", text(nameRegister));
        request.put("phone", text(phoneRegister));
        request.put("password", text(pwdRegister));
        request.put("email", text(emailRegister));
        RequestHelper.subscribe(ApiClient.getInstance().fetchStringByBody6(request.toRequestBody()), new HttpSubscriber<CernoHttpCommonResponse<String>>(this) {
            @Override
            public void onNext(CernoHttpCommonResponse<String> response) {
                super.onNext(response);
                // On a server-side failure, the server's errDesc is shown and the screen stays
                // open so the user can correct the form.
                if (!response.isResponseOK()) {
                    ToastUtils.showMessage(getContext(), response.getErrDesc());
                    return;
                }
                ToastUtils.success(WaterRegisterActivity.this, "注册成功，请登录").show();
                // Closing only after a successful response returns the user to the previous
                // screen.
                finish();
            }
        });
    }
}

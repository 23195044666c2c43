/*
 * Password reset screen for a phone account. Three text watchers call refreshOkButton so the
 * submit button is enabled only while account, SMS code and new password are all non-empty.
 * Tapping send_sms requests a code for the entered phone; on success it disables that button and
 * starts a 60-second countdown in CountDownModel, whose LiveData the observer from initView turns
 * into the button label until it reaches 0 and restores the button. Tapping okBtn posts mobile,
 * password and smsCode, and the screen closes once the server accepts them.
 */
package com.eltalix.tellarix.activity.config;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.model.viewmodels.CountDownModel;

import app.api.core.ApiClient;

import java.util.concurrent.TimeUnit;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.response.CernoHttpCommonResponse;
import net.talretra.framework.rx.view.TitleManager;

@ContentView(R.layout.activity_forget_pwd)
public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.okBtn)
    public Button okBtn;

    @BindView(R.id.send_sms)
    public TextView send_sms;

    @BindView(R.id.accountEdit)
    public EditText accountEdit;

    @BindView(R.id.smsEdit)
    public EditText smsEdit;

    @BindView(R.id.pwdEdit)
    public EditText pwdEdit;

    @BindView(R.id.deleteImg)
    public ImageView deleteImg;

    @BindView(R.id.pwdControlImg)
    public ImageView pwdControlImg;

    /**
     * Activity-scoped ViewModel that holds the countdown state; it is created in initView, before
     * any SMS request can start a countdown.
     */
    public CountDownModel countDownModel;

    @Override
    public TitleManager.Builder applyTitleStyle(TitleManager.Builder builder) {
        builder.setTitle("忘记密码");
        builder.setBackgroundColor(R.color.color_toolbar_bg);
        return builder;
    }

    @Override
    public void initData() {
        super.initData();
        okBtn.setOnClickListener(this);
        send_sms.setOnClickListener(this);
        deleteImg.setOnClickListener(this);

        // show the password in plain text only while the icon is held down
        pwdControlImg.setOnTouchListener((v, event) -> {
            // Returning true consumes every touch, so the icon never fires a click; ACTION_CANCEL
            // is handled too so the password is hidden again if the gesture is interrupted.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT);
            } else if (event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_CANCEL) {
                pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            // Changing the input type moves the cursor, so it is put back at the end of the text
            // while the field has focus.
            if (pwdEdit.hasFocus()) {
                pwdEdit.setSelection(pwdEdit.getText().length());
            }
            return true;
        });

        accountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE keeps the field layout from shifting when the clear
                // icon appears or disappears.
                if (s.toString().length() > 0) {
                    deleteImg.setVisibility(View.VISIBLE);
                } else {
                    deleteImg.setVisibility(View.INVISIBLE);
                }

                refreshOkButton();
            }
        });

        smsEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshOkButton();
            }
        });

        pwdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshOkButton();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        countDownModel = new ViewModelProvider(this).get(CountDownModel.class);
        countDownModel.getCountDownLiveData().observe(this, integer -> {
            // Any value above 0 is shown in the label; 0 or less puts back the text, color,
            // background and clickability that requestSmsCode changed.
            if (integer > 0) {
                send_sms.setText("重新获取" + " (" + integer + ")");
            } else {
                send_sms.setText("发送验证码");
                send_sms.setTextColor(getResources().getColor(R.color.blue_6E8DF5));
                send_sms.setBackgroundResource(R.drawable.shape_text_view_1_bg);
                send_sms.setClickable(true);
            }
        });
    }

    /**
     * TextUtils.isEmpty does not trim, so a field holding only spaces enables the button even
     * though submitResetPassword sends it trimmed to an empty string.
     */
    public final void refreshOkButton() {
        if (TextUtils.isEmpty(accountEdit.getText()) ||
                TextUtils.isEmpty(smsEdit.getText()) || TextUtils.isEmpty(pwdEdit.getText())) {
            okBtn.setEnabled(false);
            // An alpha of 0x66 gives 40% opaque white for the disabled state, against fully opaque
            // white when enabled.
            okBtn.setTextColor(Color.parseColor("#66FFFFFF"));
        } else {
            okBtn.setEnabled(true);
            okBtn.setTextColor(Color.parseColor("#FFFFFFFF"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.okBtn:
                submitResetPassword();
                break;
            case R.id.send_sms:
                // The only check before asking for a code is that the account field is non-empty;
                // otherwise the warning_phone text is shown and nothing is sent.
                if (TextUtils.isEmpty(accountEdit.getText().toString())) {
                    ToastUtils.warning(ForgetPwdActivity.this, getResources().getString(R.string.warning_phone)).show();
                    return;
                }
                requestSmsCode();
                break;
            case R.id.deleteImg:
                // Clearing the account fires its watcher, which hides this icon and disables the
                // submit button.
                accountEdit.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * The enabled state from refreshOkButton is the only check that the three values are present
     * before they are sent.
     */
    public final void submitResetPassword() {
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("mobile", accountEdit.getText().toString().trim());
        request.put("password", pwdEdit.getText().toString().trim());
        request.put("smsCode", smsEdit.getText().toString().trim());

        final HttpSubscriber<CernoHttpCommonResponse<String>> subscriber
                = new HttpSubscriber<CernoHttpCommonResponse<String>>(ForgetPwdActivity.this) {
            @Override
            public void onNext(CernoHttpCommonResponse<String> cernoHttpCommonResponse) {
                super.onNext(cernoHttpCommonResponse);
                // On failure the server's error text is shown and the form stays open for another
                // attempt; only success closes the screen.
                if (!cernoHttpCommonResponse.isResponseOK()) {
                    ToastUtils.warning(ForgetPwdActivity.this, cernoHttpCommonResponse.getErrDesc()).show();
                } else {
                    ToastUtils.success(ForgetPwdActivity.this, "密码修改成功，请重新登录").show();
                    ForgetPwdActivity.this.finish();
                }
            }
        };

        RequestHelper.subscribe(ApiClient.getInstance()
                .fetchStringByBody3(request.toRequestBody()), subscriber);
    }

    public final void requestSmsCode() {
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();

        // The phone is stored in the request only to be read back through getParams below; this
        // request's body is not sent.
        request.put("phone", accountEdit.getText().toString().trim());

        final HttpSubscriber<CernoHttpCommonResponse<String>> subscriber
                = new HttpSubscriber<CernoHttpCommonResponse<String>>(ForgetPwdActivity.this) {
            @Override
            public void onNext(CernoHttpCommonResponse<String> cernoHttpCommonResponse) {
                super.onNext(cernoHttpCommonResponse);
                if (!cernoHttpCommonResponse.isResponseOK()) {
                    ToastUtils.error(ForgetPwdActivity.this, cernoHttpCommonResponse.getErrDesc()).show();
                } else {
                    ToastUtils.success(ForgetPwdActivity.this, "发送成功").show();
                    // 60 * 1000 ms in total, in 1000 ms steps; the button stays unclickable until
                    // the observer sees 0.
                    countDownModel.countdown(60 * 1000, 1000);
                    send_sms.setClickable(false);
                    send_sms.setTextColor(getResources().getColor(R.color.white_a45));
                    send_sms.setBackgroundResource(R.drawable.shape_white_circle);
                }
            }
        };

        // timeout(2, TimeUnit.SECONDS) fails the call if no reply arrives within two seconds; that
        // failure reaches the subscriber as an error rather than through onNext, so no countdown
        // starts and send_sms stays clickable.
        RequestHelper.subscribe(ApiClient.getInstance()
                .fetchStringByKey((String) request.getParams().get("phone"))
                .timeout(2, TimeUnit.SECONDS), subscriber);

    }
}

/*
 * Drives the sign-in screen: the user enters an account plus either a password or an SMS code,
 * ticks the agreement toggle and passes a slider captcha. Only then does the matching login
 * request run, and on success the tokens and login data are saved to shared preferences and the
 * next main screen starts. Both the login button and the send-code link follow the same path:
 * onClick, then showCaptchaDialog, then the captcha's onAccess, then a static trigger helper, then
 * doLogin or requestSmsCode. The smsMode and agreed flags are shared state read by validation,
 * button refresh and view swapping. On first launch an agreement dialog appears, and accepting it
 * starts the storage permission request, while CountDownModel's LiveData drives the send-code
 * cooldown label.
 */
package com.eltalix.tellarix.activity.config;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.activity.MainActivity;
import com.eltalix.tellarix.activity.WaterMainActivity;
import com.eltalix.tellarix.app.App;
import com.eltalix.tellarix.fragment.CommonDialog;
import com.eltalix.tellarix.model.config.LoginModel;
import com.eltalix.tellarix.model.viewmodels.CountDownModel;
import com.eltalix.tellarix.model.viewmodels.LoginViewModel;
import com.eltalix.tellarix.widget.captcha.Captcha;
import com.google.gson.Gson;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import app.api.core.ApiClient;
import app.permission.PermissionCallback;
import app.permission.PermissionLists;
import app.permission.PermissionRequester;
import app.prefs.SpPreferences;
import app.dialog.timepicker.HighlightText;
import app.dialog.timepicker.StatusBarUtil;
import app.drawable.shape.DrawableBuilder.DrawableParams;
import skin.support.content.res.SkinCompatResources;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.util.StringUtils;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.response.CernoHttpCommonResponse;

/**
 * Implementing OnClickListener lets one onClick switch handle every tappable view by id, and
 * PermissionCallback lets PermissionRequester report back to onPermissionResult.
 */
@ContentView(R.layout.activity_login_layout)
public class LoginActivity extends BaseActivity implements View.OnClickListener, PermissionCallback, LifecycleOwner {

    @BindView
    public EditText accountEdit;
    @BindView
    public EditText pwdEdit;
    @BindView
    public ImageView deleteImg;
    @BindView
    public ImageView deleteImg2;
    @BindView
    public ImageView deleteImg4;
    @BindView
    public TextView forgetPwdTxt;
    @BindView
    public Button loginBtn;
    @BindView
    public ImageView pwdControlImg;
    @BindView
    public TextView register;
    @BindView
    public ImageView cb;
    @BindView
    public TextView protocolTxt;

    @BindView
    public TextView pwdTxt;
    @BindView
    public EditText smsEdit;
    @BindView
    public TextView send_code_tv;
    @BindView
    public TextView login_mode_tv;
    @BindView
    public TextView smsTxt;
    @BindView
    public RadioButton rb_left;
    @BindView
    public RadioButton rb_right;

    /**
     * Starts false on every launch; onClick refuses to log in until a tap on the round checkbox
     * image flips it to true.
     */
    public boolean agreed = false;
    /**
     * false means account-and-password login and true means phone-and-SMS-code login;
     * updateModeViews, updateLoginButton, onClick validation and doLogin all branch on it.
     */
    public boolean smsMode = false;

    /**
     * Assigned in observeCountDown during initView; requestSmsCode calls countdown on it, so it
     * must be set before any SMS request completes.
     */
    public CountDownModel countDownModel;

    @Override
    public String[] getRequiredPermissions() {
        // Location is reported as the required set, but the explicit request in this class,
        // requestPermissions, asks for the extra storage set instead.
        return PermissionLists.getLocationPermissions(this);
    }

    @Override
    public String[] getExtraPermissions() {
        return PermissionLists.getStoragePermissions(this);
    }

    @Override
    public void onPermissionResult(Boolean allGranted) {
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initData() {
        super.initData();

        cb.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        forgetPwdTxt.setOnClickListener(this);
        protocolTxt.setOnClickListener(this);
        register.setOnClickListener(this);
        deleteImg.setOnClickListener(this);
        deleteImg2.setOnClickListener(this);
        deleteImg4.setOnClickListener(this);
        // Press-and-hold reveal: ACTION_DOWN shows the password as plain text and ACTION_UP or
        // ACTION_CANCEL masks it again. The cursor position is read first and restored after each
        // swap, because changing the transformation method resets the selection.
        pwdControlImg.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            int selectionStart = pwdEdit.getSelectionStart();
            if (action == MotionEvent.ACTION_DOWN) {
                pwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                pwdEdit.setSelection(selectionStart);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                pwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                pwdEdit.setSelection(selectionStart);
            }
            // Returning true consumes every touch, so the icon never also fires a click.
            return true;
        });
        rb_left.setOnClickListener(this);
        rb_right.setOnClickListener(this);
        login_mode_tv.setOnClickListener(this);
        send_code_tv.setOnClickListener(this);
        // Each watcher refreshes the login button after every edit, so its enabled state tracks
        // the inputs. The account and password watchers also show their clear icon only while the
        // field is non-empty.
        accountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0)
                    deleteImg.setVisibility(View.VISIBLE);
                else
                    deleteImg.setVisibility(View.INVISIBLE);
                refreshLoginButtonStatic(LoginActivity.this);
            }
        });
        pwdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0)
                    deleteImg4.setVisibility(View.VISIBLE);
                else
                    deleteImg4.setVisibility(View.INVISIBLE);
                refreshLoginButtonStatic(LoginActivity.this);
            }
        });
        // The SMS field has no clear-icon toggle here; only the button state is refreshed.
        smsEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshLoginButtonStatic(LoginActivity.this);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();

        cb.setImageResource(R.mipmap.icon_round_empty);

        // Builds the agreement line with the two bracketed titles as highlighted, clickable
        // keywords. The listener's case labels must match the setKeywords strings exactly, or a
        // tap falls through the switch with no effect.
        final HighlightText.Builder builder = HighlightText.obtainBuilder();
        builder.setTextColor(Color.parseColor("#6E8DF5"));
        builder.setText("登录即视为同意《软件服务协议》\n和《用户隐私协议》");
        builder.setKeywords("《软件服务协议》", "《用户隐私协议》");
        builder.setListener((View view, String keyword) -> {
            switch (keyword) {
                case "《软件服务协议》":
                    Intent intent = new Intent(getContext(), ProtocolActivity.class);
                    Bundle bundle = new Bundle();
                    // int_key 1 goes with the service agreement title and 2 with the privacy
                    // title; the same mapping is repeated in onClick and in showProtocolDialog.
                    bundle.putInt("int_key", 1);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                case "《用户隐私协议》":
                    Intent intent2 = new Intent(getContext(), ProtocolActivity.class);
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("int_key", 2);
                    intent2.putExtras(bundle2);
                    startActivity(intent2);
                    break;
            }
        });
        SpannableStringBuilder spannableStringBuilder = builder.create().buildText();
        protocolTxt.setText(spannableStringBuilder);
        // A transparent highlight hides the default tap flash, and LinkMovementMethod is what lets
        // the clickable spans receive taps at all.
        protocolTxt.setHighlightColor(Color.TRANSPARENT);
        protocolTxt.setMovementMethod(LinkMovementMethod.getInstance());

        // 如果用户尚未登陆，则显示用户同意服务协议对话框
        if (SpPreferences.getInstance().getBoolean("first_login", true)) {
            // Shown while first_login is absent or true; only the dialog's accept button writes
            // false.
            showProtocolDialog();
        }

        //关闭密码可视
        pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        // Must run here because requestSmsCode's success path calls countdown on the
        // countDownModel assigned inside this method.
        observeCountDown();

        // login_info is the JSON saved by the login methods on success, and the password path
        // writes the typed user code and password into it first. A record with a non-empty user
        // code pre-fills both the account and password fields.
        String loginInfo = SpPreferences.getInstance().getString("login_info", "");
        if (!StringUtils.isEmpty(loginInfo)) {
            LoginModel model = new Gson().fromJson(loginInfo, LoginModel.class);
            if (null != model) {
                if (!StringUtils.isEmpty(model.getUserCode())) {
                    accountEdit.setText(model.getUserCode());
                    pwdEdit.setText(model.getPassword());
                }
            }
        }
        // Runs last, so the clear icons reflect the text just restored and the inputs match the
        // starting password mode.
        updateModeViews();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb:
                agreed = !agreed;
                cb.setImageResource(agreed ? R.mipmap.icon_round_fill : R.mipmap.icon_round_empty);
                break;
            case R.id.loginBtn:
                // Checks run in order: agreement, then account, then the second field for the
                // current mode. Each failure shows a warning and returns before any captcha
                // appears.
                if (!agreed) {
                    ToastUtils.warning(this, "请先阅读并同意协议").show();
                    return;
                }
                if (TextUtils.isEmpty(accountEdit.getText().toString())) {
                    ToastUtils.warning(this, getResources().getString(R.string.please_input_account)).show();
                    return;
                }
                if (smsMode) {
                    if (TextUtils.isEmpty(smsEdit.getText().toString())) {
                        ToastUtils.warning(this, "请输入短信验证码").show();
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(pwdEdit.getText().toString())) {
                        ToastUtils.warning(this, "请输入密码").show();
                        return;
                    }
                }
                // The button id passed here tells the captcha success callback which action to
                // continue with.
                showCaptchaDialog(R.id.loginBtn);
                break;
            case R.id.deleteImg:
                accountEdit.setText("");
                break;
            case R.id.deleteImg2:
                smsEdit.setText("");
                break;
            case R.id.deleteImg4:
                pwdEdit.setText("");
                break;
            case R.id.forgetPwdTxt:
                startActivity(new Intent(LoginActivity.this, ForgetPwdActivity.class));
                break;
            case R.id.protocolTxt:
                Intent intent = new Intent(getContext(), ProtocolActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("int_key", 1);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.register:
                startActivity(new Intent(LoginActivity.this, WaterRegisterActivity.class));
                break;
            case R.id.login_mode_tv:
                // Toggling the mode re-lays the inputs and re-evaluates the button, since the
                // required second field switches between password and SMS code.
                smsMode = !smsMode;
                updateModeViews();
                updateLoginButton();
                break;
            case R.id.send_code_tv:
                // Before the captcha, the account must be non-empty and pass
                // StringUtils.isPhoneNumber; requestSmsCode checks the phone format again after
                // the captcha.
                if (TextUtils.isEmpty(accountEdit.getText().toString())) {
                    ToastUtils.warning(this, "请输入手机号码").show();
                    return;
                }
                if (!StringUtils.isPhoneNumber(accountEdit.getText().toString())) {
                    ToastUtils.warning(this, "手机号格式不正确").show();
                    return;
                }
                showCaptchaDialog(R.id.send_code_tv);
                break;
        }
    }

    /**
     * Builds the first-launch agreement dialog. The message has highlighted titles, and two
     * separate links open the same pages (serviceTxt with 1, lawTxt with 2). Abort closes this
     * screen, and accept requests permissions and records the choice.
     */
    public final void showProtocolDialog() {
        View view = LayoutInflater.from(LoginActivity.this).inflate(R.layout.dialog_service_protocol, null);
        TextView resultFlagTxt = view.findViewById(R.id.tvResultFlag);
        TextView abortTxt = view.findViewById(R.id.tvAbort);
        TextView goTxt = view.findViewById(R.id.tvGo);
        TextView serviceTxt = view.findViewById(R.id.serviceTxt);

        final HighlightText.Builder builder = HighlightText.obtainBuilder();
        builder.setTextColor(Color.parseColor("#6E8DF5"));
        builder.setText(getString(R.string.protocol_service_msg));
        builder.setKeywords("《软件服务协议》", "《用户隐私协议》");
        builder.setListener((View v, String keyword) -> {
            switch (keyword) {
                case "《软件服务协议》":
                    Intent intent = new Intent(getContext(), ProtocolActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("int_key", 1);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                case "《用户隐私协议》":
                    Intent intent2 = new Intent(getContext(), ProtocolActivity.class);
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("int_key", 2);
                    intent2.putExtras(bundle2);
                    startActivity(intent2);
                    break;
            }
        });
        SpannableStringBuilder spannableStringBuilder = builder.create().buildText();
        resultFlagTxt.setText(spannableStringBuilder);
        resultFlagTxt.setHighlightColor(Color.TRANSPARENT);
        resultFlagTxt.setMovementMethod(LinkMovementMethod.getInstance());

        serviceTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, ProtocolActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("int_key", 1);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        TextView protocolTxt = view.findViewById(R.id.lawTxt);
        protocolTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, ProtocolActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("int_key", 2);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


        CommonDialog dialog = new CommonDialog(view);
        dialog.setForceLayout(true);
        abortTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining closes the login screen without writing first_login, so the dialog
                // returns on the next launch.
                finish();
            }
        });
        goTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order: the permission request runs first, then the dialog is dismissed, then
                // first_login false is persisted so later launches skip this dialog.
                triggerPermissionRequest(LoginActivity.this);
                dialog.dismiss();
                SpPreferences.getInstance().putBoolean("first_login", false);
            }
        });
        dialog.show(getSupportFragmentManager(), "");
    }

    /**
     * 滑动验证码
     *
     * @param actionId
     */
    public final void showCaptchaDialog(final int actionId) {
        // The dialog view gets a dark fill with corner radius 10 built in code through
        // DrawableParams.
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_jigsaw_captcha, null);
        DrawableParams params = new DrawableParams();
        params.setSolidColor(ContextCompat.getColor(this, R.color.gray_ff363a43));
        params.setCornerRadius(10.0F);
        view.setBackground(params.build().getDrawable());
        final CommonDialog dialog = new CommonDialog(view);
        dialog.setForceLayout(true);
        final Captcha captcha = view.findViewById(R.id.captcha_view);
        ImageView closeImg = view.findViewById(R.id.iv_close);
        ImageView refreshImg = view.findViewById(R.id.iv_refresh);
        final TextView tipText = view.findViewById(R.id.tv_tip_2);
        // One of the four captcha images is picked per dialog: nextInt(4) returns 0 to 3, so a
        // draw of 2 selects icon_captcha_2.
        final int[] resIds = new int[]{R.mipmap.icon_captcha_0, R.mipmap.icon_captcha_1, R.mipmap.icon_captcha_2, R.mipmap.icon_captcha_3};
        final Random random = new Random();
        captcha.setBitmap(resIds[random.nextInt(resIds.length)]);
        captcha.setCaptchaListener(new Captcha.CaptchaListener() {

            @Override
            public String onAccess(long time) {
                tipText.setVisibility(View.GONE);
                dialog.dismiss();
                if (actionId == R.id.loginBtn)
                    triggerLogin(LoginActivity.this);
                else if (actionId == R.id.send_code_tv) {
                    triggerSmsCode(LoginActivity.this);
                }
                return null;
            }

            @Override
            public String onFailed(int failCount) {
                tipText.setVisibility(View.VISIBLE);
                return null;
            }

            @Override
            public String onMaxFailed() {
                return null;
            }
        });
        // Refresh reloads the puzzle with refresh(true), and close dismisses without running the
        // pending action.
        refreshImg.setOnClickListener(v -> captcha.refresh(true));
        closeImg.setOnClickListener(v -> dialog.dismiss());
        dialog.show(getSupportFragmentManager(), "");
    }

    /**
     * 刷新登入按钮状态
     */
    public static void refreshLoginButtonStatic(LoginActivity activity) {
    // Static forwarder used by the three text watchers to reach the instance method.
    activity.updateLoginButton();
}

    /**
     * 触发权限申请
     */
    public static void triggerPermissionRequest(LoginActivity activity) {
    // Called only from the agreement dialog's accept button.
    activity.requestPermissions();
}

    /**
     * 触发登入动作
     */
    public static void triggerLogin(LoginActivity activity) {
    // Reached only from a solved captcha whose actionId was the login button.
    activity.doLogin();
}

    /**
     * 发送短信验证码
     */
    public static void triggerSmsCode(LoginActivity activity) {
    // Reached only from a solved captcha whose actionId was the send-code link.
    activity.requestSmsCode();
}

    /**
     * Enables the button only when the account and the current mode's second field are both
     * non-empty. Disabled text uses #66FFFFFF, white at alpha 0x66 = 102 of 255 (about 40%
     * opacity), while enabled text is fully opaque white.
     */
    public final void updateLoginButton() {
        if (smsMode) {
            if (TextUtils.isEmpty(accountEdit.getText()) || TextUtils.isEmpty(smsEdit.getText())) {
                loginBtn.setEnabled(false);
                loginBtn.setTextColor(Color.parseColor("#66FFFFFF"));
            } else {
                loginBtn.setEnabled(true);
                loginBtn.setTextColor(Color.parseColor("#FFFFFFFF"));
            }
        } else {
            if (TextUtils.isEmpty(accountEdit.getText()) || TextUtils.isEmpty(pwdEdit.getText())) {
                loginBtn.setEnabled(false);
                loginBtn.setTextColor(Color.parseColor("#66FFFFFF"));
            } else {
                loginBtn.setEnabled(true);
                loginBtn.setTextColor(Color.parseColor("#FFFFFFFF"));
            }
        }
    }

    public final void updateModeViews() {
        // INVISIBLE rather than GONE keeps a hidden field's space, so swapping the password and
        // SMS inputs does not shift the rest of the layout.
        login_mode_tv.setText(smsMode ? "账号密码登录" : "短信验证码登录");
        accountEdit.setHint(smsMode ? "请输入手机号" : "请输入账号");
        pwdTxt.setText(smsMode ? "验证码" : "密码");
        pwdEdit.setVisibility(smsMode ? View.INVISIBLE : View.VISIBLE);
        smsEdit.setVisibility(smsMode ? View.VISIBLE : View.INVISIBLE);
        send_code_tv.setVisibility(smsMode ? View.VISIBLE : View.INVISIBLE);
        deleteImg.setVisibility(accountEdit.getText().length() > 0 ? View.VISIBLE : View.INVISIBLE);
        deleteImg4.setVisibility(pwdEdit.getText().length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Re-validates with trimmed text, so input that passed onClick's untrimmed check can still
     * stop here. For example, an account of two spaces is non-empty in onClick but empty after
     * trim.
     */
    public final void loginWithPassword() {
        if (TextUtils.isEmpty(accountEdit.getText().toString().trim())) {
            ToastUtils.warning(this, getResources().getString(R.string.please_input_account)).show();
            return;
        }
        if (TextUtils.isEmpty(pwdEdit.getText().toString().trim())) {
            ToastUtils.warning(this, getResources().getString(R.string.please_input_pwd)).show();
            return;
        }
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("username", accountEdit.getText().toString().trim());
        request.put("password", pwdEdit.getText().toString().trim());
        HttpSubscriber<CernoHttpCommonResponse<LoginModel>> subscriber = new HttpSubscriber<CernoHttpCommonResponse<LoginModel>>(this) {
            @Override
            public void onNext(CernoHttpCommonResponse<LoginModel> response) {
                super.onNext(response);
                // A null data payload counts as failure: the server's error description is shown
                // and nothing is saved.
                if (null == response.getData()) {
                    ToastUtils.showMessage(getContext(), response.getErrDesc());
                    return;
                }
                // Clears the app-wide cached login model before the new record is persisted.
                App.getInstance().setLoginModel(null);
                // personal_login records whether rb_right was checked; the same check selects
                // WaterMainActivity over MainActivity below.
                SpPreferences.getInstance().putBoolean("personal_login", rb_right.isChecked());
                // The typed credentials are set on the model before it is serialized to
                // login_info, which initView reads to pre-fill the fields on a later launch.
                response.getData().setUserCode(accountEdit.getText().toString());
                response.getData().setPassword(pwdEdit.getText().toString());
                SpPreferences.getInstance().putString("login_info", new Gson().toJson(response.getData()));
                SpPreferences.getInstance().putString("login_token", response.getData().getAccess_token());
                SpPreferences.getInstance().putString("refresh_token", response.getData().getRefresh_token());
                startActivity(new Intent(LoginActivity.this, rb_right.isChecked() ? WaterMainActivity.class : MainActivity.class));
                // finish removes the login screen, so Back from the main screen does not return
                // here.
                finish();
            }
        };
        // With rb_right checked, the request goes through LoginViewModel's LiveData, and each
        // emitted response is passed straight to the subscriber's onNext. Otherwise RequestHelper
        // subscribes the subscriber to ApiClient.fetchLogin.
        if (rb_right.isChecked()) new ViewModelProvider(this).get(LoginViewModel.class).userPwdLogin(request.toRequestBody()).observe(this, subscriber::onNext);
        else RequestHelper.subscribe(ApiClient.getInstance().fetchLogin(request.toRequestBody()), subscriber);
    }

    /**
     * Sends phone and sms fields to fetchLogin2. On success it stores personal_login as false,
     * login_info and the access token, then opens MainActivity regardless of the radio choice.
     */
    public final void loginWithSms() {
        if (TextUtils.isEmpty(accountEdit.getText().toString())) {
            ToastUtils.warning(this, "请输入手机号码").show();
            return;
        }
        if (TextUtils.isEmpty(smsEdit.getText().toString())) {
            ToastUtils.warning(this, "请输入短信验证码").show();
            return;
        }
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("phone", accountEdit.getText().toString().trim());
        request.put("sms", smsEdit.getText().toString().trim());
        RequestHelper.subscribe(ApiClient.getInstance().fetchLogin2(request.toRequestBody()), new HttpSubscriber<CernoHttpCommonResponse<LoginModel>>(this) {
            @Override
            public void onNext(CernoHttpCommonResponse<LoginModel> response) {
                super.onNext(response);
                if (null == response.getData()) {
                    ToastUtils.showMessage(getContext(), response.getErrDesc());
                    return;
                }
                SpPreferences.getInstance().putBoolean("personal_login", false);
                SpPreferences.getInstance().putString("login_info", new Gson().toJson(response.getData()));
                SpPreferences.getInstance().putString("login_token", response.getData().getAccess_token());
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            }
        }.setInterceptor(err -> {
            // Request errors reaching the interceptor are shown as a toast with the exception's
            // message.
            ToastUtils.showMessage(getContext(), err.getMessage());
            return true;
        }));
    }

    public final void observeCountDown() {
        // The observer below is tied to this activity's lifecycle, so label updates stop once it
        // is destroyed.
        countDownModel = new ViewModelProvider(this).get(CountDownModel.class);
        LoginViewModel loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        countDownModel.getCountDownLiveData().observe(this, integer -> {
            // While the value is positive, the link is unclickable and shows the remaining count;
            // for example, 42 gives "重新获取 (42)". At zero or below it reverts to the blue,
            // clickable send label.
            if (integer > 0) {
                send_code_tv.setClickable(false);
                send_code_tv.setTextColor(getResources().getColor(R.color.white_a45));
                send_code_tv.setBackgroundResource(R.drawable.shape_white_circle);
                send_code_tv.setText("重新获取 (" + integer + ")");
            } else {
                send_code_tv.setText("发送验证码");
                send_code_tv.setTextColor(getResources().getColor(R.color.blue_6E8DF5));
                send_code_tv.setBackgroundResource(R.drawable.shape_text_view_1_bg);
                send_code_tv.setClickable(true);
            }
        });
    }

    @Override
    public void initStatusBar() {
        // The cast requires the skin-resolved login_bg to be a BitmapDrawable, and any other
        // drawable type throws ClassCastException. The status bar colour is then taken from that
        // bitmap.
        Bitmap originBitmap = ((BitmapDrawable) SkinCompatResources.getDrawable(getContext(), R.mipmap.login_bg)).getBitmap();
        StatusBarUtil.setStatusBarColorFromBitmap(this, originBitmap);
    }

    /**
     * 权限申请
     */
    public final void requestPermissions() {
        // This activity is the listener, so the outcome arrives in onPermissionResult.
        PermissionRequester requester = new PermissionRequester(this);
        requester.setListener(this);
        String[] permissions = getExtraPermissions();
        requester.request(permissions);
    }

    /**
     * 执行登入
     */
    public final void doLogin() {
        // Dispatches on smsMode as it stands when the captcha succeeds.
        if (!smsMode) {
            loginWithPassword();
        } else {
            loginWithSms();
        }
    }

    /**
     * 发送验证码
     */
    public final void requestSmsCode() {
        // The phone format is checked again here, and a failure shows an error toast and sends
        // nothing.
        if (!StringUtils.isPhoneNumber(accountEdit.getText().toString())) {
            ToastUtils.error(this, "请输入正确的手机号").show();
            return;
        }

        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("phone", accountEdit.getText().toString().trim());

        // RxJava's timeout fails the request with a TimeoutException if no response arrives within
        // 2 seconds.
        RequestHelper.subscribe(ApiClient.getInstance().fetchStringByBody2(request.toRequestBody()).timeout(2L, TimeUnit.SECONDS), new HttpSubscriber<CernoHttpCommonResponse<String>>(this) {
            @Override
            public void onNext(CernoHttpCommonResponse<String> response) {
                super.onNext(response);
                // Only an OK response starts the cooldown: countdown(60000L, 1000L) drives the
                // LiveData observed in observeCountDown, which locks the send link while the value
                // stays positive.
                if (response.isResponseOK()) {
                    ToastUtils.success(LoginActivity.this, "发送成功").show();
                    countDownModel.countdown(60000L, 1000L);
                }
            }
        });
    }
}

/*
 * Lets the signed-in user edit one account field (the user account name, real name or email),
 * chosen by an integer intent extra. beforeSetContentView reads that mode and the prefilled text.
 * The switches in applyTitleStyle and initView read settingType, so it must be set before they
 * run. validateInput keeps the error text and the submit button in step with the field's pattern
 * on load, on focus loss and on submit. Submitting posts the value with the cached user id; on
 * success it saves the updated user model as JSON, returns RESULT_OK and closes.
 */
package com.eltalix.tellarix.activity.water;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.model.config.AuthUserInfoModel;
import com.eltalix.tellarix.widget.waterView.SettingItemDrawable;

import java.util.concurrent.TimeUnit;

import app.api.core.ApiClient;
import app.prefs.SpPreferences;
import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.response.CernoHttpCommonResponse;
import net.talretra.framework.rx.view.TitleManager;

@ContentView(R.layout.activity_water_account_setting)
public class WaterAccountSettingActivity extends BaseActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.setting_user_name)
    public SettingItemDrawable setting_user_name;
    @BindView(R.id.submitBtn)
    public Button submitBtn;
    @BindView(R.id.tv_error)
    public TextView tv_error;


    /**
     * Mode selector: 1 is the user account name, 2 the real name, 3 the email. Any other value,
     * including the default 0 when the extra is missing, leaves the title unset and makes
     * validateInput do nothing, so the button keeps its layout state. In that case submitChange
     * sends only userId.
     */
    public int settingType = 0;
    /**
     * Prefilled field text, passed straight to setText; it stays null when the extra is absent.
     */
    public String initialString;

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        // Without an intent the defaults stay: mode 0 and a null initial string.
        if (getIntent() != null) {
            settingType = getIntent().getIntExtra("int_key", 0);
            initialString = getIntent().getStringExtra("string_key");
        }
    }

    @Override
    public TitleManager.Builder applyTitleStyle(TitleManager.Builder style) {
        style.setBackgroundColor(R.color.color_toolbar_bg);
        switch (settingType) {
            case 1:
                style.setTitle(getResources().getString(R.string.change_user_name));
                break;
            case 2:
                style.setTitle(getResources().getString(R.string.change_name));
                break;
            case 3:
                style.setTitle(getResources().getString(R.string.change_email));
                break;
        }
        return style;
    }

    @Override
    public void initData() {
        super.initData();
        // IME Done is routed to onEditorAction, which clears focus and so fires the focus listener
        // below to revalidate.
        setting_user_name.getEt_content().setOnEditorActionListener(this);
        submitBtn.setOnClickListener(v -> {
            // Revalidates first because the text can change without losing focus; for example
            // "ab1" in mode 1 fails the length rule, disables the button and returns early.
            validateInput();
            if (!submitBtn.isEnabled() || TextUtils.isEmpty(setting_user_name.getText())) {
                return;
            }
            submitChange(setting_user_name.getText());
        });
        setting_user_name.getEt_content().setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                validateInput();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();

        switch (settingType) {
            case 1:
                // Mode 1 uses literal strings for the title and hint instead of resources; the
                // hint repeats the rule enforced in validateInput.
                setting_user_name.setStr_title("原用户名名称");
                setting_user_name.setStr_hint("用户名支持以字母开头,长度6-16位的字母、数字、下划线的自由组合");
                break;
            case 2:
                setting_user_name.setStr_title(getResources().getString(R.string.name));
                setting_user_name.setStr_hint(getResources().getString(R.string.hint_set_name));
                break;
            case 3:
                setting_user_name.setStr_title(getResources().getString(R.string.email_address));
                setting_user_name.setStr_hint(getResources().getString(R.string.hint_set_email));
                break;
        }

        // Prefills and then validates, so an existing valid value, such as a stored email, starts
        // with the button enabled.
        setting_user_name.setText(initialString);
        setting_user_name.setHint_size(12);
        validateInput();
    }

    //校验输入内容并动态提示错误信息
    public final void validateInput() {
        // Every mode has the same three outcomes. Empty or non-matching text shows the rule
        // message, disables submit and dims its text to about 40% opaque white (alpha 0x66 =
        // 102/255). A match clears the message and restores opaque white.
        switch (settingType) {
            case 1:
                if (TextUtils.isEmpty(setting_user_name.getText())) {
                    tv_error.setText("用户名支持以字母开头,长度6-16位的字母、数字、下划线的自由组合");
                    submitBtn.setEnabled(false);
                    submitBtn.setTextColor(Color.parseColor("#66FFFFFF"));
                } else {
                    // One leading letter plus 5 to 15 word characters gives 6 to 16 in total:
                    // "a12345" passes, while "1abcde" fails on its first character.
                    if (!setting_user_name.getText().matches("^[a-zA-Z][a-zA-Z0-9_]{5,15}$")) {
                        tv_error.setText("用户名支持以字母开头,长度6-16位的字母、数字、下划线的自由组合");
                        submitBtn.setEnabled(false);
                        submitBtn.setTextColor(Color.parseColor("#66FFFFFF"));
                    } else {
                        tv_error.setText("");
                        submitBtn.setEnabled(true);
                        submitBtn.setTextColor(Color.parseColor("#FFFFFFFF"));
                    }
                }
                break;
            case 2:
                if (TextUtils.isEmpty(setting_user_name.getText())) {
                    tv_error.setText("姓名支持2-16位中文、字母、数字和下划线的自由组合");
                    submitBtn.setEnabled(false);
                    submitBtn.setTextColor(Color.parseColor("#66FFFFFF"));
                } else {
                    // Accepts 2 to 16 characters of ASCII letters, digits, underscore or CJK
                    // ideographs in U+4E00–U+9FA5: "张三" passes, while "a" (too short) or any text
                    // with a space fails.
                    if (!setting_user_name.getText().matches("^[a-zA-Z0-9_\\u4E00-\\u9FA5]{2,16}$")) {
                        tv_error.setText("姓名支持2-16位中文、字母、数字和下划线的自由组合");
                        submitBtn.setEnabled(false);
                        submitBtn.setTextColor(Color.parseColor("#66FFFFFF"));
                    } else {
                        tv_error.setText("");
                        submitBtn.setEnabled(true);
                        submitBtn.setTextColor(Color.parseColor("#FFFFFFFF"));
                    }
                }
                break;
            case 3:
                if (TextUtils.isEmpty(setting_user_name.getText())) {
                    tv_error.setText("邮箱错误,请重新输入");
                    submitBtn.setEnabled(false);
                    submitBtn.setTextColor(Color.parseColor("#66FFFFFF"));
                } else {
                    if (!setting_user_name.getText().matches("^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$")) {
                        tv_error.setText("邮箱错误,请重新输入");
                        submitBtn.setEnabled(false);
                        submitBtn.setTextColor(Color.parseColor("#66FFFFFF"));
                    } else {
                        tv_error.setText("");
                        submitBtn.setEnabled(true);
                        submitBtn.setTextColor(Color.parseColor("#FFFFFFFF"));
                    }
                }
                break;
        }
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // On Done, hides the keyboard and clears focus, which triggers validation. Returning true
        // consumes every editor action, not only Done.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            hideSoftInput(getCurrentFocus().getWindowToken());
            setting_user_name.getEt_content().clearFocus();
        }
        return true;
    }

    public final void submitChange(final String value) {
        // With no cached user, submitting does nothing and shows no message.
        final AuthUserInfoModel userInfo = SpPreferences.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        CernoHttpCommonRequest cernoHttpCommonRequest = new CernoHttpCommonRequest();
        cernoHttpCommonRequest.put("userId", userInfo.getId());
        // The request key follows the mode; the same mode picks the model setter on success.
        if (settingType == 1) {
            cernoHttpCommonRequest.put("userAccount", value);
        } else if (settingType == 2) {
            cernoHttpCommonRequest.put("realName", value);
        } else if (settingType == 3) {
            cernoHttpCommonRequest.put("email", value);
        }
        // The call is bounded by a 3-second timeout; the phone and password screens set none.
        RequestHelper.execute(ApiClient.getInstance().fetchStringByBody11(cernoHttpCommonRequest.toRequestBody()).timeout(3L, TimeUnit.SECONDS), new HttpSubscriber<CernoHttpCommonResponse<String>>(this) {
            @Override
            public void onNext(CernoHttpCommonResponse<String> stringCernoHttpCommonResponse) {
                super.onNext(stringCernoHttpCommonResponse);
                // On success, updates the cached model object, stores it as JSON under
                // "water_user_info" (the key the password screen reads), reports RESULT_OK to the
                // caller and closes. On failure, shows the server's error text and stays open.
                if (stringCernoHttpCommonResponse.isResponseOK()) {
                    if (settingType == 1) {
                        userInfo.setUserAccount(value);
                    } else if (settingType == 2) {
                        userInfo.setRealName(value);
                    } else if (settingType == 3) {
                        userInfo.setEmail(value);
                    }
                    SpPreferences.getInstance().putString2("water_user_info", new Gson().toJson(userInfo));
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.error(WaterAccountSettingActivity.this, stringCernoHttpCommonResponse.getErrDesc()).show();
                }
            }
        });
    }
}

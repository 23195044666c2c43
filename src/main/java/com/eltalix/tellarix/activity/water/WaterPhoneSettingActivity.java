/*
 * Changes the signed-in user's mobile number in two steps. Send starts a 60-second countdown on
 * the button and asks the server for an SMS code for the entered number. Submit posts the user id,
 * new number and code. On success it stores the updated user model and closes. onDestroy disposes
 * the countdown so its callbacks stop touching views once the screen is gone.
 */
package com.eltalix.tellarix.activity.water;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.model.config.AuthUserInfoModel;
import com.eltalix.tellarix.widget.waterView.SettingItemDrawable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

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

@ContentView(R.layout.activity_water_phone_setting)
public class WaterPhoneSettingActivity extends BaseActivity{
    @BindView(R.id.setting_phone)
    public SettingItemDrawable setting_phone;
    @BindView(R.id.smsEdit)
    public EditText smsEdit;
    @BindView(R.id.send_sms)
    public TextView send_sms;
    @BindView(R.id.submitBtn)
    public Button submitBtn;

    /**
     * Holds the running countdown so onDestroy can stop it. The send button is disabled while one
     * runs, so only one countdown runs at a time.
     */
    public Disposable countdownDisposable;

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
    }

    @Override
    public TitleManager.Builder applyTitleStyle(TitleManager.Builder style) {
        style.setBackgroundColor(R.color.color_toolbar_bg);
        style.setTitle(getResources().getString(R.string.change_phone));
        return style;
    }

    @Override
    public void initView() {
        super.initView();
        // Only emptiness is checked; the number's format is not validated before the code is
        // requested.
        send_sms.setOnClickListener(v -> {
            if (TextUtils.isEmpty(setting_phone.getText())) {
                ToastUtils.error(this, "请填写手机号").show();
                return;
            }
            startCountdown(setting_phone.getText());
        });
        submitBtn.setOnClickListener(v -> {
            // The SMS code is trimmed before the empty check and before sending; the phone value
            // is used as the field returns it.
            if (TextUtils.isEmpty(setting_phone.getText()) || TextUtils.isEmpty(smsEdit.getText().toString().trim())) {
                ToastUtils.error(WaterPhoneSettingActivity.this, "请填写完整信息").show();
                return;
            }
            submitMobileChange(setting_phone.getText(), smsEdit.getText().toString().trim());
        });
    }

    // Disables the button for a 60-second countdown and requests the SMS code
    public final void startCountdown(String mobile) {
        // Disabling first stops repeated taps from starting overlapping countdowns or sending
        // duplicate SMS requests.
        send_sms.setEnabled(false);
        // Emits 0 through 59, the first at once and then one per second. The label shows 60 at t=0
        // and 1 at t=59, and completion follows the last emission.
        countdownDisposable = Observable.intervalRange(0L, 60L, 0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        send_sms.setText("重新获取（" + (60 - aLong) + "）");
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Restores the original label and re-enables sending after the countdown
                        // completes.
                        send_sms.setText(R.string.send_sms);
                        send_sms.setEnabled(true);
                    }
                })
                .subscribe();
        // The SMS request runs alongside the countdown. Its response is only passed to the base
        // subscriber, so the countdown continues even if the request fails.
        RequestHelper.execute(ApiClient.getInstance().fetchStringByKey(mobile), new HttpSubscriber<CernoHttpCommonResponse<String>> (this){
            @Override
            public void onNext(CernoHttpCommonResponse<String> response) {
                super.onNext(response);
            }
        });
    }

    public final void submitMobileChange(final String mobile, String smsCode) {
        // With no cached user, submitting silently does nothing.
        final AuthUserInfoModel userInfo = SpPreferences.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        CernoHttpCommonRequest cernoHttpCommonRequest = new CernoHttpCommonRequest();
        cernoHttpCommonRequest.put("id", userInfo.getId());
        cernoHttpCommonRequest.put("mobile", mobile);
        cernoHttpCommonRequest.put("smsCode", smsCode);
        // No timeout is applied here, unlike the account screen.
        RequestHelper.execute(ApiClient.getInstance().fetchStringByBody11(cernoHttpCommonRequest.toRequestBody()), new HttpSubscriber<CernoHttpCommonResponse<String>>(this){
            @Override
            public void onNext(CernoHttpCommonResponse<String> response) {
                super.onNext(response);
                // On success, shows a toast, updates the cached model's mobile, stores it under
                // "water_user_info" and closes without setting a result. On failure, shows the
                // server's error text.
                if (response.isResponseOK()) {
                    ToastUtils.success(WaterPhoneSettingActivity.this, "修改手机号成功").show();
                    userInfo.setMobile(mobile);
                    SpPreferences.getInstance().putString2("water_user_info", new Gson().toJson(userInfo));
                    finish();
                } else {
                    ToastUtils.error(WaterPhoneSettingActivity.this, response.getErrDesc()).show();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The countdown exists only after a send tap, hence the null check. It is disposed before
        // super.onDestroy so no callback updates the button afterwards.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        super.onDestroy();
    }
}

/*
 * Shows a splash screen, waits for a countdown in a view model to reach 0, then routes the user
 * once. A missing login token opens LoginActivity. A token together with the personal_login flag
 * opens WaterMainActivity, and a token without that flag opens MainActivity. The splash always
 * finishes with a fade transition.
 */
package com.eltalix.tellarix.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.config.LoginActivity;
import com.eltalix.tellarix.model.viewmodels.CountDownModel;

import androidx.lifecycle.ViewModelProvider;

import app.prefs.SpPreferences;
import com.jaeger.library.StatusBarUtil;

import lib.base.core.annotation.ContentView;
import lib.base.core.util.Logger;

@ContentView(R.layout.activity_splash)
public class SplashActivity extends BaseActivity {

    public CountDownModel countDownModel;
    /**
     * Ensures jumpToMain navigates at most once, even if the value 0 is delivered more than once.
     */
    public boolean hasJumped = false;

    @Override
    public void initView() {
        super.initView();
        countDownModel = new ViewModelProvider(this).get(CountDownModel.class);
        countDownModel.getCountDownLiveData().observe(this, (Integer currentTime) -> {
            // Only the value 0 triggers navigation; earlier ticks are ignored.
            if (currentTime == 0) {
                jumpToMain();
            }
        });
        countDownModel.countdown(1000, 1000);
    }

    @Override
    public void initStatusBar() {
        Logger.debug("setStatusBar");
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    public final void jumpToMain() {
        if (!hasJumped) {
            hasJumped = true;
            // The empty default means a missing token is treated the same as being logged out.
            String token = SpPreferences.getInstance().getString("login_token", "");
            if (TextUtils.isEmpty(token)) {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
            } else {
                Intent intent;
                if (SpPreferences.getInstance().getBoolean("personal_login", false)) {
                    intent = new Intent(this, WaterMainActivity.class);
                } else {
                    intent = new Intent(this, MainActivity.class);
                }
                startActivity(intent);
            }
            finish();
            // Applies the fade animations to the switch that was just started.
            overridePendingTransition(R.anim.fade_in_center, R.anim.fade_out_center);
        }
    }
}

/*
 * Asks the user to confirm or cancel a login request identified by a key from the launching
 * intent, and reports the choice to the server. initData wires clicks on the two buttons. Those
 * clicks call postQrCodeStatus with status 4 for confirm or 3 for cancel. The reply then decides
 * whether the screen closes and which message appears. initView only gives the two buttons rounded
 * gradient backgrounds.
 */
package com.eltalix.tellarix.activity.config;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;

import app.api.core.ApiClient;

import app.drawable.shape.DrawableBuilder;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.response.CernoHttpCommonResponse;
import net.talretra.framework.rx.view.TitleManager;

/**
 * 扫码登录成功
 */
@ContentView(R.layout.activity_scan_login_success)
public class ScanLoginSuccessActivity extends BaseActivity implements View.OnClickListener {

    @BindView
    public TextView tv_sure;
    @BindView
    public TextView tv_cancel;

    /**
     * Stays empty when the intent has no extras or no "string_key", and the empty key is still
     * sent when either button is tapped.
     */
    public String loginKey = "";

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        if (getIntent().getExtras() != null) {
            loginKey = getIntent().getExtras().getString("string_key", "");
        }
    }

    @Override
    public TitleManager.Builder applyTitleStyle(TitleManager.Builder style) {
        style.setTitle("扫码");
        style.setBackgroundColorRes(R.color.color_toolbar_bg);
        return style;
    }

    @Override
    public void initData() {
        super.initData();
        tv_sure.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        // Both backgrounds use a 22 corner radius and a two-colour gradient, differing only in
        // their colours.
        DrawableBuilder.DrawableParams cc_params = new DrawableBuilder.DrawableParams();
        cc_params.setGradient(0, Color.parseColor("#5273E0"), Color.parseColor("#3A54AA"));
        cc_params.setCornerRadius(22.0F);
        Drawable drawable_sure = cc_params.build().getDrawable();

        DrawableBuilder.DrawableParams jc_params = new DrawableBuilder.DrawableParams();
        jc_params.setGradient(0, Color.parseColor("#646C7D"), Color.parseColor("#484E5A"));
        jc_params.setCornerRadius(22.0F);
        Drawable drawable_cancel = jc_params.build().getDrawable();

        tv_sure.setBackground(drawable_sure);
        tv_cancel.setBackground(drawable_cancel);
    }

    /**
     * Puts the key and status into one request body and subscribes to the reply. For cancel (3),
     * the screen closes on any reply or error. For confirm (4), it closes with a success toast
     * only when isResponseOK is true. If that check is false, the screen stays open. On an error,
     * the screen stays open and the error message is shown.
     */
    public final void postQrCodeStatus(final String qrCodeKey, final int status) {
        CernoHttpCommonRequest cernoHttpCommonRequest = new CernoHttpCommonRequest();
        cernoHttpCommonRequest.put("qrCodeKey", qrCodeKey);
        cernoHttpCommonRequest.put("qrCodeStatus", status);
        RequestHelper.subscribe(ApiClient.getInstance()
                .fetchStringObject(cernoHttpCommonRequest.toRequestBody()), new HttpSubscriber<CernoHttpCommonResponse<Object>>(this) {
            @Override
            public void onNext(CernoHttpCommonResponse<Object> response) {
                super.onNext(response);
                if (status == 3) {
                    ScanLoginSuccessActivity.this.finish();
                } else {
                    if (response.isResponseOK()) {
                        ScanLoginSuccessActivity.this.finish();
                        ToastUtils.show(getContext(), "授权登录成功");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (status == 3) {
                    ScanLoginSuccessActivity.this.finish();
                } else {
                    ToastUtils.show(getContext(), e.getMessage());
                }
            }
        }.setInterceptor(e -> {
            getContext();
            ToastUtils.showError(this, e.getMessage());
            return true;
        }));
    }

    @Override
    public void onClick(View v) {
        // Example: tapping cancel posts qrCodeKey equal to loginKey with qrCodeStatus 3, and the
        // screen then closes whether the call succeeds or fails.
        switch (v.getId()) {
            case R.id.tv_cancel:
                postQrCodeStatus(loginKey, 3);
                break;
            case R.id.tv_sure:
                postQrCodeStatus(loginKey, 4);
                break;
        }
    }
}

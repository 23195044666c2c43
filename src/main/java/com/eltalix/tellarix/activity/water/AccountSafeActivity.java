/*
 * Shows the signed-in user's account details in five rows and opens an editor screen when one is
 * tapped. initView first fills the rows from the cached user info, then refreshAccountInfo asks
 * the server for the current record, saves it under "water_user_info" and overwrites the rows.
 * Account name, real name and email open WaterAccountSettingActivity with an int_key and the
 * current value; the phone row opens its own screen. Both return with request code 100, and any
 * result reruns initView, so the rows reload after an edit.
 */
package com.eltalix.tellarix.activity.water;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.model.config.AuthUserInfoModel;
import com.eltalix.tellarix.model.config.LoginModel;
import com.eltalix.tellarix.widget.waterView.LinearViewDrawable;

import app.api.core.ApiClient;
import app.prefs.SpPreferences;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;

import com.google.gson.Gson;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.response.CernoHttpCommonResponse;
import net.talretra.framework.rx.view.TitleManager;

/**
 * 账号安全设置
 */

@ContentView(R.layout.activity_account_safe)
public class AccountSafeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The right-hand text of each row holds the current value, and onClick reads it back to
     * prefill the editor.
     */
    @BindView(R.id.ll_user_name) public LinearViewDrawable ll_user_name;
    @BindView(R.id.ll_name) public LinearViewDrawable ll_name;
    @BindView(R.id.ll_telephone) public LinearViewDrawable ll_telephone;
    @BindView(R.id.ll_password) public LinearViewDrawable ll_password;
    @BindView(R.id.ll_email) public LinearViewDrawable ll_email;

    @Override
    public TitleManager.Builder applyTitleStyle(TitleManager.Builder titleBuilder) {
        titleBuilder.setBackgroundColor(R.color.color_toolbar_bg);
        titleBuilder.setTitle(getResources().getString(R.string.account_safe));
        return titleBuilder;
    }

    @Override
    public void initData() {
        super.initData();
        // Every row shares this activity as its listener; onClick tells them apart by view id.
        ll_user_name.setOnClickListener(this);
        ll_name.setOnClickListener(this);
        ll_telephone.setOnClickListener(this);
        ll_password.setOnClickListener(this);
        ll_email.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        // The cached profile is shown at once so the rows are not blank while the request runs;
        // with no cache the rows keep their layout text.
        AuthUserInfoModel info = SpPreferences.getInstance().getUserInfo();
        if (info != null) {
            ll_user_name.setTv_right(info.getUserAccount());
            ll_name.setTv_right(info.getRealName());
            ll_telephone.setTv_right(info.getMobile());
            ll_email.setTv_right(info.getEmail());
        }

        refreshAccountInfo();
    }

    /**
     * Reads the login JSON stored under "login_info", takes user_id from it and posts it as "id"
     * to fetch the user's current record.
     */
    public final void refreshAccountInfo(){
        String loginInfo = SpPreferences.getInstance().getString("login_info", "");
        LoginModel loginModel = new Gson().fromJson(loginInfo, LoginModel.class);
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("id", loginModel.getUser_id());
        RequestHelper.subscribe(
                ApiClient.getInstance().fetchAuthUserInfoByBody(request.toRequestBody()),
                new HttpSubscriber<CernoHttpCommonResponse<AuthUserInfoModel>>(this) {
                    @Override
                    public void onNext(CernoHttpCommonResponse<AuthUserInfoModel> model) {
                        super.onNext(model);
                        // Only an OK response carrying data changes anything; otherwise the rows
                        // keep the cached values. The fresh record is stored as JSON before the
                        // rows are written.
                        if (model.isResponseOK()) {
                            if (model.getData() != null) {
                                SpPreferences.getInstance().putString("water_user_info", new Gson().toJson(model.getData()));
                                ll_user_name.setTv_right(model.getData().getUserAccount());
                                ll_name.setTv_right(model.getData().getRealName());
                                ll_telephone.setTv_right(model.getData().getMobile());
                                ll_email.setTv_right(model.getData().getEmail());
                            }
                        }
                    }
                }
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode and resultCode are not checked, so cancelling an editor also reloads: cached
        // values first, then a new server request.
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_user_name:
                // int_key picks the field to edit: 1 for account name, 2 for real name and 3 for
                // email; string_key carries the value now shown.
                startActivityForResult(new Intent(this, WaterAccountSettingActivity.class)
                        .putExtra("int_key", 1)
                        .putExtra("string_key", ll_user_name.getTv_right()), 100);
                break;
            case R.id.ll_name:
                startActivityForResult(new Intent(this, WaterAccountSettingActivity.class)
                        .putExtra("int_key", 2)
                        .putExtra("string_key", ll_name.getTv_right()), 100);
                break;
            case R.id.ll_telephone:
                startActivityForResult(new Intent(this, WaterPhoneSettingActivity.class), 100);
                break;
            case R.id.ll_password:
                // Started without a result, so a password change does not trigger the reload in
                // onActivityResult.
                startActivity(new Intent(this, WaterPwdSettingActivity.class));
                break;
            case R.id.ll_email:
                startActivityForResult(new Intent(this, WaterAccountSettingActivity.class)
                        .putExtra("int_key", 3)
                        .putExtra("string_key", ll_email.getTv_right()), 100);
                break;
            default:
                break;
        }
    }
}

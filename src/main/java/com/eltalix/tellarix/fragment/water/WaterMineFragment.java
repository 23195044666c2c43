/*
 * Shows the water user's profile page: account name and mobile number, links to the house,
 * account-security, mode-switch and about screens, cache clearing, and logout. initViewData
 * fetches fresh user details from the server, using the user id in the cached login JSON, and
 * stores the result in preferences. onResumeLazy3 fills the same two labels from SpPreferences'
 * stored user info on each lazy resume. Logging out goes through a confirm dialog, then clears app
 * state before opening LoginActivity.
 */
package com.eltalix.tellarix.fragment.water;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.config.AboutMeActivity;
import com.eltalix.tellarix.activity.config.LoginActivity;
import com.eltalix.tellarix.activity.water.AccountSafeActivity;
import com.eltalix.tellarix.activity.water.MyHouseActivity;
import com.eltalix.tellarix.activity.water.SwitchModelActivity;
import com.eltalix.tellarix.app.App;
import com.eltalix.tellarix.fragment.BaseLazyFragment;
import com.eltalix.tellarix.fragment.CommonDialog;
import com.eltalix.tellarix.model.config.AuthUserInfoModel;
import com.eltalix.tellarix.model.config.LoginModel;
import com.eltalix.tellarix.widget.waterView.LinearTextViewDrawable;

import app.api.core.ApiClient;
import app.prefs.SpPreferences;
import app.dialog.timepicker.CacheManager;

import com.google.gson.Gson;

import io.reactivex.Observable;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.framework.base.util.ClickUtils;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.response.CernoHttpCommonResponse;

@ContentView(R.layout.fragment_water_mine)
public class WaterMineFragment extends BaseLazyFragment implements View.OnClickListener {
    @BindView(R.id.headerPortraitImg)
    public ImageView headerPortraitImg;//用户头像
    @BindView(R.id.exitBtn)
    public Button exitBtn;//退出
    @BindView(R.id.showModelTxt)
    public LinearTextViewDrawable showModelTxt;
    @BindView(R.id.myHouseTxt)
    public LinearTextViewDrawable myHouseTxt;//我的房屋
    @BindView(R.id.accountSafeTxt)
    public LinearTextViewDrawable accountSafeTxt;//账户安全
    @BindView(R.id.clearDishTxt)
    public LinearTextViewDrawable clearDishTxt;//清除缓存
    @BindView(R.id.aboutMeTxt)
    public LinearTextViewDrawable aboutMeTxt;//关于我们
    @BindView(R.id.nameTxt)
    public TextView nameTxt;
    @BindView(R.id.dutyTxt)
    public TextView dutyTxt;



    @Override
    public void onResumeLazy3() {
        super.onResumeLazy3();

        // Uses the locally stored info, so the labels can show something without waiting for
        // loadUserInfo; nothing changes when none is stored.
        AuthUserInfoModel info = SpPreferences.getInstance().getUserInfo();

        if (info != null) {
            // Concatenating with an empty string turns the value into text for setText.
            nameTxt.setText("" + info.getUserAccount());

            dutyTxt.setText("" + info.getMobile());
        }
    }

    @Override
    public void initEvents() {
        super.initEvents();
        headerPortraitImg.setOnClickListener(this);
        exitBtn.setOnClickListener(this);
        showModelTxt.setOnClickListener(this);
        myHouseTxt.setOnClickListener(this);
        accountSafeTxt.setOnClickListener(this);
        clearDishTxt.setOnClickListener(this);
        aboutMeTxt.setOnClickListener(this);
        showModelTxt.setOnClickListener(this);
    }

    @Override
    public void initViewData(Bundle b) {
        super.initViewData(b);
        loadUserInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.aboutMeTxt: {
                startActivity(new Intent(getHostActivity(), AboutMeActivity.class));
            }
            break;

            case R.id.accountSafeTxt: {
                startActivity(new Intent(getHostActivity(), AccountSafeActivity.class));
            }
            break;

            case R.id.clearDishTxt: {
                clearCache();
            }
            break;

            case R.id.exitBtn: {
                showExitDialog();

            }
            break;

            case R.id.myHouseTxt: {
                startActivity(new Intent(getHostActivity(), MyHouseActivity.class));
            }
            break;

            case R.id.showModelTxt: {
                startActivity(new Intent(getHostActivity(), SwitchModelActivity.class));
            }
            break;

            default:

                break;
        }
    }

    /**
     * Ignores rapid repeat taps, clears the cache inside an RxJava map step run through
     * RequestHelper, and shows a success toast once that step emits.
     */
    public final void clearCache() {
        if (ClickUtils.isFastClick()) {
            return;
        }

        RequestHelper.subscribe(
                Observable.just(true).
                        map(value -> {

                            CacheManager.getInstance().clearCache(getHostActivity());//清除缓存

                            return true;
                        }), new HttpSubscriber<Boolean>(getHostActivity()) {
                    @Override
                    public void onNext(Boolean obj) {
                        super.onNext(obj);
                        // The toast uses the App instance as its context instead of the host
                        // activity.
                        ToastUtils.makeSuccess(App.getInstance(), getResources().getString(R.string.clear_success)).show();
                    }
                });
    }

    /**
     * Reads the login JSON cached under login_info, parses it with Gson, and requests the user by
     * its user_id. On an OK response with data, the data is saved as JSON under water_user_info
     * and shown in the name and mobile labels.
     */
    public final void loadUserInfo() {

        String cachJsonStr = SpPreferences.getInstance().getString("login_info", "");
        LoginModel model = new Gson().fromJson(cachJsonStr, LoginModel.class);


        CernoHttpCommonRequest params = new CernoHttpCommonRequest();
        params.put("id", model.getUser_id());

        RequestHelper.subscribe(ApiClient.getInstance().fetchAuthUserInfoByBody(params.toRequestBody())
                , new  HttpSubscriber<CernoHttpCommonResponse<AuthUserInfoModel>>(this) {
                    @Override
                    public void onNext(CernoHttpCommonResponse<AuthUserInfoModel> model) {
                        super.onNext(model);
                        if (model.isResponseOK()) {
                            if (model.getData() != null) {


                                SpPreferences.getInstance().putString2("water_user_info", new Gson().toJson(model.getData()));

                                nameTxt.setText("" + model.getData().getUserAccount());

                                dutyTxt.setText("" + model.getData().getMobile());

                            }
                        }
                    }
                });
    }

    /**
     * Clears the token and login model, removes the host from the App's activity list before
     * finishAll, and clears App caches. It then starts LoginActivity and finishes the host itself.
     */
    public final void logout() {
        SpPreferences.getInstance().putString2("login_token", "");

        App.getInstance().setLoginModel(null);
        App.getInstance().removeActivity(getHostActivity());
        App.getInstance().clearCache();
        App.getInstance().finishAll();

        startActivity(new Intent(getHostActivity(), LoginActivity.class));
        // The host activity is finished explicitly, after the login screen has been started.
        getHostActivity().finish();
    }

    /**
     * Asks for confirmation: confirm dismisses the dialog and then logs out, while cancel only
     * dismisses it.
     */
    public final void showExitDialog() {
        final CommonDialog dialog = new CommonDialog();

        dialog.setResultText("您真的要退出吗");
        dialog.setCancelText(getHostActivity().getResources().getString(R.string.cancel));
        dialog.setConfirmText(getHostActivity().getResources().getString(R.string.exit_sure));
        dialog.setForceLayout(true);
        dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void onConfirm() {

                dialog.dismiss();
                logout();
            }
        });
        dialog.setCancelListener(new CommonDialog.CancelListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        // Shown through the child fragment manager, so the dialog belongs to this fragment.
        dialog.show(getChildFragmentManager(), "");
    }
}

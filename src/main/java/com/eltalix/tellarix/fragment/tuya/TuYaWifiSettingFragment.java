/*
 * Shows a two-step checklist before device setup: location permission/service, then a WiFi
 * connection, each with a button that hides behind a check image once satisfied. onResume
 * recomputes both states and caches the stored password for the current SSID in wifiPwd. A
 * connectivity receiver, registered in initViewData and unregistered in onDestroy, posts event
 * code 10034 when WiFi connects while that cached password is non-empty; the submit button posts
 * the same code without the password check.
 */
package com.eltalix.tellarix.fragment.tuya;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.fragment.BaseLazyFragment;
import com.eltalix.tellarix.model.EventBusModel;

import app.permission.PermissionCallback;
import app.permission.PermissionLists;
import app.permission.PermissionRequester;
import app.dialog.timepicker.CommonUtil;
import app.dialog.timepicker.WifiUtil;

import lib.base.core.annotation.ContentView;
import lib.base.core.util.Logger;
import lib.base.core.util.ToastUtils;
import lib.base.core.util.WifiConnectionUtils;

@ContentView(R.layout.fragment_tuya_wifi_setting)
public class TuYaWifiSettingFragment extends BaseLazyFragment implements View.OnClickListener, PermissionCallback {
    @BindView(R.id.goStartWifiBtn)
    public Button goStartWifiBtn;
    @BindView(R.id.goStartLocationBtn)
    public Button goStartLocationBtn;
    @BindView(R.id.locationGoodImg)
    public ImageView locationGoodImg;
    @BindView(R.id.goodWifiImg)
    public ImageView goodWifiImg;
    @BindView(R.id.submitBtn)
    public Button submitBtn;

    public WifiSettingConnectivityReceiver receiver;

    /**
     * Starts empty and is refreshed only in onResume; the receiver uses it to decide whether to
     * advance automatically.
     */
    public String wifiPwd = "";
    @Override
    public void initParams() {
        super.initParams();
    }

    @Override
    public void initEvents() {
        super.initEvents();
        goStartWifiBtn.setOnClickListener(this);
        goStartLocationBtn.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        super.initViewData(savedInstanceState);
        // Registered in initViewData; onDestroy unregisters without a null check, so it relies on
        // this having run first.
        receiver = new WifiSettingConnectivityReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getHostActivity().registerReceiver(receiver, filter);
    }

    /**
     * 申请所需权限，结果回调到 onPermissionResult
     */
    public final void requestLocationPermissions() {
        PermissionRequester requester = new PermissionRequester(this);
        requester.setListener(this);
        // Only the location list from getRequiredPermissions is requested here; the storage list
        // from getExtraPermissions is not passed.
        requester.request(getRequiredPermissions());
    }

    @Override
    public void onPermissionResult(final Boolean isAllGranted) {
        // This toggles on permission grant alone, whereas onResume also requires location services
        // to be enabled, so the two can disagree until the next resume.
        if (isAllGranted) {
            goStartLocationBtn.setVisibility(View.GONE);
            locationGoodImg.setVisibility(View.VISIBLE);
        } else {
            goStartLocationBtn.setVisibility(View.VISIBLE);
            locationGoodImg.setVisibility(View.GONE);
        }
    }

    @Override
    public String[] getRequiredPermissions() {
        return PermissionLists.getLocationPermissions(this);
    }

    @Override
    public String[] getExtraPermissions() {
        return PermissionLists.getStoragePermissions(this);
    }

    @Override
    public void onLazyHide() {
        super.onLazyHide();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goStartWifiBtn:
                // The WiFi settings open only when permission is granted and location is on;
                // otherwise a fixed toast is shown.
                if (CommonUtil.hasLocationPermission(getHostActivity()) && CommonUtil.isLocationEnabled(getHostActivity())){
                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    startActivity(intent);
                }else {
                    ToastUtils.makeToast(getHostActivity(), "请先开启权限").show();
                }
                break;
            case R.id.submitBtn:
                // Event 10034 is posted only when WiFi is connected and permission is granted;
                // otherwise the tap does nothing visible.
                if (WifiConnectionUtils.isWifiConnected(getHostActivity()) && CommonUtil.hasLocationPermission(getHostActivity())) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(EventBusModel.getInstance(10034));
                }
                break;
            case R.id.goStartLocationBtn:
                requestLocationPermissions();
                break;
        }
    }

    @Override
    public void onDestroy() {
        getHostActivity().unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each button and its check image are always set to opposite visibilities.
        if (CommonUtil.hasLocationPermission(getHostActivity()) && CommonUtil.isLocationEnabled(getHostActivity())){
            goStartLocationBtn.setVisibility(View.GONE);
            locationGoodImg.setVisibility(View.VISIBLE);
        }else {
            goStartLocationBtn.setVisibility(View.VISIBLE);
            locationGoodImg.setVisibility(View.GONE);
        }
        // The password is looked up by the current SSID, and the log lines show only a mask or an
        // empty string.
        wifiPwd = WifiUtil.getWifiPassword(WifiUtil.getWifiSsid(getHostActivity()));
        // 不输出密码明文
        Logger.debug("pwdEdit == "+ (TextUtils.isEmpty(wifiPwd) ? "" : "******"));
        if (WifiConnectionUtils.isWifiConnected(getHostActivity())) {
            Logger.debug("pwdEdit == "+ (TextUtils.isEmpty(wifiPwd) ? "" : "******"));
            goodWifiImg.setVisibility(View.VISIBLE);
            goStartWifiBtn.setVisibility(View.GONE);
        }else {
            goodWifiImg.setVisibility(View.GONE);
            goStartWifiBtn.setVisibility(View.VISIBLE);
        }
        // The same connectivity test as above, here through getContext instead of the host
        // activity, controls the submit button.
        if (WifiConnectionUtils.isWifiConnected(getContext())){
            submitBtn.setVisibility(View.VISIBLE);
        }else {
            submitBtn.setVisibility(View.GONE);
        }
    }

    public class WifiSettingConnectivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // This auto-advance depends on the wifiPwd cached at the last onResume, so a
                // password stored since then is not seen here.
                if (WifiConnectionUtils.isWifiConnected(getHostActivity())&& !TextUtils.isEmpty(wifiPwd)){
                    goStartWifiBtn.setVisibility(View.GONE);
                    goodWifiImg.setVisibility(View.VISIBLE);
                    org.greenrobot.eventbus.EventBus.getDefault().post(EventBusModel.getInstance(10034));
                }
            }
        }
    }


}

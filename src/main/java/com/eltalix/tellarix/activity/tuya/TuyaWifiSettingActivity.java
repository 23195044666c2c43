/*
 * Checks the two prerequisites for pairing, location (permission plus location services) and a
 * Wi-Fi connection, then opens TuyaWifiInitActivity. The EventBus registration from
 * beforeSetContentView and the connectivity receiver from initView are both undone in onDestroy.
 * Each onResume refreshes the status icons and buttons and reads the password saved for the
 * current SSID into wifiPassword. The screen moves on through the submit button or automatically
 * from WifiStateReceiver. Event 10033 from TuyaWifiInitActivity's submit closes this screen.
 */
package com.eltalix.tellarix.activity.tuya;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.model.EventBusModel;
import com.eltalix.tellarix.model.hard.SmartHardHandAddModel;

import app.dialog.timepicker.CommonUtil;
import app.dialog.timepicker.WifiUtil;
import app.permission.PermissionCallback;
import app.permission.PermissionLists;
import app.permission.PermissionRequester;

import lib.base.core.annotation.ContentView;
import lib.base.core.util.Logger;
import lib.base.core.util.WifiConnectionUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import net.talretra.framework.rx.view.TitleManager;

import org.greenrobot.eventbus.ThreadMode;

@ContentView(R.layout.activity_tuya_wifi_setting)
public class TuyaWifiSettingActivity extends BaseActivity
        implements View.OnClickListener, PermissionCallback {

    @BindView(R.id.goStartWifiBtn)
    public Button goStartWifiBtn;//去换wifi按钮
    @BindView(R.id.goStartLocationBtn)
    public Button goStartLocationBtn;//去更换定位
    @BindView(R.id.locationGoodImg)
    public ImageView locationGoodImg;//OK定位
    @BindView(R.id.goodWifiImg)
    public ImageView goodWifiImg;//wifi设置完成
    @BindView(R.id.submitBtn)
    public Button submitBtn;//跳转到wifi设置界面

    /**
     * Refreshed in each onResume; a non-empty value lets WifiStateReceiver move on without the
     * submit button.
     */
    public String wifiPassword = "";
    public SmartHardHandAddModel.ModelsBean deviceInfo;//配网设备的的具体信息
    public WifiStateReceiver wifiReceiver;// wifi变化接收器
    /**
     * 设置标题
     * @param titleManager
     */
    @Override
    public TitleManager.Builder applyTitleStyle(TitleManager.Builder titleManager) {
        titleManager.setTitle("");
        return titleManager;
    }
    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        // Registered before the layout so onGetMessage can receive event 10033; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        //查找设备类型对象的model
        deviceInfo = (SmartHardHandAddModel.ModelsBean)getIntent().getExtras().getSerializable("serial_smart_device_info");
    }
    @Override
    public void initData() {
        super.initData();
        goStartWifiBtn.setOnClickListener(this);
        goStartLocationBtn.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        // onDestroy unregisters this receiver unconditionally, so initView must have run before
        // the activity is destroyed.
        wifiReceiver = new WifiStateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(wifiReceiver, intentFilter);
    }

    public final void requestLocationPermission() {
        PermissionRequester permissionRequester = new PermissionRequester(this);
        permissionRequester.setListener(this);
        // Requests the location permission set; the outcome arrives in onPermissionResult.
        permissionRequester.request(getRequiredPermissions());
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
    public void onPermissionResult(Boolean result) {
        // Only the permission grant decides these icons here, while onResume also requires
        // location services to be on. With the permission granted but services off, the OK icon
        // shows until the next resume.
        if (result){
            goStartLocationBtn.setVisibility(View.GONE);
            locationGoodImg.setVisibility(View.VISIBLE);
        } else {
            goStartLocationBtn.setVisibility(View.VISIBLE);
            locationGoodImg.setVisibility(View.GONE);
        }
    }

    /**
     * Click 事件
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //wifi按钮
            case R.id.goStartWifiBtn:
                startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                break;
                //定位按钮
            case R.id.goStartLocationBtn:
                requestLocationPermission();
                break;
                //下一步
            case R.id.submitBtn:
                // Both a Wi-Fi connection and location permission are needed, and if either is
                // missing the tap does nothing. The button is only visible while Wi-Fi is
                // connected.
                if (
                    WifiConnectionUtils.isWifiConnected(this)
                    && CommonUtil.hasLocationPermission(this)
                ) {
                    Intent intent = new Intent(this, TuyaWifiInitActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("serial_smart_device_info", deviceInfo);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // This screen finishes after handing the device info on, so pressing back from
                    // TuyaWifiInitActivity does not return here.
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // 注销事件总线和接收器
        EventBus.getDefault().unregister(this);
        unregisterReceiver(wifiReceiver);
        /*
         * 资源销毁
         */
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusModel model){
        //收到wifi设置完成的消息后结束本界面
        if(model.getCode() == 10033) {
            finish();
        }
    }

    /**
     * wifi 信号接收
     */
    public class WifiStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)){
                //判断wifi是否已连接
                if (!WifiConnectionUtils.isWifiConnected(TuyaWifiSettingActivity.this))
                    return;

                // Moves on by itself only if a password was saved for the SSID read at the last
                // onResume; otherwise the user continues with the submit button. This path does
                // not check location permission.
                if (!TextUtils.isEmpty(wifiPassword)){
                    goStartWifiBtn.setVisibility(View.GONE);
                    goodWifiImg.setVisibility(View.VISIBLE);
                    //设置WiFi成功
                    Intent intent1 = new Intent(TuyaWifiSettingActivity.this, TuyaWifiInitActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("serial_smart_device_info", deviceInfo);
                    intent1.putExtras(bundle);
                    startActivity(intent1);
                    finish();
                }
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //定位是否开启
        if (CommonUtil.hasLocationPermission(this) && CommonUtil.isLocationEnabled(this)){
            goStartLocationBtn.setVisibility(View.GONE);
            locationGoodImg.setVisibility(View.VISIBLE);
        } else {
            goStartLocationBtn.setVisibility(View.VISIBLE);
            locationGoodImg.setVisibility(View.GONE);
        }

        //获取密码
        wifiPassword = WifiUtil.getWifiPassword(WifiUtil.getWifiSsid(this));
        // Logs only whether a password was found, masking it as "***".
        Logger.debug("pwdEdit == " + (TextUtils.isEmpty(wifiPassword) ? "" : "***"));
        //wifi是否开启
        if (WifiConnectionUtils.isWifiConnected(this)){
            Logger.debug("pwdEdit == " + (TextUtils.isEmpty(wifiPassword) ? "" : "***"));
            goodWifiImg.setVisibility(View.VISIBLE);
            goStartWifiBtn.setVisibility(View.GONE);
        } else {
            goodWifiImg.setVisibility(View.GONE);
            goStartWifiBtn.setVisibility(View.VISIBLE);
        }

        //wifi已连接时才显示下一步按钮
        if (WifiConnectionUtils.isWifiConnected(this)){
            submitBtn.setVisibility(View.VISIBLE);
        } else {
            submitBtn.setVisibility(View.GONE);
        }
    }

}

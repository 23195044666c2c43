/*
 * Runs a device search and setup flow inside one fragment container, R.id.layout, replacing the
 * shown fragment as the flow advances. At start it reads three serializable extras from the
 * launching intent. initView then picks the first screen: name editing when an auto-search device
 * list was passed, otherwise a Wi-Fi gateway search or a Zigbee search chosen by the device's
 * connect type. After that, MessageEvent types posted on the default EventBus drive each later
 * fragment change and the final finish. The activity registers with the bus before its content is
 * set and unregisters in onDestroy.
 */
package com.eltalix.tellarix.activity.tuya;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.fragment.tuya.SmartEquipmentUpdateInfoLocationFragment;
import com.eltalix.tellarix.fragment.tuya.SmartEquipmentUpdateInfoNameFragment;
import com.eltalix.tellarix.fragment.tuya.SmartWifiGateSearchEquipmentFailFragment;
import com.eltalix.tellarix.fragment.tuya.SmartWifiGateSearchEquipmentFragment;
import com.eltalix.tellarix.fragment.tuya.SmartWifiGateSearchEquipmentSuccessFragment;
import com.eltalix.tellarix.fragment.tuya.SmartZigbeeSearchEquipmentFragment;
import com.eltalix.tellarix.model.EventBusModel;
import com.eltalix.tellarix.model.hard.MessageEvent;
import com.eltalix.tellarix.model.hard.SmartDeviceInfoModel;
import com.eltalix.tellarix.model.hard.SmartHardHandAddModel;
import com.eltalix.tellarix.model.home.SmartWifiPwdModel;

import java.util.ArrayList;

import lib.base.core.annotation.ContentView;

import net.talretra.framework.rx.view.TitleManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ContentView(R.layout.activity_smart_hard_search_connect_equipment)
public class SmartHardSearchConnectEquipmentActivity extends BaseActivity {
    /**
     * Wi-Fi model from the "serial_key" extra; it is handed only to the Wi-Fi gateway search
     * fragment.
     */
    public SmartWifiPwdModel wifiPwdModel;
    /**
     * Device model from the "serial_smart_device_info" extra; its connect type chooses the search
     * fragment, and it is passed on to the Zigbee search.
     */
    public SmartHardHandAddModel.ModelsBean smartDeviceInfo; //设备种类

    /**
     * Devices from an earlier automatic search; when non-null, the flow skips searching and opens
     * at name editing.
     */
    public ArrayList<SmartDeviceInfoModel> autoSearchDevices;

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        // getExtras() is used without a null check, so the launcher must supply extras. A key that
        // is absent yields null, and each cast assumes the stored value has the cast type.
        Bundle bundle = getIntent().getExtras();
        wifiPwdModel = (SmartWifiPwdModel) bundle.getSerializable("serial_key");
        smartDeviceInfo = (SmartHardHandAddModel.ModelsBean) bundle.getSerializable("serial_smart_device_info");
        autoSearchDevices = (ArrayList<SmartDeviceInfoModel>) bundle.getSerializable("serial_auto-search_device_info");
        // Registering here, before initView adds the first fragment, means events posted by that
        // fragment already reach onGetMessage; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public TitleManager.Builder applyTitleStyle(TitleManager.Builder titleManager) {
        titleManager.setLeftButton(R.drawable.ic_icon_back, view -> {
            // The back button's result depends on which fragment currently fills R.id.layout.
            Fragment frg = getSupportFragmentManager().findFragmentById(R.id.layout);
            if (frg != null) {
                // On the name, location or search-success screens, back broadcasts event 10036 and
                // reports RESULT_OK. From any other screen, or with no fragment at all, it reports
                // 100.
                if (frg instanceof SmartEquipmentUpdateInfoNameFragment
                        || frg instanceof SmartEquipmentUpdateInfoLocationFragment
                        || frg instanceof SmartWifiGateSearchEquipmentSuccessFragment) {
                    EventBus.getDefault().post(EventBusModel.getInstance(10036));
                    setResult(Activity.RESULT_OK);
                } else {
                    setResult(100);
                }
            } else {
                setResult(100);
            }
            finish();
        });
        return titleManager;
    }

    @Override
    public void initView() {
        super.initView();
        // A non-null auto-search list goes straight to name editing with that list. Otherwise
        // connect type 1 starts the Wi-Fi gateway search with the credentials, 2 starts the Zigbee
        // search with the device model, and any other type adds no fragment. smartDeviceInfo must
        // be non-null only on that second path.
        if (autoSearchDevices != null) {//此时进行了搜索设备操作
            Fragment fragment = new SmartEquipmentUpdateInfoNameFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("serial_key", autoSearchDevices);
            fragment.setArguments(bundle);
            replaceFragment(R.id.layout, fragment, false);
        } else {
            //wifi网关
            if (smartDeviceInfo.getDeviceConnectType() == 1) {
                Fragment fragment = new SmartWifiGateSearchEquipmentFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("serial_key", wifiPwdModel);
                fragment.setArguments(bundle);
                replaceFragment(R.id.layout, fragment, false);
            } else if (smartDeviceInfo.getDeviceConnectType() == 2) {
                Fragment fragment = new SmartZigbeeSearchEquipmentFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("serial_smart_device_info", smartDeviceInfo);
                fragment.setArguments(bundle);
                replaceFragment(R.id.layout, fragment, false);
            }
        }
    }


    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so that no further events are delivered to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageEvent eventBean) {
        // Event types map to screens: 3 is search success, 4 is search failure, 5 is name editing,
        // 6 is location, and 7 finishes; other types are ignored. Types 3, 5 and 6 pass the
        // event's device list to the new fragment under "serial_key".
        switch (eventBean.getType()) {
            case 3://配网扫描成功
                ArrayList<SmartDeviceInfoModel> devices1 = eventBean.getDeviceBeans();
                Fragment fragment1 = new SmartWifiGateSearchEquipmentSuccessFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("serial_key", devices1);
                fragment1.setArguments(bundle1);
                replaceFragment(R.id.layout, fragment1, false);
                break;
            case 4://配网扫描失败
                replaceFragment(R.id.layout, new SmartWifiGateSearchEquipmentFailFragment(), false);
                break;
            case 5://设置设备名称
                ArrayList<SmartDeviceInfoModel> nameDevices = eventBean.getDeviceBeans();
                Fragment nameFragment = new SmartEquipmentUpdateInfoNameFragment();
                Bundle nameBundle = new Bundle();
                nameBundle.putSerializable("serial_key", nameDevices);
                nameFragment.setArguments(nameBundle);
                replaceFragment(R.id.layout, nameFragment, false);
                break;
            case 6://设置场所位置
                ArrayList<SmartDeviceInfoModel> devices = eventBean.getDeviceBeans();
                Fragment fragment = new SmartEquipmentUpdateInfoLocationFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("serial_key", devices);
                fragment.setArguments(bundle);
                replaceFragment(R.id.layout, fragment, false);
                break;
            case 7://退出当前页面
                // Leaving through event 7 reports RESULT_OK without posting event 10036, unlike
                // leaving by the back button.
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }
}

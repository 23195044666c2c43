/*
 * Hosts one child fragment at a time in R.id.layout and swaps it among a Wi-Fi init fragment, a
 * Wi-Fi setting fragment and an auto-search fragment. initViewData always starts with the Wi-Fi
 * init child. onLazyPrepare then re-chooses it from location permission, Wi-Fi connection and
 * location state. EventBus codes 10030, 10033 and 10034, delivered on the main thread, drive later
 * swaps. The fragment registers for events in initParams and unregisters in onDestroy.
 */
package com.eltalix.tellarix.fragment.tuya;

import android.os.Bundle;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.fragment.BaseLazyFragment;
import com.eltalix.tellarix.model.EventBusModel;

import app.dialog.timepicker.CommonUtil;

import lib.base.core.annotation.ContentView;

import lib.base.core.util.WifiConnectionUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ContentView(R.layout.fragment_tuya_auto_search_container)
public class TuYaAutoSearchContainerFragment extends BaseLazyFragment {

    /**
     * Replaced with a new instance each time the Wi-Fi init page is shown.
     */
    public TuYaWifiIntingFragment wifiInitFragment;
    /**
     * Stays null until event 10030 arrives; onLazyHide forwards only when it exists.
     */
    public TuYaAutoSearchFragment autoSearchFragment;

    @Override
    public void onLazyPrepare() {
        super.onLazyPrepare();
        // All three checks must pass to show the init page; if any one fails, the setting page is
        // shown instead.
        if (CommonUtil.hasLocationPermission(getHostActivity()) && WifiConnectionUtils.isWifiConnected(getHostActivity()) && CommonUtil.isLocationEnabled(getHostActivity())) {
            wifiInitFragment = new TuYaWifiIntingFragment();
            replaceChildFragment(R.id.layout, wifiInitFragment, false);
        } else {
            TuYaWifiSettingFragment fragment = new TuYaWifiSettingFragment();
            replaceChildFragment(R.id.layout, fragment);
        }
    }

    @Override
    public void initParams() {
        super.initParams();
        // Paired with the unregister in onDestroy; without it, onGetMessage never receives events.
        EventBus.getDefault().register(this);
    }


    @Override
    public void initViewData(Bundle savedInstanceState) {
        super.initViewData(savedInstanceState);
        wifiInitFragment = new TuYaWifiIntingFragment();
        replaceChildFragment(R.id.layout, wifiInitFragment);
    }

    @Override
    public void onLazyHide() {
        super.onLazyHide();
        // Passes the hide on so the auto-search child can react to being hidden.
        if (autoSearchFragment != null) {
            autoSearchFragment.onLazyHide();
        }
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusModel eventBusModel) {
        switch (eventBusModel.getCode()) {
            // 10030 starts a fresh auto-search child with boolean_key set to true.
            case 10030:
                autoSearchFragment = new TuYaAutoSearchFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("boolean_key", true);
                autoSearchFragment.setArguments(bundle);
                replaceChildFragment(R.id.layout, autoSearchFragment, false);
                break;
            case 10033:
                //加载执行授权页面
                TuYaWifiSettingFragment fragment = new TuYaWifiSettingFragment();
                replaceChildFragment(R.id.layout, fragment);
                break;
            // 10034 returns to a new Wi-Fi init child.
            case 10034:
                wifiInitFragment = new TuYaWifiIntingFragment();
                replaceChildFragment(R.id.layout, wifiInitFragment, false);
                break;
        }
    }
}

/*
 * Runs three reset steps in one fragment container, with a progress bar set to 33, 66 and 100.
 * initView opens step one, choosing the Plus variant when the device model needs a battery.
 * MessageEvent types from the default EventBus then move between steps: 2 goes to step two, 3 to
 * step three, and 1 back to step one. Any result from an activity this screen starts is copied to
 * its own result, and the screen then finishes.
 */
package com.eltalix.tellarix.activity.tuya;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.fragment.tuya.SmartConditionSocketStepOneFragment;
import com.eltalix.tellarix.fragment.tuya.SmartConditionSocketStepOnePlusFragment;
import com.eltalix.tellarix.fragment.tuya.SmartConditionSocketStepThreeFragment;
import com.eltalix.tellarix.fragment.tuya.SmartConditionSocketStepTwoFragment;
import com.eltalix.tellarix.model.hard.MessageEvent;
import com.eltalix.tellarix.model.hard.SmartHardHandAddModel;
import com.eltalix.tellarix.model.home.SmartWifiPwdModel;

import lib.base.core.annotation.ContentView;

import net.talretra.framework.rx.view.TitleManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ContentView(R.layout.activity_smart_reset_condition_socket_connect)
public class SmartResetConditionSocketConnectActivity extends BaseActivity {
    @BindView(R.id.progressbar)
    public ProgressBar progressbar;
    /**
     * Handed only to step three, together with smartDeviceInfo.
     */
    public SmartWifiPwdModel wifiPwdModel;
    public SmartHardHandAddModel.ModelsBean smartDeviceInfo; //设备种类


    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        // Same keys as the previous screen; getExtras() must be non-null for the device model
        // read.
        wifiPwdModel = (SmartWifiPwdModel) getIntent().getSerializableExtra("serial_key");
        Bundle bundle = getIntent().getExtras();
        smartDeviceInfo = (SmartHardHandAddModel.ModelsBean) bundle.getSerializable("serial_smart_device_info");
        // Registered before initView adds step one so that events posted by that step are
        // delivered; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public TitleManager.Builder applyTitleStyle(TitleManager.Builder titleManager) {
        titleManager.setTitle(getResources().getString(R.string.config_network_step));
        titleManager.setLeftButton(R.drawable.selector_car_park_title, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(100);
                finish();
            }
        });
        return titleManager;
    }

    @Override
    public void initView() {
        super.initView();
        // Step one of three shows a third of the bar.
        progressbar.setProgress(33);
        if (smartDeviceInfo.isNeedBattery()) {
            replaceFragment(R.id.layout, new SmartConditionSocketStepOnePlusFragment(), false);
        } else {
            replaceFragment(R.id.layout, new SmartConditionSocketStepOneFragment(), false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode);
        finish();
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent eventBean) {
        // Events with other types are ignored. Steps two and three are placed with true as the
        // last replaceFragment argument, while both ways into step one use false.
        switch (eventBean.getType()) {
            case 2://重置开关设备重新入网（步骤一->步骤二）
                progressbar.setProgress(66);
                replaceFragment(R.id.layout, new SmartConditionSocketStepTwoFragment(), true);
                break;
            case 3://重置开关设备重新入网（步骤二->步骤三）
                progressbar.setProgress(100);
                // Only step three gets the models, under the same keys this activity was started
                // with.
                Fragment frg = new SmartConditionSocketStepThreeFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("serial_key", wifiPwdModel);
                bundle.putSerializable("serial_smart_device_info", smartDeviceInfo);
                frg.setArguments(bundle);
                replaceFragment(R.id.layout, frg, true);
                break;
            case 1://重新回到步骤一
                // Going back to step one repeats initView's battery-based choice and resets the
                // bar to 33.
                progressbar.setProgress(33);
                if (smartDeviceInfo.isNeedBattery()) {
                    replaceFragment(R.id.layout, new SmartConditionSocketStepOnePlusFragment(), false);
                } else {
                    replaceFragment(R.id.layout, new SmartConditionSocketStepOneFragment(), false);
                }
                break;
        }
    }
}

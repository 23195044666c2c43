/*
 * Runs a three-step network setup flow for a gateway inside one activity, swapping step fragments
 * into R.id.layout and moving a progress bar forward in thirds. Before the layout is set, it reads
 * a Wi-Fi credentials model and a device-info model from the launching intent and registers on the
 * default EventBus. Each MessageEvent type then selects a step, and step three receives both
 * models as fragment arguments. A tap on the back title button, or any result coming back from a
 * launched activity, ends this activity with a result code.
 */
package com.eltalix.tellarix.activity.tuya;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.fragment.tuya.SmartWifiGateWayStepOneFragment;
import com.eltalix.tellarix.fragment.tuya.SmartWifiGateWayStepThreeFragment;
import com.eltalix.tellarix.fragment.tuya.SmartWifiGateWayStepTwoFragment;
import com.eltalix.tellarix.model.hard.MessageEvent;
import com.eltalix.tellarix.model.hard.SmartHardHandAddModel;
import com.eltalix.tellarix.model.home.SmartWifiPwdModel;

import lib.base.core.annotation.ContentView;

import net.talretra.framework.rx.view.TitleManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 配置网关
 */
@ContentView(R.layout.activity_smart_reset_gate_way_connect)
public class SmartResetGateWayConnectActivity extends BaseActivity {


    public SmartHardHandAddModel.ModelsBean deviceInfo;
    public SmartWifiPwdModel wifiPwdModel;
    @BindView(R.id.progressbar)
    public ProgressBar progressbar;

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        wifiPwdModel = (SmartWifiPwdModel) getIntent().getSerializableExtra("serial_key");
        // Unlike the line above, this calls getExtras() and uses it directly, so the launching
        // intent must carry an extras bundle or this throws.
        deviceInfo = (SmartHardHandAddModel.ModelsBean) getIntent().getExtras().getSerializable("serial_smart_device_info");
        // Registration lasts until the unregister in onDestroy, so step events reach this activity
        // for the whole flow.
        EventBus.getDefault().register(this);

    }

    @Override
    public TitleManager.Builder applyTitleStyle(TitleManager.Builder builder) {
        builder.setTitle(getResources().getString(R.string.config_network_step));
        builder.setLeftButton(R.drawable.selector_car_park_title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left title button reports result code 100 to the caller before closing.
                setResult(100);
                finish();
            }
        });
        return builder;
    }

    @Override
    public void initView() {
        super.initView();

        // This opening state matches what event type 1 sets.
        progressbar.setProgress(33);
        replaceFragment(R.id.layout, new SmartWifiGateWayStepOneFragment(), false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The child activity's result code goes straight back to this activity's caller, and the
        // flow closes whatever the requestCode was.
        setResult(resultCode);
        finish();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Types 1, 2 and 3 map to steps one, two and three with progress 33, 66 and 100; any other
        // type is ignored and the current step stays on screen.
        switch (event.getType()) {
            case 1:
                progressbar.setProgress(33);
                replaceFragment(R.id.layout, new SmartWifiGateWayStepOneFragment(), false);
                break;
            case 2:
                progressbar.setProgress(66);
                replaceFragment(R.id.layout, new SmartWifiGateWayStepTwoFragment(), true);
                break;
            case 3:
                progressbar.setProgress(100);
                SmartWifiGateWayStepThreeFragment requestActivatingFragment = new SmartWifiGateWayStepThreeFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("serial_smart_device_info", deviceInfo);
                bundle.putSerializable("serial_key", wifiPwdModel);
                requestActivatingFragment.setArguments(bundle);
                replaceFragment(R.id.layout, requestActivatingFragment, true);
                break;
        }
    }
}

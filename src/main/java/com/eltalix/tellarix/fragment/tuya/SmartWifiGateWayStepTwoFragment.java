/*
 * Second step of the gateway setup flow: its only behaviour is a submit button that posts a
 * MessageEvent with code 3 on the default EventBus. Advancing therefore depends on a subscriber
 * for that event.
 */
package com.eltalix.tellarix.fragment.tuya;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.fragment.BaseLazyFragment;
import com.eltalix.tellarix.model.hard.MessageEvent;

import lib.base.core.annotation.ContentView;

import org.greenrobot.eventbus.EventBus;

@ContentView(R.layout.fragment_smart_wifi_gate_way_step_two)
public class SmartWifiGateWayStepTwoFragment extends BaseLazyFragment {

    @BindView(R.id.submitBtn)
    public Button submitBtn;

    @Override
    public void initViewData(Bundle savedInstanceState) {
        super.initViewData(savedInstanceState);
        // A new event object is posted on every tap, so repeated taps post repeated events.
        submitBtn.setOnClickListener(view -> EventBus.getDefault().post(new MessageEvent(3)));
    }
}

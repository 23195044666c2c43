/*
 * First step of the gateway setup flow: a layout with one button whose only job is to post a
 * MessageEvent with code 2 on the default EventBus. Moving on to the next step is left to
 * whichever subscriber handles that event.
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

@ContentView(R.layout.fragment_smart_wifi_gate_way_step_one)
public class SmartWifiGateWayStepOneFragment extends BaseLazyFragment {

    @BindView(R.id.submitBtn)
    public Button submitBtn;

    @Override
    public void initViewData(Bundle savedInstanceState) {
        super.initViewData(savedInstanceState);
        // The listener is attached here, so submitBtn must already be bound when initViewData
        // runs.
        submitBtn.setOnClickListener(view -> EventBus.getDefault().post(new MessageEvent(2)));
    }
}

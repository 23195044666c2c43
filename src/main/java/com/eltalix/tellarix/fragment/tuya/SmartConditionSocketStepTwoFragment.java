/*
 * Shows the second preparation step. Tapping its submit button posts a MessageEvent with code 3 on
 * the default EventBus, and registered MessageEvent subscribers decide what follows.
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

/**
 * 涂能开关插座准备步骤二
 *
 */
@ContentView(R.layout.fragment_smart_condition_socket_step_two)
public class SmartConditionSocketStepTwoFragment extends BaseLazyFragment {

    @BindView(R.id.submitBtn)
    public Button submitBtn;

    @Override
    public void initViewData(Bundle savedInstanceState) {
        super.initViewData(savedInstanceState);
        // Calling initViewData again swaps in a new listener rather than adding one, so one tap
        // always posts exactly one event.
        submitBtn.setOnClickListener(view -> {

            EventBus.getDefault().post(new MessageEvent(3));
        });
    }
}

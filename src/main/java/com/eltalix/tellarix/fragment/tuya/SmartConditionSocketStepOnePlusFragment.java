/*
 * Shows the step-one-plus preparation screen. Tapping submit posts a MessageEvent with code 2, the
 * same code the plain step-one fragment posts, so a subscriber cannot tell which of the two
 * screens sent it.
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
 * 涂能开关插座准备步骤一plus
 *
 */
@ContentView(R.layout.fragment_smart_condition_socket_step_one_plus)
public class SmartConditionSocketStepOnePlusFragment extends BaseLazyFragment {

    @BindView(R.id.submitBtn)
    public Button submitBtn;

    @Override
    public void initViewData(Bundle savedInstanceState) {
        super.initViewData(savedInstanceState);
        // Each initViewData call replaces the previous click listener instead of adding a second
        // one.
        submitBtn.setOnClickListener(view -> {
            EventBus.getDefault().post(new MessageEvent(2));
        });
    }
}

/*
 * Final screen of the gateway device search: it receives the list of found devices as a fragment
 * argument. When the submit button is tapped, it forwards that list through the default EventBus
 * inside a MessageEvent built with code 5. initParams has to run before a click, since the click
 * only forwards whatever deviceBeans holds at that moment.
 */
package com.eltalix.tellarix.fragment.tuya;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.fragment.BaseLazyFragment;
import com.eltalix.tellarix.model.hard.MessageEvent;
import com.eltalix.tellarix.model.hard.SmartDeviceInfoModel;

import java.util.ArrayList;

import lib.base.core.annotation.ContentView;

import org.greenrobot.eventbus.EventBus;

@ContentView(R.layout.fragment_smart_wifi_gate_search_equipment_success)
public class SmartWifiGateSearchEquipmentSuccessFragment extends BaseLazyFragment implements View.OnClickListener {

    @BindView(R.id.submitBtn)
    public Button submitBtn;

    /**
     * Read from the arguments under "serial_key"; it stays null if that key is absent, and a null
     * list is then posted as-is.
     */
    public ArrayList<SmartDeviceInfoModel> deviceBeans;


    @Override
    public void initParams() {
        super.initParams();
        // getArguments() must be non-null and the stored value must be an ArrayList, otherwise
        // this line throws.
        deviceBeans = (ArrayList<SmartDeviceInfoModel>) getArguments().getSerializable("serial_key");

    }

    @Override
    public void initEvents() {
        super.initEvents();
        submitBtn.setOnClickListener(this);
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        super.initViewData(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submitBtn) {
            MessageEvent event = new MessageEvent(5);
            event.setDeviceBeans(deviceBeans);
            EventBus.getDefault().post(event);
        }

    }
}

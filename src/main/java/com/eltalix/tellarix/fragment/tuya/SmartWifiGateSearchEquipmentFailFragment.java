/*
 * Screen shown after a device search fails. It offers two actions: leave the flow with a cancelled
 * result, or open a help screen of common questions.
 */
package com.eltalix.tellarix.fragment.tuya;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.tuya.TuyaNormalQuestionsActivity;
import com.eltalix.tellarix.fragment.BaseLazyFragment;

import lib.base.core.annotation.ContentView;

/**
 * 查找设备失败界面
 */
@ContentView(R.layout.fragment_smart_wifi_gate_search_equipment_fail)
public class SmartWifiGateSearchEquipmentFailFragment extends BaseLazyFragment implements View.OnClickListener {

    @BindView(R.id.submitBtn)
    public Button submitBtn;
    @BindView(R.id.operatorTxt)
    public TextView operatorTxt;

    @Override
    public void initParams() {
        super.initParams();
    }

    @Override
    public void initEvents() {
        super.initEvents();
        submitBtn.setOnClickListener(this);
        operatorTxt.setOnClickListener(this);
    }


    @Override
    public void initViewData(Bundle savedInstanceState) {
        super.initViewData(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // Clicks on any id other than these two are ignored.
        switch (v.getId()) {
            case R.id.submitBtn:
                // Reports RESULT_CANCELED to whichever activity started the host, then closes the
                // host.
                getHostActivity().setResult(Activity.RESULT_CANCELED);
                getHostActivity().finish();
                break;
            case R.id.operatorTxt:
                // Opens the questions screen without finishing the host, so pressing back returns
                // to this failure screen.
                Intent intent = new Intent(getHostActivity(), TuyaNormalQuestionsActivity.class);
                startActivity(intent);
                break;
        }
    }

}

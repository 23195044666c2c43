/*
 * Shows a screen where a single on/off switch is chosen for a smart scene and sends that choice
 * back to the caller. The scene type is read from the starting intent before the layout is set,
 * and initView then uses it to pick the title. Back closes without a result; save returns "1" or
 * "0" in the result bundle depending on the switch.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.widget.AutoVzSwitch;

import app.ui.adapter.SmartSwitchDeviceAdapter;

import lib.base.core.annotation.ContentView;

@ContentView(R.layout.activity_smart_switch_scene_set_layout)
public class SmartSceneSwitchSetActivity extends BaseActivity implements View.OnClickListener, SmartSwitchDeviceAdapter.DeviceSwitchListener {

    @BindView(R.id.backImg)
    public ImageView backImg;
    @BindView(R.id.titleNameTxt)
    public TextView titleNameTxt;
    @BindView(R.id.autoVzSwitch)
    public AutoVzSwitch autoVzSwitch;
    @BindView(R.id.saveBtn)
    public Button saveBtn;

    /**
     * Defaults to 0 and is overwritten from the intent before initView reads it.
     */
    public int sceneType = 0;

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();

        // Runs before the content view so sceneType is known when initView builds the title.
        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 when int_key is absent, which selects the switch title.
        sceneType = bundle.getInt("int_key");
    }

    @Override
    public void initData() {
        super.initData();
        backImg.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        String titleName = "";
        // 0 maps to the switch title, 2 to the condition title, and any other value, such as 1 or
        // 5, to the curtain title.
        if (sceneType == 0) {
            titleName = getResources().getString(R.string.smart_switch);
        } else if (sceneType == 2) {
            titleName = getResources().getString(R.string.smart_condition);
        } else {
            titleName = getResources().getString(R.string.smart_curtain);
        }
        titleNameTxt.setText(titleName);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backImg:
                this.finish();
                break;
            // The result carries the switch state as a string under string_key: checked gives "1",
            // unchecked gives "0".
            case R.id.saveBtn: {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("string_key", autoVzSwitch.isChecked() ? "1" : "0");
                intent.putExtras(bundle);
                // RESULT_OK is set only here, so leaving through the back image gives the caller
                // no data.
                setResult(Activity.RESULT_OK, intent);
                this.finish();
                break;
            }
        }
    }

    @Override
    public void onSwitchChanged(int position) {

    }
}

/*
 * Shows one curtain's on/off state and lets the user toggle it, then returns the edited state to
 * the caller. The status list comes in as an extra, and only its first entry is read and changed.
 * That entry's value string, "1" or "0", drives the curtain image, the power button background and
 * the status label. Save sends the whole list back as JSON with RESULT_OK, while back closes
 * without setting a result.
 */
package com.eltalix.tellarix.activity.smart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.enums.SceneTypeEnum;
import com.eltalix.tellarix.model.hard.SwitchMulDetailModel;

import com.google.gson.Gson;

import java.util.List;

import lib.base.core.annotation.ContentView;

@ContentView(R.layout.activity_smart_curtain_set)
public class SmartCurtainSetActivity extends BaseActivity implements View.OnClickListener{

    @BindView
    public ImageView backImg;
    @BindView
    public TextView titleNameTxt;

    @BindView
    public ImageView powerBtn, curtainImg;
    @BindView
    public TextView statusTxt;

    @BindView
    public Button saveBtn;

    /**
     * Mirrors whether the first status entry holds "1", and is kept in step with that value on
     * every toggle.
     */
    public boolean powerOn = false;
    /**
     * Stays MEETINGTYPE unless the caller supplies enum_key.
     */
    private SceneTypeEnum sceneTypeEnum = SceneTypeEnum.MEETINGTYPE;
    private String equipmentType;
    public List<SwitchMulDetailModel> switchDetails;

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        Bundle bundle = getIntent().getExtras();

        if (bundle.containsKey("equipment_status_list")) {
            switchDetails = (List<SwitchMulDetailModel>) bundle.getSerializable("equipment_status_list");
        }
        if (bundle.containsKey("equipment_type_key")) {
            equipmentType = bundle.getString("equipment_type_key");
        }
        if (bundle.containsKey("enum_key")) {
            sceneTypeEnum = (SceneTypeEnum) bundle.getSerializable("enum_key");
        }

        // The list under equipment_status_list must be present and non-empty, since its first
        // entry is relabelled here and read again in initView and onClick.
        switchDetails.get(0).setItemCode("STswitch");
    }

    @Override
    public void initData() {
        super.initData();
        backImg.setOnClickListener(this);
        powerBtn.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();

        titleNameTxt.setText(getResources().getString(R.string.smart_curtain));

        // Any value other than exactly "1", including null, is treated as off.
        powerOn = "1".equals(switchDetails.get(0).getValue());
        if (powerOn) {
            curtainImg.setImageResource(R.mipmap.icon_curtain_window_open);
            powerBtn.setBackgroundResource(R.drawable.shape_smart_power_switch_circle_bg);
            statusTxt.setText("关闭");
        } else {
            curtainImg.setImageResource(R.mipmap.icon_curtain_window);
            powerBtn.setBackgroundResource(R.drawable.shape_smart_power_switch_open_circle_bg);
            statusTxt.setText("开启");
        }

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backImg) {
            finish();
        } else if (id == R.id.powerBtn) {
            // Going from on to off shows the closed-window image, the open-style button background
            // and the "开启" label, and writes the value "0". The else branch does the reverse.
            if (powerOn) {
                curtainImg.setImageResource(R.mipmap.icon_curtain_window);
                powerBtn.setBackgroundResource(R.drawable.shape_smart_power_switch_open_circle_bg);
                statusTxt.setText("开启");
                switchDetails.get(0).setValue("0");
            } else {
                curtainImg.setImageResource(R.mipmap.icon_curtain_window_open);
                powerBtn.setBackgroundResource(R.drawable.shape_smart_power_switch_circle_bg);
                statusTxt.setText("关闭");
                switchDetails.get(0).setValue("1");
            }
            powerOn = !powerOn;
        } else if (id == R.id.saveBtn) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The caller receives the full list as one JSON string under string_key, with the
            // first entry carrying the updated value and the STswitch item code.
            bundle.putString("string_key", new Gson().toJson(switchDetails));
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}

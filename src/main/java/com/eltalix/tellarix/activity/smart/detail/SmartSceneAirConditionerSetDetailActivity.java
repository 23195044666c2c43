/*
 * Lets the user pick air-conditioner settings for a scene task (mode, target temperature, fan
 * speed and power) and returns them to the caller as JSON. beforeSetContentView reads the device's
 * current item values from the intent and fixes the item codes. initView sets defaults and then
 * lets restoreSettings override them from those values, and initData attaches the touch, seek and
 * click handlers. temperature, speedLevel and powerOn hold the chosen state shared by all these
 * handlers, and saving turns them plus the checked mode into four items. Temperature maps to arc
 * progress as temperature*100/30, and progress maps back as progress*30/100, rounded.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.enums.SceneTypeEnum;
import com.eltalix.tellarix.model.hard.SwitchMulDetailModel;
import com.eltalix.tellarix.model.scene.edit.SceneAddRequestModel;
import com.eltalix.tellarix.widget.CircularTemperatureSensorProgressView;
import com.eltalix.tellarix.widget.DrawableCenterRadioButton;

import com.jaeger.library.StatusBarUtil;

import lib.base.core.annotation.ContentView;
import lib.base.core.util.Logger;
import lib.base.core.util.ToastUtils;

import skin.support.content.res.SkinCompatResources;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_smart_air_conditioner_detail_set_layout)
public class SmartSceneAirConditionerSetDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.powerBtn)
    public ImageView powerBtn;
    @BindView(R.id.fixContainLayout)
    public RelativeLayout fixContainLayout;
    @BindView(R.id.locationTxt)
    public TextViewDrawable locationTxt;
    @BindView(R.id.nameTxt)
    public TextView nameTxt;
    @BindView(R.id.plush_img)
    public ImageView plushImg;
    @BindView(R.id.subtract_img)
    public ImageView subtractImg;
    @BindView(R.id.connectBtn)
    public Button connectBtn;
    @BindView(R.id.offLayout)
    public ConstraintLayout offLayout;
    @BindView(R.id.seekBar)
    public SeekBar seekBar;
    @BindView(R.id.backImg)
    public ImageView backImg;

    @BindView(R.id.refrigerationRadio)
    public DrawableCenterRadioButton refrigerationRadio;
    @BindView(R.id.heatingRadio)
    public DrawableCenterRadioButton heatingRadio;
    @BindView(R.id.arefactionRadio)
    public DrawableCenterRadioButton arefactionRadio;
    @BindView(R.id.blowingInRadio)
    public DrawableCenterRadioButton blowingInRadio;
    @BindView(R.id.powerOnLayout)
    public RelativeLayout powerOnLayout;
    @BindView(R.id.powerOffLayout)
    public RelativeLayout powerOffLayout;
    @BindView(R.id.circleArcProgress)
    public CircularTemperatureSensorProgressView circleArcProgress;

    @BindView(R.id.temperatureValueTxt)
    public TextView temperatureValueTxt;//当前设置温度
    @BindView(R.id.roomTempValueTxt)
    public TextView roomTempValueTxt;//实际当前室内温度
    @BindView(R.id.radioGroup)
    public RadioGroup radioGroup;
    @BindView(R.id.saveBtn)
    public Button saveBtn;

    /**
     * The device's current item values from the intent; null when the extra is absent, in which
     * case restoreSettings changes nothing.
     */
    public List<SwitchMulDetailModel> switchMulDetailModels;
    /**
     * Last fan seek bar position, written by the change listener and by setSpeedLevel;
     * onStopTrackingTouch reads it to snap the bar.
     */
    public int progress = 0;
    /**
     * Target temperature saved as the temperature item; it stays 26 until restoreSettings or the
     * controls change it.
     */
    public int temperature = 26;
    public int speedLevel = 1;//1:低速  2：中速  3：高速
    /**
     * Saved as switch value 1 or 0; the power button toggles it and restoreSettings sets it.
     */
    public boolean powerOn = true;

    /**
     * Item codes for mode, fan speed, temperature and switch. They are assigned only when the
     * intent has extras, and they serve both to look up restored values and to label saved items.
     */
    public String modeCode;
    public String windSpeedCode;
    public String tempCode;
    public String switchCode;

    public SmartSceneAirConditionerSetDetailActivity() {
        SceneTypeEnum sceneType = SceneTypeEnum.MEETINGTYPE;
    }

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        // This runs before the layout is set, so restoreSettings, called later from initView,
        // already sees the list and the codes.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("equipment_status_list")) {
                // The cast is unchecked: the extra must be a serialized list of
                // SwitchMulDetailModel.
                switchMulDetailModels = (List<SwitchMulDetailModel>) bundle.getSerializable("equipment_status_list");
                Logger.log("intent  === " + new Gson().toJson(switchMulDetailModels));
            }
            if (bundle.containsKey("equipment_type_key")) {
                bundle.getString("equipment_type_key");
            }
            if (bundle.containsKey("enum_key")) {
                SceneTypeEnum sceneTypeEnum = (SceneTypeEnum) bundle.getSerializable("enum_key");
            }
            modeCode = "MDctrl";
            windSpeedCode = "MDWSpeed";
            tempCode = "ORDtemp";
            switchCode = "STswitch";
        }
    }

    @Override
    public void initView() {
        super.initView();
        offLayout.setVisibility(View.GONE);
        seekBar.setProgress(10);
        heatingRadio.setLeftRight(false);
        refrigerationRadio.setLeftRight(false);
        arefactionRadio.setLeftRight(false);
        blowingInRadio.setLeftRight(false);

        temperatureValueTxt.setText(String.valueOf(temperature));
        // Animates the arc to 87 over 500 ms as a starting value; a restored temperature item
        // animates it again to its own position.
        circleArcProgress.setProgressAnimated(87, 500);
        circleArcProgress.setMoveable(true);
        circleArcProgress.setMoveRange(16, 30);
        // 20 is below 25, so this snaps the fan bar to 8 and level 1; restoreSettings runs next
        // and replaces these defaults with any saved values.
        setSpeedLevel(20, false);
        restoreSettings();
    }

    @Override
    public void initStatusBar() {
        // Takes the status bar color from the skin resources so it follows the active skin, then
        // lets content fit the system windows.
        StatusBarUtil.setColor(this, SkinCompatResources.getInstance().getColor(R.color.gray_2e3139));
        setContentFitsSystemWindows(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initData() {
        super.initData();

        backImg.setOnClickListener(this);
        subtractImg.setOnClickListener(this);
        // The listener returns true for every event and so consumes the gesture; the temperature
        // step is therefore taken here on release. Pressing hides the image (alpha 0) and release
        // restores it.
        subtractImg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_DOWN == event.getAction()) {
                    subtractImg.setImageAlpha(0);
                } else if (MotionEvent.ACTION_UP == event.getAction()) {
                    subtractImg.setImageAlpha(255);
                    // Minus steps only while the value is above 19: 20 goes to 19, and the next
                    // press only shows a toast. The arc is then set to temperature*100/30, so 19
                    // gives 63.
                    if (temperature <= 19) {
                        ToastUtils.makeText(SmartSceneAirConditionerSetDetailActivity.this, "已是最低温度").show();
                        return true;
                    }
                    temperature--;
                    circleArcProgress.setProgress((int) (temperature * 100 / 30.0));
                    temperatureValueTxt.setText(String.valueOf(temperature));
                }
                return true;
            }
        });
        plushImg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_DOWN == event.getAction()) {
                    plushImg.setImageAlpha(0);
                } else if (MotionEvent.ACTION_UP == event.getAction()) {
                    plushImg.setImageAlpha(255);
                    // Plus steps only below 30: 29 goes to 30, whose arc progress is 100, and
                    // further presses only show a toast.
                    if (temperature >= 30) {
                        ToastUtils.makeText(SmartSceneAirConditionerSetDetailActivity.this, "已是最高温度").show();
                        return true;
                    }
                    temperature++;
                    circleArcProgress.setProgress((int) (temperature * 100 / 30.0));
                    temperatureValueTxt.setText(String.valueOf(temperature));
                }
                return true;
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Logger.log("onProgressChanged == ");
                // While dragging, the raw fan position is only stored in the field; the level is
                // decided when the drag stops.
                SmartSceneAirConditionerSetDetailActivity.this.progress = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Logger.log("onProgressChanged == " + seekBar.getProgress());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Logger.log("onProgressChanged == ");
                // Snaps the released position to one of three stops, e.g. a release at 60 becomes
                // 50 and level 2.
                setSpeedLevel(progress, true);
            }
        });

        powerBtn.setOnClickListener(this);
        plushImg.setOnClickListener(this);
        subtractImg.setOnClickListener(this);
        connectBtn.setOnClickListener(this);
        saveBtn.setOnClickListener(this);

        circleArcProgress.setOnSeekBarChangeListener(new CircularTemperatureSensorProgressView.ProgressChangeListener() {
            @Override
            public void onTrackingStarted(CircularTemperatureSensorProgressView seekBar) {
            }

            @Override
            public void onProgressChanged(CircularTemperatureSensorProgressView seekBar, int progress, boolean fromUser) {
                // Inverse of the button mapping, rounded: progress 83 -> 24.9 -> 25. A user drag
                // also updates the temperature field.
                int temper = (int) Math.round(progress * 30.0 / 100);
                // Only a user drag changes temperature; programmatic setProgress calls from the
                // buttons and restoreSettings just refresh the text.
                if (fromUser) {
                    temperature = temper;
                }
                temperatureValueTxt.setText("" + temper);
            }

            @Override
            public void onTrackingStopped(CircularTemperatureSensorProgressView seekBar, int progress) {
                // When a drag ends, the rounded value is committed whatever the source, e.g. a
                // release at 63 gives 18.9, stored as 19.
                int temper = (int) Math.round(progress * 30.0 / 100);
                Log.e("ddddddddd", temper + "...onStopTrackingTouch......." + progress);
                temperature = temper;
                temperatureValueTxt.setText("" + temper);
            }
        });
    }

    /**
     * Maps any position to one of three fan stops: below 25 gives level 1 at 8, 25 to 74 gives
     * level 2 at 50, and 75 or more gives level 3 at 100. seekBar.setProgress also fires the
     * change listener, which writes progress, so the field and the bar end equal.
     */
    public final void setSpeedLevel(int p, boolean notify) {
        speedLevel = 1;
        if (p < 25) {
            progress = 8;
            speedLevel = 1;
            seekBar.setProgress(8);
        } else if (p < 75) {
            seekBar.setProgress(50);
            speedLevel = 2;
            progress = 50;
        } else {
            seekBar.setProgress(100);
            progress = 100;
            speedLevel = 3;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backImg: {
                finish();
            }
            break;
            case R.id.powerBtn: {
                // The field is flipped first, so the view update and a later save agree on the
                // same state.
                powerOn = !powerOn;
                String powerState = powerOn ? "1" : "0";
                setPowerState(powerState);
            }
            break;
            case R.id.saveBtn: {
                List<SceneAddRequestModel.TaskRule.ItemsBean> list = new ArrayList<>();

                SceneAddRequestModel.TaskRule.ItemsBean itemsBean = new SceneAddRequestModel.TaskRule.ItemsBean();
                // The mode value comes from whichever radio is checked: heating 2, cooling 1,
                // dehumidify 3, and anything else, including the fan-only button or no selection,
                // 4.
                String state = "1";//制冷
                if (heatingRadio.isChecked()) state = "2";//制热
                else if (refrigerationRadio.isChecked()) state = "1";//制冷
                else if (arefactionRadio.isChecked()) state = "3";//除湿
                else state = "4";//吹风
                // Items are added in the order mode, temperature, fan speed, switch; each pairs a
                // code from beforeSetContentView with a string value.
                itemsBean.setItemCode(modeCode);
                itemsBean.setValue(state);
                list.add(itemsBean);

                itemsBean = new SceneAddRequestModel.TaskRule.ItemsBean();
                itemsBean.setValue("" + temperature);
                itemsBean.setItemCode(tempCode);
                list.add(itemsBean);

                itemsBean = new SceneAddRequestModel.TaskRule.ItemsBean();
                itemsBean.setValue("" + speedLevel);
                itemsBean.setItemCode(windSpeedCode);
                list.add(itemsBean);

                itemsBean = new SceneAddRequestModel.TaskRule.ItemsBean();
                itemsBean.setValue(powerOn ? "1" : "0");
                itemsBean.setItemCode(switchCode);
                list.add(itemsBean);

                Bundle bundle = new Bundle();

                // The caller receives the items as a JSON array in the string_key extra with
                // RESULT_OK, and this screen finishes right after.
                String ruleStr = new Gson().toJson(list);
                Logger.log("ruleList = " + ruleStr);
                bundle.putString("string_key", ruleStr);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
            break;
        }
    }

    /**
     * Returns the first item whose code contains the requested code as a substring, so list order
     * decides between several matches; returns null when the list is absent or nothing matches.
     */
    public SwitchMulDetailModel findItem(String itemCode) {
        if (switchMulDetailModels == null) {
            return null;
        }
        for (SwitchMulDetailModel model : switchMulDetailModels) {
            if (model.getItemCode().contains(itemCode)) {
                return model;
            }
        }
        return null;
    }

    public final void restoreSettings() {
        // Without an incoming list, the defaults from the fields and initView stay in place.
        if (switchMulDetailModels == null) {
            return;
        }
        SwitchMulDetailModel model = findItem(modeCode);
        if (model != null) {
            // Mode values 1 to 4 become radio indexes: 2 to heating, 1 to cooling, 3 to
            // dehumidify, 4 to fan only. An unknown value keeps -1 and checks no button.
            int state = -1;
            switch (model.getValue()) {
                case "1":
                    //制冷
                    state = 1;
                    break;
                case "2":
                    //制热
                    state = 0;
                    break;
                case "3":
                    //除湿
                    state = 2;
                    break;
                case "4":
                    //送风
                    state = 3;
                    break;
            }
            switch (state) {
                case 0:
                    heatingRadio.setChecked(true);
                    break;
                case 1:
                    refrigerationRadio.setChecked(true);
                    break;
                case 2:
                    arefactionRadio.setChecked(true);
                    break;
                case 3:
                    blowingInRadio.setChecked(true);
                    break;
            }
        }
        model = findItem(tempCode);
        if (model != null) {
            // Tries an integer parse first, then a float fallback truncated toward zero, so 24.5
            // becomes 24; a value that neither can parse throws from the fallback. The arc is set
            // from the result, e.g. 24 gives 80.
            try {
                temperature = Integer.parseInt(model.getValue());
            } catch (Exception e) {
                temperature = (int) Float.parseFloat(model.getValue());
            }
            circleArcProgress.setProgressAnimated((int) (temperature * 100 / 30.0), 500);
            temperatureValueTxt.setText("" + temperature);
        }
        model = findItem(windSpeedCode);
        if (model != null) {
            // Fan values 1 to 3 set the level and bar stop directly, without setSpeedLevel; other
            // integers leave the defaults, and a non-integer throws.
            int p = Integer.parseInt(model.getValue());
            switch (p) {
                case 1:
                    speedLevel = 1;
                    seekBar.setProgress(8);
                    break;
                case 2:
                    speedLevel = 2;
                    seekBar.setProgress(50);
                    break;
                case 3:
                    speedLevel = 3;
                    seekBar.setProgress(100);
                    break;
            }
        }

        model = findItem(switchCode);
        if (model != null) {
            // Only exactly 1 means on; any other value, including null, turns the view off.
            if ("1".equals(model.getValue())) {
                //开
                setPowerState("1");
                powerOn = true;
            } else {
                //关
                setPowerState("0");
                powerOn = false;
            }
        }
    }

    @Override
    public void onErrorReload() {
        super.onErrorReload();

    }

    /**
     * Switches the control panel between on and off. The string 1 shows the on layout and arc,
     * enables the buttons, bar and mode radios, and uses the active bar drawable; any other string
     * shows the off layout, disables them and uses the disabled drawable.
     */
    public final void setPowerState(String switchStatus) {
        if ("1".equals(switchStatus)) {
            powerOnLayout.setVisibility(View.VISIBLE);
            powerOffLayout.setVisibility(View.INVISIBLE);
            circleArcProgress.setVisibility(View.VISIBLE);
            powerBtn.setBackgroundResource(R.mipmap.bg_button_on);

            plushImg.setEnabled(true);
            subtractImg.setEnabled(true);
            seekBar.setEnabled(true);
            radioGroup.setEnabled(true);
            heatingRadio.setEnabled(true);
            refrigerationRadio.setEnabled(true);
            blowingInRadio.setEnabled(true);
            arefactionRadio.setEnabled(true);

            Drawable drawable = getResources().getDrawable(R.drawable.layer_seek_bar_bg);
            seekBar.setProgressDrawable(drawable);


        } else {
            powerOnLayout.setVisibility(View.INVISIBLE);
            powerOffLayout.setVisibility(View.VISIBLE);
            circleArcProgress.setVisibility(View.INVISIBLE);
            powerBtn.setBackgroundResource(R.mipmap.bg_button_off);

            plushImg.setEnabled(false);
            subtractImg.setEnabled(false);
            seekBar.setEnabled(false);
            radioGroup.setEnabled(true);
            heatingRadio.setEnabled(false);
            refrigerationRadio.setEnabled(false);
            blowingInRadio.setEnabled(false);
            arefactionRadio.setEnabled(false);

            Drawable drawable = getResources().getDrawable(R.drawable.layer_seek_bar_disable_bg);
            seekBar.setProgressDrawable(drawable);


        }
    }

}

/*
 * Runs the detail screen for one air conditioner. It copies the loaded equipmentDetail into a
 * power button, a circular target-temperature dial, a three-step fan-speed bar and four mode
 * radios, and turns user input on those controls back into item commands. Data comes in through
 * updateDetailOnlineStatus. It goes out through sendTemperature, applyFanSpeed, the power toggle
 * and the mode listener, each of which looks up a device item by function or item code, stamps it
 * with the device cim and passes it to sendItemCommand. The fields currentTemp, minTemp, maxTemp
 * and seekProgress are shared: the refresh path and the input handlers both read and write them.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.DeviceInfoSettingActivity;
import com.eltalix.tellarix.activity.calendar.CalendarControlActivity;
import com.eltalix.tellarix.activity.smart.IntelligentSceneActivity;
import com.eltalix.tellarix.activity.workrecord.WorkRecordActivity;
import com.eltalix.tellarix.app.App;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentDetailModel;
import com.eltalix.tellarix.widget.CircularTemperatureSensorProgressView;
import com.eltalix.tellarix.widget.DrawableCenterRadioButton;

import app.dialog.timepicker.CommonUtil;
import app.dialog.timepicker.ListUtils;
import app.dialog.timepicker.StatusBarUtil;
import app.dialog.timepicker.WifiUtil;

import java.util.Arrays;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.util.DensityUtils;
import lib.base.core.util.Logger;
import lib.base.core.util.StringUtils;
import lib.base.core.util.ToastUtils;

import skin.support.content.res.SkinCompatResources;

/**
 * The layout comes from the ContentView annotation, and views are bound through the BindView field
 * annotations. The activity itself is the click listener for back, power, popup, connect and
 * calendar. Only back, power, popup and calendar have cases in onClick, so a click on connectBtn
 * reaches the default branch.
 */
@ContentView(R.layout.activity_smart_air_conditioner_detail_layout)
public class SmartAirConditionerDetailActivity extends BaseSmartEquipmentActivity implements View.OnClickListener {
    @BindView(R.id.backImg)
    public ImageView backImg;
    @BindView(R.id.popupBtn)
    public ImageButton popupBtn;
    @BindView(R.id.calendarBtn)
    public ImageButton calendarBtn;

    @BindView(R.id.titleNameTxt)
    public TextView titleNameTxt;
    @BindView(R.id.locationTxt)
    public TextViewDrawable locationTxt;
    @BindView(R.id.powerBtn)
    public ImageView powerBtn;
    @BindView(R.id.connectBtn)
    public Button connectBtn;

    @BindView(R.id.offLayout)
    public ConstraintLayout          offLayout;
    /**
     * The refresh code sets powerOffLayout and powerOnLayout to opposite visibilities: one VISIBLE
     * and the other INVISIBLE.
     */
    @BindView(R.id.powerOffLayout)
    public RelativeLayout powerOffLayout;
    @BindView(R.id.powerOnLayout)
    public RelativeLayout            powerOnLayout;

    /**
     * Dial progress runs 0..100 and maps to degrees as temp * 100 / 30. So progress 100 stands for
     * 30 degrees whatever maxTemp was read from the device.
     */
    @BindView(R.id.circleArcProgress)
    public CircularTemperatureSensorProgressView circleArcProgress;

    @BindView(R.id.roomTempValueTxt)
    public TextView roomTempValueTxt;

    @BindView(R.id.temperatureValueTxt)
    public TextView temperatureValueTxt;

    @BindView(R.id.subtractImg)
    public ImageView subtractImg;

    @BindView(R.id.plushImg)
    public ImageView plushImg;

    /**
     * Fan-speed bar. After a release or a refresh it rests on one of three positions, 8, 50 or
     * 100, which stand for the three speed steps.
     */
    @BindView(R.id.seekBar)
    public SeekBar    seekBar;
    /**
     * Holds only the small dot drawn by addSeekBarHead, positioned with a left margin along the
     * width of this container.
     */
    @BindView(R.id.fixContainLayout)
    public RelativeLayout fixContainLayout;

    /**
     * The mode group. A checked change sends a command only when the user pressed the button, so
     * refresh code can call setChecked without sending anything.
     */
    @BindView(R.id.radioGroup)
    public RadioGroup                        radioGroup;
    @BindView(R.id.heatingRadio)
    public DrawableCenterRadioButton         heatingRadio;//制热
    @BindView(R.id.refrigerationRadio)
    public DrawableCenterRadioButton         refrigerationRadio;//制冷
    @BindView(R.id.arefactionRadio)
    public DrawableCenterRadioButton         arefactionRadio;//除湿
    @BindView(R.id.blowingInRadio)
    public DrawableCenterRadioButton         blowingInRadio;//送风

    /**
     * Runs after the base handling of a sent command and turns the fan bar and the mode group back
     * on. The individual radio buttons keep whatever enabled state they already had.
     */
    @Override
    public void onCommandSent() {
        super.onCommandSent();
        seekBar.setEnabled(true);
        radioGroup.setEnabled(true);
    }

    /**
     * Last fan bar position. During a drag it holds the raw progress; applyFanSpeed and the
     * refresh code snap it to 8, 50 or 100.
     */
    public int seekProgress = 0;
    /**
     * Target temperature stepped by the plus and minus buttons. updateDetailOnlineStatus replaces
     * it with the device's ORDtemp value whenever that value is present.
     */
    public int currentTemp = 20;
    /**
     * Default bounds for the plus and minus buttons and the dial move range. A refresh overwrites
     * them from the ORDtemp item's valueMin and valueMax when those are non-empty.
     */
    public int minTemp = 16;
    public int maxTemp = 30;


    /**
     * Draws the fan bar's position dot. The work is posted to fixContainLayout so that getWidth
     * returns the measured width rather than zero before layout.
     */
    public final void addSeekBarHead(int progress) {
        fixContainLayout.post(new Runnable() {
            @Override
            public void run() {
                // Clears the previous dot so that repeated calls leave exactly one dot in the
                // container.
                fixContainLayout.removeAllViews();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fixContainLayout.getLayoutParams();
                int width = fixContainLayout.getWidth();
                TextView headPointView = new TextView(SmartAirConditionerDetailActivity.this);
                headPointView.setBackgroundResource(R.drawable.shape_smart_seek_bar_head_circle_bg);
                // The dot sits at the progress fraction of the width, shifted left by 12dp. For
                // example, with a width of 300px, progress 50 and 12dp equal to 36px, the margin
                // is 150 - 36 = 114px.
                int moveDistance = width * progress / 100;
                moveDistance = moveDistance - DensityUtils.dpToPx(12);
                // The two ends are pinned: progress 0 puts the dot flush left, and progress 100
                // puts it 12dp in from the right edge.
                if (progress == 0) {
                    moveDistance = 0;
                }
                if (progress == 100) {
                    moveDistance = width - DensityUtils.dpToPx(12);
                }
                // The dot is a 6dp square with a circle background, centred vertically in the
                // container.
                RelativeLayout.LayoutParams pointLayoutParams = new RelativeLayout.LayoutParams(
                        DensityUtils.dpToPx(6),
                        DensityUtils.dpToPx(6));
                pointLayoutParams.leftMargin = moveDistance;
                pointLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                fixContainLayout.addView(headPointView, pointLayoutParams);
            }
        });
    }

    /**
     * Popup menu for scene, operation log and settings. It is rebuilt and reassigned on every
     * popupBtn click.
     */
    public PopupWindow popupWindow;


    /**
     * Wires every input listener: plus and minus buttons with press feedback, the fan bar guard
     * and release handler, the button click listeners, and the dial's tracking callbacks.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initData() {
        super.initData();
        backImg.setOnClickListener(this);
        subtractImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Polling stops before any check, so later refreshes do not overwrite the value
                // the user is stepping to.
                stopPolling();
                SmartHardEquipmentDetailModel.DeviceItemsBean deviceItemsBean = equipmentDetail.getDetailModelByFunction("ORDtemp");
                // Needs an ORDtemp item with both an item code and a current value; without them a
                // configuration error toast is shown and nothing changes.
                if (deviceItemsBean == null || TextUtils.isEmpty(deviceItemsBean.getItemCode()) || TextUtils.isEmpty(deviceItemsBean.getRealValue())) {
                    ToastUtils.error(SmartAirConditionerDetailActivity.this, "配置错误，请检查配置").show();
                    return;
                }
                // Stepping is allowed only while the STswitch state reads as on; otherwise the
                // user is asked to turn the unit on first.
                if (!equipmentDetail.isStateOk("STswitch")) {
                    ToastUtils.warning(SmartAirConditionerDetailActivity.this, "先打开空调").show();
                    return;
                }
                // Restores full opacity here because the touch listener sets alpha to 0 on
                // ACTION_DOWN.
                subtractImg.setImageAlpha(255);
                // At the lower bound the click does nothing: no text change and no send.
                if (currentTemp == minTemp) {
                    return;
                }
                currentTemp--;
                temperatureValueTxt.setText(String.valueOf(currentTemp));
                // Maps degrees to dial progress with integer division. For example, 19 gives 1900
                // / 30 = 63.
                circleArcProgress.setProgress(currentTemp * 100 / 30);
                // On a fast repeat click the display still updates, but no new send is scheduled.
                // The send already queued reads currentTemp when it runs, so it picks up the
                // latest value.
                if (CommonUtil.isFastClick()) {
                    return;
                }
                // The send runs one second later and reads currentTemp at that moment rather than
                // capturing it now.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("dddddddd-----", "" + currentTemp);
                        sendTemperature("" + currentTemp);
                    }
                }, 1000);
            }
        });
        plushImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPolling();
                SmartHardEquipmentDetailModel.DeviceItemsBean deviceItemsBean = equipmentDetail.getDetailModelByFunction("ORDtemp");
                if (deviceItemsBean == null || TextUtils.isEmpty(deviceItemsBean.getItemCode()) || TextUtils.isEmpty(deviceItemsBean.getRealValue())) {
                    ToastUtils.error(SmartAirConditionerDetailActivity.this, "配置错误，请检查配置").show();
                    return;
                }
                if (!equipmentDetail.isStateOk("STswitch")) {
                    ToastUtils.warning(SmartAirConditionerDetailActivity.this, "先打开空调").show();
                    return;
                }
                // Same guards as the minus button. At maxTemp the click is ignored; otherwise the
                // display moves up one degree, e.g. 20 becomes 21 and the dial progress 2100 / 30
                // = 70.
                if (currentTemp == maxTemp) {
                    return;
                }
                currentTemp++;
                circleArcProgress.setProgress(currentTemp * 100 / 30);
                temperatureValueTxt.setText(String.valueOf(currentTemp));
                if (CommonUtil.isFastClick()) {
                    return;
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("dddddddd+++++", "" + currentTemp);
                        sendTemperature("" + currentTemp);
                    }
                }, 1000);
            }
        });
        // Hides the icon while pressed and shows it again on any other action. Returning false
        // lets the click listener still receive the tap.
        subtractImg.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                subtractImg.setImageAlpha(0);
            } else {
                subtractImg.setImageAlpha(255);
            }
            return false;
        });
        // Same press feedback for the plus button; returning false keeps its click delivery.
        plushImg.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                plushImg.setImageAlpha(0);
            } else {
                plushImg.setImageAlpha(255);
            }
            return false;
        });
        //拦截 onToucht滑动改变 seekbar 进度
        seekBar.setOnTouchListener((v, event) -> {
            // Returning true consumes the touch, so the bar cannot be dragged when MDWSpeed is
            // unconfigured or the unit is off. Returning false hands the event to the SeekBar.
            if (equipmentDetail.isEmptyPoint("MDWSpeed")) {
                ToastUtils.error(SmartAirConditionerDetailActivity.this, "配置错误，请检查配置").show();
                return true;
            }
            if (!equipmentDetail.isStateOk("STswitch")) {
                ToastUtils.warning(SmartAirConditionerDetailActivity.this, "先打开空调").show();
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Logger.debug("onProgressChanged == ");
            }
            return false;
        });
        //onTouch 放弃之后触发的回调 用来发送命令到服务端
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Logger.debug("onProgressChanged == ");
                // Also fires for setProgress calls made by code, so refresh and snapping keep
                // seekProgress in step with the bar.
                seekProgress = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Logger.debug("onProgressChanged == " + seekBar.getProgress());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Logger.debug("onProgressChanged == ");
                // A command is sent only on release, using the last stored progress, which
                // applyFanSpeed then snaps to a step.
                dispatchFanSpeed(SmartAirConditionerDetailActivity.this, seekProgress, true);
            }
        });
        powerBtn.setOnClickListener(this);
        connectBtn.setOnClickListener(this);
        popupBtn.setOnClickListener(this);
        calendarBtn.setOnClickListener(this);
        //温度改变onTouch监听
        circleArcProgress.setOnSeekBarChangeListener(new CircularTemperatureSensorProgressView.ProgressChangeListener() {
            // On release the dial progress is converted back to degrees and sent. For example,
            // progress 66 gives round(66 * 30 / 100) = round(19.8) = 20.
            @Override
            public void onTrackingStopped(CircularTemperatureSensorProgressView seekBar, int progress) {
                //停止了 发送命令
                int realTemp = (int) Math.round(progress * 30.00 / 100.00);
                Log.e("ddddddddd", realTemp + "...onStopTrackingTouch......." + progress);
                temperatureValueTxt.setText("" + realTemp);
                dispatchTemperature(SmartAirConditionerDetailActivity.this, "" + realTemp);
            }

            // Stops polling when the drag starts so refreshed device values do not jump the dial
            // under the finger.
            @Override
            public void onTrackingStarted(CircularTemperatureSensorProgressView seekBar) {
                stopPolling();
            }

            // Updates only the number while dragging; no command is sent until tracking stops.
            @Override
            public void onProgressChanged(CircularTemperatureSensorProgressView seekBar, int progress, boolean isTouchUp) {
                //touch down moving 操作偏移之后的值
                temperatureValueTxt.setText("" + Math.round(progress * 30.00 / 100.00));
            }
        });
    }

    /**
     * Static forwarders that the listeners use to reach the instance methods.
     */
    public static void dispatchTemperature(SmartAirConditionerDetailActivity activity, final String i) {
        activity.sendTemperature(i);
    }

    public static void dispatchFanSpeed(SmartAirConditionerDetailActivity activity, int progress, boolean fromUser) {
        activity.applyFanSpeed(progress, fromUser);
    }

    /**
     * Turns off the left/right layout on the mode buttons, sets the dial to the default 16..30
     * range before any device data arrives, then starts loading the device detail.
     */
    @Override
    public void initView() {
        super.initView();
        heatingRadio.setLeftRight(false);
        refrigerationRadio.setLeftRight(false);
        arefactionRadio.setLeftRight(false);
        blowingInRadio.setLeftRight(false);
        circleArcProgress.setMoveRange(minTemp, maxTemp);
        loadDeviceDetail();
    }

    /**
     * Sends a temperature string for the ORDtemp item. It silently does nothing when there is no
     * detail yet or the item lacks an item code or a current value.
     */
    public final void sendTemperature(String temperature) {
        if (equipmentDetail == null) {
            return;
        }
        SmartHardEquipmentDetailModel.DeviceItemsBean deviceItemsBean = equipmentDetail.getDetailModelByFunction("ORDtemp");
        if (deviceItemsBean == null || TextUtils.isEmpty(deviceItemsBean.getItemCode()) || TextUtils.isEmpty(deviceItemsBean.getRealValue())) {
            return;
        }
        // The item is stamped with the device cim before sending; the same step appears before
        // every sendItemCommand call in this class.
        deviceItemsBean.setCim(equipmentDetail.getCim());
        sendItemCommand(deviceItemsBean, temperature, true, autoRefresh);
    }

    /**
     * Snaps a released fan position to one of three steps and sends the device value that the item
     * maps to that step label. It returns early when the detail or the MDWSpeed value is missing,
     * or when the step has no mapped value.
     */
    public final void applyFanSpeed(int progress, boolean fromUser) {
        if (fromUser && equipmentDetail != null) {
            if (fromUser) {
                SmartHardEquipmentDetailModel.DeviceItemsBean deviceItemsBean = equipmentDetail.getDetailModelByFunction("MDWSpeed");
                if (deviceItemsBean == null || TextUtils.isEmpty(deviceItemsBean.getRealValue())) {
                    return;
                }
                String value = "";
                // Thresholds split the bar into thirds. Below 25 becomes 8 (step 1), below 75
                // becomes 50 (step 2), and anything else becomes 100 (step 3). For example, a
                // release at 60 snaps to 50.
                if (progress < 25) {
                    seekProgress = 8;
                    if (!TextUtils.isEmpty(deviceItemsBean.getMatchedValue("1档"))) {
                        value = deviceItemsBean.getMatchedValue("1档");
                    } else {
                        ToastUtils.error(SmartAirConditionerDetailActivity.this, "配置错误，请检查配置").show();
                        return;
                    }
                    seekBar.setProgress(8);
                } else if (progress < 75) {
                    seekProgress = 50;
                    seekBar.setProgress(50);
                    if (!TextUtils.isEmpty(deviceItemsBean.getMatchedValue("2档"))) {
                        value = deviceItemsBean.getMatchedValue("2档");
                    } else {
                        ToastUtils.error(SmartAirConditionerDetailActivity.this, "配置错误，请检查配置").show();
                        return;
                    }
                } else {
                    seekProgress = 100;
                    seekBar.setProgress(100);
                    if (!TextUtils.isEmpty(deviceItemsBean.getMatchedValue("3档"))) {
                        value = deviceItemsBean.getMatchedValue("3档");
                    } else {
                        ToastUtils.error(SmartAirConditionerDetailActivity.this, "配置错误，请检查配置").show();
                        return;
                    }
                }
                // The dot is redrawn at the snapped position, not where the finger was released.
                addSeekBarHead(seekProgress);
                deviceItemsBean.setCim(equipmentDetail.getCim());
                sendItemCommand(deviceItemsBean, value, true, autoRefresh);
            }
        }
    }


    /**
     * Colours the status bar from the current skin's gray and makes the content fit the system
     * windows.
     */
    @Override
    public void initStatusBar() {
        StatusBarUtil.setStatusBarColor(this, SkinCompatResources.getInstance().getColor(R.color.gray_2e3139));
        setContentFitsSystemWindows(true);
    }

    /**
     * Request 10004 is the device settings screen opened from the popup. A RESULT_OK from it
     * closes this screen too.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10004 && Activity.RESULT_OK == resultCode) {
            finish();
        }
    }

    /**
     * Handles the activity-level buttons. Back, power, popup and calendar each have a case; other
     * ids fall through to default.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backImg:
                // When the inherited changed flag is set, the caller receives RESULT_OK so it can
                // tell that something was modified here.
                if (changed) {
                    setResult(RESULT_OK);
                }
                finish();
                break;
            case R.id.powerBtn:
                // The power toggle first requires the device to be online and to have an STswitch
                // point configured.
                if (!equipmentDetail.isOnLine()) {
                    ToastUtils.warning(SmartAirConditionerDetailActivity.this, "设备不在线").show();
                    return;
                }
                if (equipmentDetail.isEmptyPoint("STswitch")) {
                    ToastUtils.error(SmartAirConditionerDetailActivity.this, "配置错误，请检查配置").show();
                    return;
                }
                SmartHardEquipmentDetailModel.DeviceItemsBean deviceItemsBean = equipmentDetail.getDetailModelByitemCode("STswitch");
                if (deviceItemsBean == null || TextUtils.isEmpty(deviceItemsBean.getItemCode())) {
                    return;
                }
                deviceItemsBean.setCim(equipmentDetail.getCim());
                // Power is toggled by sending the item's opposite value rather than a fixed on or
                // off value.
                sendItemCommand(deviceItemsBean, deviceItemsBean.getOppositeValue(), true, autoRefresh);
                break;
            case R.id.popupBtn:
                // Inflates a fresh popup each time and wires its three entries. Each entry
                // dismisses the popup before opening its screen.
                View contentView = getLayoutInflater().inflate(R.layout.layout_popup_device, null);
                TextView sceneTxt = (TextView) contentView.findViewById(R.id.tv_scene);
                TextView logTxt = (TextView) contentView.findViewById(R.id.tv_operation_log);
                TextView setTxt = (TextView) contentView.findViewById(R.id.tv_setting);
                // The popup is 170 by 185 dp and focusable, and it closes on an outside touch.
                popupWindow = new PopupWindow(contentView,
                        (int) WifiUtil.dpToPx(SmartAirConditionerDetailActivity.this, 170),
                        (int) WifiUtil.dpToPx(SmartAirConditionerDetailActivity.this, 185), true);
                popupWindow.setTouchable(true);
                popupWindow.setOutsideTouchable(true);
                sceneTxt.setOnClickListener(view -> {
                    popupWindow.dismiss();
                    Intent intent = new Intent(SmartAirConditionerDetailActivity.this, IntelligentSceneActivity.class);
                    Bundle bundle = new Bundle();
                    // The scene screen gets the app's current floor shop, a true flag and the
                    // device cim, under request code 10001, which has no branch in
                    // onActivityResult.
                    bundle.putSerializable("serial_key", App.getInstance().getFloorShop());
                    bundle.putBoolean("boolean_key", true);
                    bundle.putString("string_key_1", equipmentDetail.getCim());
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 10001);
                });
                logTxt.setOnClickListener(view -> {
                    logTxt.setBackgroundColor(Color.parseColor("#1A000000"));
                    popupWindow.dismiss();
                    Intent intent = new Intent(SmartAirConditionerDetailActivity.this, WorkRecordActivity.class);
                    Bundle bundle = new Bundle();
                    // The operation log is opened for the floor shop id and the device cim,
                    // without expecting a result.
                    bundle.putInt("int_key", App.getInstance().getFloorShop().getId());
                    bundle.putString("string_key", equipmentDetail.getCim());
                    intent.putExtras(bundle);
                    startActivity(intent);
                });
                setTxt.setOnClickListener(view -> {
                    popupWindow.dismiss();
                    Intent intent = new Intent(SmartAirConditionerDetailActivity.this, DeviceInfoSettingActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("serial_key", equipmentDetail);
                    intent.putExtras(bundle);
                    // Settings receive the whole detail object. A RESULT_OK from this request
                    // finishes this activity in onActivityResult.
                    startActivityForResult(intent, 10004);
                });
                popupWindow.showAsDropDown(v);
                break;
            case R.id.calendarBtn:
                // Prepares a reduced copy of the item list for the calendar control screen.
                if (equipmentDetail == null) {
                    return;
                }
                // Requires at least one item whose code contains "switch"; otherwise the calendar
                // screen is not opened.
                List<SmartHardEquipmentDetailModel.DeviceItemsBean> switchBeans = ListUtils.filterItems(equipmentDetail.getItems(), new ListUtils.Matcher2<SmartHardEquipmentDetailModel.DeviceItemsBean>() {
                    @Override
                    public boolean filter(SmartHardEquipmentDetailModel.DeviceItemsBean o) {
                        return StringUtils.contains(o.getItemCode(), "switch");
                    }
                });
                if (switchBeans.isEmpty()) {
                    ToastUtils.warning(getContext(), "配置错误，请检查配置").show();
                    return;
                }
                // Keeps only the four points the calendar screen handles. This replaces the item
                // list of the activity's own equipmentDetail, so lookups here afterwards see only
                // these items.
                equipmentDetail.setItems(ListUtils.filterItems(equipmentDetail.getItems(), new ListUtils.Matcher2<SmartHardEquipmentDetailModel.DeviceItemsBean>() {
                    @Override
                    public boolean filter(SmartHardEquipmentDetailModel.DeviceItemsBean o) {
                        return StringUtils.isEquals(o.getItemCode(), "STswitch") ||
                                StringUtils.isEquals(o.getItemCode(), "ORDtemp") ||
                                StringUtils.isEquals(o.getItemCode(), "MDctrl") ||
                                StringUtils.isEquals(o.getItemCode(), "MDWSpeed");
                    }
                }));
                // Each kept item is given a fixed display name (switch, mode, temperature, wind
                // speed).
                SmartHardEquipmentDetailModel.DeviceItemsBean switchItemBean = equipmentDetail.getDetailModelByFunction("STswitch");
                switchItemBean.setItemName("开关");
                SmartHardEquipmentDetailModel.DeviceItemsBean modelItemBean = equipmentDetail.getDetailModelByFunction("MDctrl");
                modelItemBean.setItemName("模式");
                SmartHardEquipmentDetailModel.DeviceItemsBean temperatureItemBean = equipmentDetail.getDetailModelByFunction("ORDtemp");
                temperatureItemBean.setItemName("温度");
                // Temperature states carry the min and max bounds. A value that fails to parse
                // falls back to 16 for min and 30 for max.
                temperatureItemBean.setItemStateList(Arrays.asList(new SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean("min", StringUtils.parseInt(temperatureItemBean.getValueMin(), 16)),
                        new SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean("max", StringUtils.parseInt(temperatureItemBean.getValueMax(), 30))));
                SmartHardEquipmentDetailModel.DeviceItemsBean windItemBean = equipmentDetail.getDetailModelByFunction("MDWSpeed");
                windItemBean.setItemName("风速");
                // Wind speed is presented as low, medium and high with values 1, 2 and 3.
                windItemBean.setItemStateList(Arrays.asList(new SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean("低速", 1),
                        new SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean("中速", 2),
                        new SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean("高速", 3)));

                // The four beans were fetched before the clear, so they survive it. Re-adding them
                // fixes the order: switch, mode, temperature, wind speed.
                equipmentDetail.getItems().clear();
                equipmentDetail.addItems(switchItemBean);
                equipmentDetail.addItems(modelItemBean);
                equipmentDetail.addItems(temperatureItemBean);
                equipmentDetail.addItems(windItemBean);
                // Every item is marked selected before the detail is handed to the calendar
                // screen.
                for (SmartHardEquipmentDetailModel.DeviceItemsBean deviceItemsBean2 : equipmentDetail.getItems()) {
                    deviceItemsBean2.setSelected(true);
                }
                Intent intent = new Intent(getContext(), CalendarControlActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("string_key", equipmentDetail.getCim());
                bundle.putSerializable("serial_key", equipmentDetail);
                intent.putExtras(bundle);
                startActivity(intent);

                break;
            default:
                break;
        }
    }

    /**
     * After an error, a reload simply requests the device detail again.
     */
    @Override
    public void onErrorReload() {
        super.onErrorReload();
        loadDeviceDetail();
    }

    /**
     * Binds the mode radios. It is called on every online refresh, and each call replaces the
     * previous touch and checked-change listeners.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void bindModeRadios() {
        RadioButton[] radioButtonArrays = {heatingRadio, refrigerationRadio, arefactionRadio, blowingInRadio};
        for (int i = 0; i < radioButtonArrays.length; i++) {
            // Returning true blocks the tap when MDctrl is unconfigured or the unit is off;
            // returning false lets the radio check normally.
            radioButtonArrays[i].setOnTouchListener((v, event) -> {
                if (equipmentDetail.isEmptyPoint("MDctrl")) {
                    ToastUtils.error(SmartAirConditionerDetailActivity.this, "配置错误，请检查配置").show();
                    return true;
                }
                SmartHardEquipmentDetailModel.DeviceItemsBean deviceItemsBean = equipmentDetail.getDetailModelByFunction("STswitch");
                if (!equipmentDetail.isStateOk("STswitch")) {
                    ToastUtils.warning(SmartAirConditionerDetailActivity.this, "先打开空调").show();
                    return true;
                } else {
                    return false;
                }
            });
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                final View radioButton = radioGroup.findViewById(checkedId);
                // isPressed separates a user tap from setChecked calls made during refresh, which
                // must not send commands.
                if (radioButton != null && radioButton.isPressed()) {
                    if (equipmentDetail.isEmptyPoint("MDctrl")) {
                        ToastUtils.error(SmartAirConditionerDetailActivity.this, "配置错误，请检查配置").show();
                        return;
                    }
                    // Each mode sends the value that MDctrl maps to that mode label. A label with
                    // no mapped value shows a configuration error instead of sending.
                    SmartHardEquipmentDetailModel.DeviceItemsBean deviceItemsBean = equipmentDetail.getDetailModelByFunction("MDctrl");
                    deviceItemsBean.setCim(equipmentDetail.getCim());
                    switch (checkedId) {
                        case R.id.heatingRadio://制热
                            if (TextUtils.isEmpty(deviceItemsBean.getMatchedValue("制热"))) {
                                ToastUtils.error(SmartAirConditionerDetailActivity.this, "配置错误，请检查配置").show();
                                return;
                            }
                            sendItemCommand(deviceItemsBean, deviceItemsBean.getMatchedValue("制热"), true, autoRefresh);
                            break;
                        case R.id.refrigerationRadio://制冷
                            if (TextUtils.isEmpty(deviceItemsBean.getMatchedValue("制冷"))) {
                                ToastUtils.error(SmartAirConditionerDetailActivity.this, "配置错误，请检查配置").show();
                                return;
                            }
                            sendItemCommand(deviceItemsBean, deviceItemsBean.getMatchedValue("制冷"), true, autoRefresh);
                            break;
                        case R.id.arefactionRadio://除湿
                            if (TextUtils.isEmpty(deviceItemsBean.getMatchedValue("除湿"))) {
                                ToastUtils.error(SmartAirConditionerDetailActivity.this, "配置错误，请检查配置").show();
                                return;
                            }
                            sendItemCommand(deviceItemsBean, deviceItemsBean.getMatchedValue("除湿"), true, autoRefresh);
                            break;
                        case R.id.blowingInRadio://送风
                            if (TextUtils.isEmpty(deviceItemsBean.getMatchedValue("送风"))) {
                                ToastUtils.error(SmartAirConditionerDetailActivity.this, "配置错误，请检查配置").show();
                                return;
                            }
                            sendItemCommand(deviceItemsBean, deviceItemsBean.getMatchedValue("送风"), true, autoRefresh);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }


    /**
     * Copies the current detail into every control. When online it enables power, reads room and
     * target temperature, fan step and mode; when offline it shows the off layout and disables the
     * controls.
     */
    @Override
    public void updateDetailOnlineStatus() {
        super.updateDetailOnlineStatus();
        if (equipmentDetail == null) {
            return;
        }
        titleNameTxt.setText(equipmentDetail.getCimName());
        // Location is hidden when there is no floor name; otherwise it shows floor and space
        // joined by a space.
        if (TextUtils.isEmpty(equipmentDetail.getFloorName())) {
            locationTxt.setVisibility(View.INVISIBLE);
        } else {
            locationTxt.setVisibility(View.VISIBLE);
            locationTxt.setText(equipmentDetail.getFloorName() + " " + equipmentDetail.getSpaceName());
        }
        if (equipmentDetail.isOnLine()) {
            powerBtn.setEnabled(true);
            // With no STswitch point the on layout is still shown, but the button uses the off
            // image and the fan bar is drawn disabled at the first step.
            if (equipmentDetail.isEmptyPoint("STswitch")) {
                powerBtn.setBackgroundResource(R.mipmap.bg_button_off);
                powerOnLayout.setVisibility(View.VISIBLE);
                powerOffLayout.setVisibility(View.INVISIBLE);
                Drawable drawableDisable = getResources().getDrawable(R.drawable.layer_seek_bar_disable_bg);
                seekBar.setProgress(8);
                seekProgress = 8;
                addSeekBarHead(8);
                seekBar.setProgressDrawable(drawableDisable);
            } else {
                updatePowerView(equipmentDetail.isStateOk("STswitch"));
            }

            //房间温度
            SmartHardEquipmentDetailModel.DeviceItemsBean modelTemperatureItem = equipmentDetail.getDetailModelByitemCode("T");
            // Room temperature is read from the item whose code is "T" and shown only when it has
            // a value.
            if (modelTemperatureItem != null && !TextUtils.isEmpty(modelTemperatureItem.getRealValue())) {
                roomTempValueTxt.setText(modelTemperatureItem.getRealValue());
            }

            // Target temperature needs an ORDtemp item with a code and a value. Values are parsed
            // as doubles and truncated, e.g. "23.7" shows 23.
            SmartHardEquipmentDetailModel.DeviceItemsBean deviceItemsBean = equipmentDetail.getDetailModelByFunction("ORDtemp");
            if (deviceItemsBean != null && !TextUtils.isEmpty(deviceItemsBean.getItemCode()) && !TextUtils.isEmpty(deviceItemsBean.getRealValue())) {
                circleArcProgress.setMoveable(true);
                temperatureValueTxt.setText("" + (int) Double.parseDouble(deviceItemsBean.getRealValue()));
                // Bounds fall back to 30 and 16 when the device gives none, and the dial's move
                // range follows them.
                maxTemp = !TextUtils.isEmpty(deviceItemsBean.getValueMax()) ? (int) Double.parseDouble(deviceItemsBean.getValueMax()) : 30;
                minTemp = !TextUtils.isEmpty(deviceItemsBean.getValueMin()) ? (int) Double.parseDouble(deviceItemsBean.getValueMin()) : 16;
                circleArcProgress.setMoveRange(minTemp, maxTemp);
                currentTemp = (int) Double.parseDouble(deviceItemsBean.getRealValue());
                int deviceTempTemp = (int) Double.parseDouble(deviceItemsBean.getRealValue());
                // The dial animates only when the device degrees differ from seekProgress
                // converted to degrees. For example, seekProgress 50 gives 15, and a device value
                // of 20 then animates to 2000 / 30 = 66 over 500 ms.
                int seekTempTemp = (int) Math.round(seekProgress * 30.00 / 100.00);
                if (deviceTempTemp != seekTempTemp) {
                    int progress = deviceTempTemp * 100 / 30;
                    // A negative temperature is drawn with its absolute progress and the dial
                    // reversed. For example, -6 gives -600 / 30 = -20, drawn as 20 in reverse.
                    if (deviceTempTemp < 0) {
                        progress = Math.abs(deviceTempTemp * 100 / 30);
                        circleArcProgress.setReverse(true);
                    } else {
                        circleArcProgress.setReverse(false);
                    }
                    circleArcProgress.setProgressAnimated(progress, 500);
                }
            }
            // Without an MDWSpeed point the bar is forced to the first step with the disabled
            // drawable.
            if (equipmentDetail.isEmptyPoint("MDWSpeed")) {
                Drawable drawableDisable = getResources().getDrawable(R.drawable.layer_seek_bar_disable_bg);
                seekBar.setProgress(8);
                seekProgress = 8;
                addSeekBarHead(8);
                seekBar.setProgressDrawable(drawableDisable);
            } else {
                //风速
                SmartHardEquipmentDetailModel.DeviceItemsBean windSpeed = equipmentDetail.getDetailModelByFunction("MDWSpeed");
                if (windSpeed == null || TextUtils.isEmpty(windSpeed.getRealValue())) {
                } else {
                    // The device's state code picks the step: "1档" gives 8 and "2档" gives 50. Any
                    // other code, including an unknown one, shows 100.
                    if ("1档".equals(windSpeed.getValueStateBean().getCode())) {
                        seekBar.setProgress(8);
                        seekProgress = 8;
                    } else if ("2档".equals(windSpeed.getValueStateBean().getCode())) {
                        seekBar.setProgress(50);
                        seekProgress = 50;
                    } else {
                        seekBar.setProgress(100);
                        seekProgress = 100;
                    }
                    addSeekBarHead(seekProgress);
                }
            }
            //modelState
            SmartHardEquipmentDetailModel.DeviceItemsBean modelItem = equipmentDetail.getDetailModelByFunction("MDctrl");
            // Checks the radio that matches the device mode code. These checks happen without a
            // press, so the group listener sends nothing.
            if (modelItem != null && modelItem.getValueStateBean() != null) {
                if (modelItem.getValueStateBean().getCode().equals("制冷")) {
                    refrigerationRadio.setChecked(true);
                } else if (modelItem.getValueStateBean().getCode().equals("制热")) {
                    heatingRadio.setChecked(true);
                } else if (modelItem.getValueStateBean().getCode().equals("除湿")) {
                    arefactionRadio.setChecked(true);
                } else if (modelItem.getValueStateBean().getCode().equals("送风")) {
                    blowingInRadio.setChecked(true);
                }
            }
            // Listeners are rebound here so they work from the detail just shown.
            bindModeRadios();
        } else {
            // Offline: the dial is hidden and frozen, the power button shows off and is disabled,
            // and the plus, minus, fan bar and all mode radios are disabled with no mode checked.
            circleArcProgress.setMoveable(false);
            circleArcProgress.setVisibility(View.INVISIBLE);
            powerOnLayout.setVisibility(View.INVISIBLE);
            powerOffLayout.setVisibility(View.VISIBLE);
            powerBtn.setBackgroundResource(R.mipmap.bg_button_off);
            powerBtn.setEnabled(false);
            plushImg.setEnabled(false);
            subtractImg.setEnabled(false);
            seekBar.setProgress(0);
            seekBar.setEnabled(false);
            radioGroup.clearCheck();
            radioGroup.setEnabled(false);
            heatingRadio.setEnabled(false);
            refrigerationRadio.setEnabled(false);
            blowingInRadio.setEnabled(false);
            arefactionRadio.setEnabled(false);
            Drawable drawableDisable = getResources().getDrawable(R.drawable.layer_seek_bar_disable_bg);
            seekBar.setProgressDrawable(drawableDisable);
        }
    }

    /**
     * Switches the screen between its on and off looks. The on branch also enables every input
     * control and restores the active fan bar drawable.
     */
    public final void updatePowerView(boolean onOff) {
        if (onOff) {
            powerOnLayout.setVisibility(View.VISIBLE);
            powerOffLayout.setVisibility(View.INVISIBLE);
            powerBtn.setBackgroundResource(R.mipmap.bg_button_on);
            circleArcProgress.setVisibility(View.VISIBLE);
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
            // The off branch hides the dial and clears the mode, but it leaves the buttons and bar
            // enabled. Their handlers check the switch state and show a warning instead.
            powerOnLayout.setVisibility(View.INVISIBLE);
            powerOffLayout.setVisibility(View.VISIBLE);
            powerBtn.setBackgroundResource(R.mipmap.bg_button_off);
            circleArcProgress.setVisibility(View.INVISIBLE);
            radioGroup.clearCheck();
            Drawable drawableDisable = getResources().getDrawable(R.drawable.layer_seek_bar_disable_bg);
            seekBar.setProgressDrawable(drawableDisable);
        }

    }
}

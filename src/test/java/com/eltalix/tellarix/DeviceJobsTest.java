/*
 * Drives the app's device screens under Robolectric against the local test backend, checking both
 * what each screen shows and what the backend records. Each test logs in through setUp, then
 * reaches a screen the way a user would: home() starts the splash screen and waits for the smart
 * home page, openCard runs a card's click, and follow, open and fromMenu start each next screen
 * from the intent its parent recorded. Commands are checked in two places: the backend's state is
 * read through TestSupport and the test hooks (state, deviceField, calendarField), and the screen
 * is waited on until its next poll shows the change. Every controller that follow starts goes into
 * started, so that tearDown can close it.
 */
package com.eltalix.tellarix;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.eltalix.tellarix.activity.DeviceInfoSettingActivity;
import com.eltalix.tellarix.activity.DeviceInfoShowActivity;
import com.eltalix.tellarix.activity.MainActivity;
import com.eltalix.tellarix.activity.SplashActivity;
import com.eltalix.tellarix.activity.calendar.AddCalendarControlActivity;
import com.eltalix.tellarix.activity.calendar.CalendarControlActivity;
import com.eltalix.tellarix.activity.calendar.RepeatTimeCalendarControlActivity;
import com.eltalix.tellarix.activity.smart.DeviceLocationSettingActivity;
import com.eltalix.tellarix.activity.smart.LightSensorActivity;
import com.eltalix.tellarix.activity.smart.MovementSensorActivity;
import com.eltalix.tellarix.activity.smart.SmartGatewayActivity;
import com.eltalix.tellarix.activity.smart.TemAndHumSensorActivity;
import com.eltalix.tellarix.activity.smart.detail.AhuValueDetailActivity;
import com.eltalix.tellarix.activity.smart.detail.AirSupplyValueDetailActivity;
import com.eltalix.tellarix.activity.smart.detail.AreaLightingValueDetailActivity;
import com.eltalix.tellarix.activity.smart.detail.CollectingWellValueDetailActivity;
import com.eltalix.tellarix.activity.smart.detail.PauValueDetailActivity;
import com.eltalix.tellarix.activity.smart.detail.SmartAirConditionerDetailActivity;
import com.eltalix.tellarix.activity.smart.detail.SmartCurtainDetailActivity;
import com.eltalix.tellarix.activity.smart.detail.SmartKKDetailActivity;
import com.eltalix.tellarix.activity.smart.detail.SmartRadarDetailActivity;
import com.eltalix.tellarix.activity.smart.detail.SmartSocketActivity;
import com.eltalix.tellarix.activity.smart.detail.SmartSwitchDetailActivity;
import com.eltalix.tellarix.activity.smart.detail.SmartWsensDetailActivity;
import com.eltalix.tellarix.activity.workrecord.WorkRecordActivity;
import com.eltalix.tellarix.fragment.collectingwell.CollectingWellDataFragment;
import com.eltalix.tellarix.fragment.collectingwell.CollectingWellFragment;
import com.eltalix.tellarix.fragment.home.SmartPageNewFragment;
import com.eltalix.tellarix.model.calendar.CalendarCmdModel;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentModel;
import com.eltalix.tellarix.model.workrecord.WorkRecordResultModel;
import com.eltalix.tellarix.widget.CircularTemperatureSensorProgressView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tellarix.basemodule.widget.OneButtonDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSeekBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The device screens that a card on the smart home page opens by device type, their
 * settings, operation log and calendar control, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DeviceJobsTest {
    /**
     * Session token from setUp, sent with each direct API call and with each TestSupport.valueOf
     * read of a device item.
     */
    private String token;
    /**
     * Set by home() once the splash screen has started it; openCard follows from it because the
     * home page's fragment starts device screens through this activity.
     */
    private MainActivity main;
    /**
     * Filled in lazily by home(); JUnit makes a new instance for each test, so each test starts
     * its own app once.
     */
    private SmartPageNewFragment home;

    /**
     * Controllers in the order they were started, for tearDown to close.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    public void tearDown() {
        // closes every screen the test opened, so no polling timer outlives it
        Collections.reverse(started);
        // The list was reversed just above, so screens opened last close first, and a child screen
        // goes before the screen that started it.
        for (ActivityController<?> c : started) {
            try {
                // A screen the test already finished can throw here; that is caught, so the loop
                // still reaches the rest.
                c.pause().stop().destroy();
            } catch (Throwable ignored) {
                // already gone
            }
        }
    }

    @Before
    public void setUp() throws Exception {
        // Sets the app's base-URL properties before anything builds a client, and, for a new app
        // instance, resets the backend to its seed so every test starts from the same data.
        Backend.start();
        // Logs in before any screen starts, so the splash screen finds a session and goes on to
        // MainActivity.
        token = TestSupport.loggedInAs("admin", "admin123");
    }

    /** A switch shows each circuit; a tap sends the command (after leaving the running scene) and the screen shows it back. */
    @Test
    public void switchShowsEachCircuitAndATapSwitchesIt() throws Exception {
        // Space 1002 starts with scene 502 running, which the tap below must end.
        assertEquals("502", spaceScene("1002"));
        SmartSwitchDetailActivity sw = openCard("CIM-SWC-0002", SmartSwitchDetailActivity.class);
        // The switch has two circuits; the screen fills its adapter once the detail call returns.
        TestSupport.idleUntil("the circuits", () -> sw.switchAdapter.getData().size() == 2);
        assertEquals("会议室灯", sw.titleNameTxt.getText().toString());
        assertEquals("1F 会议室101", sw.locationTxt.getText().toString());
        assertEquals(View.VISIBLE, sw.allOnLayout.getVisibility());
        assertEquals("开", sw.switchAdapter.getData().get(0).getValueStateBean().getCode());
        assertEquals("关", sw.switchAdapter.getData().get(1).getValueStateBean().getCode());

        // Row 1 is the second circuit, seeded off (关); tap sends a real down/up pair, not a
        // performClick.
        tap(row(sw.floorRecyclerView, 1).findViewById(R.id.autoVzSwitch));
        // The backend is checked first; the screen is then waited on until it shows the same
        // value.
        TestSupport.waitFor("the second circuit on in the stand-in", () -> "1".equals(TestSupport.valueOf("CIM-SWC-0002", "STswitch2", token)));
        TestSupport.idleUntil("the screen shows it", () -> "开".equals(sw.switchAdapter.getData().get(1).getValueStateBean().getCode()));
        // the space ran a scene: the command first put it back in manual mode
        assertNull(spaceScene("1002"));
        // The first circuit was on and still reads 1, so only the tapped circuit changed.
        assertEquals("1", TestSupport.valueOf("CIM-SWC-0002", "STswitch1", token));
    }

    /** A curtain card opens the curtain screen, and its button opens and then closes the curtain. */
    @Test
    public void curtainCardOpensTheCurtainScreenWhichOpensAndCloses() throws Exception {
        // Ends the scene in space 1002 up front, so no scene is running when the power button is
        // clicked.
        manualMode("1002");
        SmartCurtainDetailActivity curtain = openCard("CIM-CUR-0004", SmartCurtainDetailActivity.class);
        TestSupport.idleUntil("the curtain", () -> "会议室窗帘".equals(curtain.nameTxt.getText().toString()));
        // The curtain is seeded closed, so the first click opens it and the second closes it.
        assertFalse(curtain.isPowerOn);

        // The same button toggles, so the second click below must send the opposite value.
        TestSupport.click(curtain.powerBtn);
        TestSupport.waitFor("the curtain open in the stand-in", () -> "1".equals(TestSupport.valueOf("CIM-CUR-0004", "STswitch", token)));
        TestSupport.idleUntil("the screen shows it open", () -> curtain.isPowerOn);

        TestSupport.click(curtain.powerBtn);
        TestSupport.waitFor("the curtain closed in the stand-in", () -> "0".equals(TestSupport.valueOf("CIM-CUR-0004", "STswitch", token)));
        TestSupport.idleUntil("the screen shows it closed", () -> !curtain.isPowerOn);
    }

    /** A socket and a generic (KK) device show their state and a tap changes it; an offline device shows its offline dialog. */
    @Test
    public void socketAndGenericDeviceSwitchAndAnOfflineDeviceShowsItsDialog() throws Exception {
        // The KK device has a single breaker row; its power reading is 132.6.
        SmartKKDetailActivity kk = openCard("CIM-KK-0020", SmartKKDetailActivity.class);
        TestSupport.idleUntil("the breaker", () -> kk.switchAdapter.getData().size() == 1);
        assertEquals("132.6", kk.deviceEleValueTxt.getText().toString());
        // Opening the breaker sends status 0.
        tap(row(kk.floorRecyclerView, 0).findViewById(R.id.autoVzSwitch));
        TestSupport.waitFor("the breaker open in the stand-in", () -> "0".equals(TestSupport.valueOf("CIM-KK-0020", "status", token)));
        kk.finish();

        // Space 1002 may still run its seeded scene; manual mode first, as in the curtain test.
        manualMode("1002");
        SmartSocketActivity socket = openCard("CIM-PLUG-0003", SmartSocketActivity.class);
        TestSupport.idleUntil("the socket", () -> "已开启".equals(socket.tv_state.getText().toString()));
        TestSupport.click(socket.iv_switch);
        TestSupport.waitFor("the socket off in the stand-in", () -> "0".equals(TestSupport.valueOf("CIM-PLUG-0003", "STswitch", token)));
        TestSupport.idleUntil("the screen shows it off", () -> "已关闭".equals(socket.tv_state.getText().toString()));
        socket.finish();

        // The device reports itself offline before its screen opens, so the screen's first load
        // already sees STOnLine 0.
        device("CIM-SWC-0001", "STOnLine", "0");
        SmartSwitchDetailActivity offline = openCard("CIM-SWC-0001", SmartSwitchDetailActivity.class);
        // The dialog is a fragment, so it counts as shown only once it is added.
        TestSupport.idleUntil("the offline dialog", () -> offline.offlineDialog != null && offline.offlineDialog.isAdded());
        OneButtonDialog dialog = offline.offlineDialog;
        assertEquals("返回首页", dialog.continueButton.getText().toString());
        TestSupport.click(dialog.continueButton);
        // The dialog's only button ends the screen, which is what returns the user to the home
        // page.
        assertTrue(offline.isFinishing());
    }

    /** Power, temperature, mode and fan speed of an air conditioner are set and read back. */
    @Test
    public void airConditionerPowerTemperatureModeAndFan() throws Exception {
        // Seeded at a set temperature of 26 with the unit off (powerOffLayout visible), in a room
        // at 27.5.
        SmartAirConditionerDetailActivity ac = openCard("CIM-AC-0005", SmartAirConditionerDetailActivity.class);
        TestSupport.idleUntil("the air conditioner", () -> "26".equals(ac.temperatureValueTxt.getText().toString()));
        assertEquals("27.5", ac.roomTempValueTxt.getText().toString());
        assertEquals(View.VISIBLE, ac.powerOffLayout.getVisibility());
        // The dial's track paint must be a stroke; a fill would draw a disc rather than a ring.
        assertEquals("the dial's track is a ring", android.graphics.Paint.Style.STROKE, ac.circleArcProgress.backPaint.getStyle());

        TestSupport.click(ac.powerBtn);
        TestSupport.waitFor("power on in the stand-in", () -> "1".equals(TestSupport.valueOf("CIM-AC-0005", "STswitch", token)));
        TestSupport.idleUntil("the screen shows it on", () -> ac.powerOnLayout.getVisibility() == View.VISIBLE);

        // One click raises the set temperature by one degree, from 26 to 27.
        TestSupport.click(ac.plushImg);
        // Lets a second of main-looper time pass before the backend is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TestSupport.waitFor("27 ℃ in the stand-in", () -> "27".equals(TestSupport.valueOf("CIM-AC-0005", "ORDtemp", token)));
        assertEquals("27", ac.temperatureValueTxt.getText().toString());

        // Wraps the click in a pressed state, as a finger's touch would leave it.
        ac.heatingRadio.setPressed(true);
        ac.heatingRadio.performClick();
        ac.heatingRadio.setPressed(false);
        TestSupport.waitFor("heating in the stand-in", () -> "2".equals(TestSupport.valueOf("CIM-AC-0005", "MDctrl", token)));

        // 90 lies between steps; the backend gets fan step 3 and the bar then shows 100, as the
        // two waits below check.
        ac.seekBar.setProgress(90);
        ShadowSeekBar seek = shadowOf(ac.seekBar);
        // setProgress alone does not end a drag, so the listener's stop-tracking call is made
        // directly; that is where the speed is sent.
        seek.getOnSeekBarChangeListener().onStopTrackingTouch(ac.seekBar);
        TestSupport.waitFor("fan step 3 in the stand-in", () -> "3".equals(TestSupport.valueOf("CIM-AC-0005", "MDWSpeed", token)));
        TestSupport.idleUntil("the bar snapped to step 3", () -> ac.seekBar.getProgress() == 100);

        // what the screen reads back on its next poll
        TestSupport.idleUntil("the polled state", () -> ac.heatingRadio.isChecked()
                && "27".equals(ac.temperatureValueTxt.getText().toString()) && ac.seekBar.getProgress() == 100);

        // a drag to the dial's top (75 %, 23 ℃) lifted far below the dial still sends the temperature
        CircularTemperatureSensorProgressView dial = ac.circleArcProgress;
        // The point straight above the centre, one radius up, which is the top of the dial's ring.
        int x = dial.centerX, y = dial.centerY - (int) dial.radius;
        long t = SystemClock.uptimeMillis();
        dial.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        dial.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y, 0));
        // Lifted at 5 radii below the top, that is 4 radii below the centre; with a radius of 100
        // px, at centerY + 400.
        dial.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y + 5 * dial.radius, 0));
        TestSupport.waitFor("23 ℃ in the stand-in", () -> "23".equals(TestSupport.valueOf("CIM-AC-0005", "ORDtemp", token)));
    }

    /** Motion, temperature/humidity, light, radar and leak sensors show their readings and battery. */
    @Test
    public void sensorsShowTheirReadingsAndBattery() throws Exception {
        // Each sensor below opens from its own card and is finished before the next one opens.
        MovementSensorActivity pir = openCard("CIM-PIR-0006", MovementSensorActivity.class);
        TestSupport.idleUntil("the motion sensor", () -> "电量 86%".equals(pir.tv_battery.getText().toString()));
        assertEquals("当前未检测到人员", pir.tv_record.getText().toString());
        assertEquals("25.1", pir.tv_tem.getText().toString());
        // The sensor reports motion through the backend's test hook; the screen must pick it up on
        // its own next poll.
        device("CIM-PIR-0006", "STlwir", "1");
        TestSupport.idleUntil("the motion on the next poll", () -> "检测到有人移动".equals(pir.tv_record.getText().toString()));
        pir.finish();

        TemAndHumSensorActivity ths = openCard("CIM-THS-0007", TemAndHumSensorActivity.class);
        TestSupport.idleUntil("the T/H sensor", () -> "电量 90%".equals(ths.tv_battery.getText().toString()));
        assertEquals("25.6", ths.tv_tem.getText().toString());
        assertEquals("48", ths.tv_hum.getText().toString());
        ths.finish();

        LightSensorActivity light = openCard("CIM-BRI-0008", LightSensorActivity.class);
        TestSupport.idleUntil("the light sensor", () -> "320".equals(light.tv_describe.getText().toString()));
        assertEquals("电量 77%", light.tv_battery.getText().toString());
        light.finish();

        SmartRadarDetailActivity radar = openCard("CIM-RADAR-0010", SmartRadarDetailActivity.class);
        TestSupport.idleUntil("the radar", () -> "6".equals(radar.tv_value.getText().toString()));
        assertEquals(View.VISIBLE, radar.statusTxt.getVisibility());
        radar.finish();

        SmartWsensDetailActivity leak = openCard("CIM-WS-0011", SmartWsensDetailActivity.class);
        TestSupport.idleUntil("the leak sensor", () -> "电量 95%".equals(leak.tv_battery.getText().toString()));
        assertEquals("当前未检测到积水", leak.tv_record.getText().toString());
        device("CIM-WS-0011", "STLdea", "1");
        TestSupport.idleUntil("the water on the next poll", () -> "当前检测到积水".equals(leak.tv_record.getText().toString()));
    }

    /** The gateway lists its child devices and their count. */
    @Test
    public void gatewayListsItsChildDevices() throws Exception {
        // The gateway's seed has five child devices.
        SmartGatewayActivity gateway = openCard("CIM-GW-0009", SmartGatewayActivity.class);
        TestSupport.idleUntil("the child devices", () -> gateway.adapter.getData().size() == 5);
        assertEquals("设备数量：5个", gateway.tv_state.getText().toString());
        List<String> names = new ArrayList<>();
        // Collects the names in adapter order, so the assertion also checks the order of the list.
        for (int i = 0; i < 5; i++) {
            names.add(gateway.adapter.getData().get(i).getName());
        }
        assertEquals(Arrays.asList("办公室人体传感器", "办公室温湿度", "大堂光照", "机房水浸", "会议室情景面板"), names);
        assertEquals(View.VISIBLE, gateway.rl_add_equipment.getVisibility());
    }

    /** The AHU panel shows readings and alarms; start/stop, mode and a set-point change the stand-in. */
    @Test
    public void ahuPanelReadingsAlarmsAndCommands() throws Exception {
        // Views are looked up by id because the AHU screen fills them from the backend's data.
        AhuValueDetailActivity ahu = openCard("CIM-AHU-0014", AhuValueDetailActivity.class);
        TextView status = ahu.findViewById(R.id.statusTitleTxt);
        // The running status is compared with the app's own string resource rather than with
        // literal text.
        String running = ahu.getString(R.string.ahu_run_start);
        TestSupport.idleUntil("the AHU", () -> running.equals(status.getText().toString()));
        assertEquals("AHU-1 空调机组", ((TextView) ahu.findViewById(R.id.equipmentNameTxt)).getText().toString());
        RecyclerView readings = ahu.findViewById(R.id.read_only_recyclerView);
        assertEquals("回风温度", ((TextView) row(readings, 0).findViewById(R.id.item_name_tv)).getText().toString());
        // All five alarm icons start hidden (INVISIBLE, not GONE), as the seed raises no alarm.
        for (int id : new int[]{R.id.warning_1_iv, R.id.warning_2_iv, R.id.warning_3_iv, R.id.warning_4_iv, R.id.warning_5_iv}) {
            assertEquals(View.INVISIBLE, ahu.findViewById(id).getVisibility());
        }
        assertTrue(((RadioButton) ahu.findViewById(R.id.makeCoolRadio)).isChecked());

        // mode: heating
        RadioButton heating = ahu.findViewById(R.id.heatingRadio);
        // Pressed around the click, as for the air conditioner's mode radio above.
        heating.setPressed(true);
        heating.performClick();
        heating.setPressed(false);
        TestSupport.waitFor("heating in the stand-in", () -> "0".equals(TestSupport.valueOf("CIM-AHU-0014", "MODSEL", token)));

        // set-point: the 9th control row is a number field, sent when it loses focus
        RecyclerView controls = ahu.findViewById(R.id.control_recyclerView);
        // Row 8 of the control list is the supply-air set-point, seeded at 18.
        EditText setPoint = row(controls, 8).findViewById(R.id.item_value_et);
        assertEquals("18", setPoint.getText().toString());
        // The value goes out when the field loses focus, so it must hold focus while the text
        // changes.
        setPoint.requestFocus();
        setPoint.setText("22");
        setPoint.clearFocus();
        TestSupport.waitFor("the set-point in the stand-in", () -> "22".equals(TestSupport.valueOf("CIM-AHU-0014", "SATmpSP", token)));

        // stop, after confirming
        TestSupport.click(ahu.findViewById(R.id.switchImg));
        // Stopping the unit needs a confirmation dialog; TestSupport.confirm accepts it.
        TestSupport.confirm(ahu);
        TestSupport.waitFor("stopped in the stand-in", () -> "0".equals(TestSupport.valueOf("CIM-AHU-0014", "SYSOnOff", token)));
        String stopped = ahu.getString(R.string.ahu_run_stop);
        TestSupport.idleUntil("the screen shows it stopped", () -> stopped.equals(status.getText().toString()));

        // an alarm the unit raises shows on the next poll
        device("CIM-AHU-0014", "AFST", "1");
        // AFST drives the third alarm icon.
        TestSupport.idleUntil("the frost alarm", () -> ahu.findViewById(R.id.warning_3_iv).getVisibility() == View.VISIBLE);
    }

    /** A set-point typed key by key: the "2" of "25" is below the minimum 16 but must stay, and 25 is sent. */
    @Test
    public void ahuSetPointTypedKeyByKey() throws Exception {
        // The same set-point as in the test above, but typed key by key as a keyboard would.
        AhuValueDetailActivity ahu = openCard("CIM-AHU-0014", AhuValueDetailActivity.class);
        RecyclerView controls = ahu.findViewById(R.id.control_recyclerView);
        // The row is looked up again on every check, as row 8 exists only once the control list
        // has more than 8 items.
        TestSupport.idleUntil("the set-point", () -> controls.getAdapter().getItemCount() > 8
                && "18".equals(((EditText) row(controls, 8).findViewById(R.id.item_value_et)).getText().toString()));
        assertEquals("送风温度设定", text(row(controls, 8), R.id.item_name_tv));
        EditText setPoint = row(controls, 8).findViewById(R.id.item_value_et);
        setPoint.requestFocus();
        // With the old 18 selected, the first key replaces it instead of being appended.
        setPoint.selectAll();
        // After the first key the field holds just 2, below the minimum of 16; it must be kept for
        // the 5 to follow.
        for (int key : new int[]{KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_5}) {
            setPoint.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            setPoint.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        // The field must hold 25 before focus leaves it, or the send below would carry another
        // value.
        assertEquals("25", setPoint.getText().toString());
        // Losing focus is what sends the value.
        setPoint.clearFocus();
        TestSupport.waitFor("the set-point in the stand-in", () -> "25".equals(TestSupport.valueOf("CIM-AHU-0014", "SATmpSP", token)));
    }

    /** The PAU, air-supply and area-lighting panels show the stand-in's readings and alarms, and their commands change them. */
    @Test
    public void pauAirSupplyAndLightingPanels() throws Exception {
        // The PAU is seeded stopped with its first alarm raised.
        PauValueDetailActivity pau = openCard("CIM-PAU-0017", PauValueDetailActivity.class);
        TestSupport.idleUntil("the PAU", () -> "PAU-1 新风机组".equals(pau.equipmentNameTxt.getText().toString()));
        assertEquals(pau.getString(R.string.ahu_run_stop), pau.statusTitleTxt.getText().toString());
        assertEquals(View.VISIBLE, pau.warning_1_iv.getVisibility());
        TestSupport.click(pau.switchImg);
        // Starting the unit also asks for confirmation.
        TestSupport.confirm(pau);
        TestSupport.waitFor("the PAU started in the stand-in", () -> "1".equals(TestSupport.valueOf("CIM-PAU-0017", "SYSOnOff", token)));
        pau.finish();

        AirSupplyValueDetailActivity fan = openCard("CIM-PY-0018", AirSupplyValueDetailActivity.class);
        TestSupport.idleUntil("the air-supply fan", () -> "运行中".equals(fan.switch_tv.getText().toString()));
        assertEquals("地库送风机", fan.equipmentName_tv.getText().toString());
        assertEquals("50", fan.airCO_tv.getText().toString());
        // This reading row holds two values, 35 and 50, in one comma-joined string.
        assertEquals("35,50", ((com.eltalix.tellarix.model.ahu.AhuDetailModel) fan.adapter.getData().get(0)).getValue());
        assertEquals(View.GONE, fan.warning_iv.getVisibility());
        // setText then append mimics typing the digit after the point, so the field's input filter
        // sees the 5 arrive after a trailing point.
        fan.airCO_tv.setText("12.");
        fan.airCO_tv.getText().append("5");
        assertEquals("a set-point takes a decimal digit", "12.5", fan.airCO_tv.getText().toString());
        // Clicking the running label stops the fan after a confirmation, and the label then reads
        // 已停止.
        TestSupport.click(fan.switch_tv);
        TestSupport.confirm(fan);
        TestSupport.waitFor("the fan stopped in the stand-in", () -> "0".equals(TestSupport.valueOf("CIM-PY-0018", "PY-S", token)));
        TestSupport.idleUntil("the screen shows it stopped", () -> "已停止".equals(fan.switch_tv.getText().toString()));
        fan.finish();

        AreaLightingValueDetailActivity lighting = openCard("CIM-ZM-0019", AreaLightingValueDetailActivity.class);
        TestSupport.idleUntil("the lighting panel", () -> "已停止".equals(lighting.switch_tv.getText().toString()));
        assertEquals(View.VISIBLE, lighting.warning_iv.getVisibility());
        assertEquals("手动", ((com.eltalix.tellarix.model.ahu.AhuDetailModel) lighting.adapter.getData().get(0)).getValue());
        TestSupport.click(lighting.switch_tv);
        TestSupport.confirm(lighting);
        TestSupport.waitFor("the lights on in the stand-in", () -> "1".equals(TestSupport.valueOf("CIM-ZM-0019", "ZM-S", token)));
        TestSupport.idleUntil("the screen shows them on", () -> "运行中".equals(lighting.switch_tv.getText().toString()));
    }

    /** The collecting-well card opens its control and data tabs, warns of the high level, and starts and stops the well. */
    @Test
    public void collectingWellPanel() throws Exception {
        // The well is seeded at a high water level, which the screen shows in its title.
        CollectingWellValueDetailActivity well = openCard("CIM-JS-0021", CollectingWellValueDetailActivity.class);
        TestSupport.idleUntil("the high-level warning", () -> "集水井水位过高".equals(well.titleTxt.getText().toString()));
        // The control tab is the fragment first placed in fragmentLayout.
        CollectingWellFragment control = (CollectingWellFragment) well.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
        TestSupport.idleUntil("the well running", () -> "运行中".equals(control.switch_tv.getText().toString())
                && "过高".equals(control.collectWellDes_tv.getText().toString()));
        TestSupport.click(control.switch_tv);
        TestSupport.confirm(well);
        TestSupport.waitFor("the well stopped in the stand-in", () -> "0".equals(TestSupport.valueOf("CIM-JS-0021", "JS-S", token)));
        TestSupport.idleUntil("the screen shows it stopped", () -> "已停止".equals(control.switch_tv.getText().toString()));

        // The data tab replaces the fragment in fragmentLayout.
        TestSupport.click(well.dataLayout);
        // Lets the fragment transaction run, so the lookup below finds the data fragment rather
        // than the old control one.
        ShadowLooper.idleMainLooper();
        CollectingWellDataFragment data = (CollectingWellDataFragment) well.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
        TestSupport.idleUntil("the data tab", () -> "运行".equals(data.switchState1_tv.getText().toString())
                && "停止".equals(data.switchState2_tv.getText().toString()));
    }

    /** From a device's menu: rename it, view and copy its info, move it to another space, delete it; the home page shows each change. */
    @Test
    public void renameShowInfoMoveAndDeleteADevice() throws Exception {
        // The light sensor is seeded in the space 大堂 under the name 大堂光照.
        LightSensorActivity light = openCard("CIM-BRI-0008", LightSensorActivity.class);
        TestSupport.idleUntil("the light sensor", () -> light.equipmentDetail != null);
        // The settings need the device's detail, so the menu opens only after it has loaded.
        DeviceInfoSettingActivity settings = fromMenu(light, light.toolbar, R.id.tv_setting, DeviceInfoSettingActivity.class);
        assertEquals("大堂光照", settings.ll_device_name.getTv_right());

        // rename
        TestSupport.click(settings.ll_device_name);
        // The rename field lives in a dialog fragment of the settings screen.
        View edit = TestSupport.dialogView(settings.getSupportFragmentManager());
        ((EditText) edit.findViewById(R.id.et_name)).setText("大堂照度计");
        TestSupport.click(edit.findViewById(R.id.tvContinue));
        TestSupport.idleUntil("the new name", () -> "大堂照度计".equals(settings.ll_device_name.getTv_right()));
        // The home page is still alive behind these screens and must show the new name on its own
        // refresh.
        TestSupport.idleUntil("the renamed card on the home page", () -> deviceNames(home, "大堂").contains("大堂照度计"));

        // info, copied
        TestSupport.click(settings.ll_device_info);
        // follow consumes the started intent, so the next click on settings can be followed in
        // turn.
        DeviceInfoShowActivity info = follow(settings, DeviceInfoShowActivity.class);
        assertEquals("CIM-BRI-0008", info.ll_virtual_id.getTv_middle());
        // The copy icon on the virtual-id row puts the id on the system clipboard.
        TestSupport.click(info.ll_virtual_id.findViewById(R.id.iv_right));
        ClipboardManager clipboard = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("CIM-BRI-0008", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        info.finish();

        // move to 会议室101 on the same floor
        TestSupport.click(settings.ll_device_address);
        // The request intent is peeked before follow consumes it; receiveResult further down needs
        // it to match the request.
        Intent moveIntent = shadowOf(settings).peekNextStartedActivityForResult().intent;
        // The location screen lists the two spaces of the device's floor.
        DeviceLocationSettingActivity move = follow(settings, DeviceLocationSettingActivity.class);
        TestSupport.idleUntil("the spaces of the floor", () -> move.floorSpaces.size() == 2);
        TestSupport.click(move.room_spinner);
        // Index 1 of the wheel is 会议室101, which the label below confirms.
        pickInWheel(move, 1);
        assertEquals("会议室101", move.room_spinner.getText().toString());
        TestSupport.click(move.submitBtn);
        TestSupport.idleUntil("the move", move::isFinishing);
        // The backend now puts the device in space 1002.
        assertEquals("1002", deviceField("CIM-BRI-0008", "spaceId"));
        // Robolectric does not deliver results between screens by itself, so the move screen's
        // result is handed back by hand; the settings screen then finishes.
        shadowOf(settings).receiveResult(moveIntent, shadowOf(move).getResultCode(), shadowOf(move).getResultIntent());
        assertTrue(settings.isFinishing());
        TestSupport.idleUntil("the card in its new space on the home page", () -> deviceNames(home, "会议室101").contains("大堂照度计")
                && !deviceNames(home, "大堂").contains("大堂照度计"));

        // delete, through the dialog's button labelled 确定; the device screen closes with it
        DeviceInfoSettingActivity settings2 = fromMenu(light, light.toolbar, R.id.tv_setting, DeviceInfoSettingActivity.class);
        // The delete row opens a dialog whose confirm button is found by its label.
        TestSupport.click(settings2.rl_delete);
        // The first view in the dialog that shows 确定 is clicked.
        TestSupport.click(TestSupport.findAll(TestSupport.dialogView(settings2.getSupportFragmentManager()),
                v -> v instanceof TextView && "确定".equals(((TextView) v).getText().toString())).get(0));
        TestSupport.idleUntil("the delete", settings2::isFinishing);
        // deviceField returns null once no device with this cim is left in the backend.
        assertEquals(null, deviceField("CIM-BRI-0008", "cim"));
        // Deleting from the settings screen also closes the device screen below it.
        TestSupport.idleUntil("the device screen closes", light::isFinishing);
        TestSupport.idleUntil("the card gone from the home page", () -> !deviceNames(home, "会议室101").contains("大堂照度计"));
    }

    /** The operation log lists the commands sent, grouped by day, 50 a page. */
    @Test
    public void operationLogListsCommandsByDayPageByPage() throws Exception {
        // 55 commands, odd i sending 0 and even i sending 1, so the log has more than one page of
        // 50.
        for (int i = 0; i < 55; i++) {
            command("CIM-SWC-0001", "STswitch", String.valueOf(i % 2 == 0 ? 1 : 0));
        }
        SmartSwitchDetailActivity sw = openCard("CIM-SWC-0001", SmartSwitchDetailActivity.class);
        TestSupport.idleUntil("the switch", () -> sw.equipmentDetail != null);
        // On the switch screen the menu opens from popupBtn, not from the toolbar.
        WorkRecordActivity log = fromMenu(sw, sw.popupBtn, R.id.tv_operation_log, WorkRecordActivity.class);
        // entries counts the log lines across every day, so the first page is exactly 50 lines.
        TestSupport.idleUntil("the first page", () -> entries(log) == 50);
        assertEquals("CIM-SWC-0001", log.cim);
        WorkRecordResultModel.LogDetailDTOListBean today = log.logDetails.get(0);
        // The first group is today, so its date is today's day of the month on the test machine's
        // clock.
        String dayOfMonth = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH));
        assertEquals(dayOfMonth, text(row(log.recycler_view, 0), R.id.tv_date));
        assertEquals(today.getWeekDay(), text(row(log.recycler_view, 0), R.id.tv_weekday));
        assertTrue(today.getLogDTOs().get(0).getDetailMsg().startsWith("指令：开关"));

        // scrolled to the end of the list, a pull up loads the next page
        log.recycler_view.scrollBy(0, 1000000);
        // Lets the scroll settle, so the list is at its end when the pull starts.
        ShadowLooper.idleMainLooper();
        // The second page holds the other 5 of today's commands and the single seeded one from an
        // earlier day.
        pullUp(log.smart_refresh_layout);
        // the 55 commands of today and the one seeded on 2026-12-15
        TestSupport.idleUntil("the second page", () -> entries(log) == 56);
        // Today and the earlier seeded day, in that order.
        assertEquals(2, log.logDetails.size());
        assertEquals("15", text(row(log.recycler_view, 1), R.id.tv_date));
        assertEquals("十二月", text(row(log.recycler_view, 1), R.id.tv_month));
    }

    /** Calendar control of a device: add a dated and a repeating command, switch one off, edit one, delete one. */
    @Test
    public void calendarControlAddSwitchEditDelete() throws Exception {
        // The air conditioner is seeded with one calendar command, id 701, at 08:30 every day.
        SmartAirConditionerDetailActivity ac = openCard("CIM-AC-0005", SmartAirConditionerDetailActivity.class);
        TestSupport.idleUntil("the air conditioner", () -> ac.equipmentDetail != null);
        TestSupport.click(ac.calendarBtn);
        CalendarControlActivity cal = follow(ac, CalendarControlActivity.class);
        // The list is filled from the backend after the screen opens.
        TestSupport.idleUntil("the seeded command", () -> cal.commandList.size() == 1);
        assertEquals("08:30", text(row(cal.recycler_view, 0), R.id.tv_time));
        assertEquals("每天", text(row(cal.recycler_view, 0), R.id.tv_date));

        // a dated command: once, today, at 07:45
        AddCalendarControlActivity add = open(cal, cal.ll_add, AddCalendarControlActivity.class);
        // A new command defaults to running once.
        assertEquals("执行一次", add.tv_frequency.getText().toString());
        // The time is set on the model directly, in place of the time picker.
        add.cmdModel.setSendTimeStr("07:45");
        TestSupport.click(add.tv_save);
        // The add screen's result makes the calendar screen reload its list.
        back(cal, add);
        TestSupport.idleUntil("two commands", () -> cal.commandList.size() == 2);
        // The backend's own list, read through the API, agrees with the screen.
        assertEquals(2, calendarOf("CIM-AC-0005").size());

        // a repeating command: workdays
        AddCalendarControlActivity add2 = open(cal, cal.ll_add, AddCalendarControlActivity.class);
        // The repeat options open from the first row of the add screen.
        RepeatTimeCalendarControlActivity repeat = open(add2, add2.ll_view_1, RepeatTimeCalendarControlActivity.class);
        // Row 2 of the repeat options is workdays (工作日), which the backend stores as freType 3.
        TestSupport.click(row(repeat.recyclerView, 2));
        TestSupport.click(repeat.tv_confirm);
        back(add2, repeat);
        // The repeat screen's result has to be handed back before the add screen shows the new
        // frequency.
        assertEquals("工作日", add2.tv_frequency.getText().toString());
        TestSupport.click(add2.tv_save);
        back(cal, add2);
        TestSupport.idleUntil("three commands", () -> cal.commandList.size() == 3);
        // The new command's id is unknown, so it is found by its freType.
        JsonObject workdays = null;
        for (JsonElement c : calendarOf("CIM-AC-0005")) {
            if (c.getAsJsonObject().get("freType").getAsInt() == 3) workdays = c.getAsJsonObject();
        }
        assertTrue("a workday command in the stand-in", workdays != null);

        // switch the seeded one off
        TestSupport.click(row(cal.recycler_view, indexOf(cal, 701)).findViewById(R.id.iv_switch));
        // The seeded command is found by id 701, since the two added commands share the list and
        // can change its positions.
        TestSupport.waitFor("the command off in the stand-in", () -> calendarField(701, "status").equals("0"));
        // The row is looked up again after the reload rather than kept from before.
        TestSupport.idleUntil("the row shows it off", () -> cal.commandList.get(indexOf(cal, 701)).getStatus() == 0);

        // edit the seeded one: weekend
        AddCalendarControlActivity edit = open(cal, row(cal.recycler_view, indexOf(cal, 701)).findViewById(R.id.cl_calendar), AddCalendarControlActivity.class);
        // The edit screen loads the command's detail itself; a non-null id shows that it is an
        // edit, not a new command.
        TestSupport.idleUntil("the command's detail", () -> edit.cmdModel.getId() != null && "08:30".equals(edit.tv_time.getText().toString()));
        RepeatTimeCalendarControlActivity repeat2 = open(edit, edit.ll_view_1, RepeatTimeCalendarControlActivity.class);
        // Row 3 is the weekend option, stored as freType 4.
        TestSupport.click(row(repeat2.recyclerView, 3));
        TestSupport.click(repeat2.tv_confirm);
        back(edit, repeat2);
        TestSupport.click(edit.tv_save);
        back(cal, edit);
        // calendarField reads the backend's stored value, which the API hands back as a string.
        TestSupport.waitFor("weekend in the stand-in", () -> calendarField(701, "freType").equals("4"));
        TestSupport.idleUntil("the list shows it", () -> "周末".equals(text(row(cal.recycler_view, indexOf(cal, 701)), R.id.tv_date)));

        // delete it, after confirming
        TestSupport.click(row(cal.recycler_view, indexOf(cal, 701)).findViewById(R.id.iv_delete));
        // Deleting asks for confirmation, accepted here.
        TestSupport.confirm(cal);
        TestSupport.idleUntil("two commands left", () -> cal.commandList.size() == 2);
        assertEquals(2, calendarOf("CIM-AC-0005").size());
        // indexOf returns -1 once no row holds id 701.
        assertEquals(-1, indexOf(cal, 701));
    }

    // ------------------------------------------------------------------ steps

    /** Starts the app behind the log-in and waits for the smart home page's device cards. */
    private SmartPageNewFragment home() {
        // The first call in a test starts the app; later calls reuse the same page.
        if (home == null) {
            // setup runs the splash screen through create, start and resume.
            ActivityController<SplashActivity> splashController = Robolectric.buildActivity(SplashActivity.class).setup();
            started.add(splashController);
            SplashActivity splash = splashController.get();
            // Advances the main looper two seconds, after which the splash screen must have
            // started MainActivity, which follow checks.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            main = follow(splash, MainActivity.class);
            // Returns the fragment of page 0, the smart home page, as the pager adapter holds it.
            home = (SmartPageNewFragment) main.pagerAdapter.instantiateItem(main.viewPager, 0);
            // The cards are filled from the backend, and the page also needs a selected floor
            // before a card can open.
            TestSupport.idleUntil("the device cards", () -> home.equipmentAdapter != null && home.equipmentAdapter.getData().size() > 0
                    && main.getSelectedFloorShop() != null);
        }
        return home;
    }

    /**
     * Taps a device's card on the home page: what the card's click runs (the space id of its group,
     * then the page's onItemSwitched, which picks the screen by device type) and starts that screen.
     */
    private <T extends Activity> T openCard(String cim, Class<T> screen) {
        // Makes sure the app is running and its cards are loaded.
        SmartPageNewFragment page = home();
        StringBuilder seen = new StringBuilder();
        // Cards are grouped by space; the search walks each group and every card in it.
        for (SmartHardEquipmentModel group : page.equipmentAdapter.getData()) {
            for (SmartHardEquipmentModel.ListBean bean : group.getList()) {
                seen.append(bean.getCim()).append(' ');
                if (cim.equals(bean.getCim())) {
                    // The group's space id is a string; the card needs it as an int before the
                    // switch by type.
                    bean.setSpaceId(Integer.parseInt(group.getSpaceId()));
                    // The second argument is true when the group has no one-click scene running.
                    page.onItemSwitched(bean, group.getCurOneClickSceneId() == null);
                    // The home page's fragment starts the screen through MainActivity, so the
                    // started intent is read from main.
                    return follow(main, screen);
                }
            }
        }
        // Lists every cim seen, so a missing card is easy to tell from a misnamed one.
        throw new AssertionError("no card for " + cim + " in " + seen);
    }

    /** Opens an item of a screen's "more" menu (layout_popup_device) and starts the screen it opens. */
    private <T extends Activity> T fromMenu(Activity from, View menuButton, int itemId, Class<T> screen) {
        // A toolbar passed as the menu button is swapped for its settingBtn child, which opens the
        // menu.
        if (menuButton instanceof ViewGroup && menuButton.findViewById(R.id.settingBtn) != null) {
            menuButton = menuButton.findViewById(R.id.settingBtn);
        }
        TestSupport.click(menuButton);
        // The menu is a PopupWindow, so it is found through the application's shadow rather than
        // through a screen's views.
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TestSupport.click(popup.getContentView().findViewById(itemId));
        // The menu item starts its screen from the screen that owns the menu.
        return follow(from, screen);
    }

    /** Starts the screen that the given one started last, as the system would (like TestSupport.follow), keeping it to close. */
    private <T extends Activity> T follow(Activity from, Class<T> expected) {
        // This consumes the recorded intent, so a later call sees the next one.
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails with the intent actually seen, or with null if nothing started.
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getName() + " to start, got " + next);
        }
        // Builds the screen from the very intent its parent sent, so its extras arrive just as on
        // a device.
        ActivityController<T> controller = Robolectric.buildActivity(expected, next).setup();
        // Kept so that tearDown closes it.
        started.add(controller);
        return controller.get();
    }

    /** Clicks a view that starts a screen and starts it. */
    private <T extends Activity> T open(Activity from, View view, Class<T> screen) {
        // Clicks, then expects the screen to start from the activity given.
        TestSupport.click(view);
        return follow(from, screen);
    }

    /** Hands the result of a finished screen back to the one that started it for a result. */
    private static void back(Activity parent, Activity child) {
        // The child must call finish first, so that its result code and data are set.
        TestSupport.idleUntil(child.getClass().getSimpleName() + " to finish", child::isFinishing);
        // The intent the child was started with serves as the request that the parent's shadow
        // matches.
        Intent request = child.getIntent();
        shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Lets the parent run what its onActivityResult posted.
        ShadowLooper.idleMainLooper();
    }

    /** The stand-in's current value of a device item, read back through its API. */

    private static JsonObject state() throws Exception {
        // Reads the backend's whole test-state JSON on every call, so each read sees the latest
        // state.
        return JsonParser.parseString(Backend.get("__test/state")).getAsJsonObject();
    }

    /**
     * The scene running in a space, by space id.
     */
    private static String spaceScene(String spaceId) throws Exception {
        JsonElement e = state().getAsJsonObject("spaceScenes").get(spaceId);
        // A space with no entry and one whose scene is JSON null both give null.
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /**
     * A field of a device in the backend's state, by cim.
     */
    private static String deviceField(String cim, String field) throws Exception {
        for (JsonElement d : state().getAsJsonArray("devices")) {
            if (cim.equals(d.getAsJsonObject().get("cim").getAsString())) {
                // The field is returned as a string whatever its JSON type.
                return d.getAsJsonObject().get(field).getAsString();
            }
        }
        // Null when no device has this cim, as after a delete.
        return null;
    }

    /**
     * The device's calendar commands, read through the app's own query API with this test's token.
     */
    private JsonArray calendarOf(String cim) throws Exception {
        Map<String, Object> body = new HashMap<>();
        body.put("modelInstanceCode", cim);
        // The project code is sent empty.
        body.put("projectCode", "");
        return TestSupport.post("service-smart-app/app/calendarCmd/query/list", body, token).getAsJsonArray("data");
    }

    /**
     * A field of a calendar command in the backend's state, by command id, as a string.
     */
    private static String calendarField(int id, String field) throws Exception {
        for (JsonElement c : state().getAsJsonArray("calendarCmds")) {
            if (c.getAsJsonObject().get("id").getAsInt() == id) {
                return c.getAsJsonObject().get(field).getAsString();
            }
        }
        return null;
    }

    /** The space leaves its running scene (what choosing manual mode on the home page does). */
    private void manualMode(String spaceId) throws Exception {
        // Posts through the same API the home page uses, with this test's token.
        Map<String, Object> body = new HashMap<>();
        body.put("spaceId", spaceId);
        // An empty scene id means no scene, that is manual mode.
        body.put("sceneId", "");
        TestSupport.post("service-smart-control/smart-control/scene/change-space-scene", body, token);
    }

    /** The device itself reports an item value (goes offline, detects motion...). */
    private static void device(String cim, String itemCode, String value) throws Exception {
        // Sent to the backend's test hook as the device itself, not through the app's command API.
        Map<String, Object> body = new HashMap<>();
        body.put("cim", cim);
        body.put("values", Collections.singletonMap(itemCode, value));
        // No token is sent, as the device rather than a user reports the value.
        TestSupport.post("__test/device", body, null);
    }

    /**
     * Sends a command through the app's own device-command API, so it shows in the operation log
     * like one sent from a screen.
     */
    private void command(String cim, String itemCode, String value) throws Exception {
        Map<String, Object> c = new HashMap<>();
        c.put("cim", cim);
        c.put("itemCode", itemCode);
        // A 10-second timeout on each command.
        c.put("timeout", 10);
        c.put("value", value);
        // The API takes a list, here holding one command.
        TestSupport.post("service-smart-app/app/device/device-command", Collections.singletonList(c), token);
    }

    /**
     * Names of the cards the home page shows under a space; empty if no group has that space name.
     */
    private static List<String> deviceNames(SmartPageNewFragment page, String space) {
        List<String> names = new ArrayList<>();
        for (SmartHardEquipmentModel group : page.equipmentAdapter.getData()) {
            // Groups are matched by the space's display name.
            if (space.equals(group.getSpaceName())) {
                for (SmartHardEquipmentModel.ListBean bean : group.getList()) {
                    names.add(bean.getCimName());
                }
            }
        }
        return names;
    }

    /**
     * Sums the log lines across every day group, so a page of 50 may span several days.
     */
    private static int entries(WorkRecordActivity log) {
        int n = 0;
        for (WorkRecordResultModel.LogDetailDTOListBean day : log.logDetails) {
            n += day.getLogDTOs().size();
        }
        return n;
    }

    /**
     * Position of the command with this id in the screen's list, or -1.
     */
    private static int indexOf(CalendarControlActivity cal, int id) {
        for (int i = 0; i < cal.commandList.size(); i++) {
            CalendarCmdModel c = cal.commandList.get(i);
            // Commands without an id are skipped; the id is unboxed only after the null check.
            if (c.getId() != null && c.getId() == id) return i;
        }
        return -1;
    }

    /**
     * Text of a TextView inside a row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }



    /** A row of a list as laid out on screen. */
    private static View row(RecyclerView list, int position) {
        // Lets pending adapter updates reach the list before the row is looked for.
        ShadowLooper.idleMainLooper();
        // Brings the position into the laid-out range; positions far below the visible rows would
        // otherwise have no view holder.
        list.scrollToPosition(position);
        // Robolectric lays out no real window here, so the list is measured by hand: exactly 1080
        // px wide and at most 1920 px high.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        // Laid out at least 1920 px tall, so a short list still gets room for its rows.
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1920));
        // Null when the position is out of range or was not bound by this layout.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position + " of " + list.getAdapter().getItemCount());
        }
        return holder.itemView;
    }

    /**
     * A touch at (1, 1), just inside the view's top-left, since a plain click does not reach a
     * toggle that reacts to touches.
     */
    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        // Down and up 50 ms apart, short enough to count as a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Pulls a refresh layout up past its footer, as a finger would, to load the next page. */
    private static void pullUp(View layout) {
        // A drag of 800 px upwards: down at y 900, a first 50 px step, then on to y 100, as one
        // gesture.
        long t = SystemClock.uptimeMillis();
        // The first small move starts the drag before the long one.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 900, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 850, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 100, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 100, 0));
        ShadowLooper.idleMainLooper();
    }


    /** Picks a row of the wheel picker a screen shows and confirms it. */
    private static void pickInWheel(Activity activity, int index) {
        // Lets the picker finish showing before the view tree is searched.
        ShadowLooper.idleMainLooper();
        View content = activity.getWindow().getDecorView();
        List<View> wheels = new ArrayList<>();
        // Searches the whole window, since the picker may be shown over the screen's content.
        collect(content, v -> v instanceof WheelView && v.isShown(), wheels);
        // Exactly one shown wheel, so the test cannot pick from the wrong one.
        assertEquals(1, wheels.size());
        ((WheelView) wheels.get(0)).setCurrentItem(index);
        List<View> buttons = new ArrayList<>();
        // The first shown button labelled 确定 confirms the pick.
        collect(content, v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText()) && v.isShown(), buttons);
        TestSupport.click(buttons.get(0));
    }

    /**
     * Depth-first: a view is tested before its children, and matches are added in that order.
     */
    private static void collect(View view, java.util.function.Predicate<View> match, List<View> out) {
        if (match.test(view)) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), match, out);
            }
        }
    }
}

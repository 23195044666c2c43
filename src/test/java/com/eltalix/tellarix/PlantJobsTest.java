/*
 * Robolectric UI tests for three things: the alarm history opened from the Me page, and the
 * air-supply and area-lighting detail screens. Each test runs against the local Backend that setUp
 * starts and logs into as the admin account. The device tests launch their screen through open,
 * which packs a device record into the launch intent. They then tap controls and accept the
 * confirmation through TestSupport.confirm. Each change is checked twice: in the Backend's
 * recorded values, read with the login token, and in the text the screen shows back.
 */
package com.eltalix.tellarix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.eltalix.tellarix.activity.MainActivity;
import com.eltalix.tellarix.activity.alarm.AlarmAhuListActivity;
import com.eltalix.tellarix.activity.smart.detail.AirSupplyActivity;
import com.eltalix.tellarix.activity.smart.detail.PublicAreaLightingDetailActivity;
import com.eltalix.tellarix.fragment.alarm.AlarmListFragment;
import com.eltalix.tellarix.fragment.home.MePageFragment;
import com.eltalix.tellarix.model.alarm.AlarmListDetailModel;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import static org.junit.Assert.assertEquals;

/** The alarm list and the older tabbed plant panels (air supply, area lighting). */
@RunWith(RobolectricTestRunner.class)
public class PlantJobsTest {
    /**
     * Login token from setUp, passed to TestSupport.valueOf so the device tests can read a
     * device's recorded value from the Backend.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        // The Backend has to be running before the login call, which goes through it.
        Backend.start();
        token = TestSupport.loggedInAs("admin", "admin123");
    }

    /** The Me page's alarm button opens the project's AHU alarm history, all of it and by check status in its tabs. */
    @Test
    public void alarmButtonOpensTheAlarmHistoryInItsTabs() {
        // visible() attaches the activity's window, so its views are shown and can take clicks.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        TestSupport.click(main.la_aw3);
        // Page index 1 of the main pager is read only after main.la_aw3 has been clicked; the rest
        // of the test works on that page's fragment.
        MePageFragment me = (MePageFragment) main.pagerAdapter.instantiateItem(main.viewPager, 1);
        // Waits for the project list to load before tapping the alarm button.
        TestSupport.idleUntil("the projects", () -> me.projectList != null && !me.projectList.isEmpty());
        TestSupport.click(me.alarmBtn);
        // follow builds the screen that main started from the alarm tap and checks it is the AHU
        // alarm list.
        AlarmAhuListActivity alarms = TestSupport.follow(main, AlarmAhuListActivity.class);
        // Three tabs: the full history at index 0, then one tab for each check-status group.
        assertEquals(3, alarms.viewPage.getAdapter().getCount());
        AlarmListFragment all = alarms.fragments.get(0);
        // The full history holds two alarms, and tabs 1 and 2 below hold one each, so between them
        // they split the whole list.
        TestSupport.idleUntil("the alarm history", () -> all.adapter != null && all.adapter.getData().size() == 2);
        for (int tab = 1; tab <= 2; tab++) {
            alarms.viewPage.setCurrentItem(tab);
            AlarmListFragment shown = alarms.fragments.get(tab);
            TestSupport.idleUntil("tab " + tab, () -> shown.adapter != null && shown.adapter.getData().size() == 1);
            AlarmListDetailModel.ResultBean alarm = (AlarmListDetailModel.ResultBean) shown.adapter.getData().get(0);
            assertEquals(tab == 1 ? "防冻报警" : "过滤网压差报警", alarm.getAlarmName());
            // the tab's title names the check statuses it lists: 1-3 handled, 4 not handled
            assertEquals(alarm.getCheckStatus() == 4 ? "未处理" : "已处理", alarms.listTableLayout.getTitleView(tab).getText().toString());
        }
    }

    /** The air-supply panel shows its data and control tabs and its start/stop command changes the stand-in. */
    @Test
    public void airSupplyPanelShowsItsTabsAndSwitches() throws Exception {
        // Opens the fan with id 18 and cim CIM-PY-0018; the later valueOf call reads that same
        // cim.
        AirSupplyActivity fan = open(AirSupplyActivity.class, 18, "CIM-PY-0018", "PYJ1001");
        // The fragment loads the device state after setup, so the test waits for the label before
        // reading any of the fan's values.
        TestSupport.idleUntil("the air-supply fan", () -> "运行中".equals(fan.airSupplyFragment.switch_tv.getText().toString()));
        assertEquals("35", fan.airSupplyFragment.ppm_data_tv.getText().toString());
        TestSupport.click(fan.airSupplyFragment.switch_tv);
        // The start/stop tap only sends its command once the dialog is accepted; without confirm
        // the PY-S value never changes.
        TestSupport.confirm(fan);
        // waitFor polls the Backend until PY-S reads "0", and only then is the screen checked for
        // the new label.
        TestSupport.waitFor("the fan stopped in the stand-in", () -> "0".equals(TestSupport.valueOf("CIM-PY-0018", "PY-S", token)));
        TestSupport.idleUntil("the screen shows it stopped", () -> "已停止".equals(fan.airSupplyFragment.switch_tv.getText().toString()));
        // dataLayout switches to the data tab, and the test waits until that fragment is visible.
        TestSupport.click(fan.dataLayout);
        TestSupport.idleUntil("the data tab", () -> fan.airSupplyDataFragment.isVisible());
    }

    /** The area-lighting panel switches the lights. */
    @Test
    public void areaLightingPanelSwitchesTheLights() throws Exception {
        PublicAreaLightingDetailActivity lighting = open(PublicAreaLightingDetailActivity.class, 19, "CIM-ZM-0019", "GQZM1001");
        // The lights start with the stopped label, so a single tap is expected to turn them on.
        TestSupport.idleUntil("the lighting panel", () -> "已停止".equals(lighting.lightingFragment.switch_tv.getText().toString()));
        TestSupport.click(lighting.lightingFragment.switch_tv);
        TestSupport.confirm(lighting);
        // ZM-S becomes "1" in the Backend once the switch-on command is accepted.
        TestSupport.waitFor("the lights on in the stand-in", () -> "1".equals(TestSupport.valueOf("CIM-ZM-0019", "ZM-S", token)));
        TestSupport.idleUntil("the screen shows them on", () -> "运行中".equals(lighting.lightingFragment.switch_tv.getText().toString()));
    }

    /** The area-lighting panel lists the stand-in's timers, switches one off and deletes it. */
    @Test
    public void areaLightingTimerIsSwitchedAndDeleted() throws Exception {
        PublicAreaLightingDetailActivity lighting = open(PublicAreaLightingDetailActivity.class, 19, "CIM-ZM-0019", "GQZM1001");
        // One seeded timer is expected for CIM-ZM-0019.
        TestSupport.idleUntil("the timers", () -> lighting.lightingFragment.timerList.size() == 1);
        TestSupport.click(lighting.lightingFragment.timer_iv);
        // findViewByPosition returns null when the RecyclerView has not laid out its rows yet.
        View row = lighting.lightingFragment.timerAdapter.getRecyclerView().getLayoutManager().findViewByPosition(0);
        if (row == null) {
            // Measuring and laying out at 1080x1920 makes the layout manager create the row views,
            // so position 0 can be found on the second lookup.
            lighting.lightingFragment.timerAdapter.getRecyclerView().measure(1080, 1920);
            lighting.lightingFragment.timerAdapter.getRecyclerView().layout(0, 0, 1080, 1920);
            row = lighting.lightingFragment.timerAdapter.getRecyclerView().getLayoutManager().findViewByPosition(0);
        }
        // Tapping the row's switch button with no confirmation is enough to store status "0" for
        // timer 802.
        TestSupport.click(row.findViewById(R.id.switchBtn));
        // Spaces are removed from the state JSON so the substring match does not depend on how the
        // Backend formats it; the whole record is matched, so only a status change on timer 802
        // satisfies it.
        TestSupport.waitFor("the timer switched off in the stand-in", () -> Backend.get("__test/state").replace(" ", "").contains("\"id\":802,\"cim\":\"CIM-ZM-0019\",\"time\":\"2026-12-1718:30:00\",\"loopType\":\"week\",\"expression\":\"1,2,3,4,5\",\"status\":\"0\""));
        TestSupport.click(row.findViewById(R.id.deleteBtn));
        TestSupport.confirm(lighting);
        // The trailing comma after 802 keeps an id such as 8020 from counting as a match.
        TestSupport.waitFor("the timer gone in the stand-in", () -> !Backend.get("__test/state").replace(" ", "").contains("\"id\":802,"));
        TestSupport.idleUntil("the list shows it gone", () -> lighting.lightingFragment.timerList.isEmpty());
    }

    /**
     * Builds a ListBean for the given device and puts it under "serial_key", where the detail
     * screens read it. setup() runs the activity through create, start and resume before returning
     * it.
     */
    private <T extends Activity> T open(Class<T> screen, int id, String cim, String category) {
        SmartHardEquipmentModel.ListBean bean = new SmartHardEquipmentModel.ListBean();
        bean.setId(id);
        bean.setCim(cim);
        // The controller name is fixed and shared by both devices; only id, cim and category code
        // vary between tests.
        bean.setCcbName("CCB-1 控制器");
        bean.setCategoryCode(category);
        Bundle bundle = new Bundle();
        bundle.putSerializable("serial_key", bean);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen);
        intent.putExtras(bundle);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }



}

/*
 * Robolectric tests drive the main screen through its three pager pages: the device and space page
 * at index 0, the Me page at index 1 and the energy dashboard at index 2. Each test logs in
 * through TestSupport, lets SplashActivity run, and starts MainActivity from the intent that
 * Splash fires. It then clicks views and reads adapter data and view text. Device values, space
 * scenes and users are read back from Backend's "__test/state" JSON, and commands are posted with
 * the saved token. This lets UI actions be checked on the backend side and backend changes be
 * checked on screen. setUp starts Backend for every test, and tearDown shuts down whatever
 * activity startMainAs left in controller.
 */
package com.eltalix.tellarix;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.eltalix.tellarix.activity.MainActivity;
import com.eltalix.tellarix.activity.SplashActivity;
import com.eltalix.tellarix.activity.config.AboutMeActivity;
import com.eltalix.tellarix.activity.config.LoginActivity;
import com.eltalix.tellarix.fragment.CommonDialog;
import com.eltalix.tellarix.fragment.home.HomePageFragment;
import com.eltalix.tellarix.fragment.home.MePageFragment;
import com.eltalix.tellarix.fragment.home.SmartPageNewFragment;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentModel;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.prefs.AppConstants;
import app.prefs.SpPreferences;
import app.ui.adapter.SmartHardEquipmentAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen and its three tabs: smart home page, Me page, energy dashboard. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    /**
     * Set only by startMainAs, so it stays null in a test that fails before MainActivity is built.
     * Helpers such as loadedSmartPage and the Me-page tests read the activity back through
     * controller.get().
     */
    private ActivityController<MainActivity> controller;
    /**
     * Login token from TestSupport.loggedInAs, kept for command's authenticated posts. It is null
     * until startMainAs has run, so command must be called after it.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test talks to a started Backend before any activity is
        // built.
        Backend.start();
        // This is a static field, so a value keeps its state across tests in the same class
        // loader. Assigning it here gives every test the same starting value.
        AppConstants.emptyText = "";
    }

    @After
    public void tearDown() {
        // The null check covers tests that never built MainActivity. The isDestroyed check avoids
        // driving an already destroyed activity through pause, stop and destroy again. An activity
        // that is only finishing, as after logout, still goes through the full shutdown.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    // ------------------------------------------------------------------ the jobs

    /** With a saved token the start opens MainActivity, whose home page loads the user's building. */
    @Test
    public void savedTokenStartsOnMainWithTheBuildingLoaded() throws Exception {
        MainActivity main = startMainAs("tenant", "tenant123");
        // The pager holds exactly three pages, matching the indices that smartPage, mePage and
        // homePage use.
        assertEquals(3, main.pagerAdapter.getCount());
        SmartPageNewFragment smart = smartPage(main);
        TestSupport.idleUntil("the building on the home page", () -> "A座".equals(smart.projectNameTxt.getText().toString()));
        TestSupport.idleUntil("the device cards", () -> groupNames(smart).containsAll(Arrays.asList("大堂", "会议室101", "办公室201", "机房")));
        // Besides containing the spaces, the group list must end with "未分配设备", so that group is
        // placed after every named space.
        assertEquals("未分配设备", groupNames(smart).get(groupNames(smart).size() - 1));
    }

    /** A new intent to the running main screen rebuilds its pages (the old ones are destroyed) and shows the first again. */
    @Test
    public void newIntentRebuildsThePagesAndShowsTheFirst() throws Exception {
        MainActivity main = startMainAs("tenant", "tenant123");
        TestSupport.settle();
        // Moving to another tab first means the later check that the current item is 0 shows that
        // newIntent reset the pager.
        TestSupport.click(main.la_aw3);
        // The intent that started MainActivity is delivered again as a new intent.
        controller.newIntent(main.getIntent());
        ShadowLooper.idleMainLooper();
        assertEquals(0, main.viewPager.getCurrentItem());
        // The fragment is fetched again after newIntent because instantiateItem returns whatever
        // fragment now sits at position 0. The checks on isResumed and isShown then prove that
        // this page is live and visible.
        SmartPageNewFragment smart = smartPage(main);
        TestSupport.idleUntil("the home page shown again", () -> smart.isResumed() && smart.getView().isShown()
                && "A座".equals(smart.projectNameTxt.getText().toString()));
    }

    /** Floor, space, category filter, grid/list toggle, and a state change shown on the next poll. */
    @Test
    public void browseDevicesByFloorSpaceAndCategory() throws Exception {
        SmartPageNewFragment smart = loadedSmartPage();
        // the project (building) picker lists the project's buildings; picking one reloads it
        TestSupport.click(smart.projectNameTxt);
        // Index 0 picks the first building in the wheel. The text check that follows expects that
        // building to be "A座" again.
        pickInWheel(smart.getActivity(), 0);
        assertEquals("A座", smart.projectNameTxt.getText().toString());
        TestSupport.idleUntil("the picked building's cards", () -> groupNames(smart).contains("未分配设备"));
        assertTrue(deviceNames(smart, "大堂").containsAll(Arrays.asList("大堂灯", "大堂光照")));
        assertTrue(deviceNames(smart, "机房").containsAll(Arrays.asList("机房网关", "机房水浸", "巡检机器人", "AHU-1 空调机组")));

        // floor 2F: only its spaces
        clickItemWithText(smart.floorRecyclerView, "2F");
        // groupFloors must equal exactly {"2F"}, so every remaining group belongs to that floor,
        // not just the two spaces listed.
        TestSupport.idleUntil("the spaces of 2F", () -> groupNames(smart).containsAll(Arrays.asList("办公室201", "机房"))
                && groupFloors(smart).equals(Collections.singleton("2F")));
        assertTrue(deviceNames(smart, "办公室201").containsAll(Arrays.asList("办公室空调", "办公室人体传感器", "办公室温湿度")));
        // a space tab
        clickItemWithText(smart.houseRecyclerView, "机房");
        // The selected space tab's device count must equal the number of cards in that space's
        // group.
        assertEquals(deviceNames(smart, "机房").size(), smart.houseAdapter.getData().get(smart.houseAdapter.getSelectedPosition()).getDeviceNum());
        assertEquals("机房", smart.houseAdapter.getData().get(smart.houseAdapter.getSelectedPosition()).getName());
        // the spaces popup (iv_more): search it, then pick a space
        TestSupport.click(smart.iv_more);
        View popup = smart.popupWindow.getContentView();
        ((android.widget.EditText) popup.findViewById(R.id.et_search)).setText("办公");
        ShadowLooper.idleMainLooper();
        assertEquals(1, smart.spaceAdapter.getData().size());
        clickItemWithText(popup.findViewById(R.id.space_list), "办公室201");
        TestSupport.idleUntil("the picked space's tab", () -> "办公室201".equals(
                smart.houseAdapter.getData().get(smart.houseAdapter.getSelectedPosition()).getName()));
        // Picking a space in the popup also closes it.
        assertFalse(smart.popupWindow.isShowing());

        // category filter: air conditioners only
        TestSupport.click(smart.allEquipmentTxt);
        // The index is looked up in the equipmentName string array, so the test does not depend on
        // where "空调" sits in that array.
        pickInWheel(smart.getActivity(), Arrays.asList(smart.getResources().getStringArray(R.array.equipmentName)).indexOf("空调"));
        // allCategories must be exactly {"AC"}, so no card of another category is left in any
        // group.
        TestSupport.idleUntil("only air conditioners", () -> allDeviceNames(smart).contains("办公室空调")
                && allCategories(smart).equals(Collections.singleton("AC")));
        assertEquals("空调", smart.allEquipmentTxt.getText().toString());

        // grid/list toggle: the cards move from a grid to a list
        TestSupport.idleUntil("the grid layout", () -> firstGroupView(smart) != null
                && firstGroupView(smart).findViewById(R.id.gridRecyclerView) != null);
        TestSupport.click(smart.allEquipmentImg);
        TestSupport.idleUntil("the list layout", () -> firstGroupView(smart) != null
                && firstGroupView(smart).findViewById(R.id.equipmentListRecyclerView) != null);
        assertEquals(1, SmartHardEquipmentAdapter.count);

        // a state changed in the stand-in shows on the next poll
        command("CIM-AC-0005", "STswitch", "1");
        TestSupport.idleUntil("the polled state", () -> "1".equals(
                device(smart, "办公室空调").getDetailModelByFunction("STswitch").getRealValue()));
    }

    /** A card's switch sends the command and shows the state read back; all on/off; choosing a space mode. */
    @Test
    public void oneTapControlOnTheHomePage() throws Exception {
        SmartPageNewFragment smart = loadedSmartPage();

        // toggle 大堂灯 (manual space) on its card
        View lamp = cardOf(smart, "大堂灯");
        TestSupport.click(lamp.findViewById(R.id.iv_switch));
        // The backend is checked first and the card afterwards, so the card's icon reflects the
        // value read back after the command.
        TestSupport.idleUntil("the lamp on in the stand-in", () -> "1".equals(stateValue("CIM-SWC-0001", "STswitch")));
        TestSupport.idleUntil("the card showing it on", () -> "1".equals(
                device(smart, "大堂灯").getDetailModelByFunction("STswitch").getRealValue())
                && drawableRes((ImageView) cardOf(smart, "大堂灯").findViewById(R.id.iv_switch)) == R.mipmap.icon_light_switch_on);

        // all off for the space at the top (大堂)
        assertEquals("大堂", smart.shopNameTxt.getText().toString());
        // The test waits until the head icon is the "open all" image. Only then does the click
        // open the dialog with the one_operation_close message checked next.
        TestSupport.idleUntil("the head showing the space on", () -> drawableRes(smart.iv_operation) == R.mipmap.icon_open_all);
        TestSupport.click(smart.iv_operation);
        CommonDialog allOff = commonDialog(smart);
        assertEquals(smart.getString(R.string.one_operation_close), allOff.resultFlagView.getText().toString());
        confirm(allOff);
        TestSupport.idleUntil("the space switched off", () -> "0".equals(stateValue("CIM-SWC-0001", "STswitch")));

        // choose the space mode 上班 for 大堂
        TestSupport.click(smart.operationTxt);
        clickDialogItemWithText("上班");
        // Space 1001 is 大堂. Choosing "上班" must record scene 501 for it in the backend state.
        TestSupport.idleUntil("the space's scene in the stand-in", () -> "501".equals(spaceScene("1001")));
        TestSupport.idleUntil("the mode shown on the page", () -> "上班".equals(smart.operationTxt.getText().toString()));
        // Applying the scene turns the lamp on again after the earlier all-off.
        assertEquals("1", stateValue("CIM-SWC-0001", "STswitch"));
    }

    /** Choosing another project and building on the Me page reloads the home page with that building. */
    @Test
    public void switchProjectAndBuildingFromTheMePage() throws Exception {
        SmartPageNewFragment smart = loadedSmartPage();
        MainActivity main = controller.get();
        MePageFragment me = mePage(main);
        // The Me page shows the current selection as project name and building name joined by a
        // hyphen.
        TestSupport.idleUntil("the current project on the Me page", () -> "泰瑞科技大厦-A座".equals(me.tv_project.getText().toString()));

        TestSupport.click(me.change_project_tv);
        Dialog dialog = me.floorDialog;
        assertTrue(dialog.isShowing());
        // the project wheel shows inside the dialog's window, beside the building wheel
        WheelView projectWheel = dialog.findViewById(R.id.wheelview);
        // The wheel's top in window coordinates plus its height must not exceed the decor view's
        // height. This checks that the wheel is laid out fully inside the dialog window.
        int[] at = new int[2];
        projectWheel.getLocationInWindow(at);
        assertTrue(projectWheel.isShown() && projectWheel.getHeight() > 0
                && at[1] + projectWheel.getHeight() <= dialog.getWindow().getDecorView().getHeight());
        // Item 1 selects the second project, which is expected to load "1号楼" with spaces such as
        // "展厅".
        projectWheel.setCurrentItem(1);
        TestSupport.click(dialog.findViewById(R.id.submitBtn));

        TestSupport.idleUntil("the other building on the home page", () -> "1号楼".equals(smart.projectNameTxt.getText().toString())
                && groupNames(smart).contains("展厅") && !groupNames(smart).contains("大堂"));
        assertEquals("泰瑞产业园-1号楼", me.tv_project.getText().toString());
        assertTrue(floorNames(smart).contains("1F"));
        assertTrue(deviceNames(smart, "展厅").contains("展厅灯"));
        // The chosen building's id, 21, is saved under currentBuildingIdKey, with 0 as the default
        // when the key is absent.
        assertEquals(21, SpPreferences.getInstance().getInt(AppConstants.currentBuildingIdKey, 0));
    }

    /** The dashboard shows the project's figures and its day/month/year chart from the stand-in. */
    @Test
    public void energyDashboardShowsTheProjectsFigures() throws Exception {
        MainActivity main = startMainAs("admin", "admin123");
        HomePageFragment home = homePage(main);
        // For the admin login the pager is expected to end on the dashboard at index 2, which is
        // why loadedSmartPage must click la_aw2 to reach index 0.
        TestSupport.idleUntil("the dashboard's figures, shown as the current page", () -> "已监控715天".equals(home.monitTimeTxt.getText().toString())
                && "1.3kgce".equals(home.realUseEnergyValueTxt.getText().toString()) && main.viewPager.getCurrentItem() == 2);
        assertEquals("泰瑞科技大厦", home.projectNameTxt.getText().toString());
        assertEquals("12.6", home.reduceCarbonNumValueTxt.getText().toString());
        assertEquals("690.0", home.treeNumValueTxt.getText().toString());
        assertEquals("+6.5%", home.equalPercentTxt.getText().toString());
        assertEquals("1.43kgce", home.basicUseEnergyValueTxt.getText().toString());
        // The day chart has 24 labels. The month and year charts below are expected to have 16 and
        // 12.
        TestSupport.idleUntil("the day chart", () -> home.useEnergyView_2.labels.size() == 24);

        TestSupport.click(home.month_tv);
        TestSupport.idleUntil("the month chart", () -> "149.0kgce".equals(home.realUseEnergyValueTxt.getText().toString())
                && home.useEnergyView_2.labels.size() == 16);
        TestSupport.click(home.year_tv);
        TestSupport.idleUntil("the year chart", () -> "4105.6kgce".equals(home.realUseEnergyValueTxt.getText().toString())
                && home.useEnergyView_2.labels.size() == 12);
    }

    /** Name and phone, about shows the version, clear cache empties it, log out clears the token. */
    @Test
    public void mePageProfileAboutClearCacheAndLogout() throws Exception {
        MainActivity main = startMainAs("tenant", "tenant123");
        MePageFragment me = mePage(main);
        TestSupport.idleUntil("the user's name and phone", () -> "tenant".equals(me.nameTxt.getText().toString())
                && "13800000002".equals(me.dutyTxt.getText().toString()));

        TestSupport.click(me.aboutMeTxt);
        AboutMeActivity about = TestSupport.follow(main, AboutMeActivity.class);
        assertEquals("1.6", about.versionTxt.getText().toString());

        // A 2048-byte file of zero bytes in the cache directory gives clear cache something to
        // delete. Its disappearance proves the directory was cleared.
        File cached = new File(main.getCacheDir(), "cached-page.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        TestSupport.click(me.clearDishTxt);
        TestSupport.idleUntil("the cache emptied", () -> !cached.exists()
                && main.getString(R.string.clear_success).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        TestSupport.click(me.exitBtn);
        // Confirming the logout dialog clears "login_token", starts LoginActivity and finishes
        // MainActivity. All three results are checked below.
        confirm(commonDialog(me));
        assertEquals("", SpPreferences.getInstance().getString("login_token", ""));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    // ------------------------------------------------------------------ rules and branches

    /** Cancelling the account asks first; declining keeps it, confirming removes it at the stand-in and logs out. */
    @Test
    public void cancelAccountAsksFirstThenRemovesTheUserAndLogsOut() throws Exception {
        MainActivity main = startMainAs("tenant", "tenant123");
        MePageFragment me = mePage(main);
        TestSupport.idleUntil("the Me page loaded", () -> "tenant".equals(me.nameTxt.getText().toString()));

        TestSupport.click(me.zhuxiao);
        CommonDialog ask = commonDialog(me);
        // Declining must start no activity and leave the user in the backend's users list.
        ask.cancelButton.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(hasUser("tenant"));

        TestSupport.click(me.zhuxiao);
        confirm(commonDialog(me));
        // Confirming ends with MainActivity finishing. Only after that is the user's removal and
        // the cleared token checked.
        TestSupport.idleUntil("the log-in screen", () -> main.isFinishing());
        assertFalse(hasUser("tenant"));
        assertEquals("", SpPreferences.getInstance().getString("login_token", ""));
    }

    /** Toggling a device in a space that runs a scene switches the space to manual mode first. */
    @Test
    public void toggleInASceneSpaceSwitchesItToManualFirst() throws Exception {
        SmartPageNewFragment smart = loadedSmartPage();
        // Preconditions: space 1002 runs scene 502 and the plug is on, so the toggle has a scene
        // to leave.
        assertEquals("502", spaceScene("1002"));
        assertEquals("1", stateValue("CIM-PLUG-0003", "STswitch"));
        View plug = cardOf(smart, "会议室插座");
        TestSupport.click(plug.findViewById(R.id.iv_switch));
        TestSupport.idleUntil("the plug off", () -> "0".equals(stateValue("CIM-PLUG-0003", "STswitch")));
        // A null result means the backend has no scene for the space, whether the key is missing
        // or set to JSON null.
        assertNull(spaceScene("1002"));
        TestSupport.idleUntil("the space shown in manual mode", () -> "手动模式".equals(group(smart, "会议室101").getCurOneClickSceneName()));
    }

    /** A multi-circuit switch in a scene space asks to go manual first, then offers its circuits and all on/off. */
    @Test
    public void multiCircuitSwitchAsksForManualModeThenSwitchesCircuits() throws Exception {
        SmartPageNewFragment smart = loadedSmartPage();
        assertEquals("502", spaceScene("1002"));
        TestSupport.click(cardOf(smart, "会议室灯").findViewById(R.id.statusTxt));
        CommonDialog ask = commonDialog(smart);
        assertEquals("只有手动模式才能修改硬件状态，是否将切换当前默认手动模式？", ask.resultFlagView.getText().toString());
        // In this dialog the cancelButton carries the R.string.sure label. Clicking it is what
        // switches the space to manual, as the next wait checks on both the backend and the group
        // model.
        assertEquals(smart.getString(R.string.sure), ask.cancelButton.getText().toString());
        ask.cancelButton.performClick();
        TestSupport.idleUntil("the space in manual mode", () -> spaceScene("1002") == null
                && group(smart, "会议室101").getCurOneClickSceneId() == null);

        TestSupport.click(cardOf(smart, "会议室灯").findViewById(R.id.statusTxt));
        // The second statusTxt click, now in manual mode, is expected to open the circuits dialog
        // as the newest dialog.
        Dialog circuits = ShadowDialog.getLatestDialog();
        assertTrue(circuits.isShowing());
        View root = circuits.getWindow().getDecorView();
        assertNotNull(findText(root, "开关1"));
        TextView second = findText(root, "开关2");
        // The switch next to the "开关2" label is found inside the label's parent row. It is driven
        // with a real down and up touch sequence instead of performClick.
        tap(((ViewGroup) second.getParent()).findViewById(R.id.autoVzSwitch));
        TestSupport.idleUntil("circuit 2 on", () -> "1".equals(stateValue("CIM-SWC-0002", "STswitch2")));
        // Circuit 1 must read 1 as well after circuit 2 is switched on.
        assertEquals("1", stateValue("CIM-SWC-0002", "STswitch1"));
        // The click goes to the parent of the "全关" label, the view that is clicked for all off.
        TestSupport.click((View) findText(root, "全关").getParent());
        TestSupport.idleUntil("both circuits off", () -> "0".equals(stateValue("CIM-SWC-0002", "STswitch1"))
                && "0".equals(stateValue("CIM-SWC-0002", "STswitch2")));
    }

    // ------------------------------------------------------------------ steps

    private MainActivity startMainAs(String user, String password) throws Exception {
        token = TestSupport.loggedInAs(user, password);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling the main looper for two seconds runs Splash's delayed work, so it has started its
        // next activity before that activity is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // MainActivity is built with the intent Splash produced, so it gets the same extras a real
        // start would.
        controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        return controller.get();
    }

    /** Logs in as admin, opens the smart home page tab and waits for its device cards. */
    private SmartPageNewFragment loadedSmartPage() throws Exception {
        MainActivity main = startMainAs("admin", "admin123");
        SmartPageNewFragment smart = smartPage(main);
        // The device data must be loaded before the tab switch. Because the admin lands on the
        // dashboard, la_aw2 is clicked to move to index 0.
        TestSupport.idleUntil("the device cards", () -> groupNames(smart).contains("未分配设备"));
        TestSupport.click(main.la_aw2);
        TestSupport.idleUntil("the smart tab", () -> main.viewPager.getCurrentItem() == 0 && cardOf(smart, "大堂灯") != null);
        return smart;
    }

    private static SmartPageNewFragment smartPage(MainActivity main) {
        // instantiateItem returns the fragment the adapter already holds at that position.
        // Positions 0, 1 and 2 map to the smart, Me and dashboard pages.
        return (SmartPageNewFragment) main.pagerAdapter.instantiateItem(main.viewPager, 0);
    }

    private static MePageFragment mePage(MainActivity main) {
        return (MePageFragment) main.pagerAdapter.instantiateItem(main.viewPager, 1);
    }

    private static HomePageFragment homePage(MainActivity main) {
        return (HomePageFragment) main.pagerAdapter.instantiateItem(main.viewPager, 2);
    }

    private static List<String> groupNames(SmartPageNewFragment smart) {
        List<String> names = new ArrayList<>();
        for (SmartHardEquipmentModel group : smart.equipmentAdapter.getData()) {
            names.add(group.getSpaceName());
        }
        return names;
    }

    private static List<String> floorNames(SmartPageNewFragment smart) {
        List<String> names = new ArrayList<>();
        // The loop starts at 1, so the adapter's first floor entry is left out of the returned
        // names.
        for (int i = 1; i < smart.floorAdapter.getData().size(); i++) {
            names.add(smart.floorAdapter.getData().get(i).getName());
        }
        return names;
    }

    private static SmartHardEquipmentModel group(SmartPageNewFragment smart, String space) {
        for (SmartHardEquipmentModel group : smart.equipmentAdapter.getData()) {
            if (space.equals(group.getSpaceName())) {
                return group;
            }
        }
        // The failure message lists the space names present, so a failed lookup shows what was
        // loaded instead.
        throw new AssertionError("no group " + space + " in " + groupNames(smart));
    }

    private static List<String> deviceNames(SmartPageNewFragment smart, String space) {
        List<String> names = new ArrayList<>();
        for (SmartHardEquipmentModel.ListBean device : group(smart, space).getList()) {
            names.add(device.getCimName());
        }
        return names;
    }

    private static java.util.Set<String> groupFloors(SmartPageNewFragment smart) {
        java.util.Set<String> floors = new java.util.HashSet<>();
        for (SmartHardEquipmentModel group : smart.equipmentAdapter.getData()) {
            floors.add(group.getFloorName());
        }
        return floors;
    }

    private static java.util.Set<String> allCategories(SmartPageNewFragment smart) {
        java.util.Set<String> codes = new java.util.HashSet<>();
        for (SmartHardEquipmentModel group : smart.equipmentAdapter.getData()) {
            for (SmartHardEquipmentModel.ListBean device : group.getList()) {
                codes.add(device.getCategoryCode());
            }
        }
        return codes;
    }

    private static List<String> allDeviceNames(SmartPageNewFragment smart) {
        List<String> names = new ArrayList<>();
        for (SmartHardEquipmentModel group : smart.equipmentAdapter.getData()) {
            for (SmartHardEquipmentModel.ListBean device : group.getList()) {
                names.add(device.getCimName());
            }
        }
        return names;
    }

    private static SmartHardEquipmentModel.ListBean device(SmartPageNewFragment smart, String name) {
        for (SmartHardEquipmentModel group : smart.equipmentAdapter.getData()) {
            for (SmartHardEquipmentModel.ListBean device : group.getList()) {
                if (name.equals(device.getCimName())) {
                    return device;
                }
            }
        }
        throw new AssertionError("no device " + name);
    }

    private static View firstGroupView(SmartPageNewFragment smart) {
        // findViewHolderForAdapterPosition returns null while position 0 is not laid out. Callers
        // therefore check for null before searching the item view.
        RecyclerView.ViewHolder holder = smart.equipmentRecyclerView.findViewHolderForAdapterPosition(0);
        return holder == null ? null : holder.itemView;
    }

    /** The card of the named device, its space's group scrolled into view; null while not shown. */
    private static View cardOf(SmartPageNewFragment smart, String name) {
        List<SmartHardEquipmentModel> groups = smart.equipmentAdapter.getData();
        for (int i = 0; i < groups.size(); i++) {
            for (SmartHardEquipmentModel.ListBean device : groups.get(i).getList()) {
                if (name.equals(device.getCimName())) {
                    // Scrolling and idling lays out the group's row. Without it, the holder for an
                    // off-screen position is null and the card cannot be found.
                    smart.equipmentRecyclerView.scrollToPosition(i);
                    ShadowLooper.idleMainLooper();
                    RecyclerView.ViewHolder holder = smart.equipmentRecyclerView.findViewHolderForAdapterPosition(i);
                    TextView text = holder == null ? null : findText(holder.itemView, name);
                    if (text == null) {
                        return null;
                    }
                    View card = text;
                    // The climb stops at the first RecyclerView ancestor, the list nested inside
                    // the group row. The returned view is therefore the single device card, not
                    // the whole group.
                    while (!(card.getParent() instanceof RecyclerView)) {
                        card = (View) card.getParent();
                    }
                    return card;
                }
            }
        }
        // A null result, whether the name is absent or its card is not shown yet, lets idleUntil
        // conditions keep waiting.
        return null;
    }

    private static int drawableRes(ImageView view) {
        // Robolectric's drawable shadow records the resource id a drawable was created from, so
        // icons can be compared with R.mipmap ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static void clickItemWithText(RecyclerView list, String text) {
        TextView view = findText(list, text);
        assertNotNull("no item " + text, view);
        View item = view;
        // The climb ends at the item that is a direct child of the given list, so the click lands
        // on the adapter's row.
        while (item.getParent() != list) {
            item = (View) item.getParent();
        }
        TestSupport.click(item);
    }

    private static TextView findText(View root, String text) {
        // Only TextViews that are shown and whose text equals the string exactly match. The first
        // match in findAll's order wins, and null means none.
        List<View> found = TestSupport.findAll(root, v -> v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString()));
        return found.isEmpty() ? null : (TextView) found.get(0);
    }


    /** Turns the picker's wheel to the index and confirms it. */
    private static void pickInWheel(android.app.Activity activity, int index) {
        View content = activity.findViewById(android.R.id.content);
        List<View> wheels = TestSupport.findAll(content, v -> v instanceof WheelView && v.isShown());
        // Exactly one shown wheel must be on screen, so the index is applied to the picker that
        // was just opened.
        assertEquals(1, wheels.size());
        WheelView wheel = (WheelView) wheels.get(0);
        wheel.setCurrentItem(index);
        assertEquals(index, wheel.getCurrentItem());
        // The picker is confirmed through the shown view whose text is "确定".
        TestSupport.click(findText(content, "确定"));
    }

    /** A finger tap (down, up) in the middle of the view. */
    private static void tap(View view) {
        long now = android.os.SystemClock.uptimeMillis();
        // Both events use the view's centre in its own coordinates, since dispatchTouchEvent on
        // the view takes local positions.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        // The obtained MotionEvents are recycled after dispatch. Idling then runs anything the
        // touch posted to the main looper.
        down.recycle();
        up.recycle();
        ShadowLooper.idleMainLooper();
    }

    private static CommonDialog commonDialog(Fragment host) {
        // Idling first lets a pending fragment transaction commit, so a dialog that was just
        // requested is present in the child fragment manager. The isAdded test skips dialogs
        // already removed.
        ShadowLooper.idleMainLooper();
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof CommonDialog && f.isAdded()) {
                return (CommonDialog) f;
            }
        }
        throw new AssertionError("no dialog showing");
    }

    private static void confirm(CommonDialog dialog) {
        dialog.confirmButton.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void clickDialogItemWithText(String text) {
        // Uses the most recently created Dialog, which must still be showing. The clicked view is
        // the row that is a direct child of a RecyclerView holding the label.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        TextView view = findText(root, text);
        assertNotNull("no item " + text, view);
        View item = view;
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        TestSupport.click(item);
    }

    // ------------------------------------------------------------------ the stand-in's state

    private void command(String cim, String item, String value) throws Exception {
        // The body is a one-element list holding cim, itemCode, value and a timeout of 10. It is
        // sent with the token saved by startMainAs.
        Map<String, Object> c = new HashMap<>();
        c.put("cim", cim);
        c.put("itemCode", item);
        c.put("value", value);
        c.put("timeout", 10);
        TestSupport.post("service-smart-app/app/device/device-command", Collections.singletonList(c), token);
    }

    private static JsonObject state() {
        try {
            // State is fetched again on every call, so each check sees the backend's current
            // values. A failed fetch becomes an AssertionError.
            return new Gson().fromJson(Backend.get("__test/state"), JsonObject.class);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String stateValue(String cim, String item) {
        for (JsonElement d : state().getAsJsonArray("devices")) {
            if (cim.equals(d.getAsJsonObject().get("cim").getAsString())) {
                JsonElement v = d.getAsJsonObject().getAsJsonObject("values").get(item);
                // Returns null when the device has no value for that item. It throws only when no
                // device has the given cim.
                return v == null ? null : v.getAsString();
            }
        }
        throw new AssertionError("no device " + cim);
    }

    private static String spaceScene(String spaceId) {
        JsonElement scene = state().getAsJsonObject("spaceScenes").get(spaceId);
        return scene == null || scene.isJsonNull() ? null : scene.getAsString();
    }

    private static boolean hasUser(String username) {
        // Scans the users array for an exact username match. It returns false when none matches.
        JsonArray users = state().getAsJsonArray("users");
        for (JsonElement u : users) {
            if (username.equals(u.getAsJsonObject().get("username").getAsString())) {
                return true;
            }
        }
        return false;
    }
}

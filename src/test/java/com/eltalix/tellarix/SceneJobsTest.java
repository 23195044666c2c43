/*
 * Robolectric tests that drive the app's scene and automation-rule screens from login to saved
 * data, checking both what the screens show and the JSON state read back from the Backend through
 * its "__test/state" path. Screen changes are replayed by hand: open() takes the intent the
 * current activity last started, copies it through a Parcel and builds the next activity,
 * recording its request code in REQUESTS. returnResult() later hands the finished child's result
 * to its parent under that code, so every screen opened for a result must finish and be returned
 * once, innermost first. Tree searches (first, textView, withText) find pickers, buttons and
 * dialog texts that have no field of their own.
 */
package com.eltalix.tellarix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltalix.tellarix.fragment.scene.SceneFragment;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.eltalix.tellarix.activity.MainActivity;
import com.contrarywind.view.WheelView;
import com.eltalix.tellarix.activity.smart.AddAutoSceneActivity;
import com.eltalix.tellarix.activity.smart.AddEquipmentAttrActivity;
import com.eltalix.tellarix.activity.smart.AddRuleActivity;
import com.eltalix.tellarix.activity.smart.AddSceneActivity;
import com.eltalix.tellarix.activity.smart.ChangeEnergizeSpaceActivity;
import com.eltalix.tellarix.activity.smart.ConditionsAndTasksActivity;
import com.eltalix.tellarix.activity.smart.DurationActivity;
import com.eltalix.tellarix.activity.smart.EditChangeReplaceSceneActivity;
import com.eltalix.tellarix.activity.smart.EditSceneNewActivity;
import com.eltalix.tellarix.activity.smart.EffectiveTimeActivity;
import com.eltalix.tellarix.activity.smart.EnergizeSpaceSearchActivity;
import com.eltalix.tellarix.activity.smart.EquipmentAttrActivity;
import com.eltalix.tellarix.activity.smart.IntelligentSceneActivity;
import com.eltalix.tellarix.activity.smart.RepeatTimeActivity;
import com.eltalix.tellarix.activity.smart.SelectEquipmentActivity;
import com.eltalix.tellarix.activity.smart.SelectEquipmentTypeActivity;
import com.eltalix.tellarix.activity.smart.TimingActivity;
import com.eltalix.tellarix.activity.smart.WeekActivity;
import com.eltalix.tellarix.activity.smart.detail.SmartMulSceneSwitchSetActivity;
import com.eltalix.tellarix.activity.smart.detail.SmartSceneAirConditionerSetDetailActivity;
import com.eltalix.tellarix.fragment.scene.AutoSceneFragment;
import com.eltalix.tellarix.model.scene.edit.SceneEnergizeSpaceModel;
import com.eltalix.tellarix.fragment.home.MePageFragment;
import com.eltalix.tellarix.fragment.home.SmartPageNewFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scenes and automation rules, through the app as it runs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SceneJobsTest {

    /**
     * Runs before every test, so the app's requests and the state reads in each test reach a
     * started Backend.
     */
    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    /**
     * Logs in with the admin account, builds MainActivity through its whole lifecycle, then polls
     * until getSelectedFloorShop is non-null. Callers therefore start from a screen whose project
     * has loaded.
     */
    private MainActivity main() throws Exception {
        TestSupport.loggedInAs("admin", "admin123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idleUntil("the project loads", () -> main.getSelectedFloorShop() != null);
        return main;
    }

    /**
     * Switches the pager to page 1 with no animation, then gets that page's MePageFragment through
     * instantiateItem so its tv_auto_scene view can be clicked. The IntelligentSceneActivity that
     * click starts is then built by open().
     */
    private IntelligentSceneActivity scenes(MainActivity main) {
        main.viewPager.setCurrentItem(1, false);
        MePageFragment me = (MePageFragment) main.pagerAdapter.instantiateItem(main.viewPager, 1);
        TestSupport.click(me.tv_auto_scene);
        return open(main, IntelligentSceneActivity.class);
    }

    /** The stand-in's state, read back through its test hook. */
    private static JsonObject state() throws Exception {
        // Parses the JSON text returned for "__test/state" into an object; the helpers below take
        // "scenes", "rules" or "panelBindings" out of it.
        return new Gson().fromJson(Backend.get("__test/state"), JsonObject.class);
    }

    /** The value a saved scene gives one item of one device. */
    private static String taskValue(JsonObject scene, String cim, String itemCode) {
        // Every task is scanned and the last one matching both cim and itemCode is kept, so with
        // duplicates the later task wins. A missing match becomes an AssertionError that names the
        // item and device.
        JsonObject task = null;
        for (JsonElement t : scene.getAsJsonArray("tasks")) {
            if (cim.equals(t.getAsJsonObject().get("cim").getAsString()) && itemCode.equals(t.getAsJsonObject().get("itemCode").getAsString())) {
                task = t.getAsJsonObject();
            }
        }
        if (task == null) throw new AssertionError("the scene sets no " + itemCode + " on " + cim);
        return task.get("value").getAsString();
    }

    /**
     * Returns the first row that has the key and whose string value equals value, or null. Rows
     * without the key are skipped instead of failing, so a null result can also serve as a
     * "nothing saved under that name" check.
     */
    private static JsonObject find(JsonArray rows, String key, String value) {
        for (JsonElement row : rows) {
            if (row.getAsJsonObject().has(key) && value.equals(row.getAsJsonObject().get(key).getAsString())) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** Opens the custom-scene tab and waits until it lists the one new scene, by the name given. */
    private static SceneFragment customTabListing(IntelligentSceneActivity act, String name) {
        // Index 3 is the fourth type tab, the custom one in the type order checked by the first
        // test. The fragment is taken before the page switch, so the wait below watches that
        // instance.
        SceneFragment custom = act.sceneFragments.get(3);
        act.viewPage.setCurrentItem(3, false);
        // Exactly one item is required, so this also fails if the new scene was saved twice.
        TestSupport.idleUntil("the custom tab lists the new scene", () -> custom.adapter != null && custom.getItemCount() == 1);
        assertEquals(name, ((TextView) row(custom.recyclerView, 0).findViewById(R.id.styleNameTxt)).getText().toString());
        return custom;
    }

    /**
     * Scrolls first so the position gets a bound holder, and idles the main looper so layout runs
     * before the lookup. A null holder means the row was never laid out and is reported as an
     * AssertionError. Callers fetch rows again after each action because a refresh can rebind
     * holders.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " is not shown");
        }
        return holder.itemView;
    }

    @Test
    public void sceneListShowsTabsPerTypeAndSwitchesASceneOffAndOn() throws Exception {
        IntelligentSceneActivity act = scenes(main());
        TestSupport.idleUntil("the scene types load", () -> act.typeNames.size() == 4);
        assertEquals(Arrays.asList("上班模式", "会议模式", "下班模式", "自定义"), act.typeNames);
        assertEquals(4, act.listTableLayout.getTabCount());
        SceneFragment work = act.sceneFragments.get(0);
        TestSupport.idleUntil("the first tab's scenes load", () -> work.adapter != null && work.getItemCount() == 1);
        // The count text reflects the single scene of the selected first tab.
        assertEquals(". 1个", act.sceneNumTxt.getText().toString());
        View card = row(work.recyclerView, 0);
        assertEquals("上班", ((TextView) card.findViewById(R.id.styleNameTxt)).getText().toString());
        Switch toggle = card.findViewById(R.id.btn_switch);
        assertTrue(toggle.isChecked());

        // The whole card is clicked, not its switch. Each wait checks the Backend first and then
        // re-fetches the row, because the list may rebind after the change.
        TestSupport.click(card);
        TestSupport.idleUntil("the scene is switched off", () -> "0".equals(find(stateScenes(), "id", "501").get("status").getAsString()));
        TestSupport.idleUntil("the card shows it off", () -> !((Switch) row(work.recyclerView, 0).findViewById(R.id.btn_switch)).isChecked());

        TestSupport.click(row(work.recyclerView, 0));
        TestSupport.idleUntil("the scene is switched on", () -> "1".equals(find(stateScenes(), "id", "501").get("status").getAsString()));
        TestSupport.idleUntil("the card shows it on", () -> ((Switch) row(work.recyclerView, 0).findViewById(R.id.btn_switch)).isChecked());
    }

    @Test
    public void createACustomSceneWithSpacesDeviceStatesAndAPanelKeyThenEditIt() throws Exception {
        IntelligentSceneActivity act = scenes(main());
        TestSupport.idleUntil("the scene types load", () -> act.typeNames.size() == 4);
        TestSupport.click(act.addBtn);
        AddSceneActivity add = open(act, AddSceneActivity.class);

        // Saving before a name is entered only shows a toast, and the screen stays open.
        TestSupport.click(add.addBtn);
        assertEquals("请输入情景名称", ShadowToast.getTextOfLatestToast());
        ((EditText) row(add.recyclerView, 0).findViewById(R.id.sceneNameEdit)).setText("周会");
        TestSupport.click(row(add.recyclerView, 0).findViewById(R.id.typeTxt));
        // Row 3 of the type picker's wheel is the custom type, which is saved as type "4" further
        // down.
        pick(add, 3);
        assertEquals("自定义情景", ((TextView) row(add.recyclerView, 0).findViewById(R.id.typeTxt)).getText().toString());

        TestSupport.click(row(add.recyclerView, 0).findViewById(R.id.spaceValueTxt));
        ChangeEnergizeSpaceActivity spaces = open(add, ChangeEnergizeSpaceActivity.class);
        TestSupport.idleUntil("the building's spaces load", () -> spaces.adapter.getData().size() > 0);
        // The space is chosen through the search screen rather than the list. Picking its single
        // hit and returning leaves exactly one checked item in the space screen, which is then
        // confirmed and returned in turn.
        TestSupport.click(spaces.editLayout);
        EnergizeSpaceSearchActivity search = open(spaces, EnergizeSpaceSearchActivity.class);
        search.searchEdit.setText("会议");
        TestSupport.idleUntil("the search finds the meeting room", () -> search.adapter.getData().size() == 1);
        assertEquals("会议室101", search.adapter.getData().get(0).getLabel());
        TestSupport.click(row(search.recyclerView, 0).findViewById(R.id.card_view));
        returnResult(spaces, search);
        assertEquals(1, spaces.adapter.countCheckedItems());
        TestSupport.click(spaces.sureBtn);
        returnResult(add, spaces);
        // Once the chosen space comes back, the add screen loads that room's devices. Its list
        // then has two rows: row 0 holds name, type and space, and row 1 holds the device list
        // used below.
        TestSupport.idleUntil("the room's devices load", () -> add.sceneAdapter.getData().size() == 2);

        RecyclerView devices = row(add.recyclerView, 1).findViewById(R.id.equipmentRecyclerView);
        // The lamp's position is found by its shown name, and the last match wins. -1 means the
        // lamp is not listed.
        int lamp = -1;
        for (int i = 0; i < devices.getAdapter().getItemCount(); i++) {
            if ("会议室灯".equals(((TextView) row(devices, i).findViewById(R.id.nameTxt)).getText().toString())) {
                lamp = i;
            }
        }
        assertTrue("the meeting room lamp is listed", lamp >= 0);
        TestSupport.click(row(devices, lamp));
        SmartMulSceneSwitchSetActivity circuits = open(add, SmartMulSceneSwitchSetActivity.class);
        assertEquals(2, circuits.adapter.getData().size());
        // tap is used instead of click because this switch reads touches. Row 1 is the second
        // circuit, and its value becomes "1", which is saved as STswitch2 on CIM-SWC-0002.
        tap(row(circuits.floorRecyclerView, 1).findViewById(R.id.autoVzSwitch));
        assertEquals("1", circuits.adapter.getData().get(1).getValue());
        TestSupport.click(circuits.saveBtn);
        returnResult(add, circuits);

        TestSupport.click(add.addBtn);
        // The add screen finishes once the save succeeds. The saved JSON then has type "4", the
        // meeting room's space id 1002, and the circuit's task value.
        TestSupport.idleUntil("the scene is saved", add::isFinishing);
        JsonObject saved = find(stateScenes(), "name", "周会");
        assertEquals("4", saved.get("type").getAsString());
        assertEquals("[1002]", saved.get("spaceIds").toString());
        assertEquals("1", taskValue(saved, "CIM-SWC-0002", "STswitch2"));
        // The reload replaces the fragments. Waiting for a different instance at index 3 keeps the
        // test from reading the list as it was before the new scene existed.
        SceneFragment before = act.sceneFragments.get(3);
        returnResult(act, add);
        TestSupport.idleUntil("the scene pages reload", () -> act.sceneFragments.size() == 4 && act.sceneFragments.get(3) != before);
        SceneFragment custom = customTabListing(act, "周会");
        // The arrow on a scene card opens the editor for that scene, which loads the saved scene
        // back into the same two-row layout.
        TestSupport.click(row(custom.recyclerView, 0).findViewById(R.id.arrowNextImg));
        EditSceneNewActivity edit = open(act, EditSceneNewActivity.class);
        TestSupport.idleUntil("the saved scene loads", () -> edit.sceneAdapter.getData().size() >= 2);
        assertEquals("周会", ((EditText) row(edit.recyclerView, 0).findViewById(R.id.sceneNameEdit)).getText().toString());
        RecyclerView savedDevices = row(edit.recyclerView, 1).findViewById(R.id.equipmentRecyclerView);
        String lampState = null;
        for (int i = 0; i < savedDevices.getAdapter().getItemCount(); i++) {
            View device = row(savedDevices, i);
            if ("会议室灯".equals(((TextView) device.findViewById(R.id.nameTxt)).getText().toString())) {
                lampState = ((TextView) device.findViewById(R.id.statusTxt)).getText().toString();
            }
        }
        // A device's status text joins the states of its circuits with " | ".
        assertEquals("开 | 开", lampState);

        // replaceTxt shows a dialog, found through its title text. The root view of that text is
        // the dialog's tree, and its first shown RecyclerView lists the panel's four keys.
        TestSupport.click(edit.replaceTxt);
        TestSupport.idleUntil("the panel keys show", () -> textView(edit, "请选择你要替换的模式") != null);
        View keyDialog = textView(edit, "请选择你要替换的模式").getRootView();
        RecyclerView keys = first(keyDialog, RecyclerView.class);
        assertEquals(4, keys.getAdapter().getItemCount());
        // Row 3 is the fourth key. After confirming, the Backend's panelBindings for CIM-SCP-0012
        // must map "scene_4" to the new scene's id, and the editor closes.
        TestSupport.click(row(keys, 3));
        TestSupport.click(textView(edit, "确定"));
        TestSupport.idleUntil("the fourth key is bound to the scene", () -> {
            JsonObject binds = stateOf("panelBindings").getAsJsonObject("CIM-SCP-0012");
            return binds.has("scene_4") && binds.get("scene_4").getAsString().equals(saved.get("id").getAsString());
        });
        TestSupport.idleUntil("the editor closes", edit::isFinishing);
    }

    /** Saving a custom scene before its room's devices have answered keeps the screen and saves nothing. */
    @Test
    public void savingACustomSceneBeforeItsDevicesAnswerKeepsTheScreen() throws Exception {
        // Sets up the same custom scene as the full test, but picks the meeting room straight from
        // the space list rather than through search.
        IntelligentSceneActivity act = scenes(main());
        TestSupport.idleUntil("the scene types load", () -> act.typeNames.size() == 4);
        TestSupport.click(act.addBtn);
        AddSceneActivity add = open(act, AddSceneActivity.class);
        ((EditText) row(add.recyclerView, 0).findViewById(R.id.sceneNameEdit)).setText("周会");
        TestSupport.click(row(add.recyclerView, 0).findViewById(R.id.typeTxt));
        pick(add, 3);
        TestSupport.click(row(add.recyclerView, 0).findViewById(R.id.spaceValueTxt));
        ChangeEnergizeSpaceActivity spaces = open(add, ChangeEnergizeSpaceActivity.class);
        TestSupport.idleUntil("the building's spaces load", () -> spaces.adapter.getData().size() > 0);
        TestSupport.click(row(spaces.recyclerView, indexOfLabel(spaces, "会议室101")));
        TestSupport.click(spaces.sureBtn);

        // the room's devices are asked for, and save is tapped before their answer is handled
        shadowOf(add).callOnActivityResult(REQUESTS.remove(spaces), shadowOf(spaces).getResultCode(), delivered(shadowOf(spaces).getResultIntent()));
        // Called at once with nothing running the looper in between, so the save sees an empty
        // device list.
        add.addBtn.performClick();
        assertEquals("暂无设备数据", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // Nothing named with the scene's name reached the Backend.
        assertEquals(null, find(stateScenes(), "name", "周会"));
        // Idling afterwards lets the pending device answer arrive, which shows the screen still
        // works after the refused save.
        TestSupport.idleUntil("the room's devices then load", () -> add.sceneAdapter.getData().size() == 2);
    }

    @Test
    public void editingASavedSceneStoresTheNewNameAndDeviceStateUnderItsId() throws Exception {
        IntelligentSceneActivity act = scenes(main());
        TestSupport.idleUntil("the scene types load", () -> act.typeNames.size() == 4);
        SceneFragment meeting = act.sceneFragments.get(1);
        act.viewPage.setCurrentItem(1, false);
        TestSupport.idleUntil("the meeting tab loads", () -> meeting.adapter != null && meeting.getItemCount() == 1);
        TestSupport.click(row(meeting.recyclerView, 0).findViewById(R.id.arrowNextImg));
        EditSceneNewActivity edit = open(act, EditSceneNewActivity.class);
        TestSupport.idleUntil("the scene loads", () -> edit.sceneAdapter.getData().size() >= 2);
        EditText name = row(edit.recyclerView, 0).findViewById(R.id.sceneNameEdit);
        assertEquals("会议", name.getText().toString());
        // An emptied name is refused with the same toast as on the add screen.
        name.setText("");
        TestSupport.click(edit.editBtn);
        assertEquals("请输入情景名称", ShadowToast.getTextOfLatestToast());
        name.setText("周例会");

        RecyclerView devices = row(edit.recyclerView, 1).findViewById(R.id.equipmentRecyclerView);
        TestSupport.click(row(devices, 0));
        SmartMulSceneSwitchSetActivity lamp = open(edit, SmartMulSceneSwitchSetActivity.class);
        // The circuit starts at "1". The tap flips it, and it is saved as "0" in the first item of
        // the scene's SWC config entry.
        assertEquals("1", lamp.adapter.getData().get(0).getValue());
        tap(row(lamp.floorRecyclerView, 0).findViewById(R.id.autoVzSwitch));
        TestSupport.click(lamp.saveBtn);
        returnResult(edit, lamp);

        TestSupport.click(edit.editBtn);
        TestSupport.idleUntil("the editor closes after saving", edit::isFinishing);
        JsonObject saved = find(stateScenes(), "id", "502");
        assertEquals("周例会", saved.get("name").getAsString());
        assertEquals("[1002]", saved.get("spaceIds").toString());
        JsonObject switches = find(saved.getAsJsonArray("config"), "type", "SWC");
        assertEquals("0", switches.getAsJsonArray("items").get(0).getAsJsonObject().get("value").getAsString());
        // No scene keeps the old name, so the edit replaced the scene rather than adding a copy.
        assertEquals(null, find(stateScenes(), "name", "会议"));
    }

    @Test
    public void manualSettingsOfASpaceBecomeASavedSceneThatTheSceneListShows() throws Exception {
        MainActivity main = main();
        // Page 0 of the main pager is the home fragment whose device list is grouped by space.
        SmartPageNewFragment home = (SmartPageNewFragment) main.pagerAdapter.instantiateItem(main.viewPager, 0);
        // indexOfSpace returns -1 until the space appears, so it can be polled here.
        TestSupport.idleUntil("the spaces' devices load", () -> indexOfSpace(home, "办公室201") >= 0);
        TestSupport.click(row(home.equipmentRecyclerView, indexOfSpace(home, "办公室201")).findViewById(R.id.operationTxt));
        // The fragment's dialog builder is called directly and its decor view is searched for the
        // mode list. The last mode is the manual one.
        RecyclerView modes = first(home.buildSceneSelectDialog().getWindow().getDecorView(), RecyclerView.class);
        int manual = home.sceneAdapter.getData().size() - 1;
        assertEquals("手动模式", home.sceneAdapter.getData().get(manual).getName());
        // Choosing manual mode shows a confirmation dialog, found by its text. Its tvContinue view
        // starts the upgrade screen, which is preset to the office's floor and name.
        TestSupport.click(row(modes, manual).findViewById(R.id.settModelTxt));
        View confirm = textView(main, "将该设置升级为情景模式").getRootView().findViewById(R.id.tvContinue);
        TestSupport.click(confirm);
        EditChangeReplaceSceneActivity upgrade = open(main, EditChangeReplaceSceneActivity.class);
        assertEquals("2F | 办公室201", ((TextView) row(upgrade.recyclerView, 0).findViewById(R.id.spaceNameTxt)).getText().toString());

        ((EditText) row(upgrade.recyclerView, 0).findViewById(R.id.sceneNameEdit)).setText("办公室上班");
        // the air conditioner is off now; in the scene it is on
        RecyclerView devices = row(upgrade.recyclerView, 1).findViewById(R.id.equipmentRecyclerView);
        TestSupport.click(row(devices, 0));
        SmartSceneAirConditionerSetDetailActivity ac = open(upgrade, SmartSceneAirConditionerSetDetailActivity.class);
        // The air conditioner is off now. One press of powerBtn turns it on for the scene, and it
        // is saved as STswitch "1" on CIM-AC-0005, with type "4" and space 1003.
        assertTrue(!ac.powerOn);
        TestSupport.click(ac.powerBtn);
        TestSupport.click(ac.saveBtn);
        returnResult(upgrade, ac);
        TestSupport.click(upgrade.editBtn);
        TestSupport.idleUntil("the scene is saved", upgrade::isFinishing);
        JsonObject saved = find(stateScenes(), "name", "办公室上班");
        assertEquals("4", saved.get("type").getAsString());
        assertEquals("[1003]", saved.get("spaceIds").toString());
        assertEquals("1", taskValue(saved, "CIM-AC-0005", "STswitch"));

        // The same MainActivity is reused, so scenes() only navigates again and does not log in a
        // second time.
        IntelligentSceneActivity act = scenes(main);
        TestSupport.idleUntil("the scene types load", () -> act.typeNames.size() == 4);
        customTabListing(act, "办公室上班");
    }

    @Test
    public void automationRulesListSwitchOffCreateWithConditionsAndTasksThenReopen() throws Exception {
        IntelligentSceneActivity act = scenes(main());
        TestSupport.idleUntil("the scene types load", () -> act.typeNames.size() == 4);
        // tv_switch opens a dialog whose row 1 plus submit puts the screen in rules mode. After
        // that, sceneFragments holds an AutoSceneFragment at index 0.
        TestSupport.click(act.tv_switch);
        View switchDialog = textView(act, "自动化").getRootView();
        TestSupport.click(row(first(switchDialog, RecyclerView.class), 1));
        TestSupport.click(switchDialog.findViewById(R.id.submit_tv));
        assertEquals("自动化", act.tv_switch.getText().toString());
        AutoSceneFragment rules = (AutoSceneFragment) act.sceneFragments.get(0);
        TestSupport.idleUntil("the rule list's first page loads", () -> rules.adapter2 != null && rules.dataList.size() == 1);
        assertEquals(1, rules.getItemCount());
        View rule = row(rules.recyclerView, 0);
        assertEquals("有人开灯", ((TextView) rule.findViewById(R.id.styleNameTxt)).getText().toString());
        assertTrue(((Switch) rule.findViewById(R.id.btn_switch)).isChecked());
        // Here the switch itself is clicked, unlike the scene cards. The rule's status in state is
        // a boolean, not "0" or "1".
        TestSupport.click(rule.findViewById(R.id.btn_switch));
        TestSupport.idleUntil("the rule is switched off", () -> !find(stateList("rules"), "id", "601").get("status").getAsBoolean());
        TestSupport.idleUntil("its switch shows off", () -> !((Switch) row(rules.recyclerView, 0).findViewById(R.id.btn_switch)).isChecked());

        TestSupport.click(act.addBtn);
        AddAutoSceneActivity add = open(act, AddAutoSceneActivity.class);
        add.et_scene_name.setText("下班关灯");
        // Two spaces are picked, shown as "2个" and saved as "1001,1003".
        TestSupport.click(add.ll_select_scene);
        ChangeEnergizeSpaceActivity spaces = open(add, ChangeEnergizeSpaceActivity.class);
        TestSupport.idleUntil("the building's spaces load", () -> spaces.adapter.getData().size() > 0);
        TestSupport.click(row(spaces.recyclerView, indexOfLabel(spaces, "大堂")));
        TestSupport.click(row(spaces.recyclerView, indexOfLabel(spaces, "办公室201")));
        TestSupport.click(spaces.sureBtn);
        returnResult(add, spaces);
        assertEquals("2个", add.tv_space_num.getText().toString());

        TestSupport.click(add.ll_effective_time);
        EffectiveTimeActivity time = open(add, EffectiveTimeActivity.class);
        // Row 1 of the time list is chosen, and ll opens the repeat choices. Repeat row 4 leads to
        // weekday picking.
        TestSupport.click(row(time.recyclerView, 1));
        TestSupport.click(time.ll);
        RepeatTimeActivity repeat = open(time, RepeatTimeActivity.class);
        TestSupport.click(row(repeat.recyclerView, 4));
        WeekActivity week = open(repeat, WeekActivity.class);
        // Weekday rows 0 and 2 are shown as "周一,周三" and saved as customizeDays "2,4": row 0 gives
        // 2 and row 2 gives 4.
        TestSupport.click(row(week.recyclerView, 0));
        TestSupport.click(row(week.recyclerView, 2));
        TestSupport.click(week.tv_add);
        // Results go back innermost first (week, repeat, time, add), since each returnResult needs
        // that child finished and still recorded in REQUESTS.
        returnResult(repeat, week);
        TestSupport.click(repeat.tv_add);
        returnResult(time, repeat);
        assertEquals("周一,周三", time.tv_repeat.getText().toString());
        TestSupport.click(time.tv_add);
        returnResult(add, time);
        // The summary adds the default range 06:00–18:00 to the chosen days, and 06:00 is saved as
        // the first time's startDate.
        assertEquals("周一,周三(从06:00到18:00)", add.tv_time.getText().toString());

        TestSupport.click(add.ll_add_task);
        // The controller is kept because the condition and task screens start
        // ConditionsAndTasksActivity again. newIntent then delivers those intents to this same
        // instance.
        ActivityController<ConditionsAndTasksActivity> tasks = followController(add, ConditionsAndTasksActivity.class);
        ConditionsAndTasksActivity cond = tasks.get();
        // Row 0 of the screen is the conditions card, and iv_add_task adds a group to it. groups()
        // reaches that nested group list.
        TestSupport.click(row(cond.recyclerView, 0).findViewById(R.id.iv_add_task));
        // condition 1: the office's temperature above 28
        TestSupport.click(row(groups(cond), 0).findViewById(R.id.fl_add_rule));
        AddRuleActivity addRule = open(cond, AddRuleActivity.class);
        TestSupport.click(addRule.ll_weather);
        // The weather entry only shows a toast and opens no screen.
        assertEquals("暂时无法设置", ShadowToast.getTextOfLatestToast());
        TestSupport.click(addRule.ll_equipment_change);
        // pickDevice ends on an AddEquipmentAttrActivity, which is cast for its attribute list.
        Activity attr = pickDevice(addRule, "温湿度传感器");
        TestSupport.click(row(((AddEquipmentAttrActivity) attr).rv_equipment_attribute, indexOfAttr((AddEquipmentAttrActivity) attr, "温度")));
        EquipmentAttrActivity compare = open(attr, EquipmentAttrActivity.class);
        // rb_4 with value 28 is saved as judgeEnum "GT" with threshold 28 on subjectCim
        // CIM-THS-0007.
        TestSupport.click(compare.rb_4);
        compare.et_value.setText("28");
        TestSupport.click(compare.tv_next);
        // The compare screen starts ConditionsAndTasksActivity instead of returning a result, so
        // the condition arrives through newIntent.
        newIntent(tasks, compare);
        // condition 2: at 17:00
        TestSupport.click(row(groups(cond), 0).findViewById(R.id.fl_add_rule));
        addRule = open(cond, AddRuleActivity.class);
        TestSupport.click(addRule.ll_time);
        TimingActivity timing = open(addRule, TimingActivity.class);
        // A drag of 17 rows lands the hour wheel on "17", which shows as "17:00" and is saved as
        // the second condition's timing.
        scrollWheel(timing.wheel_view_hour, 17);
        assertEquals("17", timing.selectedHour);
        TestSupport.click(timing.tv_add);
        newIntent(tasks, timing);
        RecyclerView rulesOfGroup = row(groups(cond), 0).findViewById(R.id.recyclerView);
        assertEquals(2, rulesOfGroup.getAdapter().getItemCount());
        assertEquals("17:00", ((TextView) row(rulesOfGroup, 1).findViewById(R.id.tv_equipment_attribute)).getText().toString());
        // all conditions must hold
        TestSupport.click(row(cond.recyclerView, 0).findViewById(R.id.tv_rule));
        View ruleDialog = textView(cond, "满足所有条件").getRootView();
        TestSupport.click(row(first(ruleDialog, RecyclerView.class), 1));
        TestSupport.click(ruleDialog.findViewById(R.id.submit_tv));
        assertEquals("满足所有条件", ((TextView) row(cond.recyclerView, 0).findViewById(R.id.tv_rule)).getText().toString());
        // tasks: the air conditioner off, then the lobby lamp off
        TestSupport.click(row(cond.recyclerView, 1).findViewById(R.id.fl_add_equipment));
        attr = pickDevice(cond, "空调");
        TestSupport.click(row(((AddEquipmentAttrActivity) attr).rv_equipment_attribute, indexOfAttr((AddEquipmentAttrActivity) attr, "开关")));
        pick(attr, 0);
        newIntent(tasks, attr);
        TestSupport.click(row(cond.recyclerView, 1).findViewById(R.id.iv_add_equipment));
        attr = pickDevice(cond, "开关");
        TestSupport.click(row(((AddEquipmentAttrActivity) attr).rv_equipment_attribute, indexOfAttr((AddEquipmentAttrActivity) attr, "开关")));
        pick(attr, 0);
        newIntent(tasks, attr);
        assertEquals(2, cond.adapter.getSceneRequest().getSmartRuleTrigger().size());
        // a 30 s delay between the tasks, and conditions that must last 5 min
        TestSupport.click(row(cond.recyclerView, 1).findViewById(R.id.ll_delayed));
        // Row 1 (tasks) opens the delay screen. 30 rows on its seconds wheel show "30s" and are
        // saved as actionDelay 30.
        DurationActivity delay = open(cond, DurationActivity.class);
        assertEquals("延迟执行", delay.tv_title.getText().toString());
        scrollWheel(delay.wheel_view_second, 30);
        TestSupport.click(delay.tv_add);
        returnResult(cond, delay);
        assertEquals("30s", ((TextView) row(cond.recyclerView, 1).findViewById(R.id.tv_delayed)).getText().toString());
        TestSupport.click(row(cond.recyclerView, 2).findViewById(R.id.ll_next));
        // Row 2 opens the same DurationActivity class for how long conditions must hold. 5 rows on
        // the minute wheel show "5min" and are saved as duration 5.
        DurationActivity lasting = open(cond, DurationActivity.class);
        scrollWheel(lasting.wheel_view_minute, 5);
        TestSupport.click(lasting.tv_add);
        returnResult(cond, lasting);
        assertEquals("5min", ((TextView) row(cond.recyclerView, 2).findViewById(R.id.tv_duration)).getText().toString());
        TestSupport.click(cond.btn_add);
        // The condition screen was built by followController, so its request code is recorded and
        // its result can go back to the add screen.
        returnResult(add, cond);

        TestSupport.click(add.btn_add);
        TestSupport.idleUntil("the rule is saved", add::isFinishing);
        JsonObject saved = find(stateList("rules"), "name", "下班关灯");
        assertEquals("1001,1003", saved.get("spaceIds").getAsString());
        assertEquals("CUSTOMIZE", saved.get("dateType").getAsString());
        assertEquals("2,4", saved.get("customizeDays").getAsString());
        assertEquals("06:00", saved.getAsJsonArray("times").get(0).getAsJsonObject().get("startDate").getAsString());
        assertEquals("AND", saved.get("ruleCondition").getAsString());
        JsonArray conditions = saved.getAsJsonArray("configs").get(0).getAsJsonObject().getAsJsonArray("subjectRule");
        assertEquals("GT", conditions.get(0).getAsJsonObject().get("judgeEnum").getAsString());
        assertEquals(28, conditions.get(0).getAsJsonObject().get("threshold").getAsInt());
        assertEquals("[\"CIM-THS-0007\"]", conditions.get(0).getAsJsonObject().get("subjectCim").toString());
        assertEquals("17:00", conditions.get(1).getAsJsonObject().get("timing").getAsString());
        assertEquals(2, saved.getAsJsonArray("smartRuleTrigger").size());
        assertEquals(30, saved.get("actionDelay").getAsInt());
        assertEquals(5, saved.get("duration").getAsInt());

        // back on the list, then open the new rule again
        returnResult(act, add);
        TestSupport.idleUntil("the list shows the new rule", () -> act.sceneFragments.get(0) != rules
                && ((AutoSceneFragment) act.sceneFragments.get(0)).dataList.size() == 2);
        AutoSceneFragment list = (AutoSceneFragment) act.sceneFragments.get(0);
        // The list order of the two rules is not assumed, so the new rule's row is chosen by its
        // name.
        int created = "下班关灯".equals(list.dataList.get(0).getRuleName()) ? 0 : 1;
        TestSupport.click(row(list.recyclerView, created).findViewById(R.id.arrowNextImg));
        AddAutoSceneActivity again = open(act, AddAutoSceneActivity.class);
        TestSupport.idleUntil("the saved rule loads", () -> "下班关灯".equals(again.et_scene_name.getText().toString()));
        // Opened on a saved rule, the same add screen switches to edit mode and fills every field
        // from the Backend.
        assertEquals("编辑情景", again.tv_title.getText().toString());
        assertEquals("2个", again.tv_space_num.getText().toString());
        assertEquals("周一,周三(从06:00到18:00)", again.tv_time.getText().toString());
        TestSupport.click(again.ll_add_task);
        // This condition screen is only opened and inspected, so it needs no controller.
        ConditionsAndTasksActivity reopened = open(again, ConditionsAndTasksActivity.class);
        assertEquals("满足所有条件", ((TextView) row(reopened.recyclerView, 0).findViewById(R.id.tv_rule)).getText().toString());
        assertEquals(2, ((RecyclerView) row(groups(reopened), 0).findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) row(reopened.recyclerView, 1).findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("30s", ((TextView) row(reopened.recyclerView, 1).findViewById(R.id.tv_delayed)).getText().toString());
        assertEquals("5min", ((TextView) row(reopened.recyclerView, 2).findViewById(R.id.tv_duration)).getText().toString());
    }

    @Test
    public void theRuleListLoadsItsNextPageWhenPulledUpAtTheEnd() throws Exception {
        String token = TestSupport.loggedInAs("admin", "admin123");
        for (int i = 1; i <= 11; i++) {
            java.util.Map<String, Object> rule = new java.util.HashMap<>();
            rule.put("name", "规则" + i);
            rule.put("spaceIds", "1003");
            rule.put("projectCode", "PRJ001");
            // Each save must answer errCode 0, or the paging counts below would be wrong.
            assertEquals(0, TestSupport.post("service-smart-control/smart-control/smart-rule/save", rule, token).get("errCode").getAsInt());
        }
        IntelligentSceneActivity act = scenes(main());
        TestSupport.idleUntil("the scene types load", () -> act.typeNames.size() == 4);
        TestSupport.click(act.tv_switch);
        View switchDialog = textView(act, "自动化").getRootView();
        TestSupport.click(row(first(switchDialog, RecyclerView.class), 1));
        TestSupport.click(switchDialog.findViewById(R.id.submit_tv));
        AutoSceneFragment rules = (AutoSceneFragment) act.sceneFragments.get(0);
        TestSupport.idleUntil("the first page loads", () -> rules.adapter2 != null && rules.dataList.size() == 10);
        // The count text gives the total of 12 even though only 10 rows are loaded, and hasMore
        // says a further page exists.
        assertEquals(". 12个", act.sceneNumTxt.getText().toString());
        assertTrue(rules.hasMore);

        // Scrolls to the list's end first, then drags the refresh layout up to trigger the load of
        // the next page.
        rules.recyclerView.scrollBy(0, 100000);
        pullUp(rules.smartRefreshLayout);
        TestSupport.idleUntil("the second page is appended", () -> rules.dataList.size() == 12);
        assertEquals(2, rules.page);
        assertTrue(!rules.hasMore);
        // Row 11, the twelfth, is the last rule saved in this test.
        assertEquals("规则11", ((TextView) row(rules.recyclerView, 11).findViewById(R.id.styleNameTxt)).getText().toString());
    }

    /** A finger drag from the middle of a view up by most of its height. */
    private static void pullUp(View view) {
        // The drag starts at 80% of the height and makes ten moves of 7% each, 70% in all, 20 ms
        // apart, then lifts at the final point. For a height of 1000 px that is y 800, 730 … 100.
        long t = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() * 0.8f;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20, android.view.MotionEvent.ACTION_MOVE, x, y - i * view.getHeight() * 0.07f, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 240, android.view.MotionEvent.ACTION_UP, x, y - view.getHeight() * 0.7f, 0));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Row 0 of the condition screen is the conditions card, and its nested list holds the groups.
     * Each group row has its own add button and rule list.
     */
    private static RecyclerView groups(ConditionsAndTasksActivity cond) {
        return row(cond.recyclerView, 0).findViewById(R.id.recyclerView);
    }

    /** From a "choose device" entry: the device type, then all its devices in the rule's spaces. */
    private static Activity pickDevice(Activity from, String typeName) {
        // Waits for more than one device type, then takes the first row whose tv_title matches.
        // Rows without a title are skipped.
        SelectEquipmentTypeActivity types = open(from, SelectEquipmentTypeActivity.class);
        RecyclerView list = types.recyclerView_device_type;
        TestSupport.idleUntil("the device types load", () -> list.getAdapter().getItemCount() > 1);
        int index = -1;
        for (int i = 0; i < list.getAdapter().getItemCount() && index < 0; i++) {
            TextView title = row(list, i).findViewById(R.id.tv_title);
            if (title != null && typeName.equals(title.getText().toString())) {
                index = i;
            }
        }
        assertTrue("device type " + typeName + " is offered", index >= 0);
        TestSupport.click(row(list, index));
        TestSupport.click(types.tv_next);
        SelectEquipmentActivity devices = open(types, SelectEquipmentActivity.class);
        TestSupport.idleUntil("the devices load", () -> devices.equipmentModels.size() > 0);
        // tv_next is pressed without touching the device list, so the screen's own selection is
        // what moves on to the attribute screen.
        TestSupport.click(devices.tv_next);
        return open(devices, AddEquipmentAttrActivity.class);
    }

    private static int indexOfAttr(AddEquipmentAttrActivity attr, String name) {
        // Callers use this index in attrItems as the row position in rv_equipment_attribute. A
        // missing name throws rather than returning -1.
        for (int i = 0; i < attr.attrItems.size(); i++) {
            if (name.equals(attr.attrItems.get(i).getName())) {
                return i;
            }
        }
        throw new AssertionError("no attribute " + name);
    }

    /** For each screen started for a result: the request code it was started with. */
    private static final java.util.Map<Activity, Integer> REQUESTS = new java.util.IdentityHashMap<>();

    private static <T extends Activity> ActivityController<T> followController(Activity from, Class<T> type) {
        // The last started intent must be for the expected class. A null intent fails this check
        // with a clear message rather than a NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next == null ? null : next.getComponent().getClassName());
        Integer requestCode = null;
        // Drains the for-result queue and keeps the request code whose intent is the same object
        // as the started one. A plain start leaves requestCode null and no REQUESTS entry, so
        // returnResult on that screen fails its assertion.
        for (ShadowActivity.IntentForResult started; (started = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
            if (started.intent == next) {
                requestCode = started.requestCode;
            }
        }
        // The new activity gets a parcelled copy of the intent and is taken through its whole
        // lifecycle by setup().
        ActivityController<T> controller = Robolectric.buildActivity(type, delivered(next)).setup();
        if (requestCode != null) {
            REQUESTS.put(controller.get(), requestCode);
        }
        return controller;
    }

    /** Starts the screen that the given screen started last, as the system would. */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        return followController(from, type).get();
    }

    /** An intent as the system hands it over: its extras are copies (written to a parcel and read back). */
    private static Intent delivered(Intent intent) {
        // A null intent passes through, so a child that set no result intent can still be
        // returned.
        if (intent == null) {
            return null;
        }
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            // The read position must be reset to 0 after writing, or reading would start past the
            // data. The finally block recycles the parcel even when reading throws.
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** The screen started ConditionsAndTasksActivity again: as a singleTask screen it gets the intent. */
    private static void newIntent(ActivityController<ConditionsAndTasksActivity> tasks, Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Only a restart of ConditionsAndTasksActivity is accepted. newIntent delivers it to the
        // existing instance, and idling runs the work that follows.
        assertEquals(ConditionsAndTasksActivity.class.getName(), next.getComponent().getClassName());
        tasks.newIntent(delivered(next));
        ShadowLooper.idleMainLooper();
    }

    /** Drags a wheel up by the given number of rows and lets it settle. */
    private static void scrollWheel(WheelView wheel, int rows) throws Exception {
        // itemHeight is private, so it is read by reflection to turn rows into pixels. With h = 40
        // px, 17 rows is a 680 px drag up from the wheel's centre.
        java.lang.reflect.Method height = WheelView.class.getDeclaredMethod("itemHeight");
        height.setAccessible(true);
        float h = (float) height.invoke(wheel);
        long t = android.os.SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // The last move and the lift are at the same point a second apart, so the gesture ends
        // with no speed. The one-second idle then lets the wheel settle on the dragged row.
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1000, android.view.MotionEvent.ACTION_MOVE, x, y - rows * h, 0));
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 2000, android.view.MotionEvent.ACTION_UP, x, y - rows * h, 0));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    private static int indexOfLabel(ChangeEnergizeSpaceActivity spaces, String label) {
        // Only ChildrenItemBean entries carry the labels looked for. Entries of other types in the
        // same data are skipped, and the index is the adapter position.
        for (int i = 0; i < spaces.adapter.getData().size(); i++) {
            Object item = spaces.adapter.getData().get(i);
            if (item instanceof SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean
                    && label.equals(((SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean) item).getLabel())) {
                return i;
            }
        }
        throw new AssertionError("no space " + label);
    }

    private static JsonArray stateList(String key) {
        // The three state readers turn checked exceptions into AssertionError, so callers,
        // including the conditions polled by idleUntil, need not handle them.
        try {
            return state().getAsJsonArray(key);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static int indexOfSpace(SmartPageNewFragment home, String space) {
        // Returns -1 instead of throwing because it is polled until the space's devices have
        // loaded.
        for (int i = 0; i < home.equipmentAdapter.getData().size(); i++) {
            if (space.equals(home.equipmentAdapter.getData().get(i).getSpaceName())) {
                return i;
            }
        }
        return -1;
    }

    private static JsonArray stateScenes() {
        try {
            return state().getAsJsonArray("scenes");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static JsonObject stateOf(String key) {
        try {
            return state().getAsJsonObject(key);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Hands a finished screen's result back to the screen that started it. */
    private static void returnResult(Activity parent, Activity child) {
        // The child must be finishing and have a recorded request code. Removing the code means a
        // second return of the same screen fails.
        assertTrue(child.getClass().getSimpleName() + " finished", child.isFinishing());
        Integer requestCode = REQUESTS.remove(child);
        assertTrue(child.getClass().getSimpleName() + " was started for a result", requestCode != null);
        // The result intent is parcelled like a started one, and the idle lets the parent finish
        // handling it before the test goes on.
        shadowOf(parent).callOnActivityResult(requestCode, shadowOf(child).getResultCode(), delivered(shadowOf(child).getResultIntent()));
        ShadowLooper.idleMainLooper();
    }

    /** A finger tap (down, up) on a view that reads touches rather than clicks. */
    private static void tap(View view) {
        // Down and up at the view's centre, 50 ms apart, with no movement in between.
        long t = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Turns the picker's wheel to the given row and confirms it. */
    private static void pick(Activity activity, int index) {
        // The first shown WheelView under the activity's window is the open picker. Its row is set
        // directly instead of dragged, then the "确定" text is clicked, searched in the activity and
        // in shown dialogs.
        WheelView wheel = first(activity.getWindow().getDecorView(), WheelView.class);
        wheel.setCurrentItem(index);
        TestSupport.click(textView(activity, "确定"));
    }

    private static <V extends View> V first(View root, Class<V> type) {
        // Depth-first and pre-order: the first shown view of the type wins. A hidden match is
        // passed over and its children are searched instead.
        if (type.isInstance(root) && root.isShown()) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A shown text view with this text, in the activity or in a dialog it shows. */
    private static TextView textView(Activity activity, String text) {
        // The activity's window is searched first, then each dialog still showing. When both hold
        // the same text, the activity's view is returned.
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                roots.add(d.getWindow().getDecorView());
            }
        }
        for (View root : roots) {
            TextView found = withText(root, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static TextView withText(View root, String text) {
        // Only a shown TextView whose full text equals the given text matches; partial text does
        // not count.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

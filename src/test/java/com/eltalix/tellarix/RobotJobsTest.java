/*
 * Robolectric end-to-end tests of the patrol robot screen and its timed patrols, run against the
 * local Backend. openRobot starts at the splash screen, finds the robot's card on the home tab and
 * opens the robot screen. It then waits for the device state, the favourite points and the video
 * stream. The tests act on the UI and read the Backend's state through state, robotValues and
 * robotTable. They poll with waitForValue, waitForCount and waitForTask until the recorded data
 * matches. Screens started by a tap are brought up with open(from, screen), which takes the intent
 * the last screen started, so each open must come right after the tap that launched it.
 */
package com.eltalix.tellarix;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.eltalix.tellarix.activity.MainActivity;
import com.eltalix.tellarix.activity.SplashActivity;
import com.eltalix.tellarix.activity.smart.detail.AddTimerRobotActivity;
import com.eltalix.tellarix.activity.smart.detail.CaptureRecordActivity;
import com.eltalix.tellarix.activity.smart.detail.PatrolRobotDetailActivity;
import com.eltalix.tellarix.activity.smart.detail.PatrolRobotRecordsActivity;
import com.eltalix.tellarix.activity.smart.detail.RobotReportActivity;
import com.eltalix.tellarix.activity.smart.detail.RobotTimeActivity;
import com.eltalix.tellarix.activity.smart.detail.TimerRecordActivity;
import com.eltalix.tellarix.activity.smart.detail.TimerRobotActivity;
import com.eltalix.tellarix.fragment.home.SmartPageNewFragment;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentModel;
import com.eltalix.tellarix.widget.video.ControlVideo;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The patrol robot screen and its timed patrols. */
@RunWith(RobolectricTestRunner.class)
public class RobotJobsTest {
    /**
     * The robot's cim; it is matched both against the devices in the Backend state and against the
     * cards on the home tab.
     */
    private static final String ROBOT = "CIM-ROBOT-0013";

    @Before
    public void setUp() throws Exception {
        Backend.start();
        TestSupport.loggedInAs("admin", "admin123");
    }

    // ---- helpers

    private static JsonObject state() throws Exception {
        // Fetches and parses the whole Backend state on every call, so each poll sees the latest
        // values rather than a cached copy.
        return new Gson().fromJson(Backend.get("__test/state"), JsonObject.class);
    }

    private static JsonObject robotValues() throws Exception {
        // Scans the devices for the robot's cim. If the robot is absent, the AssertionError fails
        // the test, even from inside a polling lambda.
        for (JsonElement d : state().getAsJsonArray("devices")) {
            if (ROBOT.equals(d.getAsJsonObject().get("cim").getAsString())) {
                return d.getAsJsonObject().getAsJsonObject("values");
            }
        }
        throw new AssertionError("no robot in the stand-in");
    }

    private static JsonArray robotTable(String name) throws Exception {
        // Each named array under "robot" (pictures, collections, cruiseTasks) is a table the tests
        // count or search.
        return state().getAsJsonObject("robot").getAsJsonArray(name);
    }


    /**
     * From the start: splash, main, the home tab's device cards by space; a tap on the robot's card
     * (type 18) opens its screen.
     */
    private PatrolRobotDetailActivity openRobot() {
        // The splash screen is only set up, not made visible; two seconds of main-looper time are
        // then idled before the MainActivity it started is followed.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        MainActivity main = TestSupport.follow(splash, MainActivity.class);
        SmartPageNewFragment home = (SmartPageNewFragment) main.pagerAdapter.instantiateItem(main.viewPager, 0);
        // A one-element array, because a lambda can only capture effectively final locals but may
        // write into an array's slot.
        int[] group = {-1};
        TestSupport.idleUntil("the robot's card", () -> {
            // Scans every group of cards, one group per space, and remembers the index of the
            // group that holds the robot. The adapter may still be null on early polls.
            for (int i = 0; home.equipmentAdapter != null && i < home.equipmentAdapter.getData().size(); i++) {
                for (SmartHardEquipmentModel.ListBean b : home.equipmentAdapter.getData().get(i).getList()) {
                    if (ROBOT.equals(b.getCim())) {
                        // The robot's bean must carry item type 18, the card type for the robot.
                        assertEquals(18, b.getItemType());
                        group[0] = i;
                    }
                }
            }
            return group[0] >= 0;
        });
        // findViewHolderForAdapterPosition returns null for positions that are not laid out.
        // Scrolling and then idling makes sure the group's row exists.
        home.equipmentRecyclerView.scrollToPosition(group[0]);
        ShadowLooper.idleMainLooper();
        java.util.List<View> names = TestSupport.findAll(home.equipmentRecyclerView.findViewHolderForAdapterPosition(group[0]).itemView,
                v -> v instanceof TextView && v.isShown() && "巡检机器人".equals(((TextView) v).getText().toString()));
        // Exactly one shown text view in that group may carry the robot's label, so the tap cannot
        // land on another card.
        assertEquals("the robot's card shows", 1, names.size());
        View card = names.get(0);
        // Climbs from the label up to the view whose parent is the RecyclerView, which is the row
        // itself, and taps that row as a user would tap the card.
        while (!(card.getParent() instanceof RecyclerView)) {
            card = (View) card.getParent();
        }
        TestSupport.click(card);
        PatrolRobotDetailActivity robot = TestSupport.follow(main, PatrolRobotDetailActivity.class);
        // The test only starts once the detail, at least one favourite point and the prepared
        // video are all present.
        TestSupport.idleUntil("the robot's state, favourite points and stream", () ->
                robot.equipmentDetail != null && !robot.presetList.isEmpty() && robot.videoPrepared);
        return robot;
    }

    private static void drag(View rocker, float dx, float dy) throws Exception {
        // The gesture starts at the centre of the pad and moves by dx, dy. A full width or height
        // therefore goes past the pad's edge in that direction.
        float cx = rocker.getWidth() / 2f, cy = rocker.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        rocker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx, cy, 0));
        // The real sleep matches the 100 ms gap written into the events' times, between the down
        // and the move.
        Thread.sleep(100);
        rocker.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, cx + dx, cy + dy, 0));
        rocker.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, cx + dx, cy + dy, 0));
        ShadowLooper.idleMainLooper();
    }

    private static void waitForValue(String item, String value) {
        TestSupport.idleUntil(item + " = " + value + " at the robot", () -> {
            try {
                // A missing item makes get return null, and getAsString then throws. The catch
                // rethrows it as a RuntimeException, which ends the wait with that error instead
                // of polling on.
                return value.equals(robotValues().get(item).getAsString());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    /**
     * Size of one robot table as it is now, read fresh from the Backend on each call.
     */
    private static int count(String table) throws Exception {
        return robotTable(table).size();
    }

    private static void waitForCount(String table, int n) {
        TestSupport.idleUntil(n + " " + table + " at the stand-in", () -> {
            try {
                // Same wrapping as waitForValue: a missing table throws rather than keeps the wait
                // going.
                return count(table) == n;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    @Test
    public void robotScreenPlaysItsStreamMovesTheCameraSnapsAndKeepsFavouritePoints() throws Exception {
        PatrolRobotDetailActivity robot = openRobot();
        // the stream of the robot's agent code, from the stream setting
        assertEquals("rtmp://127.0.0.1:1935/guide/ROBOT001_videoStream1", robot.streamUrl);
        assertEquals("机房ROBOT001", robot.videoPlayer.getTitleTextView().getText().toString());
        assertEquals("24.00", robot.videoPlayer.getThermometer_tv().getText().toString());
        assertEquals(1, robot.visualAngleAdapter.getData().size());

        // full screen: zoom in one step, pan left and tilt up with the direction pad
        TestSupport.click(robot.videoPlayer.getFullscreenButton());
        ControlVideo full = (ControlVideo) robot.videoPlayer.getFullWindowPlayer();
        assertNotNull("the full-screen player", full);
        TestSupport.click(full.findViewById(R.id.add_iv));
        // One zoom step from the start moves the screen's label to step 2. The matching target
        // zoom stored at the robot is 1/31, compared through String.valueOf of the float.
        assertEquals("x 2 倍", full.getMultiple_tv().getText().toString());
        waitForValue("目标缩放比例", String.valueOf(1 / 31f));
        View pad = full.findViewById(R.id.rock_view_direction);
        // A drag of the pad's full width to the left pans by one step, which reads 0.05. A
        // full-height drag upward below tilts by one step, which reads 0.025.
        drag(pad, -pad.getWidth(), 0);
        waitForValue("目标水平位置", "0.05");
        drag(pad, 0, -pad.getHeight());
        waitForValue("目标垂直位置", "0.025");
        TestSupport.idleUntil("the screen reads the new position back", () ->
                robot.nowRealPan == 0.05f && robot.nowRealTilt == 0.025f && robot.nowRealZoom == 1 / 31f);
        robot.onBackPressed();
        ShadowLooper.idleMainLooper();
        // Back from full screen only closes the full-window player: there is none afterwards, and
        // the activity keeps running.
        assertEquals(null, robot.videoPlayer.getFullWindowPlayer());
        assertTrue(!robot.isFinishing());

        // a snapshot is uploaded and recorded with the camera's position
        int pictures = count("pictures");
        TestSupport.click(robot.videoPlayer.findViewById(R.id.camera_iv));
        waitForCount("pictures", pictures + 1);
        JsonObject shot = robotTable("pictures").get(pictures).getAsJsonObject();
        assertEquals("1", shot.get("picType").getAsString());
        // Backend.start() returns the Backend's base address, so the check is that the snapshot
        // was uploaded to the Backend's file store.
        assertTrue(shot.get("url").getAsString().startsWith(Backend.start() + "oss/files/"));
        JsonObject algorithm = new JsonObject();
        // Turns the algorithmData list of {algorithmType, val} entries into one object keyed by
        // type, so each reading can be looked up by name.
        for (JsonElement a : shot.getAsJsonArray("algorithmData")) {
            algorithm.add(a.getAsJsonObject().get("algorithmType").getAsString(), a.getAsJsonObject().get("val"));
        }
        assertEquals(0.05, algorithm.get("TargetPan").getAsDouble(), 1e-6);
        assertEquals(0.025, algorithm.get("TargetTilt").getAsDouble(), 1e-6);
        assertEquals("24.00", algorithm.get("HighTempAlarm").getAsString());

        // the current view becomes a favourite point
        TestSupport.click(robot.constraint_layout);
        waitForCount("collections", 2);
        TestSupport.idleUntil("two favourite points shown", () -> robot.visualAngleAdapter.getData().size() == 2);
        JsonObject added = robotTable("collections").get(1).getAsJsonObject();
        assertEquals("0.05", added.get("targetPan").getAsString());

        // the seeded favourite point (second on the track) is deleted
        assertEquals("1", String.valueOf(robot.presetList.get(1).getId()));
        // The first tap on a row reveals its delete icon, which the next lines check is visible
        // before tapping it.
        TestSupport.click(row(robot.recyclerView, 1));
        View delete = row(robot.recyclerView, 1).findViewById(R.id.delete_iv);
        assertEquals(View.VISIBLE, delete.getVisibility());
        TestSupport.click(delete);
        waitForCount("collections", 1);
        TestSupport.idleUntil("one favourite point shown", () -> robot.visualAngleAdapter.getData().size() == 1);
        // Only the point added above is left, matched by its Backend id.
        assertEquals(added.get("id").getAsInt(), robot.presetList.get(0).getId());

        // the robot's pictures, newest day first: today's snapshot and favourite, then the seeded day
        TestSupport.click(robot.history_tv);
        PatrolRobotRecordsActivity history = open(robot, PatrolRobotRecordsActivity.class).get();
        // Six entries expected in total: today's snapshot and favourite point, and the seeded
        // day's pictures, which start at index 3.
        TestSupport.idleUntil("the picture history", () -> history.historyList.size() == 6);
        // The first entry carries today's date in yyyy-MM-dd, which shows the newest day is listed
        // first.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), history.historyList.get(0).getDate());
        assertEquals("2026-12-16", history.historyList.get(3).getDate());
        java.util.List<String> urls = new java.util.ArrayList<>();
        for (int i = 0; i < history.historyList.size(); i++) {
            urls.add(history.historyList.get(i).getUrl());
        }
        assertTrue(urls.contains(shot.get("url").getAsString()));
        // Tapping a picture row shows a dialog with the picture.
        TestSupport.click(row(history.recyclerView, 1));
        assertTrue("the picture opens", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aReleaseJustShortOfAFavouritePointGoesThereAndTheThermalStreamOutlivesFullScreen() throws Exception {
        PatrolRobotDetailActivity robot = openRobot();
        // the track is shown; the seeded favourite point (150 of 600) is let go of a few px to its
        // left, where the 30 px grid lies more than 30 px away from it
        TestSupport.click(robot.videoPlayer.findViewById(R.id.location_iv));
        // The track view fills presetPositions only after location_iv has shown it, so the test
        // waits for the first position.
        TestSupport.idleUntil("the favourite point on the track", () -> !robot.track_axis_view.presetPositions.isEmpty());
        float point = robot.track_axis_view.presetPositions.get(0);
        // Worked case: the point is at 150, so 150 / 30 = 5, floor 5 times 30 = 150, minus 1 gives
        // x = 149, one pixel short of the point.
        float x = (float) Math.floor(point / 30) * 30 - 1;
        float y = robot.track_axis_view.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        robot.track_axis_view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        robot.track_axis_view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
        // A release at 149 still sends the motor to the favourite point itself, 150, rather than
        // to the release spot.
        waitForValue("电机目标位置", "150");

        // the thermal stream picked in full screen is the one the screen keeps when it is left
        TestSupport.click(robot.videoPlayer.getFullscreenButton());
        ControlVideo full = (ControlVideo) robot.videoPlayer.getFullWindowPlayer();
        // heat_iv picks the thermal stream while in full screen, and back then leaves full screen.
        TestSupport.click(full.findViewById(R.id.heat_iv));
        robot.onBackPressed();
        ShadowLooper.idleMainLooper();
        // The player's URL is read through reflection from the GSYBaseVideoPlayer field mUrl. It
        // must end as stream 2, the thermal one picked in full screen.
        java.lang.reflect.Field url = com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer.class.getDeclaredField("mUrl");
        url.setAccessible(true);
        assertEquals("rtmp://127.0.0.1:1935/guide/ROBOT001_videoStream2", url.get(robot.videoPlayer));
    }

    private Intent lastStarted;

    /** Starts the screen the given one started last, as the system would, and keeps its controller. */
    private <T extends Activity> ActivityController<T> open(Activity from, Class<T> screen) {
        // getNextStartedActivity takes the intent off the shadow's queue, so a second open from
        // the same screen needs a new tap first.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        // Fails the test if the tap started a different screen than the one expected.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        lastStarted = next;
        return Robolectric.buildActivity(screen, next).setup();
    }

    private static JsonObject task(String remark) throws Exception {
        for (JsonElement t : robotTable("cruiseTasks")) {
            if (remark.equals(t.getAsJsonObject().get("remark").getAsString())) {
                return t.getAsJsonObject();
            }
        }
        // Returns null when no task has the remark; the check after the delete relies on this.
        return null;
    }

    private static void waitForTask(String what, String remark, java.util.function.Predicate<JsonObject> test) {
        TestSupport.idleUntil(what, () -> {
            try {
                JsonObject t = task(remark);
                // The predicate receives null for a missing task; both callers pass a remark that
                // is present.
                return test.test(t);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    private static View row(RecyclerView list, int position) {
        // Idles first so that pending layout has run and the holder for that position exists.
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /**
     * Tasks are found by remark rather than position, because the list order can change as the
     * list reloads.
     */
    private static int indexOf(TimerRobotActivity timers, String remark) {
        for (int i = 0; i < timers.tasks.size(); i++) {
            if (remark.equals(timers.tasks.get(i).getRemark())) {
                return i;
            }
        }
        throw new AssertionError("no task " + remark);
    }

    /** Types the label in the label dialog of the add/edit screen. */
    private static void typeLabel(AddTimerRobotActivity add, String label) {
        TestSupport.click(add.label_tv);
        // The label dialog is a fragment, and its view holds the text field and the submit button.
        View dialog = add.labelDialog.getView();
        ((EditText) dialog.findViewById(R.id.label_et)).setText(label);
        TestSupport.click(dialog.findViewById(R.id.submit_tv));
    }

    /** Back on the list screen after the add/edit screen closed: it resumes and reloads. */
    private static void backTo(ActivityController<TimerRobotActivity> timers, int count) {
        // Pausing and resuming the list screen runs its resume path, which reloads the tasks. The
        // test then waits for the expected count.
        timers.pause().resume();
        TestSupport.idleUntil(count + " tasks listed", () -> timers.get().tasks.size() == count);
    }

    private static void submitPicker(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        // Exactly one shown submit button must exist, so the tap goes to the picker that is open.
        java.util.List<View> submit = TestSupport.findAll(content, v -> v.getId() == R.id.btnSubmit && v.isShown());
        assertEquals(1, submit.size());
        TestSupport.click(submit.get(0));
    }

    /** Turns a wheel of a picker to the row and lets go of it, so that it reports the row. */
    private static void turn(WheelView wheel, int index) {
        // setCurrentItem only moves the wheel. The down/up touch pair makes it report the row, and
        // one second of looper time is then idled.
        wheel.setCurrentItem(index);
        long t = android.os.SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 10, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void timedPatrolsAreAddedSwitchedEditedAndDeletedAndTheirRunsAndPicturesShow() throws Exception {
        PatrolRobotDetailActivity robot = openRobot();
        TestSupport.click(robot.videoPlayer.findViewById(R.id.timer_iv));
        ActivityController<TimerRobotActivity> timersCtl = open(robot, TimerRobotActivity.class);
        TimerRobotActivity timers = timersCtl.get();
        // The Backend seeds one task at the start.
        TestSupport.idleUntil("the seeded task", () -> timers.tasks.size() == 1);
        assertEquals("早间巡检", timers.tasks.get(0).getRemark());
        assertEquals("早间巡检,每工作日", ((TextView) row(timers.recyclerView, 0).findViewById(R.id.describe_tv)).getText().toString());

        // an absolute-time task, repeated on Monday and Wednesday
        TestSupport.click(timers.add_iv);
        AddTimerRobotActivity add = open(timers, AddTimerRobotActivity.class).get();
        assertEquals("绝对时间", add.timer_type_tv.getText().toString());
        TestSupport.click(add.repeat_tv);
        // peekNextStartedActivity keeps the intent in the queue, so open can still take it. The
        // peeked intent is then the request that receiveResult answers.
        Intent daysRequest = shadowOf(add).peekNextStartedActivity();
        RobotTimeActivity days = open(add, RobotTimeActivity.class).get();
        TestSupport.click(days.monday_tv);
        TestSupport.click(days.wednesday_tv);
        TestSupport.click(days.back_iv);
        // back_iv finishes the day picker. Its result code and intent are delivered to the add
        // screen by hand, as the system would deliver them.
        assertTrue(days.isFinishing());
        shadowOf(add).receiveResult(daysRequest, shadowOf(days).getResultCode(), shadowOf(days).getResultIntent());
        assertEquals("周一 周三", add.repeat_tv.getText().toString());
        typeLabel(add, "门厅巡检");
        TestSupport.click(add.add_tv);
        TestSupport.idleUntil("the add screen closes", add::isFinishing);
        JsonObject absolute = task("门厅巡检");
        assertEquals(0, absolute.get("type").getAsInt());
        // Monday and Wednesday are stored as cycle "1,3".
        assertEquals("1,3", absolute.get("cycle").getAsString());
        // An absolute-time task stores the same value as its start and its end.
        assertEquals(absolute.get("startTime").getAsString(), absolute.get("endTime").getAsString());
        // The add screen finishing does not reload the list, so backTo resumes the list screen and
        // expects two tasks.
        backTo(timersCtl, 2);

        // a relative-time task: start, end and interval
        TestSupport.click(timers.add_iv);
        AddTimerRobotActivity rel = open(timers, AddTimerRobotActivity.class).get();
        TestSupport.click(rel.timer_type_tv);
        // tv_2 in the type dialog picks the relative type, which shows the interval row.
        TestSupport.click(rel.typeDialog.getView().findViewById(R.id.tv_2));
        assertEquals("相对时间", rel.timer_type_tv.getText().toString());
        assertEquals(View.VISIBLE, rel.interval_time_linear.getVisibility());
        typeLabel(rel, "夜间巡检");
        TestSupport.click(rel.add_tv);
        TestSupport.idleUntil("the add screen closes", rel::isFinishing);
        JsonObject relative = task("夜间巡检");
        assertEquals(1, relative.get("type").getAsInt());
        // No interval was entered, so "60" is the default the screen sends. Its start sorts before
        // its end as a string.
        assertEquals("60", relative.get("interval").getAsString());
        assertTrue(relative.get("startTime").getAsString().compareTo(relative.get("endTime").getAsString()) < 0);
        backTo(timersCtl, 3);

        // switch the seeded task off
        int seeded = indexOf(timers, "早间巡检");
        assertEquals(1, timers.tasks.get(seeded).getStatus());
        // The switch tap needs no confirmation. Its effect is checked at the Backend, then in the
        // reloaded list.
        TestSupport.click(row(timers.recyclerView, seeded).findViewById(R.id.iv_switch));
        waitForTask("the task switched off", "早间巡检", t -> t.get("status").getAsInt() == 0);
        TestSupport.idleUntil("the list shows it off", () -> timers.tasks.get(indexOf(timers, "早间巡检")).getStatus() == 0);

        // edit the relative task's label
        TestSupport.click(row(timers.recyclerView, indexOf(timers, "夜间巡检")).findViewById(R.id.edit_iv));
        AddTimerRobotActivity edit = open(timers, AddTimerRobotActivity.class).get();
        assertEquals("编辑定时巡检", edit.title_tv.getText().toString());
        assertEquals("夜间巡检", edit.label_tv.getText().toString());
        typeLabel(edit, "深夜巡检");
        TestSupport.click(edit.add_tv);
        TestSupport.idleUntil("the edit screen closes", edit::isFinishing);
        // Editing keeps the task's Backend id and only changes its remark.
        assertEquals(relative.get("id").getAsInt(), task("深夜巡检").get("id").getAsInt());
        backTo(timersCtl, 3);

        // delete the absolute task, after the confirmation
        TestSupport.click(row(timers.recyclerView, indexOf(timers, "门厅巡检")).findViewById(R.id.delete_iv));
        // The delete confirmation is a CommonDialog fragment. If several are present, the last one
        // found is used.
        com.eltalix.tellarix.fragment.CommonDialog confirm = null;
        for (Fragment f : timers.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.eltalix.tellarix.fragment.CommonDialog) {
                confirm = (com.eltalix.tellarix.fragment.CommonDialog) f;
            }
        }
        assertNotNull("no confirmation", confirm);
        TestSupport.click(confirm.getView().findViewById(R.id.tvContinue));
        // Goes from three tasks to two once the deletion is confirmed.
        TestSupport.idleUntil("2 tasks left", () -> timers.tasks.size() == 2);
        assertEquals(null, task("门厅巡检"));

        // the runs of a day, by state; a run's report and its pictures
        TestSupport.click(timers.record_iv);
        TimerRecordActivity records = open(timers, TimerRecordActivity.class).get();
        // The records screen's first load is let settle before the date picker opens.
        TestSupport.settle();
        TestSupport.click(records.date_tv);
        java.util.List<View> wheels = TestSupport.findAll(records.findViewById(android.R.id.content), v -> v instanceof WheelView && v.isShown());
        ((WheelView) wheels.get(0)).setCurrentItem(2026 - 2014);
        ((WheelView) wheels.get(1)).setCurrentItem(12 - 1);
        ((WheelView) wheels.get(2)).setCurrentItem(16 - 1);
        submitPicker(records);
        assertEquals("2026-12-16", records.date_tv.getText().toString());
        // Three runs are seeded on that day.
        TestSupport.idleUntil("the runs of the day", () -> records.records.size() == 3);
        TestSupport.click(records.state_tv);
        ((WheelView) TestSupport.findAll(records.findViewById(android.R.id.content), v -> v instanceof WheelView && v.isShown()).get(0)).setCurrentItem(2);
        submitPicker(records);
        assertEquals("未结束", records.state_tv.getText().toString());
        TestSupport.idleUntil("the unfinished run", () -> records.records.size() == 1);
        View run = row(records.recyclerView, 0);
        assertEquals("早间巡检", ((TextView) run.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(View.VISIBLE, run.findViewById(R.id.state_uncomplete_tv).getVisibility());
        TestSupport.click(run.findViewById(R.id.record_tv));
        // record_tv opens the run's report, and next_tv then opens that run's pictures.
        RobotReportActivity report = open(records, RobotReportActivity.class).get();
        assertEquals("未结束", report.state_tv.getText().toString());
        assertEquals("2026-12-16 09:00:00", report.start_time_tv.getText().toString());
        TestSupport.click(report.next_tv);
        CaptureRecordActivity pictures = open(report, CaptureRecordActivity.class).get();
        TestSupport.idleUntil("the run's pictures", () -> pictures.historyList.size() == 3);
        assertEquals("2026-12-16", pictures.historyList.get(0).getDate());
        TestSupport.click(row(pictures.recyclerView, 1));
        assertNotNull("the picture opens", ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A timed patrol picked at 下午 12:00 (noon) is saved at 12:00, not 00:00. */
    @Test
    public void aTimedPatrolPickedAtNoonIsSavedAtTwelve() throws Exception {
        PatrolRobotDetailActivity robot = openRobot();
        TestSupport.click(robot.videoPlayer.findViewById(R.id.timer_iv));
        TimerRobotActivity timers = open(robot, TimerRobotActivity.class).get();
        TestSupport.click(timers.add_iv);
        AddTimerRobotActivity add = open(timers, AddTimerRobotActivity.class).get();
        TestSupport.click(add.time_tv);
        ShadowLooper.idleMainLooper();
        View picker = add.getSupportFragmentManager().findFragmentByTag("CommonDialog").getView();
        // Rows 1, 11 and 0 of the three wheels give the text checked after submit.
        turn(picker.findViewById(R.id.wheel_view_1), 1);
        turn(picker.findViewById(R.id.wheel_view_2), 11);
        turn(picker.findViewById(R.id.wheel_view_3), 0);
        TestSupport.click(picker.findViewById(R.id.submit_tv));
        assertEquals("下午 12:00", add.time_tv.getText().toString());
        typeLabel(add, "午间巡检");
        TestSupport.click(add.add_tv);
        TestSupport.idleUntil("the add screen closes", add::isFinishing);
        // substring(11) drops the ten-character date and the space, leaving only the time of day.
        assertEquals("12:00:00", task("午间巡检").get("startTime").getAsString().substring(11));
    }
}

package com.eltalix.tellarix;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eltalix.tellarix.activity.DeviceAccessActivity;
import com.eltalix.tellarix.activity.MainActivity;
import com.eltalix.tellarix.activity.SplashActivity;
import com.eltalix.tellarix.activity.config.ScanLoginSuccessActivity;
import com.eltalix.tellarix.activity.smart.AccountManageActivity;
import com.eltalix.tellarix.activity.smart.AddAccountActivity;
import com.eltalix.tellarix.activity.smart.DeviceManageActivity;
import com.eltalix.tellarix.activity.smart.ModifyAccountActivity;
import com.eltalix.tellarix.fragment.CommonDialog;
import com.eltalix.tellarix.fragment.home.MePageFragment;
import com.eltalix.tellarix.fragment.home.SmartPageNewFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.maning.mlkitscanner.scan.ui.ScanPreviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.dialog.timepicker.JsBridge;
import app.prefs.SpPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** QR web log-in, device access page, project accounts, dealer device list. */
@RunWith(RobolectricTestRunner.class)
public class AccessJobsTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        System.clearProperty("tellarix.scan.text");
    }

    @Test
    public void scannedWebLoginIsConfirmedOrCancelled() throws Exception {
        TestSupport.loggedInAs("admin", "admin123");
        MainActivity main = startMain();
        SmartPageNewFragment smart = (SmartPageNewFragment) main.pagerAdapter.instantiateItem(main.viewPager, 0);

        String first = newWebLoginCode();
        ScanLoginSuccessActivity confirm = scanWebLogin(main, smart, first);
        assertEquals("2", webLoginStatus(first));
        assertEquals("确认登录", confirm.tv_sure.getText().toString());
        TestSupport.click(confirm.tv_sure);
        waitFor("the confirm page to close", confirm::isFinishing);
        assertEquals("4", webLoginStatus(first));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("授权登录成功"));

        String second = newWebLoginCode();
        ScanLoginSuccessActivity cancel = scanWebLogin(main, smart, second);
        TestSupport.click(cancel.tv_cancel);
        waitFor("the confirm page to close", cancel::isFinishing);
        assertEquals("3", webLoginStatus(second));
    }

    @Test
    public void deviceAccessPageLoadsWithTokenAndItsCallsReachTheApp() throws Exception {
        String token = TestSupport.loggedInAs("admin", "admin123");
        MainActivity main = startMain();
        MePageFragment me = mePage(main);

        String url = Backend.start() + "h5/device-access?deviceCode=CCB-0021";
        TestSupport.click(me.device_access_tv);
        scan(main, url);
        DeviceAccessActivity access = TestSupport.follow(main, DeviceAccessActivity.class);

        String loaded = shadowOf(access.webView).getLastLoadedUrl();
        assertEquals(url + "&token=" + token + "&from=app", loaded);
        String page = Backend.get(loaded.substring(Backend.start().length()));
        assertTrue(page, page.contains("王管理") && page.contains("CCB-0021"));

        // the page pushes a new token pair (deviceRefreshToken): the app keeps it
        Map<String, String> refresh = new HashMap<>();
        refresh.put("refreshToken", SpPreferences.getInstance().getString("refresh_token", ""));
        JsonObject pair = TestSupport.post("auth-service/api/auth/refreshToken", refresh, null).getAsJsonObject("data");
        bridge(access, "deviceRefreshToken").postMessage(pair.toString());
        assertEquals(pair.get("access_token").getAsString(), SpPreferences.getInstance().getString("login_token", ""));

        // the page asks for another scan (deviceScan): the scanned address opens in the access page
        bridge(access, "deviceScan").postMessage("scan");
        ShadowLooper.idleMainLooper();
        String next = Backend.start() + "h5/device-access?deviceCode=CCB-0022";
        scan(access, next);
        Intent again = shadowOf(access).getNextStartedActivity();
        assertEquals(DeviceAccessActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(next, again.getStringExtra("URL"));

        // the page's back button (deviceBack) closes the screen
        bridge(access, "deviceBack").postMessage("back");
        assertTrue(access.isFinishing());
    }

    @Test
    public void projectAccountsAreListedAddedModifiedAndDeleted() throws Exception {
        TestSupport.loggedInAs("admin", "admin123");
        MainActivity main = startMain();
        MePageFragment me = mePage(main);
        TestSupport.click(me.account_manage_tv);
        ActivityController<AccountManageActivity> list = followController(main, AccountManageActivity.class);
        AccountManageActivity accounts = list.get();
        waitFor("the project's users", () -> row(accounts.recyclerView, "李租户") != null);
        assertEquals(View.VISIBLE, accounts.new_account_layout.getVisibility());
        assertEquals(View.GONE, accounts.noticeLayout.getVisibility());
        assertNotNull(row(accounts.recyclerView, "王管理"));
        assertEquals("管理员", ((TextView) accounts.recyclerView.getChildAt(0).findViewById(R.id.item_title_tv)).getText().toString());

        // add: a phone already registered is refused, a new one is created
        TestSupport.click(accounts.new_account_layout);
        AddAccountActivity add = TestSupport.follow(accounts, AddAccountActivity.class);
        assertEquals("泰瑞科技大厦", add.project_name_et.getText().toString());
        add.name_tv.setText("张三丰");
        add.phone_tv.setText("13800000002");
        TestSupport.click(add.manager_layout);
        TestSupport.click(add.bottomDialog.contentView.findViewById(R.id.tv_1));
        assertEquals("普通用户", add.manager_tv.getText().toString());
        TestSupport.click(add.submit_tv);
        waitFor("the refusal", () -> "该手机号已注册！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        add.phone_tv.setText("13900000009");
        TestSupport.click(add.submit_tv);
        waitFor("the new account to be saved", add::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        JsonObject created = ccbUser("13900000009");
        assertEquals("张三丰", created.get("name").getAsString());
        assertEquals(2, created.get("roleType").getAsInt());
        assertEquals("PRJ001", created.get("projectNo").getAsString());

        list.pause().resume();
        waitFor("the new account in the list", () -> row(accounts.recyclerView, "张三丰") != null);

        // modify: new name, made an administrator
        TestSupport.click(row(accounts.recyclerView, "张三丰").findViewById(R.id.edit_iv));
        ModifyAccountActivity modify = TestSupport.follow(accounts, ModifyAccountActivity.class);
        assertEquals("13900000009", modify.phone_tv.getText().toString());
        assertEquals("普通用户", modify.manager_tv.getText().toString());
        modify.name_tv.setText("张三");
        TestSupport.click(modify.manager_layout);
        TestSupport.click(modify.bottomDialog.contentView.findViewById(R.id.tv_2));
        TestSupport.click(modify.submit_tv);
        waitFor("the change to be saved", modify::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject changed = ccbUser("13900000009");
        assertEquals("张三", changed.get("name").getAsString());
        assertEquals(1, changed.get("roleType").getAsInt());

        list.pause().resume();
        waitFor("the changed account in the list", () -> row(accounts.recyclerView, "张三") != null);

        // delete, after confirming
        TestSupport.click(row(accounts.recyclerView, "张三").findViewById(R.id.delete_iv));
        CommonDialog dialog = shownDialog(accounts, CommonDialog.class);
        assertEquals("确定删除账号:张三", dialog.resultFlagView.getText().toString());
        TestSupport.click(dialog.confirmButton);
        waitFor("the account to leave the list", () -> row(accounts.recyclerView, "张三") == null);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(ccbUser("13900000009"));
    }

    @Test
    public void anOrdinaryUserCanNeitherAddNorEditAccounts() throws Exception {
        TestSupport.loggedInAs("tenant", "tenant123");
        MainActivity main = startMain();
        TestSupport.click(mePage(main).account_manage_tv);
        AccountManageActivity accounts = TestSupport.follow(main, AccountManageActivity.class);
        waitFor("the project's users", () -> row(accounts.recyclerView, "王管理") != null);
        assertEquals(View.GONE, accounts.new_account_layout.getVisibility());
        // every row is either the user's own (no menu) or one whose menu does not slide open
        assertNull(row(accounts.recyclerView, "李租户").findViewById(R.id.edit_iv));
        com.eltalix.tellarix.widget.SwipeMenuLayout other = (com.eltalix.tellarix.widget.SwipeMenuLayout)
                row(accounts.recyclerView, "王管理").findViewById(R.id.swipe_menu_layout);
        assertFalse(other.isSwipeEnable());
    }

    @Test
    public void dealerSearchesAndPagesTheDeviceList() throws Exception {
        TestSupport.loggedInAs("admin", "admin123");
        MainActivity main = startMain();
        MePageFragment me = mePage(main);
        waitFor("the user's info", () -> !SpPreferences.getInstance().getString("role_code", "").isEmpty());
        TestSupport.click(me.device_manage_tv);
        DeviceManageActivity devices = TestSupport.follow(main, DeviceManageActivity.class);
        waitFor("the first page", () -> devices.items.size() == 10);
        waitFor("the rows", () -> textShown(devices.recyclerView, "编码: CCB-0001"));

        devices.search_et.setText("滨江");
        waitFor("the search result", () -> devices.items.size() == 3);
        for (int i = 0; i < 3; i++) {
            assertEquals("滨江花园", devices.items.get(i).getProjectName());
        }

        devices.search_et.setText("");
        waitFor("the whole first page", () -> devices.items.size() == 10);
        devices.recyclerView.scrollBy(0, 100000);
        waitFor("the second page", () -> devices.items.size() == 13);
        assertEquals("CCB-0013", devices.items.get(12).getDeviceCode());
    }

    @Test
    public void listStaysEmptyForAUserWithoutTheDealerRole() throws Exception {
        TestSupport.loggedInAs("tenant", "tenant123");
        MainActivity main = startMain();
        MePageFragment me = mePage(main);
        waitFor("the user's info", () -> !SpPreferences.getInstance().getString("role_code", "").isEmpty());
        TestSupport.click(me.device_manage_tv);
        DeviceManageActivity devices = TestSupport.follow(main, DeviceManageActivity.class);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertTrue(devices.items.isEmpty());
    }

    // ---------------------------------------------------------------- steps

    private MainActivity startMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return TestSupport.follow(splash, MainActivity.class);
    }

    private MePageFragment mePage(MainActivity main) {
        MePageFragment me = (MePageFragment) main.pagerAdapter.instantiateItem(main.viewPager, 1);
        waitFor("the user's projects", () -> me.projectList != null && !me.projectList.isEmpty());
        return me;
    }

    /** The "+" menu's scan item, the scanner's answer, then the web log-in confirm page. */
    private ScanLoginSuccessActivity scanWebLogin(MainActivity main, SmartPageNewFragment smart, String code) {
        TestSupport.click(smart.iv_plus);
        TestSupport.click(smart.popupWindow.getContentView().findViewById(R.id.tv_scan));
        scan(main, code);
        waitFor("the confirm page", () -> shadowOf(main).peekNextStartedActivity() != null);
        return TestSupport.follow(main, ScanLoginSuccessActivity.class);
    }

    /** The scanner page that {@code host} opened sees {@code text} and hands its result back. */
    private void scan(Activity host, String text) {
        System.setProperty("tellarix.scan.text", text);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull("no scanner opened", started);
        assertEquals(ScanPreviewActivity.class.getName(), started.getComponent().getClassName());
        ShadowActivity.IntentForResult request;
        do {
            request = shadowOf(host).getNextStartedActivityForResult();
        } while (request != null && !ScanPreviewActivity.class.getName().equals(request.intent.getComponent().getClassName()));
        assertNotNull(request);
        ScanPreviewActivity preview = Robolectric.buildActivity(ScanPreviewActivity.class, request.intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(preview.isFinishing());
        shadowOf(host).receiveResult(request.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    private static JsBridge bridge(DeviceAccessActivity access, String name) {
        return (JsBridge) shadowOf(access.webView).getJavascriptInterface(name);
    }

    private static <T extends Activity> ActivityController<T> followController(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup();
    }

    private static <T extends Fragment> T shownDialog(FragmentActivity activity, Class<T> type) {
        ShadowLooper.idleMainLooper();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** The list row showing {@code name} as its user, or null. */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView user = list.getChildAt(i).findViewById(R.id.item_user_code_tv);
            if (user != null && name.contentEquals(user.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean textShown(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return true;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (textShown(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Runs the main looper (and its clock, for layout frames and delayed dialogs) until the condition holds. */
    private static void waitFor(String what, BooleanSupplier condition) {
        TestSupport.idleUntil(what, () -> {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    private static String newWebLoginCode() throws Exception {
        return TestSupport.post("__test/qr-code", new HashMap<>(), null).get("qrCodeKey").getAsString();
    }

    private static String webLoginStatus(String key) throws Exception {
        return JsonParser.parseString(Backend.get("__test/qr-code?key=" + key)).getAsJsonObject().get("qrCodeStatus").getAsString();
    }

    private static JsonObject ccbUser(String phone) throws Exception {
        JsonArray users = JsonParser.parseString(Backend.get("__test/state")).getAsJsonObject().getAsJsonArray("ccbUsers");
        for (JsonElement u : users) {
            if (phone.equals(u.getAsJsonObject().get("phone").getAsString())) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }
}

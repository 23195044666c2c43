/*
 * Drives the login screens end to end under Robolectric against a backend started before each
 * test, then checks what the app saved in SpPreferences, the toasts, the intents it started and
 * the backend's own state from its __test endpoints. Each test builds the splash screen and lets
 * two seconds of main-looper time pass so it routes to login or main. It then types, clicks and
 * clears the captcha through TestSupport helpers. The backend's state maps each issued token to a
 * user id, which ties a saved token to an account.
 */
package com.eltalix.tellarix;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import com.eltalix.tellarix.activity.MainActivity;
import com.eltalix.tellarix.activity.SplashActivity;
import com.eltalix.tellarix.activity.config.ForgetPwdActivity;
import com.eltalix.tellarix.activity.config.LoginActivity;
import com.eltalix.tellarix.activity.config.ProtocolActivity;
import com.eltalix.tellarix.app.App;
import com.eltalix.tellarix.fragment.CommonDialog;
import com.google.gson.JsonObject;

import net.talretra.framework.rx.view.TitleManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.prefs.SpPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.eltalix.tellarix.TestSupport.dialogWith;
import static com.eltalix.tellarix.TestSupport.passCaptcha;
import static com.eltalix.tellarix.TestSupport.waitForStart;
import static org.robolectric.Shadows.shadowOf;

/** Logging in, the password reset, the legal pages and the forced re-login. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginJobsTest {

    /**
     * Base URL from Backend.start(); the legal-page test prefixes it to page names to match the
     * URL each web view loaded.
     */
    private String base;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test gets its own base value.
        base = Backend.start();
    }

    // ---------------------------------------------------------------- the jobs

    @Test
    public void passwordLogInSavesTheTokenAndStartsMain() throws Exception {
        LoginActivity login = startLogin();
        // Clicks through the first-run dialog only if it is showing, so the call is harmless when
        // nothing is shown.
        agreeFirstRun(login);
        type(login.accountEdit, "admin");
        type(login.pwdEdit, "admin123");
        // cb is the agreement tick box; without it the login button only toasts and no captcha
        // opens, as the refusal test shows.
        TestSupport.click(login.cb);
        TestSupport.click(login.loginBtn);
        // The login request goes out only after the captcha dialog is completed, which passCaptcha
        // does.
        passCaptcha(login);

        Intent next = waitForStart(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The saved login_token must be a key in the backend's tokens map, and its value must be
        // admin's user id, "10001".
        String token = SpPreferences.getInstance().getString("login_token", "");
        JsonObject tokens = state().getAsJsonObject("tokens");
        assertTrue("the saved token is one the stand-in issued: " + token, tokens.has(token));
        assertEquals("10001", tokens.get(token).getAsString());
        // A refresh token is saved too, and the expired-token test relies on it.
        assertFalse(SpPreferences.getInstance().getString("refresh_token", "").isEmpty());
    }

    @Test
    public void smsLogInSendsACodeCountsDownAndLogsInWithIt() throws Exception {
        LoginActivity login = startLogin();
        agreeFirstRun(login);
        // login_mode_tv switches to SMS mode, which must make smsEdit visible.
        TestSupport.click(login.login_mode_tv);
        assertEquals(View.VISIBLE, login.smsEdit.getVisibility());
        type(login.accountEdit, "13800000002");
        TestSupport.click(login.send_code_tv);
        passCaptcha(login);
        // Runs the looper until the toast matches; String.valueOf turns a missing toast into
        // "null" so the check stays false instead of throwing.
        TestSupport.idleUntil("the SMS to be sent", () -> "发送成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // While counting down, the button shows the retry text and cannot be clicked.
        assertTrue(login.send_code_tv.getText().toString(), login.send_code_tv.getText().toString().startsWith("重新获取"));
        assertFalse(login.send_code_tv.isClickable());
        // Advancing the main looper by 61 seconds lets the countdown end, after which the label
        // returns to its send text and the button is clickable again.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals("发送验证码", login.send_code_tv.getText().toString());
        assertTrue("the code can be asked again once the countdown ends", login.send_code_tv.isClickable());
        // Reads the code the backend recorded for this phone; the regex keeps only the digits of
        // the "code" field, so {"code": "482913"} yields 482913.
        String code = Backend.get("__test/sms?phone=13800000002").replaceAll(".*\"code\": ?\"(\\d+)\".*", "$1");

        TestSupport.click(login.cb);
        // Types a code sure to differ from the real one: "111111" if the real code is "000000",
        // otherwise "000000".
        type(login.smsEdit, code.equals("000000") ? "111111" : "000000");
        TestSupport.click(login.loginBtn);
        passCaptcha(login);
        TestSupport.idleUntil("the wrong code to be refused", () -> "验证码错误或已失效".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A refused code starts no activity and leaves the login screen open.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());

        // The same screen then succeeds with the real code, and the saved token maps to user
        // 10002.
        type(login.smsEdit, code);
        TestSupport.click(login.loginBtn);
        passCaptcha(login);
        assertEquals(MainActivity.class.getName(), waitForStart(login).getComponent().getClassName());
        String token = SpPreferences.getInstance().getString("login_token", "");
        assertEquals("10002", state().getAsJsonObject("tokens").get(token).getAsString());
    }

    @Test
    public void forgottenPasswordIsResetBySms() throws Exception {
        LoginActivity login = startLogin();
        agreeFirstRun(login);
        TestSupport.click(login.forgetPwdTxt);
        // follow returns the ForgetPwdActivity the click started.
        ForgetPwdActivity forget = TestSupport.follow(login, ForgetPwdActivity.class);
        type(forget.accountEdit, "13800000003");
        TestSupport.click(forget.send_sms);
        TestSupport.idleUntil("the SMS to be sent", () -> "发送成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(forget.send_sms.getText().toString().startsWith("重新获取"));
        // Same digit extraction as in the SMS login test, for this phone.
        String code = Backend.get("__test/sms?phone=13800000003").replaceAll(".*\"code\": ?\"(\\d+)\".*", "$1");
        type(forget.smsEdit, code);
        type(forget.pwdEdit, "fresh456");
        // okBtn must be enabled once account, code and new password are filled.
        assertTrue(forget.okBtn.isEnabled());
        TestSupport.click(forget.okBtn);
        TestSupport.idleUntil("the screen to close", forget::isFinishing);
        assertEquals("密码修改成功，请重新登录", ShadowToast.getTextOfLatestToast());

        // Checks the reset through the login endpoint directly: the old password now gets a
        // nonzero errCode and the new one gets zero.
        assertNotEquals(0, login("resident", "resident123").get("errCode").getAsInt());
        assertEquals(0, login("resident", "fresh456").get("errCode").getAsInt());
    }

    @Test
    public void agreementAndPrivacyPagesOpenInTheirScreen() throws Exception {
        LoginActivity login = startLogin();
        // the first-run dialog links the privacy page
        CommonDialog first = dialogWith(login, R.id.lawTxt);
        // Clicking the dialog's link must open the privacy page before the terms are agreed.
        TestSupport.click(CommonDialog.getCustomView(first).findViewById(R.id.lawTxt));
        ProtocolActivity privacy = TestSupport.follow(login, ProtocolActivity.class);
        assertEquals("隐私政策", title(privacy));
        // The web view must load base plus the page name, and the backend must serve that page
        // with the expected text.
        assertEquals(base + "privacyAgreement.html", shadowOf(privacy.webView).getLastLoadedUrl());
        assertTrue(Backend.get("privacyAgreement.html").contains("隐私"));

        // Agreeing closes the first-run dialog so the login screen's own protocol link can be
        // clicked.
        agreeFirstRun(login);
        TestSupport.click(login.protocolTxt);
        ProtocolActivity service = TestSupport.follow(login, ProtocolActivity.class);
        assertEquals("服务协议", title(service));
        assertEquals(base + "serviceAgreement.html", shadowOf(service.webView).getLastLoadedUrl());
        assertTrue(Backend.get("serviceAgreement.html").contains("服务协议"));
    }

    @Test
    public void refusedTokenAndRefreshCloseEveryScreenAndShowLogin() throws Exception {
        TestSupport.loggedInAs("admin", "admin123");
        ActivityController<MainActivity> controller = startMain();
        try {
            MainActivity main = controller.get();
            ShadowLooper.idleMainLooper();
            Map<String, Object> all = new HashMap<>();
            all.put("refresh", true);
            // With refresh set, unlike the empty body in the expired-token test, the refresh
            // cannot recover, so the app must fall back to login.
            TestSupport.post("__test/expire-tokens", all, null);

            // the home page's next poll meets the refusal
            Intent next = waitForStart(main);
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(main.isFinishing());
            // Every activity in App's list must be finishing, not just the main screen.
            for (Activity open : App.getInstance().activities) {
                assertTrue(open + " closed", open.isFinishing());
            }
            // The default "x" makes a missing key fail; the check passes only when the token was
            // stored as an empty string.
            assertEquals("", SpPreferences.getInstance().getString("login_token", "x"));
            assertEquals("长时间未操作或账号在其他地方登录，请重新登录后使用", ShadowToast.getTextOfLatestToast());
            // Builds the login screen from the started intent to confirm it opens with the account
            // field shown.
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
            assertTrue(login.accountEdit.isShown());
        } finally {
            // Pauses, stops and destroys the main screen even when an assertion fails.
            controller.pause().stop().destroy();
        }
    }

    // ---------------------------------------------------------------- rules the jobs rest on

    @Test
    public void logInIsRefusedWithoutAgreementAndWithAWrongPassword() throws Exception {
        LoginActivity login = startLogin();
        agreeFirstRun(login);
        type(login.accountEdit, "admin");
        type(login.pwdEdit, "wrong");
        TestSupport.click(login.loginBtn);
        // Without the tick, the click only toasts, and dialogWith finds no captcha dialog.
        assertEquals("请先阅读并同意协议", ShadowToast.getTextOfLatestToast());
        assertNull("no captcha before the agreement is ticked", dialogWith(login, R.id.captcha_view));

        TestSupport.click(login.cb);
        TestSupport.click(login.loginBtn);
        passCaptcha(login);
        // After the tick, the wrong password passes the captcha but the server refuses it: nothing
        // starts, the screen stays and no token is saved.
        TestSupport.idleUntil("the server's refusal", () -> "用户名或密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertEquals("", SpPreferences.getInstance().getString("login_token", ""));
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheCallRetried() throws Exception {
        TestSupport.loggedInAs("admin", "admin123");
        // The old refresh token is kept so that a changed value shows the refresh happened.
        String oldRefresh = SpPreferences.getInstance().getString("refresh_token", "");
        // An empty body leaves the refresh token usable, as the refresh that follows shows.
        TestSupport.post("__test/expire-tokens", new HashMap<>(), null);
        ActivityController<MainActivity> controller = startMain();
        try {
            MainActivity main = controller.get();
            TestSupport.idleUntil("the token to be refreshed",
                    () -> !oldRefresh.equals(SpPreferences.getInstance().getString("refresh_token", oldRefresh)));
            String token = SpPreferences.getInstance().getString("login_token", "");
            // The new token must be known to the backend; one more second of looper time must
            // leave main open with nothing started, so the retried call did not fall back to
            // login.
            assertTrue(state().getAsJsonObject("tokens").has(token));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertFalse(main.isFinishing());
            assertNull(shadowOf(main).getNextStartedActivity());
        } finally {
            controller.pause().stop().destroy();
        }
    }

    // ---------------------------------------------------------------- steps

    /** The app's start with a saved session: splash, then the main screen (its home page polls every 3 s). */
    private static ActivityController<MainActivity> startMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds of looper time let the splash screen decide where to go.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric does not launch the next screen itself, so main is built from the splash's
        // intent.
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    private LoginActivity startLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        LoginActivity login = TestSupport.follow(splash, LoginActivity.class);
        // Idles once more so the first-run dialog, if any, is showing when the test continues.
        ShadowLooper.idleMainLooper();
        return login;
    }

    /** The first-run dialog: the user agrees to the terms. */
    private void agreeFirstRun(LoginActivity login) {
        // dialogWith returns the dialog whose view has this id, or null when none is showing.
        CommonDialog dialog = dialogWith(login, R.id.tvGo);
        if (dialog != null) {
            TestSupport.click(CommonDialog.getCustomView(dialog).findViewById(R.id.tvGo));
        }
    }

    private static void type(EditText edit, String text) {
        // Focuses the field as a user would, then idles the looper so work posted by the text
        // change runs before the next step.
        edit.requestFocus();
        edit.setText(text);
        ShadowLooper.idleMainLooper();
    }

    private static String title(Activity activity) {
        // The title view is found by TitleManager.TITLE_TAG in the decor view; null when no such
        // view exists.
        TextView title = activity.getWindow().getDecorView().findViewWithTag(TitleManager.TITLE_TAG);
        return title == null ? null : title.getText().toString();
    }

    private static JsonObject state() throws Exception {
        // Parses the backend's __test/state into JSON; tests read its tokens map.
        return new com.google.gson.Gson().fromJson(Backend.get("__test/state"), JsonObject.class);
    }

    private static JsonObject login(String username, String password) throws Exception {
        Map<String, String> body = new HashMap<>();
        body.put("username", username);
        body.put("password", password);
        // Posts straight to the app's login endpoint, bypassing the UI and captcha, so a password
        // can be checked without screens.
        return TestSupport.post("service-smart-app/app/auth/login", body, null);
    }
}

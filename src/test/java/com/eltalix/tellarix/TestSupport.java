package com.eltalix.tellarix;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import com.eltalix.tellarix.activity.config.LoginActivity;
import com.eltalix.tellarix.fragment.CommonDialog;
import com.eltalix.tellarix.widget.captcha.Captcha;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.prefs.SpPreferences;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the job tests: wait for the app's background calls, start screens, log in. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper until the condition holds (the app's calls run on Rx io threads). */
    public static void idleUntil(String what, BooleanSupplier condition) {
        idleUntil(what, 0, 15000, condition);
    }

    /** The same, the looper's clock moving on by stepMillis each round (for answers that come after a delay). */
    public static void idleUntil(String what, long stepMillis, long timeoutMillis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            ShadowLooper.idleMainLooper(stepMillis, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the app has no call in flight, so a late answer can't overwrite a later one. */
    public static void settle() {
        idleUntil("the app's calls to return", () -> framework.api.BaseApi.httpClient().dispatcher().runningCallsCount() == 0);
        try {
            Thread.sleep(50); // the answers' hand-over to the main looper
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Waits for a condition read from the stand-in. */
    public static void waitFor(String what, Check check) {
        idleUntil(what, () -> {
            try {
                return check.holds();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    public interface Check {
        boolean holds() throws Exception;
    }

    /** A device item's value as the stand-in holds it. */
    public static String valueOf(String cim, String itemCode, String token) throws Exception {
        JsonObject data = post("service-building/subject/detail", java.util.Collections.singletonMap("cim", cim), token).getAsJsonObject("data");
        for (com.google.gson.JsonElement item : data.getAsJsonArray("items")) {
            if (itemCode.equals(item.getAsJsonObject().get("itemCode").getAsString())) {
                return item.getAsJsonObject().get("value").getAsString();
            }
        }
        throw new AssertionError(cim + " has no " + itemCode);
    }

    /** The views under root, root included, that pass the test. */
    public static java.util.List<View> findAll(View root, java.util.function.Predicate<View> test) {
        java.util.List<View> out = new java.util.ArrayList<>();
        if (test.test(root)) {
            out.add(root);
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                out.addAll(findAll(((android.view.ViewGroup) root).getChildAt(i), test));
            }
        }
        return out;
    }

    /** Starts the screen that the given activity started last, as the system would. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getName() + " to start, got " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** POSTs JSON to the backend stand-in and returns its envelope. */
    public static JsonObject post(String path, Object body, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.start() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
        }
        try (BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))) {
            return new Gson().fromJson(in, JsonObject.class);
        }
    }

    /**
     * Logs in at the backend stand-in and keeps the session the way LoginActivity does after a
     * successful log-in, so a test can start behind the log-in screen. Returns the access token.
     */
    public static String loggedInAs(String username, String password) throws Exception {
        java.util.Map<String, String> body = new java.util.HashMap<>();
        body.put("username", username);
        body.put("password", password);
        JsonObject data = post("service-smart-app/app/auth/login", body, null).getAsJsonObject("data");
        data.addProperty("userCode", username);
        data.addProperty("password", password);
        SpPreferences.getInstance().putString2("login_info", data.toString());
        SpPreferences.getInstance().putString2("login_token", data.get("access_token").getAsString());
        SpPreferences.getInstance().putString2("refresh_token", data.get("refresh_token").getAsString());
        SpPreferences.getInstance().putBoolean2("personal_login", false);
        return data.get("access_token").getAsString();
    }

    public static CommonDialog dialogWith(androidx.fragment.app.FragmentActivity host, int viewId) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonDialog && f.isAdded() && !f.isRemoving()) {
                View view = CommonDialog.getCustomView((CommonDialog) f);
                if (view != null && view.findViewById(viewId) != null) {
                    return (CommonDialog) f;
                }
            }
        }
        return null;
    }

    /** The content of the dialog (CommonDialog) shown last among these fragments. */
    public static View dialogView(androidx.fragment.app.FragmentManager fragments) {
        ShadowLooper.idleMainLooper();
        CommonDialog last = null;
        for (Fragment f : fragments.getFragments()) {
            if (f instanceof CommonDialog && f.isAdded()) last = (CommonDialog) f;
        }
        assertNotNull("a dialog shows", last);
        return CommonDialog.getCustomView(last);
    }

    /** Confirms the dialog a screen (or one of its fragments) shows last. */
    public static void confirm(androidx.fragment.app.FragmentActivity activity) {
        ShadowLooper.idleMainLooper();
        CommonDialog last = lastDialog(activity.getSupportFragmentManager().getFragments());
        assertNotNull("no dialog on " + activity, last);
        if (last.customView == null) {
            click(last.confirmButton);
            return;
        }
        for (int id : new int[]{R.id.sureBtn, R.id.rightBtn, R.id.tvContinue}) {
            View button = last.customView.findViewById(id);
            if (button != null) {
                click(button);
                return;
            }
        }
        throw new AssertionError("no confirm button");
    }

    private static CommonDialog lastDialog(Iterable<Fragment> fragments) {
        CommonDialog last = null;
        for (Fragment f : fragments) {
            if (f instanceof CommonDialog && f.isAdded()) last = (CommonDialog) f;
            if (f.isAdded()) {
                CommonDialog inner = lastDialog(f.getChildFragmentManager().getFragments());
                if (inner != null) last = inner;
            }
        }
        return last;
    }

    /**
     * Solves the slide captcha as a person does: looks at the picture for the shaded gap, then
     * drags the slider's knob until the piece sits in the gap and lets go.
     */
    public static void passCaptcha(LoginActivity login) {
        ShadowLooper.idleMainLooper();
        CommonDialog dialog = dialogWith(login, R.id.captcha_view);
        assertNotNull("the slide captcha shows", dialog);
        Captcha captcha = CommonDialog.getCustomView(dialog).findViewById(R.id.captcha_view);
        assertTrue("the captcha is laid out", captcha.getWidth() > 0 && captcha.getHeight() > 0);

        Bitmap seen = Bitmap.createBitmap(captcha.getWidth(), captcha.getHeight(), Bitmap.Config.ARGB_8888);
        captcha.draw(new Canvas(seen));
        int[] gap = shadedSquare(seen);
        int pieceSize = gap[1] - gap[0] + 1;
        float y = captcha.getHeight() - pieceSize / 4f;
        long down = SystemClock.uptimeMillis();
        float x = pieceSize / 2f;
        float target = gap[0] + pieceSize / 2f;
        touch(captcha, down, MotionEvent.ACTION_DOWN, x, y);
        for (int step = 1; step <= 10; step++) {
            touch(captcha, down, MotionEvent.ACTION_MOVE, x + (target - x) * step / 10f, y);
        }
        touch(captcha, down, MotionEvent.ACTION_UP, target, y);
        ShadowLooper.idleMainLooper();
        assertNull("the captcha closes once passed", dialogWith(login, R.id.captcha_view));
    }

    private static void touch(View view, long downTime, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
    }

    /**
     * The left and right column of the gap: the pixels of the picture darkened by its shade (the
     * picture's own colour is the one most of it shows).
     */
    private static int[] shadedSquare(Bitmap seen) {
        Map<Integer, Integer> counts = new HashMap<>();
        for (int y = 0; y < seen.getHeight(); y++) {
            for (int x = 0; x < seen.getWidth(); x++) {
                counts.merge(seen.getPixel(x, y), 1, Integer::sum);
            }
        }
        int picture = counts.entrySet().stream().max(Map.Entry.comparingByValue()).get().getKey();
        int left = Integer.MAX_VALUE;
        int right = -1;
        for (int y = 0; y < seen.getHeight(); y++) {
            for (int x = 0; x < seen.getWidth(); x++) {
                int p = seen.getPixel(x, y);
                if (Color.alpha(p) == 255 && near(Color.red(p), Color.red(picture) * 0.4)
                        && near(Color.green(p), Color.green(picture) * 0.4) && near(Color.blue(p), Color.blue(picture) * 0.4)) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                }
            }
        }
        assertTrue("a shaded gap is seen", right > left);
        return new int[]{left, right};
    }

    private static boolean near(int value, double expected) {
        return Math.abs(value - expected) <= 6;
    }

    public static Intent waitForStart(Activity from) {
        Intent[] next = new Intent[1];
        idleUntil("the next screen", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }
}

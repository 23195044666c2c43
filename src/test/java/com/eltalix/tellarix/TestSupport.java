package com.eltalix.tellarix;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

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
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            ShadowLooper.idleMainLooper();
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
}

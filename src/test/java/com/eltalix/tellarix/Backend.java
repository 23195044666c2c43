package com.eltalix.tellarix;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Starts the backend stand-in (stubs/backend/server.py) on this machine once per test JVM, points
 * the app's base-URL setting at it and clears what an earlier test left behind.
 */
public final class Backend {
    private static String baseUrl;
    private static Object lastApp;

    private Backend() {
    }

    public static synchronized String start() throws Exception {
        if (baseUrl == null) {
            Process process = new ProcessBuilder("python3", new File("stubs/backend/server.py").getPath(), "--port", "0")
                    .redirectError(ProcessBuilder.Redirect.INHERIT).start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            String line = out.readLine();
            if (line == null || !line.startsWith("LISTENING ")) {
                throw new IllegalStateException("backend stand-in did not start: " + line);
            }
            baseUrl = "http://127.0.0.1:" + line.substring("LISTENING ".length()).trim() + "/";
        }
        System.setProperty("tellarix.api.base", baseUrl);
        System.setProperty("tellarix.robot.stream", "rtmp://127.0.0.1:1935/guide/");
        System.setProperty("tellarix.web.base", baseUrl);
        // Each test gets a fresh app: on the first call in a new test, drop what an earlier test's
        // screens left running (calls in flight, polls on Rx timers) and the singletons that hold its context or client,
        // and put the stand-in back to its seed.
        if (com.eltalix.tellarix.app.App.instance != lastApp) {
            lastApp = com.eltalix.tellarix.app.App.instance;
            io.reactivex.schedulers.Schedulers.shutdown();
            io.reactivex.schedulers.Schedulers.start();
            // a task of the earlier test that was already running may still start a call (and, on a
            // 401, refresh this test's token): cancel until none has been running for 100 ms
            okhttp3.Dispatcher calls = framework.api.BaseApi.httpClient().dispatcher();
            for (int quiet = 0, tries = 0; quiet < 2 && tries < 40; tries++) {
                calls.cancelAll();
                Thread.sleep(50);
                quiet = calls.runningCallsCount() == 0 ? quiet + 1 : 0;
            }
            app.prefs.SpPreferences.instance = null;
            app.api.core.ApiClient.instance = null;
            HttpURLConnection reset = (HttpURLConnection) new URL(baseUrl + "__test/reset").openConnection();
            reset.setRequestMethod("POST");
            reset.getResponseCode();
            reset.disconnect();
        }
        return baseUrl;
    }

    /** Reads a test hook of the stand-in, e.g. the last SMS code sent to a phone. */
    public static String get(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(start() + path).openConnection();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
            StringBuilder body = new StringBuilder();
            for (String line; (line = in.readLine()) != null; ) {
                body.append(line);
            }
            return body.toString();
        }
    }
}

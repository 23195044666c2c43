// Stand-in for MNMLKitScanner's ActResultRequest (com.github.maning0303:MNMLKitScanner, not served here): only the members this app calls.
// Starts an activity for a result through the caller's ActivityResultRegistry and hands the result to the callback once.
package com.maning.mlkitscanner.scan.callback.act;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class ActResultRequest {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final ComponentActivity activity;

    public ActResultRequest(Activity activity) {
        if (!(activity instanceof ComponentActivity)) {
            throw new IllegalArgumentException("ActResultRequest needs a ComponentActivity, got " + activity);
        }
        this.activity = (ComponentActivity) activity;
    }

    public void startForResult(Intent intent, MNScanCallback callback) {
        final AtomicReference<ActivityResultLauncher<Intent>> launcher = new AtomicReference<>();
        launcher.set(activity.getActivityResultRegistry().register(
                "mn_scan_request_" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    launcher.get().unregister();
                    callback.onActivityResult(result.getResultCode(), result.getData());
                }));
        launcher.get().launch(intent);
    }
}

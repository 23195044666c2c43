// Stand-in for MNMLKitScanner's ScanPreviewActivity (com.github.maning0303:MNMLKitScanner, not served here): only the members this
// app calls. There is no camera: what it "sees" is a setting, the system property tellarix.scan.text, or the text content of the
// file named by tellarix.scan.file. When the page resumes it looks once (posted on the main looper): with text it finishes with
// result 0 and INTENT_KEY_RESULT_SUCCESS = [text]; with an unreadable file, result 1 and INTENT_KEY_RESULT_ERROR; with nothing,
// it keeps waiting. Back, or closeScanPage(), finishes with result 2 (cancelled). The light is a flag: there is no torch.
// The app's manifest must declare this activity.
package com.maning.mlkitscanner.scan.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.maning.mlkitscanner.scan.callback.MNCustomViewBindCallback;
import com.maning.mlkitscanner.scan.model.MNScanConfig;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ScanPreviewActivity extends Activity {

    private static final int RESULT_SUCCESS = 0;
    private static final int RESULT_FAIL = 1;
    private static final int RESULT_CANCEL = 2;

    private static WeakReference<ScanPreviewActivity> current = new WeakReference<>(null);
    private static boolean lightOn;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scanRunnable = this::scan;
    private MNScanConfig config;

    public static void openScanLight() {
        if (current.get() != null) {
            lightOn = true;
        }
    }

    public static void closeScanLight() {
        lightOn = false;
    }

    public static boolean isLightOn() {
        return lightOn;
    }

    public static void closeScanPage() {
        ScanPreviewActivity activity = current.get();
        if (activity != null) {
            activity.finishWith(RESULT_CANCEL, new Intent());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = new WeakReference<>(this);
        lightOn = false;
        config = (MNScanConfig) getIntent().getSerializableExtra("INTENT_KEY_CONFIG_MODEL");
        if (config == null) {
            config = new MNScanConfig.Builder().builder();
        }
        FrameLayout root = new FrameLayout(this);
        if (config.getScanHintText() != null && !config.getScanHintText().isEmpty()) {
            TextView hint = new TextView(this);
            hint.setText(config.getScanHintText());
            root.addView(hint);
        }
        if (config.getCustomShadeViewLayoutID() != 0) {
            View shade = LayoutInflater.from(this).inflate(config.getCustomShadeViewLayoutID(), root, false);
            root.addView(shade);
            MNCustomViewBindCallback callback = MNScanConfig.getCustomViewBindCallback();
            if (callback != null) {
                callback.onBindView(shade);
            }
        }
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.removeCallbacks(scanRunnable);
        handler.post(scanRunnable);
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(scanRunnable);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(scanRunnable);
        if (current.get() == this) {
            current = new WeakReference<>(null);
            lightOn = false;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finishWith(RESULT_CANCEL, new Intent());
    }

    private void scan() {
        if (isFinishing()) {
            return;
        }
        String text;
        try {
            text = cn.bingoogolapple.qrcode.core.QRCodeView.readScannedText();
        } catch (IOException e) {
            finishWith(RESULT_FAIL, new Intent().putExtra("INTENT_KEY_RESULT_ERROR", "scan failed: " + e.getMessage()));
            return;
        }
        if (text == null) {
            return;
        }
        ArrayList<String> results = new ArrayList<>();
        results.add(text);
        finishWith(RESULT_SUCCESS, new Intent().putStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS", results));
    }

    private void finishWith(int resultCode, Intent data) {
        if (isFinishing()) {
            return;
        }
        setResult(resultCode, data);
        finish();
        overridePendingTransition(0, config == null ? 0 : config.getActivityExitAnime());
    }
}

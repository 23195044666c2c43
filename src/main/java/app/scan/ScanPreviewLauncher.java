/*
 * Opens the scan preview screen, with any result delivered to a callback. Light and close requests
 * pass straight through to static methods of ScanPreviewActivity.
 */
package app.scan;

import android.app.Activity;
import android.content.Intent;

import com.maning.mlkitscanner.scan.model.MNScanConfig;
import com.maning.mlkitscanner.scan.ui.ScanPreviewActivity;

import com.maning.mlkitscanner.scan.callback.act.ActResultRequest;
import com.maning.mlkitscanner.scan.callback.act.MNScanCallback;

public class ScanPreviewLauncher {
    /**
     * 开始预览
     *
     * @param callback 扫描结果回调
     */
    public static void startScanPreview(Activity activity, MNScanConfig config, MNScanCallback callback) {
        // A null config is replaced by one from a fresh builder, so the intent extra and the open
        // animation below always have a config to read.
        if (config == null) {
            config = new MNScanConfig.Builder().builder();
        }
        Intent intent = new Intent(activity.getApplicationContext(), ScanPreviewActivity.class);
        intent.putExtra("INTENT_KEY_CONFIG_MODEL", config);
        new ActResultRequest(activity).startForResult(intent, callback);
        // This runs after the launch, so the config's open animation and the platform fade-out
        // apply to this screen change.
        activity.overridePendingTransition(config.getActivityOpenAnime(), android.R.anim.fade_out);
    }

    public static void openScanLight() {
        ScanPreviewActivity.openScanLight();
    }

    public static void closeScanPage() {
        ScanPreviewActivity.closeScanPage();
    }

    public static void closeScanLight() {
        ScanPreviewActivity.closeScanLight();
    }

    public static boolean isLightOn() {
        return ScanPreviewActivity.isLightOn();
    }
}

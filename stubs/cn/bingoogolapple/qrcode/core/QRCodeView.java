// Stand-in for BGAQRCode-Android 1.3.x QRCodeView (cn.bingoogolapple:bga-qrcode-zxing, not served here): only the members this app calls.
// There is no camera: what the "camera" sees is a setting, the system property tellarix.scan.text, or the text content of the
// file named by tellarix.scan.file. While the camera is open and spotting, that text is reported once to the Delegate,
// asynchronously on the main looper; a file that can't be read is reported as a camera that failed to open.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public abstract class QRCodeView extends RelativeLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    protected final ScanBoxView mScanBoxView;
    protected Delegate mDelegate;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean cameraOpen;
    private boolean spotting;
    private boolean flashlightOn;
    private final Runnable spotRunnable = this::spot;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScanBoxView = new ScanBoxView(context);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    public void startCamera() {
        cameraOpen = true;
        if (spotting) {
            postSpot();
        }
    }

    public void stopCamera() {
        stopSpot();
        cameraOpen = false;
        flashlightOn = false;
    }

    public void startSpot() {
        spotting = true;
        if (cameraOpen) {
            postSpot();
        }
    }

    public void startSpotAndShowRect() {
        mScanBoxView.setVisibility(VISIBLE);
        startSpot();
    }

    public void stopSpot() {
        spotting = false;
        handler.removeCallbacks(spotRunnable);
    }

    public void openFlashlight() {
        if (cameraOpen) {
            flashlightOn = true;
        }
    }

    public void closeFlashlight() {
        flashlightOn = false;
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    private void postSpot() {
        handler.removeCallbacks(spotRunnable);
        handler.post(spotRunnable);
    }

    private void spot() {
        if (!cameraOpen || !spotting || mDelegate == null) {
            return;
        }
        String text;
        try {
            text = readScannedText();
        } catch (IOException e) {
            stopCamera();
            mDelegate.onScanQRCodeOpenCameraError();
            return;
        }
        if (text == null) {
            // Nothing in front of the camera: keep spotting until the view is restarted.
            return;
        }
        // Like the real view, one result ends spotting until startSpot is called again.
        spotting = false;
        mDelegate.onScanQRCodeSuccess(text);
    }

    /**
     * What the stand-in camera sees (tellarix.scan.text, else the file named by tellarix.scan.file);
     * the ML Kit scanner's stand-in reads the same setting through this.
     */
    public static String readScannedText() throws IOException {
        String text = System.getProperty("tellarix.scan.text");
        if (text != null) {
            return text;
        }
        String file = System.getProperty("tellarix.scan.file");
        if (file == null) {
            return null;
        }
        String content = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        return content.replaceAll("[\\r\\n]+$", "");
    }
}

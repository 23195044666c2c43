/*
 * Scans a QR code with the camera and passes the decoded text to DeviceAccessActivity as the "URL"
 * extra, then closes. The camera starts in onStart and stops in onStop, and the scanner view is
 * released in onDestroy. A brightness callback adds or removes a tip line, and a text view turns
 * the flashlight on or off based on its own label.
 */
package com.eltalix.tellarix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.eltalix.tellarix.R;

import app.dialog.timepicker.StatusBarUtil;
import cn.bingoogolapple.qrcode.core.QRCodeView;

import lib.base.core.annotation.ContentView;

@ContentView(R.layout.activity_scan)
public class ScanActivity extends BaseActivity implements QRCodeView.Delegate, View.OnClickListener {
    public static final String TAG = ScanActivity.class.getSimpleName();
    @BindView
    public ImageView iv_back;
    @BindView
    public ZXingView mZXingView;
    @BindView
    public TextView tv_switch;

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        com.jaeger.library.StatusBarUtil.setColor(this, getResources().getColor(R.color.gray_ff363a43), 0);
    }

    @Override
    public void initData() {
        super.initData();
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are used right after super.onCreate, so they must already be bound by
        // then.
        StatusBarUtil.setTransparentStatusBar(this);
        mZXingView.setDelegate(this);
        tv_switch.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The camera starts on every onStart, matching stopCamera in onStop, so it is not held
        // while the screen is in the background.
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    public void onStop() {
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // The contains check adds the tip line only once across repeated dark callbacks. On bright
        // light the text is cut where that line begins, which removes the line and anything after
        // it.
        String tipText = mZXingView.getScanBoxView().getTipText();
        if (isDark) {
            if (!tipText.contains("\n环境过暗，请打开闪光灯")) {
                mZXingView.getScanBoxView().setTipText(tipText + "\n环境过暗，请打开闪光灯");
            }
        } else {
            if (tipText.contains("\n环境过暗，请打开闪光灯")) {
                tipText = tipText.substring(0, tipText.indexOf("\n环境过暗，请打开闪光灯"));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i(TAG, "result:" + result);
        vibrateDevice();
        Intent intent = new Intent(ScanActivity.this, DeviceAccessActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("URL", result);
        intent.putExtras(bundle);
        startActivity(intent);
        // Finishing here means back from the device screen does not return to the scanner.
        finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错");
    }

    public final void vibrateDevice() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds.
        vibrator.vibrate(200);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_switch: {
                // The button's current label stands for the flashlight state, so the label set in
                // the layout must equal this string for the first tap to turn the light on.
                if (tv_switch.getText().equals("轻点照亮")) {
                    mZXingView.openFlashlight(); // 打开闪光灯
                    tv_switch.setText("轻点关闭");
                } else {
                    mZXingView.closeFlashlight(); // 关闭闪光灯
                    tv_switch.setText("轻点照亮");
                }
                break;
            }
        }
    }
}

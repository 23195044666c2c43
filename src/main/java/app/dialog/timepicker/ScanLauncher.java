/*
 * Configures and opens a full-screen barcode scanner, then routes its result back to the caller.
 * The scan config carries a custom overlay layout whose bind callback wires up the back button and
 * torch toggle and styles the tip label. It also registers an ambient-light listener that shows
 * the torch toggle only in dim light, and unregisters it when the overlay leaves its window. Torch
 * and page state are read and changed through ScanPreviewLauncher's static methods. A result code
 * of 0 reaches the caller's callback, and codes 1 and 2 only produce toasts.
 */
package app.dialog.timepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltalix.tellarix.R;
import com.maning.mlkitscanner.scan.model.MNScanConfig;

import app.drawable.shape.DrawableBuilder;
import app.scan.ScanPreviewLauncher;
import com.maning.mlkitscanner.scan.callback.MNCustomViewBindCallback;
import com.maning.mlkitscanner.scan.callback.act.MNScanCallback;
import lib.base.core.util.ToastUtils;

public class ScanLauncher {


    /**
     * The context is cast to Activity when the preview starts, so any other Context fails with a
     * ClassCastException. The callback is called only for a successful scan.
     */
    public static void startScan(Context context, ScanCallback callback) {
        MNScanConfig.Builder builder = new MNScanConfig.Builder();
        builder.isShowVibrate(true);
        builder.isShowBeep(true);
        builder.isShowPhotoAlbum(true);
        builder.isShowLightController(true);
        builder.setActivityOpenAnime(R.anim.swipe_right_in);
        builder.setActivityExitAnime(R.anim.swipe_right_out);
        builder.setScanHintText("");
        builder.setScanColor("#6E8DF5");
        builder.setSupportZoom(true);
        builder.setLaserStyle(MNScanConfig.LaserStyle.Line);
        builder.setFullScreenScan(true);
        builder.setResultPointConfigs(40, 40, 3, "#FFFFFFFF", "#6E8DF5");
        builder.setStatusBarConfigs("#00000000", false);
        builder.setCustomShadeViewLayoutID(R.layout.activity_scan, new MNCustomViewBindCallback() {
            @Override
            public void onBindView(View rootView) {
                // With no root view the method returns early, so neither the click handlers nor
                // the light sensor listener are registered.
                if (rootView == null) {
                    return;
                }
                ImageView backView = rootView.findViewById(R.id.iv_back);
                TextView switchText = rootView.findViewById(R.id.tv_switch);
                TextView tipsView = rootView.findViewById(R.id.tv_tips);
                ImageView flashLightIcon = rootView.findViewById(R.id.iv_flash_light);
                View flashLightLayout = rootView.findViewById(R.id.ll_flash_light);
                View logoView = rootView.findViewById(R.id.zxingview);
                // The torch toggle starts hidden and is shown only once a light reading passes the
                // threshold check below.
                logoView.setVisibility(View.INVISIBLE);
                flashLightLayout.setVisibility(View.INVISIBLE);

                // Gives the tip label a solid grey background with rounded corners, built through
                // the shared drawable helper.
                DrawableBuilder.DrawableParams params = new DrawableBuilder.DrawableParams();
                params.setSolidColor(Color.parseColor("#BFBFBF"));
                params.setCornerRadius(16.0F);
                tipsView.setBackground(params.build().getDrawable());

                backView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ScanPreviewLauncher.closeScanPage();
                    }
                });

                flashLightLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The icon and label are chosen from the torch state read before the
                        // call, so they always show the opposite of that state.
                        if (ScanPreviewLauncher.isLightOn()) {
                            ScanPreviewLauncher.closeScanLight();
                            flashLightIcon.setImageResource(R.mipmap.icon_flash_light_off);
                            switchText.setText("轻点照亮");
                        } else {
                            ScanPreviewLauncher.openScanLight();
                            flashLightIcon.setImageResource(R.mipmap.icon_flash_light_on);
                            switchText.setText("轻点关闭");
                        }
                    }
                });



                // The sensor manager, sensor and listener are captured by the detach listener
                // below, which unregisters this same listener instance.
                SensorManager sm = (SensorManager) context.getSystemService(
                        Context.SENSOR_SERVICE);
                Sensor sensor = sm.getDefaultSensor(Sensor.TYPE_LIGHT);
                SensorEventListener lightListener = new SensorEventListener() {
                    @Override
                    public void onSensorChanged(SensorEvent event) {
                        // Sensor readings are ignored while the torch is on, so the toggle keeps
                        // its current visibility.
                        if (ScanPreviewLauncher.isLightOn()) {
                            return;
                        }
                        float info = event.values[0];
                        // Only a reading strictly above 10 hides the toggle. A reading of 10.0
                        // compares as 0 and shows it, and 25.0 compares as positive and hides it.
                        // Float.compare ranks NaN above every number, so a NaN reading also hides
                        // it.
                        if (Float.compare(info, 10.0F) > 0) {// 光线充足时隐藏手电筒开关
                            flashLightLayout.setVisibility(View.INVISIBLE);
                        } else {
                            flashLightLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onAccuracyChanged(Sensor sensor, int accuracy) {

                    }
                };
                // Registration happens once per overlay bind. Each bind adds its own listener, and
                // each is removed only when its own root view detaches.
                sm.registerListener(lightListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
                rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        // Unregistering on detach stops sensor callbacks from touching overlay
                        // views after the scan page has closed.
                        sm.unregisterListener(lightListener);
                    }
                });


            }
        });

        MNScanConfig config = builder.builder();

        ScanPreviewLauncher.startScanPreview((Activity) context, config, new MNScanCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                // Result codes other than 0, 1 and 2 are ignored without any feedback.
                switch (resultCode) {
                    case 0:// 成功
                        callback.onResult(resultCode, data);
                        break;
                    case 1://失败
                        // The error text comes from the result Intent's extra and is shown as is
                        // in a toast.
                        String errorMessage = data.getStringExtra("INTENT_KEY_RESULT_ERROR");
                        ToastUtils.showToast(context, errorMessage);
                        break;
                    case 2://取消
                        ToastUtils.showToast(context, "取消扫码");
                        break;
                }
            }
        });
    }

    /**
     * Receives the result code, always 0 here, and the Intent returned by the scan page.
     */
    public interface ScanCallback {
        void onResult(int resultCode, Intent data);
    }


}

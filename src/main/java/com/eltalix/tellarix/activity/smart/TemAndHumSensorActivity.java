/*
 * Shows a temperature and humidity sensor's name, location, temperature, humidity and battery,
 * taken from the inherited equipmentDetail. The views are filled each time
 * updateDetailOnlineStatus runs with a loaded detail. The temperature also drives a circular
 * progress view, whose angle follows the size of the reading and whose direction follows its sign.
 * The toolbar's right button opens a three-entry popup for scenes, the operation log and settings,
 * and only an OK result from settings closes the screen.
 */
package com.eltalix.tellarix.activity.smart;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.DeviceInfoSettingActivity;
import com.eltalix.tellarix.activity.smart.detail.BaseSmartEquipmentActivity;
import com.eltalix.tellarix.activity.workrecord.WorkRecordActivity;
import com.eltalix.tellarix.app.App;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentDetailModel;
import com.eltalix.tellarix.widget.CircularTemperatureSensorProgressView;
import com.eltalix.tellarix.widget.LineTitleBar;

import app.dialog.timepicker.WifiUtil;

import lib.base.core.annotation.ContentView;

/**
 * 温湿度传感器 - 名称、位置、温度、湿度、电池
 */
@ContentView(R.layout.activity_tem_and_hum_sensor)
public class TemAndHumSensorActivity extends BaseSmartEquipmentActivity {
    @BindView(R.id.toolbar)
    public LineTitleBar toolbar;
    @BindView(R.id.tv_location)
    public TextView tv_location;
    @BindView(R.id.iv_location)
    public ImageView iv_location;
    @BindView(R.id.divider)
    public View divider;
    @BindView(R.id.tv_tem)
    public TextView tv_tem;
    @BindView(R.id.ctmp)
    public TextView ctmp;
    @BindView(R.id.chum)
    public TextView chum;
    @BindView(R.id.tv_hum)
    public TextView tv_hum;
    @BindView(R.id.temperatureValueTxt)
    public TextView temperatureValueTxt;
    @BindView(R.id.circleProgress)
    public CircularTemperatureSensorProgressView circleProgress;
    @BindView(R.id.tv_battery)
    public TextView tv_battery;

    /**
     * Rebuilt on every toolbar tap, so it refers to the window last shown.
     */
    public PopupWindow popupWindow;

    @Override
    public void initView() {
        super.initView();

        toolbar.setRightOneButtonVisibility(true);
        toolbar.setBackOnClickListener(view -> finish());
        // Each tap inflates a fresh popup; popupWindow then points at it, so the item listeners
        // dismiss the window that was just shown.
        toolbar.setRightOneOnClickListener(view -> {
            View contentView = getLayoutInflater().inflate(R.layout.layout_popup_device, null);
            TextView tv_scene = (TextView) contentView.findViewById(R.id.tv_scene);
            TextView tv_operation_log = (TextView) contentView.findViewById(R.id.tv_operation_log);
            TextView tv_setting = (TextView) contentView.findViewById(R.id.tv_setting);
            // The popup is 170 by 185 dp, converted to pixels.
            int width = (int) WifiUtil.dpToPx(getContext(), 170);
            int height = (int) WifiUtil.dpToPx(getContext(), 185);
            popupWindow = new PopupWindow(contentView, width, height, true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);

            tv_scene.setOnClickListener(v -> {
                popupWindow.dismiss();
                Intent intent = new Intent(this, IntelligentSceneActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("serial_key", App.getInstance().getFloorShop());
                bundle.putBoolean("boolean_key", true);
                // The scene screen gets the floor shop, a true flag and this sensor's cim with
                // request code 10001; onActivityResult ignores that result.
                bundle.putString("string_key_1",  equipmentDetail.getCim());
                intent.putExtras(bundle);
                startActivityForResult(intent, 10001);
            });
            tv_operation_log.setOnClickListener(v -> {
                tv_operation_log.setBackgroundColor(Color.parseColor("#1A000000"));
                popupWindow.dismiss();
                Intent intent = new Intent(getContext(), WorkRecordActivity.class);
                Bundle bundle = new Bundle();
                // The operation log is keyed by floor shop id and cim, and is opened without
                // waiting for a result.
                bundle.putInt("int_key", App.getInstance().getFloorShop().getId());
                bundle.putString("string_key", equipmentDetail.getCim());
                intent.putExtras(bundle);
                startActivity(intent);
            });
            tv_setting.setOnClickListener(v -> {
                popupWindow.dismiss();
                Intent intent = new Intent(this, DeviceInfoSettingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("serial_key", equipmentDetail);
                intent.putExtras(bundle);
                startActivityForResult(intent, 10004);
            });
            popupWindow.showAsDropDown(view);
        });
        // Sets the ring's start angle to 180 before loadDeviceDetail fills the views.
        circleProgress.setStartAngle(180);
        loadDeviceDetail();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only settings (10004) returning OK finishes this screen; other request codes fall
        // through.
        switch (requestCode) {
            case 10004:
                if(resultCode == RESULT_OK){
                    finish();
                }
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void updateDetailOnlineStatus() {
        super.updateDetailOnlineStatus();

        if (equipmentDetail == null)
            return;

        toolbar.setTitle(equipmentDetail.getCimName());
        // With no floor name, icon, text and divider are all GONE, so the row collapses. Otherwise
        // the text is the floor and space names joined by a space.
        if (TextUtils.isEmpty(equipmentDetail.getFloorName())) {
            iv_location.setVisibility(View.GONE);
            tv_location.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            iv_location.setVisibility(View.VISIBLE);
            tv_location.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            tv_location.setText(equipmentDetail.getFloorName() + " " + equipmentDetail.getSpaceName());
        }

        // 温湿度
        SmartHardEquipmentDetailModel.DeviceItemsBean hModelItem = equipmentDetail.getDetailModelByitemCode("H");
        SmartHardEquipmentDetailModel.DeviceItemsBean tModelItem = equipmentDetail.getDetailModelByitemCode("T");

        // 温度
        if (tModelItem != null) {
            ctmp.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(tModelItem.getRealValue())) {
                // Only emptiness is checked first, so a non-numeric realValue throws
                // NumberFormatException here.
                Double tem = Double.parseDouble(tModelItem.getRealValue());
                // Both labels show the trimmed raw string rather than the parsed double.
                tv_tem.setText(WifiUtil.trimTrailingZeros(tModelItem.getRealValue()));
                temperatureValueTxt.setText(WifiUtil.trimTrailingZeros(tModelItem.getRealValue()));
                int angle = 0;
                if (tem >= 0) {
                    // The angle is the reading times 1.8, truncated: 25.5 gives 45.9 and so 45,
                    // and 100 gives 180.
                    angle = (int) (tem * 1.8);
                    circleProgress.setReverse(false);
                } else {
                    // Negative readings use the magnitude and set reverse: -10 gives an angle of
                    // 18 drawn in the other direction.
                    angle = (int) Math.abs(tem * 1.8);
                    circleProgress.setReverse(true);
                }
                circleProgress.setProgressAnimated(angle, 500);
            } else {
                // An empty value shows "-" in both labels and leaves the ring at the angle it last
                // had.
                tv_tem.setText("-");
                temperatureValueTxt.setText("-");
            }
        } else {
            // A missing T item makes its label INVISIBLE, keeping its space, unlike the location
            // row, which uses GONE.
            ctmp.setVisibility(View.INVISIBLE);
            tv_tem.setText("-");
            temperatureValueTxt.setText("-");
        }

        // 湿度
        if (hModelItem != null) {
            chum.setVisibility(View.VISIBLE);
            // Humidity is not parsed; the trimmed raw string is shown as it is.
            if (!TextUtils.isEmpty(hModelItem.getRealValue())) {
                tv_hum.setText(WifiUtil.trimTrailingZeros(hModelItem.getRealValue()));
            } else {
                tv_hum.setText("-");
            }
        } else {
            chum.setVisibility(View.INVISIBLE);
            tv_hum.setText("-");
        }

        // 电池
        SmartHardEquipmentDetailModel.DeviceItemsBean pCbatModelItem = equipmentDetail.getDetailModelByitemCode("PCbat");
        // Battery needs both the item and a non-empty value; if either is missing, a dash is shown
        // in place of the number.
        if (pCbatModelItem != null && !TextUtils.isEmpty(pCbatModelItem.getRealValue())) {
            tv_battery.setText("电量 " + WifiUtil.trimTrailingZeros(pCbatModelItem.getRealValue()) + "%");
        } else {
            tv_battery.setText("电量 -%");
        }
    }
}

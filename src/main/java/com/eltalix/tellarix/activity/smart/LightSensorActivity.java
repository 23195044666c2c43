/*
 * Shows a light sensor's brightness and battery readings and offers a toolbar popup menu that
 * leads to scenes, the operation log and device settings. initView wires the toolbar and then
 * calls loadDeviceDetail. updateDetailOnlineStatus, overriding the base class, reads the inherited
 * equipmentDetail and fills the location, brightness and battery views. Screens opened from the
 * menu receive the device's cim, and some also receive the current floor shop from App. A
 * successful return from the settings screen, request 10004, closes this screen.
 */
package com.eltalix.tellarix.activity.smart;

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
import com.eltalix.tellarix.widget.LineTitleBar;

import app.dialog.timepicker.WifiUtil;

import lib.base.core.annotation.ContentView;

@ContentView(R.layout.activity_light_sensor)
public class LightSensorActivity extends BaseSmartEquipmentActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    public LineTitleBar toolbar;
    @BindView(R.id.tv_location)
    public TextView tv_location;
    @BindView(R.id.tv_describe)
    public TextView tv_describe;
    @BindView(R.id.tv_ld)
    public TextView tv_ld;
    @BindView(R.id.tv_lux)
    public TextView tv_lux;
    @BindView(R.id.tv_battery)
    public TextView tv_battery;
    @BindView(R.id.iv_location)
    public ImageView iv_location;
    @BindView(R.id.divider)
    public View divider;

    /**
     * Replaced by a new window on each tap of the right toolbar button. The menu item listeners
     * read this field when clicked, so they dismiss whichever popup is current.
     */
    public PopupWindow popup;

    @Override
    public void initView() {
        super.initView();

        toolbar.setRightOneButtonVisibility(true);
        toolbar.setBackOnClickListener(view -> finish());
        // Each tap inflates the menu layout afresh, so the three item listeners are bound to that
        // tap's views.
        toolbar.setRightOneOnClickListener(view -> {

            View contentView = getLayoutInflater().inflate(R.layout.layout_popup_device, null);
            TextView tvScene = (TextView) contentView.findViewById(R.id.tv_scene);
            TextView tvOperationLog = (TextView) contentView.findViewById(R.id.tv_operation_log);
            TextView tvSetting = (TextView) contentView.findViewById(R.id.tv_setting);

            // 170 by 185 dp is converted to pixels so the menu keeps the same physical size across
            // screen densities.
            int width = (int) WifiUtil.dpToPx(this, 170.0F);
            int height = (int) WifiUtil.dpToPx(this, 185.0F);
            // Passing true makes the window focusable; together with setOutsideTouchable, a tap
            // outside the menu closes it.
            popup = new PopupWindow(contentView,
                    width, height, true);
            popup.setTouchable(true);
            popup.setOutsideTouchable(true);

            // Request code 10001 has no branch in onActivityResult, so whatever the scene screen
            // returns leaves this screen open.
            tvScene.setOnClickListener(view1 -> {
                popup.dismiss();
                Intent intent = new Intent(this, IntelligentSceneActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("serial_key", App.getInstance().getFloorShop());
                bundle.putBoolean("boolean_key", true);
                bundle.putString("string_key_1", equipmentDetail.getCim());
                intent.putExtras(bundle);
                startActivityForResult(intent, 10001);
            });

            tvOperationLog.setOnClickListener(view1 -> {
                // The row is tinted with a translucent black as press feedback before the menu
                // closes.
                tvOperationLog.setBackgroundColor(Color.parseColor("#1A000000"));
                popup.dismiss();

                Intent intent = new Intent(getContext(), WorkRecordActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("int_key", App.getInstance().getFloorShop().getId());
                bundle.putString("string_key", equipmentDetail.getCim());
                intent.putExtras(bundle);
                startActivity(intent);
            });

            tvSetting.setOnClickListener(view1 -> {
                popup.dismiss();
                // The whole equipmentDetail is passed, and code 10004 is the code onActivityResult
                // checks before finishing.
                Intent intent = new Intent(this, DeviceInfoSettingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("serial_key", equipmentDetail);
                intent.putExtras(bundle);
                startActivityForResult(intent, 10004);
            });

            // The menu is anchored below the toolbar button that was tapped.
            popup.showAsDropDown(view);
        });
        loadDeviceDetail();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen returning OK means the device changed, so close this one
        if (requestCode == 10004 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onClick(View view) {

    }
    @Override
    public void updateDetailOnlineStatus() {
        super.updateDetailOnlineStatus();
        // Until the device detail is available, only the base class update runs and every view
        // keeps its current content.
        if (equipmentDetail == null) return;
        toolbar.setTitle(equipmentDetail.getCimName());

        // The location icon, text and divider are hidden or shown together. Text is floor and
        // space joined by a space, e.g. "Floor 3" and "Room A" give "Floor 3 Room A".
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

        // The "Bri" item carries the brightness reading.
        SmartHardEquipmentDetailModel.DeviceItemsBean dIBin = equipmentDetail.getDetailModelByitemCode("Bri");

        if (dIBin != null && !TextUtils.isEmpty(dIBin.getRealValue())) {
            // The label and the lux unit are set in both branches, so only the value changes,
            // falling back to "-".
            tv_ld.setText("亮度值");
            try {
                // Only show the value when it parses as a number
                Double.parseDouble(dIBin.getRealValue());
                tv_describe.setText(WifiUtil.trimTrailingZeros(dIBin.getRealValue()));
            } catch (Exception e) {
                tv_describe.setText("-");
            }
            tv_lux.setText("lux");
        } else {
            tv_ld.setText("亮度值");
            tv_describe.setText("-");
            tv_lux.setText("lux");
        }

        // The "PCbat" item carries the battery level. Unlike brightness it is not checked as a
        // number: it shows as "电量 <value>%", or "电量 -%" when missing or empty.
        SmartHardEquipmentDetailModel.DeviceItemsBean dIBbattery = equipmentDetail.getDetailModelByitemCode("PCbat");

        if (dIBbattery != null && !TextUtils.isEmpty(dIBbattery.getRealValue())) {
            tv_battery.setText("电量 " + WifiUtil.trimTrailingZeros(dIBbattery.getRealValue()) + "%");
        } else {
            tv_battery.setText("电量 -%");
        }
    }

}

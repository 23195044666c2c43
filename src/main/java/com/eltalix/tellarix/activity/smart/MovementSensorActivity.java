/*
 * Shows one motion sensor's live state: its title, location, whether movement is detected,
 * temperature, humidity and battery. updateDetailOnlineStatus redraws all of these from the
 * inherited equipmentDetail, reading each reading by item code. The toolbar's right button opens a
 * popup that leads to scenes, the work record or device settings. When settings returns RESULT_OK
 * under request 10004, this screen closes.
 */
package com.eltalix.tellarix.activity.smart;

import android.app.Activity;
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

@ContentView(R.layout.activity_movement_sensor)
public class MovementSensorActivity extends BaseSmartEquipmentActivity {
    @BindView(R.id.toolbar)
    public LineTitleBar toolbar;
    @BindView(R.id.tv_location)
    public TextView tv_location;
    @BindView(R.id.tv_tem)
    public TextView tv_tem;
    @BindView(R.id.tv_hum)
    public TextView tv_hum;
    @BindView(R.id.iv_movement)
    public ImageView iv_movement;
    @BindView(R.id.tv_battery)
    public TextView tv_battery;
    @BindView(R.id.tv_record)
    public TextView tv_record;
    @BindView(R.id.iv_location)
    public ImageView iv_location;
    @BindView(R.id.divider)
    public View divider;
    /**
     * Created anew on every tap of the toolbar's right button; the menu-item click handlers
     * dismiss the instance that was current when they were created.
     */
    public PopupWindow popupWindow;

    @Override
    public void initView() {
        super.initView();
        toolbar.setRightOneButtonVisibility(true);
        toolbar.setBackOnClickListener(view -> {
            finish();
        });
        toolbar.setRightOneOnClickListener(view -> {
            View inflate = getLayoutInflater().inflate(R.layout.layout_popup_device, null);
            TextView tv_scene = inflate.findViewById(R.id.tv_scene);
            TextView tv_operation_log = inflate.findViewById(R.id.tv_operation_log);
            TextView tv_setting = inflate.findViewById(R.id.tv_setting);


            // A size of 170 by 185 dp is converted to pixels. The final true makes the window
            // focusable, which together with outside-touchable lets a tap outside close it.
            popupWindow = new PopupWindow(inflate, (int)WifiUtil.dpToPx(this,170),(int)WifiUtil.dpToPx(MovementSensorActivity.this,185),  true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);

            tv_scene.setOnClickListener(v -> {
                popupWindow.dismiss();
                Intent intent = new Intent(MovementSensorActivity.this, IntelligentSceneActivity.class);
                Bundle bundle = new Bundle();
                // The target screen receives the current floor shop, a true flag and this device's
                // cim, and is started under request 10001. onActivityResult sends that request to
                // its default branch, so its result is ignored.
                bundle.putSerializable("serial_key",App.getInstance().getFloorShop());
                bundle.putBoolean("boolean_key", true);
                bundle.putString("string_key_1", equipmentDetail.getCim());
                intent.putExtras(bundle);
                startActivityForResult(intent, 10001);
            });
            tv_operation_log.setOnClickListener(v -> {
                // The row is tinted translucent black (alpha 0x1A) as tap feedback before the
                // popup closes.
                tv_operation_log.setBackgroundColor(Color.parseColor("#1A000000"));
                popupWindow.dismiss();
                Intent intent = new Intent(getContext(), WorkRecordActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("int_key", App.getInstance().getFloorShop().getId());
                bundle.putString("string_key", equipmentDetail.getCim());
                intent.putExtras(bundle);
                startActivity(intent);
            });
            tv_setting.setOnClickListener(v -> {
                popupWindow.dismiss();
                Intent intent = new Intent(MovementSensorActivity.this, DeviceInfoSettingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("serial_key", equipmentDetail);
                intent.putExtras(bundle);
                // Request 10004 is matched in onActivityResult, where a RESULT_OK result finishes
                // this activity.
                startActivityForResult(intent, 10004);
            });

            popupWindow.showAsDropDown(view);
        });
        // Listeners are wired first, then loading of the device detail starts.
        loadDeviceDetail();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only 10004 is acted on, and only when the result is RESULT_OK.
        switch (requestCode) {
            case 10004:
                if (resultCode == Activity.RESULT_OK) {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void updateDetailOnlineStatus() {
        super.updateDetailOnlineStatus();
        // Until a detail has been loaded, only the base class refresh runs and every view keeps
        // its current content.
        if (equipmentDetail == null) {
            return;
        }
        toolbar.setTitle(equipmentDetail.getCimName());
        // 当前位置
        if (TextUtils.isEmpty(equipmentDetail.getFloorName())) {
            // The icon, text and divider are hidden or shown together, so a missing floor name
            // leaves no empty gap. Otherwise the text reads "floor space", joined by a single
            // space.
            iv_location.setVisibility(View.GONE);
            tv_location.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            iv_location.setVisibility(View.VISIBLE);
            tv_location.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            tv_location.setText(equipmentDetail.getFloorName() + " " + equipmentDetail.getSpaceName());
        }
        SmartHardEquipmentDetailModel.DeviceItemsBean itemsBean = equipmentDetail.getDetailModelByitemCode("STlwir");
        // An offline device always shows the no-movement image and text, whatever the "STlwir"
        // item reports.
        if (equipmentDetail.isOnLine()) {
            if (equipmentDetail.isStateOk("STlwir")) {
                iv_movement.setImageResource(R.mipmap.icon_movement);
                tv_record.setText("检测到有人移动");
            } else {
                iv_movement.setImageResource(R.mipmap.icon_no_movement);
                tv_record.setText("当前未检测到人员");
            }
        } else {
            iv_movement.setImageResource(R.mipmap.icon_no_movement);
            tv_record.setText("当前未检测到人员");
        }
        SmartHardEquipmentDetailModel.DeviceItemsBean humItem = equipmentDetail.getDetailModelByitemCode("H");
        SmartHardEquipmentDetailModel.DeviceItemsBean temItem = equipmentDetail.getDetailModelByitemCode("T");
        // "-" appears when the item is absent or its real value is empty; otherwise the value goes
        // through WifiUtil.trimTrailingZeros.
        if (temItem == null || TextUtils.isEmpty(temItem.getRealValue())) {
            tv_tem.setText("-");
        } else {
            tv_tem.setText(WifiUtil.trimTrailingZeros(temItem.getRealValue()));
        }
        if (humItem == null || TextUtils.isEmpty(humItem.getRealValue())) {
            tv_hum.setText("-");
        } else {
            tv_hum.setText(WifiUtil.trimTrailingZeros(humItem.getRealValue()));
        }

        //电量
        SmartHardEquipmentDetailModel.DeviceItemsBean humItem2 = equipmentDetail.getDetailModelByitemCode("PCbat");
        // With no battery value the text is "电量 -%"; a value of 80 shows as "电量 80%", after
        // trailing zeros are trimmed.
        if (humItem2 == null || TextUtils.isEmpty(humItem2.getRealValue())) {
            tv_battery.setText("电量 -%");
        } else {
            tv_battery.setText("电量 " + WifiUtil.trimTrailingZeros(humItem2.getRealValue()) + "%");
        }
    }
}

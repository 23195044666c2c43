/*
 * Shows a single sensor device: its name, its location, whether standing water is currently
 * detected, and its battery level. A toolbar menu leads to the scene, operation-log and settings
 * screens. initView wires the toolbar and starts the detail load, and updateDetailOnlineStatus
 * redraws every view from the inherited equipmentDetail. A RESULT_OK reply from the settings
 * screen closes this activity as well.
 */
package com.eltalix.tellarix.activity.smart.detail;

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
import com.eltalix.tellarix.activity.smart.IntelligentSceneActivity;
import com.eltalix.tellarix.activity.workrecord.WorkRecordActivity;
import com.eltalix.tellarix.app.App;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentDetailModel;
import com.eltalix.tellarix.widget.LineTitleBar;

import app.dialog.timepicker.WifiUtil;

import lib.base.core.annotation.ContentView;

import pl.droidsonroids.gif.GifImageView;

@ContentView(R.layout.activity_sjdetail)
public class SmartWsensDetailActivity extends BaseSmartEquipmentActivity {
    @BindView(R.id.toolbar)
    public LineTitleBar toolbar;
    @BindView(R.id.tv_location)
    public TextView tv_location;

    @BindView(R.id.tv_record)
    public TextView tv_record;

    @BindView(R.id.iv_sj_status)
    public ImageView iv_sj_status;

    @BindView(R.id.iv_gif)
    public GifImageView iv_gif;

    @BindView(R.id.tv_battery)
    public TextView tv_battery;

    @BindView(R.id.iv_location)
    public ImageView iv_location;
    @BindView(R.id.divider)
    public View divider;

    /**
     * A new window replaces this one on each tap of the toolbar's right button, and the row
     * listeners dismiss the current one.
     */
    public PopupWindow popupWindow;


    @Override
    public void initView() {
        // Shows the toolbar's right button and wires the back and menu actions before
        // loadDeviceDetail is called.
        super.initView();

        toolbar.setRightOneButtonVisibility(true);

        toolbar.setBackOnClickListener(v -> {
            finish();
        });

        toolbar.setRightOneOnClickListener(v -> {
            // 获取PopupWindow布局文件
            View popupView = getLayoutInflater().inflate(R.layout.layout_popup_device, null);
            TextView sceneText = popupView.findViewById(R.id.tv_scene);
            TextView logText = popupView.findViewById(R.id.tv_operation_log);
            TextView settingText = popupView.findViewById(R.id.tv_setting);

            // 创建PopupWindow对象
            int width = (int) WifiUtil.dpToPx(this, 170);
            int height = (int) WifiUtil.dpToPx(this, 185);
            // Sized 170 by 185 dp converted to pixels; the true argument makes it focusable, so
            // with outside touches enabled, a tap elsewhere closes it.
            popupWindow = new PopupWindow(popupView, width, height, true);
            // 设置PopupWindow属性
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);

            // 设置item点击事件
            sceneText.setOnClickListener((view) -> {
                // The scene screen gets the floor shop and this device's cim under request code
                // 10001; no result for that code is handled here.
                popupWindow.dismiss();
                Intent intent = new Intent(this, IntelligentSceneActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("serial_key", App.getInstance().getFloorShop());
                bundle.putBoolean("boolean_key", true);
                bundle.putSerializable("string_key_1", equipmentDetail.getCim());
                intent.putExtras(bundle);
                startActivityForResult(intent, 10001);
            });

            logText.setOnClickListener((view) -> {
                // Tints the tapped row, then opens the log screen with the floor shop id and the
                // device cim.
                logText.setBackgroundColor(Color.parseColor("#1A000000"));
                popupWindow.dismiss();
                Intent intent = new Intent(getContext(), WorkRecordActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("int_key", App.getInstance().getFloorShop().getId());
                bundle.putString("string_key", equipmentDetail.getCim());
                intent.putExtras(bundle);
                startActivity(intent);
            });

            settingText.setOnClickListener((view) -> {
                // When request code 10004 returns RESULT_OK, onActivityResult closes this screen.
                popupWindow.dismiss();
                Intent intent = new Intent(SmartWsensDetailActivity.this, DeviceInfoSettingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("serial_key", equipmentDetail);
                intent.putExtras(bundle);
                //修改保存界面
                startActivityForResult(intent, 10004);
            });
            // 显示PopupWindow
            popupWindow.showAsDropDown(v);
        });
        loadDeviceDetail();
    }

    /**
     * Only the settings request 10004 answered with RESULT_OK (-1) finishes the screen; other
     * results reach the superclass only.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //修改保存界面
        if (requestCode == 10004 && resultCode == -1) {
            finish();
        }
    }

    @Override
    public void updateDetailOnlineStatus() {
        // Returns early until a detail is loaded; otherwise it redraws the title, location group,
        // water status and battery text.
        super.updateDetailOnlineStatus();
        if (equipmentDetail == null) {
            return;
        }

        toolbar.setTitle(equipmentDetail.getCimName());
        // The location icon, text and divider are hidden or shown together, so no divider is left
        // alone when the floor name is empty.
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

        // The item found under function "STLdea" counts as no water when it is missing, empty or
        // exactly "0". Any other value, such as "1", shows the alert image and the animated image
        // and reports water detected.
        SmartHardEquipmentDetailModel.DeviceItemsBean deviceItemsBean = equipmentDetail.getDetailModelByFunction("STLdea");
        if (deviceItemsBean == null || TextUtils.isEmpty(deviceItemsBean.getRealValue()) || deviceItemsBean.getRealValue().equals("0")) {
            iv_sj_status.setImageResource(R.mipmap.icon_sj_offline);
            iv_gif.setVisibility(View.GONE);
            tv_record.setText("当前未检测到积水");
        } else {
            iv_sj_status.setImageResource(R.mipmap.icon_sj_bg);
            iv_gif.setVisibility(View.VISIBLE);
            tv_record.setText("当前检测到积水");
        }

        // Battery comes from the item with item code "PCbat". A missing item or empty value shows
        // a dash. Otherwise the value, after trimTrailingZeros, is shown followed by a percent
        // sign.
        SmartHardEquipmentDetailModel.DeviceItemsBean deviceItemsBean2 = equipmentDetail.getDetailModelByitemCode("PCbat");
        if (deviceItemsBean2 == null || TextUtils.isEmpty(deviceItemsBean2.getRealValue()) ) {
            tv_battery.setText("电量 -%");
        } else {
            tv_battery.setText("电量 " + WifiUtil.trimTrailingZeros(deviceItemsBean2.getRealValue()) + "%");
        }

    }
}

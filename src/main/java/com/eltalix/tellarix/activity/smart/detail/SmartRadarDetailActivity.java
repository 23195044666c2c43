/*
 * Shows the detail screen for one radar presence sensor: its name, floor and space, a
 * presence-state icon, the SENS reading, and a scan image that rotates only while the device is
 * online. equipmentDetail is the model held by the base class, and updateDetailOnlineStatus
 * overrides a base hook to repaint every view from it. initView wires the toolbar first and then
 * calls the inherited loadDeviceDetail. The toolbar's right button opens a popup menu leading to
 * scenes, the operation log or device settings, and a successful return from settings closes this
 * screen.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.DeviceInfoSettingActivity;
import com.eltalix.tellarix.activity.smart.IntelligentSceneActivity;
import com.eltalix.tellarix.activity.workrecord.WorkRecordActivity;
import com.eltalix.tellarix.app.App;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentDetailModel;
import com.eltalix.tellarix.widget.LineTitleBar;

import app.dialog.timepicker.WifiUtil;

import lib.base.core.annotation.ContentView;

/**
 * 描述：雷达设备详情页面
 */
@ContentView(R.layout.activity_radar_detail)
public class SmartRadarDetailActivity extends BaseSmartEquipmentActivity {
    @BindView(R.id.toolbar)
    public LineTitleBar toolbar;
    @BindView(R.id.tv_location)
    public TextViewDrawable tv_location;
    @BindView(R.id.iv_radar_scan)
    public ImageView iv_radar_scan;
    @BindView(R.id.tv_value)
    public TextView tv_value;
    /**
     * Loaded once in beforeSetContentView and reused by every online refresh, so repeated
     * refreshes restart the same animation object instead of creating new ones.
     */
    public Animation radarAnimation;
    /**
     * A new window replaces this on each press of the toolbar's right button; the item handlers
     * dismiss whichever instance the field holds at that moment.
     */
    public PopupWindow popupWindow;
    @BindView(R.id.statusTxt)
    public ImageView statusTxt;

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();

        // Loaded before the layout is set, so the animation already exists when the first status
        // refresh starts it.
        radarAnimation = AnimationUtils.loadAnimation(this, R.anim.radar_rotate_center);
        LinearInterpolator lin = new LinearInterpolator();//匀速
        radarAnimation.setInterpolator(lin);
    }

    @Override
    public void initView() {
        super.initView();
        toolbar.setRightOneButtonVisibility(true);
        toolbar.setBackOnClickListener(v -> finish());
        // Builds a fresh popup on every press; each of its three entries dismisses the popup
        // before navigating.
        toolbar.setRightOneOnClickListener(v -> {
            View conentView = getLayoutInflater().inflate(R.layout.layout_popup_device, null);
            TextView sceneTxt = conentView.findViewById(R.id.tv_scene);
            TextView tv_operation_log = conentView.findViewById(R.id.tv_operation_log);
            TextView settingTxt = conentView.findViewById(R.id.tv_setting);
            // The popup size is given in dp and converted to pixels (170 by 185 dp), so it keeps
            // the same physical size across screen densities.
            int width = (int) WifiUtil.dpToPx(this, 170);
            int height = (int) WifiUtil.dpToPx(this, 185);
            // The final true makes the window focusable, so it takes focus and a back press or an
            // outside tap closes it.
            popupWindow = new PopupWindow(conentView, width, height, true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            sceneTxt.setOnClickListener(vv -> {
                popupWindow.dismiss();
                Intent intent = new Intent(this, IntelligentSceneActivity.class);
                Bundle bundle = new Bundle();
                // The scene screen receives the current floor shop, a true flag and this device's
                // cim; onActivityResult gives request code 10001 no special handling.
                bundle.putSerializable("serial_key", App.getInstance().getFloorShop());
                bundle.putBoolean("boolean_key", true);
                bundle.putString("string_key_1", equipmentDetail.getCim());
                intent.putExtras(bundle);
                startActivityForResult(intent, 10001);
            });
            tv_operation_log.setOnClickListener(vv -> {
                // ARGB value: black at alpha 0x1A, giving a light press shade on the tapped row.
                tv_operation_log.setBackgroundColor(Color.parseColor("#1A000000"));
                popupWindow.dismiss();
                Intent intent = new Intent(getContext(), WorkRecordActivity.class);
                Bundle bundle = new Bundle();
                // The log screen is given the floor shop id and the device cim.
                bundle.putInt("int_key", App.getInstance().getFloorShop().getId());
                bundle.putString("string_key", equipmentDetail.getCim());
                intent.putExtras(bundle);
                startActivity(intent);
            });
            settingTxt.setOnClickListener(vv -> {
                popupWindow.dismiss();
                Intent intent = new Intent(this, DeviceInfoSettingActivity.class);
                Bundle bundle = new Bundle();
                // The settings screen gets the whole detail model; 10004 is the request code that
                // onActivityResult checks.
                bundle.putSerializable("serial_key", equipmentDetail);
                intent.putExtras(bundle);
                startActivityForResult(intent, 10004);
            });
            // Anchors the popup just below the pressed toolbar button.
            popupWindow.showAsDropDown(v);
        });
        // Called only after all listeners are attached, so the toolbar is fully wired before
        // detail loading begins.
        loadDeviceDetail();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the settings screen (10004) closes this detail page; cancelled
        // returns and other request codes leave it open.
        if (requestCode == 10004
                && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void updateDetailOnlineStatus() {
        super.updateDetailOnlineStatus();
        // The super call always runs first, but nothing here is drawn until the base class holds a
        // detail model.
        if (equipmentDetail == null) return;
        //标题
        toolbar.setTitle(equipmentDetail.getCimName());
        //位置
        if (TextUtils.isEmpty(equipmentDetail.getFloorName())) {
            // INVISIBLE keeps the row's space so the layout does not shift; the space name appears
            // only after a non-empty floor name, e.g. floor 3F and space A show as "3F A".
            tv_location.setVisibility(View.INVISIBLE);
        } else {
            tv_location.setVisibility(View.VISIBLE);
            tv_location.setText(equipmentDetail.getFloorName() + " " + equipmentDetail.getSpaceName());
        }
        // Presence values 1 to 5 each pick an icon, with 4 and 5 sharing one; any other non-empty
        // value falls to the last icon, and a missing item or empty value hides the icon.
        SmartHardEquipmentDetailModel.DeviceItemsBean stPresencebean = equipmentDetail.getDetailModelByitemCode("STPresence");
        if (stPresencebean == null || TextUtils.isEmpty(stPresencebean.getRealValue())) {
            statusTxt.setVisibility(View.INVISIBLE);
        } else {
            statusTxt.setVisibility(View.VISIBLE);
            if (stPresencebean.getRealValue().equals("1")) {
                statusTxt.setImageResource(R.mipmap.icon_smart_no_person);
            } else if (stPresencebean.getRealValue().equals("2")) {
                statusTxt.setImageResource(R.mipmap.icon_smart_person_cunzai);
            } else if (stPresencebean.getRealValue().equals("3")) {
                statusTxt.setImageResource(R.mipmap.icon_smart_person_xiuxian);
            } else if (stPresencebean.getRealValue().equals("4")) {
                statusTxt.setImageResource(R.mipmap.icon_smart_person_huodong);
            } else if (stPresencebean.getRealValue().equals("5")) {
                statusTxt.setImageResource(R.mipmap.icon_smart_person_huodong);
            } else {
                statusTxt.setImageResource(R.mipmap.icon_smart_person_huoyue);
            }
        }
        //实时数据
        SmartHardEquipmentDetailModel.DeviceItemsBean sensBean = equipmentDetail.getDetailModelByitemCode("SENS");
        // When SENS is missing or empty, the text view keeps what it showed before, whereas the
        // presence icon in the same case is hidden.
        if (sensBean != null && !TextUtils.isEmpty(sensBean.getRealValue())) {
            tv_value.setText(sensBean.getRealValue());
        }
        // Online starts the shared rotation; offline removes the animation so the image stops
        // rotating.
        if (equipmentDetail.isOnLine()) {
            iv_radar_scan.setAnimation(radarAnimation);
            iv_radar_scan.startAnimation(radarAnimation);
        } else {
            iv_radar_scan.clearAnimation();
        }
    }
}

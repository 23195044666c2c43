/*
 * Shows one smart socket's details and lets the user toggle it, open its scenes, operation log,
 * settings or calendar. Loading goes through the inherited loadDeviceDetail, and
 * updateDetailOnlineStatus redraws title, location and on/off state from equipmentDetail. Clicks
 * are routed through one onClick: the switch sends the opposite of the current STswitch value, the
 * popup button builds a fresh menu, and the calendar button forwards only items whose code is
 * "switch". A settings screen that returns RESULT_OK closes this activity too.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.DeviceInfoSettingActivity;
import com.eltalix.tellarix.activity.calendar.CalendarControlActivity;
import com.eltalix.tellarix.activity.smart.IntelligentSceneActivity;
import com.eltalix.tellarix.activity.workrecord.WorkRecordActivity;
import com.eltalix.tellarix.app.App;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentDetailModel;

import app.dialog.timepicker.WifiUtil;
import app.dialog.timepicker.ListUtils;

import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.util.StringUtils;
import lib.base.core.util.ToastUtils;

@ContentView(R.layout.activity_smart_socket)
public class SmartSocketActivity extends BaseSmartEquipmentActivity implements View.OnClickListener {

    @BindView(R.id.backImg)
    public ImageView backImg;
    @BindView(R.id.titleNameTxt)
    public TextView titleNameTxt;
    @BindView(R.id.tv_state)
    public TextView tv_state;
    @BindView(R.id.tv_location)
    public TextViewDrawable tv_location;
    @BindView(R.id.iv_switch)
    public ImageView iv_switch;
    @BindView(R.id.popupBtn)
    public ImageButton popupBtn;
    @BindView(R.id.calendarBtn)
    public ImageButton calendarBtn;
    /**
     * Replaced with a new window each time the popup button is clicked; the menu lambdas dismiss
     * whichever window is current.
     */
    public PopupWindow popupWindow;

    @Override
    public void initData() {
        super.initData();
        iv_switch.setOnClickListener(this);
        backImg.setOnClickListener(this);
        popupBtn.setOnClickListener(this);
        calendarBtn.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        // The view fields are filled by updateDetailOnlineStatus from equipmentDetail.
        loadDeviceDetail();
    }

    @Override
    public void updateDetailOnlineStatus() {
        super.updateDetailOnlineStatus();
        // Nothing is redrawn until equipmentDetail exists.
        if (null != equipmentDetail) {
            titleNameTxt.setText(equipmentDetail.getCimName());
            if (TextUtils.isEmpty(equipmentDetail.getFloorName())) {
                // INVISIBLE hides the text but keeps its space in the layout.
                tv_location.setVisibility(View.INVISIBLE);
            } else {
                tv_location.setVisibility(View.VISIBLE);
                // Floor and space names are joined with one space, e.g. "F2" and "Lobby" give "F2
                // Lobby".
                tv_location.setText(equipmentDetail.getFloorName() + " " + equipmentDetail.getSpaceName());
            }

            equipmentDetail.getDetailModelByFunction("STswitch");

            // The on icon and text are chosen when isStateOk is true for STswitch; any other state
            // shows off.
            if (equipmentDetail.isStateOk("STswitch")) {
                iv_switch.setImageResource(R.mipmap.icon_socket_on);
                tv_state.setText("已开启");
            } else {
                iv_switch.setImageResource(R.mipmap.icon_socket_off);
                tv_state.setText("已关闭");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backImg:
                // RESULT_OK is reported only when the inherited changed flag is set; otherwise the
                // caller gets the default result.
                if (changed) {
                    setResult(RESULT_OK);
                }
                finish();
                break;
            case R.id.iv_switch:
                // The command is refused with a toast when the device is offline, then when the
                // STswitch point is empty.
                if (!equipmentDetail.isOnLine()) {
                    ToastUtils.normal(this, "设备不在线").show();
                    return;
                }
                if (equipmentDetail.isEmptyPoint("STswitch")) {
                    ToastUtils.error(this, "配置错误，请检查配置").show();
                    return;
                }
                //开关
                if (!TextUtils.isEmpty(equipmentDetail.getDetailModelByitemCode("STswitch").getRealValue())) {
                    sendItemPowerCommandWithShow(equipmentDetail.getDetailModelByitemCode("STswitch"),
                            equipmentDetail.getDetailModelByitemCode("STswitch").getOppositeValue(), true);
                }
                break;
            case R.id.popupBtn:
                // The menu view and its three entries are inflated anew on every click.
                View popupView = getLayoutInflater().inflate(R.layout.layout_popup_device, null);
                TextView tv_scene = popupView.findViewById(R.id.tv_scene);
                TextView tv_operation_log = popupView.findViewById(R.id.tv_operation_log);
                TextView tv_setting = popupView.findViewById(R.id.tv_setting);
                // Width 170 dp and height 185 dp are converted to pixels; the last argument makes
                // the window focusable so it takes touches.
                popupWindow = new PopupWindow(popupView, (int) WifiUtil.dpToPx(getContext(), 170.0F), (int) WifiUtil.dpToPx(getContext(), 185.0F), true);
                popupWindow.setTouchable(true);
                popupWindow.setOutsideTouchable(true);
                tv_scene.setOnClickListener(view -> {
                    popupWindow.dismiss();
                    Intent intent = new Intent(SmartSocketActivity.this, IntelligentSceneActivity.class);
                    Bundle bundle = new Bundle();
                    // The scene screen gets the app's current floor shop, a true flag and this
                    // device's id, with request code 10001.
                    bundle.putSerializable("serial_key", App.getInstance().getFloorShop());
                    bundle.putBoolean("boolean_key", true);
                    bundle.putString("string_key_1", equipmentDetail.getCim());
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 10001);
                });
                tv_operation_log.setOnClickListener(view -> {
                    // The entry is tinted before the menu closes and the log screen opens for this
                    // shop id and device id.
                    tv_operation_log.setBackgroundColor(Color.parseColor("#1A000000"));
                    popupWindow.dismiss();
                    Intent intent = new Intent(getContext(), WorkRecordActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("int_key", App.getInstance().getFloorShop().getId());
                    bundle.putString("string_key", equipmentDetail.getCim());
                    intent.putExtras(bundle);
                    startActivity(intent);
                });
                tv_setting.setOnClickListener(view -> {
                    popupWindow.dismiss();
                    Intent intent = new Intent(SmartSocketActivity.this, DeviceInfoSettingActivity.class);
                    Bundle bundle = new Bundle();
                    // The whole detail object is passed; request code 10004 is what
                    // onActivityResult checks.
                    bundle.putSerializable("serial_key", equipmentDetail);

                    intent.putExtras(bundle);
                    startActivityForResult(intent, 10004);
                });
                popupWindow.showAsDropDown(v);
                break;
            case R.id.calendarBtn: {
                if (null == equipmentDetail) {
                    return;
                }
                // Keeps only items whose itemCode equals "switch"; if none match, a toast is shown
                // and nothing opens.
                List<SmartHardEquipmentDetailModel.DeviceItemsBean> calendarItems = ListUtils.filterItems(equipmentDetail.getItems(), item -> StringUtils.isEqual(item.getItemCode(), "switch"));
                if (calendarItems.isEmpty()) {
                    ToastUtils.normal(this, "配置错误，请检查配置").show();
                    return;
                }
                // The filtered list is set on equipmentDetail itself before that object is sent to
                // the calendar screen.
                equipmentDetail.setItems(calendarItems);
                Intent intent = new Intent(this, CalendarControlActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("string_key", equipmentDetail.getCim());
                bundle.putSerializable("serial_key", equipmentDetail);
                intent.putExtras(bundle);
                startActivity(intent);

                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the settings screen (10004) closes this activity; other request
        // codes and results are ignored here.
        if (requestCode == 10004
                && resultCode == Activity.RESULT_OK) {
            this.finish();
        }
    }
}

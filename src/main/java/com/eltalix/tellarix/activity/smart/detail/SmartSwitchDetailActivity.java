/*
 * Shows a multi-switch smart device: it lists the device's switch items in a horizontal list and
 * lets the user toggle one item or switch every item on or off at once. It also opens scene,
 * operation-log, settings and calendar screens. The adapter is built empty in
 * beforeSetContentView, registered with this activity as its switch listener in initData, attached
 * to the list in initView, and refilled in place by updateDetailOnlineStatus from the inherited
 * equipmentDetail. Commands leave through the inherited sendPowerCommand and sendItemCommand.
 * Leaving through the back image reports RESULT_OK when the inherited changed flag is set.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.DeviceInfoSettingActivity;
import com.eltalix.tellarix.activity.calendar.CalendarControlActivity;
import com.eltalix.tellarix.activity.smart.IntelligentSceneActivity;
import com.eltalix.tellarix.activity.workrecord.WorkRecordActivity;
import com.eltalix.tellarix.app.App;
import com.eltalix.tellarix.model.hard.SmartCommandRequestModel;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentDetailModel;

import app.ui.adapter.SmartSwitchDeviceAdapter;
import app.dialog.timepicker.ListUtils;
import app.dialog.timepicker.WifiUtil;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.util.StringUtils;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

@ContentView(R.layout.activity_smart_switch_detail_layout)
public class SmartSwitchDetailActivity extends BaseSmartEquipmentActivity implements View.OnClickListener, SmartSwitchDeviceAdapter.DeviceSwitchListener {

    /**
     * Holds the items shown in floorRecyclerView; its data list is cleared and refilled in place
     * by updateDetailOnlineStatus and read by the bulk and single-toggle paths.
     */
    public SmartSwitchDeviceAdapter switchAdapter;

    /**
     * A new window replaces this one on every popupBtn click, and the menu row listeners dismiss
     * whichever window is current.
     */
    public PopupWindow popupWindow;

    @BindView(R.id.floorRecyclerView)
    public FeedRootRecyclerView floorRecyclerView;

    @BindView(R.id.backImg)
    public ImageView backImg;

    @BindView(R.id.titleNameTxt)
    public TextView titleNameTxt;

    @BindView(R.id.locationTxt)
    public TextView locationTxt;

    @BindView(R.id.offLayout)
    public ConstraintLayout offLayout;

    @BindView(R.id.allOnLayout)
    public RelativeLayout allOnLayout;

    @BindView(R.id.allOffLayout)
    public RelativeLayout allOffLayout;

    @BindView(R.id.popupBtn)
    public ImageButton popupBtn;

    @BindView(R.id.calendarBtn)
    public ImageButton calendarBtn;

    /**
     * Dereferences equipmentDetail directly, so it may be called only once the detail has been
     * set.
     */
    public boolean isDeviceOnline() {
        return equipmentDetail.isOnLine();
    }

    /**
     * Runs before the layout is set, so the adapter already exists when initData registers the
     * listener and initView attaches it. The empty starting list keeps the switch list blank until
     * a detail is shown.
     */
    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The flag read here is passed on with every single-item command in onSwitchChanged;
            // without extras it keeps its inherited value.
            autoRefresh = bundle.getBoolean("boolean_key");
        }
        List<SmartHardEquipmentDetailModel.DeviceItemsBean> models = new ArrayList<>();
        switchAdapter = new SmartSwitchDeviceAdapter(R.layout.item_smart_switch_layout, models);

    }

    @Override
    public void initData() {
        super.initData();
        backImg.setOnClickListener(this);
        allOnLayout.setOnClickListener(this);
        allOffLayout.setOnClickListener(this);
        popupBtn.setOnClickListener(this);
        calendarBtn.setOnClickListener(this);
        switchAdapter.setSwitchListener(this);
    }

    @Override
    public void initView() {
        // loadDeviceDetail is called only after the adapter is attached, so a later refill of its
        // data has a view to draw into.
        super.initView();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        floorRecyclerView.setLayoutManager(layoutManager);
        floorRecyclerView.setAdapter(switchAdapter);

        loadDeviceDetail();
    }

    /**
     * 更新开关状态
     *
     * @param allSwitch 是否开启所有开关
     */
    public final void setAllSwitches(boolean allSwitch) {
        // Builds one command entry per item currently in the adapter, carrying the item's cim, its
        // item code, the constant 10 and the value getSwitchValueByCode gives for the wanted
        // state. For example, three items with allSwitch true yield a three-entry list sent as a
        // single power command. Callers check beforehand that every item has a state code.
        SmartCommandRequestModel requestModel = new SmartCommandRequestModel();
        List<SmartHardEquipmentDetailModel.DeviceItemsBean> models = switchAdapter.getData();
        List<SmartCommandRequestModel.SmartEquipmentModel> equipmentModels = new ArrayList<>();
        for (SmartHardEquipmentDetailModel.DeviceItemsBean model : models) {
            equipmentModels.add(
                    new SmartCommandRequestModel.SmartEquipmentModel(
                            model.getCim(),
                            model.getItemCode(),
                            10,
                            model.getSwitchValueByCode(allSwitch)
                    )
            );
        }
        requestModel.setList(equipmentModels);

        sendPowerCommand(requestModel);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backImg:
                // RESULT_OK (-1) tells the caller the device was changed here; when the flag is
                // false no result is set before finishing.
                if (changed) {
                    setResult(-1);
                }
                finish();
                break;
            case R.id.allOnLayout:
                // Both bulk buttons refuse to act while the device is offline. They also abort the
                // whole batch if any item lacks a state code, so no partial command is ever sent.
                if (!equipmentDetail.isOnLine()) {
                    ToastUtils.info(SmartSwitchDetailActivity.this, "设备不在线").show();
                    return;
                }
                for (SmartHardEquipmentDetailModel.DeviceItemsBean model : switchAdapter.getData()) {
                    if (TextUtils.isEmpty(model.getValueStateBean().getCode())) {
                        ToastUtils.error(SmartSwitchDetailActivity.this, "配置错误，请检查配置").show();
                        return;
                    }
                }
                setAllSwitches(true);

                break;
            case R.id.allOffLayout:
                // Same offline and state-code guards as the all-on branch, then every item's off
                // value is sent in one request.
                if (!equipmentDetail.isOnLine()) {
                    ToastUtils.info(SmartSwitchDetailActivity.this, "设备不在线").show();
                    return;
                }
                for (SmartHardEquipmentDetailModel.DeviceItemsBean model : switchAdapter.getData()) {
                    if (TextUtils.isEmpty(model.getValueStateBean().getCode())) {
                        ToastUtils.error(SmartSwitchDetailActivity.this, "配置错误，请检查配置").show();
                        return;
                    }
                }
                setAllSwitches(false);
                break;
            case R.id.popupBtn:
                // 获取PopupWindow布局文件
                View popupView = getLayoutInflater().inflate(R.layout.layout_popup_device, null);
                TextView sceneText = popupView.findViewById(R.id.tv_scene);
                TextView logText = popupView.findViewById(R.id.tv_operation_log);
                TextView settingText = popupView.findViewById(R.id.tv_setting);

                // 创建PopupWindow对象
                int width = (int) WifiUtil.dpToPx(this, 170);
                int height = (int) WifiUtil.dpToPx(this, 185);
                // Width 170 dp and height 185 dp are converted to pixels. The true argument makes
                // the window focusable, and together with outside touches enabled, a tap outside
                // it closes it.
                popupWindow = new PopupWindow(popupView, width, height, true);
                // 设置PopupWindow属性
                popupWindow.setTouchable(true);
                popupWindow.setOutsideTouchable(true);

                // 设置item点击事件
                sceneText.setOnClickListener((sceneView) -> {
                    popupWindow.dismiss();
                    Intent intent = new Intent(this, IntelligentSceneActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("serial_key", App.getInstance().getFloorShop());
                    bundle.putBoolean("boolean_key", true);
                    bundle.putString("string_key_1", equipmentDetail.getCim());
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 10001);
                });

                logText.setOnClickListener((logView) -> {
                    // Tints the tapped row before leaving; the log screen receives the floor shop
                    // id and the device cim.
                    logText.setBackgroundColor(Color.parseColor("#1A000000"));
                    popupWindow.dismiss();
                    Intent intent = new Intent(getContext(), WorkRecordActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("int_key", App.getInstance().getFloorShop().getId());
                    bundle.putString("string_key", equipmentDetail.getCim());
                    intent.putExtras(bundle);
                    startActivity(intent);
                });

                settingText.setOnClickListener((settingView) -> {
                    // The settings screen gets the whole serialized detail; a RESULT_OK reply to
                    // request code 10004 closes this screen in onActivityResult.
                    popupWindow.dismiss();
                    Intent intent = new Intent(SmartSwitchDetailActivity.this, DeviceInfoSettingActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("serial_key", equipmentDetail);
                    intent.putExtras(bundle);
                    //修改保存界面
                    startActivityForResult(intent, 10004);
                });
                // 显示PopupWindow
                popupWindow.showAsDropDown(v);
                break;
            case R.id.calendarBtn:
                // The calendar button does nothing until a detail has been loaded.
                if (equipmentDetail == null) {
                    return;
                }
                // 日历控制器，其中的设备都是开关设备，这里过滤一下
                List<SmartHardEquipmentDetailModel.DeviceItemsBean> deviceItemsBeanList =
                        ListUtils.filterItems(equipmentDetail.getItems(), model -> StringUtils.equals(model.getItemCode(), "switch"));
                // Only items whose item code equals "switch" are kept; if none remain, the user
                // gets a configuration error and the calendar is not opened.
                if (deviceItemsBeanList.isEmpty()) {
                    ToastUtils.info(this, "配置错误，请检查配置").show();
                    return;
                }
                // 替换成只有开关设备的列表
                equipmentDetail.setItems(deviceItemsBeanList);
                // The setItems call above replaced the list inside the shared equipmentDetail, so
                // this activity's own detail also holds only switch items from here on.
                Intent intent = new Intent(this, CalendarControlActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("string_key", equipmentDetail.getCim());
                bundle.putSerializable("serial_key", equipmentDetail);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Finishes this screen only when request 10004 returns RESULT_OK (-1); any other result goes
     * to the superclass alone.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //修改保存界面
        if (requestCode == 10004 && resultCode == -1) {
            finish();
        }
    }

    /**
     * Called by the adapter with the tapped row's position. An item with an empty state code gets
     * an error toast and no command. Otherwise the item's opposite value is sent together with the
     * autoRefresh flag from the launching intent.
     */
    @Override
    public void onSwitchChanged(int position) {
        SmartHardEquipmentDetailModel.DeviceItemsBean model = switchAdapter.getItem(position);

        if (TextUtils.isEmpty(model.getValueStateBean().getCode())) {
            ToastUtils.error(SmartSwitchDetailActivity.this, "配置错误，请检查配置").show();
            return;
        }
        sendItemCommand(model, model.getOppositeValue(), true, autoRefresh);
    }

    /**
     * Lets the base class update first, then redraws the title, location and switch list from the
     * current detail; it returns early while no detail is loaded.
     */
    @Override
    public void updateDetailOnlineStatus() {
        super.updateDetailOnlineStatus();

        if (equipmentDetail == null) {
            return;
        }

        titleNameTxt.setText(equipmentDetail.getCimName());

        // With an empty floor name the location text keeps its space in the layout but is hidden.
        // Otherwise it shows floor and space joined by one space, so "2F" and "Office" give "2F
        // Office".
        if (TextUtils.isEmpty(equipmentDetail.getFloorName())) {
            locationTxt.setVisibility(View.INVISIBLE);
        } else {
            locationTxt.setVisibility(View.VISIBLE);
            locationTxt.setText(equipmentDetail.getFloorName() + " " + equipmentDetail.getSpaceName());
        }

        // Clears and refills the adapter's own list instead of handing it a new one, then redraws
        // every row.
        switchAdapter.getData().clear();
        List<SmartHardEquipmentDetailModel.DeviceItemsBean> models =
                equipmentDetail.getDeviceItemsBySwitch();
        switchAdapter.getData().addAll(models);
        switchAdapter.notifyDataSetChanged();

        // 全开/关按钮，如果设备数大于1才显示
        if (models.size() <= 1) {
            // The bulk buttons appear only for two or more items: a list of one hides both, and a
            // list of three shows both.
            allOnLayout.setVisibility(View.GONE);
            allOffLayout.setVisibility(View.GONE);
        } else {
            allOnLayout.setVisibility(View.VISIBLE);
            allOffLayout.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Shows one device's name, location and energy reading, plus a horizontal list of switch items,
 * and sends on/off commands for them. beforeSetContentView reads autoRefresh from the launching
 * intent and creates the adapter over an empty list. initView attaches the adapter and calls
 * loadDeviceDetail. updateDetailOnlineStatus then refills the adapter with at most the single
 * "status" item. A switch toggle sends that item's state only when autoRefresh is true, while
 * sendAllCommand sends one value for every listed item in a single request.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.hard.SmartCommandRequestModel;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentDetailModel;

import app.ui.adapter.DeviceSwitchAdapter;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.util.Logger;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

@ContentView(R.layout.activity_smart_kk_layout)
public class SmartKKDetailActivity extends BaseSmartEquipmentActivity implements View.OnClickListener,
        DeviceSwitchAdapter.SwitchListener {

    @BindView(R.id.floorRecyclerView)
    public FeedRootRecyclerView floorRecyclerView;
    @BindView(R.id.backImg)
    public ImageView backImg;
    @BindView(R.id.nameTxt)
    public TextView nameTxt;
    @BindView(R.id.locationTxt)
    public TextView locationTxt;
    @BindView(R.id.updateBtn)
    public ImageButton updateBtn;
    @BindView(R.id.deviceEleValueTxt)
    public TextView deviceEleValueTxt;

    /**
     * Created in beforeSetContentView over an empty list. Its backing list is cleared and refilled
     * in place on each status update.
     */
    public DeviceSwitchAdapter switchAdapter;

    /**
     * A missing "online" item counts as online; otherwise the device is online only when the
     * item's value is exactly "1".
     */
    public boolean isOnline2() {
        SmartHardEquipmentDetailModel.DeviceItemsBean onlineItem = equipmentDetail.getDetailModelByFunction
                ("online");
        if (onlineItem == null) {
            return true;
        } else {
            String onlineStatus = onlineItem.getValue();
            return "1".equals(onlineStatus);
        }
    }

    /**
     * @param isOpenStatus 0 关  1开
     */
    public final void sendAllCommand(String isOpenStatus) {
        // Example: with two items listed and "1", the request holds two entries in one call, each
        // with its own item id and code, the constant 10 and "1".
        SmartCommandRequestModel requestModel = new SmartCommandRequestModel();
        List<SmartHardEquipmentDetailModel.DeviceItemsBean> beans = switchAdapter.getData();
        List<SmartCommandRequestModel.SmartEquipmentModel> models = new ArrayList<>();
        for (SmartHardEquipmentDetailModel.DeviceItemsBean bean : beans) {
            SmartCommandRequestModel.SmartEquipmentModel equipmentModel = new SmartCommandRequestModel
                    .SmartEquipmentModel(bean.getDeviceItemId(), bean.getItemCode(), 10, isOpenStatus);
            models.add(equipmentModel);
        }
        requestModel.setList(models);
        sendPowerCommand(requestModel);
    }

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        // Without extras, autoRefresh keeps its inherited value. With extras but no "boolean_key",
        // getBoolean yields false.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            autoRefresh = extras.getBoolean("boolean_key");
        }

        List<SmartHardEquipmentDetailModel.DeviceItemsBean> itemsBeans = new ArrayList<>();

        // Starts empty; items arrive only through updateDetailOnlineStatus.
        switchAdapter = new DeviceSwitchAdapter(R.layout.item_smart_kk_switch_layout, itemsBeans);
    }

    @Override
    public void initData() {
        super.initData();

        backImg.setOnClickListener(this);
        updateBtn.setOnClickListener(this);
        // Routes the adapter's switch toggles to onSwitchChanged.
        switchAdapter.setOnSwitchChangeListener(this);
    }

    @Override
    public void initView() {
        super.initView();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        floorRecyclerView.setLayoutManager(layoutManager);
        floorRecyclerView.setAdapter(switchAdapter);
        loadDeviceDetail();
    }

    @Override
    public void onSwitchChanged(final int position) {
        // When autoRefresh is false the toggle is not sent to the device.
        if (!autoRefresh) {
            return;
        }
        Logger.log("changeEquipmentStatus == " + autoRefresh);

        SmartHardEquipmentDetailModel.DeviceItemsBean bean = switchAdapter.getItem(position);
        // Sends the item's switchState as "1" for on or "0" for off.
        sendItemPowerCommand(bean, bean.isSwitchState() ? "1" : "0");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backImg:
                // RESULT_OK is set only when changed is true; otherwise finish leaves the default
                // canceled result.
                if (changed) {
                    setResult(RESULT_OK);
                }
                finish();
                break;

            case R.id.allOnLayout:
                sendAllCommand("1");
                break;
            case R.id.allOffLayout:
                sendAllCommand("0");
                break;
        }
    }

    @Override
    public void updateDetailOnlineStatus() {
        super.updateDetailOnlineStatus();
        Logger.log("smartHardEquipmentDetailModel === " + (equipmentDetail == null));
        // When no detail is loaded, this returns after the base update and leaves the views
        // unchanged.
        if (equipmentDetail == null) return;
        nameTxt.setText(equipmentDetail.getCimName());
        SmartHardEquipmentDetailModel.DeviceItemsBean energyItem = equipmentDetail.getDetailModelByFunction
                ("Energy");
        // The energy text changes only when an "Energy" item exists; otherwise the previous text
        // stays.
        if (energyItem != null) {
            String deviceEleValue = energyItem.getValue();
            deviceEleValueTxt.setText(deviceEleValue);
        }

        SmartHardEquipmentDetailModel.DeviceItemsBean deviceItemsBean = equipmentDetail.getDetailModelByFunction
                ("status");
        String floorName = equipmentDetail.getFloorName();
        String spaceName = equipmentDetail.getSpaceName();
        // String concatenation turns a null floor or space name into the text "null".
        locationTxt.setText(floorName + " " + spaceName);

        // The adapter's own list is cleared and refilled rather than replaced, and then
        // notifyDataSetChanged redraws every row. With no "status" item the list ends up empty.
        switchAdapter.getData().clear();

        List<SmartHardEquipmentDetailModel.DeviceItemsBean> itemsBeans = new ArrayList<>();
        if (deviceItemsBean != null) {
            itemsBeans.add(deviceItemsBean);
        }

        switchAdapter.getData().addAll(itemsBeans);
        switchAdapter.notifyDataSetChanged();
    }
}

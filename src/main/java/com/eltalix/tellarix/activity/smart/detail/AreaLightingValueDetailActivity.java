/*
 * Shows one area-lighting circuit's state and lets the user switch it on or off after a
 * confirmation dialog. It follows the same lifecycle as the air-supply screen:
 * beforeSetContentView builds the list and adapter, initView wires a three-column grid and calls
 * loadDeviceDetail, and updateDetailOnlineStatus redraws from equipmentDetail using "ZM-" function
 * codes. The switch state "ZM-S" drives both the switch label and the background image. The grid
 * holds only the mode row.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.ahu.AhuDetailModel;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentDetailModel.DeviceItemsBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import app.ui.adapter.AhuDetailAdapter;
import app.dialog.timepicker.DateUtil;
import app.dialog.timepicker.SpanSizeProvider;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.view.dialog.ConfirmCallback;

@ContentView(R.layout.activity_area_lighting_value_detail)
public class AreaLightingValueDetailActivity extends BaseSmartEquipmentActivity implements View.OnClickListener{


    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.switch_tv)
    public TextView switch_tv;
    @BindView(R.id.equipmentName_tv)
    public TextView equipmentName_tv;
    @BindView(R.id.warning_iv)
    public ImageView warning_iv;
    @BindView(R.id.location_tv)
    public TextView location_tv;
    @BindView(R.id.ccbName_tv)
    public TextView ccbName_tv;
    @BindView(R.id.collectingWellBg_iv)
    public ImageView collectingWellBg_iv;
    @BindView(R.id.refreshDataTimeTxt)
    public TextView refreshDataTimeTxt;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Created in beforeSetContentView and attached in initView; its data is replaced on every
     * refresh.
     */
    public AhuDetailAdapter adapter;
    /**
     * Rebuilt on each refresh; here it only ever holds the "手自动模式" row.
     */
    public List<MultiItemEntity> items;
    /**
     * Set while the confirm dialog is open; a refresh in that window that finds the lighting on
     * sends the "back_to_map_project" broadcast.
     */
    public boolean pendingToggle = false;

    public void confirmToggleLighting() {
        pendingToggle = true;
        String content = "";
        DeviceItemsBean deviceItemsBean = equipmentDetail.getDetailModelByFunction("ZM-S");
        // "1" asks to stop (confirm_stop_ahu); any other value asks to start (confirm_start_ahu).
        if ("1".equals(deviceItemsBean.getValue())) {
            content = getResources().getString(R.string.confirm_stop_ahu);
        } else {
            content = getResources().getString(R.string.confirm_start_ahu);
        }
        showSureDialog(content, new ConfirmCallback() {
            @Override
            public void onConfirm() {
                pendingToggle = false;
                // Re-read on confirm so the toggle acts on the latest "ZM-S" value rather than the
                // one shown when the dialog opened.
                DeviceItemsBean finalDeviceItemsBean = equipmentDetail.getDetailModelByFunction("ZM-S");
                finalDeviceItemsBean.setDeviceItemId(equipment.getCim());
                // Sends the opposite state: "1" becomes "0", and anything else becomes "1".
                sendItemPowerCommand(finalDeviceItemsBean, "1".equals(finalDeviceItemsBean.getValue()) ? "0" : "1");
            }

            @Override
            public void onCancel() {
                pendingToggle = false;
            }
        });
    }

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        // Must exist before initView attaches the adapter and before the first refresh writes into
        // items.
        items = new ArrayList<>();

        String temperatureUnit = getResources().getString(R.string.temperature_unit);
        String percentUnit = getResources().getString(R.string.percent_unit);
        adapter = new AhuDetailAdapter(new ArrayList<>());
    }

    @Override
    public void initData() {
        super.initData();
        ivBack.setOnClickListener(this);
        // Only two listeners: this screen has no editable setpoint, so there is no keyboard
        // handling.
        switch_tv.setOnClickListener(this);
    }

    /**
     * Three-column grid; every adapter item must implement SpanSizeProvider, or the cast in
     * getSpanSize throws.
     */
    @Override
    public void initView() {
        super.initView();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                SpanSizeProvider sizeItem = (SpanSizeProvider) adapter.getData().get(position);
                return sizeItem.getSpanSize();
            }
        });
        // The detail load starts after the adapter is attached, so the refresh has a grid to fill.
        loadDeviceDetail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.switch_tv:
                // Ignored until detail has loaded, because confirmToggleLighting reads
                // equipmentDetail without a null check.
                if (equipmentDetail == null) {
                    break;
                }
                confirmToggleLighting();
                break;
        }
    }

    @Override
    public void updateDetailOnlineStatus() {
        super.updateDetailOnlineStatus();
        if (equipmentDetail == null) return;

        items.clear();
        // The phone's clock at redraw time, not a time taken from the device data.
        String date = DateUtil.now(DateUtil.FORMAT_MONTH_DAY_TIME);
        refreshDataTimeTxt.setText(date);

        equipmentName_tv.setText(equipmentDetail.getCimName());
        location_tv.setText(equipmentDetail.getFloorName() + " " + equipmentDetail.getSpaceName());
        ccbName_tv.setText(equipmentDetail.getCcbName());

        DeviceItemsBean deviceItemsBean = equipmentDetail.getDetailModelByFunction("ZM-S");
        // Only "0" shows stopped with the off image; any other value, including null, shows
        // running with the on image.
        if ("0".equals(deviceItemsBean.getValue())) {
            Drawable top_draw = getResources().getDrawable(R.mipmap.icon_hua_stop);
            switch_tv.setCompoundDrawablesWithIntrinsicBounds(null, top_draw, null, null);
            switch_tv.setText("已停止");
            switch_tv.setTextColor(getResources().getColor(R.color.white_20_percent));
            collectingWellBg_iv.setImageResource(R.mipmap.icon_area_lighting_off_portrait);
        } else {
            Drawable top_draw = getResources().getDrawable(R.mipmap.icon_hua_start);
            switch_tv.setCompoundDrawablesWithIntrinsicBounds(null, top_draw, null, null);
            switch_tv.setText("运行中");
            switch_tv.setTextColor(getResources().getColor(R.color.blue_5E8DEB_1));
            collectingWellBg_iv.setImageResource(R.mipmap.icon_area_lighting_on_portrait);
            // Only while running with the dialog open; since "0" is excluded here, a value of "1"
            // selects the stop prompt for the broadcast.
            if (pendingToggle) {
                String content = "";
                Intent intent = new Intent("back_to_map_project");
                Bundle bundle = new Bundle();
                if ("1".equals(deviceItemsBean.getValue())) {
                    content = getResources().getString(R.string.confirm_stop_ahu);
                } else {
                    content = getResources().getString(R.string.confirm_start_ahu);
                }
                bundle.putString("string_key", content);
                intent.putExtras(bundle);
                //发送广播
                sendBroadcast(intent);
            }

        }

        DeviceItemsBean deviceItemsBean2 = equipmentDetail.getDetailModelByFunction("ZM-AM");
        // "0" is shown as manual ("手动"), and any other value as automatic ("自动").
        items.add(new AhuDetailModel(1, 1, false, "手自动模式", "0".equals(deviceItemsBean2.getValue()) ? "手动" : "自动"));

        DeviceItemsBean deviceItemsBean3 = equipmentDetail.getDetailModelByFunction("ZM-F");
        // "0" hides the warning icon; any other value shows it.
        if ("0".equals(deviceItemsBean3.getValue())) {
            warning_iv.setVisibility(View.GONE);
        } else {
            warning_iv.setVisibility(View.VISIBLE);
        }

        // Replaces the adapter's list in place and redraws everything; the span lookup reads this
        // same list.
        adapter.getData().clear();
        adapter.getData().addAll(items);
        adapter.notifyDataSetChanged();
    }

}

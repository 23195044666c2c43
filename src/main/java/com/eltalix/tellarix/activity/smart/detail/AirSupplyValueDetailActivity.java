/*
 * Shows one air-supply unit's live state and lets the user start or stop it and edit its CO
 * setpoint. beforeSetContentView creates the item list and adapter, initView attaches the adapter
 * to a three-column grid and calls loadDeviceDetail, and each updateDetailOnlineStatus call
 * redraws every view from equipmentDetail by looking up items by function code ("PY-S", "PY-R",
 * "PY-SP" and others). Commands go out through sendItemPowerCommand in two cases: a confirmed
 * toggle from switch_tv, or an edited setpoint when the soft keyboard closes. The listeners and
 * the refresh share state through keyboardVisible, which stops a refresh from overwriting typed
 * text, and pendingToggle, which marks an open confirm dialog.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.ahu.AhuDetailModel;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentDetailModel.DeviceItemsBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import app.ui.adapter.AhuDetailAdapter;
import app.dialog.timepicker.DateUtil;
import app.dialog.timepicker.SpanSizeProvider;
import app.ui.widget.DecimalInputFilter;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.view.dialog.ConfirmCallback;
import lib.base.core.util.Logger;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.util.KeyBoardShowListener;

@ContentView(R.layout.activity_air_supply_value_detail)
public class AirSupplyValueDetailActivity extends BaseSmartEquipmentActivity implements View.OnClickListener{

    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.switch_tv)
    public TextView switch_tv;
    @BindView(R.id.airFan_iv)
    public ImageView airFan_iv;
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
    @BindView(R.id.airCO_tv)
    public EditText airCO_tv;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Created empty in beforeSetContentView and attached in initView; its data list is replaced in
     * full on every refresh.
     */
    public AhuDetailAdapter adapter;
    /**
     * Rebuilt on each updateDetailOnlineStatus and then copied into the adapter's data; it holds
     * the "CO浓度" row and then the "手自动模式" row.
     */
    public List<MultiItemEntity> items;
    /**
     * True from the moment confirmToggleAhu opens its dialog until either dialog callback runs; a
     * refresh in that window that finds the unit running sends the "back_to_map_project"
     * broadcast.
     */
    public boolean pendingToggle = false;
    /**
     * Mirrors the soft keyboard state reported to the listener in initData; while it is true,
     * refreshes leave airCO_tv's text alone so the user's typing is not replaced.
     */
    public boolean keyboardVisible;

    /**
     * 更新风机状态图标（运行时播放 GIF，否则显示静态图）
     */
    public final void updateFanIcon(boolean isRunning) {
        // One resource serves both states: asGif plays it as an animation, asBitmap decodes it as
        // a still image.
        int fanRes = R.mipmap.icon_air_supply_fan_portiait_gif;
        if (isRunning) {
            Glide.with(this).asGif().load(fanRes).into(airFan_iv);
        } else {
            Glide.with(this).asBitmap().load(fanRes).into(airFan_iv);
        }
    }

    public void confirmToggleAhu() {
        // Set before the dialog opens so that refreshes arriving while it is shown can see it.
        pendingToggle = true;
        String content = "";
        DeviceItemsBean deviceItemsBean = equipmentDetail.getDetailModelByFunction("PY-S");
        // The prompt follows the current "PY-S" value: "1" asks to stop, and any other value asks
        // to start.
        if ("1".equals(deviceItemsBean.getValue())) {
            content = getResources().getString(R.string.confirm_stop_ahu);
        } else {
            content = getResources().getString(R.string.confirm_start_ahu);
        }
        showSureDialog(content, new ConfirmCallback() {
            @Override
            public void onConfirm() {
                pendingToggle = false;
                // Looked up again on confirm so the toggle uses the latest value, which a refresh
                // may have changed while the dialog was open.
                DeviceItemsBean finalDeviceItemsBean = equipmentDetail.getDetailModelByFunction("PY-S");
                finalDeviceItemsBean.setDeviceItemId(equipment.getCim());
                // Sends the opposite state: "1" becomes "0", and anything else, including null,
                // becomes "1"; e.g. a value of "0" sends "1".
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
        // Both collections must exist before initView hands the adapter to the RecyclerView and
        // before refreshes write into items.
        items = new ArrayList<>();

        String temperatureUnit = getResources().getString(R.string.temperature_unit);
        String percentUnit = getResources().getString(R.string.percent_unit);
        adapter = new AhuDetailAdapter(new ArrayList<>());
    }

    @Override
    public void initData() {
        super.initData();
        ivBack.setOnClickListener(this);
        switch_tv.setOnClickListener(this);
        airCO_tv.setFilters(new InputFilter[]{new DecimalInputFilter()});
        new KeyBoardShowListener(this).setKeyBoardListener(new KeyBoardShowListener.OnKeyBoardListener() {
            @Override
            public void onVisibilityChanged(boolean isKeyBoardShow) {
                keyboardVisible = isKeyBoardShow;
                // Dropping focus when the keyboard hides ends the edit; the caret is then moved to
                // the end of the trimmed text.
                if (!isKeyBoardShow) {
                    airCO_tv.clearFocus();
                }
                if (airCO_tv.isFocusable()) {
                    airCO_tv.setSelection(airCO_tv.getText().toString().trim().length());
                }
                Logger.debug("onVisibilityChanged == " + isKeyBoardShow);
                // 根据软键盘的显示隐藏执行事件
                if (!isKeyBoardShow) {
                    // Without loaded detail there is no setpoint to compare against, so closing
                    // the keyboard sends nothing.
                    if (equipmentDetail == null) {
                        return;
                    }
                    final DeviceItemsBean deviceItemsBean = equipmentDetail.getDetailModelByFunction("PY-SP");
                    if(deviceItemsBean != null) {
                        // Stamps the setpoint item with the equipment's cim before it is passed to
                        // sendItemPowerCommand.
                        deviceItemsBean.setDeviceItemId(equipment.getCim());
                        // Whitespace-only text trims to empty here but fails the untrimmed check
                        // below, so it neither sends a command nor shows the toast; only a truly
                        // empty field shows the "请输入CO浓度" prompt.
                        if (!TextUtils.isEmpty(airCO_tv.getText().toString().trim())) {
                            // 与当前设定值不同时才下发命令
                            if (!airCO_tv.getText().toString().trim().equals("" + deviceItemsBean.getValue())) {
                                // Concatenating with "" turns a null value into "null", so any
                                // entered number differs from it and is sent.
                                sendItemPowerCommand(deviceItemsBean, airCO_tv.getText().toString().trim());
                            }
                        } else if (TextUtils.isEmpty(airCO_tv.getText().toString())) {
                            ToastUtils.makeText(AirSupplyValueDetailActivity.this.getContext(), "请输入CO浓度").show();
                        }
                    }
                }
            }
        }, this,false);
    }
    @Override
    public void initView() {
        super.initView();
        // Three columns; each row's width comes from its item's own span size.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Every adapter item must implement SpanSizeProvider, or this cast throws.
                SpanSizeProvider sizeItem = (SpanSizeProvider) adapter.getData().get(position);
                return sizeItem.getSpanSize();
            }
        });
        // The first detail load starts only after the adapter is attached, so the refresh has a
        // grid to fill.
        loadDeviceDetail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.switch_tv:
                // Toggling is ignored until detail has loaded, because confirmToggleAhu reads
                // equipmentDetail without a null check.
                if (equipmentDetail == null) {
                    break;
                }
                confirmToggleAhu();
                break;
        }
    }

    @Override
    public void updateDetailOnlineStatus() {
        super.updateDetailOnlineStatus();
        if (equipmentDetail == null) return;

        items.clear();
        // The timestamp is the phone's clock at redraw time, not a value taken from the equipment
        // data.
        String date = DateUtil.now(DateUtil.FORMAT_MONTH_DAY_TIME);
        refreshDataTimeTxt.setText(date);

        equipmentName_tv.setText(equipmentDetail.getCimName());
        location_tv.setText(equipmentDetail.getFloorName() + " " + equipmentDetail.getSpaceName());
        ccbName_tv.setText(equipmentDetail.getCcbName());

        DeviceItemsBean deviceItemsBean = equipmentDetail.getDetailModelByFunction("PY-S");
        // Only "0" shows the stopped state; every other value, including null, shows running.
        if ("0".equals(deviceItemsBean.getValue())) {
            Drawable top_draw = getResources().getDrawable(R.mipmap.icon_hua_stop);
            switch_tv.setCompoundDrawablesWithIntrinsicBounds(null, top_draw, null, null);
            switch_tv.setText("已停止");
            switch_tv.setTextColor(getResources().getColor(R.color.white_20_percent));
        } else {
            Drawable top_draw = getResources().getDrawable(R.mipmap.icon_hua_start);
            switch_tv.setCompoundDrawablesWithIntrinsicBounds(null, top_draw, null, null);
            switch_tv.setText("运行中");
            switch_tv.setTextColor(getResources().getColor(R.color.blue_5E8DEB_1));
            // Reached only while the unit is running and the confirm dialog is still open; because
            // this branch excludes "0", a value of "1" picks the stop prompt text.
            if (pendingToggle) {
                String content = "";
                // The prompt text is carried under "string_key" in a broadcast with action
                // "back_to_map_project".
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
        DeviceItemsBean deviceItemsBean2 = equipmentDetail.getDetailModelByFunction("PY-R");
        // The background and the fan animation follow "PY-R", which is read separately from the
        // "PY-S" switch state.
        if ("0".equals(deviceItemsBean2.getValue())) {
            collectingWellBg_iv.setImageResource(R.mipmap.icon_air_supply_stop_portrait);
            updateFanIcon(false);
        } else {
            collectingWellBg_iv.setImageResource(R.mipmap.icon_air_supply_start_portrait);
            updateFanIcon(true);
        }
        DeviceItemsBean co = equipmentDetail.getDetailModelByFunction("PY-CO");
        // The display string packs the measured "PY-CO" value and the "PY-SP" setpoint as
        // "value,setpoint"; e.g. 12 and 50 give "12,50".
        items.add(new AhuDetailModel(0, 1, false,"CO浓度",
                co.getValue() + "," +  equipmentDetail.getDetailModelByFunction("PY-SP").getValue()));
        DeviceItemsBean airCO = equipmentDetail.getDetailModelByFunction("PY-SP");
        if (airCO != null) {
            // 设置设定值
            if(!keyboardVisible) {
                // Skipped while the keyboard is up, so a pending edit is not replaced by the
                // stored setpoint.
                airCO_tv.setText(airCO.getValue());
            }
        }
        DeviceItemsBean deviceItemsBean3 = equipmentDetail.getDetailModelByFunction("PY-AM");
        // "0" reads as manual ("手动"), and any other value as automatic ("自动").
        items.add(new AhuDetailModel(1, 1, false, "手自动模式", "0".equals(deviceItemsBean3.getValue()) ? "手动" : "自动"));

        DeviceItemsBean deviceItemsBean4 = equipmentDetail.getDetailModelByFunction("PY-F");
        // "0" hides the warning icon; any other value shows it.
        if ("0".equals(deviceItemsBean4.getValue())) {
            warning_iv.setVisibility(View.GONE);
        } else {
            warning_iv.setVisibility(View.VISIBLE);
        }

        // The adapter's list is replaced in place and redrawn in full; the grid's span lookup
        // reads this same list.
        adapter.getData().clear();
        adapter.getData().addAll(items);
        adapter.notifyDataSetChanged();
    }

}

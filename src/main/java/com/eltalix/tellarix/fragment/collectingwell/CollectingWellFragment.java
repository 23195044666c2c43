/*
 * Shows the same collecting-well readings using the fragment_collecting_well layout, and lets the
 * user start or stop the device. initParams loads the font and the model from the "serial_key"
 * argument, and initViewData applies the font and calls updateViews, which maps each function
 * code's value to the views and shares fan1Alarm between the two warning steps. A tap on switch_tv
 * reads the JS-S entry, asks for confirmation and sends the opposite power value through the
 * hosting BaseSmartEquipmentActivity. This code does not change the item's value, so the screen
 * changes only when updateViews receives a new model.
 */
package com.eltalix.tellarix.fragment.collectingwell;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.smart.detail.BaseSmartEquipmentActivity;
import com.eltalix.tellarix.fragment.BaseLazyFragment;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentDetailModel;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.view.dialog.ConfirmCallback;
import lib.base.core.util.ToastUtils;

/**
 * 集水井系统数据视图
 */
@ContentView(R.layout.fragment_collecting_well)
public class CollectingWellFragment extends BaseLazyFragment implements View.OnClickListener {

    /**
     * 井的状态（高位或低位），排水泵的运行状态，设备的启停
     */
    @BindView(R.id.switchState1_tv)
    public TextView switchState1_tv;
    /**
     * Bound to R.id.switchState2_iv yet typed as TextView, so the view with that id in the layout
     * must be a TextView or binding fails.
     */
    @BindView(R.id.switchState2_iv)
    public TextView switchState2_tv;
    @BindView(R.id.airFanWarning_iv)
    public ImageView airFanWarning_iv;
    @BindView(R.id.collectingWellBg_iv)
    public ImageView collectingWellBg_iv;
    @BindView(R.id.switch_tv)
    public TextView switch_tv;
    @BindView(R.id.pump1_tv)
    public TextView pump1_tv;
    @BindView(R.id.pump2_tv)
    public TextView pump2_tv;
    @BindView(R.id.handle_tv)
    public TextView handle_tv;
    @BindView(R.id.collectWellDes_tv)
    public TextView collectWellDes_tv;
    @BindView(R.id.waterLevel_tv)
    public TextView waterLevel_tv;

    /**
     * 一号风机是否报警
     */
    public boolean fan1Alarm = false;


    /**
     * Font from the "black.ttf" asset, read by applyTypeface.
     */
    public Typeface typeface;
    /**
     * Model used both for painting and by the switch_tv handler; every non-null updateViews call
     * replaces it.
     */
    public SmartHardEquipmentDetailModel detailModel;

    @Override
    public void initParams() {
        super.initParams();

        List<SmartHardEquipmentDetailModel.DeviceItemsBean> pumpList = new ArrayList<>();
        // Font and model are loaded here, and initViewData reads both of them.
        typeface = Typeface.createFromAsset(getHostActivity().getAssets(), "black.ttf");
        // Without arguments detailModel stays null, updateViews returns early and taps on
        // switch_tv do nothing.
        if (getArguments() != null) {
            detailModel = (SmartHardEquipmentDetailModel) getArguments().getSerializable("serial_key");
        }
    }

    @Override
    public void initEvents() {
        super.initEvents();
        // Both listeners go to onClick, which branches on the view id.
        airFanWarning_iv.setOnClickListener(this);
        switch_tv.setOnClickListener(this);
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        super.initViewData(savedInstanceState);
        applyTypeface();
        updateViews(detailModel);
    }

    /**
     * 更新界面视图
     */
    public final void updateViews(SmartHardEquipmentDetailModel detailModel) {
        // With a null model nothing is repainted and the previous model stays stored.
        if (detailModel == null) {
            return;
        }
        this.detailModel = detailModel;
        // 更新设备模式
        if ("0".equals(detailModel.getDetailModelByFunction("JS-AM-1").getValue())) {
            // Only the exact string "0" selects hand mode. Other values, null included, show auto
            // mode.
            Drawable top = getResources().getDrawable(R.mipmap.icon_ahu_hand_mode);
            handle_tv.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
        } else {
            Drawable top = getResources().getDrawable(R.mipmap.icon_ahu_auto_mode);
            handle_tv.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
        }
        // 排水泵状态
        if ("0".equals(detailModel.getDetailModelByFunction("JS-R-1").getValue())) {
            switchState1_tv.setText("停止");
        } else {
            switchState1_tv.setText("运行");
        }
        // JS-F-1 "0" hides the icon. The JS-F-2 step may show it again, so this order must be
        // kept.
        if ("0".equals(detailModel.getDetailModelByFunction("JS-F-1").getValue())) {
            fan1Alarm = false;
            airFanWarning_iv.setVisibility(View.GONE);
        } else {
            fan1Alarm = true;
            airFanWarning_iv.setImageResource(R.mipmap.icon_collectwell_warning_1);
            airFanWarning_iv.setVisibility(View.VISIBLE);
        }
        if ("0".equals(detailModel.getDetailModelByFunction("JS-R-2").getValue())) {
            switchState2_tv.setText("停止");
        } else {
            switchState2_tv.setText("运行");
        }
        // Example: both alarms non-"0" give icon_collectwell_warning_1_2, only JS-F-2 gives
        // icon_collectwell_warning_2, and JS-F-2 "0" keeps the JS-F-1 result.
        if (!"0".equals(detailModel.getDetailModelByFunction("JS-F-2").getValue())) {
            if (fan1Alarm) {
                airFanWarning_iv.setImageResource(R.mipmap.icon_collectwell_warning_1_2);
            } else {
                airFanWarning_iv.setImageResource(R.mipmap.icon_collectwell_warning_2);
            }
            airFanWarning_iv.setVisibility(View.VISIBLE);
        }
        // JS-L "1" wins over JS-H. JS-H is optional and is the only entry null-checked before its
        // value is read.
        if ("1".equals(detailModel.getDetailModelByFunction("JS-L").getValue())) {
            collectingWellBg_iv.setImageResource(R.mipmap.icon_collecting_well_low);
            collectWellDes_tv.setText("过低");
        } else if (detailModel.getDetailModelByFunction("JS-H") != null
                && "1".equals(detailModel.getDetailModelByFunction("JS-H").getValue())) {
            collectingWellBg_iv.setImageResource(R.mipmap.icon_collecting_well_high);
            collectWellDes_tv.setText("过高");
        } else {
            collectingWellBg_iv.setImageResource(R.mipmap.icon_collecting_well_normal);
            collectWellDes_tv.setText("正常");
        }

        // 设备启停状态
        if ("0".equals(detailModel.getDetailModelByFunction("JS-S").getValue())) {
            // JS-S "0" gives the stopped look. Every other value gives the running look.
            Drawable top = getResources().getDrawable(R.mipmap.icon_hua_stop);
            switch_tv.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
            switch_tv.setText("已停止");
            switch_tv.setTextColor(getResources().getColor(R.color.white_20_percent));
        } else {
            Drawable top = getResources().getDrawable(R.mipmap.icon_hua_start);
            switch_tv.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
            switch_tv.setText("运行中");
            switch_tv.setTextColor(getResources().getColor(R.color.blue_5E8DEB_1));
        }
    }

    public void setDetailModel(SmartHardEquipmentDetailModel detailModel) {
        updateViews(detailModel);
    }

    /**
     * The views must already be bound, so this runs from initViewData.
     */
    public final void applyTypeface() {
        switchState1_tv.setTypeface(typeface);
        switchState2_tv.setTypeface(typeface);
        switch_tv.setTypeface(typeface);
        pump1_tv.setTypeface(typeface);
        pump2_tv.setTypeface(typeface);
        handle_tv.setTypeface(typeface);
        collectWellDes_tv.setTypeface(typeface);
        waterLevel_tv.setTypeface(typeface);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.airFanWarning_iv:
                ToastUtils.makeToast(getActivity(), "1#泵警告").show();
                break;
            case R.id.switch_tv:
                // A missing model or JS-S entry makes the tap do nothing.
                if (detailModel == null) {
                    return;
                }
                // Kept final so the dialog callback can use it. Its value decides the prompt now
                // and is read again to choose the sent value on confirm.
                final SmartHardEquipmentDetailModel.DeviceItemsBean item = detailModel.getDetailModelByFunction("JS-S");
                if(item == null){
                    return;
                }
                // Example: JS-S "1" prompts with confirm_stop_ahu and on confirm sends "0". Any
                // other value, such as "0" or null, prompts with confirm_start_ahu and sends "1".
                showConfirmDialog(
                        "1".equals(item.getValue()) ? getResources().getString(R.string.confirm_stop_ahu) :
                                getResources().getString(R.string.confirm_start_ahu), new ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                // The item's device id is set to the model's cim before the
                                // command is sent. The cast below requires the host activity to be
                                // a BaseSmartEquipmentActivity, or confirming throws
                                // ClassCastException.
                                item.setDeviceItemId(detailModel.getCim());
                                ((BaseSmartEquipmentActivity) getActivity()).sendItemPowerCommand(item,
                                        "1".equals(item.getValue()) ? "0" : "1");
                            }

                            // Cancelling sends nothing and leaves the views as they are.
                            @Override
                            public void onCancel() {

                            }
                        });
                break;
        }
    }
}

/*
 * Displays the status of one air-supply device: run state, manual or auto mode, fan animation,
 * fault icon and the CO2 reading. The model comes from the "serial_key" argument in onCreate or
 * from setEquipmentModel. initViewData applies the font and draws it once the views are bound by
 * the generated binding class. refreshData looks up each status item by function code, and a value
 * of "0" picks one state while any other value picks the other.
 */
package com.eltalix.tellarix.fragment.airsupply;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.fragment.BaseLazyFragment;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentDetailModel;

import lib.base.core.annotation.ContentView;
import lib.base.core.util.ToastUtils;

@ContentView(R.layout.fragment_air_supply_data)
public class AirSupplyDataFragment extends BaseLazyFragment implements View.OnClickListener {

    @BindView

    public ImageView bg_iv;

    @BindView

    public ImageView airFan_iv;

    @BindView

    public ImageView airFanWarning_iv;

    @BindView

    public TextView switch_tv;

    @BindView

    public TextView handle_tv;

    @BindView

    public TextView ppm_data_tv;

    /**
     * Loaded from the "black.ttf" asset in onCreate and applied to the text views in
     * applyTypeface.
     */
    public Typeface font;

    public SmartHardEquipmentDetailModel model;

    /**
     * Each function code is looked up on every call and the views are rewritten from scratch, so
     * calling this twice with the same model gives the same display. A null model leaves the views
     * unchanged.
     */
    public final void refreshData(SmartHardEquipmentDetailModel model) {
        if (model == null) return;
        SmartHardEquipmentDetailModel.DeviceItemsBean modelManual = model.getDetailModelByFunction("PY-AM");
        // Compares with "0".equals, so a null value falls to the else branch, the same as any
        // non-"0" value.
        if ("0".equals(modelManual.getValue())) {//手动
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_ahu_hand_mode);
            handle_tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

        } else {//自动
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_ahu_auto_mode);
            handle_tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }

        SmartHardEquipmentDetailModel.DeviceItemsBean modelWind = model.getDetailModelByFunction("PY-R");
        if ("0".equals(modelWind.getValue())) {//无风
            bg_iv.setImageResource(R.mipmap.icon_air_supply);
            updateFanGif(false);
        } else {//有风
            bg_iv.setImageResource(R.mipmap.icon_air_supply_wind);
            updateFanGif(true);
        }

        SmartHardEquipmentDetailModel.DeviceItemsBean modelFault = model.getDetailModelByFunction("PY-F");
        if ("0".equals(modelFault.getValue())) {//未故障
            airFanWarning_iv.setVisibility(View.GONE);
        } else {
            airFanWarning_iv.setVisibility(View.VISIBLE);
        }

        SmartHardEquipmentDetailModel.DeviceItemsBean modelOpen = model.getDetailModelByFunction("PY-S");
        if ("0".equals(modelOpen.getValue())) {//停止
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_hua_stop);
            switch_tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            switch_tv.setText("已停止");
            switch_tv.setTextColor(getResources().getColor(R.color.white_20_percent));
        } else {//开启
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_hua_start);
            switch_tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            switch_tv.setText("运行中");
            switch_tv.setTextColor(getResources().getColor(R.color.blue_5E8DEB_1));
        }

        SmartHardEquipmentDetailModel.DeviceItemsBean CO2 = model.getDetailModelByFunction("PY-CO");

        // Shows the raw ppm reading as is, e.g. "800".
        ppm_data_tv.setText(String.valueOf(CO2.getValue()));
    }

    /**
     * The same resource is loaded as an animated GIF when air is flowing and as a still bitmap
     * when it is not, so the fan only appears to spin while running.
     */
    public final void updateFanGif(boolean isFan) {
        final Integer resourceId = R.mipmap.icon_air_supply_fan_gif;

        if (isFan) {
            Glide.with(this)
                    .asGif()
                    .load(resourceId)
                    .into(airFan_iv);
        } else {
            Glide.with(this)
                    .asBitmap()
                    .load(resourceId)
                    .into(airFan_iv);
        }
    }

    /**
     * refreshData writes to the views at once, so this should only be called after they are bound.
     * A model that is known earlier is passed as the "serial_key" argument, and initViewData draws
     * it.
     */
    public void setEquipmentModel(SmartHardEquipmentDetailModel data) {
        model = data;
        refreshData(model);
    }

    public final void applyTypeface() {
        switch_tv.setTypeface(font);
        handle_tv.setTypeface(font);
    }

    @Override
    public void initEvents() {
        super.initEvents();
        switch_tv.setOnClickListener(this);
        airFanWarning_iv.setOnClickListener(this);
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        super.initViewData(savedInstanceState);
        applyTypeface();
        refreshData(model);
    }

    /**
     * Only the fault icon has a case here, and it shows a toast.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.airFanWarning_iv://风机故障
                ToastUtils.makeText(getActivity(), "排风机故障").show();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        font = Typeface.createFromAsset(getContext().getAssets(), "black.ttf");
        if (getArguments() != null) {
            model = (SmartHardEquipmentDetailModel) getArguments().getSerializable("serial_key");
        }
    }
}

/*
 * Displays and controls one air-supply device. It shows the same status items as the read-only
 * view, plus a CO2 setpoint ("PY-SP") and an arc gauge of the reading ("PY-CO"). refreshData draws
 * the model and compares the reading with the setpoint to pick the function icon. A tap on the run
 * state asks for confirmation and sends the opposite value, and a tap on the setpoint opens an
 * input dialog. Both commands go through the host activity's sendItemPowerCommand, so the host
 * must be a BaseSmartEquipmentActivity.
 */
package com.eltalix.tellarix.fragment.airsupply;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.smart.detail.BaseSmartEquipmentActivity;
import com.eltalix.tellarix.fragment.BaseLazyFragment;
import com.eltalix.tellarix.fragment.CommonDialog;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentDetailModel;
import com.eltalix.tellarix.widget.CircleProgressView;

import app.ui.widget.FadeGradientTextSpan;
import lib.base.core.annotation.ContentView;
import lib.base.core.view.dialog.ConfirmCallback;
import lib.base.core.util.ToastUtils;

@ContentView(R.layout.fragment_air_supply)
public class AirSupplyFragment extends BaseLazyFragment implements View.OnClickListener {

    @BindView

    public ImageView bg_iv;
    @BindView
    public ImageView fucntion_iv;
    @BindView
    public ImageView airFan_iv;
    @BindView

    public ImageView airFanWarning_iv;

    @BindView
    public CircleProgressView arcProgressBar;

    @BindView

    public TextView switch_tv;

    @BindView

    public TextView handle_tv;

    @BindView

    public TextView ppm_count_tv;

    @BindView

    public TextView ppm_data_tv;

    public Typeface font;

    public SmartHardEquipmentDetailModel model;

    /**
     * Both numbers are shown through setStyledText and then parsed back from the text views, so
     * each value must be a plain integer string.
     */
    public final void refreshData(SmartHardEquipmentDetailModel model) {
        if (model == null) return;
        SmartHardEquipmentDetailModel.DeviceItemsBean modelManual = model.getDetailModelByFunction("PY-AM");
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

        SmartHardEquipmentDetailModel.DeviceItemsBean CO2_count = model.getDetailModelByFunction("PY-SP");
        setStyledText(ppm_count_tv, CO2_count.getValue());

        SmartHardEquipmentDetailModel.DeviceItemsBean CO2 = model.getDetailModelByFunction("PY-CO");

        setStyledText(ppm_data_tv, CO2.getValue());

        // The gauge animates over 1000 ms only when the value differs from its current progress,
        // so a refresh with the same reading does not restart the animation.
        int progress = Integer.parseInt(CO2.getValue());
        if (arcProgressBar.getProgress() != progress) {
            arcProgressBar.animateProgress(progress, 1000);
        }

        // Example: a reading of "900" against a setpoint of "800" gives 900 > 800 and the high
        // icon. Equal values, such as 800 against 800, give the normal icon.
        if (Integer.parseInt(ppm_data_tv.getText().toString())
                > Integer.parseInt(ppm_count_tv.getText().toString())) {
            fucntion_iv.setBackgroundResource(R.mipmap.icon_ahu_function_high);
        } else {
            fucntion_iv.setBackgroundResource(R.mipmap.icon_ahu_function_normal);
        }
    }

    /**
     * The span covers the whole string from 0 to its length. The exclusive-exclusive flags keep
     * text inserted later at either edge outside the span.
     */
    public final void setStyledText(TextView t, String s) {
        Spannable spannable = new SpannableString(s);
        spannable.setSpan(new FadeGradientTextSpan(0), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        t.setText(spannable);
    }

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

    public void setEquipmentModel(SmartHardEquipmentDetailModel data) {
        model = data;
        refreshData(model);
    }

    public final void applyTypeface() {
        switch_tv.setTypeface(font);
        handle_tv.setTypeface(font);
        ppm_data_tv.setTypeface(font);
        ppm_count_tv.setTypeface(font);
    }

    /**
     * The sure button's listener is set after show, which still works because it is attached to
     * the view, not to the dialog.
     */
    public final void showInputDialog() {
        View dialogLayout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_layout, null);
        final EditText msgEdit = (EditText) dialogLayout.findViewById(R.id.inputEdit);
        TextView sureButton = dialogLayout.findViewById(R.id.sureBtn);

        final CommonDialog dialog = new CommonDialog(dialogLayout);
        dialog.setCancelableFlag(true);

        dialog.show(getActivity().getSupportFragmentManager(), "");
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // The item is looked up again at tap time, so the comparison below uses the
                // setpoint held by the current model.
                SmartHardEquipmentDetailModel.DeviceItemsBean ppm = model.getDetailModelByFunction("PY-SP");

                if (ppm != null) {
                    ppm.setDeviceItemId(model.getCim());

                    final String pawValue = msgEdit.getText().toString().trim();

                    // Example: with a current value of "800", an input of " 800 " trims to "800",
                    // matches, and sends nothing; "1000" is sent. Empty input is also ignored.
                    if (!TextUtils.isEmpty(pawValue) && !pawValue.equals(ppm.getValue() + "")) {
                        ((BaseSmartEquipmentActivity) getActivity()).sendItemPowerCommand(ppm, msgEdit.getText().toString().trim());
                    }
                }
            }
        });
    }

    @Override
    public void initEvents() {
        super.initEvents();
        switch_tv.setOnClickListener(this);
        airFanWarning_iv.setOnClickListener(this);
        ppm_count_tv.setOnClickListener(this);
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        super.initViewData(savedInstanceState);
        applyTypeface();
        refreshData(model);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.switch_tv://开关
                if (model == null) return;
                final SmartHardEquipmentDetailModel.DeviceItemsBean item = model.getDetailModelByFunction("PY-S");
                if (item == null) return;

                // A value of "1" is treated as running, so the dialog asks to stop; any other
                // value asks to start.
                final String content = "1".equals(item.getValue())
                        ? getResources().getString(R.string.confirm_stop_ahu)
                        : getResources().getString(R.string.confirm_start_ahu);

                showConfirmDialog(content, new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        item.setDeviceItemId(model.getCim());

                        ((BaseSmartEquipmentActivity) getActivity()).sendItemPowerCommand(item, "1".equals(item.getValue()) ? "0" : "1");
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.airFanWarning_iv://风机故障
                ToastUtils.makeText(getActivity(), "排风机故障").show();
                break;
            // Opens the input dialog for a new CO2 setpoint, which is compared with the current
            // value before anything is sent.
            case R.id.ppm_count_tv://CO2 浓度设定值调节
                showInputDialog();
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

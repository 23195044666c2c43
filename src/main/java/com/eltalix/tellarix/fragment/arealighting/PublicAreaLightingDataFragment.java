/*
 * Shows the state of one public-area lighting device from a SmartHardEquipmentDetailModel as a
 * background, a fault icon, a mode icon and a start/stop label. The model comes either from the
 * "serial_key" argument in onCreate or later through setModel, and refreshUi redraws the views
 * from it. Each of the four function values is compared with "0", and any other value, including
 * null, selects the other state. onCreate loads the typeface, and initViewData then applies it and
 * draws the first state.
 */
package com.eltalix.tellarix.fragment.arealighting;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.fragment.BaseLazyFragment;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentDetailModel;

import lib.base.core.annotation.ContentView;

@ContentView(R.layout.fragment_public_area_lighting_data)
public class PublicAreaLightingDataFragment extends BaseLazyFragment implements View.OnClickListener {
    @BindView(R.id.bg_iv)
    public ImageView bg_iv;

    @BindView(R.id.airFanWarning_iv)
    public ImageView airFanWarning_iv;

    @BindView(R.id.switch_tv)
    public TextView switch_tv;

    @BindView(R.id.handle_tv)
    public TextView handle_tv;

    public SmartHardEquipmentDetailModel model;

    public Typeface typeface;

    @Override
    public void initEvents() {
        super.initEvents();
        // Both views share this fragment as their click listener, and onClick tells them apart by
        // view id.
        switch_tv.setOnClickListener(this);
        airFanWarning_iv.setOnClickListener(this);
    }

    /**
     * Returns without touching the views when the model is null. Otherwise the result of each
     * getDetailModelByFunction lookup is dereferenced without a check, so the model needs entries
     * for ZM-AM, ZM-R, ZM-F and ZM-S. With "0".equals on the left, a null value counts as not "0":
     * a null ZM-AM value, for example, shows the auto-mode icon.
     */
    public final void refreshUi(SmartHardEquipmentDetailModel model) {
        if (model == null) return;
        //自动手动
        if ("0".equals(model.getDetailModelByFunction("ZM-AM").getValue())) {
            Drawable selectHand = getResources().getDrawable(R.mipmap.icon_ahu_hand_mode);
            handle_tv.setCompoundDrawablesWithIntrinsicBounds(null, selectHand, null, null);
        } else {
            Drawable selectHand = getResources().getDrawable(R.mipmap.icon_ahu_auto_mode);
            handle_tv.setCompoundDrawablesWithIntrinsicBounds(null, selectHand, null, null);
        }
        //通用开关
        if ("0".equals(model.getDetailModelByFunction("ZM-R").getValue())) {
            bg_iv.setBackgroundResource(R.mipmap.icon_area_lighting_off_bg);
        } else {
            bg_iv.setBackgroundResource(R.mipmap.icon_area_lighting_on_bg);
        }
        //故障
        if ("0".equals(model.getDetailModelByFunction("ZM-F").getValue())) {
            airFanWarning_iv.setVisibility(View.GONE);
        } else {
            airFanWarning_iv.setVisibility(View.VISIBLE);
        }

        //启停
        if ("0".equals(model.getDetailModelByFunction("ZM-S").getValue())) {
            Drawable start = getResources().getDrawable(R.mipmap.icon_hua_stop);
            switch_tv.setCompoundDrawablesWithIntrinsicBounds(null, start, null, null);
            switch_tv.setText("已停止");
            switch_tv.setTextColor(getResources().getColor(R.color.white_20_percent));
        } else {
            Drawable start = getResources().getDrawable(R.mipmap.icon_hua_start);
            switch_tv.setCompoundDrawablesWithIntrinsicBounds(null, start, null, null);
            switch_tv.setText("运行中");
            switch_tv.setTextColor(getResources().getColor(R.color.blue_5E8DEB_1));
        }
    }

    /**
     * Redraws at once, so with a non-null model this must be called only after the views are
     * bound, that is, after initViewData.
     */
    public void setModel(SmartHardEquipmentDetailModel model) {
        this.model = model;
        refreshUi(model);
    }

    /**
     * Relies on typeface having been loaded in onCreate; a null typeface leaves the views in the
     * default face.
     */
    public final void applyTypeface() {
        switch_tv.setTypeface(typeface);
        handle_tv.setTypeface(typeface);
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        super.initViewData(savedInstanceState);
        applyTypeface();
        refreshUi(model);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads black.ttf from the host activity's assets; Typeface.createFromAsset throws if the
        // asset cannot be found.
        typeface = Typeface.createFromAsset(getHostActivity().getAssets(), "black.ttf");
        // Without arguments the model stays null until setModel, and the refreshUi call in
        // initViewData then does nothing.
        if (getArguments() != null) model = (SmartHardEquipmentDetailModel) getArguments().getSerializable("serial_key");
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {

        }

    }
}

/*
 * Shows a collecting well with two tabs in fragmentLayout and a title that warns of faults. The
 * typeface is loaded in beforeSetContentView and applied in initView, and initView also starts on
 * the control tab and loads the device detail. Each call to updateDetailOnlineStatus works out the
 * warning from equipmentDetail's function items and refreshes the labels. It also hands the new
 * detail to whichever tab fragment is in the container. A tab can only be switched once
 * equipmentDetail is set.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.fragment.collectingwell.CollectingWellDataFragment;
import com.eltalix.tellarix.fragment.collectingwell.CollectingWellFragment;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentDetailModel;

import lib.base.core.annotation.ContentView;
import lib.base.core.util.ToastUtils;

/**
 * Detail screen of a collecting well (device type 15) held in equipmentDetail. It has a control
 * tab (CollectingWellFragment, which switches the well through this activity) and a data tab
 * (CollectingWellDataFragment) in fragmentLayout, and a title that warns of a pump fault or a high
 * water level.
 */
@ContentView(R.layout.activity_air_supply)
public class CollectingWellValueDetailActivity extends BaseSmartEquipmentActivity implements View.OnClickListener {
    @BindView(R.id.dataShowTxt)
    public TextView dataShowTxt;
    @BindView(R.id.modeControlTxt)
    public TextView modeControlTxt;
    @BindView(R.id.bacImg)
    public ImageView bacImg;
    @BindView(R.id.modeLayout)
    public RelativeLayout modeLayout;
    @BindView(R.id.dataLayout)
    public RelativeLayout dataLayout;
    @BindView(R.id.modeControlImg)
    public ImageView modeControlImg;
    @BindView(R.id.dataShowImg)
    public ImageView dataShowImg;
    @BindView(R.id.titleTxt)
    public TextView titleTxt;
    @BindView(R.id.ccbName_tv)
    public TextView ccbNameTv;
    @BindView(R.id.collectingWellCode_tv)
    public TextView collectingWellCodeTv;

    /**
     * Set in beforeSetContentView, which must run before initView applies it to the four labels.
     */
    public Typeface typeface;

    /**
     * The text the title shows as a toast when tapped while warningShown is true.
     */
    public String warningText = "";
    /**
     * While false, taps on the title do nothing; updateDetailOnlineStatus sets it together with
     * warningText.
     */
    public boolean warningShown = false;

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        typeface = Typeface.createFromAsset(getAssets(), "black.ttf");
    }

    @Override
    public void initData() {
        super.initData();
        bacImg.setOnClickListener(this);
        modeLayout.setOnClickListener(this);
        dataLayout.setOnClickListener(this);
        titleTxt.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();

        dataShowTxt.setTypeface(typeface);
        modeControlTxt.setTypeface(typeface);
        ccbNameTv.setTypeface(typeface);
        collectingWellCodeTv.setTypeface(typeface);

        // The control tab is shown first.
        modeControlImg.setVisibility(View.VISIBLE);
        dataShowImg.setVisibility(View.INVISIBLE);
        modeControlTxt.setTextColor(getResources().getColor(R.color.white));
        dataShowTxt.setTextColor(getResources().getColor(R.color.white_a4d));

        // The first tab gets equipmentDetail as it stands now, which may still be null before
        // loadDeviceDetail has returned.
        showTab(new CollectingWellFragment());

        loadDeviceDetail();
    }

    /**
     * Puts the tab's fragment into fragmentLayout with the current equipmentDetail (may still be
     * null; later values arrive through updateDetailOnlineStatus).
     */
    public final void showTab(Fragment fragment) {
        Bundle bundle = new Bundle();
        // The arguments hold the detail as it was when the fragment was made; the fragment gets
        // later values through setDetailModel in updateDetailOnlineStatus.
        bundle.putSerializable("serial_key", equipmentDetail);
        fragment.setArguments(bundle);
        // Not added to the back stack, so Back leaves the screen instead of stepping back through
        // earlier tabs.
        replaceFragment(R.id.fragmentLayout, fragment, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bacImg:
                finish();
                break;
            case R.id.modeLayout:
                // Tab taps are ignored until a detail has arrived.
                if (equipmentDetail == null)
                    return;
                // Switches only when the other tab is showing, so tapping the active tab does not
                // recreate its fragment.
                if (getSupportFragmentManager().findFragmentById(R.id.fragmentLayout) instanceof CollectingWellDataFragment) {
                    modeControlImg.setVisibility(View.VISIBLE);
                    dataShowImg.setVisibility(View.INVISIBLE);
                    modeControlTxt.setTextColor(getResources().getColor(R.color.white));
                    dataShowTxt.setTextColor(getResources().getColor(R.color.white_a4d));
                    showTab(new CollectingWellFragment());
                }
                break;
            case R.id.dataLayout:
                if (equipmentDetail == null)
                    return;
                if (getSupportFragmentManager().findFragmentById(R.id.fragmentLayout) instanceof CollectingWellFragment) {
                    modeControlImg.setVisibility(View.INVISIBLE);
                    dataShowImg.setVisibility(View.VISIBLE);
                    dataShowTxt.setTextColor(getResources().getColor(R.color.white));
                    modeControlTxt.setTextColor(getResources().getColor(R.color.white_a4d));
                    showTab(new CollectingWellDataFragment());
                }
                break;
            case R.id.titleTxt:
                if (!warningShown) {
                    return;
                }
                ToastUtils.makeText(this, warningText).show();
                break;
        }
    }

    @Override
    public void onErrorReload() {
        super.onErrorReload();
        // Retries the same detail load that initView started.
        loadDeviceDetail();
    }

    /**
     * A pump fault (JS-F-1 or JS-F-2 not "0") or a high level (JS-H "1") shows the warning title.
     * The new detail goes to the fragment in the container.
     */
    @Override
    public void updateDetailOnlineStatus() {
        super.updateDetailOnlineStatus();

        if (equipmentDetail == null) {
            return;
        }
        // A pump fault takes precedence over a high level: for example, JS-F-1 "2" with JS-H "1"
        // shows the pump warning. A missing item counts as no fault. A present pump item whose
        // value is null counts as a fault, because only "0" counts as normal.
        String warning = null;
        SmartHardEquipmentDetailModel.DeviceItemsBean pump1 = equipmentDetail.getDetailModelByFunction("JS-F-1");
        SmartHardEquipmentDetailModel.DeviceItemsBean pump2 = equipmentDetail.getDetailModelByFunction("JS-F-2");
        SmartHardEquipmentDetailModel.DeviceItemsBean high = equipmentDetail.getDetailModelByFunction("JS-H");
        if ((pump1 != null && !"0".equals(pump1.getValue())) || (pump2 != null && !"0".equals(pump2.getValue()))) {
            warning = "排水泵故障警告";
        } else if (high != null && "1".equals(high.getValue())) {
            warning = "集水井水位过高";
        }
        if (warning != null) {
            Drawable drawableLeft = getResources().getDrawable(R.mipmap.icon_hua_warn);
            titleTxt.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            titleTxt.setText(warning);
            // warningText keeps the last warning after the condition clears, but warningShown is
            // then false, so the old text is never toasted.
            warningText = warning;
            warningShown = true;
        } else {
            titleTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            titleTxt.setText(getResources().getString(R.string.ahu_noraml));
            warningShown = false;
        }

        collectingWellCodeTv.setText(equipmentDetail.getCimName());
        // equipment may be null, in which case the name label keeps its previous text.
        if (equipment != null) {
            ccbNameTv.setText(equipment.getCcbName());
        }

        // Only the fragment now in the container is updated, and only once its view exists; a
        // fragment whose view is not yet created is skipped.
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
        if (current instanceof CollectingWellFragment && current.getView() != null) {
            ((CollectingWellFragment) current).setDetailModel(equipmentDetail);
        }
        if (current instanceof CollectingWellDataFragment && current.getView() != null) {
            ((CollectingWellDataFragment) current).setDetailModel(equipmentDetail);
        }
    }
}

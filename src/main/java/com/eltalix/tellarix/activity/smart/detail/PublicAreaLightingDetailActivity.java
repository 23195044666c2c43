/*
 * Shows the detail screen for one public-area lighting device, with a mode-control tab and a data
 * tab that swap fragments in one container through a HeaderInterceptor. The base-class hooks split
 * the setup: beforeSetContentView loads the font and creates the switcher, initData wires the
 * clicks, and initView styles the header, creates both fragments and starts loading the device
 * detail. updateDetailOnlineStatus reads the "PY-F" item of equipmentDetail and sets the title to
 * a warning or to normal text, which decides whether tapping the title opens a warning dialog. It
 * then pushes the refreshed equipmentDetail into whichever fragments exist. onResume hides the
 * system bars each time the screen returns.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.fragment.arealighting.PublicAreaLightingDataFragment;
import com.eltalix.tellarix.fragment.arealighting.PublicAreaLightingFragment;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentDetailModel;

import lib.base.core.annotation.ContentView;
import module.base.core.util.HeaderInterceptor;
import lib.base.core.util.ToastUtils;

@ContentView(R.layout.activity_public_area_lighting_detail)
public class PublicAreaLightingDetailActivity extends BaseSmartEquipmentActivity implements View.OnClickListener {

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
    public TextView ccbNameTvv;
    @BindView(R.id.collectingWellCode_tv)
    public TextView collectingWellCodeTv;

    /**
     * Loaded from the "black.ttf" asset in beforeSetContentView and applied in initView to the two
     * tab labels and the two device text views.
     */
    public Typeface typeface;
    /**
     * Places the tab fragments into R.id.fragmentLayout, set in beforeSetContentView.
     */
    public HeaderInterceptor fragmentSwitcher;

    /**
     * Both fragments are kept as fields so that updateDetailOnlineStatus can hand them the
     * refreshed equipmentDetail.
     */
    public PublicAreaLightingFragment lightingFragment;
    public PublicAreaLightingDataFragment dataFragment;


    /**
     * Set by updateDetailOnlineStatus and read by the title click in onClick; hasWarning false
     * makes a title tap do nothing.
     */
    public String warningText = "";
    public boolean hasWarning = false;

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        typeface = Typeface.createFromAsset(getAssets(), "black.ttf");
        fragmentSwitcher = new HeaderInterceptor(getSupportFragmentManager(), R.id.fragmentLayout);
    }

    @Override
    public void initData() {
        super.initData();
        // Each of these views is handled by id in onClick.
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
        ccbNameTvv.setTypeface(typeface);
        collectingWellCodeTv.setTypeface(typeface);

        //模式控制选中，数据显示
        modeControlTxt.setTextColor(getResources().getColor(R.color.white_a4d));
        dataShowTxt.setTextColor(getResources().getColor(R.color.white));
        // Indicator visibility is the only record of the active tab, and onClick reads it; here
        // the mode tab starts active with white text and the data tab dimmed.
        modeControlImg.setVisibility(View.VISIBLE);
        dataShowImg.setVisibility(View.INVISIBLE);
        modeControlTxt.setTextColor(getResources().getColor(R.color.white));
        dataShowTxt.setTextColor(getResources().getColor(R.color.white_a4d));
        lightingFragment = new PublicAreaLightingFragment();
        dataFragment = new PublicAreaLightingDataFragment();

        // Only the lighting fragment gets equipmentDetail under "serial_key" at this point; the
        // data fragment gets its bundle when its tab is first tapped.
        Bundle bundle = new Bundle();
        bundle.putSerializable("serial_key", equipmentDetail);
        lightingFragment.setArguments(bundle);

        // The data fragment is passed first and the lighting fragment last, matching the mode tab
        // being marked active above.
        fragmentSwitcher.switchFragment(dataFragment);
        fragmentSwitcher.switchFragment(lightingFragment);
        // The same load runs again from onErrorReload.
        loadDeviceDetail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bacImg:
                finish();
                break;
            case R.id.modeLayout:
                // Tab taps are ignored until equipmentDetail is loaded, so a fragment never gets a
                // bundle holding null.
                if (equipmentDetail == null) {
                    return;
                }
                // Tapping the tab that is already active changes nothing, because its indicator is
                // already VISIBLE.
                if(modeControlImg.getVisibility() == View.INVISIBLE) {
                    modeControlImg.setVisibility(View.VISIBLE);
                    dataShowImg.setVisibility(View.INVISIBLE);
                    modeControlTxt.setTextColor(getResources().getColor(R.color.white));
                    dataShowTxt.setTextColor(getResources().getColor(R.color.white_a4d));
                    if (lightingFragment == null)
                        lightingFragment = new PublicAreaLightingFragment();

                    // A fresh bundle carries the current equipmentDetail each time the tab is
                    // activated, under the same "serial_key" used in initView.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("serial_key", equipmentDetail);
                    lightingFragment.setArguments(bundle);
                    fragmentSwitcher.switchFragment(lightingFragment);
                }

                break;
            case R.id.dataLayout:
                if (equipmentDetail == null) {
                    return;
                }
                if(dataShowImg.getVisibility() == View.INVISIBLE) {
                    modeControlImg.setVisibility(View.INVISIBLE);
                    dataShowImg.setVisibility(View.VISIBLE);
                    dataShowTxt.setTextColor(getResources().getColor(R.color.white));
                    modeControlTxt.setTextColor(getResources().getColor(R.color.white_a4d));
                    if (dataFragment == null)
                        dataFragment = new PublicAreaLightingDataFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("serial_key", equipmentDetail);
                    dataFragment.setArguments(bundle);
                    fragmentSwitcher.switchFragment(dataFragment);
                }

                break;
            case R.id.titleTxt:
                // Stays silent unless the last updateDetailOnlineStatus found the fault value "1".
                if (!hasWarning) {
                    return;
                }
                ToastUtils.createWarningDialog(PublicAreaLightingDetailActivity.this, warningText).show();
                break;

        }
    }

    @Override
    public void onErrorReload() {
        super.onErrorReload();
        loadDeviceDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Below API 16 no flags are set; API 16 to 20 gets plain fullscreen; 21 and up also hide
        // the navigation bar with sticky immersive mode. Because this runs in onResume, the flags
        // are set again on every return to the screen.
        int version = Build.VERSION.SDK_INT;
        if (version >= 16) {
            if (version >= 21) {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        }
    }

    @Override
    public void updateDetailOnlineStatus() {
        super.updateDetailOnlineStatus();
        // equipmentDetail is dereferenced directly, so it must be loaded before this hook runs.
        SmartHardEquipmentDetailModel.DeviceItemsBean deviceItemsBean = equipmentDetail.getDetailModelByFunction("PY-F");
        if (deviceItemsBean != null) {
            // The warning icon goes on the left and the back arrow on the right; the else branch
            // below clears both again.
            Drawable warning = getResources().getDrawable(R.mipmap.icon_hua_warn);
            Drawable drawableRight = getResources().getDrawable(R.drawable.ic_icon_svg_me_back);
            titleTxt.setCompoundDrawablesWithIntrinsicBounds(warning, null, drawableRight, null);
            // Only the exact string "1" counts as a fault, and "1".equals also handles a null
            // value. For example, a value of "0" or null shows the normal text and clears
            // hasWarning.
            if ("1".equals(deviceItemsBean.getValue())) {
                titleTxt.setText("公区照明故障警告");
                warningText = "公区照明故障警告";
                hasWarning = true;
            } else {
                titleTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                titleTxt.setText(getResources().getString(R.string.ahu_noraml));
                hasWarning = false;
            }
        } else {
            titleTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            titleTxt.setText(getResources().getString(R.string.ahu_noraml));
            hasWarning = false;
        }
        // This reads two different base-class models: the well code comes from equipmentDetail and
        // the name comes from equipment, so both must be non-null.
        collectingWellCodeTv.setText(equipmentDetail.getCimName());
        ccbNameTvv.setText(equipment.getCcbName());
        // Either fragment may still be null when this runs, so each one is updated only if it
        // exists.
        if (lightingFragment != null) {
            lightingFragment.setEquipment(equipmentDetail);
        }
        if (dataFragment != null) {
            dataFragment.setModel(equipmentDetail);
        }
    }
}

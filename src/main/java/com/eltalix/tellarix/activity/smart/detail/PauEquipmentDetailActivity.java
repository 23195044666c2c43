package com.eltalix.tellarix.activity.smart.detail;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.fragment.ahu.PauDataFragment;
import com.eltalix.tellarix.fragment.ahu.PauFragment;

import lib.base.core.annotation.ContentView;

/**
 * Detail screen of a fresh air unit (PAU) held in cimDetail, the PAU counterpart of
 * AhhEquipmentDetailActivity. It has two tabs in fragmentLayout: PauFragment for mode control and
 * PauDataFragment for data. PauFragment sends its commands through this activity.
 */
@ContentView(R.layout.activity_ahu_app_layout)
public class PauEquipmentDetailActivity extends BaseSmartEquipmentActivity implements View.OnClickListener {
    public Typeface typeface;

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

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        // Loaded before the content view is set, so initView can apply it to the tab labels.
        typeface = Typeface.createFromAsset(getAssets(), "black.ttf");
    }

    @Override
    public void initData() {
        super.initData();
        bacImg.setOnClickListener(this);
        modeLayout.setOnClickListener(this);
        dataLayout.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();

        dataShowTxt.setTypeface(typeface);
        modeControlTxt.setTypeface(typeface);

        // The mode tab is shown first, so its indicator is visible and its label is white.
        modeControlImg.setVisibility(View.VISIBLE);
        dataShowImg.setVisibility(View.INVISIBLE);
        modeControlTxt.setTextColor(getResources().getColor(R.color.white));
        dataShowTxt.setTextColor(getResources().getColor(R.color.white_a4d));

        showTab(new PauFragment());

        loadDeviceDetail();
    }

    /**
     * Puts the tab's fragment into fragmentLayout with the current cimDetail (may still be null;
     * later values arrive through updateCimOnlineStatus).
     */
    public final void showTab(Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("serial_key", cimDetail);
        fragment.setArguments(bundle);
        replaceFragment(R.id.fragmentLayout, fragment, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bacImg:
                finish();
                break;
            case R.id.modeLayout:
                // Tabs cannot be switched until the device detail has been loaded, and tapping
                // the tab already shown does nothing.
                if (cimDetail == null)
                    return;
                if (getSupportFragmentManager().findFragmentById(R.id.fragmentLayout) instanceof PauDataFragment) {
                    modeControlImg.setVisibility(View.VISIBLE);
                    dataShowImg.setVisibility(View.INVISIBLE);
                    modeControlTxt.setTextColor(getResources().getColor(R.color.white));
                    dataShowTxt.setTextColor(getResources().getColor(R.color.white_a4d));
                    showTab(new PauFragment());
                }
                break;
            case R.id.dataLayout:
                if (cimDetail == null)
                    return;
                if (getSupportFragmentManager().findFragmentById(R.id.fragmentLayout) instanceof PauFragment) {
                    modeControlImg.setVisibility(View.INVISIBLE);
                    dataShowImg.setVisibility(View.VISIBLE);
                    dataShowTxt.setTextColor(getResources().getColor(R.color.white));
                    modeControlTxt.setTextColor(getResources().getColor(R.color.white_a4d));
                    showTab(new PauDataFragment());
                }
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
        // Full screen: from Lollipop on the navigation bar is hidden too, in sticky immersive mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    /**
     * Shows the warning title when a filter, frost or fan fault is reported, and hands the new
     * detail to the fragment in the container.
     */
    @Override
    public void updateCimOnlineStatus() {
        super.updateCimOnlineStatus();

        if (cimDetail == null) {
            return;
        }
        boolean fDiff = cimDetail.isStateOk("FDiff");
        boolean mDiff = cimDetail.isStateOk("MDiff");
        boolean aFST = cimDetail.isStateOk("AFST");
        boolean sADiff = cimDetail.isStateOk("SADiff");
        boolean sAFault = cimDetail.isStateOk("SAFault");
        boolean sARun = cimDetail.isStateOk("SARun");
        if (!fDiff || !mDiff || !aFST || (sARun && !sADiff) || !sAFault) {
            Drawable drawableLeft = getResources().getDrawable(R.mipmap.icon_hua_warn);
            titleTxt.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            titleTxt.setText("预警");
        } else {
            titleTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            titleTxt.setText(getResources().getString(R.string.ahu_noraml));
        }

        Fragment current = getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
        if (current instanceof PauDataFragment && current.getView() != null) {
            ((PauDataFragment) current).bindEquipment(cimDetail);
        }
        if (current instanceof PauFragment && current.getView() != null) {
            ((PauFragment) current).bindCimDetail(cimDetail);
        }
    }
}

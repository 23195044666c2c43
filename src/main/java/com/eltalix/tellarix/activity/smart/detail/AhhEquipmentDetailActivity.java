/*
 * Drives an air-handling-unit detail screen with two tabs. The mode-control tab hosts AhuFragment
 * and the data tab hosts AhuDataFragment; both go into fragmentLayout and receive cimDetail under
 * the "serial_key" argument. beforeSetContentView loads the font that initView later applies.
 * initView opens on the mode tab and starts loadDeviceDetail, and onErrorReload repeats that load.
 * updateCimOnlineStatus recomputes the title warning from six state flags and forwards cimDetail
 * to whichever fragment is in the container, which also serves as the current-tab state for
 * clicks.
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

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.fragment.ahu.AhuDataFragment;
import com.eltalix.tellarix.fragment.ahu.AhuFragment;
import com.eltalix.tellarix.model.CimDetailModel;

import lib.base.core.annotation.ContentView;

@ContentView(R.layout.activity_ahu_app_layout)
public class AhhEquipmentDetailActivity extends BaseSmartEquipmentActivity implements View.OnClickListener {
    /**
     * Loaded from the assets folder in beforeSetContentView and null until then, so initView
     * relies on that hook having run first.
     */
    public Typeface typeface;

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        typeface = Typeface.createFromAsset(getAssets(), "black.ttf");
    }

    @Override
    public void initData() {
        super.initData();
        // titleTxt is registered too, but onClick has no case for its id, so title taps fall
        // through and do nothing here.
        bacImg.setOnClickListener(this);
        modeLayout.setOnClickListener(this);
        dataLayout.setOnClickListener(this);
        titleTxt.setOnClickListener(this);
    }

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
    public void initView() {
        super.initView();

        dataShowTxt.setTypeface(typeface);
        modeControlTxt.setTypeface(typeface);

        // The two lines below overwrite this first color pair. The screen starts with the mode tab
        // white and its indicator visible, and the data tab dimmed to white_a4d with its indicator
        // hidden.
        modeControlTxt.setTextColor(getResources().getColor(R.color.white_a4d));
        dataShowTxt.setTextColor(getResources().getColor(R.color.white));
        modeControlImg.setVisibility(View.VISIBLE);
        dataShowImg.setVisibility(View.INVISIBLE);

        modeControlTxt.setTextColor(getResources().getColor(R.color.white));
        dataShowTxt.setTextColor(getResources().getColor(R.color.white_a4d));
        Fragment fragment = new AhuFragment();

        Bundle bundle = new Bundle();
        // Hands the fragment the same cimDetail reference the activity holds at this moment,
        // before loadDeviceDetail is started below.
        bundle.putSerializable("serial_key", cimDetail);
        fragment.setArguments(bundle);

        replaceFragment(R.id.fragmentLayout, fragment, false);

        // Runs after the mode fragment is attached; onErrorReload repeats this same call.
        loadDeviceDetail();
    }

    @Override
    public void onClick(View v) {
        // Both tab cases return early while cimDetail is null, so tabs do nothing until detail
        // exists. Each switch acts only when the other tab's fragment is showing, so a repeat tap
        // on the active tab does nothing.
        switch (v.getId()) {
            case R.id.bacImg:
                finish();
                break;
            case R.id.modeLayout:
                if (cimDetail == null)
                    return;

                // The fragment type in the container decides the active tab. Indicator, colors and
                // fragment are swapped together in this one branch so they stay in step.
                if (getSupportFragmentManager().findFragmentById(R.id.fragmentLayout) instanceof AhuDataFragment) {
                    modeControlImg.setVisibility(View.VISIBLE);
                    dataShowImg.setVisibility(View.INVISIBLE);
                    modeControlTxt.setTextColor(getResources().getColor(R.color.white));
                    dataShowTxt.setTextColor(getResources().getColor(R.color.white_a4d));
                    Fragment fragment = new AhuFragment();

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("serial_key", cimDetail);
                    fragment.setArguments(bundle);

                    replaceFragment(R.id.fragmentLayout, fragment, false);
                }
                break;
            case R.id.dataLayout:
                if (cimDetail == null)
                    return;

                if (getSupportFragmentManager().findFragmentById(R.id.fragmentLayout) instanceof AhuFragment) {
                    modeControlImg.setVisibility(View.INVISIBLE);
                    dataShowImg.setVisibility(View.VISIBLE);
                    dataShowTxt.setTextColor(getResources().getColor(R.color.white));
                    modeControlTxt.setTextColor(getResources().getColor(R.color.white_a4d));
                    Fragment fragment = new AhuDataFragment();

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("serial_key", cimDetail);
                    fragment.setArguments(bundle);

                    replaceFragment(R.id.fragmentLayout, fragment, false);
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
        // Below Jelly Bean no flags are set. From Jelly Bean up to Lollipop only FULLSCREEN is
        // set, and Lollipop and later also hide the navigation bar in sticky immersive mode. The
        // flags are reapplied on every resume.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 大于等于5.0的，隐藏底部虚拟导航栏
                View decorView2 = getWindow().getDecorView();
                decorView2.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            } else {
                View v = this.getWindow().getDecorView();
                v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        }

    }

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
        // A warning is shown when any of FDiff, MDiff, AFST or SAFault is not ok, or when SARun is
        // ok but SADiff is not. Example: every flag ok except SADiff gives the warning if SARun is
        // ok, and the normal title if SARun is not ok.
        if (!fDiff | !mDiff | !aFST | (sARun && !sADiff) | !sAFault) {
            Drawable drawableLeft = getResources().getDrawable(R.mipmap.icon_hua_warn);
            titleTxt.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            titleTxt.setText("预警");
        } else {
            titleTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            titleTxt.setText(getResources().getString(R.string.ahu_noraml));
        }

        // Only the fragment currently in fragmentLayout is refreshed, and each type gets cimDetail
        // through its own method.
        if (getSupportFragmentManager().findFragmentById(R.id.fragmentLayout) instanceof AhuDataFragment) {
            ((AhuDataFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentLayout)).showEquipment(cimDetail);
        }

        if (getSupportFragmentManager().findFragmentById(R.id.fragmentLayout) instanceof AhuFragment) {
            ((AhuFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentLayout)).updateDetailOnlineStatus(cimDetail);
        }
    }

    @Override
    public void updateDetailOnlineStatus() {
        super.updateDetailOnlineStatus();
    }
}

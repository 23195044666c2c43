/*
 * Hosts a two-page pager (a home fragment and a mine fragment) driven by a tab bar and two Lottie
 * icons. Every way of changing tabs calls switchTab, which plays the chosen icon's animation and
 * resets the other. initFragments builds the adapter and returns to page 0; it runs from initView
 * and again from onNewIntent. Each resume checks whether notifications are enabled, then shows or
 * dismisses a dialog that leads to the system settings.
 */
package com.eltalix.tellarix.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.flyco.tablayout.CommonTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.fragment.CommonDialog;
import com.eltalix.tellarix.fragment.water.WaterHomeFragment;
import com.eltalix.tellarix.fragment.water.WaterMineFragment;
import com.eltalix.tellarix.model.BaseFragmentArgs;
import com.eltalix.tellarix.model.HomeTabEntity;
import com.eltalix.tellarix.model.water.WaterHouseModel;
import com.eltalix.tellarix.widget.NoScrollViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import app.ui.adapter.FragmentArgsPagerAdapter;
import app.dialog.timepicker.StatusBarUtil;
import app.dialog.timepicker.WifiUtil;
import skin.support.content.res.SkinCompatResources;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.util.ToastUtils;

@ContentView(R.layout.activity_water_main)
public class WaterMainActivity extends BaseActivity {

    /**
     * Static entry the listeners use to run switchTab on the given activity; it only moves the
     * Lottie icons, not the pager.
     */
    public static void selectTabFrom(WaterMainActivity activity, int tab) {
        activity.switchTab(tab);
    }

    /**
     * Reads homeSelected, which starts false; the la_aw click handler uses it to choose the page
     * index.
     */
    public static boolean isHomeSelected(WaterMainActivity activity) {
        return activity.homeSelected;
    }

    @BindView(R.id.viewpager)
    public NoScrollViewPager viewPager;

    @BindView(R.id.tabLayout)
    public CommonTabLayout tabLayout;
    @BindView(R.id.la_aw)
    public LottieAnimationView la_aw;
    @BindView(R.id.la_aw2)
    public LottieAnimationView la_aw2;

    public FragmentArgsPagerAdapter pagerAdapter;
    public WaterHouseModel houseModel;
    public CommonDialog notifyDialog;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 until then.
     */
    public long lastBackPressTime;
    public boolean homeSelected = false;

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();

        // When a model_switch event arrives, the toolbar colour is re-applied only while page 0 is
        // showing, since la_aw2 sets the status bar colour to 0 for page 1.
        LiveEventBus.get("model_switch").observe(this, s -> {
            if (viewPager.getCurrentItem() == 0) {
                StatusBarUtil.setStatusBarColor(this, SkinCompatResources.getInstance().getColor(R.color.color_toolbar_bg));
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        // The home icon sets the toolbar colour and plays its animation, then picks the page:
        // index 0 while homeSelected is false, which is its initial value.
        la_aw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatusBarUtil.setStatusBarColor(WaterMainActivity.this, SkinCompatResources.getInstance().getColor(R.color.color_toolbar_bg));
                selectTabFrom(WaterMainActivity.this, 0);

                if (isHomeSelected(WaterMainActivity.this)) {
                    viewPager.setCurrentItem(2, false);
                } else {
                    viewPager.setCurrentItem(0, false);
                }
            }
        });

        la_aw2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Colour 0 is fully transparent, so page 1 shows through the status bar area.
                StatusBarUtil.setStatusBarColor(WaterMainActivity.this, 0);
                selectTabFrom(WaterMainActivity.this, 1);
                viewPager.setCurrentItem(1, false);
            }
        });

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int tab) {

            }

            @Override
            public void onTabSelect(int tab) {

                // Tab presses move the pager without a smooth scroll, then sync the Lottie icons
                // to the same index.
                viewPager.setCurrentItem(tab, false);
                selectTabFrom(WaterMainActivity.this, tab);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        initFragments();
    }

    @Override
    public void initStatusBar() {
        StatusBarUtil.setStatusBarColor(this, SkinCompatResources.getInstance().getColor(R.color.color_toolbar_bg));
        viewPager.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public WaterHouseModel getHouseModel() {
        return houseModel;
    }


    public final void initFragments() {
        Bundle args = new Bundle();
        List<BaseFragmentArgs> pageArgs = new ArrayList<>();
        BaseFragmentArgs fragArgs = new BaseFragmentArgs(WaterHomeFragment.class, R.string.home, R.drawable.selector_icon_back);
        fragArgs.addBundle(args);
        pageArgs.add(fragArgs);
        fragArgs = new BaseFragmentArgs(WaterMineFragment.class, R.string.me, R.drawable.selector_icon_back);
        fragArgs.addBundle(args);
        pageArgs.add(fragArgs);
        pagerAdapter = new FragmentArgsPagerAdapter(getSupportFragmentManager(), getContext(), pageArgs);
        // The limit equals the page count (2), so neither fragment is destroyed while the other is
        // shown.
        viewPager.setOffscreenPageLimit(pageArgs.size());
        viewPager.setAdapter(pagerAdapter);
        // Tab titles come from HomeTabEntity, not from the page args, so both lists must keep the
        // same order.
        tabLayout.setTabData(HomeTabEntity.getHomeTabList());
        viewPager.setCurrentItem(0);
        tabLayout.setCurrentTab(0);
        // Also resets the icon animations, so a rebuild from onNewIntent starts on home.
        switchTab(0);
    }

    @Override
    public void onBackPressed() {
        // A second back press within 3 seconds exits; otherwise show a hint.
        long currentTime = System.currentTimeMillis();
        // Integer seconds: presses 3500 ms apart give 3, which is not greater than 3, so the
        // activity closes. Presses 4200 ms apart give 4, so only the hint shows and the timer
        // restarts. The first press always shows the hint because lastBackPressTime starts at 0.
        long time = (currentTime - lastBackPressTime) / 1000;
        if (time > 3) {
            lastBackPressTime = currentTime;
            ToastUtils.makeText(getApplication(), getResources().getString(R.string.exit_app_notify)).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent rebuilds the adapter and returns to page 0.
        initFragments();
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume. With notifications off it shows the dialog; with them on, it
        // closes a dialog that is still showing.
        if (!WifiUtil.areNotificationsEnabled(this)) {
            showNotifyDialog();
        } else {
            // The null checks cover a dialog that was never created, and one whose Dialog is not
            // built yet or is already gone.
            if (notifyDialog != null && notifyDialog.getDialog() != null && notifyDialog.getDialog().isShowing()) {
                notifyDialog.dismiss();
            }
        }
    }

    public void setHouseModel(WaterHouseModel houseModel) {
        this.houseModel = houseModel;
    }

    public final void showNotifyDialog() {
        // Closing any showing dialog first keeps repeated resumes from stacking copies; the field
        // then points at the new one.
        if (notifyDialog != null && notifyDialog.getDialog() != null && notifyDialog.getDialog().isShowing()) {
            notifyDialog.dismiss();
        }
        notifyDialog = new CommonDialog();
        notifyDialog.setForceLayout(true);
        notifyDialog.setConfirmText(getResources().getString(R.string.sure));
        notifyDialog.setCancelText(getResources().getString(R.string.cancel));
        notifyDialog.setResultText("还没有开启通知权限，点击去开启");
        notifyDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                try {
                    Intent intent = new Intent();
                    /** 跳转到应用通知设置界面 */
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                    intent.putExtra("android.intent.extra.CHANNEL_ID", getApplicationInfo().uid);
                    intent.putExtra("app_package", getPackageName());
                    intent.putExtra("app_uid", getApplicationInfo().uid);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
            }
        });

        notifyDialog.setCancelListener(new CommonDialog.CancelListener() {
            @Override
            public void onCancel() {
                // Cancel only dismisses; the next resume shows the dialog again while
                // notifications stay off.
                notifyDialog.dismiss();
            }
        });
        notifyDialog.show(getSupportFragmentManager(), "");
    }

    // Plays the selected tab's animation and resets the other one.
    public final void switchTab(int position) {
        // Each call adds another update listener to the chosen view; once its animator reports
        // paused, the listener pins that icon at its end frame (progress 1.0).
        if (position == 0) {
            la_aw.playAnimation();
            la_aw.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (animation.isPaused()) {
                        WaterMainActivity.this.la_aw.setProgress(1.0f);
                    }
                }
            });
            // The other icon's listeners are removed before it is paused and reset to 0, so its
            // pin-to-1.0 check cannot undo the reset. Positions other than 0 and 1 change nothing.
            la_aw2.removeAllUpdateListeners();
            la_aw2.pauseAnimation();
            la_aw2.setProgress(0.0f);
        } else if (position == 1) {
            la_aw2.playAnimation();
            la_aw2.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (animation.isPaused()) {
                        WaterMainActivity.this.la_aw2.setProgress(1.0f);
                    }
                }
            });
            la_aw.removeAllUpdateListeners();
            la_aw.setProgress(0.0f);
            la_aw.pauseAnimation();
        }
    }
}

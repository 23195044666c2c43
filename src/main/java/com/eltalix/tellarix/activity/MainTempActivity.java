/*
 * Runs a two-page home screen made of a non-swiping pager, a tab strip and three Lottie icons.
 * setupTabs builds the page list, installs the adapter and starts on page 0. Icon clicks and tab
 * selections both move the pager and call updateTabAnimation, which plays the chosen icon and
 * resets the others. Each resume checks whether notifications are allowed and shows or dismisses a
 * dialog that leads to the system settings. Leaving by back needs a second press soon after the
 * first, and a new intent rebuilds the tabs.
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
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.fragment.CommonDialog;
import com.eltalix.tellarix.fragment.home.MePageFragment;
import com.eltalix.tellarix.fragment.home.SmartPageNewFragment;
import com.eltalix.tellarix.model.BaseFragmentArgs;
import com.eltalix.tellarix.model.HomeTabEntity;
import com.eltalix.tellarix.widget.NoScrollViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import app.ui.adapter.FragmentArgsPagerAdapter;
import app.dialog.timepicker.WifiUtil;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.util.ToastUtils;

@ContentView(R.layout.activity_main)
public class MainTempActivity extends BaseActivity {
    /**
     * The bare annotations carry no id; MainTempActivity_ViewBinding assigns these five fields by
     * id.
     */
    @BindView
    public NoScrollViewPager viewPager;
    @BindView
    public CommonTabLayout tabLayout;
    @BindView
    public LottieAnimationView la_aw;
    @BindView
    public LottieAnimationView la_aw2;
    @BindView
    public LottieAnimationView la_aw3;
    /**
     * Time in milliseconds of the back press that showed the exit toast; it starts at 0, so the
     * first press always shows the toast.
     */
    public long lastBackPressTime;
    /**
     * Keeps the newest dialog so onResume and later calls can dismiss it.
     */
    public CommonDialog notificationDialog;
    public FragmentArgsPagerAdapter pagerAdapter;

    @Override
    public void initData() {
        super.initData();
        // la_aw and la_aw2 both lead to page 0 and la_aw3 leads to page 1, matching the mapping in
        // updateTabAnimation.
        la_aw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(MainTempActivity.this, 0);
                viewPager.setCurrentItem(0, false);
            }
        });
        la_aw2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(MainTempActivity.this, 0);
                viewPager.setCurrentItem(0, false);
            }
        });
        la_aw3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(MainTempActivity.this, 1);
                viewPager.setCurrentItem(1, false);
            }
        });

        // Tab position is used as the pager index, so the order of the tab data must match the
        // order of the page list.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position, false);
                selectTab(MainTempActivity.this, position);
            }

            // Left empty; only onTabSelect moves the pager and updates the icons.
            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    public static void selectTab(MainTempActivity mainActivity, int position) {
        mainActivity.updateTabAnimation(position);
    }

    @Override
    public void initView() {
        super.initView();
        setupTabs();
        onInitDone();
    }

    /**
     * Empty hook that initView calls after setupTabs.
     */
    public final void onInitDone() {
    }

    /**
     * Both pages receive the same empty Bundle instance. onNewIntent calls this again, replacing
     * the adapter and returning to page 0.
     */
    public final void setupTabs() {
        Bundle builder = new Bundle();
        List<BaseFragmentArgs> fragmentArgsList = new ArrayList<>();
        //homepage
        la_aw.setVisibility(View.GONE);
        BaseFragmentArgs fragmentArgs = new BaseFragmentArgs(SmartPageNewFragment.class, R.string.service, R.drawable.selector_icon_back);
        fragmentArgs.addBundle(builder);
        fragmentArgsList.add(fragmentArgs);
        //me
        fragmentArgs = new BaseFragmentArgs(MePageFragment.class, R.string.me, R.drawable.selector_icon_back);
        fragmentArgs.addBundle(builder);
        fragmentArgsList.add(fragmentArgs);
        pagerAdapter = new FragmentArgsPagerAdapter(getSupportFragmentManager(), getContext(), fragmentArgsList);
        // A limit equal to the page count (2) keeps both fragments alive while switching.
        viewPager.setOffscreenPageLimit(fragmentArgsList.size());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setTabData(HomeTabEntity.getHomeTabList());
        viewPager.setCurrentItem(0);
        tabLayout.setCurrentTab(0);

        // Sets the icons to match page 0, since setCurrentTab here does not go through the select
        // listener.
        updateTabAnimation(0);
    }

    /**
     * 弹出提示框
     */
    public final void showNotificationDialog() {
        // A previous dialog that is still showing gets dismiss() before the field is replaced, so
        // repeated calls keep only the newest dialog referenced.
        if (notificationDialog != null && notificationDialog.getDialog() != null && notificationDialog.getDialog().isShowing()) {
            notificationDialog.dismiss();
        }
        notificationDialog = new CommonDialog();
        notificationDialog.setForceLayout(true);
        notificationDialog.setConfirmText(getResources().getString(R.string.sure));
        notificationDialog.setCancelText(getResources().getString(R.string.cancel));
        notificationDialog.setResultText("还没有开启通知权限，点击去开启");
        notificationDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // The package is put under the platform extra key and also under
                // app_package/app_uid, so a settings screen that reads either set of keys can find
                // it.
                final String SETTINGS_ACTION = "android.settings.APP_NOTIFICATION_SETTINGS";
                try {
                    Intent intent = new Intent();
                    intent.setAction(SETTINGS_ACTION);
                    intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                    intent.putExtra("android.intent.extra.CHANNEL_ID", getApplicationInfo().uid);
                    intent.putExtra("app_package", getPackageName());
                    intent.putExtra("app_uid", getApplicationInfo().uid);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    // fall back to the app details settings screen
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                }
            }
        });
        notificationDialog.setCancelListener(new CommonDialog.CancelListener() {
            @Override
            public void onCancel() {
                notificationDialog.dismiss();
            }
        });
        // The dialog is shown with an empty fragment tag.
        notificationDialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Whole seconds are compared, so a second press 3999 ms later gives 3, which is not > 3,
        // and the app exits; at 4000 ms the result is 4 and the toast is shown again.
        if ((currentTime - lastBackPressTime) / 1000 > 3) {
            lastBackPressTime = currentTime;
            ToastUtils.makeText(getApplication(), (getResources().getString(R.string.exit_app_notify))).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Setting up the tabs again resets the pager and the icons to page 0.
        super.onNewIntent(intent);
        // rebuild on New Intent
        setupTabs();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This check runs on every resume. Once notifications are enabled again, a dialog that is
        // still showing gets dismiss().
        if (!WifiUtil.areNotificationsEnabled(this)) {
            showNotificationDialog();
        } else {
            if (notificationDialog != null && notificationDialog.getDialog() != null && notificationDialog.getDialog().isShowing()) {
                notificationDialog.dismiss();
            }
        }
    }

    /**
     * Position 0 plays la_aw2 and any other position plays la_aw3; the other two icons are reset
     * to progress 0 and paused. The listener added here sets progress to 1 whenever the played
     * animation is paused, so its icon stays on the last frame.
     */
    public final void updateTabAnimation(final int position) {
        if (position == 0) {
            la_aw2.playAnimation();
            la_aw2.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (animation.isPaused()) {
                        la_aw2.setProgress(1);
                    }
                }
            });
            // Listeners are removed before the progress reset so that a listener added by an
            // earlier selection no longer acts on these views.
            la_aw.removeAllUpdateListeners();
            la_aw.setProgress(0);
            la_aw3.removeAllUpdateListeners();
            la_aw3.setProgress(0);
            la_aw.pauseAnimation();
            la_aw3.pauseAnimation();
        } else {
            la_aw3.playAnimation();
            la_aw3.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (animation.isPaused()) {
                        la_aw3.setProgress(1);
                    }
                }
            });
            la_aw.removeAllUpdateListeners();
            la_aw2.removeAllUpdateListeners();
            la_aw.setProgress(0);
            la_aw2.setProgress(0);
            la_aw.pauseAnimation();
            la_aw2.pauseAnimation();
        }
    }
}

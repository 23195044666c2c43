/*
 * Works through one pager and keeps the tab bar, the Lottie buttons and the pages in step.
 * initViewPager builds the three pages: index 0 is the smart page, index 1 is the Me page and
 * index 2 is the home page. Every page switch also calls switchTabAnimation to swap the Lottie
 * states. onProjectDataChanged toggles inHomeMode and pushes project data into the Me page or the
 * home page, fetched from the adapter by index. It also registers with EventBus for the activity's
 * lifetime, records the selected floor shop in the App singleton, and requires two back presses to
 * exit.
 */
package com.eltalix.tellarix.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.flyco.tablayout.CommonTabLayout;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.app.App;
import com.eltalix.tellarix.fragment.CommonDialog;
import com.eltalix.tellarix.fragment.home.HomePageFragment;
import com.eltalix.tellarix.fragment.home.MePageFragment;
import com.eltalix.tellarix.fragment.home.SmartPageNewFragment;
import com.eltalix.tellarix.model.BaseFragmentArgs;
import com.eltalix.tellarix.model.EventBusModel;
import com.eltalix.tellarix.model.HomeTabEntity;
import com.eltalix.tellarix.model.project.AllProjectModel;
import com.eltalix.tellarix.model.smart.SmartHardProjectFloorShopModel;
import com.eltalix.tellarix.widget.NoScrollViewPager;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import com.flyco.tablayout.listener.OnTabSelectListener;

import app.ui.adapter.FragmentArgsPagerAdapter;
import app.dialog.timepicker.WifiUtil;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.util.Logger;
import lib.base.core.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Host screen with a tab bar and three Lottie buttons over a pager of three fragments. On every
 * resume it also shows a dialog if notifications are turned off.
 */
@ContentView(R.layout.activity_main)
public class MainActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    public NoScrollViewPager viewPager;
    @BindView(R.id.tab_layout)
    public CommonTabLayout tabLayout;
    @BindView(R.id.la_aw)
    public LottieAnimationView la_aw;
    @BindView(R.id.la_aw2)
    public LottieAnimationView la_aw2;
    @BindView(R.id.la_aw3)
    public LottieAnimationView la_aw3;
    /**
     * The one notification dialog reference. showNotificationDialog replaces it, and onResume
     * closes it once notifications are enabled.
     */
    public CommonDialog dialog;
    public FragmentArgsPagerAdapter pagerAdapter;

    /**
     * Within this class, only the accessors below read or write these two values.
     */
    public int commonRequest;
    public int extraRequest;
    /**
     * Starts at 0, so the first back press always falls in the toast branch.
     */
    public long lastBackPressTime;

    public SmartHardProjectFloorShopModel selectedFloorShop;
    /**
     * Changed only by onProjectDataChanged. The la_aw click reads it to pick the target page.
     */
    public boolean inHomeMode = false;

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        // Paired with the unregister(this) call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        super.initData();

        this.la_aw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTabAnimation(0);
                // Posts event code 10036 before the page changes, then picks the target page
                // according to inHomeMode.
                EventBus.getDefault().post(EventBusModel.getInstance(10036));
                if (inHomeMode) {
                    viewPager.setCurrentItem(3,false);
                } else {
                    viewPager.setCurrentItem(0,false);
                }
            }
        });
        this.la_aw2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTabAnimation(0);
                viewPager.setCurrentItem(0,false);
            }
        });
        this.la_aw3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTabAnimation(1);
                viewPager.setCurrentItem(1,false);
            }
        });

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int tabPos) {
                // The tab position goes straight to the pager and the animation, so tab order must
                // match page order.
                viewPager.setCurrentItem(tabPos,false);
                MainActivity.this.switchTabAnimation(tabPos);
            }

            @Override
            public void onTabReselect(int tabPos) {

            }
        });
    }

    @Override
    public void initView() {
        super.initView();

        // Builds pagerAdapter before anything else can call instantiateItem on it.
        initViewPager();
        initReserved();
        // Starts a phone-and-password login through the Tuya home SDK. Both callbacks are empty,
        // so neither outcome changes anything on screen.
        TuyaHomeSdk.getUserInstance().loginWithPhonePassword("86", "10000000000", "YOUR_PASSWORD", new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
            }

            @Override
            public void onError(String code, String error) {

            }
        });
    }

    /**
     * Page 0 is reloaded on every call, before source is checked. The source "app-data" enters
     * home mode and sends the projects to the home page. Any other source leaves home mode and
     * sends them to the Me page. A call that asks for the mode already in effect returns right
     * after the reload, so the data is pushed only when the mode flips. source must be non-null,
     * since equals is called on it.
     */
    public void onProjectDataChanged(final String source, final List<AllProjectModel> allProjects, final AllProjectModel shop) {
        ((SmartPageNewFragment) pagerAdapter.instantiateItem(viewPager, 0)).reloadPresenterData();
        if (source.equals("app-data")) {
            if(inHomeMode){
                return;
            }
            inHomeMode = true;
            viewPager.setCurrentItem(3,false);
            ((HomePageFragment)pagerAdapter.instantiateItem(viewPager, 2)).setProjects(allProjects,shop);
            Log.e("change",pagerAdapter.instantiateItem(viewPager, 2).toString());
        } else {
            if(!inHomeMode){
                return;
            }
            inHomeMode = false;
            viewPager.setCurrentItem(0,false);
            ((MePageFragment) pagerAdapter.instantiateItem(viewPager, 1)).updateProject(allProjects, shop);
            Log.e("change",pagerAdapter.instantiateItem(viewPager, 1).toString());
        }
    }

    /**
     * Forwards to the fragment at index 1, which initViewPager sets up as MePageFragment.
     */
    public void updateMePage(boolean loadShopDevice) {
        ((MePageFragment) pagerAdapter.instantiateItem(viewPager, 1)).loadProjectsData(loadShopDevice);
    }

    @Override
    public void onBackPressed() {
        long nowTime = System.currentTimeMillis();
        // Integer division rounds down. A second press within 3999 ms gives 3, which is not above
        // 3, so the app exits. At 4000 ms or more the toast shows again and the timer restarts.
        if ((nowTime - lastBackPressTime) / 1000 > 3) {
            lastBackPressTime = nowTime;
            ToastUtils.makeText(getApplication(), getResources().getString(R.string.exit_app_notify)).show();
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusModel event) {

    }

    public final void initReserved() {
    }

    /**
     * Index 0 plays la_aw2 and resets la_aw3. Index 1 plays la_aw3 and resets la_aw2. Any other
     * index plays la_aw3 and resets both la_aw and la_aw2. In the first two branches, listeners
     * are removed before the new one is added, so they do not pile up across switches.
     */
    public final void switchTabAnimation(final int index) {
        if (index == 0) {
            this.la_aw2.playAnimation();
            this.la_aw2.removeAllUpdateListeners();
            this.la_aw2.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Fires on every animation frame but acts only while the animation is paused;
                    // it then shows la_aw at full progress.
                    if (animation.isPaused()) {
                        la_aw.setProgress(1f);
                    }
                }
            });

            this.la_aw3.removeAllUpdateListeners();
            this.la_aw3.pauseAnimation();
            la_aw3.setProgress(0f);
        } else if (index == 1) {
            this.la_aw3.playAnimation();
            this.la_aw3.removeAllUpdateListeners();
            this.la_aw3.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (animation.isPaused()) {
                        la_aw2.setProgress(1f);
                    }
                }
            });

            this.la_aw2.removeAllUpdateListeners();
            la_aw2.setProgress(0f);
            la_aw2.pauseAnimation();
        } else {
            this.la_aw3.playAnimation();
            this.la_aw3.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (animation.isPaused()) {
                        la_aw3.setProgress(1f);
                    }
                }
            });

            this.la_aw.removeAllUpdateListeners();
            la_aw2.removeAllUpdateListeners();
            la_aw.setProgress(0f);
            la_aw2.setProgress(0f);

            la_aw.pauseAnimation();
            la_aw2.pauseAnimation();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Matches the register(this) call in beforeSetContentView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Rebuilds the adapter and returns to page 0. inHomeMode keeps its old value.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        initViewPager();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume. When notifications have been turned back on, a dialog still
        // left from an earlier resume is closed here.
        if (!WifiUtil.areNotificationsEnabled(this)) {
            showNotificationDialog();
        } else {
            if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()) {
                dialog.dismiss();
            }
        }
    }

    public int getCommonRequest() {
        return commonRequest;
    }

    public void setCommonRequest(int commonRequest) {
        this.commonRequest = commonRequest;
        Logger.log("commonRequest = " + commonRequest);
    }

    public int getExtraRequest() {
        return extraRequest;
    }

    public void setExtraRequest(int extraRequest) {
        this.extraRequest = extraRequest;
    }

    public SmartHardProjectFloorShopModel getSelectedFloorShop() {
        return selectedFloorShop;
    }

    /**
     * Also copies the selection into the App singleton, so code that reads it from there sees the
     * same value.
     */
    public void setSelectedFloorShop(SmartHardProjectFloorShopModel selectedFloorShop) {
        this.selectedFloorShop = selectedFloorShop;
        App.getInstance().setFloorShop(selectedFloorShop);
     }

    public final void initViewPager() {
        final Bundle bundle = new Bundle();
        ArrayList<BaseFragmentArgs> args = new ArrayList<>();
        // The list order fixes the page indices 0, 1 and 2 that the rest of the class uses. All
        // three pages share the same empty Bundle.
        BaseFragmentArgs serviceArgs = new BaseFragmentArgs(SmartPageNewFragment.class, R.string.service, R.drawable.selector_icon_back);
        serviceArgs.addBundle(bundle);
        args.add(serviceArgs);
        BaseFragmentArgs meArgs = new BaseFragmentArgs(MePageFragment.class, R.string.me, R.drawable.selector_icon_back);
        meArgs.addBundle(bundle);
        args.add(meArgs);
        BaseFragmentArgs homeArgs = new BaseFragmentArgs(HomePageFragment.class, R.string.home, R.drawable.selector_icon_back);
        homeArgs.addBundle(bundle);
        args.add(homeArgs);
        pagerAdapter = new FragmentArgsPagerAdapter(getSupportFragmentManager(), MainActivity.this, args);
        pagerAdapter.notifyDataSetChanged();
        // With the limit equal to the page count, every page is kept alive next to the current
        // one.
        viewPager.setOffscreenPageLimit(args.size());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setTabData(HomeTabEntity.getHomeTabList());
        // Pager, tab bar and animation are all reset to index 0, so they agree after a rebuild.
        viewPager.setCurrentItem(0);
        tabLayout.setCurrentTab(0);
        switchTabAnimation(0);
    }

    public final void showNotificationDialog() {
        // An earlier dialog still showing gets dismiss() before the field is replaced, so no reference
        // to it is lost while it shows.
        if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()) {
            dialog.dismiss();
        }
        dialog = new CommonDialog();
        dialog.setForceLayout(true);
        dialog.setConfirmText(getResources().getString(R.string.sure));
        dialog.setCancelText(getResources().getString(R.string.cancel));
        dialog.setResultText("还没有开启通知权限，点击去开启");
        dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                Intent localIntent = new Intent();
                try {
                    //直接跳转到应用通知设置的代码：
                    localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    localIntent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                    localIntent.putExtra("android.intent.extra.CHANNEL_ID", getApplicationInfo().uid);
                    localIntent.putExtra("app_package", getPackageName());
                    localIntent.putExtra("app_uid", getApplicationInfo().uid);
                    startActivity(localIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    localIntent = new Intent();
                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(localIntent);
                }
            }
        });
        dialog.setCancelListener(new CommonDialog.CancelListener() {
            @Override
            public void onCancel() {
                // Cancel only closes the dialog, but the next onResume shows a new one while
                // notifications stay off.
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "");
    }
}

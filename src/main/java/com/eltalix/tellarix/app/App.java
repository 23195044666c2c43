/*
 * Application object that sets up process-wide libraries once at start and holds state shared by
 * activities. initApp publishes the singleton before any step that reads getInstance. It then
 * installs global refresh header and footer factories, the skin manager, the state-layout provider
 * and the Tuya SDK. It also keeps a list of registered activities for finishAll, a lazily built
 * Dagger component and a login model cached from preferences. getResources pins the font scale to
 * 1.
 */
package com.eltalix.tellarix.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.airsaid.statelayout.StateLayout;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.config.LoginModel;
import com.eltalix.tellarix.model.scene.SceneResponseTypeModel;
import com.eltalix.tellarix.model.smart.SmartHardProjectFloorShopModel;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.squareup.leakcanary.RefWatcher;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import app.base.AppComponent;
import app.base.AppModule;
import app.base.DaggerAppComponent;
import app.prefs.SpPreferences;
import h.p.a.state.StateProvider;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.util.ToastUtils;
import net.talretra.framework.util.helper.AppHelper;

import net.talretra.framework.app.BaseApp;

import skin.support.SkinCompatManager;

public class App extends BaseApp {

    /**
     * leakcanary监控
     */
    public static RefWatcher refWatcher;

    @SuppressLint("StaticFieldLeak")
    public static App instance;

    public AppComponent appComponent;


    public List<Activity> activities = new ArrayList<>();
    public LoginModel loginModel;
    public SmartHardProjectFloorShopModel floorShop;

    /**
     * Delegates to refWatcher, which is null until initRefWatcher runs and is then the disabled
     * watcher, so watched objects are not tracked.
     */
    public static void watch(Object obj) {
        refWatcher.watch(obj);
    }

    public static App getInstance() {
        return instance;
    }

    @Override
    public void initApp() {


        AppHelper.init(this);

        Glide.with(this);

        // Set before initRouter, which passes getInstance() to ToastUtils, and before anything
        // calls getAppComponent.
        App.instance = this;

        initRefWatcher();

        initRouter();

        // The header and footer creators are static defaults, so they must be installed before any
        // SmartRefreshLayout is created.
        initSmartRefresh(); // 智能上拉刷新控件初始化

        getApplicationInfo().packageName.equals(BaseApp.getProcessName());
        initHook();
        initPlugins();

        com.jeremyliao.liveeventbus.LiveEventBus.config().lifecycleObserverAlwaysActive(true);


        com.airsaid.statelayout.StateLayout.setGlobalStateProvider(new StateProvider());


        // The Tuya SDK is initialised with this application, and its debug mode is turned off.
        TuyaHomeSdk.init(App.this);
        TuyaHomeSdk.setDebugMode(false);
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Null entries are skipped. The list is not cleared here, so entries leave it only through
     * removeActivity.
     */
    public void finishAll() {
        for (Activity activity : activities) {
            if (activity != null) {
                activity.finish();
            }
        }
    }


    public AppComponent getAppComponent() {
        // Built on the first call and reused afterwards. getInstance must already be set by
        // initApp, or AppModule receives null.
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder()
                    .setAppModule(new AppModule(getInstance()))
                    .build();
        }
        return appComponent;
    }

    /**
     * 防止改变系统字体影响界面展示
     *
     * @return resource
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        //非默认值
        if (res != null && res.getConfiguration().fontScale != 1) {
            Configuration newConfig = res.getConfiguration();
            newConfig.fontScale = 1.0F;
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }

        return res;
    }

    public LoginModel getLoginModel() {
        // Loaded lazily from the login_info preference as JSON, and null while nothing is stored.
        // Once parsed, the cached object is returned without rereading preferences.
        if (null == loginModel) {
            String loginInfoModel = SpPreferences.getInstance().getString("login_info", "");
            if (!TextUtils.isEmpty(loginInfoModel)) {
                loginModel = new Gson().fromJson(loginInfoModel, LoginModel.class);
            }
        }
        return loginModel;
    }

    public void setLoginModel(LoginModel loginModel) {
        // Replaces only the in-memory copy; the stored login_info preference is not written here.
        this.loginModel = loginModel;
    }

    public SmartHardProjectFloorShopModel getFloorShop() {
        return floorShop;
    }

    public void setFloorShop(SmartHardProjectFloorShopModel floorShop) {
        this.floorShop = floorShop;
    }

    public void clearCache() {

    }

    public final void initRefWatcher() {
        refWatcher = RefWatcher.DISABLED;
    }

    public final void initPlugins() {

        SkinCompatManager dialogManager = SkinCompatManager.withoutActivity(this);

        // Each inflater lets the skin manager restyle views from one library: AppCompat, Material,
        // ConstraintLayout, CardView and FlycoTabLayout.
        dialogManager.addInflater(new skin.support.app.SkinAppCompatViewInflater());
        dialogManager.addInflater(new skin.support.design.app.SkinMaterialViewInflater());
        dialogManager.addInflater(new skin.support.constraint.app.SkinConstraintViewInflater());
        dialogManager.addInflater(new skin.support.app.SkinCardViewInflater());
        dialogManager.addInflater(new skin.support.flycotablayout.app.SkinFlycoTabLayoutInflater());


        // Skinning covers the status bar and all activities but leaves window backgrounds
        // unchanged. loadSkin runs last, so the inflaters and flags above are already in place.
        dialogManager.setSkinStatusBarColorEnable(true);
        dialogManager.setSkinWindowBackgroundEnable(false);
        dialogManager.setSkinAllActivityEnable(true);
        dialogManager.loadSkin();


        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }


    public final void initHook() {
    }

    public final void initSmartRefresh() {
        // 设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // Every refresh header built by this factory uses white as its primary colours.
            layout.setPrimaryColorsId(R.color.white, android.R.color.white);
            return new MaterialHeader(context);
        });
        // 设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                ClassicsFooter footer = new ClassicsFooter(context);
                // The footer title text is set to size 20.
                footer.setTextSizeTitle(20.0F);

                return footer;
            }
        });


    }

    public final void initRouter() {
        ToastUtils.Config config = ToastUtils.Config.getInstance();
        // The ToastUtils config is applied with enabled set to false before init is called with
        // the application.
        config.setEnabled(false);
        config.apply();

        ToastUtils.init(getInstance(), "");
    }


    public void setScenes(List<SceneResponseTypeModel> scenes) {
    }
}

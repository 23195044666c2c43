/*
 * Application subclass that does app-wide setup in initApp: helper and Glide initialization,
 * storing itself as the static instance, toast configuration, a default refresh header, skin
 * loading with its view inflaters, an always-active LiveEventBus observer and a global StateLayout
 * state provider. getInstance returns null until initApp has run. getResources pins the font scale
 * to 1.0 so the system text size setting does not change layouts.
 */
package com.tellarix.basemodule.base;

import android.annotation.SuppressLint;
import android.content.res.Resources;

import com.airsaid.statelayout.StateLayout;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.squareup.leakcanary.RefWatcher;
import com.eltalix.tellarix.R;
import h.p.a.state.StateProvider;



import java.util.ArrayList;

import net.talretra.framework.app.BaseApp;
import lib.base.core.util.ToastUtils;
import net.talretra.framework.util.helper.AppHelper;

import skin.support.SkinCompatManager;

public class BaseApplication extends BaseApp {

    @SuppressLint("StaticFieldLeak")
    public static BaseApplication instance;

    public BaseApplication() {
        new ArrayList<>();
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void initApp() {

        AppHelper.init(this);
        Glide.with(this);
        // instance is set before initLogger, which reads it back through getInstance; moving this
        // assignment after that call would hand null to ToastUtils.init.
        instance = this;
        initLeakCanary();//内存泄漏检测
        initLogger();
        initRefreshHeader();
        initPlugins();
        com.jeremyliao.liveeventbus.LiveEventBus.config().lifecycleObserverAlwaysActive(true);
        StateLayout.setGlobalStateProvider(new StateProvider());
    }

    public final void initLeakCanary() {
        RefWatcher refWatcher = RefWatcher.DISABLED;
    }

    public final void initPlugins() {
        // Every inflater is added before loadSkin so skinned attributes reach app-compat,
        // material, constraint layout, card view and tab layout widgets; status bar color and all
        // activities are skinned, the window background is not.
        SkinCompatManager dialogManager = SkinCompatManager.withoutActivity(this);
        dialogManager.addInflater(new skin.support.app.SkinAppCompatViewInflater());
        dialogManager.addInflater(new skin.support.design.app.SkinMaterialViewInflater());
        dialogManager.addInflater(new skin.support.constraint.app.SkinConstraintViewInflater());
        dialogManager.addInflater(new skin.support.app.SkinCardViewInflater());
        dialogManager.addInflater(new skin.support.flycotablayout.app.SkinFlycoTabLayoutInflater());
        dialogManager.setSkinStatusBarColorEnable(true);
        dialogManager.setSkinWindowBackgroundEnable(false);
        dialogManager.setSkinAllActivityEnable(true);
        dialogManager.loadSkin();
        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public final void initRefreshHeader() {
        // 设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // Each refresh layout that uses the default header gets white primary colors and a new
            // MaterialHeader built from that layout's context.
            layout.setPrimaryColorsId(R.color.white   ,  android.R.color.white);//全局设置主题颜色
            return new MaterialHeader(context);
        });
    }

    public final void initLogger() {
        ToastUtils.Config builder = null;
        ToastUtils.Config config = builder.create();
        config.setEnabled(false);
        config.apply();
        ToastUtils.init(BaseApplication.getInstance(), "");
    }

    /**
     * 禁止用户更改字体大小来影响布局
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Example: with a system font scale of 1.3 the configuration is rewritten to 1.0 on each
        // call, so sp sizes render as at default scale; at 1.0 nothing is updated.
        if (resources != null && resources.getConfiguration().fontScale != 1.0f) {
            android.content.res.Configuration newConfig = resources.getConfiguration();
            newConfig.fontScale = 1.0f;
            resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
        }
        return resources;
    }
}

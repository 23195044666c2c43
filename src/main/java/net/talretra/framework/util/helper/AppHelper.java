package net.talretra.framework.util.helper;

import android.app.Application;
import android.content.Context;

import lib.base.core.util.DensityUtils;

/**
 * Holds the Application for code that has no Context of its own. The Application calls init first
 * thing in its start-up.
 */
public final class AppHelper {

    private static Application application;

    private AppHelper() {
    }

    public static void init(Application app) {
        application = app;
        DensityUtils.init(app);
    }

    /**
     * Null before init.
     */
    public static Context getContext() {
        return application != null ? application.getApplicationContext() : null;
    }
}

package lib.common.core.util;

import android.app.Activity;

import framework.base.core.util.ActivityUtil;

/**
 * Window set-up of the full-screen device dashboards; the same set-up as ActivityUtil.setup.
 */
public final class ScreenUtil {

    private ScreenUtil() {
    }

    public static void apply(Activity activity) {
        ActivityUtil.setup(activity);
    }
}

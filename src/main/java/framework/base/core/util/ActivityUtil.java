package framework.base.core.util;

import android.app.Activity;

import app.dialog.timepicker.StatusBarUtil;

/**
 * Window set-up of the full-screen device dashboards: the content runs under a transparent status
 * bar. A null or finishing activity is left alone.
 */
public final class ActivityUtil {

    private ActivityUtil() {
    }

    public static void setup(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        StatusBarUtil.setTransparentStatusBar(activity);
    }
}

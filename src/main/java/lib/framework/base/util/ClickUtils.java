package lib.framework.base.util;

import app.dialog.timepicker.CommonUtil;

/**
 * Guard against double taps. It shares CommonUtil's window, so a click accepted anywhere in the
 * app starts the one-second window for every caller.
 */
public final class ClickUtils {

    private ClickUtils() {
    }

    /**
     * True within 1000 ms of the last accepted click.
     */
    public static boolean isFastClick() {
        return CommonUtil.isFastClick();
    }
}

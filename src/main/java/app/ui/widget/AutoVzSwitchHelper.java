/*
 * Static hooks for AutoVzSwitch status listeners: onSwitch does nothing, and canSwitch returns
 * true for every listener.
 */
package app.ui.widget;

import com.eltalix.tellarix.widget.AutoVzSwitch;

public final class AutoVzSwitchHelper {

    /**
     * 按钮切换
     */
    public static void onSwitch(AutoVzSwitch.StatusListener current) {

    }

    /**
     * 校验按钮是否允许切换
     */
    public static boolean canSwitch(AutoVzSwitch.StatusListener statusListener) {

        return true;
    }
}

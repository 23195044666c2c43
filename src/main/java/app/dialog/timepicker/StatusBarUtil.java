/*
 * Colors the status bar and picks light or dark icons for it. setStatusBarColor paints a solid
 * color and then sets the icon tint: through vendor-specific reflective calls when RomUtils
 * detects those ROMs, otherwise by the color's luminance on API 23+. setStatusBarColorFromBitmap
 * makes the bar transparent and picks the tint later from the most common color in the bitmap's
 * top strip. In every tint path, luminance below 0.5 means light icons.
 */
package app.dialog.timepicker;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import androidx.core.graphics.ColorUtils;
import androidx.palette.graphics.Palette;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 状态栏工具类
 */
public class StatusBarUtil {

    /**
     * 根据bitmap顶部区域占比最大的颜色设置状态栏图标颜色
     *
     * @param bitmap    用于取色的bitmap
     */
    public static void setStatusBarColorFromBitmap(final Activity mActivity, Bitmap bitmap) {
        // The transparent bar is set first. The tint is applied afterwards, when Palette finishes.
        setTransparentStatusBar(mActivity);

        // Samples up to 10 colors from the region spanning the screen width and the top 56 pixels
        // of the bitmap. generate with a listener runs in the background and calls back later.
        Palette.from(bitmap).maximumColorCount(10)
                .setRegion(0, 0, ScreenUtils.getScreenWidth(mActivity), 56)
                .generate(new Palette.PaletteAsyncListener() {
                    @Override
                    public void onGenerated(@NonNull Palette palette) {

                        Palette.Swatch percolor = null;
                        List<Palette.Swatch> list = palette.getSwatches();// 最后会返回一个集合

                        // 取占比最大的颜色
                        for (Palette.Swatch swatch : list) {
                            // Keeps the swatch with the largest pixel population. On a tie the
                            // earlier swatch wins.
                            if (percolor == null || percolor.getPopulation() < swatch.getPopulation()) {
                                percolor = swatch;
                            }
                        }

                        // With no swatches, the icon tint is left unchanged.
                        if (percolor == null) {
                            return;
                        }

                        double luminance = ColorUtils.calculateLuminance(percolor.getRgb());
                        // Black (luminance 0) leaves out the light-status-bar flag, so icons are
                        // light. White (1.0) sets the flag, so icons are dark.
                        if (luminance < 0.5) {
                            //亮度小于0.5，则是白色图标的状态栏
                            mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        } else {
                            //亮度不小于0.5，则是黑色图标的状态栏
                            mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        }
                    }
                });
    }

    /**
     * 设置魅族手机状态栏字体颜色的模式
     * true 表示黑色字体  false 表示白色字体
     */
    public static boolean setMeizuStatusBarDarkIcon(Activity activity, boolean dark) {
        // True only when every reflective step succeeded. Where the hidden fields do not exist,
        // the exception is swallowed and the window is left unchanged.
        boolean result = false;
        Window window = activity.getWindow();
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag bit is read from a static field, so the receiver is null.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    // Setting or clearing only this bit keeps the other vendor flags in the same
                    // word intact.
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The LayoutParams must be written back for the change to take effect.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * 设置小米手机状态栏字体颜色的模式
     * true 表示黑色字体  false 表示白色字体
     */
    public static boolean setMiuiStatusBarDarkMode(Activity activity, boolean dark) {
        boolean result = false;
        Window window = activity.getWindow();
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                // The vendor class is looked up by name. When it is absent, the method returns
                // false before any standard flags are touched.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    // setExtraFlags takes a value and a mask. Passing the flag as both sets it,
                    // and passing 0 with the flag as mask clears it.
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;
            } catch (Exception e) {
                return false;
            }

            try {
                // On API 23+ the standard flags are also set. The non-dark branch uses
                // SYSTEM_UI_FLAG_VISIBLE, which clears every flag, including the layout ones.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (dark) {
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                }
            } catch (Exception e) {

            }
        }
        // The result reflects only the reflective block. The second block cannot change it.
        return result;
    }

    public static void setStatusBarColor(Activity activity, int statusColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // Translucent status must be cleared for setStatusBarColor to show.
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS makes the window paint the bar itself.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusColor);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // The vendor branches always ask for dark icons whatever statusColor is. Only the stock
        // API 23+ path measures luminance. Each setSystemUiVisibility call replaces the whole flag
        // set, so the layout flags are passed again with the light-status-bar flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 按ROM类型或状态栏颜色亮度设置状态栏图标颜色
            if (RomUtils.isMiui()) {
                //小米
                setMiuiStatusBarDarkMode(activity, true);
            } else if (RomUtils.isMeizu()) {
                //魅族
                setMeizuStatusBarDarkIcon(activity, true);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //6.0+ 谷歌原生 android 判断statusBar颜色是深色还是浅色
                View decorView = activity.getWindow().getDecorView();
                double luminance = ColorUtils.calculateLuminance(statusColor);
                if (luminance < 0.5) {
                    //亮度小于0.5，则是白色图标的状态栏
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                } else {
                    //亮度不小于0.5，则是黑色图标的状态栏
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setTransparentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

}

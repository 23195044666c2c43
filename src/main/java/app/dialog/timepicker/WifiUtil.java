/*
 * Assorted helpers: notification and keyboard checks, dp conversion, case-insensitive search,
 * reading the current Wi-Fi name, a stored list of Wi-Fi passwords, mapping touches to image
 * coordinates, a RecyclerView layout animation and trimming number strings. getWifiPassword and
 * saveWifiPassword share one JSON list of SmartWifiPwdModel under the preference key "wifi_pwd".
 * Each save reads the whole list, updates or prepends the entry, and writes it back.
 */
package app.dialog.timepicker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltalix.tellarix.model.home.SmartWifiPwdModel;

import app.prefs.SpPreferences;
import androidx.core.app.NotificationManagerCompat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import lib.base.core.util.DensityUtils;
import lib.base.core.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class WifiUtil {

    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void hideKeyboard(Activity mContext) {
        InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // The decor view's window token identifies the window whose soft keyboard is closed.
            inputMethodManager.hideSoftInputFromWindow(mContext.getWindow().getDecorView().getWindowToken(), 0);
        }

    }

    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The 0.5 is added but the float is not truncated here. A caller that casts to int gets
        // rounding to nearest: 10 dp at density 2.75 gives 28.0.
        return valueInDp * metrics.density + 0.5f;
    }

    public static List<Integer> indexesOfIgnoreCase(String str, String subString) {
        if (TextUtils.isEmpty(subString)) {
            return new ArrayList<>();
        }

        List<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < str.length(); i++) {
            // Counts overlapping matches and ignores case: "aAa" with "aa" gives [0, 1].
            // regionMatches returns false past the end, so indexes near the end are safe.
            if (str.regionMatches(true, i, subString, 0, subString.length())) {
                indexes.add(i);
            }
        }
        return indexes;
    }

    public static String getWifiSsid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String ssid = wifiInfo == null ? "" : wifiInfo.getSSID();
        Logger.debug("ssid = " + ssid);
        // Android reports "<unknown ssid>" when it withholds the name. In that case the name is
        // read from the active network's extra info.
        if ("<unknown ssid>".equalsIgnoreCase(ssid)) {
            ConnectivityManager connManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mWifi = connManager.getActiveNetworkInfo();
            String ssid1 = mWifi == null ? "" : mWifi.getExtraInfo();
            Logger.debug("ssid1 = " + ssid1);
            // Strips the first and last characters, the quotes, when the string is longer than 3:
            // "\"home\"" becomes home. Shorter strings are returned as they are.
            return TextUtils.isEmpty(ssid1) || ssid1.length() <= 3 ? ssid1 : ssid1.substring(1, ssid1.length() - 1);
        } else {
            return TextUtils.isEmpty(ssid) || ssid.length() <= 3 ? ssid : ssid.substring(1, ssid.length() - 1);
        }
    }

    public static String getWifiPassword(String wifiSSid) {
        // An empty name has no stored password and returns "".
        if (TextUtils.isEmpty(wifiSSid)) {
            return "";
        }
        String wifi_json = SpPreferences.getInstance().getString("wifi_pwd", "");

        if (!TextUtils.isEmpty(wifi_json)) {
            Gson gson = new Gson();
            List<SmartWifiPwdModel> modelsBean = gson.fromJson(wifi_json, new TypeToken<List<SmartWifiPwdModel>>() {
            }.getType());
            for (SmartWifiPwdModel model : modelsBean) {
                // Matches the name exactly, and the first matching entry wins.
                if (model.getWifiName().equals(wifiSSid)) {
                    return model.getWifiPwd();
                }
            }
        }

        return "";
    }

    public static Float[] mapTouchToImage(ImageView imageView, MotionEvent event) {
        //touch event的坐标
        float eventX = event.getX();
        float eventY = event.getY();
        float[] eventXY = new float[] {eventX, eventY};

//获取图片的变换矩阵
        Matrix invertMatrix = imageView.getImageMatrix();

//求逆矩阵，用于把触摸坐标映射回图片坐标
        Matrix matrix = new Matrix();
        // The inverse of the image matrix maps view coordinates back into drawable pixels.
        invertMatrix.invert(matrix);

//把eventXY数组中的坐标应用到matrix矩阵中
        matrix.mapPoints(eventXY);

//映射后的图片坐标
        int x = (int) eventXY[0];
        int y = (int) eventXY[1];

        // Pixels are truncated to int and then divided by density. A point at 300,150 with density
        // 3 becomes 100,50.
        float xp = x / DensityUtils.density;
        float yp = y / DensityUtils.density;
        Logger.error("1111111 ===== " + x + "," + y + "," + xp + "," + yp + "," + DensityUtils.scaledDensity + "," + DensityUtils.density);

        return new Float[] {xp, yp};
    }

    /**
     * 执行RecyclerView动画
     *
     */
    public static void runLayoutAnimation(final RecyclerView recyclerView, int anim) {
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, anim);
        recyclerView.setLayoutAnimation(controller);
        // The adapter must already be set. Rebinding all items makes the scheduled animation play
        // on a fresh layout.
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    public static void saveWifiPassword(SmartWifiPwdModel wifiPwdModel) {
        List<SmartWifiPwdModel> modelsBean;
        Gson gson = new Gson();
        String wifi_json = SpPreferences.getInstance().getString("wifi_pwd", "");
        if (!TextUtils.isEmpty(wifi_json)) {
            modelsBean = gson.fromJson(wifi_json, new TypeToken<List<SmartWifiPwdModel>>() {
            }.getType());
            boolean isExist = false;
            for (SmartWifiPwdModel model : modelsBean) {
                // An existing entry with the same name gets the new password in place. Otherwise
                // the new entry goes to the front of the list.
                if (model.getWifiName().equals(wifiPwdModel.getWifiName())) {
                    isExist = true;
                    model.setWifiPwd(wifiPwdModel.getWifiPwd());
                    break;
                }
            }
            if (!isExist) {
                modelsBean.add(0,wifiPwdModel);
            }

            wifi_json = gson.toJson(modelsBean);

            SpPreferences.getInstance().putString2("wifi_pwd", wifi_json);

        } else {
            modelsBean = new ArrayList<>();
            modelsBean.add(wifiPwdModel);

            wifi_json = gson.toJson(modelsBean);

            // With nothing stored yet, the list holds just this entry.
            SpPreferences.getInstance().putString2("wifi_pwd", wifi_json);
        }
    }

    public static String trimTrailingZeros(String number) {
        // Strings with no dot, or a dot at position 0 such as ".50", are returned unchanged, so
        // integers like "100" keep their zeros.
        if (number.indexOf(".") <= 0) {
            return number;
        }
        // The anchored pattern removes every trailing zero, and then a bare trailing dot is
        // removed: "12.500" becomes "12.5", and "3.000" becomes "3." and then "3".
        return number.replaceAll("0+?$", "").replaceAll("[.]$", "");
    }
}

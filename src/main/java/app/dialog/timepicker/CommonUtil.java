/*
 * Static helpers for the UI layer: clipboard copy, a one-second double-tap guard, location
 * permission and provider checks, in-place mapping of utility names to codes, hints with a fixed
 * text size, and mapping of short device category codes to model names. The only state is
 * lastClickTime, shared by every caller of isFastClick.
 */
package app.dialog.timepicker;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public final class CommonUtil {

    /**
     * Time of the last click that isFastClick accepted, in epoch milliseconds, shared
     * process-wide.
     */
    public static long lastClickTime;

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is null. Only the plain text is placed on the clipboard.
        cmb.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    public static boolean isFastClick() {
        long curTime = System.currentTimeMillis();
        // A click counts as fast when it comes within 1000 ms of the last accepted click. Take an
        // accepted click at t=0: a tap at 600 returns true, and one at 1100 returns false and
        // becomes the new reference.
        if ((curTime - lastClickTime) < 1000) {
            return true;
        }
        // Only accepted clicks move the reference, so rapid repeated taps do not keep extending
        // the blocked window.
        lastClickTime = curTime;
        return false;
    }

    public static boolean hasLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isLocationEnabled(Context context) {
        boolean gps_enabled;
        boolean network_enabled;

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // Location counts as enabled when either the GPS or the network provider is on.
        return gps_enabled || network_enabled;
    }

    /**
     * 将中文计费类型名称转换成英文代码
     *
     * @param utilityNames 计费类型名称
     * @return 计费类型名称代码
     */
    public static ArrayList<String> translateUtilityNames(ArrayList<String> utilityNames) {
        // The list is changed in place and the same list is returned. Entries that match none of
        // the names are left as they are.
        for (int i = 0; i < utilityNames.size(); i++) {
            if (utilityNames.get(i).equals("水费")) {
                utilityNames.set(i, "WATER");
            } else if (utilityNames.get(i).equals("电费")) {
                utilityNames.set(i, "ELECTRIC");
            } else if (utilityNames.get(i).equals("燃气费")) {
                utilityNames.set(i, "GAS");
            } else if (utilityNames.get(i).equals("供冷费")) {
                utilityNames.set(i, "COOLING");
            } else if (utilityNames.get(i).equals("供热费")) {
                utilityNames.set(i, "HEATING");
            } else if (utilityNames.get(i).equals("蒸汽费")) {
                utilityNames.set(i, "STEAM");
            }
        }
        return utilityNames;
    }

    public static void setHintWithSize(EditText editText, String hint, int size) {
        SpannableString ss = new SpannableString(hint);
        // The true flag makes size a dip value, so the hint scales with screen density.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(size, true);
        // The span covers the whole hint. An empty hint gets a zero-length span.
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }

    public static String mapDeviceCategory(String deviceCategory) {
        // Null or empty input becomes "", because switching on a null String would throw
        // NullPointerException.
        String mappedCategory = TextUtils.isEmpty(deviceCategory) ? "" : deviceCategory;

        switch (mappedCategory) {
            // 涂鸦通用智能插座
            case "cz":
                mappedCategory = "TuyaSmartPlug";
                break;
            // 涂鸦通用智能开关
            case "kg":
                mappedCategory = "TuyaSMPS";
                break;
            case "ldcg":
                mappedCategory = "TuyaBRI";
                break;
            // 涂鸦网关子设备:温湿度传感器
            case "wsdcg":
                mappedCategory = "TuyaTHS";
                break;
            // 涂鸦人体传感器
            case "hps":
            // Several codes share one result here and in the case group below.
            case "radar":
                mappedCategory = "TuyaMWRadar";
                break;
            case "sj":
                mappedCategory = "TuyaWSENS";
                break;
            // 涂鸦报警器/红外传感器
            case "pir":
                mappedCategory = "TuyaIRTHS";
                break;
            // 涂鸦中央空调
            case "kt":
                mappedCategory = "TuyaAC";
                break;
            // 涂鸦网关
            case "qt":
            case "wfcon":
            case "wg2":
                mappedCategory = "TuyaGateway";
                break;
            // 涂鸦场景开关
            case "cjkg":
                mappedCategory = "TuyaSCP";
                break;
            default:
                // Unknown codes are returned unchanged.
                break;
        }

        return mappedCategory;
    }
}

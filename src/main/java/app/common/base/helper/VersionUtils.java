package app.common.base.helper;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Version of the installed app.
 */
public final class VersionUtils {

    private VersionUtils() {
    }

    /**
     * versionName from the package, or "" when it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

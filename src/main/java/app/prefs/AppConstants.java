/*
 * Holds public non-final statics: a flag, a numeric version kept as text, and two key strings, all
 * reassignable from anywhere.
 */
package app.prefs;

public class AppConstants {

    public static boolean enabled = false;
    public static String emptyText = "";//空字符串
    public static String versionCode = "16";
    public static String currentProjectIdKey = "CURRENT_PROJECT_ID";
    public static String currentBuildingIdKey = "CURRENT_BUILDING_ID";
}

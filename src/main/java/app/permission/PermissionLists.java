/*
 * Static permission lists. Each method ignores its requester argument and returns a new array: two
 * location permissions, or three network and storage permissions.
 */
package app.permission;

/**
 * 权限列表
 */
public final class PermissionLists {
    public static String[] getLocationPermissions(PermissionCallback __requester) {
        return new String[]{"android.permission.ACCESS_LOCATION_EXTRA_COMMANDS",
                "android.permission.ACCESS_FINE_LOCATION"};
    }

    public static String[] getStoragePermissions(PermissionCallback __requester) {
        return new String[]{"android.permission.INTERNET", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"};
    }
}

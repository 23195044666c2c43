/*
 * Supplies required and extra permission lists and receives the grant result.
 */
package app.permission;

public interface PermissionCallback{

    String[] getRequiredPermissions();

    String[] getExtraPermissions();

    void onPermissionResult(Boolean isGranted);
}

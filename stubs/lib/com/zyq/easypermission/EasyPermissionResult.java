// Stand-in for EasyPermission's EasyPermissionResult (com.zyq.easypermission): the outcome of a request. Override
// what you need: all granted, some denied, some denied for good (return true when handled), app details opened.
package com.zyq.easypermission;

import java.util.List;

public class EasyPermissionResult {

    private EasyPermission easyPermission;

    /** The request this result belongs to (set by EasyPermission.mResult). */
    public EasyPermission getEasyPermission() {
        return easyPermission;
    }

    void setEasyPermission(EasyPermission easyPermission) {
        this.easyPermission = easyPermission;
    }

    public void onPermissionsAccess(int requestCode) {
    }

    public void onPermissionsDismiss(int requestCode, List<String> permissions) {
    }

    /** Some permissions were denied with "don't ask again"; true: handled here, onPermissionsDismiss is not called. */
    public boolean onDismissAsk(int requestCode, List<String> permissions) {
        return false;
    }

    /** The user went on to the app's details screen in the system settings. */
    public void openAppDetails() {
    }
}

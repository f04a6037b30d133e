// Stand-in for EasyPermission's PermissionAlertInfo (com.zyq.easypermission.bean): why the app asks, shown at the
// top of the screen while the permission request is open.
package com.zyq.easypermission.bean;

public class PermissionAlertInfo {

    private final String title;
    private final String content;

    public PermissionAlertInfo(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}

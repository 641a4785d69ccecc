/*
 * Stand-in for the XXPermissions library's settings-page callback (com.hjq.permissions), which no
 * registry serves here: on return from the app's settings page, whether every permission is granted.
 */
package com.hjq.permissions;

public interface OnPermissionPageCallback {

    void onGranted();

    void onDenied();
}

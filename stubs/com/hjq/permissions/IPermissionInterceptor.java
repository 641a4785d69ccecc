/*
 * Stand-in for the XXPermissions library's interceptor (com.hjq.permissions), which no registry
 * serves here. XXPermissions hands it the system's answer, split into the granted and the denied
 * permissions; it decides what the callback hears.
 */
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

public interface IPermissionInterceptor {

    void grantedPermissions(Activity activity, List<String> allPermissions, List<String> grantedPermissions,
                            boolean all, OnPermissionCallback callback);

    void deniedPermissions(Activity activity, List<String> allPermissions, List<String> deniedPermissions,
                           boolean never, OnPermissionCallback callback);
}

/*
 * Reads the permission names the app's own package declares and asks for all of them in one
 * XXPermissions request, then reports the result to a PermissionsResultAction; a single shared
 * instance serves every caller.
 */
package com.ellazo.woman.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * Asks for the permissions that the app's manifest declares, through XXPermissions.
 */
public class PermissionsManager {

    private static final PermissionsManager INSTANCE = new PermissionsManager();

    public static PermissionsManager getInstance() {
        return INSTANCE;
    }

    public void requestAllManifestPermissionsIfNecessary(Activity activity, PermissionsResultAction action) {
        String[] declared;
        try {
            declared = activity.getPackageManager().getPackageInfo(activity.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package info cannot be read, no request is made and only onFail is called.
            action.onFail();
            return;
        }
        XXPermissions request = XXPermissions.with(activity);
        for (String permission : declared) {
            request.permission(permission);
        }
        request.request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // A partial grant, where all is false, triggers nothing here; the permissions that
                // were refused reach the caller through onDenied instead.
                if (all) {
                    action.onGranted();
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // onDenied is called once for each refused name, so two refusals give two calls.
                for (String permission : permissions) {
                    action.onDenied(permission);
                }
            }
        });
    }
}

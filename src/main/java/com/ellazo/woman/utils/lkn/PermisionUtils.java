package com.ellazo.woman.utils.lkn;

import android.app.Activity;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

/**
 * Asks for the runtime permissions the monitor screens need: Bluetooth, location and storage.
 */
public class PermisionUtils {

    public static void checkSelfPermission(Activity activity) {
        XXPermissions.with(activity)
                .permission(Permission.ACCESS_COARSE_LOCATION)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .permission(Permission.BLUETOOTH_SCAN)
                .permission(Permission.BLUETOOTH_CONNECT)
                .permission(Permission.READ_EXTERNAL_STORAGE)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .request((permissions, all) -> {
                    // Each screen that uses a device checks again before it does.
                });
    }
}

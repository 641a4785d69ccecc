/*
 * Stand-in for the XXPermissions library's result callback (com.hjq.permissions), which no registry
 * serves here. onGranted gets the granted part (all: nothing was denied); onDenied the denied part
 * (never: the system will not ask again, only the settings page can grant it).
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}

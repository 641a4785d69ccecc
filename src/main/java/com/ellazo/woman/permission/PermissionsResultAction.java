package com.ellazo.woman.permission;

/**
 * The answer to a PermissionsManager request: onGranted once every permission is held, onDenied
 * for each one refused, onFail when the request could not be made.
 */
public abstract class PermissionsResultAction {

    public abstract void onGranted();

    public abstract void onDenied(String permission);

    public abstract void onFail();
}

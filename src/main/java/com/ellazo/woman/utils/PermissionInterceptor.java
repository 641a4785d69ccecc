/*
 * Customizes how XXPermissions reports the result of a permission request. Grants are passed
 * straight to the caller's callback. Denials go to the callback first and are then explained to
 * the user: a toast when the permissions may still be asked for again, or, for a permanent denial,
 * a dialog naming the missing permission groups with a button that opens the system permission
 * page. If that page returns with permissions still missing, the dialog is shown again for the
 * remaining ones, so the loop ends only when everything is granted or the user cancels.
 */
package com.ellazo.woman.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.ellazo.base.BaseDialog;
import com.ellazo.woman.R;
import com.ellazo.woman.ui.dialog.MessageDialog;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionPageCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Permission requests interceptor
 */
public final class PermissionInterceptor implements IPermissionInterceptor {

    /**
     * Forwards the grant result unchanged; a null callback is allowed and is simply skipped.
     */
    @Override
    public void grantedPermissions(Activity activity, List<String> allPermissions, List<String> grantedPermissions,
                                   boolean all, OnPermissionCallback callback) {
        if (callback != null) {
            callback.onGranted(grantedPermissions, all);
        }
    }

    /**
     * The callback hears about the denial first, before any toast or dialog, so its outcome does
     * not depend on what the user does with the UI shown next.
     */
    @Override
    public void deniedPermissions(Activity activity, List<String> allPermissions, List<String> deniedPermissions,
                                  boolean never, OnPermissionCallback callback) {
        if (callback != null) {
            callback.onDenied(deniedPermissions, never);
        }

        // never marks a permanent denial, which only the settings page can undo; the return keeps
        // the toasts below from also appearing.
        if (never) {
            showPermissionSettingDialog(activity, allPermissions, deniedPermissions, callback);
            return;
        }

        // The size check matters: if any other permission is denied along with background
        // location, the general toast below is used instead.
        if (deniedPermissions.size() == 1 && Permission.ACCESS_BACKGROUND_LOCATION.equals(deniedPermissions.get(0))) {
            // 仅后台定位权限被拒绝
            ToastUtils.show(R.string.common_permission_fail_4);
            return;
        }

        // Reached for any non-permanent denial that is not background location alone, including
        // one with an empty denied list.
        ToastUtils.show(R.string.common_permission_fail_1);
    }

    /**
     * the permissions are permanently denied dialog
     */
    private void showPermissionSettingDialog(Activity activity, List<String> allPermissions,
                                             List<String> deniedPermissions, OnPermissionCallback callback) {
        // The dialog needs a live window, so no prompt is shown for a missing or finishing
        // activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Activity.isDestroyed exists only from API 17, hence the version check; older devices
        // rely on the isFinishing test alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed()) {
                return;
            }
        }

        // Only a confirm button text is given; the message names the denied permission groups and
        // is built by getPermissionHint.
        new MessageDialog.Builder(activity)
                .setTitle(R.string.common_permission_alert)
                .setMessage(getPermissionHint(activity, deniedPermissions))
                .setConfirm(R.string.common_permission_goto)
                .setCancel(null)
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Opens the system settings page for just the denied permissions; the
                        // result arrives through the page callback below.
                        XXPermissions.startPermissionActivity(activity, deniedPermissions,
                                new OnPermissionPageCallback() {
                            @Override
                            public void onGranted() {
                                // A granted page result is reported as a full grant, with the
                                // whole requested list and all set to true.
                                if (callback == null) {
                                    return;
                                }
                                callback.onGranted(allPermissions, true);
                            }

                            // The denied list is recomputed from allPermissions rather than
                            // reused, so permissions granted on the settings page drop out of the
                            // next dialog's message, and each round opens the page only for what
                            // is still missing.
                            @Override
                            public void onDenied() {
                                // 仍有权限未授予，重新弹出设置提示
                                showPermissionSettingDialog(activity, allPermissions,
                                        XXPermissions.getDenied(activity, allPermissions), callback);
                            }
                        });
                    }

                    // Cancelling only closes the dialog; the callback already received onDenied,
                    // so nothing more is reported.
                    @Override
                    public void onCancel(BaseDialog dialog) {}
                })
                .show();
    }

    /**
     * Joins the names with the Chinese enumeration comma 、, with none before the first; for
     * example [Camera, Storage] becomes Camera、Storage, and a null or empty list gives an empty
     * string.
     */
    private String listToString(List<String> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        for (String permission : list) {
            if (result.length() == 0) {
                // 第一个不显示顿号
                result.append(permission);
            }else {
                result.append("、").append(permission);
            }
        }
        return result.toString();
    }

    /**
     * Chooses the dialog message: the generic common_permission_fail_2 text when there are no
     * permissions or none has a known display name, otherwise common_permission_fail_3 filled with
     * the joined names.
     */
    private String getPermissionHint(Context context, List<String> permissions) {
        if (permissions == null || permissions.isEmpty()) {
            return context.getString(R.string.common_permission_fail_2);
        }
        List<String> nameList = getPermissionNameList(context, permissions);
        if (!nameList.isEmpty()) {
            return context.getString(R.string.common_permission_fail_3, listToString(nameList));
        }
        return context.getString(R.string.common_permission_fail_2);
    }

    /**
     * Maps each permission string to the display name of its group, keeping first-seen order and
     * adding each name once, so several permissions of one group collapse into one entry; for
     * example [READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA] yields [storage, camera].
     */
    private List<String> getPermissionNameList(Context context, List<String> permissions) {
        List<String> nameList = new ArrayList<>();
        for (String permission : permissions) {
            switch (permission) {
                case Permission.READ_EXTERNAL_STORAGE:
                case Permission.WRITE_EXTERNAL_STORAGE:
                    String storage = context.getString(R.string.common_permission_storage);
                    if (!nameList.contains(storage)) {
                        nameList.add(storage);
                    }
                    break;
                // Named only on Android 11 and later; on older versions this permission adds
                // nothing to the list.
                case Permission.MANAGE_EXTERNAL_STORAGE:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        String mediaLocation = context.getString(R.string.common_permission_manage_storage);
                        if (!nameList.contains(mediaLocation)) {
                            nameList.add(mediaLocation);
                        }
                    }
                    break;
                case Permission.REQUEST_INSTALL_PACKAGES:
                    String install = context.getString(R.string.common_permission_install);
                    if (!nameList.contains(install)) {
                        nameList.add(install);
                    }
                    break;
                case Permission.CAMERA:
                    String camera = context.getString(R.string.common_permission_camera);
                    if (!nameList.contains(camera)) {
                        nameList.add(camera);
                    }
                    break;
                case Permission.RECORD_AUDIO:
                    String recordAudio = context.getString(R.string.common_permission_microphone);
                    if (!nameList.contains(recordAudio)) {
                        nameList.add(recordAudio);
                    }
                    break;
                case Permission.READ_PHONE_STATE:
                case Permission.CALL_PHONE:
                case Permission.ADD_VOICEMAIL:
                case Permission.USE_SIP:
                case Permission.READ_PHONE_NUMBERS:
                case Permission.ANSWER_PHONE_CALLS:
                    String phone = context.getString(R.string.common_permission_phone);
                    if (!nameList.contains(phone)) {
                        nameList.add(phone);
                    }
                    break;
                case Permission.READ_CALL_LOG:
                case Permission.WRITE_CALL_LOG:
                case Permission.PROCESS_OUTGOING_CALLS:
                    // Before Android 10, call-log permissions take the phone name, so they merge
                    // with the phone group's entry instead of adding a second one.
                    String callLog = context.getString(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                            ? R.string.common_permission_call_log
                            : R.string.common_permission_phone);
                    if (!nameList.contains(callLog)) {
                        nameList.add(callLog);
                    }
                    break;
                case Permission.ACCESS_FINE_LOCATION:
                case Permission.ACCESS_COARSE_LOCATION:
                case Permission.ACCESS_BACKGROUND_LOCATION:
                    String location;
                    // The test looks at the whole request, not the current item: if fine or coarse
                    // location is in it, every location permission maps to the general location
                    // name, and only a request with background location alone gets the background
                    // name.
                    if (permissions.contains(Permission.ACCESS_FINE_LOCATION) ||
                            permissions.contains(Permission.ACCESS_COARSE_LOCATION)) {
                        location = context.getString(R.string.common_permission_location);
                    } else {
                        location = context.getString(R.string.common_permission_location_background);
                    }
                    if (!nameList.contains(location)) {
                        nameList.add(location);
                    }
                    break;
                case Permission.BODY_SENSORS:
                    String sensors = context.getString(R.string.common_permission_sensors);
                    if (!nameList.contains(sensors)) {
                        nameList.add(sensors);
                    }
                    break;
                case Permission.ACTIVITY_RECOGNITION:
                    String activityRecognition = context.getString(R.string.common_permission_activity_recognition);
                    if (!nameList.contains(activityRecognition)) {
                        nameList.add(activityRecognition);
                    }
                    break;
                case Permission.READ_CONTACTS:
                case Permission.WRITE_CONTACTS:
                case Permission.GET_ACCOUNTS:
                    String contacts = context.getString(R.string.common_permission_contacts);
                    if (!nameList.contains(contacts)) {
                        nameList.add(contacts);
                    }
                    break;
                case Permission.READ_SMS:
                case Permission.RECEIVE_SMS:
                case Permission.RECEIVE_MMS:
                case Permission.RECEIVE_WAP_PUSH:
                case Permission.SEND_SMS:
                    String sms = context.getString(R.string.common_permission_sms);
                    if (!nameList.contains(sms)) {
                        nameList.add(sms);
                    }
                    break;
                case Permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS:
                    String ignoreBattery = context.getString(R.string.common_permission_ignore_battery);
                    if (!nameList.contains(ignoreBattery)) {
                        nameList.add(ignoreBattery);
                    }
                    break;
                case Permission.SYSTEM_ALERT_WINDOW:
                    String window = context.getString(R.string.common_permission_window);
                    if (!nameList.contains(window)) {
                        nameList.add(window);
                    }
                    break;
                case Permission.WRITE_SETTINGS:
                    String setting = context.getString(R.string.common_permission_setting);
                    if (!nameList.contains(setting)) {
                        nameList.add(setting);
                    }
                    break;
                case Permission.NOTIFICATION_SERVICE:
                    String notification = context.getString(R.string.common_permission_notification);
                    if (!nameList.contains(notification)) {
                        nameList.add(notification);
                    }
                    break;
                case Permission.SCHEDULE_EXACT_ALARM:
                    String exactAlarm = context.getString(R.string.common_permission_alarm);
                    if (!nameList.contains(exactAlarm)) {
                        nameList.add(exactAlarm);
                    }
                    break;
                case Permission.PACKAGE_USAGE_STATS:
                    String task = context.getString(R.string.common_permission_task);
                    if (!nameList.contains(task)) {
                        nameList.add(task);
                    }
                    break;
                case Permission.ACCESS_NOTIFICATION_POLICY:
                    String notDisturb = context.getString(R.string.common_permission_not_disturb);
                    if (!nameList.contains(notDisturb)) {
                        nameList.add(notDisturb);
                    }
                    break;
                case Permission.BLUETOOTH_SCAN:
                case Permission.BLUETOOTH_CONNECT:
                case Permission.BLUETOOTH_ADVERTISE:
                    // Bluetooth permissions get a name only on Android 12 and later; below that
                    // they contribute nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        String bluetooth = context.getString(R.string.common_permission_bluetooth);
                        if (!nameList.contains(bluetooth)) {
                            nameList.add(bluetooth);
                        }
                    }
                    break;
                case Permission.BIND_NOTIFICATION_LISTENER_SERVICE:
                    // Uses the same string as NOTIFICATION_SERVICE, so a request with both yields
                    // a single notification entry.
                    String notificationService = context.getString(R.string.common_permission_notification);
                    if (!nameList.contains(notificationService)) {
                        nameList.add(notificationService);
                    }
                    break;
                // Unknown permissions are skipped, so a list of only unknown ones comes back empty
                // and getPermissionHint falls back to the generic message.
                default:
                    break;
            }
        }
        return nameList;
    }
}

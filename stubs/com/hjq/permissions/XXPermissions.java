/*
 * Stand-in for the XXPermissions library (com.hjq.permissions), which no registry serves here.
 * A real runtime-permission request through the Android API: a headless platform Fragment added to
 * the activity asks the system for the permissions not yet held, and the answer is split into
 * granted and denied (never: denied with no rationale left to show, so only settings can grant it)
 * and handed to the interceptor, which tells the callback. The Bluetooth permissions of Android 12
 * count as held on older systems, where they don't exist. startPermissionActivity opens the app's
 * settings page and reports, on return, whether the permissions are now all held.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {

    private static final String FRAGMENT_TAG = "XXPermissions";

    private final Activity mActivity;
    private final List<String> mPermissions = new ArrayList<>();
    private IPermissionInterceptor mInterceptor;

    private XXPermissions(Activity activity) {
        mActivity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String permission) {
        if (!mPermissions.contains(permission)) {
            mPermissions.add(permission);
        }
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        mInterceptor = interceptor;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> all = new ArrayList<>(mPermissions);
        IPermissionInterceptor interceptor = mInterceptor != null ? mInterceptor : new ForwardInterceptor();
        List<String> missing = getDenied(mActivity, all);
        if (missing.isEmpty()) {
            interceptor.grantedPermissions(mActivity, all, all, true, callback);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.mPermissions = missing;
        fragment.mResult = () -> {
            List<String> denied = getDenied(mActivity, all);
            List<String> granted = new ArrayList<>(all);
            granted.removeAll(denied);
            boolean never = false;
            for (String permission : denied) {
                if (!mActivity.shouldShowRequestPermissionRationale(permission)) {
                    never = true;
                }
            }
            if (!granted.isEmpty()) {
                interceptor.grantedPermissions(mActivity, all, granted, denied.isEmpty(), callback);
            }
            if (!denied.isEmpty()) {
                interceptor.deniedPermissions(mActivity, all, denied, never, callback);
            }
        };
        fragment.attach(mActivity);
    }

    /** The permissions of the list that the app doesn't hold. */
    public static List<String> getDenied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    public static void startPermissionActivity(Activity activity, List<String> permissions,
                                               OnPermissionPageCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.mResult = () -> {
            if (getDenied(activity, permissions).isEmpty()) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        };
        fragment.attach(activity);
    }

    private static boolean isGranted(Context context, String permission) {
        boolean bluetooth12 = Permission.BLUETOOTH_SCAN.equals(permission)
                || Permission.BLUETOOTH_CONNECT.equals(permission)
                || Permission.BLUETOOTH_ADVERTISE.equals(permission);
        if (bluetooth12 && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Without an interceptor the callback hears the split as it is. */
    private static final class ForwardInterceptor implements IPermissionInterceptor {

        @Override
        public void grantedPermissions(Activity activity, List<String> allPermissions, List<String> grantedPermissions,
                                       boolean all, OnPermissionCallback callback) {
            callback.onGranted(grantedPermissions, all);
        }

        @Override
        public void deniedPermissions(Activity activity, List<String> allPermissions, List<String> deniedPermissions,
                                      boolean never, OnPermissionCallback callback) {
            callback.onDenied(deniedPermissions, never);
        }
    }

    /**
     * Headless fragment: asks the system for mPermissions, or with none opens the app's settings
     * page; runs mResult once the answer is back, then leaves. A copy the system recreates after
     * the process died has no one to answer to and leaves at once.
     */
    public static final class PermissionFragment extends Fragment {

        private static final int REQUEST_CODE = 1024;

        private List<String> mPermissions;
        private Runnable mResult;

        void attach(Activity activity) {
            activity.getFragmentManager().beginTransaction().add(this, FRAGMENT_TAG).commitAllowingStateLoss();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mResult == null) {
                detach();
            } else if (mPermissions != null) {
                requestPermissions(mPermissions.toArray(new String[0]), REQUEST_CODE);
            } else {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", getActivity().getPackageName(), null));
                startActivityForResult(intent, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode == REQUEST_CODE) {
                answer();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == REQUEST_CODE) {
                answer();
            }
        }

        private void answer() {
            Runnable result = mResult;
            mResult = null;
            detach();
            if (result != null) {
                result.run();
            }
        }

        private void detach() {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}

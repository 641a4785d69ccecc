package com.ellazo.woman.utils;

import com.ellazo.woman.app.AppConfig;

/**
 * App facts the settings and payment screens show or check.
 */
public class AppUtils {

    public static String getAppVersionName() {
        return AppConfig.getVersionName();
    }

    /**
     * Whether WeChat is installed, which WeChat Pay needs.
     */
    public static boolean checkIsInstallWx() {
        return com.blankj.utilcode.util.AppUtils.isAppInstalled("com.tencent.mm");
    }
}

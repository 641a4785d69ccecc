/*
 * Fixed build settings returned as constants: package name, release build type, version code and
 * name, channel, and switches that keep debug mode and logging off. Every getter returns a
 * literal, so changing a value means editing this class.
 */
package com.ellazo.woman.app;

public final class AppConfig {

    public static String getPackageName() {
        return "com.ellazo.woman";
    }

    public static String getBuildType() {
        return "release";
    }

    public static int getVersionCode() {
        return 7;
    }

    public static String getVersionName() {
        return "1.3.3";
    }

    /**
     * 获取应用渠道
     */
    public static String getAppChannel() {
        return "\u534e\u4e3a";
    }


    /**
     * 是否为调试模式
     */
    public static boolean isDebug() {
        return false;
    }

    /**
     * 是否打印日志的标识
     */
    public static boolean isLogEnable() {
        return false;
    }


    public static String getBuglyId() {
        return "YOUR_BUGLY_ID";
    }

    public  static String getUMengKey(){
        return "YOUR_UMENG_KEY";
    }
}

/*
 * Describes the phone for other code. getJson serialises a fresh DevicesInfo, holding brand,
 * model, OS release, SDK level and app version, with fastjson. getSystemBattery reads the battery
 * capacity from the platform's BatteryManager through the app instance.
 */
package com.ellazo.woman.utils;

import android.content.Context;
import android.os.BatteryManager;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.ellazo.woman.MyApp;
import com.ellazo.woman.app.AppConfig;

/**
 * The phone, as sent with a login, an upload or a download log ("devInfo").
 */
public class DeviceUtils {

    public static String getJson() {
        // A new object each call, so the values are read when it is built.
        return JSON.toJSONString(new DevicesInfo());
    }

    /**
     * The phone's battery level in percent.
     */
    public static int getSystemBattery() {
        BatteryManager manager = (BatteryManager) MyApp.instance().getSystemService(Context.BATTERY_SERVICE);
        // The platform returns Integer.MIN_VALUE when it does not support this property.
        return manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    /**
     * fastjson reads the public getters, which gives the keys brand, model, osVersion, sdkInt and
     * appVersion.
     */
    public static class DevicesInfo {
        private final String brand = Build.BRAND;
        private final String model = Build.MODEL;
        private final String osVersion = Build.VERSION.RELEASE;
        private final int sdkInt = Build.VERSION.SDK_INT;
        private final String appVersion = AppConfig.getVersionName();

        public String getBrand() {
            return brand;
        }

        public String getModel() {
            return model;
        }

        public String getOsVersion() {
            return osVersion;
        }

        public int getSdkInt() {
            return sdkInt;
        }

        public String getAppVersion() {
            return appVersion;
        }
    }
}

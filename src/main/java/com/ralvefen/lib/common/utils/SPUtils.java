/*
 * Wraps one private SharedPreferences file in static getters and setters. init must run before any
 * other call, because sp is null until then. The setters use apply, so the file is written in the
 * background while reads see the new value at once.
 */
package com.ralvefen.lib.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide SharedPreferences, set up once by init (MyApp.onCreate). A missing string reads as "",
 * a missing int or long as 0.
 */
public class SPUtils {

    private static final String FILE_NAME = "sp_data";
    private static SharedPreferences sp;

    public static void init(Context context) {
        // Uses the application context so that the held reference does not keep an activity alive.
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setStringData(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public static String getStringData(String key) {
        return sp.getString(key, "");
    }

    public static void setIntData(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public static int getIntData(String key) {
        return sp.getInt(key, 0);
    }

    public static void setlongData(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public static long getlongData(String key) {
        return sp.getLong(key, 0L);
    }
}

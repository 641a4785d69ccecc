package com.ellazo.woman.utils;

/**
 * Whether the phone has a working connection.
 */
public class NetworkUtils {

    public static boolean isConnected() {
        return com.blankj.utilcode.util.NetworkUtils.isConnected();
    }
}

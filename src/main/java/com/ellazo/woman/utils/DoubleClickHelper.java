package com.ellazo.woman.utils;

import android.os.SystemClock;

/**
 * Back-to-exit: true when called again within 1.5 seconds of the last call.
 */
public class DoubleClickHelper {

    private static final long WINDOW_MS = 1500;
    private static long sLastClick;

    public static boolean isOnDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean isDouble = sLastClick != 0 && now - sLastClick < WINDOW_MS;
        sLastClick = isDouble ? 0 : now;
        return isDouble;
    }
}

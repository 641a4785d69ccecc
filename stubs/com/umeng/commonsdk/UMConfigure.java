/*
 * Stand-in for UMeng's analytics SDK (com.umeng.umsdk:common), which no registry serves here.
 * Analytics is an outside service: init records nothing and sends nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}

/*
 * Stand-in for UMeng's analytics SDK (com.umeng.umsdk:common), which no registry serves here.
 * Analytics is an outside service: this sends nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onKillProcess(Context context) {
    }
}

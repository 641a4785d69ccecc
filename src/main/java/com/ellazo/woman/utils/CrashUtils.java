package com.ellazo.woman.utils;

import android.content.Context;

import com.ellazo.woman.MyApp;
import com.ellazo.woman.app.AppConfig;
import com.ellazo.woman.net.bean.response.UserInfoResponse;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * Crash and event reports to Bugly.
 */
public class CrashUtils {

    public static void init(Context context) {
        // A run on a machine with no outside network points the reports at a server of its own.
        String server = System.getProperty("bugly.server.url");
        if (server != null) {
            CrashReport.setServerUrl(server);
        }
        CrashReport.initCrashReport(context, AppConfig.getBuglyId(), AppConfig.isDebug());
    }

    /**
     * Tags later reports with the user; a null user changes nothing.
     */
    public static void setBugly(UserInfoResponse user) {
        if (user == null) {
            return;
        }
        CrashReport.setUserId(user.getId());
        CrashReport.putUserData(MyApp.instance(), "name", String.valueOf(user.getName()));
    }

    public static void postCatchedException(String message) {
        postCatchedException(new Exception(message));
    }

    public static void postCatchedException(Throwable throwable) {
        CrashReport.postCatchedException(throwable);
    }
}

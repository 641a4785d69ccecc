/*
 * Runs once per process: onCreate publishes the static handles, then starts each service in turn.
 * Analytics start only when the stored agreement flag equals 1.
 */
package com.ellazo.woman;

import android.app.Application;

import com.ellazo.woman.app.AppConfig;
import com.ellazo.woman.base.LongSession;
import com.ellazo.woman.executor.AppExecutors;
import com.ellazo.woman.greendao.service.FhrRecordService;
import com.ellazo.woman.manager.ActivityManager;
import com.ellazo.woman.utils.CrashUtils;
import com.hjq.toast.ToastUtils;
import com.ralvefen.lib.common.utils.SPUtils;
import com.umeng.commonsdk.UMConfigure;

import timber.log.Timber;

/**
 * The application: sets up storage, logging, crash reports, the activity tracker, toasts and the
 * record database; analytics only once the user has agreed (as SplashActivity does on consent).
 */
public class MyApp extends Application {

    /**
     * Both statics are null until onCreate runs, so callers that read them earlier get null.
     */
    private static MyApp sInstance;
    private static AppExecutors sAppExecutors;

    public static MyApp instance() {
        return sInstance;
    }

    public static AppExecutors getAppExecutors() {
        return sAppExecutors;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code run by the following init calls can already reach instance().
        sInstance = this;
        sAppExecutors = new AppExecutors();
        SPUtils.init(this);
        // With logging off no tree is planted, and Timber calls then log nothing.
        if (AppConfig.isLogEnable()) {
            Timber.plant(new Timber.DebugTree());
        }
        CrashUtils.init(this);
        ActivityManager.getInstance().init(this);
        ToastUtils.init(this);
        FhrRecordService.init(this);
        // Any agreement value other than 1 leaves analytics uninitialised for this launch.
        if (LongSession.get().getAgreement() == 1) {
            UMConfigure.init(this, AppConfig.getUMengKey(), AppConfig.getAppChannel(), UMConfigure.DEVICE_TYPE_PHONE, "");
        }
    }
}

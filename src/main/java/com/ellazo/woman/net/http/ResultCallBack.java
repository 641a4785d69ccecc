/*
 * Turns raw HTTP callback results into two abstract hooks, onSucceed and onError, and runs both on
 * the main-thread executor from MyApp. A BaseResponse is routed by its code: 200 goes to
 * onSucceed, 4000 goes to onError and also shows a token-expiry dialog, and any other code goes to
 * onError with the response message. Transport failures from onFail also reach onError.
 */
package com.ellazo.woman.net.http;

import com.ralvefen.lib.netserver.call.HttpCallback;
import com.ellazo.woman.MyApp;
import com.ellazo.woman.app.AppActivity;
import com.ellazo.woman.manager.ActivityManager;
import com.ellazo.woman.net.bean.response.BaseResponse;
import com.tencent.bugly.crashreport.CrashReport;

import timber.log.Timber;

public abstract class ResultCallBack<T> extends HttpCallback<T> {

    public static final int CODE_SUCCESS = 200;
    public static final int CODE_TOKEN = 4000;

    @Override
    public void onSuccess(T data) {
        // Data that is not a BaseResponse is dropped silently, so subclasses get no callback for
        // it.
        if (data instanceof BaseResponse) {
            try {
                Object object = ((BaseResponse) data).getData();
                // Null data with a success code ends here, so neither onSucceed nor onError runs.
                if (object == null && ((BaseResponse) data).getCode() == CODE_SUCCESS) {
                    return;
                }
                Timber.d("onSuccess: %s ", object);
                MyApp.getAppExecutors().mainThread().execute(() -> {
                    BaseResponse baseResponse = (BaseResponse) data;
                    if (baseResponse.getCode() == CODE_SUCCESS) {
                        onSucceed(data);
                    } else if (baseResponse.getCode() == CODE_TOKEN) {
                        onError("用户登录已过期，请重新登录。");
                        showTokenError();
                    } else {
                        onError(baseResponse.getMsg());
                    }
                });
            } catch (Exception e) {
                // This block catches only failures before the post, such as the cast or getData;
                // exceptions inside the posted lambda run later and escape it.
                Timber.e(e);
                CrashReport.postCatchedException(e);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFail(Exception e) {
        Timber.e(e);
        // getMessage() may return null, so onError can receive null here.
        MyApp.getAppExecutors().mainThread().execute(() -> onError(e.getMessage()));
    }

    public abstract void onError(String err);

    public abstract void onSucceed(T data);

    /**
     * Acts only when the top activity is an AppActivity, and hides any open dialog before showing
     * the token-error one; otherwise onError has already run but no dialog appears.
     */
    private void showTokenError() {
        if(ActivityManager.getInstance().getTopActivity() instanceof AppActivity) {
            AppActivity appActivity = (AppActivity) ActivityManager.getInstance().getTopActivity();
            appActivity.hideDialog();
            appActivity.showTokenErrorDialog();
        }
    }
}

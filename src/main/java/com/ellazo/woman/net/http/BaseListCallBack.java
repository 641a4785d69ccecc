package com.ellazo.woman.net.http;

import com.ellazo.woman.MyApp;
import com.ellazo.woman.net.bean.response.BaseResponse;
import com.ralvefen.lib.netserver.call.HttpProgressCallback;

import timber.log.Timber;

/**
 * For uploads whose reply T is read whole (T extends BaseResponse of a list): code 200 hands over
 * the whole reply, any other code reports the server's msg; both on the main thread. Progress is
 * not shown.
 */
public abstract class BaseListCallBack<T extends BaseResponse> extends HttpProgressCallback<T> {

    @Override
    public void onSuccess(T data) {
        int code = data.getCode();
        MyApp.getAppExecutors().mainThread().execute(() -> {
            if (code == ResultCallBack.CODE_SUCCESS) {
                onSucceed(data);
            } else {
                onError(data.getMsg());
            }
        });
    }

    @Override
    public void onFail(Exception e) {
        Timber.e(e);
        MyApp.getAppExecutors().mainThread().execute(() -> onError(e.getMessage()));
    }

    @Override
    public void onProgress(long progress, long total) {
    }

    public abstract void onSucceed(T data);

    public abstract void onError(String msg);
}

package com.ellazo.woman.net.http;

import com.ellazo.woman.MyApp;
import com.ellazo.woman.net.bean.response.BaseResponse;
import com.ralvefen.lib.netserver.call.HttpCallback;

import timber.log.Timber;

/**
 * For replies read as a bean T that is its own envelope (T extends BaseResponse&lt;T&gt;): code 200
 * hands over getData(), even when it is null; 4000 reports the expired login (the caller decides
 * whether to show the dialog); any other code reports the server's msg. Both run on the main
 * thread.
 */
public abstract class BaseCallBack<T> extends HttpCallback<T> {

    private static final int CODE_SUCCESS = 200;
    private static final int CODE_TOKEN = 4000;

    @Override
    public void onSuccess(T data) {
        // Read here, on the OkHttp thread: a reply that is not an envelope fails in HttpManager's
        // parse and reaches onFail.
        BaseResponse response = (BaseResponse) data;
        int code = response.getCode();
        MyApp.getAppExecutors().mainThread().execute(() -> {
            if (code == CODE_SUCCESS) {
                onSucceed((T) response.getData());
            } else if (code == CODE_TOKEN) {
                onError("用户登录已过期，请重新登录。");
            } else {
                onError(response.getMsg());
            }
        });
    }

    @Override
    public void onFail(Exception e) {
        Timber.e(e);
        MyApp.getAppExecutors().mainThread().execute(() -> onError(e.getMessage()));
    }

    public abstract void onSucceed(T data);

    public abstract void onError(String msg);
}

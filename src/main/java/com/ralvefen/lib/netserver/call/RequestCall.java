package com.ralvefen.lib.netserver.call;

/**
 * Transport-level result of an HttpServer request, called on OkHttp's threads.
 */
public interface RequestCall<T> {
    void onSuccess(T t);

    void onFail(Exception e);
}

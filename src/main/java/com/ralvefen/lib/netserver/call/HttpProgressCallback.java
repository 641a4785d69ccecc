/*
 * An HttpCallback that also receives progress reports as a progress value and a total.
 */
package com.ralvefen.lib.netserver.call;

public abstract class HttpProgressCallback<T> extends HttpCallback<T> {
    public abstract void onProgress(long progress, long total);
}

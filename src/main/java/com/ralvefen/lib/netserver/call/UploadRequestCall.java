/*
 * A RequestCall that also takes progress reports as a progress and total pair.
 */
package com.ralvefen.lib.netserver.call;

public interface UploadRequestCall<T> extends RequestCall<T> {
    void onProgress(long progress,long total);
}

/*
 * Streams an HTTP response body into a file on OkHttp's threads and wraps the body so that reading
 * it reports progress. Every listener call is sent to the main-thread executor. The Call made by
 * download is kept so that cancel can stop it, and the failure and done steps both check that
 * call's cancelled flag before reporting.
 */
package com.ellazo.woman.utils.download;

import com.ellazo.woman.MyApp;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * Downloads a file (the update APK) into destFile with OkHttp. The listener is called on the main
 * thread; onDone only once the file is fully written. A cancelled download reports nothing.
 */
public class DownloadUtils {

    private final String mUrl;
    private final File mDestFile;
    private final ProgressResponseBody.ProgressListener mListener;
    private final Executor mMainThread = MyApp.getAppExecutors().mainThread();
    /**
     * Set by download, so cancel before any download does nothing.
     */
    private Call mCall;

    public DownloadUtils(String url, File destFile, ProgressResponseBody.ProgressListener listener) {
        mUrl = url;
        mDestFile = destFile;
        mListener = listener;
    }

    /** Downloads the whole file; UpdateDialog starts at 0, the only start there is. */
    public void download(long startPos) {
        // Each download uses a new client, and the request is a plain GET of the whole file.
        mCall = new OkHttpClient().newCall(new Request.Builder().url(mUrl).build());
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(call);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Try-with-resources closes the response, and its body with it, on every path,
                // including the early return.
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        failed(call);
                        return;
                    }
                    ProgressResponseBody body = new ProgressResponseBody(r.body(), mListener, mMainThread);
                    try (BufferedSink sink = Okio.buffer(Okio.sink(mDestFile))) {
                        // writeAll reads the wrapped source to its end, so the progress callbacks
                        // fire during this copy; an IOException here, including one from a
                        // cancelled call, goes to failed.
                        sink.writeAll(body.source());
                    }
                    if (!call.isCanceled()) {
                        mMainThread.execute(mListener::onDone);
                    }
                } catch (IOException e) {
                    failed(call);
                }
            }
        });
    }

    public void cancel() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

    private void failed(Call call) {
        if (!call.isCanceled()) {
            mMainThread.execute(mListener::onFailed);
        }
    }
}

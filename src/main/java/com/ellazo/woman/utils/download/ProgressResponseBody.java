/*
 * Wraps another response body, passing its type and length through and wrapping its source so that
 * each read counts bytes. The wrapping source is built once and cached, so every caller of source
 * shares one count; DownloadUtils reads it to the end while copying into the file.
 */
package com.ellazo.woman.utils.download;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * A response body that reports, while it is read, the percentage read so far (the download
 * counterpart of ProgressRequestBody). Progress is reported through the given executor, only when
 * the percentage changes, and only when the length is known.
 */
public class ProgressResponseBody extends ResponseBody {

    public interface ProgressListener {
        void onProgress(int percent);

        void onDone();

        void onFailed();
    }

    private final ResponseBody mResponseBody;
    private final ProgressListener mListener;
    private final Executor mExecutor;
    private BufferedSource mSource;

    public ProgressResponseBody(ResponseBody body, ProgressListener listener, Executor executor) {
        mResponseBody = body;
        mListener = listener;
        mExecutor = executor;
    }

    @Override
    public MediaType contentType() {
        return mResponseBody.contentType();
    }

    @Override
    public long contentLength() {
        return mResponseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (mSource == null) {
            // Built lazily and cached, because a second wrapper would restart the byte count.
            mSource = Okio.buffer(new ForwardingSource(mResponseBody.source()) {
                private long mRead;
                // Starts at -1 so that the first read reports, even at 0%.
                private int mPercent = -1;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    long total = contentLength();
                    // read is -1 at the end of the stream, and total is -1 when the length is
                    // unknown; in either case nothing is counted.
                    if (read != -1 && total > 0) {
                        mRead += read;
                        // For example, 250 of 1000 bytes gives 25; multiplying before dividing
                        // keeps the percent exact.
                        int percent = (int) (mRead * 100 / total);
                        if (percent != mPercent) {
                            mPercent = percent;
                            mExecutor.execute(() -> mListener.onProgress(percent));
                        }
                    }
                    return read;
                }
            });
        }
        return mSource;
    }
}

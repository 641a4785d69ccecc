/*
 * Wraps an OkHttp RequestBody and passes its content type and length through unchanged. During
 * writeTo, every chunk written through the wrapped sink adds to a running byte count. The listener
 * receives that count and the total before the chunk is forwarded.
 */
package com.ellazo.woman.net.http;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class ProgressRequestBody extends RequestBody {
    private RequestBody mRequestBody;
    private UploadProgressListener mListener;
    private long mCurrentLength;
    private long mTotalLength;

    public interface UploadProgressListener {
        void onProgress(long totalLength, long currentLength);
    }

    public ProgressRequestBody(RequestBody body, UploadProgressListener listener) {
        mRequestBody = body;
        mListener = listener;
    }

    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mRequestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Both counters reset on every writeTo, so a retried request reports from zero again. The
        // total is -1 when the wrapped body's length is unknown.
        mTotalLength = contentLength();
        mCurrentLength = 0;
        ForwardingSink forwardingSink = new ForwardingSink(sink) {
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                mCurrentLength += byteCount;
                if (mListener != null) {
                    mListener.onProgress(mTotalLength, mCurrentLength);
                }
                super.write(source, byteCount);
            }
        };
        BufferedSink bufferedSink = Okio.buffer(forwardingSink);
        mRequestBody.writeTo(bufferedSink);
        // The flush pushes the last buffered bytes through the counting sink, so the final
        // progress call reaches the total.
        bufferedSink.flush();
    }
}

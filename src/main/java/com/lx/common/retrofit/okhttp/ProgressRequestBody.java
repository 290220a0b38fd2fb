/*
 * Wraps another body, passing its type and length through, and counts the bytes on their way into
 * the real sink. The listener gets the running count, the total, and whether the two are equal.
 */
package com.lx.common.retrofit.okhttp;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * A request body that reports the bytes written so far to a {@link ProgressListener}.
 */
public class ProgressRequestBody extends RequestBody {
    private final RequestBody delegate;
    private final ProgressListener listener;

    public ProgressRequestBody(RequestBody delegate, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once before writing. If the delegate reports -1 for an unknown length, the done
        // flag is never true.
        long total = contentLength();
        // Okio.buffer sits in front of the counting sink, so counts arrive per buffered chunk
        // rather than per write made by the delegate.
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            long written = 0;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                if (listener != null) listener.onProgress(written, total, written == total);
            }
        });
        delegate.writeTo(counting);
        // Without this flush, the last buffered bytes would stay in the wrapper, never reaching
        // the sink or the final progress call.
        counting.flush();
    }
}

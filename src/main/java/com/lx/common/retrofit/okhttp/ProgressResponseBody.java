/*
 * Wraps another response body so that reading it reports progress; type and length come from the
 * wrapped body. The first source() call builds a counting source over the wrapped one and caches
 * it, so all reads share one running total, which is passed to the listener together with the
 * declared length.
 */
package com.lx.common.retrofit.okhttp;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * A response body that reports the bytes read so far to a {@link ProgressListener}; done is
 * true once the body is read to its end.
 */
public class ProgressResponseBody extends ResponseBody {
    private final ResponseBody delegate;
    private final ProgressListener listener;
    private BufferedSource source;

    public ProgressResponseBody(ResponseBody delegate, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (source == null) {
            source = Okio.buffer(new ForwardingSource(delegate.source()) {
                long read = 0;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long n = super.read(sink, byteCount);
                    // End of stream returns -1; adding 0 keeps the total, so the final callback
                    // reports done with the full count.
                    read += n == -1 ? 0 : n;
                    if (listener != null) listener.onProgress(read, contentLength(), n == -1);
                    return n;
                }
            });
        }
        return source;
    }
}

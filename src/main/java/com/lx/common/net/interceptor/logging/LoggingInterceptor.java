/*
 * Logs the request line before the call goes on and the response line after it returns, with the
 * milliseconds in between; unsuccessful statuses are logged at WARN. The interceptor keeps a
 * reference to its Builder and reads it on every call, so changes made to the builder after build
 * still take effect.
 */
package com.lx.common.net.interceptor.logging;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.platform.Platform;
import okio.Buffer;

/**
 * Logs each request and its answer under the tag, as much as the {@link Level} says: the request
 * and result lines (BASIC), with headers (HEADERS), with bodies (BODY). Nothing when not loggable.
 */
public class LoggingInterceptor implements Interceptor {
    /**
     * At BODY level this caps bodies at 64 KB. A larger request body is logged as its size, and a
     * response body is cut to this many bytes.
     */
    private static final long MAX_BODY = 64 * 1024;
    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Level level = builder.level;
        if (!builder.loggable || level == Level.NONE) {
            return chain.proceed(request);
        }
        StringBuilder req = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        if (level != Level.BASIC) req.append('\n').append(request.headers());
        if (level == Level.BODY && request.body() != null) {
            // The request body is written into a memory buffer in order to read it, so at BODY
            // level the whole body is held in memory even when only its size is logged.
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            req.append('\n').append(buffer.size() > MAX_BODY ? "(" + buffer.size() + "-byte body)" : buffer.readUtf8());
        }
        I.log(Platform.INFO, builder.tag, req.toString());

        long start = System.nanoTime();
        // If proceed throws, the exception passes straight through and no response line is logged.
        Response response = chain.proceed(request);
        long ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        StringBuilder res = new StringBuilder("<-- ").append(response.code()).append(' ').append(response.message())
                .append(' ').append(request.url()).append(" (").append(ms).append("ms)");
        if (level != Level.BASIC) res.append('\n').append(response.headers());
        if (level == Level.BODY && response.body() != null) {
            // peekBody copies at most MAX_BODY bytes without consuming the body, so the caller can
            // still read the full response.
            res.append('\n').append(response.peekBody(MAX_BODY).string());
        }
        I.log(response.isSuccessful() ? Platform.INFO : Platform.WARN, builder.tag, res.toString());
        return response;
    }

    public static class Builder {
        private boolean loggable;
        /**
         * Defaults: loggable false, so nothing is logged until it is set, and BASIC level under
         * the tag LoggingI.
         */
        private Level level = Level.BASIC;
        private String tag = "LoggingI";

        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}

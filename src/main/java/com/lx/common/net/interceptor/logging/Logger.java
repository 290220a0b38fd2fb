package com.lx.common.net.interceptor.logging;

import okhttp3.internal.platform.Platform;

/**
 * 日志打印接口
 */
public interface Logger {

    void log(int priority, String tag, String message);

    /**
     * A {@link Logger} defaults output appropriate for the current platform.
     */
    Logger DEFAULT = new Logger() {
        @Override
        public void log(int priority, String tag, String message) {
            // The tag is ignored; only the priority and message reach Platform, with no throwable.
            Platform.get().log(priority, message, null);
        }
    };
}

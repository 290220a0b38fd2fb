/*
 * Non-instantiable helper that writes a message to a java.util.logging logger named by the tag, at
 * INFO for Platform.INFO and at WARNING for every other type.
 */
package com.lx.common.net.interceptor.logging;

import okhttp3.internal.platform.Platform;

class I {
    protected I() {
        throw new UnsupportedOperationException();
    }

    static void log(int type, String tag, String msg) {
        java.util.logging.Logger logger = java.util.logging.Logger.getLogger(tag);
        switch (type) {
            case Platform.INFO:
                logger.log(java.util.logging.Level.INFO, msg);
                break;
            default:
                logger.log(java.util.logging.Level.WARNING, msg);
                break;
        }
    }
}

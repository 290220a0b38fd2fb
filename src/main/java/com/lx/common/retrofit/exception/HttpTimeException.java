package com.lx.common.retrofit.exception;

/**
 * A request-level failure the library raises itself, with its own code (e.g. 4104, empty answer).
 */
public class HttpTimeException extends RuntimeException {
    private final int code;

    public HttpTimeException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

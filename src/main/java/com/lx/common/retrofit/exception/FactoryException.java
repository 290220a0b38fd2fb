/*
 * Checks go from the library's own exception types to general Java errors. An ApiException is
 * returned as it is, a HttpTimeException keeps its code and message, and an HTTP error status gets
 * HTTP_ERROR with the status in its text. Everything else maps by type to a code whose text comes
 * from CodeException.getMsg.
 */
package com.lx.common.retrofit.exception;

import com.alibaba.fastjson.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns whatever a request threw into an {@link ApiException} with a {@link CodeException} code and
 * its display text.
 */
public class FactoryException {

    public static ApiException analysisExcetpion(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof HttpTimeException) {
            return new ApiException(e, ((HttpTimeException) e).getCode(), e.getMessage());
        }
        if (e instanceof HttpException) {
            // The status goes into the display text, so a 404 shows as 网络错误(404).
            return new ApiException(e, CodeException.HTTP_ERROR, "网络错误(" + ((HttpException) e).code() + ")");
        }
        int code;
        if (e instanceof SocketTimeoutException) {
            code = CodeException.HTTP_ERROR_TIME_OUT;
        } else if (e instanceof UnknownHostException) {
            code = CodeException.UNKOWNHOST_ERROR;
        } else if (e instanceof ConnectException) {
            code = CodeException.NETWORD_ERROR;
        } else if (e instanceof JSONException) {
            code = CodeException.JSON_ERROR;
        } else if (e instanceof NullPointerException) {
            code = CodeException.NULLN_ERROR;
        } else {
            // Any throwable not matched above, including other IO errors, ends up as
            // UNKNOWN_ERROR.
            code = CodeException.UNKNOWN_ERROR;
        }
        // getMsg is keyed by the code's decimal text, hence the string concatenation.
        return new ApiException(e, code, CodeException.getMsg(code + ""));
    }
}

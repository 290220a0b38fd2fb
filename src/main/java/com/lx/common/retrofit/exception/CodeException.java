/*
 * Maps numeric error codes, passed as their decimal strings, to user-facing Chinese messages. The
 * int constants define the codes. The CodeEp annotation limits getMsg's argument to their string
 * forms at compile time. getMsg then turns each such string into its message text.
 */
package com.lx.common.retrofit.exception;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CodeException {
    public static final int NETWORD_ERROR = 31;//网络连接失败
    public static final int HTTP_ERROR = 39;//http异常
    public static final int JSON_ERROR = 33;//json数据解析异常
    public static final int NULLN_ERROR = 34;//数据为空
    public static final int RUNTIME_ERROR = 35;//运行时异常
    public static final int UNKOWNHOST_ERROR = 36;//未知域名解析异常
    public static final int TOKEN_ERROR = 37;//token失效
    public static final int UNKNOWN_ERROR = 38;//未知异常

    public static final int HTTP_ERROR_TIME_OUT = 32;//连接服务器超时
    public static final int NET_NET_ERROR = 504;

    /**
     * Returns a fixed message for null, and replaces a known code string with its message. Any
     * other string comes back unchanged, including HTTP_ERROR ("39"), which has no case. Example:
     * "32" yields the timeout message, while "40" yields "40".
     */
    public static String getMsg(@CodeEp String code) {
        if (code == null) {
            return "链接服务器异常";
        }
        // Labels such as NETWORD_ERROR + "" are compile-time constant strings, which is what lets
        // a string switch reuse the int constants.
        switch (code) {
            case NETWORD_ERROR + "":
                code = "网络错误";
                break;
            case UNKNOWN_ERROR + "":
                code = "链接服务器异常";
                break;
            // The literal "9" gets the same message as UNKNOWN_ERROR, though no constant or CodeEp
            // entry names it.
            case "9":
                code = ("链接服务器异常");
                break;
            case JSON_ERROR + "":
                code = ("Json错误");
                break;
            case TOKEN_ERROR + "":
                code = ("Token过期");
                break;
            case HTTP_ERROR_TIME_OUT + "":
                code = ("连接超时，请检查网络");
                break;
            case NULLN_ERROR + "":
                code = ("数据为空");
                break;
            case RUNTIME_ERROR + "":
                code = ("运行时异常-包含自定义异常");
                break;
            case UNKOWNHOST_ERROR + "":
                code = ("无法解析该域名");
                break;
            case NET_NET_ERROR + "":
                code = ("当前暂无网络，请稍后再试！");
                break;

        }
        return code;
    }


    @StringDef({NETWORD_ERROR + "", HTTP_ERROR + "", JSON_ERROR + "", NET_NET_ERROR + "",
            UNKNOWN_ERROR + "", UNKOWNHOST_ERROR + "", RUNTIME_ERROR + "",
            HTTP_ERROR_TIME_OUT + "", TOKEN_ERROR + "", NULLN_ERROR + ""})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CodeEp {
    }
}

package audio.support;

import android.util.Log;

/**
 * 轻量级 Logger 封装，方便全局日志输出。
 * 支持不同的日志级别：VERBOSE、DEBUG、INFO、WARN、ERROR。
 *
 */
public class Logger {
    public static final String TAG = "SpeechSdk";

    // 日志级别常量 / Log levels
    public static final int LEVEL_VERBOSE = 2;
    /**
     * The values 2 to 6 equal android.util.Log's priority constants for VERBOSE through ERROR.
     */
    public static final int LEVEL_DEBUG = 3;
    public static final int LEVEL_INFO = 4;
    public static final int LEVEL_WARN = 5;
    public static final int LEVEL_ERROR = 6;

    // 当前日志级别，默认为WARN / Current log level, default is WARN
    public static int level = LEVEL_WARN;

    /**
     * 设置日志级别。
     * @param lvl 新的日志级别，必须是上面定义的常量之一。
     */
    public static void setLevel(int lvl) {
        // There is no range check. A level of 7 or more silences every method here, and 2 or less
        // enables them all.
        level = lvl;
    }

    /**
     * 输出错误级别日志。
     * @param msg 日志消息。
     */
    public static void error(String msg) {
        if (level <= LEVEL_ERROR) {
            // Each message gets the calling thread's name appended.
            Log.e(TAG, msg + ",thread = " + Thread.currentThread().getName());
        }
    }

    /**
     * 输出信息级别日志。
     * @param msg 日志消息。
     */
    public static void info(String msg) {
        if (level <= LEVEL_INFO) {
            Log.i(TAG, msg + ",thread = " + Thread.currentThread().getName());
        }
    }

    /**
     * 输出警告级别日志。
     * @param msg 日志消息。
     */
    public static void warn(String msg) {
        if (level <= LEVEL_WARN) {
            Log.w(TAG, msg + ",thread = " + Thread.currentThread().getName());
        }
    }

    /**
     * 输出调试级别日志。
     * @param msg 日志消息。
     */
    public static void debug(String msg) {
        if (level <= LEVEL_DEBUG) {
            Log.d(TAG, msg + ",thread = " + Thread.currentThread().getName());
        }
    }



    /**
     * 输出带模块标记的错误日志。
     * @param subTag 子模块标记
     * @param msg 日志消息。
     */
    public static void error(String subTag, String msg) {
        if (level <= LEVEL_ERROR) {
            // The inner error(String) repeats this level check. The output reads
            // "[subTag]msg,thread = name".
            error("[" + subTag + "]" + msg);
        }
    }


    /**
     * 输出带模块标记的信息日志。
     * @param subTag 子模块标记
     * @param msg 日志消息。
     */
    public static void info(String subTag, String msg) {
        if (level <= LEVEL_INFO) {
            info("[" + subTag + "]" + msg);
        }
    }


    /**
     * 输出带模块标记的警告日志。
     * @param subTag 子模块标记
     * @param msg 日志消息。
     */
    public static void warn(String subTag, String msg) {
        if (level <= LEVEL_WARN) {
            warn("[" + subTag + "]" + msg);
        }
    }

    /**
     * 输出带模块标记的调试日志。
     * @param subTag 子模块标记
     * @param msg 日志消息。
     */
    public static void debug(String subTag, String msg) {
        if (level <= LEVEL_DEBUG) {
            debug("[" + subTag + "]" + msg);
        }
    }

    /**
     * 输出带模块标记的调试日志，与 debug(subTag, msg) 相同。
     * @param subTag 子模块标记
     * @param msg 日志消息。
     */
    public static void log(String subTag, String msg) {
        debug(subTag, msg);
    }
}

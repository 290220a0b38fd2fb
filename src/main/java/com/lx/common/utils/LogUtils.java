package com.lx.common.utils;

import android.util.Log;

/**
 * Logcat output under one tag, only in debug mode and at or above the level set
 * ({@link Log#VERBOSE} .. {@link Log#ASSERT}).
 */
public class LogUtils {
    private static final String TAG = "LogUtils";
    private static boolean deBug = false;
    private static int level = Log.VERBOSE;

    public static void setLevel(int level) {
        LogUtils.level = level;
    }

    public static void setDeBug(boolean deBug) {
        LogUtils.deBug = deBug;
    }

    public static boolean isDeBug() {
        return deBug;
    }

    public static void d(String msg) {
        log(Log.DEBUG, msg);
    }

    public static void i(String msg) {
        log(Log.INFO, msg);
    }

    public static void e(String msg) {
        log(Log.ERROR, msg);
    }

    private static void log(int priority, String msg) {
        if (deBug && priority >= level) {
            Log.println(priority, TAG, String.valueOf(msg));
        }
    }
}

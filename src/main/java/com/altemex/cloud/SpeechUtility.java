/*
 * Keeps one process-wide instance holding the application context, made by createUtility and read
 * back by getUtility, plus static pass-throughs to GlobalParams for settings and to Logger for the
 * log level.
 */
package com.altemex.cloud;

import app.params.GlobalParams;
import audio.support.Logger;

import android.content.Context;
import android.text.TextUtils;

/**
 * Describe ：
 * <ul>
 * <li>创建SDK工具类</li>
 */
public class SpeechUtility {

    /**
     * The level numbers 2 to 6 match android.util.Log's VERBOSE to ERROR values.
     */
    public static final int VERBOSE = 2;

    public static final int DEBUG = 3;

    public static final int INFO = 4;

    public static final int WARN = 5;

    public static final int ERROR = 6;

    public static SpeechUtility INSTANCE = null;

    public Context context = null;

    public SpeechUtility(Context context) {
        // Stores the application context, so the instance does not keep the caller's Activity
        // alive.
        this.context = context.getApplicationContext();
    }

    /**
     * The first context wins; later calls return the existing instance and ignore their argument.
     */
    public static synchronized SpeechUtility createUtility(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new SpeechUtility(context);
        }
        return INSTANCE;
    }

    public static synchronized SpeechUtility getUtility() {
        return INSTANCE;
    }

    public static void setLogLevel(int level) {
        Logger.setLevel(level);
    }


    public Context getGlobalContext() {
        return context;
    }

    public String getParameter(String key) {
        // A null or empty key returns an empty string without consulting GlobalParams.
        if (TextUtils.isEmpty(key)) {
            return "";
        } else {
            return GlobalParams.getString(key);
        }
    }

    public boolean setParameter(String key, String value) {
        // A null or empty value is refused, so this method cannot blank out an existing entry.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return false;
        } else {
            GlobalParams.putString(key, value);
        }
        return true;
    }

    public static String getVersion() {
        return "1.0.0";
    }
}

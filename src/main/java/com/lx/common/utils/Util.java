package com.lx.common.utils;

import android.content.Context;

/**
 * Holds the application context for the library's code that has no context of its own
 * (RetrofitManager's cache and download folders, resource strings).
 */
public class Util {
    private static Context context;

    public static void init(Context context) {
        Util.context = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static boolean isNull() {
        return context == null;
    }

    public static Context getContext() {
        return context;
    }

    public static String getString(int id) {
        return context.getString(id);
    }
}

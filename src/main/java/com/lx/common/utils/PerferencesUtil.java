package com.lx.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store: one instance over one preferences file. Callers often pass a context
 * that is still null (view-model fields), so the instance keeps the application context it was
 * given before; a null never clears it.
 */
public class PerferencesUtil {
    private static final String FILE_NAME = "com_preferences";
    private static PerferencesUtil instance;
    private Context mContext;

    private PerferencesUtil() {
    }

    public static synchronized PerferencesUtil getinstance(Context context) {
        if (instance == null) {
            instance = new PerferencesUtil();
        }
        if (context != null) {
            instance.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        return instance;
    }

    private SharedPreferences sp() {
        return mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public long getLong(String key, long def) {
        return sp().getLong(key, def);
    }

    public int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    public void saveString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void saveBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public void saveLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public void saveInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public void clear(String key) {
        sp().edit().remove(key).apply();
    }
}

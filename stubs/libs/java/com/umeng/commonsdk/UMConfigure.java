package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.listener.OnGetOaidListener;

/**
 * Stand-in for Umeng's SDK set-up (see MobclickAgent): it records the app key and channel it is
 * given and whether full init ran; it sends nothing. The device has no OAID provider here, so
 * getOaid answers null.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static boolean sLog;
    private static String sAppKey;
    private static String sChannel;
    private static boolean sInitialized;

    public static void setLogEnabled(boolean enabled) {
        sLog = enabled;
    }

    public static void preInit(Context context, String appKey, String channel) {
        sAppKey = appKey;
        sChannel = channel;
        log("preInit " + appKey + " / " + channel);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        preInit(context, appKey, channel);
        sInitialized = true;
        log("init");
    }

    public static void getOaid(Context context, OnGetOaidListener listener) {
        if (listener != null) listener.onGetOaid(null);
    }

    public static void log(String msg) {
        if (sLog) Log.i("UMConfigure", msg);
    }
}

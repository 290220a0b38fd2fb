package com.umeng.analytics;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

/**
 * Stand-in for Umeng analytics' page sessions (the served com.umeng.umsdk:common classes carry no
 * stack-map frames and fail JVM verification under Robolectric). Nothing is reported anywhere;
 * the session calls are logged when Umeng logging is on.
 */
public class MobclickAgent {

    public static void onResume(Context context) {
        UMConfigure.log("session resume " + context);
    }

    public static void onPause(Context context) {
        UMConfigure.log("session pause " + context);
    }
}

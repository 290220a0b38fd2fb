package com.lx.common.utils;

import android.app.Activity;
import android.content.Intent;

import com.lx.common.ComConfig;

/**
 * Tells a normal start from a process the system restored after killing it. The welcome screen
 * sets status 1; every base activity calls {@link #start(Activity)} first, and while the status is
 * still unset (the process was restored straight into an inner screen) it is sent back to the
 * welcome screen named in {@link ComConfig#WelComClass}, when one is set.
 */
public class AppStatusManager {
    public static final int STATUS_KILLED = -1;
    private static final AppStatusManager INSTANCE = new AppStatusManager();
    private int appStatus = STATUS_KILLED;

    public static AppStatusManager getInstance() {
        return INSTANCE;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public static void start(Activity activity) {
        Class<?> welcome = ComConfig.WelComClass;
        if (INSTANCE.appStatus == STATUS_KILLED && welcome != null && !welcome.isInstance(activity)) {
            Intent intent = new Intent(activity, welcome);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}

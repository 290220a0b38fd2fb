/*
 * Application base that enables MultiDex, keeps a static reference to itself, and tracks open
 * Activities in a static synchronized list used as a stack. Activities must call pushActivity and
 * popActivity themselves, and the last element is treated as the top. The finish helpers remove an
 * Activity from the list and call finish on it, and context() returns the instance stored in
 * onCreate.
 */
package com.lx.common.base;

import android.app.Activity;
import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * @Description Application基类
 */
public class ComApplication extends MultiDexApplication {
    private static ComApplication INSTANCE;
    /**
     * Kept in push order; duplicates are allowed, and remove drops only the first equal entry.
     */
    public static List<Activity> mActivitys = Collections.synchronizedList(new LinkedList<Activity>());

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed before onCreate so that classes in secondary dex files can load.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        // context() returns null until this has run.
        INSTANCE = this;
        super.onCreate();
    }

    public static Activity getTopActivity() {
        // Holding the list's lock keeps the size read and the get consistent; size - 1 is the top
        // index and is negative when the list is empty.
        synchronized (mActivitys) {
            final int size = mActivitys.size() - 1;
            if (size < 0) {
                return null;
            }
            return mActivitys.get(size);
        }
    }

    public static String getTopActivityName() {
        synchronized (mActivitys) {
            final int size = mActivitys.size() - 1;
            if (size < 0) {
                return null;
            }
            return mActivitys.get(size).getClass().getSimpleName();
        }
    }


    /**
     * 添加Activity到堆栈
     */
    public static void pushActivity(Activity activity) {
        mActivitys.add(activity);
    }

    /**
     * 从堆栈移除Activity
     */
    public static void popActivity(Activity activity) {
        mActivitys.remove(activity);
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    public static Activity currentActivity() {
        if (mActivitys == null || mActivitys.isEmpty()) {
            return null;
        }
        return mActivitys.get(mActivitys.size() - 1);
    }

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    public static void finishCurrentActivity() {
        if (mActivitys == null || mActivitys.isEmpty()) {
            return;
        }
        Activity activity = mActivitys.get(mActivitys.size() - 1);
        finishActivity(activity);
    }


    /**
     * 结束指定的Activity
     */
    public static void finishActivity(Activity activity) {
        if (mActivitys == null || mActivitys.isEmpty() || activity == null) {
            return;
        }

        // Removed before finish, so the list stops reporting it even while it is still closing.
        mActivitys.remove(activity);
        activity.finish();
    }

    /**
     * 结束指定类名的所有Activity
     */
    public static void finishActivity(Class<?> cls) {
        if (mActivitys == null || mActivitys.isEmpty()) {
            return;
        }
        // 遍历副本，finishActivity 会从列表中移除元素
        for (Activity activity : new ArrayList<>(mActivitys)) {
            // equals on Class matches only the exact class, not subclasses.
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 按照指定类名找到activity
     */
    public static Activity findActivity(Class<?> cls) {
        if (mActivitys != null) {
            // When several instances match, the earliest pushed one is returned.
            for (Activity activity : mActivitys) {
                if (activity.getClass().equals(cls)) {
                    return activity;
                }
            }
        }
        return null;
    }

    /**
     * 结束所有Activity
     */
    public static void finishAllActivity() {
        if (mActivitys == null) {
            return;
        }

        for (Activity activity : mActivitys) {
            activity.finish();
        }
        // Every Activity is finished first, then the list is emptied in one step.
        mActivitys.clear();
    }


    public Context context() {
        return INSTANCE;
    }

}

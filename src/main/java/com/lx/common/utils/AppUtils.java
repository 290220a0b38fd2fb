/*
 * Static, stateless helpers that read app and device facts from an Android Context. They cover
 * package version and label, locale, screen size and density, SIM operator, installed packages and
 * running services. Some lookups catch failures and return a fallback ("", false, -1 or a default
 * name). Others, such as getDensityDpi and getSIMName, let exceptions propagate.
 */
package com.lx.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.Locale;

public class AppUtils {
    /**
     * 获取版本号
     */
    public static String getVcode(Context cont) {
        // Any failure, such as an unknown package, is printed, and the method then returns an
        // empty string instead of throwing.
        try {
            PackageInfo pi = cont.getPackageManager().getPackageInfo(cont.getPackageName(), 0);
            // Concatenating with "" turns the int code into text, e.g. 12 becomes "12".
            return pi.versionCode + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取版本名称
     */
    public static String getVName(Context cont) {
        try {
            PackageInfo pi = cont.getPackageManager().getPackageInfo(cont.getPackageName(), 0);
            // If versionName is null, string concatenation yields the text "null" rather than
            // null.
            return pi.versionName + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the default locale's toString form with every '#' replaced by '_'. Locale.toString
     * puts '#' before a script, so "zh_CN_#Hans" becomes "zh_CN__Hans".
     */
    public static String getLang() {
        String language = Locale.getDefault().toString();
        if (language != null) {
            language = language.replaceAll("#", "_");
        }
        return language;
    }

    /**
     * Android 手机的国家码
     */
    public static String getCountry() {
        Locale locale = Locale.getDefault();
        return locale.getCountry();
    }

    /**
     * Returns -1 when the context or default display is missing, otherwise the width in pixels
     * reported by Display.getWidth.
     */
    public static int getPhoneScreenWidth(Context context) {
        if (context == null) {
            return -1;
        }
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        if (display == null) {
            return -1;
        }
        return display.getWidth();
    }

    /**
     * Mirrors the width lookup for height, with -1 again marking a missing context or display.
     */
    public static int getPhoneScreenHeight(Context context) {
        if (context == null) {
            return -1;
        }
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        if (display == null) {
            return -1;
        }
        return display.getHeight();
    }

    /**
     * The context must be non-null here, since it is dereferenced without a check.
     */
    public static int getDensityDpi(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.densityDpi;
    }

    /**
     * 判断appInfo是否已经安装
     *
     * @return boolean
     */
    public static boolean isAppExist(Context context, String appInfo) {
        // A null or empty package name returns false without asking the PackageManager. Otherwise
        // a successful lookup means true, and any exception, such as NameNotFoundException, means
        // false.
        if (appInfo != null && !"".equals(appInfo)) {
            try {
                // GET_UNINSTALLED_PACKAGES lets the lookup also match packages whose data
                // directory was kept after uninstall.
                context.getPackageManager().getApplicationInfo(appInfo, PackageManager.GET_UNINSTALLED_PACKAGES);
                return true;
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }

    }

    public static String getSIMName(Context context) {
        // No null checks: the context and its telephony service must both be available.
        TelephonyManager telephonyManager = (TelephonyManager)
                context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getSimOperatorName();
    }

    /**
     * 判断服务是否已启动
     */
    public static boolean isServiceRunning(Context context, String serviceName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // Integer.MAX_VALUE asks for every running service ActivityManager reports. Each fully
        // qualified class name is compared with serviceName, which must be non-null, and the first
        // exact match returns true.
        for (ActivityManager.RunningServiceInfo service : manager
                .getRunningServices(Integer.MAX_VALUE)) {
            if (serviceName.equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取应用的程序名
     */
    public static String getAppName(Context context) {
        // This default is returned when the lookup throws NameNotFoundException or yields no
        // PackageInfo.
        String appName = "未知应用";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getOpPackageName(), 0);
            if (packageInfo != null) {
                appName = packageInfo.applicationInfo.loadLabel(packageManager).toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }

}

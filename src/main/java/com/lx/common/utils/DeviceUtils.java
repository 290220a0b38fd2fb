package com.lx.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class DeviceUtils {
    /**
     * The phone's IMEI where the app may read it; otherwise (no permission, no telephony, Android
     * 10+) the device's ANDROID_ID, so the server still gets a stable device id.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getPhoneIMEI2(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getImei();
            if (imei != null && !imei.isEmpty()) {
                return imei;
            }
        } catch (Exception ignored) {
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}

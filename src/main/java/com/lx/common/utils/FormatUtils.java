/*
 * Formatting helpers for playback time, wall-clock time and transfer rates, plus checks for
 * network addresses and mobile numbers. stringForTime reuses one StringBuilder and Formatter held
 * by the instance, clearing the builder before each call. getInstance hands out one lazily created
 * shared instance, while the public constructor still allows separate ones.
 */
package com.lx.common.utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormatUtils {
    /**
     * Backing buffer of mFormatter, which must be emptied before each format or the new text would
     * be appended to the previous result.
     */
    private StringBuilder mFormatBuilder;
    private Formatter mFormatter;
    private static FormatUtils formatUtils;

    public static FormatUtils getInstance() {
        if (formatUtils == null) {
            formatUtils = new FormatUtils();
        }
        return formatUtils;
    }

    public FormatUtils() {
        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
    }

    /**
     * The argument is used directly as a count of seconds. For example, 3725 gives "1:02:05" and
     * 125 gives "02:05", and hours are not capped at 24.
     */
    public String stringForTime(int timeMs) {
        int totalSeconds = timeMs;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        mFormatBuilder.setLength(0);
        // format returns the same Formatter, and its toString reads the whole builder, which is
        // why setLength(0) comes first.
        return hours > 0 ? mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() : mFormatter.format("%02d:%02d", minutes, seconds).toString();

    }

    /**
     * 获取系统时间
     *
     * @return 系统时间
     */
    public String getSystemTime() {
        // Local time of day in 24-hour form, e.g. "14:05:09". A new SimpleDateFormat per call
        // means no instance of that non-thread-safe class is shared.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        return str;
    }

    /**
     * 是否为网络地址
     *
     * @param uri 播放地址
     */
    public boolean isNetUri(String uri) {
        // Substring test rather than a scheme check: any text containing "http", "mms" or "rtsp"
        // anywhere counts, so "/sdcard/http.mp4" is true. Null is false.
        boolean netUri = false;
        if (uri != null) {
            if (uri.toString().contains("http") || uri.toString().contains("mms")
                    || uri.toString().contains("rtsp")) {
                netUri = true;
            }
        }
        return netUri;
    }

    /**
     * Picks the unit by thresholds of 1024, 1024² and 1024³ and appends a per-second suffix. The
     * "#.0" pattern keeps one decimal and drops a leading zero, so 1536 gives "1.5KB/s", 512 gives
     * "512.0B/s" and 0 gives ".0B/s".
     */
    public String FormetFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("#.0");
        String fileSizeString = "";
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B/s";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB/s";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB/s";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB/s";
        }
        return fileSizeString;
    }

    /**
     * True only for exactly 11 digits starting with 1, such as "12345678901". A null argument
     * throws from matcher.
     */
    public static boolean isMobile(String mobiles) {
        Pattern p = Pattern.compile("^1[0-9]{10}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }
}

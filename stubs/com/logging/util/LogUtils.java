/*
 * Small working replacement of a log-wrapper library (com.logging.util) under the names the code uses:
 * writes to android.util.Log while enabled by init (enabled until init says otherwise).
 */
package com.logging.util;

import android.text.TextUtils;
import android.util.Log;

public class LogUtils {
    private static boolean enabled = true;
    private static String prefix = "";

    public static void init(boolean enable, String tagPrefix) {
        enabled = enable;
        prefix = tagPrefix == null ? "" : tagPrefix;
    }

    public static void info(String tag, String message) {
        if (enabled) Log.i(tag(tag), String.valueOf(message));
    }

    public static void log(String tag, String message) {
        if (enabled) Log.d(tag(tag), String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        if (enabled) Log.d(tag(tag), String.valueOf(message));
    }

    private static String tag(String tag) {
        return TextUtils.isEmpty(prefix) ? tag : prefix + tag;
    }
}

/*
 * Small working replacement of a log-wrapper library (com.logger.util) under the names the code uses:
 * writes to android.util.Log.
 */
package com.logger.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void debug(Object message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}

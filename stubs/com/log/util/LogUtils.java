/*
 * Small working replacement of a log-wrapper library (com.log.util) under the names the code uses:
 * writes to android.util.Log.
 */
package com.log.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void a(Object message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(Object message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void json(String json) {
        Log.d(TAG, String.valueOf(json));
    }
}

/*
 * Small working replacement of a log-wrapper library (com.log.utils) under the names the code uses:
 * writes to android.util.Log.
 */
package com.log.utils;

import android.util.Log;

public class LogUtils {
    public static void printTag(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void print(Object message) {
        Log.d("LogUtils", String.valueOf(message));
    }
}

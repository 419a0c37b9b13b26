/*
 * Small working replacement of a log-wrapper library (com.utils.log) under the names the code uses:
 * writes to android.util.Log.
 */
package com.utils.log;

import android.util.Log;

public class LogUtils {
    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}

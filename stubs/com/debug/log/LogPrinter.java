/*
 * Small working replacement of a log-wrapper library (com.debug.log) under the names the code uses:
 * writes to android.util.Log.
 */
package com.debug.log;

import android.util.Log;

public class LogPrinter {
    public static void print(String message) {
        Log.d("LogPrinter", String.valueOf(message));
    }
}

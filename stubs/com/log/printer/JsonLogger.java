/*
 * Small working replacement of a log-wrapper library (com.log.printer) under the names the code uses:
 * writes to android.util.Log.
 */
package com.log.printer;

import android.util.Log;

public class JsonLogger {
    public static void printJson(String json) {
        Log.d("JsonLogger", String.valueOf(json));
    }
}

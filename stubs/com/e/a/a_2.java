/*
 * Small working replacement of a logging facade (obfuscated `com.e.a.a`, Logger/KLog-like) under the
 * name the code uses: writes to android.util.Log.
 */
package com.e.a;

import android.util.Log;

public class a_2 {
    private static final String TAG = "Logger";

    public static void a(Object message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void a(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void a(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void b(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void c(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}

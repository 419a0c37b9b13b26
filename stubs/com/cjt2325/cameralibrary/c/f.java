/*
 * Small working replacement of the cjt2325 camera library's log helper (obfuscated `util.LogUtil`)
 * under the name the code uses: writes to android.util.Log. Only the logging is used.
 */
package com.cjt2325.cameralibrary.c;

import android.util.Log;

public class f {
    public static void b(String message) {
        Log.i("CJT", String.valueOf(message));
    }
}

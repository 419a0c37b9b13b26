/*
 * Small working replacement of DKPlayer's log helper L (obfuscated `a.b`) under the name the code
 * uses: writes to android.util.Log.
 */
package com.dueeeke.videoplayer.a;

import android.util.Log;

public class b_2 {
    public static void c(String message) {
        Log.d("DKPlayer", String.valueOf(message));
    }
}

/*
 * Stand-in for an internal of the GY one-click-login SDK (the SDK can't run here), written from its callers
 * in the in-repo com.g.gysdk pieces: the SDK log as the core calls it; the same log as
 * com.g.gysdk.log.GyLog.
 */
package com.g.gysdk.util;

import android.util.Log;

public class GyLog extends com.g.gysdk.log.GyLog {

    public static void info(Object message) {
        Log.i(TAG, text(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}

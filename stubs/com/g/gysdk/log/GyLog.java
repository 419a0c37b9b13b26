/*
 * Stand-in for an internal of the GY one-click-login SDK (the SDK can't run here), written from its callers
 * in the in-repo com.g.gysdk pieces: the SDK log (android.util.Log, tag GYSDK).
 */
package com.g.gysdk.log;

import android.util.Log;

public class GyLog {

    protected static final String TAG = "GYSDK";

    public static void debug(Object message) {
        Log.d(TAG, text(message));
    }

    public static void error(Object message) {
        Log.e(TAG, text(message));
    }

    protected static String text(Object message) {
        return message instanceof Throwable ? Log.getStackTraceString((Throwable) message) : String.valueOf(message);
    }
}

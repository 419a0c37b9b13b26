/*
 * Stand-in for an internal of the GY one-click-login SDK (the SDK can't run here), written from its callers
 * in the in-repo com.g.gysdk pieces: reports of failed requests, logged.
 */
package com.g.gysdk.debug;

import com.g.gysdk.log.GyLog;

public class DebugLog {

    public static void report(String message) {
        GyLog.error(message);
    }
}

/*
 * Stand-in for an internal of the GY one-click-login SDK (the SDK can't run here), written from its callers
 * in the in-repo com.g.gysdk pieces: when the SDK was started.
 */
package com.g.gysdk.util;

public class StartupInfo {

    private final long startTime = System.currentTimeMillis();

    public static StartupInfo create() {
        return new StartupInfo();
    }
}

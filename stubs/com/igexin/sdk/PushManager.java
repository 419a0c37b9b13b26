/*
 * Stand-in for the Getui push SDK's PushManager (the Getui push service can't run here): it takes the calls
 * and does nothing more; alias requests report that nothing was sent.
 */
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
    }

    public boolean bindAlias(Context context, String alias) {
        return false;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSelf) {
        return false;
    }
}

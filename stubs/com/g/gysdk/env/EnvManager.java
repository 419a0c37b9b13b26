/*
 * Stand-in for an internal of the GY one-click-login SDK (the SDK can't run here), written from its callers
 * in the in-repo com.g.gysdk pieces: the device environment check, nothing to check here.
 */
package com.g.gysdk.env;

import android.content.Context;

public class EnvManager {

    private static final EnvManager INSTANCE = new EnvManager();

    public static EnvManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }
}

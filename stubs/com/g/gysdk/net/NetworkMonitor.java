/*
 * Stand-in for an internal of the GY one-click-login SDK (the SDK can't run here), written from its callers
 * in the in-repo com.g.gysdk pieces: holds the last network state.
 */
package com.g.gysdk.net;

import android.content.Context;

public class NetworkMonitor {

    private static final NetworkMonitor INSTANCE = new NetworkMonitor();
    private int networkState = -1;

    public static NetworkMonitor getInstance(Context context) {
        return INSTANCE;
    }

    public void setNetworkState(int networkState) {
        this.networkState = networkState;
    }
}

/*
 * Stand-in for an internal of the GY one-click-login SDK (the SDK can't run here), written from its callers
 * in the in-repo com.g.gysdk pieces: whether a network is connected.
 */
package com.g.gysdk.common.util;

import android.content.Context;

public class NetworkUtils2 {

    public static boolean isNetworkAvailable(Context context) {
        return com.g.gysdk.net.util.NetworkUtils2.getNetworkState(context) >= 0;
    }
}

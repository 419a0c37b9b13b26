/*
 * Stand-in for Getui GTC (the Getui core service the GY SDK starts on; it can't run here): init reports
 * failure, so the GY SDK stays uninitialised.
 */
package com.getui.gtc.api;

import android.content.Context;

public class GtcManager {

    private static final GtcManager INSTANCE = new GtcManager();

    public static GtcManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, GtcIdCallback.Stub callback) {
        callback.onFailure("GTC service unavailable");
    }
}

/*
 * Stand-in for Tencent X5's QbSdk (the X5 web core can't be loaded here): initX5Environment reports its
 * init callbacks on the main thread, the core finished and the X5 view not loaded (false), so the system
 * WebView stays in use.
 */
package com.tencent.smtt.sdk;

import android.content.Context;

import standin.StandIn;

public class QbSdk {

    public interface PreInitCallback {

        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, final PreInitCallback callback) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(false);
            }
        });
    }
}

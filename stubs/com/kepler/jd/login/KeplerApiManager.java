/*
 * Stand-in for JD Kepler (the JD SDK; it and the JD app can't run here): asyncInitSdk reports success on
 * the main thread; openAppWebViewPage reports through the action, if one is given, that the JD app isn't
 * there.
 */
package com.kepler.jd.login;

import android.app.Application;
import android.content.Context;

import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

import standin.StandIn;

public class KeplerApiManager {

    private static final KeplerApiManager INSTANCE = new KeplerApiManager();

    public static void asyncInitSdk(Application application, String appKey, String appSecret, final AsyncInitListener listener) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess();
            }
        });
    }

    public static KeplerApiManager getWebViewService() {
        return INSTANCE;
    }

    public void openAppWebViewPage(Context context, final String url, KeplerAttachParameter parameter, final OpenAppAction action) {
        if (action != null) {
            StandIn.onMain(new Runnable() {
                @Override
                public void run() {
                    action.onStatus(OpenAppAction.NO_JD_APP, url);
                }
            });
        }
    }
}

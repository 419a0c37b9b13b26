/*
 * Shadow of Blankj utilcode's Utils adding the obfuscated a() (getApp) and the listener type c_2
 * (OnAppStatusChangedListener with t_() = onForeground) the code uses; init/getApp behave as the
 * real ones (through the library's UtilsBridge). The real nested helper types stay in the library.
 */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

public final class Utils {
    private static Application sApp;

    private Utils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void init(Application app) {
        if (app == null) {
            Log.e("Utils", "app is null.");
            return;
        }
        if (sApp == null) {
            sApp = app;
            UtilsBridge.init(sApp);
            UtilsBridge.preLoad();
            return;
        }
        if (sApp.equals(app)) {
            return;
        }
        UtilsBridge.unInit(sApp);
        sApp = app;
        UtilsBridge.init(sApp);
    }

    public static Application getApp() {
        if (sApp != null) {
            return sApp;
        }
        init(UtilsBridge.getApplicationByReflect());
        if (sApp == null) {
            throw new NullPointerException("reflect failed.");
        }
        return sApp;
    }

    /** getApp() */
    public static Application a() {
        return getApp();
    }

    public interface OnAppStatusChangedListener {
        void onForeground(Activity activity);

        void onBackground(Activity activity);
    }

    /** OnAppStatusChangedListener as the code implements it: t_() on coming to the foreground. */
    public interface c_2 extends OnAppStatusChangedListener {
        void t_();

        @Override
        default void onForeground(Activity activity) {
            t_();
        }

        @Override
        default void onBackground(Activity activity) {
        }
    }
}

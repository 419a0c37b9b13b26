/*
 * Blankj utilcode's AppUtils under the obfuscated name the code uses: a(pkg) launchApp, b(pkg)
 * getAppName, a(key, listener) / a(key) register / unregister an app status listener under a key
 * (the older API the code was written for; handed on to the listener-only one).
 */
package com.blankj.utilcode.util;

import java.util.HashMap;
import java.util.Map;

public final class b_2 {
    private static final Map<Object, Utils.OnAppStatusChangedListener> LISTENERS = new HashMap<>();

    private b_2() {
    }

    public static void a(String packageName) {
        AppUtils.launchApp(packageName);
    }

    public static String b(String packageName) {
        return AppUtils.getAppName(packageName);
    }

    public static void a(Object key, Utils.c_2 listener) {
        a(key);
        LISTENERS.put(key, listener);
        AppUtils.registerAppStatusChangedListener(listener);
    }

    public static void a(Object key) {
        Utils.OnAppStatusChangedListener listener = LISTENERS.remove(key);
        if (listener != null) {
            AppUtils.unregisterAppStatusChangedListener(listener);
        }
    }
}

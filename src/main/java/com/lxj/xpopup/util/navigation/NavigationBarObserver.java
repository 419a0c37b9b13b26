/*
 * Watches a system setting that controls the navigation bar and tells listeners when it changes. A
 * single shared instance is built lazily through a holder class. Callers add listeners, then call
 * register with a context so the observer subscribes to the setting's URI. On each change, the
 * observer reads the same setting it watches and passes each listener a boolean that is true
 * unless the value is 1. Removing a listener also unregisters the observer and drops the context,
 * so register must run again before more changes are reported.
 */
package com.lxj.xpopup.util.navigation;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.ArrayList;

public final class NavigationBarObserver extends ContentObserver {

    /**
     * Created on the first addListener call; while it is null or empty, onChange returns without
     * reading anything.
     */
    private ArrayList<NavigationBarListener> listeners;
    /**
     * Becomes true only once a URI was actually registered, so a device that matches neither
     * setting is checked again on each register call.
     */
    private Boolean registered = false;
    private Context context;

    public static NavigationBarObserver getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void register(Context context) {
        this.context = context.getApplicationContext();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || context == null || context.getContentResolver() == null) {
            return;
        }
        if (!registered) {
            Uri uri = null;
            // The force_fsg check wins over the navigationbar_is_min check. The
            // Global-versus-System choice here must match the one in onChange so that the value
            // read is the one being watched.
            if (NavigationUtils.isForceFsgNavBarDevice()) {
                // For devices with force fsg nav bar on
                uri = Settings.Global.getUriFor("force_fsg_nav_bar");
            } else if (NavigationUtils.isNavBarMinDevice()) {
                if (!NavigationUtils.useGlobalNavBarSetting() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // For devices with setting in Settings.Global
                    uri = Settings.Global.getUriFor("navigationbar_is_min");
                } else {
                    // For devices with setting in Settings.System
                    uri = Settings.System.getUriFor("navigationbar_is_min");
                }
            }
            if (uri != null) {
                // Passing true also reports changes to URIs below this one.
                context.getContentResolver().registerContentObserver(uri, true, this);
                registered = true;
            }
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || context == null || context.getContentResolver() == null || listeners == null || listeners.isEmpty()) {
            return;
        }
        int currentState = 0;
        // A missing setting, or a device of neither kind, leaves the state at 0.
        if (NavigationUtils.isForceFsgNavBarDevice()) {
            // For devices with force fsg nav bar on
            currentState = Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0);
        } else if (NavigationUtils.isNavBarMinDevice()) {
            if (!NavigationUtils.useGlobalNavBarSetting() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // For devices with setting in Settings.Global
                currentState = Settings.Global.getInt(context.getContentResolver(), "navigationbar_is_min", 0);
            } else {
                // For devices with setting in Settings.System
                currentState = Settings.System.getInt(context.getContentResolver(), "navigationbar_is_min", 0);
            }
        }
        for (NavigationBarListener listener : listeners) {
            // Example: a stored value of 1 gives false, while 0 or an absent key gives true.
            listener.onNavigationBarChanged(currentState != 1);
        }
    }

    /**
     * The instance is created once, when getInstance first loads this holder class.
     */
    private static class InstanceHolder {

        private static final NavigationBarObserver INSTANCE = new NavigationBarObserver();
    }

    private NavigationBarObserver() {
        // Change callbacks are delivered on the main thread
        super(new Handler(Looper.getMainLooper()));
    }

    /**
     * A null listener is ignored, and one equal to a listener already present is not added again.
     */
    public void addListener(NavigationBarListener listener) {
        if (listener == null) {
            return;
        }
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Unregisters and clears the context on every call, even when other listeners remain, so
     * onChange then returns early until register runs again.
     */
    public void removeListener(NavigationBarListener listener) {
        if (registered) {
            context.getContentResolver().unregisterContentObserver(this);
            registered = false;
        }
        context = null;
        if (listener != null && listeners != null) {
            listeners.remove(listener);
        }
    }
}

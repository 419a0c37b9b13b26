/*
 * Shadow of Blankj utilcode's NetworkUtils: a small working replacement with the members the code
 * calls, a() (isConnected), a(listener)/b(listener) (register/unregister a network status listener),
 * and the types a_2 (NetworkType) and b_2 (OnNetworkStatusChangedListener: u_() onDisconnected,
 * a(type) onConnected). Listeners hear of changes from the connectivity broadcast, on the main thread.
 */
package com.blankj.utilcode.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Reports the connection state and tells registered listeners of network type changes, driven by a
 * single connectivity receiver that lives only while at least one listener is registered.
 */
public final class NetworkUtils {
    private static final Set<b_2> LISTENERS = new LinkedHashSet<>();
    private static BroadcastReceiver receiver;
    private static a_2 lastType;

    private NetworkUtils() {
    }

    /** isConnected() */
    public static boolean a() {
        NetworkInfo info = activeInfo();
        return info != null && info.isConnected();
    }

    /** registerNetworkStatusChangedListener */
    public static void a(b_2 listener) {
        if (listener == null || !LISTENERS.add(listener) || receiver != null) {
            return;
        }
        lastType = type();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                a_2 now = type();
                if (now == lastType) {
                    return;
                }
                lastType = now;
                for (b_2 each : LISTENERS.toArray(new b_2[0])) {
                    if (now == a_2.NETWORK_NO) {
                        each.u_();
                    } else {
                        each.a(now);
                    }
                }
            }
        };
        Utils.getApp().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** unregisterNetworkStatusChangedListener */
    public static void b(b_2 listener) {
        if (listener == null || !LISTENERS.remove(listener) || !LISTENERS.isEmpty() || receiver == null) {
            return;
        }
        Utils.getApp().unregisterReceiver(receiver);
        receiver = null;
    }

    private static NetworkInfo activeInfo() {
        ConnectivityManager manager =
                (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    private static a_2 type() {
        NetworkInfo info = activeInfo();
        if (info == null || !info.isAvailable()) {
            return a_2.NETWORK_NO;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return a_2.NETWORK_WIFI;
        }
        if (info.getType() == ConnectivityManager.TYPE_ETHERNET) {
            return a_2.NETWORK_ETHERNET;
        }
        // A mobile connection comes out as NETWORK_UNKNOWN in this stub, unlike utilcode, which
        // reports NETWORK_2G to NETWORK_5G for mobile networks. So those values never reach
        // listeners here.
        return a_2.NETWORK_UNKNOWN;
    }

    /** NetworkType */
    public enum a_2 {
        NETWORK_ETHERNET, NETWORK_WIFI, NETWORK_5G, NETWORK_4G, NETWORK_3G, NETWORK_2G, NETWORK_UNKNOWN, NETWORK_NO
    }

    /** OnNetworkStatusChangedListener */
    public interface b_2 {
        void u_();

        void a(a_2 networkType);
    }
}

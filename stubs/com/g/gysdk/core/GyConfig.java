/*
 * Stand-in for an internal of the GY one-click-login SDK (the SDK can't run here), written from its callers
 * in the in-repo com.g.gysdk pieces: the SDK's state.
 */
package com.g.gysdk.core;

import android.content.Context;

import com.g.gysdk.ReceiverCallback;
import com.g.gysdk.util.StartupInfo;

import java.util.Map;

public class GyConfig {

    public static String configEntry;

    private static Context context;
    private static String appId;
    private static boolean initRequested;
    private static volatile boolean initialized;
    private static StartupInfo startupInfo;
    private static String deviceId;
    private static Map<String, String> idMap;
    private static boolean gyuidPosted;
    private static ReceiverCallback receiverCallback;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        GyConfig.context = context.getApplicationContext();
    }

    public static String getAppId() {
        return appId;
    }

    public static void setAppId(String appId) {
        GyConfig.appId = appId;
    }

    public static void setInitRequested(boolean initRequested) {
        GyConfig.initRequested = initRequested;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setInitialized(boolean initialized) {
        GyConfig.initialized = initialized;
    }

    public static void setStartupInfo(StartupInfo startupInfo) {
        GyConfig.startupInfo = startupInfo;
    }

    public static void setDeviceId(String deviceId) {
        GyConfig.deviceId = deviceId;
    }

    public static void setIdMap(Map<String, String> idMap) {
        GyConfig.idMap = idMap;
    }

    public static String getGyuid() {
        return idMap == null ? null : idMap.get("gyuid");
    }

    public static boolean isGyuidPosted() {
        return gyuidPosted;
    }

    public static void setGyuidPosted(boolean gyuidPosted) {
        GyConfig.gyuidPosted = gyuidPosted;
    }

    /** Never set here, so results go out as broadcasts. */
    public static ReceiverCallback getReceiverCallback() {
        return receiverCallback;
    }
}

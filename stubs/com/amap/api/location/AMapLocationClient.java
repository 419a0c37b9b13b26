/*
 * Stand-in for AMap's location client (AMap's location service can't run here). Each startLocation reports
 * one place, on the main thread, from the setting ynfl.location = "lat,lng,city,district,adcode" (a Java
 * system property, e.g. -Dynfl.location=39.9087,116.3975,北京市,东城区,110101); when it is unset or malformed, it
 * reports error code 13 (no location source), as AMap does with no GPS, Wi-Fi or cell.
 */
package com.amap.api.location;

import android.content.Context;

import standin.StandIn;

public class AMapLocationClient {

    public static final String SETTING = "ynfl.location";
    static final int NO_SOURCE = 13;

    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public static void setApiKey(String key) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) {
                    listener.onLocationChanged(place());
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    private static AMapLocation place() {
        String setting = StandIn.setting(SETTING);
        String[] parts = setting == null ? new String[0] : setting.split(",", -1);
        if (parts.length == 5) {
            try {
                return new AMapLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                        parts[2].trim(), parts[3].trim(), parts[4].trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return new AMapLocation(NO_SOURCE);
    }
}

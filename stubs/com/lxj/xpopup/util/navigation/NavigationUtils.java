/*
 * Small working replacement of XPopup's NavigationUtils, for the first commit's NavigationBarObserver:
 * which system setting, if any, tells this device's gesture/minimised navigation bar state.
 */
package com.lxj.xpopup.util.navigation;

import android.os.Build;

public final class NavigationUtils {
    private NavigationUtils() {
    }

    private static boolean brand(String... names) {
        for (String name : names) {
            if (name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND)) {
                return true;
            }
        }
        return false;
    }

    /** Devices keeping the full-screen gesture switch in Settings.Global "force_fsg_nav_bar". */
    public static boolean isForceFsgNavBarDevice() {
        return brand("xiaomi", "redmi");
    }

    /** Devices keeping a "navigationbar_is_min" switch. */
    public static boolean isNavBarMinDevice() {
        return brand("huawei", "honor", "vivo", "oppo", "samsung");
    }

    /** Whether that switch sits in Settings.System rather than Settings.Global. */
    public static boolean useGlobalNavBarSetting() {
        return brand("huawei", "honor") && Build.VERSION.SDK_INT < Build.VERSION_CODES.P;
    }
}

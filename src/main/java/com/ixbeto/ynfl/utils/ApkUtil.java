package com.ixbeto.ynfl.utils;

import android.content.Context;

public class ApkUtil {
    /** whether the app with this package name is installed */
    public static boolean checkInstall(Context context, String packageName) {
        return PackageUtils.isInstallAvilible(context, packageName);
    }
}

/*
 * Small working replacement of AndPermission's Permission under the names the code uses: groups of
 * runtime permissions.
 */
package com.yanzhenjie.permission;

import android.Manifest;

public class Permission {
    public static class Group {
        public static final String[] CAMERA = {Manifest.permission.CAMERA};
        public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};
        public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}

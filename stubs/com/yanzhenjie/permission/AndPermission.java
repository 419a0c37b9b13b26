/*
 * Small working replacement of AndPermission under its real name, which the code uses beside the
 * obfuscated b_2: with(fragment | context) gives the same options (see b_2).
 */
package com.yanzhenjie.permission;

import android.content.Context;

import androidx.fragment.app.Fragment;

public class AndPermission {
    public static b_2 with(Fragment fragment) {
        return b_2.a(fragment);
    }

    public static b_2 with(Context context) {
        return b_2.a(context);
    }
}

/*
 * Adapts a Fragment as a request source. Context lookup, starting an activity for a result and the
 * rationale check all go to the held Fragment.
 */
package com.yanzhenjie.permission.e;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.Fragment;

/**
 * <p>Save the Fragment of Source, and when needed to obtain.</p>
 *
 */
public class c_2 extends b_2 {

    private Fragment a;

    public c_2(Fragment fragment) {
        this.a = fragment;
    }

    @Override
    public Context a() {
        // Returns null while the Fragment is not attached.
        return a.getContext();
    }

    @Override
    public void a(Intent intent, int requestCode) {
        a.startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean a(String permission) {
        // Below API 23, permissions are granted at install time, so no rationale is ever needed.
        if (Build.VERSION.SDK_INT < 23)
            return false;
        return a.shouldShowRequestPermissionRationale(permission);
    }

}

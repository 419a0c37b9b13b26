/*
 * Small working replacement of ImmersionBar under its obfuscated name h: the same chain as the
 * (shadowed) com.gyf.immersionbar.ImmersionBar, plus the static setTitleBar a(host, view).
 */
package com.gyf.immersionbar;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

public class h extends ImmersionBar {
    private h(Activity activity) {
        super(activity);
    }

    /** with */
    public static h a(Activity activity) {
        return new h(activity);
    }

    /** with */
    public static h a(Fragment fragment) {
        return new h(fragment.getActivity());
    }

    /** setTitleBar */
    public static void a(Activity activity, View view) {
        padBelowStatusBar(activity, view);
    }

    /** setTitleBar */
    public static void a(Fragment fragment, View view) {
        padBelowStatusBar(fragment.getActivity(), view);
    }
}

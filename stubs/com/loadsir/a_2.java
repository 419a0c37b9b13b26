/*
 * Small working replacement of the in-house LoadSir-style module's entry (obfuscated `com.loadsir.a`)
 * under the names the code uses: a() initialises it (the state views are made on first use, so
 * there is nothing to set up); register(view) wraps a view in a LoadService.
 */
package com.loadsir;

import android.view.View;

public class a_2 {
    /** init */
    public static void a() {
    }

    public static LoadService register(View target) {
        return new LoadService(target);
    }
}

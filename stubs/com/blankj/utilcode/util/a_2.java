/*
 * Blankj utilcode's ActivityUtils under the obfuscated name the code uses: a(Class) and
 * a(Bundle, Class) startActivity.
 */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.os.Bundle;

public final class a_2 {
    private a_2() {
    }

    public static void a(Class<? extends Activity> activity) {
        ActivityUtils.startActivity(activity);
    }

    public static void a(Bundle extras, Class<? extends Activity> activity) {
        ActivityUtils.startActivity(extras, activity);
    }
}

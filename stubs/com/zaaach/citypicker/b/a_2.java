/*
 * Small working replacement of CityPicker's ScreenUtil (obfuscated `b.a`) under the name the code
 * uses: a(context) is the navigation bar height in px from the system's dimension (0 when absent).
 */
package com.zaaach.citypicker.b;

import android.content.Context;
import android.content.res.Resources;

public class a_2 {
    public static int a(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}

/*
 * Blankj utilcode's ColorUtils under the obfuscated name the code uses: a(@ColorRes id) getColor.
 */
package com.blankj.utilcode.util;

public final class h {
    private h() {
    }

    public static int a(int colorRes) {
        return ColorUtils.getColor(colorRes);
    }
}

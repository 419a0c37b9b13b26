/*
 * Blankj utilcode's SizeUtils under the obfuscated name the code uses: a(dp) dp2px.
 */
package com.blankj.utilcode.util;

public final class r {
    private r() {
    }

    public static int a(float dp) {
        return SizeUtils.dp2px(dp);
    }
}

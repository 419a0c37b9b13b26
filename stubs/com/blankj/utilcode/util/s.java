/*
 * Blankj utilcode's StringUtils under the obfuscated name the code uses: a(text) isEmpty.
 */
package com.blankj.utilcode.util;

public final class s {
    private s() {
    }

    public static boolean a(CharSequence text) {
        return StringUtils.isEmpty(text);
    }
}

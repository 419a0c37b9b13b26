/*
 * Blankj utilcode's ObjectUtils under the obfuscated name the code uses: b(o) isNotEmpty.
 */
package com.blankj.utilcode.util;

public final class o {
    private o() {
    }

    public static boolean b(Object object) {
        return ObjectUtils.isNotEmpty(object);
    }
}

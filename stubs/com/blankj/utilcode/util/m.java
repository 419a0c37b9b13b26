/*
 * Blankj utilcode's LogUtils under the obfuscated name the code uses: a(o) d, b(o) e.
 */
package com.blankj.utilcode.util;

public final class m {
    private m() {
    }

    public static void a(Object content) {
        LogUtils.d(content);
    }

    public static void b(Object content) {
        LogUtils.e(content);
    }
}

/*
 * Blankj utilcode's ToastUtils under the obfuscated name the code uses: a(text) showShort,
 * a(resId) showShort, b(text) showLong.
 */
package com.blankj.utilcode.util;

public final class u {
    private u() {
    }

    public static void a(CharSequence text) {
        ToastUtils.showShort(text);
    }

    public static void a(int resId) {
        ToastUtils.showShort(resId);
    }

    public static void b(CharSequence text) {
        ToastUtils.showLong(text);
    }
}

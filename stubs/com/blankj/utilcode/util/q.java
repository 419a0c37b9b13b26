/*
 * Blankj utilcode's SPUtils under the obfuscated name the code uses: a() getInstance,
 * b(key, default) getBoolean.
 */
package com.blankj.utilcode.util;

public final class q {
    private static final q INSTANCE = new q();

    private q() {
    }

    public static q a() {
        return INSTANCE;
    }

    public boolean b(String key, boolean defaultValue) {
        return SPUtils.getInstance().getBoolean(key, defaultValue);
    }
}

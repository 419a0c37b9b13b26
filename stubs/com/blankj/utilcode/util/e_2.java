/*
 * Blankj utilcode's CacheDoubleUtils under the obfuscated name the code uses: a() getInstance,
 * a(key, value) put, a(key) getSerializable, b(key) remove.
 */
package com.blankj.utilcode.util;

import java.io.Serializable;

public final class e_2 {
    private static final e_2 INSTANCE = new e_2();

    private e_2() {
    }

    public static e_2 a() {
        return INSTANCE;
    }

    public void a(String key, Serializable value) {
        CacheDoubleUtils.getInstance().put(key, value);
    }

    public Object a(String key) {
        return CacheDoubleUtils.getInstance().getSerializable(key);
    }

    public void b(String key) {
        CacheDoubleUtils.getInstance().remove(key);
    }
}

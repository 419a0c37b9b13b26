/*
 * Blankj utilcode's ArrayUtils under the obfuscated name the code uses: a(T...) asList.
 */
package com.blankj.utilcode.util;

import java.util.List;

public final class c_2 {
    private c_2() {
    }

    @SafeVarargs
    public static <T> List<T> a(T... array) {
        return ArrayUtils.asList(array);
    }
}

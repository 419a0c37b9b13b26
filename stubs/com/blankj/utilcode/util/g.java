/*
 * Blankj utilcode's CollectionUtils under the obfuscated name the code uses: a isEmpty, b isNotEmpty.
 */
package com.blankj.utilcode.util;

import java.util.Collection;

public final class g {
    private g() {
    }

    public static boolean a(Collection<?> collection) {
        return CollectionUtils.isEmpty(collection);
    }

    public static boolean b(Collection<?> collection) {
        return CollectionUtils.isNotEmpty(collection);
    }
}

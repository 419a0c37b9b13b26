/*
 * Blankj utilcode's PathUtils under the obfuscated name the code uses: a() getExternalPicturesPath.
 */
package com.blankj.utilcode.util;

public final class p {
    private p() {
    }

    public static String a() {
        return PathUtils.getExternalPicturesPath();
    }
}

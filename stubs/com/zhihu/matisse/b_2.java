/*
 * Stand-in for Matisse's MimeType, under the obfuscated name the app calls (the picker can't run here).
 */
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum b_2 {
    JPEG, PNG, GIF, BMP, WEBP;

    /** ofImage */
    public static Set<b_2> a() {
        return EnumSet.allOf(b_2.class);
    }
}

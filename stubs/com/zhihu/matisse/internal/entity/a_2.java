/*
 * Stand-in for Matisse's CaptureStrategy under the obfuscated name the app also uses (the picker's camera
 * can't run here).
 */
package com.zhihu.matisse.internal.entity;

public class a_2 extends CaptureStrategy {

    public a_2(boolean isPublic, String authority) {
        super(isPublic, authority);
    }
}

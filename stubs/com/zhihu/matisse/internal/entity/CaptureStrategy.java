/*
 * Stand-in for Matisse's CaptureStrategy (the picker's camera can't run here).
 */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public CaptureStrategy(boolean isPublic, String authority) {
    }
}

/*
 * Pair of public Image and Route strings, both null until set.
 */
package com.ixbeto.ynfl.entity;

public class FuSwitchBean {
    public String Image;
    public String Route;
}

/*
 * Background color and image entry that sorts by index in descending order.
 */
package com.ixbeto.ynfl.entity;

import java.io.Serializable;

public class IdentityBg implements Serializable, Comparable<IdentityBg> {
    public String Color;
    public int EndColor;
    public String FileName;
    public String ImageUrl;
    public String PrintUrl;
    public int StartColor;
    public int index;

    @Override
    public int compareTo(IdentityBg other) {
        // Indices 2 and 5 give 5 - 2 = 3, so 5 sorts first.
        return other.index - index;
    }
}

/*
 * Two public ints, position and type, both 0 until assigned.
 */
package com.ixbeto.ynfl.event;

public class HomeEvent2 {

    public int position;
    public int type;
}

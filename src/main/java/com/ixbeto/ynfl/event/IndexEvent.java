/*
 * Holds an index, which is 0 when the no-argument constructor is used.
 */
package com.ixbeto.ynfl.event;

public class IndexEvent {

    private int index;

    public IndexEvent() {
    }

    public IndexEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

}

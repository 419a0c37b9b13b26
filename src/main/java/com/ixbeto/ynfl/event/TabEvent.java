/*
 * Carries one tab value, fixed at construction.
 */
package com.ixbeto.ynfl.event;

public class TabEvent {

    private int tab;

    public TabEvent(int tab) {
        this.tab = tab;
    }


    public int getTab() {
        return tab;
    }
}

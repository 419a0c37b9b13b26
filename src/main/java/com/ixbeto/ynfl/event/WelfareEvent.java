package com.ixbeto.ynfl.event;

/**
 * The no-argument form leaves position at 0 and text null.
 */
public class WelfareEvent {

    public int position;
    public String text;

    public WelfareEvent(int position) {
        this.position = position;
    }

    public WelfareEvent() {

    }
}

package com.ixbeto.ynfl.event;

/**
 * Asks the featured-life page to show one of its tabs: a() is 111 for the first, 222 for the
 * second.
 */
public class RefreshPageEvent {
    private final int code;

    public RefreshPageEvent(int code) {
        this.code = code;
    }

    public int a() {
        return code;
    }
}

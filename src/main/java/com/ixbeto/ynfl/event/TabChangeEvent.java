package com.ixbeto.ynfl.event;

/**
 * Posted by the home page's "more" entries; as a RefreshPageEvent it reaches the featured-life
 * page, which picks the tab by the code.
 */
public class TabChangeEvent extends RefreshPageEvent {

    public TabChangeEvent(int code) {
        super(code);
    }
}

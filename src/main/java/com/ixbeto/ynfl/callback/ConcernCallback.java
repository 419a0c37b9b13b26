package com.ixbeto.ynfl.callback;

/** what a concern-list fragment tells its host activity */
public interface ConcernCallback {
    /** an entry the user picked to follow */
    void onItemAdded(Object item);

    /** the fragment's whole list, after each change */
    void onListReceived(Object items);
}

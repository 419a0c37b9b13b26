/*
 * Passes the adapter to ItemDragCallback, which supplies all the drag behaviour. This subclass
 * adds nothing.
 */
package com.ixbeto.ynfl.callback;

import com.chad.library.a.a.a_2;
import com.ixbeto.ynfl.helper.ItemDragCallback;

/** drag-to-reorder for the followed-entries grid */
public class AdapterItemCallback extends ItemDragCallback {
    public AdapterItemCallback(a_2 adapter) {
        super(adapter);
    }
}

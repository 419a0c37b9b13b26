/*
 * Small working replacement of BaseRecyclerViewAdapterHelper's OnItemDragListener under its obfuscated
 * name: drag start, move (from, to) and end.
 */
package com.chad.library.a.a.e;

import androidx.recyclerview.widget.RecyclerView;

public interface a_2 {
    void a(RecyclerView.ViewHolder viewHolder, int pos);

    void a(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void b(RecyclerView.ViewHolder viewHolder, int pos);
}

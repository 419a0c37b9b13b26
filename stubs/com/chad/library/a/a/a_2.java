/*
 * Small working replacement of BaseRecyclerViewAdapterHelper's BaseItemDraggableAdapter under its
 * obfuscated name a_2: with drag enabled, a long press starts a drag through the given ItemTouchHelper;
 * its callback reports start, move and end here, rows move in the data and the drag listener hears of it.
 */
package com.chad.library.a.a;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public abstract class a_2<T, K extends d_2> extends c_2<T, K> {
    private ItemTouchHelper itemTouchHelper;
    private boolean dragEnabled;
    private com.chad.library.a.a.e.a_2 dragListener;

    public a_2(List<T> data) {
        super(data);
    }

    /** enableDragItem */
    public void a(ItemTouchHelper helper) {
        itemTouchHelper = helper;
        dragEnabled = helper != null;
        notifyDataSetChanged();
    }

    public void enableDrag(ItemTouchHelper helper) {
        a(helper);
    }

    public void disableDrag() {
        dragEnabled = false;
        itemTouchHelper = null;
        notifyDataSetChanged();
    }

    public boolean isItemDraggable() {
        return dragEnabled;
    }

    /** setOnItemDragListener */
    public void a(com.chad.library.a.a.e.a_2 listener) {
        dragListener = listener;
    }

    public void setDragListener(com.chad.library.a.a.e.a_2 listener) {
        a(listener);
    }

    /** getViewHolderPosition: the data index of the holder's row. */
    public int a(RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition() - getHeaderLayoutCount();
    }

    @Override
    public void onBindViewHolder(final K holder, int position) {
        super.onBindViewHolder(holder, position);
        if (dragEnabled && itemTouchHelper != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (dragEnabled && itemTouchHelper != null) {
                        itemTouchHelper.startDrag(holder);
                    }
                    return true;
                }
            });
        } else {
            holder.itemView.setOnLongClickListener(null);
            holder.itemView.setLongClickable(false);
        }
    }

    public void onItemDragStart(RecyclerView.ViewHolder holder) {
        if (dragListener != null) {
            dragListener.a(holder, a(holder));
        }
    }

    /** onItemDragMoving: moves the dragged row over the target's place. */
    public void a(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = a(source);
        int to = a(target);
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(mData, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(mData, i, i - 1);
            }
        }
        notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        if (dragListener != null) {
            dragListener.a(source, from, target, to);
        }
    }

    public void onItemDragEnd(RecyclerView.ViewHolder holder) {
        if (dragListener != null) {
            dragListener.b(holder, a(holder));
        }
    }
}

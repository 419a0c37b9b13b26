/*
 * Connects ItemTouchHelper to the adapter held in the field. The helper asks getMovementFlags what
 * is allowed and calls onMove for each swap, then onSelectedChanged at drag start and clearView at
 * drag end; each of these is passed on to the adapter.
 */
package com.ixbeto.ynfl.helper;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.a_2;

/**
 * ItemTouchHelper callback for a draggable adapter: the adapter starts a drag on long press
 * (when enabled); rows move within the same view type, in any direction.
 */
public class ItemDragCallback extends ItemTouchHelper.Callback {
    private final a_2 adapter;

    public ItemDragCallback(a_2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // False stops ItemTouchHelper from starting drags by itself, so a drag begins only when
        // something calls its startDrag.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // Swipe flags are 0, so rows can be dragged in all four directions but never swiped away,
        // which is why onSwiped is empty.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Refusing a move across view types keeps, for example, a header from trading places with
        // an ordinary row.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        adapter.a(source, target);
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // The holder is null when the state falls back to idle, so only a real drag start reaches
        // the adapter.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            adapter.onItemDragStart(viewHolder);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        adapter.onItemDragEnd(viewHolder);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}

/*
 * Adapter that maps each element's item type to a value chosen by the subclass. getDefItemViewType
 * reads the type from b_2 elements. setItemType records, per type, the value that
 * onCreateDefViewHolder passes to createBaseViewHolder. convert forwards to the overridable
 * convertItem.
 */
package com.ixbeto.ynfl.base.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.d_2;
import com.chad.library.a.a.d.b_2;

import java.util.List;

public class BaseMultiItemAdapter<T extends b_2, K extends d_2> extends a_2<T, K> {
    private SparseArray<Integer> itemViewTypes;

    public BaseMultiItemAdapter(List<T> data) {
        super(data);
    }

    @Override
    protected void convert(K helper, T item) {
        convertItem(helper, item);
    }

    protected void convertItem(K helper, T item) {
    }

    @Override
    protected int getDefItemViewType(int position) {
        Object value = mData.get(position);
        // Elements that are not b_2 get -255, and a type never registered through setItemType maps
        // to -404 in getViewTypeFor.
        return value instanceof b_2 ? ((b_2) value).getItemType() : -255;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, getViewTypeFor(viewType));
    }

    private int getViewTypeFor(int itemType) {
        // itemViewTypes is created lazily in setItemType, so setItemType must run at least once
        // before any holder is created.
        return itemViewTypes.get(itemType, -404);
    }

    protected void setItemType(int itemType, int viewType) {
        if (itemViewTypes == null) {
            itemViewTypes = new SparseArray<>();
        }
        itemViewTypes.put(itemType, viewType);
    }

    @Override
    public void a(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int fromPosition = a(source);
        int toPosition = a(target);
        // Skips the move when either holder's position lookup gives -1.
        if (fromPosition == -1 || toPosition == -1) {
            return;
        }
        super.a(source, target);
    }

}

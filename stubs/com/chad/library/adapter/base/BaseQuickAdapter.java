/*
 * Small working replacement of BaseRecyclerViewAdapterHelper's BaseQuickAdapter (real name), with its
 * listener types; the row work is in com.chad.library.a.a.BaseQuickAdapter. Listeners written for the
 * obfuscated name c_2 may be set here too (they get null for the adapter parameter).
 */
package com.chad.library.adapter.base;

import android.view.View;

import com.chad.library.a.a.c_2;

import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends com.chad.library.a.a.BaseQuickAdapter<T, K> {
    private OnItemClickListener itemClickListener;
    private OnItemChildClickListener itemChildClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public BaseQuickAdapter(List<T> data) {
        super(data);
    }

    public BaseQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected abstract void convert(K helper, T item);

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemClickListener(final c_2.ItemClick listener) {
        itemClickListener = (adapter, view, position) -> listener.onItemClick(null, view, position);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        itemChildClickListener = listener;
    }

    public void setOnItemChildClickListener(final c_2.ChildClick listener) {
        itemChildClickListener = (adapter, view, position) -> listener.onItemChildClick(null, view, position);
    }

    @Override
    protected void onRowClick(View view, int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(this, view, position);
        }
    }

    @Override
    protected void onChildClick(View view, int position) {
        if (itemChildClickListener != null) {
            itemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    public interface OnItemClickListener extends c_2.ItemClick {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        @Override
        default void onItemClick(c_2 adapter, View view, int position) {
            // The adapter argument from a c_2 caller is dropped here and null is passed on,
            // whereas BaseRecyclerViewAdapterHelper passes the adapter to its listeners.
            onItemClick((BaseQuickAdapter) null, view, position);
        }
    }

    public interface OnItemChildClickListener extends c_2.ChildClick {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

        @Override
        default void onItemChildClick(c_2 adapter, View view, int position) {
            onItemChildClick((BaseQuickAdapter) null, view, position);
        }
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}

/*
 * Small working replacement of BaseRecyclerViewAdapterHelper's BaseQuickAdapter under its obfuscated
 * name c_2, with the listener types c_3 (OnItemClickListener) and a_2 (OnItemChildClickListener).
 * The code mixes this name and the real one for the same adapters and listeners: c_3/a_2 extend the
 * real-named listeners and ItemClick/ChildClick let listeners written for one name be set on the other
 * (such a listener gets null for the adapter parameter, whose type the adapter doesn't have).
 */
package com.chad.library.a.a;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;

import java.util.List;

public abstract class c_2<T, K extends d_2> extends BaseQuickAdapter<T, K> {
    private ItemClick itemClickListener;
    private ChildClick itemChildClickListener;

    public c_2(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public c_2(List<T> data) {
        super(data);
    }

    public c_2(int layoutResId) {
        super(layoutResId);
    }

    public void setOnItemClickListener(c_3 listener) {
        itemClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemChildClickListener(a_2 listener) {
        itemChildClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        itemChildClickListener = listener;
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

    public interface ItemClick {
        void onItemClick(c_2 adapter, View view, int position);
    }

    public interface ChildClick {
        void onItemChildClick(c_2 adapter, View view, int position);
    }

    public interface c_3 extends OnItemClickListener {
        @Override
        void onItemClick(c_2 adapter, View view, int position);

        @Override
        default void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
            onItemClick((c_2) null, view, position);
        }
    }

    public interface a_2 extends OnItemChildClickListener {
        @Override
        void onItemChildClick(c_2 adapter, View view, int position);

        @Override
        default void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
            onItemChildClick((c_2) null, view, position);
        }
    }
}

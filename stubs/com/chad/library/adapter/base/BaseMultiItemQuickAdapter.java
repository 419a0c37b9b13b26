/*
 * Small working replacement of BaseRecyclerViewAdapterHelper's BaseMultiItemQuickAdapter: rows take
 * the layout registered with addItemType / a(type, layout) for their item's getItemType().
 */
package com.chad.library.adapter.base;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        a(type, layoutResId);
    }
}

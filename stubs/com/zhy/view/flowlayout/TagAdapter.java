/*
 * Small working replacement of TagAdapter (com.zhy.view.flowlayout) under the names the code uses:
 * the tags of a TagFlowLayout; getView makes each one; notifyDataChanged (obfuscated c()) rebuilds
 * them from the list.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> data;
    private Runnable onChanged;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void notifyDataChanged() {
        if (onChanged != null) onChanged.run();
    }

    /** notifyDataChanged */
    public void c() {
        notifyDataChanged();
    }

    void setOnDataChanged(Runnable onChanged) {
        this.onChanged = onChanged;
    }
}

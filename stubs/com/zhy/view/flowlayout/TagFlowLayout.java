/*
 * Small working replacement of TagFlowLayout (com.zhy.view.flowlayout) under the names the code uses:
 * a FlowLayout filled from a TagAdapter; a tap on a tag calls the click listener and, when
 * selection is allowed (setMaxSelectCount, -1 for any number), toggles the tag's selected state.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> adapter;
    private OnTagClickListener listener;
    private int maxSelectCount = -1;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setOnDataChanged(this::fill);
        fill();
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    private void fill() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // Each adapter view is added as it is. The library wraps every tag in its own TagView
            // container, but here the click listener gets the adapter's view, and it is that
            // view's selected state that gets toggled.
            View tag = viewAt(i);
            tag.setOnClickListener(v -> onTagTap(v, position));
            addView(tag);
        }
    }

    @SuppressWarnings("unchecked")
    private <T> View viewAt(int position) {
        TagAdapter<T> a = (TagAdapter<T>) adapter;
        return a.getView(this, position, a.getItem(position));
    }

    private void onTagTap(View tag, int position) {
        if (maxSelectCount != 0) {
            boolean select = !tag.isSelected();
            if (select && maxSelectCount == 1) {
                for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(false);
            }
            if (!select || maxSelectCount < 0 || maxSelectCount == 1 || selectedCount() < maxSelectCount) {
                tag.setSelected(select);
            }
        }
        if (listener != null) listener.onTagClick(tag, position, this);
    }

    private int selectedCount() {
        int n = 0;
        for (int i = 0; i < getChildCount(); i++) if (getChildAt(i).isSelected()) n++;
        return n;
    }
}

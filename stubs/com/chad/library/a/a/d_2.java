/*
 * Small working replacement of BaseRecyclerViewAdapterHelper's BaseViewHolder (obfuscated name d_2),
 * with the real and obfuscated members the code calls. com.chad.library.adapter.base.BaseViewHolder extends it.
 */
package com.chad.library.a.a;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class d_2 extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    BaseQuickAdapter<?, ?> adapter;

    public d_2(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /** getView */
    public <T extends View> T a(int viewId) {
        return getView(viewId);
    }

    public d_2 setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /** setText */
    public d_2 a(int viewId, CharSequence value) {
        return setText(viewId, value);
    }

    public d_2 setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    /** setTextColor */
    public d_2 d(int viewId, int color) {
        return setTextColor(viewId, color);
    }

    public d_2 setTypeface(int viewId, Typeface typeface) {
        TextView view = getView(viewId);
        // Only the typeface is set, whereas BaseRecyclerViewAdapterHelper's setTypeface also adds
        // Paint.SUBPIXEL_TEXT_FLAG to the view's paint flags.
        view.setTypeface(typeface);
        return this;
    }

    public d_2 setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    /** setImageResource */
    public d_2 a(int viewId, int imageResId) {
        return setImageResource(viewId, imageResId);
    }

    /** setImageDrawable */
    public d_2 a(int viewId, Drawable drawable) {
        ImageView view = getView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    public d_2 setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    /** setBackgroundColor */
    public d_2 b(int viewId, int color) {
        return setBackgroundColor(viewId, color);
    }

    /** setBackgroundRes */
    public d_2 c(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    /** setGone: shown, or gone. */
    public d_2 a(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** setVisible: shown, or invisible. */
    public d_2 b(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /** setChecked */
    public d_2 c(int viewId, boolean checked) {
        View view = getView(viewId);
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        }
        return this;
    }

    /** addOnClickListener: a click on these views goes to the adapter's child click listener. */
    public d_2 a(int... viewIds) {
        for (int id : viewIds) {
            View view = getView(id);
            if (view == null) {
                continue;
            }
            view.setClickable(true);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter != null) {
                        adapter.childClicked(d_2.this, v);
                    }
                }
            });
        }
        return this;
    }
}

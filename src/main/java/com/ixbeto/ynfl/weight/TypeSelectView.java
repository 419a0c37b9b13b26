package com.ixbeto.ynfl.weight;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Sort bar of the goods lists: a row of sort options, the chosen one in red. A tap on another
 * option reports its position (the sort the list requests).
 */
public class TypeSelectView extends LinearLayout {
    private static final String[] TYPES = {"综合", "销量", "价格", "券额"};
    private OnTypeSelect listener;
    private String type = "0";
    private int selected;

    public interface OnTypeSelect {
        void onTypeSelect(int position);
    }

    public TypeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < TYPES.length; i++) {
            TextView item = new TextView(context);
            item.setText(TYPES[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 24, 0, 24);
            final int position = i;
            item.setOnClickListener(v -> select(position));
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        refresh();
    }

    /** The kind of list this bar sorts ("0" the home grid, "1" a category list). */
    public void setType(String type) {
        this.type = type;
    }

    public void setOnTypeSelect(OnTypeSelect listener) {
        this.listener = listener;
    }

    private void select(int position) {
        if (position == selected) {
            return;
        }
        selected = position;
        refresh();
        if (listener != null) {
            listener.onTypeSelect(position);
        }
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == selected ? Color.parseColor("#FF5C4F") : Color.parseColor("#333333"));
        }
    }
}

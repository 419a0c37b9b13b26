/*
 * Small working replacement of MagicIndicator's CommonNavigator: a row of the adapter's title views
 * (sharing the width in adjust mode, else scrolling) over the adapter's indicator; the selected
 * title and the indicator follow onPageSelected.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.a_2;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.c_2;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.d_2;

public class CommonNavigator extends FrameLayout {
    private a_2 adapter;
    private boolean adjustMode;
    private LinearLayout titles;
    private c_2 indicator;
    private int selected;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(a_2 adapter) {
        this.adapter = adapter;
        notifyDataSetChanged();
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        notifyDataSetChanged();
    }

    /**
     * This stub ignores the flag; MagicIndicator keeps it and uses it while pages scroll.
     */
    public void setSkimOver(boolean skimOver) {
    }

    /**
     * This stub ignores the pivot and never scrolls the title row to the selected title;
     * MagicIndicator scrolls the row so that the selected title sits at this fraction of its
     * width.
     */
    public void setScrollPivotX(float pivotX) {
    }

    public void notifyDataSetChanged() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        Context context = getContext();
        indicator = adapter.a(context);
        if (indicator instanceof View) {
            addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        titles = new LinearLayout(context);
        int count = adapter.a();
        for (int i = 0; i < count; i++) {
            d_2 title = adapter.a(context, i);
            if (title instanceof View) {
                titles.addView((View) title, adjustMode
                        ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                        : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
        }
        if (adjustMode) {
            addView(titles, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            HorizontalScrollView scroll = new HorizontalScrollView(context);
            scroll.setHorizontalScrollBarEnabled(false);
            scroll.addView(titles);
            addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        onPageSelected(selected);
    }

    public void onPageSelected(int position) {
        selected = position;
        if (titles == null) {
            return;
        }
        int count = titles.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = titles.getChildAt(i);
            if (child instanceof d_2) {
                if (i == position) {
                    ((d_2) child).a(i, count);
                } else {
                    ((d_2) child).b(i, count);
                }
            }
        }
        if (indicator != null && position >= 0 && position < count) {
            View title = titles.getChildAt(position);
            indicator.a(title.getLeft(), title.getRight());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed && indicator != null) {
            onPageSelected(selected);
        }
    }
}

/*
 * Small working replacement of MagicIndicator's CommonPagerTitleView: a title made from the given
 * layout; selection changes go to its b_2 (OnPagerTitleChangeListener).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonPagerTitleView extends FrameLayout implements IPagerTitleView {
    private b_2 listener;

    public CommonPagerTitleView(Context context) {
        super(context);
    }

    public void setContentView(int layoutId) {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
    }

    public void setOnPagerTitleChangeListener(b_2 listener) {
        this.listener = listener;
    }

    @Override
    public void a(int index, int totalCount) {
        if (listener != null) {
            listener.a(index, totalCount);
        }
    }

    @Override
    public void b(int index, int totalCount) {
        if (listener != null) {
            listener.b(index, totalCount);
        }
    }

    /**
     * OnPagerTitleChangeListener: a/b(index, total) selected/deselected, a/b(index, total, percent,
     * leftToRight) entering/leaving while swiping (not sent here: pages switch without a swipe).
     */
    public interface b_2 {
        void a(int index, int totalCount);

        void b(int index, int totalCount);

        void a(int index, int totalCount, float enterPercent, boolean leftToRight);

        void b(int index, int totalCount, float leavePercent, boolean leftToRight);
    }
}

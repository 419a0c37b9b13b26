/*
 * Bottom sheet listing validity periods, tracking the choice through the select flag on the
 * SelectComboEntity objects it was given. m builds the adapter and adds the layout from
 * SelectCommodityPopup.sheet as its content. A tap clears every flag, sets the tapped one, calls
 * q, and then passes the bare title to the listener. The caller's list is changed in place, so it
 * reflects the new choice the next time it is shown.
 */
package com.ixbeto.ynfl.ui.activity.goods_upload;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.lxj.xpopup.core.BottomPopupView;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.write.SelectComboEntity;

import java.util.List;

/**
 * Sheet listing the code validity periods (in days); the chosen one is marked, and a tap hands
 * its days back and closes the sheet.
 */
public class SelectCommodityConfigPopup extends BottomPopupView {

    public interface OnConfigSelectListener {
        void onConfigSelected(String day);
    }

    /**
     * Held by reference and changed in place on each tap; tap positions index straight into it.
     */
    private final List<SelectComboEntity> periods;
    private final OnConfigSelectListener listener;

    public SelectCommodityConfigPopup(Context context, List<SelectComboEntity> periods, OnConfigSelectListener listener) {
        super(context);
        this.periods = periods;
        this.listener = listener;
    }

    @Override
    protected void m() {
        super.m();
        c_2<SelectComboEntity, d_2> adapter = new c_2<SelectComboEntity, d_2>(R.layout.item_select_time, periods) {
            @Override
            protected void convert(d_2 helper, SelectComboEntity item) {
                // The title holds the number of days; 天 is added only for display, and the
                // listener receives the title without it.
                helper.a(R.id.tv_item_title, item.getTitle() + "天");
                helper.d(R.id.tv_item_title, Color.parseColor(item.isSelect() ? "#333333" : "#999999"));
                helper.a(R.id.tv_item_lines, item.isSelect());
            }
        };
        adapter.setOnItemClickListener((c_2.c_3) (a, view, position) -> {
            // Clearing every flag first leaves only the tapped period selected after each tap.
            for (SelectComboEntity period : periods) {
                period.setSelect(false);
            }
            periods.get(position).setSelect(true);
            q();
            listener.onConfigSelected(periods.get(position).getTitle());
        });
        addView(SelectCommodityPopup.sheet(getContext(), "码有效期", adapter));
    }
}

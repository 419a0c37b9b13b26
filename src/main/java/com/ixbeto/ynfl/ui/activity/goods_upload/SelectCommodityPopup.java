/*
 * Bottom sheet listing commodity categories by name; a tap calls q and then passes the tapped
 * CommodityTypeEntity to the listener. It also holds sheet, the layout builder shared with
 * SelectCommodityConfigPopup: a vertical white container with a title above a RecyclerView driven
 * by the given adapter. Rows reuse the validity-period item layout, and every row passes false for
 * tv_item_lines where the period popup passes its selection flag.
 */
package com.ixbeto.ynfl.ui.activity.goods_upload;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.lxj.xpopup.core.BottomPopupView;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.write.CommodityTypeEntity;

import java.util.List;

/**
 * Sheet listing the commodity categories; a tap hands the category back and closes the sheet.
 */
public class SelectCommodityPopup extends BottomPopupView {

    public interface OnTypeSelectListener {
        void onTypeSelected(CommodityTypeEntity bean);
    }

    /**
     * Used as the adapter data and indexed by tap position, so the two always refer to the same
     * rows.
     */
    private final List<CommodityTypeEntity> types;
    private final OnTypeSelectListener listener;

    public SelectCommodityPopup(Context context, List<CommodityTypeEntity> types, OnTypeSelectListener listener) {
        super(context);
        this.types = types;
        this.listener = listener;
    }

    @Override
    protected void m() {
        super.m();
        c_2<CommodityTypeEntity, d_2> adapter = new c_2<CommodityTypeEntity, d_2>(R.layout.item_select_time, types) {
            @Override
            protected void convert(d_2 helper, CommodityTypeEntity item) {
                // Rows show only the category name; no selection state is kept here, unlike the
                // period popup.
                helper.a(R.id.tv_item_title, item.getTypeName());
                helper.a(R.id.tv_item_lines, false);
            }
        };
        adapter.setOnItemClickListener((c_2.c_3) (a, view, position) -> {
            q();
            // The tapped entity itself is handed over, not a copy or an index.
            listener.onTypeSelected(types.get(position));
        });
        addView(sheet(getContext(), "商品分类", adapter));
    }

    /** A white sheet: a title over a list. */
    static LinearLayout sheet(Context context, String title, RecyclerView.Adapter<?> adapter) {
        // Built in code rather than from a layout resource, so both popups get the same frame
        // around their list.
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // These paddings are raw pixels, not dp, so the visible margin differs between screen
        // densities.
        root.setPadding(32, 32, 32, 32);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        // Same dark grey that the period popup uses for its selected row.
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setPadding(0, 0, 0, 24);
        root.addView(titleView);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        // The caller's adapter, with its click listener already set, is attached here, so taps on
        // the list reach that listener.
        list.setAdapter(adapter);
        root.addView(list);
        // Each caller adds the returned layout as the popup's content.
        return root;
    }
}

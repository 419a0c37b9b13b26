package com.ixbeto.ynfl.adapter;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.google.gson.annotations.SerializedName;
import com.ixbeto.ynfl.R;

import java.util.List;

/**
 * Income rows of the card income screen: a title and its amount (the commission ledger's source
 * and money). A row with HasChild == 1 has a breakdown (ChildId, ChildType) that the screen opens
 * on a tap.
 */
public class FokaIncomeListAdapter extends c_2<FokaIncomeListAdapter.IncomeItem, d_2> {

    public static class IncomeItem {
        @SerializedName("source")
        public String Title;
        @SerializedName("money")
        public String Money;
        @SerializedName("datetime")
        public String Time;
        public int HasChild;
        public String ChildId;
        public String ChildType;
    }

    public FokaIncomeListAdapter(List<IncomeItem> data) {
        super(R.layout.item_in_come_record, data);
    }

    @Override
    protected void convert(d_2 helper, IncomeItem item) {
        helper.a(R.id.tv_name, item.Title)
                .a(R.id.tv_date, item.Time == null ? "" : item.Time)
                .a(R.id.tv_cash, "¥" + item.Money);
    }
}

/*
 * Binds an income detail page: the income amount, an item image, title and count, a
 * price-comparison row, order source, promoter, order amount and id, creation time, and a
 * settlement row. The constructor resolves each field by id once; filling the views and showing or
 * hiding the optional rows is left to callers.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public abstract class ActivityInComeDetailBinding extends ViewDataBinding {
    public final TextView tvIncomeMoney;
    public final ImageView ivItemImage;
    public final TextView tvItemTitle;
    public final TextView tvItemNum;
    /**
     * The price comparison has its own LinearLayout, so the whole row can be hidden when no
     * comparison is shown, instead of only clearing tvPriceCompare.
     */
    public final LinearLayout llPriceCompare;
    public final TextView tvPriceCompare;
    public final TextView tvOrderFrom;
    public final TextView tvPushGuest;
    public final TextView tvOrderMoney;
    public final TextView tvOrderId;
    public final TextView tvCreateTime;
    /**
     * The settlement row is also a container around its time text, so the row can be hidden for an
     * order that has no settlement time.
     */
    public final LinearLayout llSettlement;
    public final TextView tvSettlementTime;

    protected ActivityInComeDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Fields are resolved in declaration order, and no lookup depends on another.
        tvIncomeMoney = root.findViewById(R.id.tv_income_money);
        ivItemImage = root.findViewById(R.id.iv_item_image);
        tvItemTitle = root.findViewById(R.id.tv_item_title);
        tvItemNum = root.findViewById(R.id.tv_item_num);
        llPriceCompare = root.findViewById(R.id.ll_price_compare);
        tvPriceCompare = root.findViewById(R.id.tv_price_compare);
        tvOrderFrom = root.findViewById(R.id.tv_order_from);
        tvPushGuest = root.findViewById(R.id.tv_push_guest);
        tvOrderMoney = root.findViewById(R.id.tv_order_money);
        tvOrderId = root.findViewById(R.id.tv_order_id);
        tvCreateTime = root.findViewById(R.id.tv_create_time);
        llSettlement = root.findViewById(R.id.ll_settlement);
        tvSettlementTime = root.findViewById(R.id.tv_settlement_time);
    }
}

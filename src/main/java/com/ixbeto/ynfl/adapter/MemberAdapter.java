/*
 * Renders membership products as selectable cards showing a duration, a struck-through official
 * price and the privilege price, with the card at selectedPosition drawn in the highlight style.
 * Assigning the public field directly does not refresh the list; setSelectedPosition does.
 */
package com.ixbeto.ynfl.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.RechargeProductBeen;

import java.util.List;

public class MemberAdapter extends BaseQuickAdapter<RechargeProductBeen.ProductList, BaseViewHolder> {

    /**
     * Public, so callers can read the chosen index; writing it directly skips
     * notifyDataSetChanged.
     */
    public int selectedPosition;

    public MemberAdapter(@Nullable List<RechargeProductBeen.ProductList> data) {
        super(R.layout.item_black_card_member, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeProductBeen.ProductList item) {
        bindProduct(helper, item);
    }

    protected void bindProduct(BaseViewHolder helper, RechargeProductBeen.ProductList item) {
        // The label is Count followed by DateUnit, joined as text.
        helper.setText(R.id.tv_day,item.Count+item.DateUnit);
        TextView tv_price = helper.getView(R.id.tv_discountPrice);
        LinearLayout ll_item = helper.getView(R.id.ll_item);
        // The selected card gets the privilege_un_select background and #FF5548 for both texts.
        // Other cards get privilege_select with #333333 for the days and #999999 for the official
        // price.
        if (selectedPosition==helper.getLayoutPosition()){
            ll_item.setBackgroundResource(R.drawable.privilege_un_select);
            helper.d(R.id.tv_day, Color.parseColor("#FF5548"));
            helper.d(R.id.tv_discountPrice, Color.parseColor("#FF5548"));
        }else {
            ll_item.setBackgroundResource(R.drawable.privilege_select);
            helper.d(R.id.tv_day, Color.parseColor("#333333"));
            helper.d(R.id.tv_discountPrice, Color.parseColor("#999999"));
        }
        // OR-ing the flag keeps the paint's other flags, and repeating it on each rebind changes
        // nothing.
        tv_price.getPaint().setFlags(tv_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // tv_discountPrice carries the original price (OrginPrice) with the strike-through, while
        // tv_price carries Price.
        tv_price.setText("官方价 ¥"+item.OrginPrice);
        helper.setText(R.id.tv_price,"特权价 ¥"+item.Price);
    }
}

/*
 * Shows recharge products as tiles with the original price and the privilege price, giving the
 * highlighted background and a darker price colour to the tile whose layout position equals
 * selectedPosition.
 */
package com.ixbeto.ynfl.adapter;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.RechargeProductBeen;

import java.text.DecimalFormat;
import java.util.List;

public class TelephoneAdapter extends BaseQuickAdapter<RechargeProductBeen.ProductList, BaseViewHolder> {
    /**
     * -1 matches no layout position, so no tile is highlighted until setSelectedPosition is
     * called.
     */
    private int selectedPosition = -1;
    DecimalFormat priceFormat=new DecimalFormat("#.##");
    public TelephoneAdapter(List data) {
        super(R.layout.item_telephone, data);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // A full refresh is needed so that the tile highlighted before is rebound with the normal
        // background.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeProductBeen.ProductList item) {
        //进行绑定
        bindItem(helper, (RechargeProductBeen.ProductList) item);
    }

    protected void bindItem(BaseViewHolder helper, RechargeProductBeen.ProductList bean) {
        LinearLayout llItem = helper.getView(R.id.ll_item);
        // "#.##" drops trailing zeros; e.g. OrginPrice 50.00 gives "50元" and Price 49.8 gives "特权价
        // 49.8元".
        helper.setText(R.id.tv_money, priceFormat.format(bean.OrginPrice)+"元").setText(R.id.tv_price,"特权价 "+priceFormat.format(bean.Price)+"元");
        if (selectedPosition == helper.getLayoutPosition()) {
            llItem.setBackgroundResource(R.drawable.shape_phone_p);
            helper.d(R.id.tv_price, Color.parseColor("#333333"));
        } else {
            llItem.setBackgroundResource(R.drawable.shape_phone_n);
            helper.d(R.id.tv_price, Color.parseColor("#666666"));
        }
    }
}

/*
 * Renders ID-photo orders as list rows: order number, a payment-state label, action views that
 * depend on PayStatus, the first photo's image, product name, spec and total. The cancel, pay and
 * save views are passed to the holder on every bind.
 */
package com.ixbeto.ynfl.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.IdentityOrder;
import com.ixbeto.ynfl.utils.GlideLoader;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<IdentityOrder, BaseViewHolder> {

    public OrderAdapter(@Nullable List<IdentityOrder> data) {
        super(R.layout.item_zjz_order_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IdentityOrder item) {
        bindOrder(helper, item);
    }

    protected void bindOrder(BaseViewHolder helper, IdentityOrder item) {
        helper.a(new int[]{R.id.tv_cancel}).a(new int[]{R.id.tv_pay}).a(new int[]{R.id.tv_save});
        helper.setText(R.id.tv_order,"订单编号："+item.Id);
        TextView tv_state = helper.getView(R.id.tv_state);
        // Only PayStatus 0 counts as unpaid, giving red 未付款 with cancel and pay true and save
        // false. Any other value shows 已完成 in #333333 with only save true.
        if (item.PayStatus==0){
            tv_state.setText("未付款");
            tv_state.setTextColor(Color.parseColor("#FF6262"));
            helper.a(R.id.tv_cancel,true);
            helper.a(R.id.tv_pay,true);
            helper.a(R.id.tv_save,false);
        }else {
            tv_state.setText("已完成");
            tv_state.setTextColor(Color.parseColor("#333333"));
            helper.a(R.id.tv_cancel,false);
            helper.a(R.id.tv_pay,false);
            helper.a(R.id.tv_save,true);
        }
        // Only the first entry's Image is shown; a null or empty OrderList skips loading and
        // leaves img_pic as it was.
        if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(item.OrderList)){
            GlideLoader.loadZJZ(mContext, item.OrderList.get(0).Image, (ImageView) helper.getView(R.id.img_pic));
            com.e.a.a_2.a((Object) item.OrderList.get(0).Image);
        }
        helper.setText(R.id.tv_name,item.ProductName);
        helper.setText(R.id.tv_ge,item.Sepc);
        // TotalMoney is appended unformatted after the full-width ￥ sign.
        helper.setText(R.id.tv_price,"￥"+item.TotalMoney);
    }
}

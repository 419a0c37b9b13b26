/*
 * Binds coupon rows with name, date range, amount or discount rate, and whether the row can be
 * picked. The chosen row is held in selectedIndex, and setSelectedIndex rebinds every row so the
 * check image follows it. A discountType of 1 turns on picking: only coupons with Used 0 that pass
 * compleCurrentTimed(EndDate) get a visible check image. A CouponType 2 coupon also needs
 * orderAmount to reach its FullMoney. In picking mode, setDiscountActivity must be called before a
 * qualifying CouponType 2 row binds, since that path calls into the activity.
 */
package com.ixbeto.ynfl.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.DiscountInfo;
import com.ixbeto.ynfl.ui.activity.MineDiscountAc;
import com.ixbeto.ynfl.utils.TimeUtil;

import java.util.List;

public class DiscountAdapter extends BaseQuickAdapter<DiscountInfo, BaseViewHolder> {
    /**
     * -1 matches no layout position, so no check image starts selected.
     */
    public int selectedIndex = -1;
    /**
     * Only 1 turns on the picking branch in bindDiscount; any other value hides every check image.
     */
    private int discountType;
    private MineDiscountAc discountActivity;
    /**
     * Compared with FullMoney for CouponType 2: 80.0 against a FullMoney of 100 gives that row no
     * check image, while 120.0 gives it one.
     */
    private double orderAmount;

    public DiscountAdapter(List<DiscountInfo> mProductHomes, int discountType, double orderAmount) {
        super(R.layout.item_black_card_discount, mProductHomes);
        this.discountType = discountType;
        this.orderAmount = orderAmount;
    }

    public void setDiscountActivity(MineDiscountAc discountActivity) {
        this.discountActivity = discountActivity;
    }

    /**
     * Every row is rebound because both the old and the new selected row must change their
     * selected state.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, DiscountInfo discountInfo) {
        bindDiscount(viewHolder, discountInfo);
    }

    protected void bindDiscount(BaseViewHolder viewHolder, DiscountInfo discountInfo) {
        TextView textView = (TextView) viewHolder.getView(R.id.tv_minusMoney);

        viewHolder.a(R.id.tv_name, discountInfo.CouponName);
        viewHolder.a(R.id.tv_creaton, TimeUtil.millis2StringDay(discountInfo.StartDate) + "-" + TimeUtil.millis2StringDay(discountInfo.EndDate));
        ImageView imageView = (ImageView) viewHolder.getView(R.id.img_choose);
        if (discountType == 1) {
            if (discountInfo.Used == 0 && TimeUtil.compleCurrentTimed(discountInfo.EndDate)) {
                if (discountInfo.CouponType == 2) { // 满减券
                    if (orderAmount >= discountInfo.FullMoney) {
                        // Each qualifying full-reduction row passes the current selectedIndex to
                        // the activity again on every bind.
                        discountActivity.setSelectedPosition(selectedIndex);
                        imageView.setVisibility(View.VISIBLE);
                        // The row is selected only when its layout position equals selectedIndex,
                        // so at most one row is selected at a time.
                        imageView.setSelected(selectedIndex == viewHolder.getLayoutPosition());
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setSelected(selectedIndex == viewHolder.getLayoutPosition());
                }
            } else {
                imageView.setVisibility(View.GONE);
            }
        } else {
            imageView.setVisibility(View.GONE);
        }

        // Three cases are used here: Used 1, a failed compleCurrentTimed(EndDate), or still
        // usable. Only the usable case lets discountType decide the value passed for tv_use.
        if (discountInfo.Used == 1) {
            viewHolder.a(R.id.tv_use, false);
            viewHolder.a(R.id.img_used, true);
        } else if (!TimeUtil.compleCurrentTimed(discountInfo.EndDate)) {
            viewHolder.a(R.id.img_used, R.mipmap.ic_black_discount_ed);
        } else {
            if (discountType == 1) {
                viewHolder.a(R.id.tv_use, false);
            } else {
                viewHolder.a(R.id.tv_use, true);
            }
            viewHolder.a(R.id.img_used, false);
        }

        // CouponType 1 builds a span from the Discount value with a unit suffix through SpanUtils.
        // Every other type shows MinusMoney after a currency sign, with FullMoney in the
        // description.
        if (discountInfo.CouponType == 1) { //折扣券
            SpanUtils.with(textView)
                    .a("" + discountInfo.Discount)
                    .b(45)
                    .a("折").a(Color.parseColor("#333333"))
                    .c();
            viewHolder.a(R.id.tv_desrc, "全场通用券，APP用户专享");
        } else {
            textView.setText("￥" + discountInfo.MinusMoney);
            viewHolder.a(R.id.tv_desrc, "满" + discountInfo.FullMoney + "可用");
        }
        // This runs last, so the Used, expiry and discountType checks here decide img_used and
        // tv_use, agreeing with the earlier branches.
        if (discountInfo.Used == 0 && TimeUtil.compleCurrentTimed(discountInfo.EndDate)) {
            viewHolder.a(R.id.img_used, false);
            viewHolder.a(R.id.tv_use, discountType != 1);
        } else {
            viewHolder.a(R.id.img_used, true);
            viewHolder.a(R.id.tv_use, false);
        }
    }
}

/*
 * Binds one coupon per row of the item_welfare layout. Only rows with CouponType 2 get content:
 * the amount, the spend-and-save rule, a validity line and a pair of flags for item_offer_null and
 * ty_user.
 */
package com.ixbeto.ynfl.adapter;

import android.text.TextUtils;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.DiscountInfo;
import com.ixbeto.ynfl.utils.TimeUtil;

import java.util.List;

/**
 * 优惠券
 */
public class CouponAdapter extends c_2<DiscountInfo, d_2> {
    public CouponAdapter( List<DiscountInfo> data) {
        super(R.layout.item_welfare, data);
    }

    @Override
    protected void convert(d_2 helper, DiscountInfo item) {
        if (item.CouponType == 2) {// 优惠券
            helper.a(R.id.tv_money, "¥" + item.MinusMoney);
            helper.a(R.id.item_offer_money, "满" + item.FullMoney + "减" + item.MinusMoney);
            // An empty or null EndDate gives the open-ended validity text, and TimeUtil.yyyyMMddss
            // is only called when a date is present.
            helper.a(R.id.item_offer_time_tv, TextUtils.isEmpty(item.EndDate) ?
                    "有限期至永久" : "有限期至" + TimeUtil.yyyyMMddss(item.EndDate));

            // When compleCurrentTimed is true for EndDate, Used picks the flags: 1 gives true for
            // item_offer_null and false for ty_user, and any other value gives the reverse.
            // Otherwise the pair matches a used coupon.
            if (TimeUtil.compleCurrentTimed(item.EndDate)) {
                if (item.Used == 1) {//已领取
                    helper.a(R.id.item_offer_null, true);
                    helper.a(R.id.ty_user, false);
                } else {//可以领取
                    helper.a(R.id.item_offer_null, false);
                    helper.a(R.id.ty_user, true);
                }
            } else {
                helper.a(R.id.item_offer_null, true);
                helper.a(R.id.ty_user, false);
            }
        }
    }
}

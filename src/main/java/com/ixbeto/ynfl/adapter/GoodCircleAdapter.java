/*
 * Binds each GoodCricleBean to an item_welfare_main_bottom tile. The first frame loads through
 * GlideLoader with rounded corners, and four text fields are built from the bean's title, price,
 * coupon and commission.
 */
package com.ixbeto.ynfl.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.GoodCricleBean;
import com.ixbeto.ynfl.utils.GlideLoader;

import java.util.List;

/**
 * Good-circle video tiles: first frame, title, price, coupon and commission; a tap opens the
 * videos at that tile.
 */
public class GoodCircleAdapter extends BaseQuickAdapter<GoodCricleBean, BaseViewHolder> {

    public GoodCircleAdapter(List<GoodCricleBean> data) {
        super(R.layout.item_welfare_main_bottom, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodCricleBean item) {
        GlideLoader.loadRoundAll(mContext, item.FirstFrame, (ImageView) helper.getView(R.id.iv_image));
        // Values are joined with string concatenation, so a null field shows as the word null,
        // e.g. a null CouponMoney gives "null元券".
        helper.setText(R.id.tv_title, item.DyVideoTitle)
                .setText(R.id.tv_money, "¥" + item.StrikePrice)
                .setText(R.id.tv_yhq, item.CouponMoney + "元券")
                .setText(R.id.tv_sj, "赚¥" + item.PreCommission)
                .setText(R.id.tv_ymoney, "");
    }
}

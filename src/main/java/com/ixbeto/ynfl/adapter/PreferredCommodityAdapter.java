/*
 * Binds featured product records into item_preferred_commodity rows. convert delegates to
 * bindPreferredCommodity, which loads the display image with Glide, passing the no_image resource
 * to two request options. It then passes the title, the price prefixed with a yuan sign and the
 * description to the holder.
 */
package com.ixbeto.ynfl.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.PreferredCommodityEntity;

/**
 * PreferredCommodity
 * 优选商品
 */
public class PreferredCommodityAdapter extends BaseQuickAdapter<PreferredCommodityEntity, BaseViewHolder> {

    public PreferredCommodityAdapter() {
        super(R.layout.item_preferred_commodity);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreferredCommodityEntity item) {
        bindPreferredCommodity(helper, item);
    }

    protected void bindPreferredCommodity(BaseViewHolder helper, PreferredCommodityEntity entity) {
        Glide.with(mContext)
                .load(entity.getDisplayImage())
                .apply(new RequestOptions().b(R.mipmap.no_image).a(R.mipmap.no_image).l())
                .into((ImageView) helper.getView(R.id.shape_able_image_view));
        helper.a(R.id.tv_title, entity.getProductName())
                .a(R.id.tv_money, "¥" + entity.getMinSellingPrice())
                .a(R.id.tv_detail, entity.getProductDescription());
    }

}

/*
 * Binds preferred products from PreferredDetailEntity into item_preferred_commodity cells: a
 * rounded display image, the product name and the minimum selling price.
 */
package com.ixbeto.ynfl.ui.activity.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.PreferredDetailEntity;
import com.ixbeto.ynfl.utils.GlideLoader;

import java.util.List;

/**
 * The home grid of preferred products: picture, name and lowest price.
 */
public class PreferredGridAdapter extends BaseQuickAdapter<PreferredDetailEntity, BaseViewHolder> {

    public PreferredGridAdapter(List<PreferredDetailEntity> data) {
        super(R.layout.item_preferred_commodity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreferredDetailEntity item) {
        GlideLoader.loadRoundAll(mContext, item.getDisplayImage(), (ImageView) helper.getView(R.id.shape_able_image_view));
        // The price is only prefixed with ¥ and not formatted, so 9.9 shows as "¥9.9". tv_detail
        // is cleared on every bind, so a recycled cell keeps no old text.
        helper.setText(R.id.tv_title, item.getProductName())
                .setText(R.id.tv_money, "¥" + item.getMinSellingPrice())
                .setText(R.id.tv_detail, "");
    }
}

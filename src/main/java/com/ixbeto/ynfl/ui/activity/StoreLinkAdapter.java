/*
 * Binds a list of store link entries to rows of the item_store_weltypefare layout, showing only
 * each entry's ImageLg image, with all corners rounded, in the ivImage view. convert hands every
 * row to loadLinkImage, so a subclass can change how that image is loaded by overriding that one
 * method.
 */
package com.ixbeto.ynfl.ui.activity;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.ShopInfoWithDiscountBean;
import com.ixbeto.ynfl.utils.GlideLoader;

import java.util.List;

public class StoreLinkAdapter extends BaseQuickAdapter<ShopInfoWithDiscountBean.ShopInfoBean.LinksBean, BaseViewHolder> {
    public StoreLinkAdapter(List<ShopInfoWithDiscountBean.ShopInfoBean.LinksBean> data) {
        super(R.layout.item_store_weltypefare, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopInfoWithDiscountBean.ShopInfoBean.LinksBean item) {
        loadLinkImage(helper, item);
    }

    protected void loadLinkImage(BaseViewHolder helper, ShopInfoWithDiscountBean.ShopInfoBean.LinksBean item) {
        GlideLoader.loadRoundAll(mContext, item.ImageLg, (ImageView) helper.getView(R.id.ivImage));
    }
}

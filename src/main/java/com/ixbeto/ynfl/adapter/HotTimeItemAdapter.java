/*
 * Binds one flash-sale item: a rounded shop image, the title, and a price with a yuan sign
 * formatted by ToolUtils.qianweifenge.
 */
package com.ixbeto.ynfl.adapter;

import android.widget.ImageView;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.FanWelareBean;
import com.ixbeto.ynfl.utils.GlideLoader;
import com.ixbeto.ynfl.utils.ToolUtils;

import java.util.List;

public class HotTimeItemAdapter extends c_2 {
    public HotTimeItemAdapter(List data) {
        super(R.layout.item_hot_time_fragment, data);
    }

    @Override
    protected void convert(d_2 helper, Object item) {
        bindItem(helper, (FanWelareBean.FastBuyListBean.ItemListBean) item);
    }

    protected void bindItem(d_2 helper, FanWelareBean.FastBuyListBean.ItemListBean item) {
        GlideLoader.loadRoundShopAll(mContext, item.ItemImage, (ImageView) helper.a(R.id.iv1));
        // ItemPrice is a string that goes through Double.parseDouble, so a null or non-numeric
        // price throws while the row is bound.
        helper.a(R.id.tv1, item.ItemTitle).a(R.id.tv_money, "¥" + ToolUtils.qianweifenge(Double.parseDouble(item.ItemPrice)));
    }
}

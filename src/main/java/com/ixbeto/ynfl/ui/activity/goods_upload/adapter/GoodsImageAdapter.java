package com.ixbeto.ynfl.ui.activity.goods_upload.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.ui.view.model.CommodityImageItem;

import java.util.List;

/**
 * The commodity picture grid (the layout of FeedImageAdapter): uploaded pictures with a delete
 * button (iv_delete, a child click), and the add cell, an item with an empty URL.
 */
public class GoodsImageAdapter extends c_2<CommodityImageItem, d_2> {
    private final Context context;

    public GoodsImageAdapter(List<CommodityImageItem> data, Context context) {
        super(R.layout.feed_image_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(d_2 helper, CommodityImageItem item) {
        ImageView view = helper.a(R.id.iamge_feed);
        if (item.getUrl().equals("")) {
            view.setImageResource(R.mipmap.addimg_ma);
            helper.a(R.id.rl_delete, false);
        } else {
            Glide.with(context).load(item.getUrl()).into(view);
            helper.a(R.id.rl_delete, true);
        }
        helper.a(new int[]{R.id.iv_delete});
    }
}

/*
 * Shows a grid of feed images in which an item with an empty path is the add-image tile. Other
 * items are loaded through Glide, either from the path as given or from a local file, depending on
 * their type.
 */
package com.ixbeto.ynfl.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.ui.view.image.CommodityImageItem;

import java.io.File;
import java.util.List;

public class FeedImageAdapter extends c_2 {
    private Context context;

    public FeedImageAdapter(List<CommodityImageItem> data,Context context) {
        super(R.layout.feed_image_layout, data);
        this.context=context;
    }

    @Override
    protected void convert(d_2 helper, Object item) {
        bindItem(helper, (CommodityImageItem) item);
    }

    protected void bindItem(d_2 helper, CommodityImageItem commodityImageItem) {

        ImageView view = (ImageView) helper.a(R.id.iamge_feed);
        // An empty path marks the placeholder slot: it gets the add-image drawable, and the delete
        // overlay is passed false. equals is called on getPath, so the path must not be null.
        if (commodityImageItem.getPath().equals("")) {
            //显示添加
            helper.a(R.id.iamge_feed, context.getResources().getDrawable(R.mipmap.addimg_ma));
            helper.a(R.id.rl_delete, false);
        } else {
            // Glide loads type 1 paths exactly as given. Any other type is wrapped in a File so
            // that it is read from local storage.
            if (commodityImageItem.getType() == 1) {
                Glide.with(context)
                        .load(commodityImageItem.getPath())
                        .into(view);
            } else {
                Glide.with(context)
                        .load(new File(commodityImageItem.getPath()))
                        .into(view);
            }

            //显示图片
            helper.a(R.id.rl_delete, true);
        }
        helper.a(new int[]{R.id.iv_delete});

    }
}

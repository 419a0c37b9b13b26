/*
 * Same row logic as PickImageAdapter, but with feed_image_biglayout, the info_zhaopian drawable
 * for an empty URL, and iv_delete instead of rl_delete as the id given the true/false flag.
 */
package com.ixbeto.ynfl.utils.imageutils;

import android.widget.ImageView;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ixbeto.ynfl.R;

import java.util.List;

public class PickInfoImageAdapter extends c_2<ImageLocalMedia, d_2> {

    public PickInfoImageAdapter(List<ImageLocalMedia> data) {
        super(R.layout.feed_image_biglayout, data);
    }

    @Override
    protected void convert(d_2 helper, final ImageLocalMedia item) {
        ImageView imageView = helper.a(R.id.iamge_feed);
        if (item.getImageUrl().equals("")) {
            helper.a(R.id.iamge_feed, mContext.getResources().getDrawable(R.mipmap.info_zhaopian));
            helper.a(R.id.iv_delete,false);
        } else {
            com.bumptech.glide.b_2.b(mContext).a(item.getImageUrl()).a(imageView);
            helper.a(R.id.iv_delete,true);
        }
        // These two ids are the ones PictureUploadImageVideoUtils' child-click handler switches
        // on.
        helper.a(new int[]{R.id.iv_delete, R.id.iamge_feed});
    }
}

/*
 * Grid adapter that inflates feed_image_layout for each ImageLocalMedia. An empty image URL gets
 * the addimg_ma drawable and false for rl_delete; any other URL goes to the com.bumptech.glide
 * chain with imageView, and rl_delete gets true.
 */
package com.ixbeto.ynfl.utils.imageutils;

import android.widget.ImageView;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ixbeto.ynfl.R;

import java.util.List;

public class PickImageAdapter extends c_2<ImageLocalMedia, d_2> {
    public PickImageAdapter(List<ImageLocalMedia> data) {
        super(R.layout.feed_image_layout, data);
    }

    @Override
    protected void convert(d_2 helper, final ImageLocalMedia item) {
        ImageView imageView = helper.a(R.id.iamge_feed);
        // getImageUrl must not return null, since equals is called on it.
        if (item.getImageUrl().equals("")) {
            helper.a(R.id.iamge_feed, mContext.getResources().getDrawable(R.mipmap.addimg_ma));
            helper.a(R.id.rl_delete,false);
        } else {
            com.bumptech.glide.b_2.b(mContext).a(item.getImageUrl()).a(imageView);
            helper.a(R.id.rl_delete,true);
        }
        helper.a(new int[]{R.id.iv_delete, R.id.iamge_feed});
    }
}

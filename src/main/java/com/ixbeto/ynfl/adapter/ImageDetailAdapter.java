/*
 * Loads one image per row into iv_image through GlideLoader.loadDetailImage, using each String
 * item as the source. The constructor passes only the layout, so rows come from data supplied to
 * the adapter afterwards.
 */
package com.ixbeto.ynfl.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.utils.GlideLoader;

public class ImageDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public ImageDetailAdapter() {
        super(R.layout.item_fan_details);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, String s) {
        bindImage(viewHolder, s);
    }

    protected void bindImage(BaseViewHolder viewHolder, String s) {
        ImageView imageView = (ImageView) viewHolder.getView(R.id.iv_image);
        GlideLoader.loadDetailImage(mContext, s, imageView);
    }
}

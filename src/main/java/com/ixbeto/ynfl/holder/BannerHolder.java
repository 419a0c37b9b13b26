/*
 * Caches the banner page's image and text views once, when the holder is created, so binding a
 * page reuses them instead of searching the layout each time.
 */
package com.ixbeto.ynfl.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.R;

/**
 * One page of the talent banner (banner_masterbanner_title).
 */
public class BannerHolder extends RecyclerView.ViewHolder {
    public ImageView ivImage;
    public ImageView ivAppImage;
    public TextView tvName;
    public TextView tvShortTitle;
    public TextView tvItemNum;

    public BannerHolder(View view) {
        super(view);
        // Each view is null if the inflated layout lacks that id.
        ivImage = view.findViewById(R.id.iv_image);
        ivAppImage = view.findViewById(R.id.iv_app_image);
        tvName = view.findViewById(R.id.tv_name);
        tvShortTitle = view.findViewById(R.id.tv_short_title);
        tvItemNum = view.findViewById(R.id.tv_item_num);
    }
}

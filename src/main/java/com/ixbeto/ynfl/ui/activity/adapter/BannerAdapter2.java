package com.ixbeto.ynfl.ui.activity.adapter;

import android.content.Context;

import com.ixbeto.ynfl.weight.BannerImageAdapter2;

import java.util.List;

/**
 * weight.BannerImageAdapter2 (banner pages of pictures by URL) under the name the commerce
 * selection page uses.
 */
public class BannerAdapter2 extends BannerImageAdapter2 {

    public BannerAdapter2(List<String> imageUrls, Context context) {
        super(imageUrls, context);
    }
}

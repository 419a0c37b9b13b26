package com.ixbeto.ynfl.weight;

import android.content.Context;

import com.ixbeto.ynfl.utils.GlideLoader;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Banner pages showing pictures by URL. Taps are handled by the banner's own listener.
 */
public class BannerImageAdapter2 extends BannerImageAdapter<String> {
    private final Context context;

    public BannerImageAdapter2(List<String> imageUrls, Context context) {
        super(imageUrls);
        this.context = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, String url, int position, int size) {
        GlideLoader.loadBanner(context, url, holder.imageView);
    }
}

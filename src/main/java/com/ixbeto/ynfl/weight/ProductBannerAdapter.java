/*
 * Each bind loads the product's display image and sets a new click listener on the holder's image,
 * so a reused holder opens the product it shows now. The detail screen gets the id under the
 * "productId" extra.
 */
package com.ixbeto.ynfl.weight;

import android.content.Context;
import android.content.Intent;

import com.ixbeto.ynfl.entity.PreferredDetailEntity;
import com.ixbeto.ynfl.ui.activity.preferred.PreferredCommodityDetailAc;
import com.ixbeto.ynfl.utils.GlideLoader;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * The home banner of preferred products. A tap opens the product's detail, as the preferred grid
 * below it does.
 */
public class ProductBannerAdapter extends BannerImageAdapter<PreferredDetailEntity> {
    /**
     * Used both for loading images and for starting the detail activity.
     */
    private final Context context;

    public ProductBannerAdapter(List<PreferredDetailEntity> products, Context context) {
        super(products);
        this.context = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, PreferredDetailEntity data, int position, int size) {
        GlideLoader.loadBanner(context, data.getDisplayImage(), holder.imageView);
        holder.imageView.setOnClickListener(v -> {
            Intent intent = new Intent(context, PreferredCommodityDetailAc.class);
            intent.putExtra("productId", data.getProductId());
            context.startActivity(intent);
        });
    }
}

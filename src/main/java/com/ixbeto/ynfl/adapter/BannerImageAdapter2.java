/*
 * Feeds BannerBean items to a banner carousel. onCreateHolder builds a bare, full-size ImageView
 * for each page, and onBindView loads the bean's Image into it and wires a click that hands the
 * bean to PrivilegeNavigator.handleBanner. The Context passed to the constructor is reused for
 * both image loading and click handling.
 */
package com.ixbeto.ynfl.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.entity.BannerBean;
import com.ixbeto.ynfl.ui.view.PrivilegeNavigator;
import com.ixbeto.ynfl.utils.GlideLoader;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageAdapter2 extends BannerAdapter<BannerBean, BannerImageAdapter2.BannerViewHolder> {

    /**
     * Kept from construction so GlideLoader and the navigator get the same Context.
     */
    private Context context;
    public BannerImageAdapter2(List<BannerBean> data, Context context) {
        super(data);
        this.context = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        // FIT_XY stretches the image to fill the whole page and ignores its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    private void onBannerClick(BannerBean bean, View view) {
        PrivilegeNavigator.handleBanner(context,bean);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerBean data, int position, int size) {
        // The listener is set again on every bind, so a recycled page always opens the bean it
        // currently shows.
        holder.imageView.setOnClickListener(view -> this.onBannerClick(data, view));
        GlideLoader.loadBanner(context,data.Image, holder.imageView);
    }
}

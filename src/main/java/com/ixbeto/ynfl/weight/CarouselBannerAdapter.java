package com.ixbeto.ynfl.weight;

import android.content.Context;

import com.ixbeto.ynfl.entity.FanWelareBean;
import com.ixbeto.ynfl.utils.GlideLoader;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * The home carousel: one picture per welfare carousel entry. Taps are handled by the banner's
 * own listener, which reads the entry back through getData(position).
 */
public class CarouselBannerAdapter extends BannerImageAdapter<FanWelareBean.WelfareCarouselBean> {
    private final Context context;

    public CarouselBannerAdapter(List<FanWelareBean.WelfareCarouselBean> carousels, Context context) {
        super(carousels);
        this.context = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, FanWelareBean.WelfareCarouselBean data, int position, int size) {
        GlideLoader.loadBanner(context, data.Image, holder.imageView);
    }
}

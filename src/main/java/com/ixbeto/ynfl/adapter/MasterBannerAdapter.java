/*
 * Supplies banner pages from TalentBean.TopDataBean items. onCreateHolder inflates
 * banner_masterbanner_title into a BannerHolder. onBindView loads AppImage and Image through
 * GlideLoader.loadRoundAll with the stored context, then fills the holder's name, item count and
 * short title text views.
 */
package com.ixbeto.ynfl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.TalentBean;
import com.ixbeto.ynfl.holder.BannerHolder;
import com.ixbeto.ynfl.utils.GlideLoader;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class MasterBannerAdapter extends BannerAdapter<TalentBean.TopDataBean, BannerHolder> {
    /**
     * Used only for image loading in onBindView; holders are inflated with the parent's context
     * instead.
     */
    private final Context context;

    public MasterBannerAdapter(List<TalentBean.TopDataBean> datas, Context context) {
        super(datas);
        this.context = context;
    }

    //创建ViewHolder
    @Override
    public BannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The third argument, false, leaves attaching the view to the banner, which only needs the
        // inflated view and layout params from parent.
        BannerHolder holder = new BannerHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.banner_masterbanner_title, parent, false));
        return holder;
    }

    @Override
    public void onBindView(BannerHolder holder, TalentBean.TopDataBean data, int position, int size) {
        GlideLoader.loadRoundAll(context, data.AppImage, holder.ivAppImage);
        GlideLoader.loadRoundAll(context, data.Image, holder.ivImage);
        holder.tvName.setText(data.Name);
        holder.tvItemNum.setText(data.ItemNum);
        holder.tvShortTitle.setText(data.ShortTitle);

    }
}

/*
 * A plain RecyclerView adapter for a full-screen video product feed. Each bind fills text, prices
 * and images and wires taps to the product detail screen. It also registers a preload task with
 * ProxyVideoCacheManager for the item's video URL and position. When a row detaches, the URL saved
 * on its holder removes that task, so bind and detach work as a pair. addItems and clearItems
 * change the shared list and then refresh the whole adapter.
 */
package com.ixbeto.ynfl.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.GoodCricleBean;
import com.ixbeto.ynfl.ui.activity.CommodityDetailsAc;
import com.ixbeto.ynfl.ui.view.tiktok.cache.ProxyVideoCacheManager;
import com.ixbeto.ynfl.ui.view.tiktok.component.TikTokView;
import com.ixbeto.ynfl.utils.GlideLoader;
import com.ixbeto.ynfl.utils.StringUtil;
import com.ixbeto.ynfl.weight.HeartView;

import java.util.List;

public class TikTokAdapter extends RecyclerView.Adapter<com.ixbeto.ynfl.adapter.TikTokAdapter.TikTokViewHolder> {

    /**
     * Public and held by reference, so outside changes to this list show up after the next notify
     * call.
     */
    public List<GoodCricleBean> items;

    public TikTokAdapter(List<GoodCricleBean> items) {
        this.items = items;
    }

    @Override
    public TikTokViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        Log.d("TikTokAdapter", "onCreateViewHolder: ");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tik_tok, parent, false);
        return new TikTokViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TikTokViewHolder holder, final int positionGet) {
        Log.d("TikTokAdapter", "onBindViewHolder: " + positionGet);
        final GoodCricleBean goodCricleBean = items.get(positionGet);
        holder.desc.setText(goodCricleBean.DyVideoTitle);
        holder.shortTitle.setText(goodCricleBean.ItemShortTitle);
        // StrikePrice and CouponMoney are strings parsed with Double.parseDouble, which throws for
        // null or non-numeric text. PreCommission is passed to digitCash as is.
        holder.price.setText("¥" + StringUtil.digitCash(Double.parseDouble(goodCricleBean.StrikePrice)));
        holder.coupon.setText("¥" + StringUtil.digitCash(Double.parseDouble(goodCricleBean.CouponMoney)) + "券");
        holder.commission.setText("赚" + "¥" + StringUtil.digitCash(goodCricleBean.PreCommission));
        // This listener is replaced by the one set further down, because a view keeps one click
        // listener. A tap on the like button therefore shows the heart, not this toast.
        holder.likeButton.setOnClickListener(v -> {
            com.blankj.utilcode.util.ToastUtils.showShort("点赞");
        });
        GlideLoader.loadRoundShopAll(holder.thumb.getContext(), goodCricleBean.ItemPic, holder.headImage);
        Glide.with(holder.thumb.getContext()).load(goodCricleBean.FirstFrame).into(holder.thumb);
        // The bound position and video URL are kept on the holder so that onViewDetachedFromWindow
        // can cancel this item's preload.
        holder.position = positionGet;
        holder.videoUrl = goodCricleBean.DyVideoUrl;
        // The buy button and the whole row open CommodityDetailsAc with the same extras. ItemFrom
        // is sent as a String.
        holder.buyButton.setOnClickListener(v -> {
            Intent intent = new Intent(holder.thumb.getContext(), CommodityDetailsAc.class);
            intent.putExtra("ItemId", goodCricleBean.ItemId);
            intent.putExtra("ItemFrom", String.valueOf(goodCricleBean.ItemFrom));
            holder.thumb.getContext().startActivity(intent);
        });
        holder.parentLayout.setOnClickListener(v -> {
            Intent intent = new Intent(holder.thumb.getContext(), CommodityDetailsAc.class);
            intent.putExtra("ItemId", goodCricleBean.ItemId);
            intent.putExtra("ItemFrom", String.valueOf(goodCricleBean.ItemFrom));
            holder.thumb.getContext().startActivity(intent);
        });

        holder.likeButton.setOnClickListener(v -> {
            holder.heart.showHeart();
        });
        // Each bind adds a preload task, which onViewDetachedFromWindow removes again by URL.
        ProxyVideoCacheManager.getInstance(holder.itemView.getContext()).addPreloadTask(goodCricleBean.DyVideoUrl, positionGet);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches view lookups for one item_tik_tok row. position and videoUrl are written during
     * binding and read when the row detaches.
     */
    public static class TikTokViewHolder extends RecyclerView.ViewHolder {

        private ImageView likeButton, headImage, buyButton;
        public TextView desc, shortTitle, price, coupon, commission;
        public ConstraintLayout parentLayout;
        public int position;
        public String videoUrl;
        private ImageView thumb;
        public TikTokView tikTokView;
        public FrameLayout container;
        public HeartView heart;
        TikTokViewHolder(View itemView) {
            super(itemView);
            desc = itemView.findViewById(R.id.tv_desrc);
            shortTitle =itemView.findViewById(R.id.tv_short_title);
            price = itemView.findViewById(R.id.tv_money);
            coupon = itemView.findViewById(R.id.tv_yhq);
            commission = itemView.findViewById(R.id.tv_sj);
            headImage=itemView.findViewById(R.id.iv_head);
            likeButton = itemView.findViewById(R.id.iv_dianzan);
            heart=itemView.findViewById(R.id.iv_heard);
            buyButton=itemView.findViewById(R.id.iv_goumai);
            parentLayout = itemView.findViewById(R.id.cl_parent);
            tikTokView = itemView.findViewById(R.id.tiktok_View);
            // thumb is found inside tikTokView, so the layout must nest iv_thumb within
            // tiktok_View.
            thumb = (ImageView) tikTokView.findViewById(R.id.iv_thumb);
            container = itemView.findViewById(R.id.container);
            // Code that holds only the item view can get back to this holder through the view's
            // tag.
            itemView.setTag(this);
        }
    }
    /**
     * 回收视频资源
     */
    @Override
    public void onViewDetachedFromWindow(TikTokViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        com.e.a.a_2.b("info", "------------------------" + items.size());
        // The URL saved at bind time is used, so this works even after the list has been cleared.
        ProxyVideoCacheManager.getInstance(holder.itemView.getContext()).removePreloadTask(holder.videoUrl);
    }

    //添加
    public void addItems(List<GoodCricleBean> elements){
        // The whole list is refreshed, not just the inserted range, so every visible row binds
        // again and re-adds its preload task.
        items.addAll(elements);
        notifyDataSetChanged();
    }
    //删除
    public void clearItems(){
        // After clearing, detach callbacks still remove preloads through the URL kept on each
        // holder.
        items.clear();
        notifyDataSetChanged();
    }

}

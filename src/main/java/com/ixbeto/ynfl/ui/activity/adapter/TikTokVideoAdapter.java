package com.ixbeto.ynfl.ui.activity.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.VideoDetailChildEntity;
import com.ixbeto.ynfl.ui.activity.ShopDetailsActivity;
import com.ixbeto.ynfl.ui.view.tiktok.component.TikTokNewView;
import com.ixbeto.ynfl.ui.view.tiktok.cache.ProxyVideoCacheManager;
import com.ixbeto.ynfl.utils.GlideLoader;

import java.util.List;

/**
 * Adapter for full-screen video items. Each bind registers its video id with
 * ProxyVideoCacheManager, and each detach removes that same id again.
 */
public class TikTokVideoAdapter extends RecyclerView.Adapter<TikTokVideoAdapter.VideoViewHolder> {

    public List<VideoDetailChildEntity> items;


    public TikTokVideoAdapter(List<VideoDetailChildEntity> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tik_tok_video, parent, false);

        return new VideoViewHolder(v);
    }


    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout commodityLayout;
        public TextView storeName, productName, sellingPrice;
        private ImageView commodityImage;
        public ConstraintLayout parentLayout;
        public TikTokNewView tikTokView;
        private ImageView thumbImage;
        public FrameLayout container;
        /**
         * Adapter position and video id from the last bind. releaseVideo removes that id, so both
         * must be set on every bind.
         */
        public int position;
        public String videoId;

        VideoViewHolder(View itemView) {
            super(itemView);
            commodityLayout = itemView.findViewById(R.id.rl_commodity);
            storeName = itemView.findViewById(R.id.tv_store_name);
            productName = itemView.findViewById(R.id.tv_item_commodity_name);
            sellingPrice = itemView.findViewById(R.id.tv_item_commodity_selling_price);
            commodityImage = itemView.findViewById(R.id.iv_item_commodity);
            parentLayout = itemView.findViewById(R.id.cl_parent);
            tikTokView = itemView.findViewById(R.id.tiktok_View);
            thumbImage = tikTokView.findViewById(R.id.iv_thumb);
            container = itemView.findViewById(R.id.container);

            // The holder is stored as the item view's tag, so code holding only the view can get
            // back to the holder.
            itemView.setTag(this);
        }

    }

    @Override
    public void onBindViewHolder(final VideoViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        VideoDetailChildEntity item = items.get(position);

        //商品布局是否显示
        if (TextUtils.isEmpty(item.getProductId())) {
            holder.commodityLayout.setVisibility(View.GONE);
        } else {
            holder.commodityLayout.setVisibility(View.VISIBLE);
        }
        holder.productName.setText(item.getProductName());
        holder.sellingPrice.setText(item.getMinSellingPrice());
        GlideLoader.loadRoundShopAll(holder.thumbImage.getContext(), item.getDisplayImage(), holder.commodityImage);
        // Integer.MIN_VALUE is Glide's original-size value, so the thumbnail is decoded at full
        // size rather than scaled to the ImageView.
        Glide.with(holder.thumbImage.getContext()).load(item.getVideoUrl()).override(Integer.MIN_VALUE, Integer.MIN_VALUE).into(holder.thumbImage);
        //设置视频播放位置
        holder.position = position;
        holder.videoId = item.getVideoId();
        // Keyed by video id; releaseVideo removes the same id, so every bind is paired with one
        // removal when the view detaches.
        ProxyVideoCacheManager.getInstance(holder.itemView.getContext()).addTask(item.getVideoId(), position);

        // The listener captures this bind's item, so a recycled holder opens the product it
        // currently shows. With an empty productId the layout is gone and cannot be tapped.
        holder.commodityLayout.setOnClickListener(v -> {
            Intent intent = new Intent(holder.thumbImage.getContext(), ShopDetailsActivity.class);
            intent.putExtra("ProductId", item.getProductId());
            holder.thumbImage.getContext().startActivity(intent);
        });

    }

    /**
     * Called when a view created by this adapter has been detached from its window.
     * <p>
     * <p>Becoming detached from the window is not necessarily a permanent condition;
     * the consumer of an Adapter's views may choose to cache views offscreen while they
     * are not visible, attaching and detaching them as appropriate.</p>
     *
     * @param holder
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull VideoViewHolder holder) {
        releaseVideo(holder);
    }

    /**
     * 释放播放器
     *
     * @param holder
     */
    public void releaseVideo(VideoViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // The id saved at bind time is used, so this works even after the list has been cleared.
        ProxyVideoCacheManager.getInstance(holder.itemView.getContext()).removeTask(holder.videoId);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 添加更新数据
     *
     * @param list
     */
    public void addItems(List<VideoDetailChildEntity> list) {
        // Appends, then redraws the whole list. The field holds the caller's list, so that list is
        // changed too.
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    public void clearItems() {
        // Empties the caller's list as well, since it is the same object.
        items.clear();
        notifyDataSetChanged();
    }
}

/*
 * Binds short-video entries for a feed. Each row loads the video URL both as the thumbnail inside
 * the prepare view and as the background image, and shows the shop avatar and the video title. The
 * store block gets its name only when one is present. Image shaping is left to the GlideLoader
 * helpers.
 */
package com.ixbeto.ynfl.ui.activity.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dueeeke.videocontroller.component.PrepareView;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.VideoDetailChildEntity;
import com.ixbeto.ynfl.utils.GlideLoader;

import java.util.List;

/**
 *   类说明      抖音子布局适配器
 */

public class VideoTikTokAdapter extends BaseQuickAdapter<VideoDetailChildEntity, BaseViewHolder> {
    public VideoTikTokAdapter(List<VideoDetailChildEntity> list) {
        super(R.layout.item_video_tik_tok, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoDetailChildEntity item) {
        bindVideo(helper, item);
    }

    /**
     * 绑定视频
     *
     * @param helper
     * @param item
     */
    protected void bindVideo(BaseViewHolder helper, VideoDetailChildEntity item) {
        //加载视频缩略图
        PrepareView prepareView = helper.getView(R.id.prepare_view);
        ImageView thumb = prepareView.findViewById(R.id.thumb);
        // The video URL, not an image URL, is what Glide is given for this thumbnail.
        Glide.with(mContext).load(item.getVideoUrl()).into(thumb);
        //加载商家头像
        GlideLoader.loadRoundAll(mContext, item.getShopDoorHeader(), (ImageView) helper.getView(R.id.iv_store_head));
        //视频标题
        helper.setText(R.id.tv_title, item.getVideoName());
        //加载背景
        GlideLoader.loadDetailImage(mContext, item.getVideoUrl(), (ImageView) helper.getView(R.id.iv_video_bg));
        // The tag set on the item view is the adapter itself, not the holder.
        helper.itemView.setTag(this);
        //没有店名时隐藏店铺信息
        if (TextUtils.isEmpty(item.getStoreName())) {
            // Rows are recycled, so both branches set the store block's state; the store text is
            // written only when a name exists.
            helper.a(R.id.ll_store, false);
        } else {
            helper.b(R.id.ll_store, true);
            helper.setText(R.id.tv_store, item.getStoreName());
        }

    }
}

/*
 * Binds merchant activity rows from ActivityItemEntity into the fixed item_store_welfare layout: a
 * rounded image loaded through GlideLoader and three texts. The list given to the constructor
 * becomes the adapter's data.
 */
package com.ixbeto.ynfl.ui.activity.activity_list.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.ActivityItemEntity;
import com.ixbeto.ynfl.utils.GlideLoader;

import java.util.List;

/**
 * Merchant activity rows: picture, name, period and store.
 */
public class ActivityListAdapter extends BaseQuickAdapter<ActivityItemEntity, BaseViewHolder> {

    public ActivityListAdapter(List<ActivityItemEntity> data) {
        super(R.layout.item_store_welfare, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityItemEntity item) {
        GlideLoader.loadRoundAll(mContext, item.getActivityImage(), (ImageView) helper.getView(R.id.iv_head));
        // The period is begin and end joined by " 至 ", so begin A and end B show "A 至 B". The
        // store name goes into the tv_hongbao view.
        helper.setText(R.id.tv_title, item.getActivityName())
                .setText(R.id.tv_time, item.getActivityBegin() + " 至 " + item.getActivityEnd())
                .setText(R.id.tv_hongbao, item.getStoreName());
    }
}

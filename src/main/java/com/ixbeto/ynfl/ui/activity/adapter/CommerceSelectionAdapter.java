package com.ixbeto.ynfl.ui.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.CommerceSelectionEntity;
import com.ixbeto.ynfl.utils.GlideLoader;

/**
 * The strip of commerce categories: picture and name, the chosen one in bold. A tap chooses that
 * category (one at a time) before the click listener hears of it.
 */
public class CommerceSelectionAdapter extends BaseQuickAdapter<CommerceSelectionEntity, BaseViewHolder> {

    public CommerceSelectionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommerceSelectionEntity item) {
        GlideLoader.loadNoDefault(mContext, item.Image, (ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_name, item.Name);
        ((TextView) helper.getView(R.id.tv_name)).getPaint().setFakeBoldText(item.isCheckbox());
    }

    @Override
    protected void onRowClick(View view, int position) {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setCheckbox(i == position);
        }
        notifyDataSetChanged();
        super.onRowClick(view, position);
    }
}

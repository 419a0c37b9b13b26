/*
 * Shows preview photos from IdentityBg items, loading each ImageUrl into img_photo and passing
 * R.id.view whether the list holds more than one item.
 */
package com.ixbeto.ynfl.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.IdentityBg;
import com.ixbeto.ynfl.utils.GlideLoader;

import java.util.List;

public class PreviewAdapter extends BaseQuickAdapter<IdentityBg, BaseViewHolder> {
    public PreviewAdapter(@Nullable List<IdentityBg> data) {
        super(R.layout.item_zjz_priview_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IdentityBg item) {
        bindPreview(helper, item);
    }

    protected void bindPreview(BaseViewHolder helper, IdentityBg item) {
        // mData is the whole list, so a single-photo list passes false and any other size passes
        // true, the same for every row.
        if (mData.size()==1){
            helper.a(R.id.view,false);
        }else {
            helper.a(R.id.view,true);
        }
        GlideLoader.loadPic(mContext, item.ImageUrl, (ImageView) helper.getView(R.id.img_photo));
    }
}

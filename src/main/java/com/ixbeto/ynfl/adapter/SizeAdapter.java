/*
 * Lists ID-photo sizes with a thumbnail, a name and a dimension label built from the pixel and
 * print sizes.
 */
package com.ixbeto.ynfl.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.IdentityListInfo;
import com.ixbeto.ynfl.utils.GlideLoader;

import java.util.List;

public class SizeAdapter extends BaseQuickAdapter<IdentityListInfo, BaseViewHolder> {
    public SizeAdapter(@Nullable List<IdentityListInfo> data) {
        super(R.layout.item_zjz_size_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IdentityListInfo item) {
        bindSize(helper, item);
    }

    protected void bindSize(BaseViewHolder helper, IdentityListInfo item) {
        GlideLoader.loadZJZSize(mContext, item.Image, (ImageView) helper.getView(R.id.image_pic));
        helper.setText(R.id.tv_size,item.Name);
        // Only the widths decide the format. Print width 0 gives pixels only, so 295 by 413
        // becomes "295x413px "; pixel width 0 gives millimetres only; both nonzero give "295x413px
        // | 25x35 mm". If both widths are 0, the first branch is taken.
        if (item.SizePrintWidth==0){
            helper.setText(R.id.tv_px,item.SizePixelWidth+"x"+item.SizePixelHeight+"px ");
        }else if (item.SizePixelWidth==0){
            helper.setText(R.id.tv_px,item.SizePrintWidth+"x"+item.SizePrintHeight+" mm");
        }else {
            helper.setText(R.id.tv_px,item.SizePixelWidth+"x"+item.SizePixelHeight+"px | "+item.SizePrintWidth+"x"+item.SizePrintHeight+" mm");
        }
    }
}

/*
 * Binds clothing templates into a selectable list. Each row shows the template name and a picture,
 * and the row at selectedPosition is highlighted by selecting its container and swapping the name
 * label's colors. Row 0 shows a fixed local image instead of loading the template's Image, while
 * other rows load theirs through GlideLoader.loadPic.
 */
package com.ixbeto.ynfl.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ColorUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.IdentityPhotoClothes;
import com.ixbeto.ynfl.utils.GlideLoader;

import java.util.List;

public class ClothesListAdapter extends BaseQuickAdapter<IdentityPhotoClothes.Templetes, BaseViewHolder> {

    /**
     * Index of the highlighted template in layout positions, starting on the first row.
     */
    private int selectedPosition=0;

    public ClothesListAdapter(@Nullable List<IdentityPhotoClothes.Templetes> data) {
        super(R.layout.item_zjz_edit_clothes_list, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, IdentityPhotoClothes.Templetes item) {
        bindTemplete(helper, item);
    }

    protected void bindTemplete(BaseViewHolder helper, IdentityPhotoClothes.Templetes item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        ImageView img_pic = helper.getView(R.id.img_pic);
        LinearLayout ll_item = helper.getView(R.id.ll_item);
        tv_name.setText(item.Name);
        // The first row gets the bundled ic_zjz_my_wu mipmap rather than item.Image, whatever that
        // item holds.
        if (helper.getLayoutPosition()==0){
            Glide.with(mContext).load(R.mipmap.ic_zjz_my_wu).apply(new RequestOptions().g().l()).into(img_pic);
        }else {
            GlideLoader.loadPic(mContext, item.Image, img_pic);
        }
        // Both branches set every style, so a recycled row never keeps the previous highlight.
        // Selected rows get a colorPrimary label with white text; the others get a white label
        // with #333333 text.
        if (selectedPosition==helper.getLayoutPosition()){
            ll_item.setSelected(true);
            tv_name.setBackgroundColor(ColorUtils.getColor(R.color.colorPrimary));
            tv_name.setTextColor(ColorUtils.getColor(R.color.white));
        }else {
            ll_item.setSelected(false);
            tv_name.setBackgroundColor(ColorUtils.getColor(R.color.white));
            tv_name.setTextColor(Color.parseColor("#333333"));
        }
    }
}

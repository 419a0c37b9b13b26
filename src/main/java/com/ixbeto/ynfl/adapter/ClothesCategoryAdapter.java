/*
 * Lists clothes categories as text tabs, showing each item's Category and setting the selected
 * state on the tab whose layout position equals selectedPosition. The selection starts at the
 * first tab, and setSelectedPosition rebinds all rows so only one tab is marked.
 */
package com.ixbeto.ynfl.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.IdentityPhotoClothes;

import java.util.List;

public class ClothesCategoryAdapter extends BaseQuickAdapter<IdentityPhotoClothes, BaseViewHolder> {

    /**
     * Index of the active tab in layout positions; it starts at 0 so the first category is active
     * before any tap.
     */
    private int selectedPosition=0;

    public ClothesCategoryAdapter(@Nullable List<IdentityPhotoClothes> data) {
        super(R.layout.item_zjz_edit_clothes_cate_list, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, IdentityPhotoClothes item) {
        bindCategory(helper, item);
    }

    protected void bindCategory(BaseViewHolder helper, IdentityPhotoClothes item) {
        TextView tv_cate = helper.getView(R.id.tv_cate);
        tv_cate.setText(item.Category);
        // This is set on every row, true or false, so a recycled tab never keeps a stale
        // highlight.
        tv_cate.setSelected(selectedPosition==helper.getLayoutPosition());
    }
}

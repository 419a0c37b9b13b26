/*
 * Binds category names, with each entity's isSelect flag, not an adapter index, marking the chosen
 * one. The selected row gets the layout background colour and accent text; the other rows get the
 * white drawable and dark text.
 */
package com.ixbeto.ynfl.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.FanPrivilegeEntity;

import java.util.List;

public class PrivilegeCategoryAdapter extends BaseQuickAdapter<FanPrivilegeEntity, BaseViewHolder> {

    public PrivilegeCategoryAdapter(List<FanPrivilegeEntity> data) {
        super(R.layout.item_fanprivilege_left, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, FanPrivilegeEntity privilegeEntity) {
        bindCategory(viewHolder, privilegeEntity);
    }

    protected void bindCategory(BaseViewHolder viewHolder, FanPrivilegeEntity privilegeEntity) {
        viewHolder.a(R.id.tv_name, privilegeEntity.CategoryName);
        // Selection comes from the data, so moving it means changing isSelect on the entities and
        // rebinding. The selected branch passes the same CategoryName again.
        if (privilegeEntity.isSelect) {
            viewHolder.b(R.id.ll_parent, ColorUtils.getColor(R.color.layout_background));
            viewHolder.a(R.id.tv_name, privilegeEntity.CategoryName);
            viewHolder.d(R.id.tv_name, ColorUtils.getColor(R.color.colorAccent));
        } else {
            viewHolder.d(R.id.tv_name, ColorUtils.getColor(R.color.color_333333));
            viewHolder.c(R.id.ll_parent, R.drawable.bg_white);
        }
    }
}

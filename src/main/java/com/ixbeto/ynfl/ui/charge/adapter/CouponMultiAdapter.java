/*
 * Binds a mixed list of coupon entities. View type 1 is a title row showing CouponName, and type 0
 * is a coupon row with a checkbox. Coupon rows are styled by IsVip and isUnavailab. Their checked
 * state comes either from each item's IsSelected or from selectedPosition. setSelectedPosition
 * stores the position and rebinds all rows so the check moves.
 */
package com.ixbeto.ynfl.ui.charge.adapter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.CheckBox;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.ui.charge.bean.ChareEntity;

import java.util.List;

public class CouponMultiAdapter extends BaseMultiItemQuickAdapter<ChareEntity, BaseViewHolder> {


    private int selectedPosition;
    public CouponMultiAdapter(List<ChareEntity> data) {
        super(data);
        // Pairs view type 1 with the item_title layout and type 0 with item_chare_vip. The view
        // type reported for each row picks its layout.
        a(1, R.layout.item_title);
        a(0, R.layout.item_chare_vip);

    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ChareEntity item) {
        // A view type other than 0 or 1 binds nothing.
        switch (helper.getItemViewType()) {
            case 0:
                CheckBox cb_reason = helper.a(R.id.cb_reason);


                helper.c(R.id.cl_parent, item.IsVip == 1 ? R.drawable.shape_fce7c9 : R.drawable.bg_white);
                helper.a(R.id.iv_xian, item.IsVip == 1 ? R.mipmap.shuxian : R.mipmap.shuxian2);
                helper.d(R.id.tv_dis, item.IsVip == 1 ? ColorUtils.getColor(R.color.color_333333) : ColorUtils.getColor(R.color.colorAccent));
                helper.d(R.id.tvzhe, item.IsVip == 1 ? ColorUtils.getColor(R.color.color_333333) : ColorUtils.getColor(R.color.colorAccent));
                helper.d(R.id.tv_desrc, item.IsVip == 1 ? ColorUtils.getColor(R.color.color_333333) : ColorUtils.getColor(R.color.color_ffa2a2a2));
                helper.d(R.id.tv_tags, item.IsVip == 1 ? ColorUtils.getColor(R.color.color_333333) : ColorUtils.getColor(R.color.color_ffa2a2a2));
                helper.d(R.id.tv_user, ColorUtils.getColor(item.IsVip == 1 ? R.color.color_E4C6AB : R.color.white));
                helper.a(R.id.tv_time, item.IsVip != 1 && !StringUtils.isEmpty(item.CouponExpireDesc));
                helper.a(R.id.iv_vip, item.IsVip == 1);
                helper.a(R.id.tv_tags, item.IsVip == 1 && !StringUtils.isEmpty(item.tags));
                helper.a(R.id.tv_tags2, item.IsVip != 1 && !StringUtils.isEmpty(item.tags));
                // tv_user always gets false here, whatever IsVip or selectedPosition is.
                helper.a(R.id.tv_user, false);

                helper.a(R.id.cb_reason, item.isUnavailab == 0);
                helper.a(R.id.tv_title, item.CouponName)
                        .a(R.id.tv_time, item.CouponExpireDesc)
                        .a(R.id.tv_dis, item.CouponValue)
                        .a(R.id.tv_desrc, item.CouponUsage)
                        .a(R.id.tv_tags, item.tags)
                        .a(R.id.tv_tags2, item.tags);

                Resources res = mContext.getResources();
                // The drawable is given bounds from its minimum size because setCompoundDrawables
                // draws a drawable only within the bounds it already has.
                Drawable drawable = item.IsVip == 1 ?
                        res.getDrawable(R.drawable.shop_cancel_click_check_box_black) :
                        res.getDrawable(R.drawable.shop_check_box);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                cb_reason.setCompoundDrawables(drawable, null, null, null);

                // A selectedPosition of 0 means no row was picked, so each row shows its item's
                // IsSelected. Any other value checks only the row at that layout position. For
                // example, 3 checks row 3 and unchecks every other row, whatever their IsSelected.
                if (selectedPosition == 0) {
                    cb_reason.setChecked(item.IsSelected == 1);
                } else {
                    cb_reason.setChecked(selectedPosition == helper.getLayoutPosition());
                }

                // An isUnavailab of 0 is the only case in which cb_reason got true above. That
                // branch sets title and time to 333333. Any other value greys description, value,
                // title and time, replacing the IsVip colors passed earlier.
                if (item.isUnavailab == 0) {
                    //隐藏--1,加上--0
                    helper.a(new int[]{R.id.cl_parent});
                    helper.d(R.id.tv_title, ColorUtils.getColor(R.color.color_333333)).d(R.id.tv_time, ColorUtils.getColor(R.color.color_333333));

                } else {
                    helper.d(R.id.tv_desrc, ColorUtils.getColor(R.color.color_A2A2A2)).d(R.id.tv_dis, ColorUtils.getColor(R.color.color_A2A2A2)).d(R.id.tv_title, ColorUtils.getColor(R.color.color_A2A2A2)).d(R.id.tv_time, ColorUtils.getColor(R.color.color_A2A2A2));
                }

                break;
            case 1:
                helper.a(R.id.tv_title, item.CouponName);
                break;
        }
    }
}

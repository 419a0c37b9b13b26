/*
 * Binds coupon entities to item_chare_vip rows, choosing drawables, colors and flags by whether
 * IsVip equals 1. selectedPosition is compared with 0 and 1, not with a row position: 0 passes
 * true for tv_user, and 1 greys the main texts of every row. setSelectedPosition only stores the
 * value, so rows show it when they are next bound.
 */
package com.ixbeto.ynfl.ui.charge.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.ui.charge.bean.ChareEntity;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<ChareEntity, BaseViewHolder> {


    /**
     * Defaults to 0. Values other than 0 and 1 pass false for tv_user and leave the IsVip colors
     * in place.
     */
    private int selectedPosition;
    public CouponAdapter(List<ChareEntity> data) {
        super(R.layout.item_chare_vip, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChareEntity item) {
        bindItem(helper, item);
    }


    protected void bindItem(BaseViewHolder helper, final ChareEntity item) {
        helper.a(new int[]{R.id.tv_user});

        // Only an IsVip of exactly 1 takes the first branch of each choice below; 0 or any other
        // value gets the second.
        helper.c(R.id.cl_parent, item.IsVip == 1 ? R.drawable.shape_fce7c9 : R.drawable.bg_white);
        helper.c(R.id.tv_user, item.IsVip == 1 ? R.drawable.shape_000_3 : R.drawable.shape_ff5548_3);
        helper.a(R.id.iv_xian, item.IsVip == 1 ? R.mipmap.shuxian : R.mipmap.shuxian2);
        helper.d(R.id.tvzhe, item.IsVip == 1 ? ColorUtils.getColor(R.color.color_333333) : ColorUtils.getColor(R.color.colorAccent));
        helper.d(R.id.tv_dis, item.IsVip == 1 ? ColorUtils.getColor(R.color.color_333333) : ColorUtils.getColor(R.color.colorAccent));
        helper.d(R.id.tv_desrc, item.IsVip == 1 ? ColorUtils.getColor(R.color.color_333333) : ColorUtils.getColor(R.color.color_ffa2a2a2));
        helper.d(R.id.tv_user, ColorUtils.getColor(item.IsVip == 1 ? R.color.color_E4C6AB : R.color.white));
        helper.d(R.id.tv_tags, item.IsVip == 1 ? ColorUtils.getColor(R.color.color_333333) : ColorUtils.getColor(R.color.color_ffa2a2a2));
        // tv_time gets true only for a non-VIP coupon with a non-empty CouponExpireDesc.
        helper.a(R.id.tv_time, item.IsVip != 1 && !StringUtils.isEmpty(item.CouponExpireDesc));
        helper.a(R.id.iv_vip, item.IsVip == 1);

        helper.a(R.id.tv_user, selectedPosition == 0);

        // The tags text goes to both tv_tags and tv_tags2, but at most one of them gets true:
        // tv_tags for VIP and tv_tags2 for others. Neither gets true when tags is empty.
        helper.a(R.id.tv_tags, item.IsVip == 1 && !StringUtils.isEmpty(item.tags));
        helper.a(R.id.tv_tags2, item.IsVip != 1 && !StringUtils.isEmpty(item.tags));
        helper.a(R.id.tv_title, item.CouponName)
                .a(R.id.tv_time, item.CouponExpireDesc)
                .a(R.id.tv_dis, item.CouponValue)
                .a(R.id.tv_desrc, item.CouponUsage)
                .a(R.id.tv_tags, item.tags)
                .a(R.id.tv_tags2, item.tags);


        // Runs after the IsVip-based colors, so A2A2A2 is the last value passed for tv_desrc,
        // tv_dis, tvzhe, tv_title and tv_time.
        if (selectedPosition == 1) {

            helper.d(R.id.tv_desrc, ColorUtils.getColor(R.color.color_A2A2A2)).d(R.id.tv_dis, ColorUtils.getColor(R.color.color_A2A2A2)).d(R.id.tvzhe, ColorUtils.getColor(R.color.color_A2A2A2)).d(R.id.tv_title, ColorUtils.getColor(R.color.color_A2A2A2)).d(R.id.tv_time, ColorUtils.getColor(R.color.color_A2A2A2));


        }
    }


    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }


}

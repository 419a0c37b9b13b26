/*
 * Binds WelfareMainBottomBean items to item_serarch_welfare rows: image, coupon amount, price
 * after coupon, commission, struck-through original price, sales and a two-line title. The saved
 * SwitchCheck preference decides whether the commission and coupon views are passed true from the
 * data or forced false. It also decides whether a source icon is chosen from getRealFrom. A chosen
 * icon is drawn in front of the title through an ImageSpan.
 */
package com.ixbeto.ynfl.adapter;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.WelfareMainBottomBean;
import com.ixbeto.ynfl.utils.DensityUtil;
import com.ixbeto.ynfl.utils.GlideLoader;
import com.ixbeto.ynfl.utils.SPUtils;
import com.ixbeto.ynfl.utils.StringUtil;
import com.ixbeto.ynfl.utils.ToolUtils;

/**
 * 福利优惠券
 */
public class WelfareSearchAdapter extends c_2<WelfareMainBottomBean, d_2> {
    // 平台logo
    private Drawable platformIcon;

    public WelfareSearchAdapter() {
        super(R.layout.item_serarch_welfare);

    }

    @Override
    protected void convert(d_2 helper, WelfareMainBottomBean item) {
        bindWelfareItem(helper, (WelfareMainBottomBean) item);
    }

    protected void bindWelfareItem(d_2 helper, WelfareMainBottomBean item) {

        // A null item returns before any view is touched.
        if(item==null){
            return;
        }
        ImageView image = helper.a(R.id.iv_image);
        GlideLoader.loadRoundedCorners(mContext, item.getItemImage(), image);
        //券
        helper.a(R.id.tv_yhq, "¥" + ToolUtils.qianweifenge(item.getCouponMoney()) + "券");
        //券后
        helper.a(R.id.tv_money, "¥" + ToolUtils.qianweifenge(item.getStrikePrice()));
        helper.a(R.id.tv_sj, "赚¥" + ToolUtils.qianweifenge(item.getPreCommission()));
        TextView tv = helper.a(R.id.tv_title);
        TextView ymoney = helper.a(R.id.tv_ymoney);
        // OR-ing in the strike-through flag keeps the paint's other flags; the original price is
        // shown only when ItemPrice is above zero.
        ymoney.getPaint().setFlags(ymoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        if (item.ItemPrice > 0) {
            ymoney.setVisibility(View.VISIBLE);
            ymoney.setText("¥" + StringUtil.digitCash(item.getItemPrice()));
        } else {
            ymoney.setVisibility(View.GONE);
        }
        //添加平台图标
        tv.setText("");
        // The title gets a leading space, so title Foo becomes " Foo"; clearing the TextView above
        // lets the append calls below start from empty.
        String mtestUpx = " " + item.getItemTitle();
        SpannableString ss = new SpannableString(mtestUpx);
        //是否显示收益
        boolean user_is_show = SPUtils.getBoolean("SwitchCheck", false);
        // Reset on every bind so an icon chosen for an earlier item never carries over; it stays
        // null when earnings are hidden, or when a source other than 20 has an empty ItemSale.
        platformIcon = null;


        // Both branches fill the sales line the same way; only this one decides the commission and
        // coupon views from the data and chooses an icon.
        if (user_is_show) {


            if (item.getPreCommission() > 0) {
                helper.a(R.id.tv_sj, true);
            } else {
                helper.a(R.id.tv_sj, false);
            }

            // The coupon view is passed true only when HasCoupon is exactly "1" and CouponMoney is
            // positive.
            if (!TextUtils.isEmpty(item.getHasCoupon()) && item.getHasCoupon().equals("1") && item.getCouponMoney() > 0) {
                helper.a(R.id.tv_yhq, true);
            } else {
                helper.a(R.id.tv_yhq, false);
            }

            // Source 20 shows ItemSaleTip as given. The other sources parse ItemSale, which throws
            // NumberFormatException on non-numeric text, and show 0件 for zero or the formartNumber
            // result otherwise.
            if (item.getRealFrom() == 20) {

                helper.a(R.id.tv_num, "销量：" + item.ItemSaleTip);
                platformIcon = mContext.getResources().getDrawable(R.mipmap.pdd);
            } else if (item.getRealFrom() == 10) {

                if (!TextUtils.isEmpty(item.getItemSale())) {
                    helper.a(R.id.tv_num, "销量：" + (Integer.parseInt(item.getItemSale()) != 0 ? ToolUtils.formartNumber(item.getItemSale()) : "0件"));
                    platformIcon = mContext.getResources().getDrawable(R.mipmap.jindong);
                }
            } else if (item.getRealFrom() == 1) {
                if (!TextUtils.isEmpty(item.getItemSale())) {
                    helper.a(R.id.tv_num, "销量：" + (Integer.parseInt(item.getItemSale()) != 0 ? ToolUtils.formartNumber(item.getItemSale()) : "0件"));
                    platformIcon = mContext.getResources().getDrawable(R.mipmap.tianmao);
                }
            } else {
                if (!TextUtils.isEmpty(item.getItemSale())) {
                    helper.a(R.id.tv_num, "销量：" + (Integer.parseInt(item.getItemSale()) != 0 ? ToolUtils.formartNumber(item.getItemSale()) : "0件"));
                    platformIcon = mContext.getResources().getDrawable(R.mipmap.taobao);
                }
            }
        } else {
            helper.a(R.id.tv_sj, false);
            helper.a(R.id.tv_yhq, false);

            if (item.getRealFrom() == 20) {

                helper.a(R.id.tv_num, "销量：" + item.ItemSaleTip);
            } else if (item.getRealFrom() == 10) {

                if (!TextUtils.isEmpty(item.getItemSale())) {
                    helper.a(R.id.tv_num, "销量：" + (Integer.parseInt(item.getItemSale()) != 0 ? ToolUtils.formartNumber(item.getItemSale()) : "0件"));
                }
            } else if (item.getRealFrom() == 1) {
                if (!TextUtils.isEmpty(item.getItemSale())) {
                    helper.a(R.id.tv_num, "销量：" + (Integer.parseInt(item.getItemSale()) != 0 ? ToolUtils.formartNumber(item.getItemSale()) : "0件"));
                }
            } else {
                if (!TextUtils.isEmpty(item.getItemSale())) {
                    helper.a(R.id.tv_num, "销量：" + (Integer.parseInt(item.getItemSale()) != 0 ? ToolUtils.formartNumber(item.getItemSale()) : "0件"));
                }
            }
        }


        // The ImageSpan covers the whole spaced string, so the four characters of " Foo" draw as
        // one 28×13 dp icon and the plain title is appended after it; without an icon the spaced
        // title shows as plain text.
        if (platformIcon != null) {

            platformIcon.setBounds(0, 0, DensityUtil.dp2px(28), DensityUtil.dp2px(13));
            ImageSpan span = new ImageSpan(platformIcon, ImageSpan.ALIGN_BOTTOM);
            ss.setSpan(span, 0, mtestUpx.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv.append(ss);
            tv.append(mtestUpx);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setMaxLines(2);
        } else {
            tv.setText(ss);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setMaxLines(2);
        }
    }
}

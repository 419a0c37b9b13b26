/*
 * Binds WelfareMainBottomBean orders to item_mall_order rows. bindOrder fills the image, earnings,
 * order number, merchant and amount labels, then picks the status and time texts from
 * getOrderStatus. It rebuilds the title with a leading icon chosen from OrderFrom and, when
 * OrderFrom is 0, from OrderType. A tap on the price-comparison tip opens a PriceComparisonDialog.
 * The orderIcon and imageSpan fields are overwritten on each bind and are only read within that
 * bind.
 */
package com.ixbeto.ynfl.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.dialog.PriceComparisonDialog;
import com.ixbeto.ynfl.entity.WelfareMainBottomBean;
import com.ixbeto.ynfl.utils.DensityUtil;
import com.ixbeto.ynfl.utils.GlideLoader;
import com.ixbeto.ynfl.utils.ToolUtils;

import java.util.List;

public class MallOrderAdapter extends com.chad.library.a.a.c_2<WelfareMainBottomBean, com.chad.library.a.a.d_2> {
    /**
     * Reassigned on every bind and not read anywhere else in this class, so each holds only the
     * last bound row's values.
     */
    private Drawable orderIcon;
    private ImageSpan imageSpan;

    @Override
    protected void convert(com.chad.library.a.a.d_2 holder, WelfareMainBottomBean item) {
        bindOrder(holder, item);
    }

    public MallOrderAdapter(List<WelfareMainBottomBean> data) {
        super(R.layout.item_mall_order, data);
    }

    protected void bindOrder(com.chad.library.a.a.d_2 helper, WelfareMainBottomBean item) {
        helper.a(new int[]{R.id.tv_order_copy});
        TextView tvOrderState = helper.a(R.id.tv_order_state);
        TextView tvOrderTime = helper.a(R.id.tv_order_time);

        GlideLoader.loadRoundedCorners(mContext,item.getItemImage(), helper.a(R.id.iv_image));
        // The amount is getItemNum() times getItemPrice(), formatted by ToolUtils.qianweifenge;
        // for example, 2 items at a price of 15 give 30 before formatting.
        helper
                .a(R.id.tv_order_sy_money,"预估收益："+item.getPubShareFee()+"元")
                .a(R.id.tv_order_number,"订单号："+item.getOrderId())
                .a(R.id.tv_from,"商家："+item.getOrderType())
                .a(R.id.tv_money,"¥"+ ToolUtils.qianweifenge(item.getItemNum() * item.getItemPrice())).a(R.id.tv_num,"x"+ item.getItemNum())
        ;
        //0订单未结算 1订单已结算 其余订单失效
        switch (item.getOrderStatus()) {
            // Only settled orders (1) show the earning time. Unsettled orders and every other
            // status show the creation time.
            case 0:
                tvOrderState.setText("订单状态：未结算");
                tvOrderTime.setText("下单时间：" + item.getOrderCreateTime());
                break;
            case 1:
                tvOrderState.setText("状态：已结算");
                tvOrderTime.setText("结算时间：" + item.getOrderEarningTime());
                break;
            default:
                tvOrderState.setText("订单状态：已失效");
                tvOrderTime.setText("下单时间：" + item.getOrderCreateTime());
                break;
        }
        TextView textView = helper.a(R.id.tv_title);
        // Clearing is required because the branches below append to a recycled TextView; without
        // it, titles from earlier binds would pile up.
        textView.setText("");
        // The ImageSpan covers all of s, so the first append draws only the icon in place of the
        // whole string. The second append then adds s as plain text, and its leading space
        // separates the title from the icon.
        String s = " "+item.getItemTitle();
        SpannableString spannableString =  new SpannableString(s);
        switch (item.OrderFrom) {
            case 1:
                orderIcon = mContext.getResources().getDrawable(R.mipmap.jindong);
                // Icon bounds are given in dp and converted to pixels: 28×14 for this branch and
                // the other icons, 28×16 for the elme icon.
                orderIcon.setBounds(0, 0, DensityUtil.dp2px(28), DensityUtil.dp2px(14));
                imageSpan = new ImageSpan(orderIcon, ImageSpan.ALIGN_BOTTOM);
                spannableString.setSpan(imageSpan, 0, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                textView.append(spannableString);
                textView.append(s);
                break;
            case 2:
                orderIcon = mContext.getResources().getDrawable(R.mipmap.pdd);
                orderIcon.setBounds(0, 0, DensityUtil.dp2px(28), DensityUtil.dp2px(14));
                imageSpan = new ImageSpan(orderIcon, ImageSpan.ALIGN_BOTTOM);
                spannableString.setSpan(imageSpan, 0, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                textView.append(spannableString);
                textView.append(s);
                break;
            case 0:
                // A null OrderType throws NullPointerException when OrderFrom is 0.
                if (item.OrderType.equals("饿了么")){
                    orderIcon = mContext.getResources().getDrawable(R.mipmap.elme);
                    orderIcon.setBounds(0, 0, DensityUtil.dp2px(28), DensityUtil.dp2px(16));
                    imageSpan = new ImageSpan(orderIcon, ImageSpan.ALIGN_BOTTOM);
                    spannableString.setSpan(imageSpan, 0, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    textView.append(spannableString);
                    textView.append(s);
                }else {
                    orderIcon = mContext.getResources().getDrawable(R.mipmap.taobao);
                    orderIcon.setBounds(0, 0, DensityUtil.dp2px(28), DensityUtil.dp2px(14));
                    imageSpan = new ImageSpan(orderIcon, ImageSpan.ALIGN_BOTTOM);
                    spannableString.setSpan(imageSpan, 0, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    textView.append(spannableString);
                    textView.append(s);
                }
                break;
            // Any other OrderFrom shows the plain ItemTitle field, with no icon and no leading
            // space.
            default:
                textView.setText(item.ItemTitle);
                break;
        }
        // Long titles, including the duplicated text appended above, are cut to two lines ending
        // in an ellipsis.
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(2);

        // Both comparison views receive the same flag, which is true for any PriceCompareStatus
        // other than 0.
        helper.a(R.id.tv_bijia, item.PriceCompareStatus != 0);
        helper.a(R.id.tv_bijia_tip, item.PriceCompareStatus != 0);
        // The handler ignores which row was tapped, so every row opens the same dialog.
        helper.a(R.id.tv_bijia_tip).setOnClickListener(this::onPriceCompareClick);

    }

    /**
     * The dialog is built from mContext alone and receives no data from the order.
     */
    private void onPriceCompareClick(View view) {
        new com.lxj.xpopup.a_2.a_3(mContext)
                .a(com.lxj.xpopup.b.c_2.ScaleAlphaFromCenter)
                .a(new PriceComparisonDialog(mContext))
                .h();
    }
}

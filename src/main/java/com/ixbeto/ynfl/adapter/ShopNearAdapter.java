/*
 * Shows nearby shops from ShopNearBean items in three row layouts, keyed by item type: 1 uses
 * item_st, 2 uses item_wd and 3 uses item_zb. Each bind branches on the row's view type and then
 * on whether Discount.Id is empty; in each of the three types it fills in the shop name, a logo
 * and the care icon chosen by IsCared. Link thumbnails are built as 30dp image views inside
 * ll_image, and a tap on one opens that link's URL through SystemWebActivity. In the goods card,
 * the title gets a platform badge picked from RealFrom and drawn as an image span in front of the
 * text.
 */
package com.ixbeto.ynfl.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.ShopNearBean;
import com.ixbeto.ynfl.ui.activity.SystemWebActivity;
import com.ixbeto.ynfl.utils.DensityUtil;
import com.ixbeto.ynfl.utils.GlideLoader;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Description:店铺推荐
 */

public class ShopNearAdapter extends BaseMultiItemQuickAdapter<ShopNearBean, BaseViewHolder> {
    /**
     * Shared across binds and reassigned each time a type 2 goods row is bound, so it only holds
     * the badge of the latest such bind.
     */
    private Drawable platformIcon;
    /**
     * Keeps at most two decimals and drops trailing zeros; e.g. 8.50 becomes "8.5" and 10.0
     * becomes "10".
     */
    DecimalFormat priceFormat=new DecimalFormat("#.##");
    public ShopNearAdapter(List data) {
        super(data);
        // Each type registered here must match the item type carried by the beans; the layout
        // chosen for a row comes from this mapping.
        addItemType(1, R.layout.item_st);
        addItemType(2, R.layout.item_wd);
        addItemType(3, R.layout.item_zb);

    }

    @Override
    protected void convert(BaseViewHolder helper, ShopNearBean item) {
        bindItem(helper, (ShopNearBean) item);
    }

    protected void bindItem(BaseViewHolder helper, ShopNearBean shopInfoBean) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.a(new int[]{R.id.iv_gu_or_no});
                // An empty Discount.Id passes false for the time and divider views, while any
                // other id passes true and fills in the ReceivePeriod text.
                if(TextUtils.isEmpty(shopInfoBean.Discount.Id)){
                    helper.a(R.id.tv_time,false);
                    helper.a(R.id.tv_line,false);
                }else {
                    helper.a(R.id.tv_time,true);
                    helper.a(R.id.tv_line,true);
                    helper.setText(R.id.tv_time, "活动时间：" + shopInfoBean.Discount.ReceivePeriod);
                }
                // The same flag goes to all three red-packet views, and it is false only when
                // FaceValue and FaceValueShared are both zero; e.g. FaceValue 0 with
                // FaceValueShared 5 still passes true.
                if (shopInfoBean.Discount.FaceValue == 0&&shopInfoBean.Discount.FaceValueShared == 0){
                    helper.a(R.id.tv_hongbao, false);
                    helper.a(R.id.iv_hongbao, false);
                    helper.a(R.id.iv_shop_jxz, false);
                }else {
                    helper.a(R.id.tv_hongbao, true);
                    helper.a(R.id.iv_hongbao, true);
                    helper.a(R.id.iv_shop_jxz, true);
                }
                helper.setText(R.id.tv_title, shopInfoBean.ShopFullName).setText(R.id.tv_distance, shopInfoBean.DistanceDesc);
                // DiscountType 1 renders FaceValueShared as a rate with 折, e.g. 8.5 gives "8.5折";
                // any other type renders it as money, e.g. 5 gives "¥5".
                helper.setText(R.id.tv_hongbao, shopInfoBean.Discount.DiscountType == 1 ? priceFormat.format(shopInfoBean.Discount.FaceValueShared) + "折" : "¥" +priceFormat.format(shopInfoBean.Discount.FaceValueShared));
                // IsCared 0 selects the guanzhu icon, and any other value selects yiguanzhu.
                helper.a(R.id.iv_gu_or_no, shopInfoBean.IsCared == 0 ? R.mipmap.guanzhu : R.mipmap.yiguanzhu);
                GlideLoader.loadRoundAll(mContext, shopInfoBean.ShopLogo, helper.getView(R.id.iv_shop_image));
                break;
            case 2:
                helper.a(new int[]{R.id.iv_gu_or_no, R.id.iv_gu_or_no_no});
                // In type 2, an empty Discount.Id takes the cl_data_no layout with link
                // thumbnails, and any other id takes the goods card.
                if(TextUtils.isEmpty(shopInfoBean.Discount.Id)){
                    //无数据
                    helper.a(R.id.cl_data,false);
                    helper.a(R.id.cl_data_no,true);
                    helper.a(R.id.iv_shop_jxz_no,false);
                    helper.a(R.id.iv_gu_or_no_no, shopInfoBean.IsCared == 0 ? R.mipmap.guanzhu : R.mipmap.yiguanzhu);

                    helper.setText(R.id.tv_title_no, shopInfoBean.ShopFullName);
                    GlideLoader.loadRoundAll(mContext, shopInfoBean.ShopLogo, helper.getView(R.id.iv_shop_image_no));
                    LinearLayout ll_image = helper.getView(R.id.ll_image);
                    // A recycled row still holds the thumbnails from its previous bind, so they
                    // are removed before the new ones are added.
                    ll_image.removeAllViews();
                    for (int i1 = 0; i1 < shopInfoBean.Links.size(); i1++) {
                        ImageView iv3 = new ImageView(mContext);
                        iv3.setPadding(0, 0, 20, 0);
                        iv3.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        iv3.setAdjustViewBounds(true);
                        // The placeholder shows until the image load replaces it.
                        iv3.setImageResource(R.mipmap.no_image);
                        // The loop index is copied into a local so the click lambda can capture
                        // it.
                        int position = i1;
                        iv3.setOnClickListener(v -> openShopLinkOnClick(shopInfoBean, position, v));
                        GlideLoader.loadDetailImage(mContext, shopInfoBean.Links.get(i1).ImageSm, iv3);
                        ll_image.addView(iv3, DensityUtil.dp2px(30), DensityUtil.dp2px(30));
                    }
                }else {
                    helper.a(R.id.cl_data,true);
                    helper.a(R.id.cl_data_no,false);
                    // An empty CouponPrice shows "¥0" in both views; otherwise tv_yhq shows e.g.
                    // "¥5券" and tv_hongbao shows "¥5".
                    helper.setText(R.id.tv_yhq, TextUtils.isEmpty(shopInfoBean.Discount.GoodsInfo.CouponPrice)?"¥0":"¥" + shopInfoBean.Discount.GoodsInfo.CouponPrice + "券")
                            .setText(R.id.tv_sj, "赚" + shopInfoBean.Discount.GoodsInfo.Commission)
                            .setText(R.id.tv_hongbao, TextUtils.isEmpty(shopInfoBean.Discount.GoodsInfo.CouponPrice)?"¥0":"¥" + shopInfoBean.Discount.GoodsInfo.CouponPrice)
                            .setText(R.id.tv_title, shopInfoBean.ShopFullName).setText(R.id.tv_time, "活动时间：" + shopInfoBean.Discount.ReceivePeriod);
                    // All three coupon views get the same flag, which is true only when HasCoupon
                    // equals 1.
                    helper.a(R.id.tv_yhq, shopInfoBean.Discount.GoodsInfo.HasCoupon== 1);
                    helper.a(R.id.iv_hongbao, shopInfoBean.Discount.GoodsInfo.HasCoupon== 1);
                    helper.a(R.id.tv_hongbao,shopInfoBean.Discount.GoodsInfo.HasCoupon== 1);
                    GlideLoader.loadRoundAll(mContext, shopInfoBean.ShopLogo, helper.getView(R.id.iv_head));
                    GlideLoader.loadRoundAll(mContext, shopInfoBean.Discount.GoodsInfo.ItemPic, helper.getView(R.id.iv_shop_image));
                    helper.a(R.id.iv_gu_or_no, shopInfoBean.IsCared == 0 ? R.mipmap.guanzhu : R.mipmap.yiguanzhu);
                    TextView priceTv = helper.getView(R.id.tv_price);
                    TextView tvTitle = helper.getView(R.id.tv_shop_name);
                    // The title is cleared first because the text below is appended, and otherwise
                    // a recycled view would keep its old title in front of the new one.
                    tvTitle.setText("");
                    // The image span covers all of tag, so the first appended copy draws as the
                    // badge alone and the second, plain copy supplies the text, giving badge,
                    // space and title.
                    String tag = " " + shopInfoBean.Discount.GoodsInfo.Title;
                    SpannableString spannableString = new SpannableString(tag);
                    // Any RealFrom value other than 20, 10 or 1 falls back to the badge in the
                    // default branch.
                    switch (shopInfoBean.Discount.GoodsInfo.RealFrom){
                        case 20://20	拼多多
                            platformIcon = mContext.getResources().getDrawable(R.mipmap.pdd);
                            break;
                        case 10://10	京东
                            platformIcon = mContext.getResources().getDrawable(R.mipmap.jindong);
                            break;
                        case 1://天猫
                            platformIcon = mContext.getResources().getDrawable(R.mipmap.tianmao);
                            break;
                        default:
                            platformIcon = mContext.getResources().getDrawable(R.mipmap.taobao);
                            break;
                    }


                    // ImageSpan draws the drawable within its bounds, so they are set explicitly
                    // to 28×13 dp before the span is built.
                    platformIcon.setBounds(0, 0, DensityUtil.dp2px(28), DensityUtil.dp2px(13));
                    ImageSpan imageSpan = new ImageSpan(platformIcon, ImageSpan.ALIGN_BOTTOM);
                    spannableString.setSpan(imageSpan, 0, tag.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvTitle.append(spannableString);
                    tvTitle.append(tag);
                    tvTitle.setEllipsize(TextUtils.TruncateAt.END);
                    tvTitle.setMaxLines(2);
                    // With SpanUtils, the price is built as the prefix 券后¥ followed by FinalPrice,
                    // each paired with its own dp value.
                    SpanUtils.with(priceTv).a("券后¥").b(DensityUtil.dp2px(12)).a(shopInfoBean.Discount.GoodsInfo.FinalPrice).b(DensityUtil.dp2px(16)).c();
                }
                break;
            case 3:
                helper.a(new int[]{R.id.iv_gu_or_no, R.id.iv_gu_or_no_no});
                // Type 3 is the reverse of type 2: here an empty Discount.Id takes the cl_zb_data
                // layout with link thumbnails, and any other id takes cl_data_no with the discount
                // banner.
                if(TextUtils.isEmpty(shopInfoBean.Discount.Id)){
                    helper.a(R.id.cl_zb_data,true);
                    helper.a(R.id.cl_data_no,false);
                    GlideLoader.loadRoundAll(mContext, shopInfoBean.ShopLogo, helper.getView(R.id.iv_shop_image));
                    helper.a(R.id.iv_gu_or_no, shopInfoBean.IsCared == 0 ? R.mipmap.guanzhu : R.mipmap.yiguanzhu);
                    helper.setText(R.id.tv_title, shopInfoBean.ShopFullName);
                    LinearLayout ll_image = helper.getView(R.id.ll_image);
                    ll_image.removeAllViews();
                    for (int i1 = 0; i1 < shopInfoBean.Links.size(); i1++) {
                        ImageView iv3 = new ImageView(mContext);
                        iv3.setPadding(0, 0, 20, 0);
                        iv3.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        iv3.setImageResource(R.mipmap.no_image);
                        iv3.setAdjustViewBounds(true);
                        int position = i1;
                        iv3.setOnClickListener(v -> openShopLink(shopInfoBean, position, v));
                        GlideLoader.loadDetailImage(mContext, shopInfoBean.Links.get(i1).ImageSm, iv3);
                        ll_image.addView(iv3, DensityUtil.dp2px(30), DensityUtil.dp2px(30));
                    }
                }else {
                    helper.a(R.id.cl_zb_data,false);
                    helper.a(R.id.cl_data_no,true);
                    helper.a(R.id.iv_gu_or_no_no, shopInfoBean.IsCared == 0 ? R.mipmap.guanzhu : R.mipmap.yiguanzhu);
                    GlideLoader.loadRoundAll(mContext, shopInfoBean.ShopLogo, helper.getView(R.id.iv_head));
                    // Banners is split on ';', and only the first entry is loaded; an empty string
                    // skips the load altogether.
                    if (!TextUtils.isEmpty(shopInfoBean.Discount.Banners)){
                        GlideLoader.loadRoundAll(mContext, shopInfoBean.Discount.Banners.split(";")[0], helper.getView(R.id.iv_shop_image_no));
                    }
                    helper.setText(R.id.tv_title_no, shopInfoBean.ShopFullName).setText(R.id.tv_content, shopInfoBean.Discount.Title);
                }
                break;
            default:
                break;
        }
    }

    private void openShopLinkOnClick(ShopNearBean shopInfoBean, int i, View v) {
        // i is a thumbnail index from the bind loop, which runs over 0 to Links.size() - 1.
        SystemWebActivity.startWebPage(mContext, shopInfoBean.Links.get(i).Link);
    }

    private void openShopLink(ShopNearBean shopInfoBean, int i, View v) {
        SystemWebActivity.startWebPage(mContext, shopInfoBean.Links.get(i).Link);
    }
}

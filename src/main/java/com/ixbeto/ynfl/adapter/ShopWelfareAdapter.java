/*
 * Shows a shop's DiscountInfoBean entries in three layouts chosen by item type. Type 1 is a
 * welfare card with banner, title, period and face value. Type 2 is a goods card with coupon,
 * final price, commission, sales and a badged title. Type 3 has only a title and a banner. convert
 * casts each item, and bindItem then switches on the row's view type; money values in the goods
 * card pass through ToolUtils.qianweifenge before they are shown.
 */
package com.ixbeto.ynfl.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.ShopInfoWithDiscountBean;
import com.ixbeto.ynfl.utils.DensityUtil;
import com.ixbeto.ynfl.utils.GlideLoader;
import com.ixbeto.ynfl.utils.ToolUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Description:店铺 官方福利
 */

public class ShopWelfareAdapter extends BaseMultiItemQuickAdapter {
    /**
     * Reassigned on every type 2 bind, so it only holds the badge of the latest goods row.
     */
    private Drawable platformIcon;
    /**
     * Keeps at most two decimals and drops trailing zeros; e.g. 9.50 becomes "9.5".
     */
    DecimalFormat priceFormat=new DecimalFormat("#.##");
    public ShopWelfareAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_store_welfare);
        addItemType(2, R.layout.item_store_welfare_wd);
        addItemType(3, R.layout.item_store_welfare_zbd);

    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item in the list must be a DiscountInfoBean, because this cast throws
        // ClassCastException on any other type.
        bindItem(helper, (ShopInfoWithDiscountBean.DiscountInfoBean) item);
    }

    protected void bindItem(BaseViewHolder helper, ShopInfoWithDiscountBean.DiscountInfoBean bean) {
        switch (helper.getItemViewType()) {
            case 1:
                // Banners is a ';'-separated list, and only the first entry is loaded into the
                // header; an empty string skips the load.
                if (!TextUtils.isEmpty(bean.Banners)) {
                    GlideLoader.loadRoundtopLeftRight(mContext,bean.Banners.split(";")[0], helper.getView(R.id.iv_head));
                }
                helper.setText(R.id.tv_title,bean.Title)
                        .setText(R.id.tv_time, "活动时间：" + bean.ReceivePeriod)
                        .setText(R.id.tv_hongbao, bean.DiscountType == 1 ? priceFormat.format(bean.FaceValueShared) + "折" : "¥" +priceFormat.format(bean.FaceValueShared));
                break;
            case 2:
                GlideLoader.loadRoundedCorners(mContext, bean.GoodsInfo.ItemPic, helper.getView(R.id.iv_image));
                helper.setText(R.id.tv_yhq, "¥" + ToolUtils.qianweifenge(bean.GoodsInfo.CouponPrice) + "券")
                        .setText(R.id.tv_money, "¥" + ToolUtils.qianweifenge(bean.GoodsInfo.FinalPrice))
                        .setText(R.id.tv_sj, "赚¥" + ToolUtils.qianweifenge(bean.GoodsInfo.Commission));
                // The coupon flag needs both conditions; e.g. HasCoupon "1" with CouponPrice 0
                // passes false.
                if (bean.GoodsInfo.HasCoupon.equals("1") && bean.GoodsInfo.CouponPrice > 0) {
                    helper.a(R.id.tv_yhq, true);
                } else {
                    helper.a(R.id.tv_yhq, false);
                }
                // The commission flag is true only for a positive Commission.
                if (bean.GoodsInfo.Commission > 0) {
                    helper.a(R.id.tv_sj, true);
                } else {
                    helper.a(R.id.tv_sj, false);
                }
                TextView tvTitle = helper.getView(R.id.tv_title);
                // The title is cleared first because the badge and text below are appended, so a
                // recycled view would otherwise keep its old title.
                tvTitle.setText("");
                String tag = " " + bean.GoodsInfo.Title;
                SpannableString spannableString = new SpannableString(tag);
                // An empty VolumeTip shows "销量：0".
                helper.setText(R.id.tv_num, "销量：" + (TextUtils.isEmpty(bean.GoodsInfo.VolumeTip) ? 0 : bean.GoodsInfo.VolumeTip));
                // Any RealFrom value other than 20, 10 or 1 falls back to the default badge.
                switch (bean.GoodsInfo.RealFrom){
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

                // The bounds must be set before the ImageSpan uses the drawable; here they are
                // 28×13 dp.
                platformIcon.setBounds(0, 0, DensityUtil.dp2px(28), DensityUtil.dp2px(13));
                ImageSpan imageSpan = new ImageSpan(platformIcon, ImageSpan.ALIGN_BOTTOM);
                // The span covers all of tag, so this copy draws as the badge alone and the plain
                // copy appended next supplies the visible title.
                spannableString.setSpan(imageSpan, 0, tag.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvTitle.append(spannableString);
                tvTitle.append(tag);
                tvTitle.setEllipsize(TextUtils.TruncateAt.END);
                tvTitle.setMaxLines(2);
                break;
            case 3:
                helper.setText(R.id.tv_title, bean.Title);
                if (!TextUtils.isEmpty(bean.Banners)){
                    GlideLoader.loadRoundtopLeftRight(mContext,bean.Banners.split(";")[0], helper.getView(R.id.iv_head));
                }
                break;
            default:
                break;
        }
    }
}

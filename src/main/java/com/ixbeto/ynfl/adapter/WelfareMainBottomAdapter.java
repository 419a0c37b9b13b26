/*
 * Binds a product card: the coupon flag, prices formatted through ToolUtils, an image, a
 * struck-through original price and a title. The SwitchCheck preference decides two things. One is
 * whether the commission and coupon views get helper.b true. The other is whether the title gets a
 * Tmall or Taobao icon chosen by RealFrom.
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

import java.util.List;

public class WelfareMainBottomAdapter extends c_2<WelfareMainBottomBean, d_2> {

    public WelfareMainBottomAdapter(List<WelfareMainBottomBean> data) {
        super(R.layout.item_welfare_main_bottom, data);
    }

    @Override
    protected void convert(d_2 helper, WelfareMainBottomBean item) {
        if (item.getHasCoupon().equals("1")) {
            //有券
            helper.a(R.id.tv_yhq, true);
        } else {
            helper.a(R.id.tv_yhq, false);
        }

        // Coupon text is passed even when HasCoupon is not "1". Only the earlier boolean differs.
        helper.a(R.id.tv_yhq,"¥"+ ToolUtils.qianweifenge(item.getCouponMoney()) + "券")
                .a(R.id.tv_sj,"赚"+"¥" + ToolUtils.qianweifenge(item.getPreCommission()))
                .a(R.id.tv_money,"¥"+ToolUtils.qianweifenge(item.getStrikePrice()));

        GlideLoader.loadRoundtopLeftRight(mContext, item.getItemImage(), (ImageView) helper.a(R.id.iv_image));

        TextView itemTitle = (TextView) helper.a(R.id.tv_title);
        TextView tv_ymoeny=(TextView)helper.a(R.id.tv_ymoney);
        // OR-ing the flag adds strike-through and keeps the paint's other flags.
        tv_ymoeny.getPaint().setFlags(tv_ymoeny.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // A zero or negative ItemPrice hides the original price with GONE, so it takes no space.
        if (item.getItemPrice() > 0) {
            tv_ymoeny.setVisibility(View.VISIBLE);
            tv_ymoeny.setText("¥" + StringUtil.digitCash(item.getItemPrice()));
        } else {
            tv_ymoeny.setVisibility(View.GONE);
        }
        // The title is cleared first because the branch below builds it with append.
        itemTitle.setText("");
        String titleStr = " " + item.getItemTitle();
        SpannableString spannableString = new SpannableString(titleStr);
        // SwitchCheck defaults to false when the preference is absent.
        if (SPUtils.getBoolean("SwitchCheck", false)) {
            helper.b(R.id.tv_sj, true);
            helper.b(R.id.tv_yhq, true);

            if (item.getRealFrom() == 1) {
                icon = mContext.getResources().getDrawable(R.mipmap.tianmao);
            } else {
                icon = mContext.getResources().getDrawable(R.mipmap.taobao);
            }
            // The icon is sized to 28×13 dp in pixels before it is wrapped in the span.
            icon.setBounds(0, 0, DensityUtil.dp2px(28f), DensityUtil.dp2px(13f));
            ImageSpan imageSpan = new ImageSpan(icon, ImageSpan.ALIGN_BOTTOM);
            // The span covers all of titleStr, so this copy draws as the icon alone. For " Foo",
            // length 4, the range 0–4 becomes the image.
            spannableString.setSpan(imageSpan, 0, titleStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            itemTitle.append(spannableString);//这里单单的添加已经显示出来了
            // The second, plain copy supplies the visible title after the icon, capped at two
            // lines with an ending ellipsis.
            itemTitle.append(titleStr);
            itemTitle.setEllipsize(TextUtils.TruncateAt.END);
            itemTitle.setMaxLines(2);
        } else {
            // With the switch off, commission and coupon get false and the title is the plain
            // spannable text with a leading space.
            helper.a(R.id.tv_sj, false);
            helper.a(R.id.tv_yhq, false);
            itemTitle.setText(spannableString);
        }
    }

    /**
     * Reassigned on each bind with the switch on, so it holds only the last drawable used.
     */
    private Drawable icon;


}

/*
 * Shows one income record, an ICComeBean.DetailsBean passed as extra "InComeDetail", under the
 * title "收益详情". initView copies its fields into the views and shows the settlement and
 * price-compare rows only when the record calls for them. It also builds a title that starts with
 * an icon for the order's source, and the price-compare text opens a PriceComparisonDialog.
 */
package com.ixbeto.ynfl.ui.activity;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.lxj.xpopup.b.c_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.ActivityInComeDetailBinding;
import com.ixbeto.ynfl.dialog.PriceComparisonDialog;
import com.ixbeto.ynfl.entity.ICComeBean;
import com.ixbeto.ynfl.utils.DensityUtil;
import com.ixbeto.ynfl.utils.GlideLoader;

public class InComeDetailActivity extends BaseActivityWithHeader<ViewModel, ActivityInComeDetailBinding> {

    private ICComeBean.DetailsBean detailsBean;
    private Drawable icon;

    @Override
    protected void bindViewModel(ActivityInComeDetailBinding binding, ViewModel viewModel) {
        headerBinding.titleBar.tvTitle.setText("收益详情");
    }

    @Override
    protected void initView() {
        detailsBean = (ICComeBean.DetailsBean) getIntent().getSerializableExtra("InComeDetail");
        // A missing record leaves every view as laid out and attaches no click listener.
        if (detailsBean == null) {
            return;
        }
        binding.tvIncomeMoney.setText(detailsBean.getIncomeMoney() + "元");
        GlideLoader.loadRoundedCorners(activity, detailsBean.getItemImage(), binding.ivItemImage);
        binding.tvOrderFrom.setText(detailsBean.getOrderFromTip());
        binding.tvPushGuest.setText(detailsBean.getPushGuest());
        binding.tvOrderMoney.setText(detailsBean.getOrderMoney() + "元");
        binding.tvCreateTime.setText(detailsBean.getCreateTime());
        binding.tvOrderId.setText(detailsBean.getOrderId());
        binding.tvItemNum.setText("x" + detailsBean.ItemNum);

        // The settlement row stays as laid out unless a settlement time is present.
        if (!TextUtils.isEmpty(detailsBean.getSettlementTime())) {
            binding.tvSettlementTime.setText(detailsBean.getSettlementTime());
            binding.llSettlement.setVisibility(View.VISIBLE);
        }
        String title = " " + detailsBean.getItemTitle();
        SpannableString spannableString = new SpannableString(title);

        // 按订单来源显示平台图标
        if (detailsBean.getOrderFrom() == 2) {
            // orderFrom 2 picks this mipmap and 1 picks the next. Every other value, 0 included,
            // takes the last one, so icon is never null below.
            icon = activity.getResources().getDrawable(R.mipmap.pdd);
        } else if (detailsBean.getOrderFrom() == 1) {
            icon = activity.getResources().getDrawable(R.mipmap.jindong);
        }else {
            icon = activity.getResources().getDrawable(R.mipmap.taobao);
        }
        icon.setBounds(0, 0, DensityUtil.dp2px(29.0F), DensityUtil.dp2px(14.0F));
        // The span covers every character of the first copy of title, so that copy draws as the
        // icon alone, and the plain title appended next supplies the readable text. For example, "
        // Shoes" (6 chars) shows as the icon followed by " Shoes".
        spannableString.setSpan(new ImageSpan(icon, ImageSpan.ALIGN_BOTTOM), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvItemTitle.append(spannableString);
        binding.tvItemTitle.append(title);
        binding.tvItemTitle.setEllipsize(TextUtils.TruncateAt.END);
        binding.tvItemTitle.setMaxLines(2);

        // The price-compare views are shown only for status 1, while the click listener below is
        // set either way.
        if (detailsBean.PriceCompareStatus == 1) {
            binding.llPriceCompare.setVisibility(View.VISIBLE);
            binding.tvPriceCompare.setVisibility(View.VISIBLE);
        }

        binding.tvPriceCompare.setOnClickListener(this::onNavigationClick);
    }

    private void onNavigationClick(View v) {
        new com.lxj.xpopup.a_2.a_3(activity)
                .a(c_2.ScaleAlphaFromCenter)
                .a(new PriceComparisonDialog(activity))
                .h();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_in_come_detail;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }
}

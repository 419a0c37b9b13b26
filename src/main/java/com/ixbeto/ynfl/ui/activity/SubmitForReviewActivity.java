/*
 * Shows the review state of a shop or a submitted welfare item. initView branches on typeFrom.
 * When typeFrom is 0, auditStatus picks the title, status image and action row. Any other value
 * shows the post-submission layout with the publish row. The tip line shows either the passed
 * remarks or default wording, followed by the hotline, and tapping it opens a phone dialog. The
 * publish action first fetches the user's shop info and only then opens the welfare editor.
 */
package com.ixbeto.ynfl.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.ActivitySubmitForReviewBinding;
import com.ixbeto.ynfl.dialog.PhoneDialog;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.ShopInfoBean;

/**
 * 审核信息
 */

public class SubmitForReviewActivity extends BaseActivityWithHeader<ViewModel, ActivitySubmitForReviewBinding> implements View.OnClickListener {

    /**
     * 0 means the shop-audit flow, which is the value StoreWelfareActivity passes; any other value
     * means the welfare-submission layout.
     */
    private int typeFrom;
    private int shopType;
    /**
     * Read from the "id" extra only when typeFrom is not 0, and used to open welfare details.
     */
    private String welfareId;
    /**
     * Replaced in initView when typeFrom is 0, and becomes null if no "AuditRemarks" extra was
     * given; the tip then falls back to the same default wording.
     */
    private String remarks = "您已提交审核预计1~3个工作日审核，\n如有疑问请拨打";
    private int auditStatus;

    /**
     * @param typeFrom          来源
     * @param shopType          店铺类型
     * @param auditStatus       审核状态
     */
    public static void start(Context context, int typeFrom, int shopType, int auditStatus) {
        // Puts no remarks extra, so the tip shows the default wording.
        Intent intent = new Intent(context, SubmitForReviewActivity.class);
        intent.putExtra("typeFrom", typeFrom);
        intent.putExtra("ShopType", shopType);
        intent.putExtra("AuditStatus", auditStatus);
        context.startActivity(intent);
    }

    /**
     * @param typeFrom          来源
     * @param shopType          店铺类型
     * @param auditStatus       审核状态
     * @param remarks           审核备注
     */
    public static void startWithRemarks(Context context, int typeFrom, int shopType, int auditStatus, String remarks) {
        Intent intent = new Intent(context, SubmitForReviewActivity.class);
        intent.putExtra("typeFrom", typeFrom);
        intent.putExtra("ShopType", shopType);
        intent.putExtra("AuditStatus", auditStatus);
        intent.putExtra("AuditRemarks", remarks);
        context.startActivity(intent);
    }

    @Override
    protected void bindViewModel(ActivitySubmitForReviewBinding binding, ViewModel viewModel) {
        setTitle("审核信息");
    }

    @Override
    protected void initView() {
        // Missing extras give typeFrom 0 and shopType 1.
        typeFrom = getIntent().getIntExtra("typeFrom", 0);
        shopType = getIntent().getIntExtra("ShopType", 1);

        if (typeFrom == 0) {
            auditStatus = getIntent().getIntExtra("AuditStatus", 0);
            remarks = getIntent().getStringExtra("AuditRemarks");
            // Status 0 gets the progress title, review2 and the action row. Status -1 gets the
            // progress title and review3 with no action row. Any other status, such as 1 or 2,
            // gets review1, the action row and the info title.
            switch (auditStatus) {
                case 0:

                    setTitle("审核进度");
                    binding.ivReviewStatus.setImageResource(R.mipmap.review2);
                    binding.llAuditAction.setVisibility(View.VISIBLE);
                    break;

                case -1:

                    setTitle("审核进度");
                    binding.ivReviewStatus.setImageResource(R.mipmap.review3);
                    break;

                default:
                    binding.ivReviewStatus.setImageResource(R.mipmap.review1);
                    binding.llAuditAction.setVisibility(View.VISIBLE);
                    setTitle("审核信息");
                    break;
            }
        } else {
            // This branch replaces the action label, status image and title, and shows the publish
            // row.
            welfareId = getIntent().getStringExtra("id");
            binding.tvAction.setText("查看福利详情");
            binding.ivReviewStatus.setImageResource(R.mipmap.review4);
            binding.llPublish.setVisibility(View.VISIBLE);
            setTitle("提交审核");
        }

        // The tip falls back to the default wording whenever remarks is null or empty, then
        // appends the hotline number.
        SpanUtils.a(binding.tvTip).a(!TextUtils.isEmpty(remarks) ? remarks : "您已提交审核预计1~3个工作日审核，\n如有疑问请拨打")
                .a(ColorUtils.getColor(R.color.color_999999))
                .a("400-000-0001")
                .a(ColorUtils.getColor(R.color.colorAccent))
                .c();
        // Only the tip gets its click listener here; onClick handles it through the tv_tip case.
        binding.tvTip.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_xiugai://修改信息/我的店铺-福利
                // Shop types 2 and 3 always go to ShopInfoActivity and close this screen, whatever
                // typeFrom is. For type 1, typeFrom 1 opens welfare details and keeps this screen;
                // other type 1 cases go to ShopInfoActivity and close. Example: shopType 1 with
                // typeFrom 0 opens ShopInfoActivity.
                if (shopType == 3 ||shopType == 2) {
                    ShopInfoActivity.start(activity, 1, shopType);
                    finishCurrentActivity();
                } else if (typeFrom == 1) {
                    WelfareDetailsActivity.start(activity, welfareId, shopType);
                } else {
                    ShopInfoActivity.start(activity, 1, shopType);
                    finishCurrentActivity();
                }
                break;

            case R.id.tv_tip://拨打电话
                new XPopup.Builder(activity).popupAnimation(PopupAnimation.TranslateFromBottom).asCustom(new PhoneDialog(activity, "400-000-0001")).h();
                break;

            case R.id.tv_fabu://发布福利
                submitReview();
                break;
        }
    }

    /**
     * 检测店铺信息进入发布
     */
    private void submitReview() {
        // SendWelfareActivity opens only when the reply succeeds and carries data; it gets an
        // empty id and the server's ShopType rather than this screen's shopType. Any other outcome
        // toasts the message and stays here.
        new FanGatewayApi().fetchShopInfoHome(new ProgressSubscriber<>(new ApiCallback<ResultObBean<ShopInfoBean>>() {
            @Override
            public void onNext(ResultObBean<ShopInfoBean> data) {
                if (data.getStatus() && data.getData() != null) {
                    SendWelfareActivity.start(activity, "", data.getData().ShopType);
                    finishCurrentActivity();
                } else {
                    ToastUtils.showShort(data.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        }, this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_for_review;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

}

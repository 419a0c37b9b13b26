/*
 * Shows the result of a payment and offers the next steps. The type extra selects success (0) or
 * failure (any other value), which sets the image, the text, the tip and whether the repay button
 * shows. The screen registers with EventBus in initView and unregisters in onDestroy, so
 * WePayEvent results reach payStateEventBus while it is open. Both a repay through PayManager and
 * a WePayEvent close the screen on success and only toast on failure.
 */
package com.ixbeto.ynfl.ui.inforedpacket;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.ActivityInfoSuccessBinding;
import com.ixbeto.ynfl.dialog.PhoneDialog;
import com.ixbeto.ynfl.entity.WePayEvent;
import com.ixbeto.ynfl.ui.inforedpacket.pay.PayManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe: 支付结果页
 */
public class InfoSuccessActivity extends BaseActivityWithHeader<ViewModel, ActivityInfoSuccessBinding> implements View.OnClickListener {

    private int type;      // 0=成功，其余=失败
    /**
     * Used only for the repay; it stays null when the screen is started through start(context,
     * type).
     */
    private String orderId;

    public static void startWithOrder(Context context, int type, String orderId) {
        Intent intent = new Intent(context, InfoSuccessActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, InfoSuccessActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() { return R.layout.activity_info_success; }

    @Override
    protected ViewModel createViewModel() { return null; }

    @Override
    protected void bindViewModel(ActivityInfoSuccessBinding viewDataBinding, ViewModel baseViewModel) {
        setTitle("支付结果");
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, so this must run once per
        // instance and be matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        type = getIntent().getIntExtra("type", 0);
        orderId = getIntent().getStringExtra("orderId");

        binding.resultImage.setImageResource(type == 0 ? R.mipmap.info_chenggong : R.mipmap.info_shibai);
        binding.repayButton.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        binding.resultText.setText(type == 0 ? "支付成功" : "支付失败");

        // Both branches pass SpanUtils the same sequence, a gray color resource, the contact
        // number and a parsed blue color; only the leading text differs.
        if (type == 0) {
            SpanUtils.with(binding.tipText)
                    .a("您已提交审核，预计1-3个工作日审核完毕\n如有疑问请联系客服")
                    .a(ColorUtils.getColor(R.color.color_999999))
                    .a("400 000 0000")
                    .a(Color.parseColor("#0089FF"))
                    .c();
        } else {
            SpanUtils.with(binding.tipText)
                    .a("请重新支付\n如有疑问请联系客服")
                    .a(ColorUtils.getColor(R.color.color_999999))
                    .a("400 000 0000")
                    .a(Color.parseColor("#0089FF"))
                    .c();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens PhoneDialog with the same contact number the tip shows.
            case R.id.tv_des:
                new XPopup.Builder(activity)
                        .popupAnimation(PopupAnimation.TranslateFromBottom)
                        .asCustom(new PhoneDialog(activity, "400 000 0000"))
                        .show();
                break;

            // Opens the sent packets screen on its second tab (page 1) and closes this result
            // screen.
            case R.id.tv_look:
                InfoSendPackageActivity.startWithPage(activity, 1);
                finishCurrentActivity();
                break;

            // Retries payment for orderId. On success the screen closes with a toast; on cancel it
            // only toasts and stays open for another try.
            case R.id.tv_re:
                PayManager.getInstance().show(activity, orderId, new PayManager.PayCallback() {
                    @Override
                    public void onSuccess(String pid) {
                        finishCurrentActivity();
                        ToastUtils.showShort("支付成功");
                    }

                    @Override
                    public void onCancel() { ToastUtils.showShort("支付失败"); }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so it can finish the activity and toast directly. A success event
     * closes the screen, and a failure leaves it open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payStateEventBus(WePayEvent event) {
        if (event.getSuccess()) {
            finishCurrentActivity();
            ToastUtils.showShort("支付成功");
        } else {
            ToastUtils.showShort("支付失败");
        }
    }
}

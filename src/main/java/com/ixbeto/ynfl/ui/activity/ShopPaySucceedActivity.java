/*
 * Shows the outcome of a shop payment, read from the launching Intent's "status", "Price" and "id"
 * extras. showPayResult paints the screen as success or failure and also sets the texts of the two
 * action buttons, which the click listeners compare to choose what each tap does. On failure the
 * primary button retries payment through PayUtils, and "my_order_pay" events arriving over
 * EventBus repaint the result too; registration in bindViewModel is paired with unregistering in
 * onDestroy. Going to the order page or continuing to shop asks AppManager to finish
 * ShopDetailsActivity and NotarizeOrderActivity, then closes this screen.
 */
package com.ixbeto.ynfl.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.h;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.ActivityPaySucceedBinding;
import com.ixbeto.ynfl.entity.EventBusBean;
import com.ixbeto.ynfl.utils.AppManager;
import com.ixbeto.ynfl.utils.DialogUtils;
import com.ixbeto.ynfl.utils.MyBigDecimal;
import com.ixbeto.ynfl.utils.PayUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商城支付结果页
 */
public class ShopPaySucceedActivity extends BaseActivityWithHeader<ViewModel, ActivityPaySucceedBinding> {

    /**
     * Filled from the "id" extra in bindViewModel; passed both to the order page and to the retry
     * payment, and null if the extra was absent.
     */
    private String orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_succeed;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void bindViewModel(ActivityPaySucceedBinding binding, ViewModel viewModel) {
        // Registered before anything can post, so payStateEventBus receives results for the whole
        // life of the screen.
        EventBus.getDefault().register(this);
        h.a(this).c(true).a(R.color.white).a();
        setClickListeners();
        String payHint = getIntent().getStringExtra("status");
        // Falls back to 0 when no "Price" extra was supplied.
        double payPrice = getIntent().getDoubleExtra("Price", 0);
        orderId = getIntent().getStringExtra("id");
        // Anything other than exactly "Success", including null or an empty string, shows the
        // failure state.
        showPayResult(payHint);
        binding.tvPrice.setText(MyBigDecimal.BigDecimal(payPrice));
    }

    /**
     * 显示支付结果信息
     */
    private void showPayResult(String payHint) {
        // The isEmpty check keeps equals from running on null; the match is case-sensitive, so
        // "success" lands in the failure branch.
        if (!TextUtils.isEmpty(payHint) && payHint.equals("Success")) {
            binding.ivPayStatus.setImageDrawable(getResources().getDrawable(R.mipmap.iv_pay_succeed));
            binding.tvPayStatus.setText("支付成功");
            binding.tvPayStatus.setTextColor(getResources().getColor(R.color.text_blue));
            // These button texts are the keys the click listeners test, so changing any of them
            // means changing the comparisons in setClickListeners as well.
            binding.tvPrimaryAction.setText("查看订单");
            binding.tvSecondaryAction.setText("继续逛逛");
            binding.tvPriceLabel.setText("实付款");
        } else {
            binding.ivPayStatus.setImageDrawable(getResources().getDrawable(R.mipmap.iv_pay_defeated));
            binding.tvPayStatus.setText("支付失败");
            binding.tvPayStatus.setTextColor(getResources().getColor(R.color.text_red));
            binding.tvPrimaryAction.setText("立即支付");
            binding.tvSecondaryAction.setText("查看订单");
            binding.tvPriceLabel.setText("需付款");
        }
    }

    private void setClickListeners() {
        // 查看订单 or 立即支付
        binding.tvPrimaryAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The primary button reads "查看订单" only in the success state; otherwise it reads
                // "立即支付" and the tap retries payment.
                if (binding.tvPrimaryAction.getText().toString().trim().equals("查看订单")) {
                    Intent intent = new Intent(ShopPaySucceedActivity.this, OrderFromStateActivity.class);
                    intent.putExtra("id", orderId);
                    startActivity(intent);
                    AppManager.getAppManager().finishActivity(ShopDetailsActivity.class);
                    AppManager.getAppManager().finishActivity(NotarizeOrderActivity.class);
                    finish();
                } else {
                    // Retries with the same orderId; the callbacks repaint the page, so a success
                    // flips both buttons into their success meanings.
                    PayUtils.getInstance().payTheLifeDialog(activity, orderId, 1, new PayUtils.POrderCallBack() {
                        @Override
                        public void onSuccess(String result) {
                            ToastUtils.showShort("支付成功");
                            showPayResult("Success");
                        }

                        @Override
                        public void onError(int code) {
                            // Code 3 opens a dialog with an empty callback instead of a toast;
                            // every error code then keeps the failure state so the retry button
                            // stays available.
                            if (code == 3) {
                                DialogUtils.getInstance().payChareDialog(activity, () -> {
                                });
                            } else {
                                ToastUtils.showShort("支付失败");
                            }
                            showPayResult("error");
                        }
                    });
                }
            }
        });
        binding.tvSecondaryAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "继续逛逛" only appears after success; in the failure state this button reads "查看订单"
                // and opens the order page instead.
                if (binding.tvSecondaryAction.getText().toString().trim().equals("继续逛逛")) {
                    AppManager.getAppManager().finishActivity(ShopDetailsActivity.class);
                    AppManager.getAppManager().finishActivity(NotarizeOrderActivity.class);
                    // Posts a "local_life_top" event for other subscribers before this screen
                    // closes.
                    EventBus.getDefault().post(new EventBusBean("local_life_top"));
                } else {
                    Intent intent = new Intent(ShopPaySucceedActivity.this, OrderFromStateActivity.class);
                    intent.putExtra("id", orderId);
                    startActivity(intent);
                    AppManager.getAppManager().finishActivity(ShopDetailsActivity.class);
                    AppManager.getAppManager().finishActivity(NotarizeOrderActivity.class);
                }
                // Both branches close this screen.
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payStateEventBus(EventBusBean eventBean) {
        // Events of any other type are ignored.
        if (eventBean.getType().equals("my_order_pay")) {
            // isStatus() true maps to the success state, false to failure.
            if (eventBean.isStatus()) {
                showPayResult("Success");
                ToastUtils.showShort("支付成功");
            } else {
                ToastUtils.showShort("支付失败");
                showPayResult("error");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in bindViewModel.
        EventBus.getDefault().unregister(this);
    }

}

/*
 * Shows whether an order was paid and gives the two buttons their roles from the paid flag, which
 * showResult sets. The flag starts from the "status" extra, where only the exact string "Success"
 * counts as paid. It changes again whenever the pay dialog opened from the primary button reports
 * back, so the same screen can go from failed to paid without restarting.
 */
package com.ixbeto.ynfl.ui.activity.preferred;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ToastUtils;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.ActivityPaySucceedBinding;
import com.ixbeto.ynfl.utils.MyBigDecimal;
import com.ixbeto.ynfl.utils.PayUtils;

/**
 * Pay result of an e-commerce order, started by PreferredOrderDetailAc with "status" ("Success"
 * or not), "Price" and the order "id". Paid: view the order or keep shopping; unpaid: pay again
 * or view the order.
 */
public class PreferredPaySucceedActivity extends BaseActivityWithHeader<ViewModel, ActivityPaySucceedBinding> {
    private String orderId;
    /**
     * Read by both click handlers to pick their action; only showResult writes it.
     */
    private boolean paid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_succeed;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void bindViewModel(ActivityPaySucceedBinding binding, ViewModel viewModel) {
    }

    @Override
    protected void initView() {
        setTitle("支付结果");
        orderId = getIntent().getStringExtra("id");
        // A missing "Price" extra becomes 0 before formatting by MyBigDecimal.BigDecimal.
        binding.tvPrice.setText(MyBigDecimal.BigDecimal(getIntent().getDoubleExtra("Price", 0)));
        binding.tvPrimaryAction.setOnClickListener(this::onPrimaryClick);
        binding.tvSecondaryAction.setOnClickListener(this::onSecondaryClick);
        showResult("Success".equals(getIntent().getStringExtra("status")));
    }

    private void showResult(boolean success) {
        paid = success;
        binding.ivPayStatus.setImageResource(success ? R.mipmap.iv_pay_succeed : R.mipmap.iv_pay_defeated);
        binding.tvPayStatus.setText(success ? "支付成功" : "支付失败");
        binding.tvPayStatus.setTextColor(getResources().getColor(success ? R.color.text_blue : R.color.text_red));
        binding.tvPriceLabel.setText(success ? "实付款" : "需付款");
        binding.tvPrimaryAction.setText(success ? "查看订单" : "立即支付");
        binding.tvSecondaryAction.setText(success ? "继续逛逛" : "查看订单");
    }

    private void onPrimaryClick(View view) {
        if (paid) {
            openOrder();
            return;
        }
        // When unpaid, the pay dialog opens for this order and its outcome redraws the screen
        // through showResult.
        PayUtils.getInstance().payTheLifeDialog(this, orderId, 1, new PayUtils.POrderCallBack() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showShort("支付成功");
                showResult(true);
            }

            @Override
            public void onError(int code) {
                ToastUtils.showShort("支付失败");
                showResult(false);
            }
        });
    }

    private void onSecondaryClick(View view) {
        // When unpaid this button means view order; when paid it means keep shopping, which just
        // closes this screen.
        if (!paid) {
            openOrder();
        }
        finish();
    }

    private void openOrder() {
        // Without an order id nothing opens and this method does not close the screen; otherwise
        // the screen closes once the order screen starts.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("id", orderId);
        startActivity(intent);
        finish();
    }
}

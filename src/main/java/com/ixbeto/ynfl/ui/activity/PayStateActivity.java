/*
 * Shows the outcome of a payment or order as text, colour and icon, chosen from two integer
 * extras, state and type. start() packs both into a Bundle and launches the screen; initData reads
 * them back and picks the wording, and the two buttons then leave for OrderExpressAc or
 * MainActivity.
 */
package com.ixbeto.ynfl.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.ixbeto.ynfl.MainActivity;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseVMActivity;
import com.ixbeto.ynfl.databinding.ActivityPayStateBinding;

public class PayStateActivity extends  BaseVMActivity<ViewModel, ActivityPayStateBinding> {

    private int state;

    private int type;

    @Override
    protected void onBindingReady(ActivityPayStateBinding binding) {

    }



    @Override
    protected View getLoadTargetView() {
        return null;
    }

    public static void start(int status, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("state", status);
        bundle.putInt("type",type);
        ActivityUtils.startActivity(bundle, PayStateActivity.class);
    }

    @Override
    protected void initData() {
        binding.titleBar.tvTitle.setText("支付结果");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // start() puts numbers, the express order screens put texts: both are read
            state = Integer.parseInt(String.valueOf(extras.get("state")));
            type = Integer.parseInt(String.valueOf(extras.get("type")));
        }


        // state 1 is success, 2 is cancel, anything else (including 0 when no extras arrived) is
        // failure; type 2 only switches the wording from payment to order, e.g. state 1 with type
        // 2 shows "下单成功" and state 3 with type 1 shows "支付失败", while cancel ignores type.
        if (state == 1) {
            if (type == 2) {
                binding.tvPayState.setText("下单成功");
            } else {
                binding.tvPayState.setText("支付成功");
            }
            binding.tvPayState.setTextColor(Color.parseColor("#333333"));
            binding.ivPayState.setImageResource(R.mipmap.successfulregistration);
        } else if (state == 2) {
            binding.tvPayState.setText("支付取消");
            binding.tvPayState.setTextColor(ColorUtils.getColor(R.color.light_red));
            binding.ivPayState.setImageResource(R.mipmap.unsuccessfulregistration);
        } else {
            if (type == 2) {
                binding.tvPayState.setText("下单失败");
            } else {
                binding.tvPayState.setText("支付失败");
            }
            binding.tvPayState.setTextColor(ColorUtils.getColor(R.color.light_red));
            binding.ivPayState.setImageResource(R.mipmap.unsuccessfulregistration);
        }
    }

    @Override
    protected void initListeners() {
       binding.tvViewOrder.setOnClickListener(view -> openOrderExpress(view));
        binding.tvBackHome.setOnClickListener(view -> goHome(view));
        binding.titleBar.toolbar.setNavigationOnClickListener(view -> onLoadRetry(view));
    }

    private void openOrderExpress(View view) {
            // Both buttons start their target and then call the base class's exitActivity, while
            // the toolbar arrow only calls finish().
            startActivity(new Intent(self,OrderExpressAc.class));
            exitActivity();
    }

    private void goHome(View view) {
        startActivity(new Intent(self,MainActivity.class));
        exitActivity();
    }

    private void onLoadRetry(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_state;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

}

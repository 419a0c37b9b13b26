/*
 * Bottom sheet for choosing a payment method, plus a Handler that turns a payment-result message
 * into navigation or a toast. The rows send fixed codes to PayTypeListener, each followed by q():
 * 0 for rl_ali, 1 for rl_we and 2 for the close icon. paymentHandler is public and acts only on
 * messages with what == 1 whose obj is a map of result fields. Status 9000 opens
 * RechargeSuccessfullyAc, 6001 shows a cancel toast, and anything else shows a failure toast.
 */
package com.ixbeto.ynfl.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.PayResult;
import com.ixbeto.ynfl.ui.activity.RechargeSuccessfullyAc;
import com.ixbeto.ynfl.utils.ActivityManager;

import java.util.Map;

public class PayTypeDialog extends BottomPopupView {
    private Context context;
    private PayTypeListener listener;
    private String title;
    public PayTypeDialog(Context context, PayTypeListener listener) {
        super(context);
        this.context=context;
        this.listener=listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_pay_type;
    }

    @Override
    protected void m() {
        super.m();
        TextView textView=findViewById(R.id.tv_title);
        // title is applied only when it is non-empty; otherwise the layout's own tv_title text
        // stays.
        if (!TextUtils.isEmpty(title)){
            textView.setText(title);
        }
        findViewById(R.id.rl_ali).setOnClickListener(this::onAliClick);
        findViewById(R.id.rl_we).setOnClickListener(this::onWeChatClick);
        findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
    }

    private void onAliClick(View view) {
        listener.onPayType(0);
        q();
    }

    private void onWeChatClick(View view) {
        listener.onPayType(1);
        q();
    }

    private void onCloseClick(View view) {
        // Closing is reported as type 2 rather than dismissing silently, so the listener can tell
        // a dismissal apart from a payment choice.
        listener.onPayType(2);
        q();
    }

    @SuppressLint("HandlerLeak")
    public Handler paymentHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 支付结果
            if (msg.what == 1) {
                // The unchecked cast requires msg.obj to be a Map<String, String>; anything else
                // throws ClassCastException here.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    jumpToActivity(RechargeSuccessfullyAc.class);
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    ToastUtils.showShort("支付取消");
                } else {
                    // 支付失败
                    ToastUtils.showShort("支付失败");
                }
            }
        }
    };
    /**
     * Starts the target with the Context given at construction, then calls finishActivity() on
     * ActivityManager. The order means the launch is requested before that call runs.
     */
    protected void jumpToActivity(Class<?> targetActivityClass) {
        Intent intent = new Intent(context, targetActivityClass);
        context.startActivity(intent);
        ActivityManager.getAppManager().finishActivity();
    }

    public interface PayTypeListener{
        void onPayType(int type);
    }
}

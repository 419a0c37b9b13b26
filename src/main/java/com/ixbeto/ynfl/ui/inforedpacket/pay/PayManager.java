/*
 * Shows a bottom payment-choice dialog for an order, then fetches signed payment data from
 * FanGatewayApi.redPagePay and hands it to either the WeChat or the Alipay SDK. show() stores the
 * context, order number and callback in the singleton's fields, and every later step reads them,
 * so show() must run before any payment starts, and a second show() replaces what the first
 * stored. Alipay runs payV2 on a new thread and posts its result map to handler, which reports to
 * the callback. This class never calls the callback on the WeChat path.
 */
package com.ixbeto.ynfl.ui.inforedpacket.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.entity.PayResult;
import com.ixbeto.ynfl.entity.ReChargeSignBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.utils.DialogUtils;

import java.util.Map;

/**
 * 选择支付方式弹框
 */
public class PayManager {
    private FanGatewayApi api=new FanGatewayApi();
    private Context context;
    private String orderNo;
    private static PayManager instance = new PayManager();
    /**
     * Set by each show() call and invoked from the close button and from handler; stays null until
     * show() has run.
     */
    private PayManager.PayCallback callback;
    /**
     * Replaced on each WeChat payment in startWeChatPay and read by sendWeChatRequest on the
     * worker thread.
     */
    private IWXAPI wxApi;

    private PayManager() {
    }

    /**
     * Because instance is assigned when the class loads and nothing in this class sets it to null,
     * the locked branch is skipped and every call returns the same object.
     */
    public static PayManager getInstance() {
        if (instance == null) {
            synchronized (DialogUtils.class) {
                if (instance == null) {
                    instance = new PayManager();
                }
            }
        }
        return instance;
    }

    /**
     * The shared context, order number and callback are overwritten before the dialog is built, so
     * the request, the Alipay thread and handler all use the most recent call's values. The Alipay
     * path casts the context to Activity.
     */
    public void show(Context context, final String orderNo, PayManager.PayCallback callback) {
        this.callback = callback;
        this.context = context;
        this.orderNo = orderNo;
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_choosepay, null, false);

        TextView typetext = contentView.findViewById(R.id.tips);
        ImageView close = contentView.findViewById(R.id.close);
        LinearLayout closeAty = contentView.findViewById(R.id.payai);
        LinearLayout timeChoose = contentView.findViewById(R.id.paywx);

        typetext.setText("订单已生成，请尽快完成支付哦");

        // Only the close icon reports onCancel; a payment row dismisses without calling back and
        // leaves that to the payment result.
        close.setOnClickListener(v -> {
            callback.onCancel();
            dialog.dismiss();
        });

        // Both payment rows dismiss first and then request signed data for the same order with the
        // same pay type argument.
        closeAty.setOnClickListener(v -> {
            dialog.dismiss();
            requestPayInfo(orderNo, "");
        });

        timeChoose.setOnClickListener(v -> {
            dialog.dismiss();
            requestPayInfo(orderNo, "");
        });

        dialog.setContentView(contentView);
        // With back-press cancel and outside touches disabled, the dialog closes only through the
        // close icon or a payment row.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // Full-width, bottom-anchored window with no decor padding, so the layout sits flush
        // against the bottom edge.
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setAttributes(layoutParams);
        dialog.show();
    }

    /**
     * Sends the order and pay type to the gateway through a ProgressSubscriber tied to the stored
     * context. On a true status the pay type picks the SDK: "0" sends the data bean to WeChat, and
     * any other value sends the result value string to Alipay.
     */
    private void requestPayInfo(String orderNo, String payType) {
        api.redPagePay(orderNo, payType, new ProgressSubscriber<ResultObBean<ReChargeSignBean>>(new ApiCallback() {
            @Override
            public void onNext(Object result) {
                handleResult((ResultObBean<ReChargeSignBean>) result);
            }

            @Override
            public void onError(int code, String errmsg) {
                // Errors only show a toast; the callback gets neither onSuccess nor onCancel.
                ToastUtils.showShort( errmsg);
            }

            public void handleResult(ResultObBean<ReChargeSignBean> result) {
                // A false status shows its message and also leaves the callback without a call.
                if (result.getStatus()) {
                    if (payType.equals("0")) {//微信
                        startWeChatPay(result.getData());
                    } else {
                        startAlipay(result.getResultValue());
                    }
                } else {
                    ToastUtils.showShort( result.getStatusMessage());
                }
            }
        }, context));
    }

    /**
     * payV2, called with true as its second argument, blocks until the user finishes, so it runs
     * on its own thread. The result map returns through handler as a message with what = 1.
     */
    private void startAlipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(((Activity) context));
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("", result.toString());
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * loads PayManager, and handleMessage runs there rather than on the payment thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // "9000" calls onSuccess with the fixed string "1". "6001" and every other status call
            // onCancel, so the caller cannot tell these statuses apart.
            if (msg.what == 1) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    callback.onSuccess("1");
                } else if(TextUtils.equals(resultStatus, "6001")){
                    callback.onCancel();
                }else {
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    callback.onCancel();
                }
            }
        }
    };

    /**
     * A new IWXAPI is created and registered on every payment, replacing wxApi, before the request
     * is sent from a worker thread.
     */
    private void startWeChatPay(final ReChargeSignBean la) {
        wxApi = WXAPIFactory.createWXAPI(context, null);
        wxApi.registerApp("");
        Runnable weChatRunnable = () -> sendWeChatRequest(la);
        Thread weChatThread = new Thread(weChatRunnable);
        weChatThread.start();
    }

    /**
     * Copies the server-signed fields into a PayReq unchanged. packageValue is the fixed
     * "Sign=WXPay" value that WeChat's app-payment API expects alongside a server-computed sign.
     */
    private void sendWeChatRequest(ReChargeSignBean la) {
        PayReq payReq = new PayReq();
        payReq.appId = la.getAppid();
        payReq.partnerId = la.getMch_id();
        payReq.prepayId = la.getPrepay_id();
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = la.getNonce_str();
        payReq.timeStamp = la.getTimestamp();
        payReq.sign = la.getSign();
        wxApi.sendReq(payReq);
    }

    /**
     * onSuccess receives "1" from the Alipay success branch. onCancel serves both the close button
     * and every Alipay status other than "9000".
     */
    public interface PayCallback {
        void onSuccess(String payMoney);

        void onCancel();
    }
}

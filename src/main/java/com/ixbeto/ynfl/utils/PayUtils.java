/*
 * Each public entry point opens the pay-type sheet through choosePayType and sends the chosen type
 * to a RechargeApi endpoint. The response goes to the subscriber from signSubscriber, which hands
 * the signed parameters to pay. pay either runs Alipay on a worker thread and reports back on the
 * main thread, or sends a WeChat request and reports only a failure to send. PayExpressUtils
 * reuses choosePayType and signSubscriber with OrderApi. The shared instance holds no fields, so
 * nothing carries over between payments.
 */
package com.ixbeto.ynfl.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixbeto.ynfl.api.RechargeApi;
import com.ixbeto.ynfl.dialog.PayTypeDialog;
import com.ixbeto.ynfl.entity.ReChargeSignBean;
import com.ixbeto.ynfl.entity.ResultObBean;

import java.util.Map;

/**
 * Pays an order: the pay-type sheet (0 Alipay, 1 WeChat), the server's signed pay parameters,
 * then the pay SDK. The callback gets onSuccess(orderId) only when Alipay answers "9000";
 * onError(3) when the user cancels, onError(2) for any other failure. A WeChat payment that
 * starts reports its result through WXPayEntryActivity.
 */
public class PayUtils {
    private static final PayUtils INSTANCE = new PayUtils();

    public static PayUtils getInstance() {
        return INSTANCE;
    }

    /** recharge orders (api/BlackCard/RechargeOrderPay) */
    public void payDialog(Context context, String orderId, int from, POrderCallBack callBack) {
        choosePayType(context, callBack, payType ->
                new RechargeApi().payRecharge(orderId, payType + "", signSubscriber(context, orderId, payType, callBack)));
    }

    /** orders of the order service (fuka-order-service/order/pay) */
    public void payNewDialog(Context context, String orderId, int from, POrderCallBack callBack) {
        choosePayType(context, callBack, payType ->
                new RechargeApi().payRechargeNew(orderId, payType + "", signSubscriber(context, orderId, payType, callBack)));
    }

    /** local-life and goods orders, paid through the order service */
    public void payTheLifeDialog(Context context, String orderId, int from, POrderCallBack callBack) {
        // Local-life and goods orders take the same endpoint and flow as payNewDialog.
        payNewDialog(context, orderId, from, callBack);
    }

    /**
     * Package-private so PayExpressUtils can reuse it. A payType of 2 from the sheet is reported
     * as a cancel, onError(3), and no request is made. Any other type goes on to onChosen.
     */
    void choosePayType(Context context, POrderCallBack callBack, PayTypeDialog.PayTypeListener onChosen) {
        new XPopup.Builder(context).asCustom(new PayTypeDialog(context, payType -> {
            if (payType == 2) {
                callBack.onError(3);
            } else {
                onChosen.onPayType(payType);
            }
        })).h();
    }

    /**
     * The context must be an Activity, because a successful response casts it for the pay SDKs; it
     * also backs the ProgressSubscriber. A refused response or a request error shows a toast and
     * reports onError(2).
     */
    ProgressSubscriber<ResultObBean<ReChargeSignBean>> signSubscriber(Context context, String orderId, int payType, POrderCallBack callBack) {
        return new ProgressSubscriber<>(new ApiCallback<ResultObBean<ReChargeSignBean>>() {
            @Override
            public void onNext(ResultObBean<ReChargeSignBean> result) {
                if (result.getStatus()) {
                    pay((Activity) context, orderId, payType, result, callBack);
                } else {
                    ToastUtils.showShort(result.getStatusMessage());
                    callBack.onError(2);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
                callBack.onError(2);
            }
        }, context);
    }

    private void pay(Activity activity, String orderId, int payType, ResultObBean<ReChargeSignBean> result, POrderCallBack callBack) {
        if (payType == 0) {
            Handler main = new Handler(Looper.getMainLooper());
            // PayTask.payV2 blocks until the Alipay flow ends, so it runs off the main thread. The
            // result is posted through the main-looper handler so the callback runs on the main
            // thread.
            new Thread(() -> {
                Map<String, String> answer = new PayTask(activity).payV2(result.getResultValue(), true);
                // A null answer gives a null status, which falls through to onError(2).
                String status = answer == null ? null : answer.get("resultStatus");
                main.post(() -> {
                    if ("9000".equals(status)) {
                        callBack.onSuccess(orderId);
                    } else {
                        // "6001" is Alipay's user-cancel status, mapped to 3 like a dismissed
                        // sheet. Any other status other than "9000" is reported as 2.
                        callBack.onError("6001".equals(status) ? 3 : 2);
                    }
                });
            }).start();
        } else {
            ReChargeSignBean sign = result.getData();
            PayReq req = new PayReq();
            req.appId = sign.getAppid();
            req.partnerId = sign.getMch_id();
            req.prepayId = sign.getPrepay_id();
            // "Sign=WXPay" is the fixed package value for WeChat app pay. The other fields come
            // from the server's signed response.
            req.packageValue = "Sign=WXPay";
            req.nonceStr = sign.getNonce_str();
            req.timeStamp = sign.getTimestamp();
            req.sign = sign.getSign();
            // false means the request was not handed to WeChat, reported as 2. On true nothing is
            // reported here.
            if (!WXAPIFactory.createWXAPI(activity, null).sendReq(req)) {
                callBack.onError(2);
            }
        }
    }

    public interface POrderCallBack {
        void onSuccess(String result);

        void onError(int code);
    }
}

package com.ixbeto.ynfl.utils;

import android.content.Context;

import com.ixbeto.ynfl.api.OrderApi;

/**
 * Pays an express order the way PayUtils pays other orders, through OrderApi.payOrder. The
 * callback gets onSuccess("1"), or onError with PayStateActivity's state: "2" (cancelled) or "3" (failed).
 */
public class PayExpressUtils {
    private static final PayExpressUtils INSTANCE = new PayExpressUtils();

    public static PayExpressUtils getInstance() {
        return INSTANCE;
    }

    public void payDialog(Context context, String orderId, POrderCallBack callBack) {
        PayUtils.POrderCallBack result = new PayUtils.POrderCallBack() {
            @Override
            public void onSuccess(String r) {
                callBack.onSuccess("1");
            }

            @Override
            public void onError(int code) {
                callBack.onError(code == 3 ? "2" : "3");
            }
        };
        PayUtils pay = PayUtils.getInstance();
        pay.choosePayType(context, result, payType ->
                new OrderApi().payOrder(orderId, payType + "", pay.signSubscriber(context, orderId, payType, result)));
    }

    public interface POrderCallBack {
        void onSuccess(String msg);

        void onError(String msg);
    }
}

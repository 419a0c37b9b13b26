/*
 * Starts a payment with Alipay when orderType is 0 and with WeChat for any other value, each on a
 * new thread. The Alipay path turns the returned resultStatus into a code in payResult: 1 together
 * with an UpdateOrderBean event, 2, or 4. The WeChat path only sends the request, so this class
 * sets no payResult for it. As a LifecycleObserver it adds itself to AppActivityManager on resume
 * and removes itself on destroy.
 */
package com.ixbeto.ynfl.mvvm.viewmodel;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ObjectUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixbeto.ynfl.base.manager.AppActivityManager;
import com.ixbeto.ynfl.entity.UpdateOrderBean;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

public class PayVM extends ViewModel implements LifecycleObserver {

    public MutableLiveData<Integer> payResult = new MutableLiveData<>();
    /**
     * Created on the first WeChat payment and reused by later WeChat payments on this instance.
     */
    private IWXAPI wxApi;

    public void pay(Activity activity, int orderType, String orderInfo, PayReq wxReq) {
        if (orderType == 0) {
            //支付宝支付
            Runnable payRunnable = () -> {
                PayTask alipay = new PayTask(activity);
                // payV2 blocks until the Alipay flow returns, which is why this runs on payThread
                // rather than on the caller's thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                // Stays empty when the map is empty or has no resultStatus key, and an empty
                // status falls through to code 4.
                String resultStatus = "";

                if (ObjectUtils.isNotEmpty(result)) {
                    if (result.containsKey("resultStatus")) {
                        resultStatus = result.get("resultStatus");
                    }
                    if (result.containsKey("result")) {
                        String result1 = result.get("result");
                    }
                    if (result.containsKey("resultStatus")) {
                        resultStatus = result.get("resultStatus");
                    }
                }
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    EventBus.getDefault().post(new UpdateOrderBean());
                    payResult.a(1);
                } else {
                    // 6001 表示用户取消支付
                    if (TextUtils.equals(resultStatus, "6001")) {
                        payResult.a(2);
                    } else {
                        // Every status other than the two above maps to 4; for example, a status
                        // of 4000 or an empty one gives payResult 4.
                        payResult.a(4);
                    }
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            if (wxApi == null) {
                wxApi = WXAPIFactory.createWXAPI(activity, null);
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
            }
            // Overwrites any packageValue the caller set on wxReq. wxReq must be non-null on this
            // path, while the Alipay path never reads it.
            wxReq.packageValue = "Sign=WXPay";
            Runnable sendReqRunnable = () -> wxApi.sendReq(wxReq);
            Thread sendReqThread = new Thread(sendReqRunnable);
            sendReqThread.start();
        }
    }

    /**
     * Although named onCreate, this runs on ON_RESUME, so it fires on every resume of the observed
     * lifecycle, not once.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onCreate() {
        AppActivityManager.getInstance().add(this);
        com.e.a.a_2.a((Object) "onCrdeate");
    }

    /**
     * Pairs with the ON_RESUME handler. Neither runs unless a lifecycle owner has this instance
     * registered as an observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestory() {
        AppActivityManager.getInstance().remove(this);
        com.e.a.a_2.a((Object) "onDestory");
    }
}

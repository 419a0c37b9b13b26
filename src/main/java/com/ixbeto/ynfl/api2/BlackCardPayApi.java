/*
 * Declares two Retrofit POST endpoints for paying orders. Each sends a caller-built header map and
 * a raw RequestBody and reads the reply as a ResultObBean carrying a ReChargeSignBean.
 * FukaServiceApi declares both paths again with the same contract.
 */
package com.ixbeto.ynfl.api2;

import b.a.f_2;

import com.ixbeto.ynfl.entity.ReChargeSignBean;
import com.ixbeto.ynfl.entity.ResultObBean;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

import java.util.Map;

import okhttp3.RequestBody;

public interface BlackCardPayApi {
    /**
     * 支付黑卡充值
     */
    @POST("api/BlackCard/RechargeOrderPay")
    f_2<ResultObBean<ReChargeSignBean>> payBlackCardRecharge(@HeaderMap Map<String, String> headerMap,
                                                             @Body RequestBody requestBody);

    /**
     * 订单支付
     */
    @POST("fuka-order-service/order/pay")
    f_2<ResultObBean<ReChargeSignBean>> payOrderFromCard(@HeaderMap Map<String,String> headerMap,@Body RequestBody requestBody);
}

package com.ixbeto.ynfl.api2;

import b.a.f_2;

import com.ixbeto.ynfl.entity.ReChargeSignBean;
import com.ixbeto.ynfl.entity.ResultObBean;

import e.c.a_2;
import e.c.j;
import e.c.o;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Both methods repeat FukaServiceApi.payBlackCardRecharge and payOrder with the same paths and
 * result type, so change both interfaces together.
 */
public interface BlackCardPayApi {
    /**
     * 支付黑卡充值
     */
    @o(a = "api/BlackCard/RechargeOrderPay")
    f_2<ResultObBean<ReChargeSignBean>> payBlackCardRecharge(@j Map<String, String> headerMap,
                                                             @a_2 RequestBody requestBody);

    /**
     * 订单支付
     */
    @o(a = "fuka-order-service/order/pay")
    f_2<ResultObBean<ReChargeSignBean>> payOrderFromCard(@j Map<String,String> headerMap,@a_2 RequestBody requestBody);
}

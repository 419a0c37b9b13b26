/*
 * Starts recharge payments. Each method builds a body from an amount and an id, sends it with
 * headers built from the stored "Id" preference, and delivers a ReChargeSignBean to the
 * subscriber. The two methods differ in base URL, service call and body builder.
 */
package com.ixbeto.ynfl.api;

import com.network.RetrofitHelper;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.entity.ReChargeSignBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.api2.BlackCardPayApi;
import com.ixbeto.ynfl.utils.ParamsUtil;
import com.ixbeto.ynfl.utils.SPUtils;

/**
 * @ClassName : RechargeApi
 */
public class RechargeApi {

    private BlackCardPayApi createService(String url) {
        return RetrofitHelper.createService(url, BlackCardPayApi.class);
    }

    /**
     * Amount arrives as a String and is passed unchanged with id to ParamsUtil.rechargeOrderPay.
     */
    public void payRecharge(String Amount, String id, ProgressSubscriber<ResultObBean<ReChargeSignBean>> listProgressSubscriber) {
        RetrofitHelper.request(
                createService("https://app.example/").payBlackCardRecharge(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), ParamsUtil.rechargeOrderPay(Amount, id)),
                listProgressSubscriber
        );
    }

    /**
     * Calls payOrderFromCard on a different base URL, with the body from rechargeOrderPayNew. The
     * result type matches payRecharge, so one subscriber type serves both.
     */
    public void payRechargeNew(String Amount, String id, ProgressSubscriber<ResultObBean<ReChargeSignBean>> listProgressSubscriber) {
        RetrofitHelper.request(
                createService("https://edge.example/").payOrderFromCard(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), ParamsUtil.rechargeOrderPayNew(Amount, id)),
                listProgressSubscriber
        );
    }
}

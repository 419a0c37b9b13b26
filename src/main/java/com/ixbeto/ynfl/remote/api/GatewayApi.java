/*
 * Forwards each call, with its arguments and subscriber unchanged, to one FanGatewayApi made with
 * this object, so results and errors arrive on the caller's subscriber, not here.
 */
package com.ixbeto.ynfl.remote.api;

import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.ShopReceivedUsersBean;

/** coupon write-off and its overview, handed on to FanGatewayApi */
public class GatewayApi {
    private final FanGatewayApi api = new FanGatewayApi();

    public void fetchShopReceivedUser(String discountId, ProgressSubscriber<ResultObBean<ShopReceivedUsersBean>> subscriber) {
        api.fetchShopReceivedUser(discountId, subscriber);
    }

    /**
     * faceValue travels as a string; no parsing happens here.
     */
    public void submitShopRecord(String code, String validType, String faceValue, ProgressSubscriber<ResultObBean> subscriber) {
        api.submitShopRecord(code, validType, faceValue, subscriber);
    }
}

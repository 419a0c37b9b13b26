/*
 * Thin facade over one FanGatewayApi. Each method forwards its arguments unchanged to the matching
 * gateway call, and the caller's ProgressSubscriber receives the result.
 */
package com.ixbeto.ynfl.core.api;

import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.entity.BannerBean;
import com.ixbeto.ynfl.entity.FuSwitchBean;
import com.ixbeto.ynfl.entity.HighComissionBean;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultObBean;

/** the main screen's requests, handed on to FanGatewayApi */
public class MainApi {
    /**
     * One gateway per MainApi instance, made at construction and shared by all of its calls.
     */
    private final FanGatewayApi api = new FanGatewayApi();

    public void fetchBannerHome(ProgressSubscriber<ResultBean<BannerBean>> subscriber) {
        api.getBanners(subscriber);
    }

    public void fetchHighCommission(ProgressSubscriber<ResultObBean<HighComissionBean>> subscriber, String itemId, String itemFrom, String activityId) {
        api.fetchHighCommission(subscriber, itemId, itemFrom, activityId);
    }

    /** the Pinduoduo authorisation state ("1" authorised) */
    public void fetchOrderBadges(ProgressSubscriber<ResultObBean> subscriber) {
        api.fetchOrderBadges(subscriber);
    }

    /** the Pinduoduo authorisation page url */
    public void fetchOrderSummary(ProgressSubscriber<ResultObBean> subscriber) {
        api.fetchOrderSummary(subscriber);
    }

    /**
     * Unlike the other methods, position comes before the subscriber, and it is passed on in that
     * same order.
     */
    public void fetchFuSwitchByParam(String position, ProgressSubscriber<ResultObBean<FuSwitchBean>> subscriber) {
        api.fetchFuSwitchByParam(position, subscriber);
    }
}

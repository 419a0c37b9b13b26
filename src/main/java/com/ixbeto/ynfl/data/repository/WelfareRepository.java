/*
 * Forwards talent requests by category to its own FanGatewayApi, and the result reaches the caller
 * only through the supplied subscriber.
 */
package com.ixbeto.ynfl.data.repository;

import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.TalentBean;

/** talent articles, handed on to FanGatewayApi */
public class WelfareRepository {
    private final FanGatewayApi api = new FanGatewayApi();

    public void fetchTalent(int category, ProgressSubscriber<ResultObBean<TalentBean>> subscriber) {
        api.fetchTalent(category, subscriber);
    }
}

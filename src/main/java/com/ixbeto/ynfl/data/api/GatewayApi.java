/*
 * Acts as a thin facade that creates one FanGatewayApi per instance and forwards talent,
 * system-notice and read-status requests to it unchanged. Every method returns void, so results
 * reach the caller only through the ProgressSubscriber it passes in.
 */
package com.ixbeto.ynfl.data.api;

import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.SystemNoticeBean;
import com.ixbeto.ynfl.entity.TalentBean;

/** talent articles and system notices, handed on to FanGatewayApi */
public class GatewayApi {
    private final FanGatewayApi api = new FanGatewayApi();

    public void fetchTalent(int category, ProgressSubscriber<ResultObBean<TalentBean>> subscriber) {
        api.fetchTalent(category, subscriber);
    }

    /**
     * pageIndex is forwarded as a String without parsing or checks, so its format is whatever
     * FanGatewayApi expects.
     */
    public void fetchSystemNotices(String pageIndex, ProgressSubscriber<ResultBean<SystemNoticeBean>> subscriber) {
        api.fetchSystemNotices(pageIndex, subscriber);
    }

    public void updateNoticeStatus(String msgId, String readType, ProgressSubscriber<ResultObBean> subscriber) {
        api.updateNoticeStatus(msgId, readType, subscriber);
    }
}

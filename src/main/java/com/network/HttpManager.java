package com.network;

import com.network.error.ProgressSubscriber;

import b.a.f_2;

/**
 * The name FanGatewayApi builds and runs its calls under; hands on to RetrofitHelper.
 */
public class HttpManager {
    public static <S> S buildService(String url, Class<S> service) {
        return RetrofitHelper.createService(url, service);
    }

    public static <T> void subscribe(f_2<T> observable, ProgressSubscriber<T> subscriber) {
        RetrofitHelper.request(observable, subscriber);
    }
}

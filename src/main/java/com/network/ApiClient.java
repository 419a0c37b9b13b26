package com.network;

import com.network.error.ProgressSubscriber;

import b.a.f_2;

/**
 * The name BindWeChatAc builds and runs its call under; hands on to RetrofitHelper.
 */
public class ApiClient {
    public static <S> S create(String url, Class<S> service) {
        return RetrofitHelper.createService(url, service);
    }

    public static <T> void subscribe(f_2<T> observable, ProgressSubscriber<T> subscriber) {
        RetrofitHelper.request(observable, subscriber);
    }
}

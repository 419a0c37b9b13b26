package com.network;

import com.network.error.ProgressSubscriber;

import b.a.f_2;

/**
 * The name the ID photo view models run their calls under; hands on to RetrofitHelper.
 */
public class RxHelper {
    public static <T> void subscribe(f_2<T> observable, ProgressSubscriber<T> subscriber) {
        RetrofitHelper.request(observable, subscriber);
    }
}

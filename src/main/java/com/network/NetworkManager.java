package com.network;

import com.network.error.ProgressSubscriber;

import b.a.f_2;

/**
 * The name IdentityPhotoViewModel runs its calls under; hands on to RetrofitHelper.
 */
public class NetworkManager {
    public static <T> void subscribe(f_2<T> observable, ProgressSubscriber<T> subscriber) {
        RetrofitHelper.request(observable, subscriber);
    }
}

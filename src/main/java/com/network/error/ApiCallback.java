package com.network.error;

/**
 * What a ProgressSubscriber hands its result or failure to.
 */
public interface ApiCallback<T> {
    void onNext(T t);

    void onError(int code, String msg);
}

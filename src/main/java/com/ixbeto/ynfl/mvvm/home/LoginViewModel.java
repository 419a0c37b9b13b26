/*
 * Runs one request for the signed-in user's profile. loadUserInfo, getUserInfo and requestUserInfo
 * all run it, and its reply or error goes to the callback.
 */
package com.ixbeto.ynfl.mvvm.home;

import android.content.Context;

import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.api.UserApi;
import com.ixbeto.ynfl.entity.ResultNewObBean;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.mvvm.callback.UserInfoCallback;

/** loads the signed-in user's profile and hands it to the callback */
public class LoginViewModel {
    private final Context context;
    private final UserInfoCallback callback;

    public LoginViewModel(Context context, UserInfoCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void loadUserInfo() {
        new UserApi().getUserInfo(new ProgressSubscriber<>(new ApiCallback<ResultNewObBean<UserInfo>>() {
            @Override
            public void onNext(ResultNewObBean<UserInfo> result) {
                // The reply is passed on unchecked, so the callback must test its status and data.
                callback.onUserInfoLoaded(result);
            }

            @Override
            public void onError(int code, String msg) {
                // Failures arrive only as a message; the error code is dropped.
                callback.onError2(msg);
            }
        }, context, false, false));
    }

    public void getUserInfo() {
        loadUserInfo();
    }

    public void requestUserInfo() {
        loadUserInfo();
    }
}

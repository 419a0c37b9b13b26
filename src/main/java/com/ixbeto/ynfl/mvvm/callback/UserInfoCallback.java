/*
 * Receives the outcome of a user-info load: either the wrapped UserInfo result or an error
 * message.
 */
package com.ixbeto.ynfl.mvvm.callback;

import com.ixbeto.ynfl.entity.ResultNewObBean;
import com.ixbeto.ynfl.entity.UserInfo;

public interface UserInfoCallback {
    void onUserInfoLoaded(ResultNewObBean<UserInfo> userInfo);
    void onError2(String errorMessage);
}

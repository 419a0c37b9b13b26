/*
 * Stand-in for Alibaba Baichuan (the Taobao trade SDK; it and the Taobao app can't run here): Taobao
 * sign-in: never signed in; showLogin fails on the main thread, logout succeeds.
 */
package com.alibaba.baichuan.trade.biz.login;

import standin.StandIn;

public class AlibcLogin {

    public static final int LOGIN_UNAVAILABLE = -1;

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return false;
    }

    public void showLogin(final AlibcLoginCallback callback) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(LOGIN_UNAVAILABLE, "未安装淘宝客户端");
            }
        });
    }

    public void logout(final AlibcLoginCallback callback) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(0, null, null);
            }
        });
    }
}

/*
 * Sends an SMS code request for a phone and routes the reply to whichever view it was built with.
 * The avatar-only constructor leaves resultView null, so with it a reply is dropped and only
 * errors surface, through avatarListener.
 */
package com.ixbeto.ynfl.mvvm.home;

import android.content.Context;

import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.api.UserApi;
import com.ixbeto.ynfl.contract.ResultView;
import com.ixbeto.ynfl.contract.UserView;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.listener.AvatarUpdateListener;
import com.ixbeto.ynfl.utils.ParamsUtil;

/** asks for the SMS sign-in code and hands the answer to the screen */
public class LoginPresenter {
    private final Context context;
    private ResultView resultView;
    private AvatarUpdateListener avatarListener;

    public LoginPresenter(Context context, ResultView resultView) {
        this.context = context;
        this.resultView = resultView;
    }

    public LoginPresenter(Context context, ResultView resultView, UserView userView, AvatarUpdateListener avatarListener) {
        this(context, resultView);
        this.avatarListener = avatarListener;
    }

    /**
     * resultView stays null on this path, so sendCode's replies go nowhere.
     */
    public LoginPresenter(Context context, AvatarUpdateListener avatarListener) {
        this.context = context;
        this.avatarListener = avatarListener;
    }

    public void sendCode(String phone) {
        new UserApi().postBody(new ProgressSubscriber<>(new ApiCallback<ResultObBean>() {
            @Override
            public void onNext(ResultObBean result) {
                // A successful reply is delivered unchecked; the view must read its status.
                if (resultView != null) {
                    resultView.onSendCodeResult(result);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // resultView takes precedence and avatarListener is the fallback; with neither
                // set, the error is dropped.
                if (resultView != null) {
                    resultView.showToast(msg);
                } else if (avatarListener != null) {
                    avatarListener.showMessage(msg);
                }
            }
        }, context), ParamsUtil.smsCodeBody(phone));
    }
}

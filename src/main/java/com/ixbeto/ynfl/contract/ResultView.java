package com.ixbeto.ynfl.contract;

import com.ixbeto.ynfl.entity.ResultObBean;

/** the screen LoginPresenter reports an SMS-code request to */
public interface ResultView {
    void onSendCodeResult(ResultObBean result);

    void showToast(String message);
}

package com.ixbeto.ynfl.utils;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.BaseApp;
import com.ixbeto.ynfl.api.UserApi;
import com.ixbeto.ynfl.entity.ResultNewObBean;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Signs in through user-service/login/appLogin. loginType 0 is phone + SMS code, 1 WeChat (account
 * is the phone or union id), 2 the carrier one-tap token. The listener's progress dialog shows
 * while the request runs; on success the listener gets the response data as JSON (token,
 * expireDate, firstLogin) with the dialog still up, for the profile load that follows. A refusal
 * or failure closes the dialog and shows a toast.
 */
public class LoginUtils {
    private static final LoginUtils INSTANCE = new LoginUtils();

    public static LoginUtils getInstance() {
        return INSTANCE;
    }

    public void login(int loginType, String account, String code, LoginResultListener listener) {
        JSONObject body = ParamsUtil.getMCommonBody();
        try {
            body.put("loginType", loginType);
            body.put("mobile", account);
            body.put("validationCode", code);
            body.put("systemCode", "FYNFK");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        listener.showProgressDialog();
        new UserApi().putBody(new ProgressSubscriber<>(new ApiCallback<ResultNewObBean>() {
            @Override
            public void onNext(ResultNewObBean result) {
                if (result.getStatus() && result.getData() != null) {
                    listener.loginResult(new Gson().toJson(result.getData()));
                } else {
                    listener.dismissProgressDialog();
                    ToastUtils.showShort(result.getStatusMessage());
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                listener.dismissProgressDialog();
                ToastUtils.showShort(msg);
            }
        }, BaseApp.getInstance(), false, false), RequestBody.create(MediaType.b("application/json"), body.toString()));
    }

    public interface LoginResultListener {
        void loginResult(String result);

        void showProgressDialog();

        void dismissProgressDialog();
    }
}

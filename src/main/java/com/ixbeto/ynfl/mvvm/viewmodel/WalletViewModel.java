/*
 * Backs the wallet screens with one request method per action: loading the Alipay info, requesting
 * a withdrawal, binding an Alipay account and sending an SMS code. Each method builds its headers
 * and, where needed, a JSON body, then sends the request. The outcome goes to a matching LiveData
 * field, with null in place of a response on failure. Callers therefore observe the fields instead
 * of reading return values, and every request carries the token stored under "Id".
 */
package com.ixbeto.ynfl.mvvm.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import b.a.b.b_2;
import b.a.d.e_2;
import b.a.i.a_2;
import b.a.j_2;

import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.api.ServiceFactory;
import com.ixbeto.ynfl.api.UserApi;
import com.ixbeto.ynfl.entity.AliPayInfo;
import com.ixbeto.ynfl.entity.PurseEntity;
import com.ixbeto.ynfl.entity.ResultNewObBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.utils.ParamsUtil;
import com.ixbeto.ynfl.utils.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletViewModel extends ViewModel {
    // LiveData
    public MutableLiveData<ResultNewObBean<AliPayInfo>> aliPayInfoLiveData = new MutableLiveData<>();
    public MutableLiveData<ResultObBean<PurseEntity>> purseLiveData = new MutableLiveData<>();
    public MutableLiveData<ResultObBean> withdrawLiveData = new MutableLiveData<>();
    public MutableLiveData<ResultObBean> smsCodeLiveData = new MutableLiveData<>();
    public MutableLiveData<ResultNewObBean> bindAccountLiveData = new MutableLiveData<>();

    /**
     * 加载支付宝信息
     */
    public void loadAliPayInfo() {
        JSONObject cmmobj = ParamsUtil.getMCommonBody();
        // The header carries the token read from SPUtils under "Id". The mapping lambda returns
        // the response itself after handing it to com.e.a.a_2.a.
        ServiceFactory.gatewayService()
                .getMyAlipayInfo(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")))
                .a((e_2<ResultNewObBean<AliPayInfo>, ResultNewObBean<AliPayInfo>>) t -> {
                    com.e.a.a_2.a(t);
                    return t;
                })
                .b(a_2.b())
                .a(new j_2<ResultNewObBean<AliPayInfo>>() {
                    @Override
                    public void a(b_2 d) {
                    }

                    @Override
                    public void a_(ResultNewObBean<AliPayInfo> r) {
                        aliPayInfoLiveData.a(r);
                    }

                    @Override
                    public void a(Throwable e) {
                        aliPayInfoLiveData.a(null);
                    }

                    @Override
                    public void b() {
                    }
                });
    }

    /**
     * 申请提现
     */
    public void requestWithdraw(double amount) {
        // Uses commonBody, unlike the getMCommonBody used by the other gateway calls. The amount
        // goes in as a JSON number, so 12.5 becomes "money":12.5.
        JSONObject cmmobj = ParamsUtil.commonBody();
        try {
            cmmobj.put("money", amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole body, common fields plus money, is sent as one application/json string.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), cmmobj.toString());
        ServiceFactory.gatewayService()
                .submitWalletCashOut(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), requestBody)
                .a((e_2<ResultObBean, ResultObBean>) t -> t)
                .b(a_2.b())
                .a(new j_2<ResultObBean>() {
                    @Override
                    public void a(b_2 d) {
                    }

                    @Override
                    public void a_(ResultObBean r) {
                        withdrawLiveData.a(r);
                    }

                    @Override
                    public void a(Throwable e) {
                        withdrawLiveData.a(null);
                    }

                    @Override
                    public void b() {
                    }
                });
    }

    /**
     * 绑定支付宝账号
     */
    public void bindAlipayAccount(String realName, String alipayAccount, String mobile, String validationCode) {
        // The token from "Id" goes both into the header and into the body as FToken. The account
        // holder, account, mobile and SMS code are sent as given, with no checks here.
        JSONObject cmmobj = ParamsUtil.getMCommonBody();
        try {
            cmmobj.put("realName", realName);
            cmmobj.put("alipayAccount", alipayAccount);
            cmmobj.put("Mobile", mobile);
            cmmobj.put("validationCode", validationCode);
            cmmobj.put("FToken", SPUtils.getString("Id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), cmmobj.toString());
        ServiceFactory.gatewayService()
                .bindAlipay(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), requestBody)
                .a((e_2<ResultNewObBean, ResultNewObBean>) t -> t)
                .b(a_2.b())
                .a(new j_2<ResultNewObBean>() {
                    @Override
                    public void a(b_2 d) {
                    }

                    @Override
                    public void a_(ResultNewObBean r) {
                        bindAccountLiveData.a(r);
                    }

                    @Override
                    public void a(Throwable e) {
                        bindAccountLiveData.a(null);
                    }

                    @Override
                    public void b() {
                    }
                });
    }

    /**
     * 发送短信验证码
     */
    public void sendSmsCode(Context context, String mobile) {
        // Goes through UserApi with a ProgressSubscriber bound to the given context. The body
        // comes from ParamsUtil.smsCodeBody for the mobile number.
        new UserApi().postBody(new ProgressSubscriber<ResultObBean>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                ResultObBean data = (ResultObBean) o;
                smsCodeLiveData.a(data);
            }

            @Override
            public void onError(int code, String msg) {
                // A failed send leaves null in smsCodeLiveData, the same convention as the gateway
                // calls above.
                smsCodeLiveData.a(null);
            }
        }, context), ParamsUtil.smsCodeBody(mobile));
    }
}

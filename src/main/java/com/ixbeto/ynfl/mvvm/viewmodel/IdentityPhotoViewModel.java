/*
 * Requests identity-photo order details and product size details, and submits orders, through
 * ServiceFactory.commonService(). Each request goes through NetworkManager.subscribe with a
 * ProgressSubscriber that wraps an ApiCallback and the caller's Context. Each successful result
 * goes to one of the three public fields.
 */
package com.ixbeto.ynfl.mvvm.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ToastUtils;
import com.e.a.a_2;
import com.google.gson.Gson;
import com.network.NetworkManager;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.api.ServiceFactory;
import com.ixbeto.ynfl.entity.IdentityBg;
import com.ixbeto.ynfl.entity.IdentityOrder;
import com.ixbeto.ynfl.entity.IdentitySizeDetail;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.ZJZSubmitOrder;
import com.ixbeto.ynfl.utils.ParamsUtil;
import com.ixbeto.ynfl.utils.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Errors here never touch the LiveData fields. A failed call leaves the previous value in place
 * and only passes the error to ToastUtils.showShort.
 */
public class IdentityPhotoViewModel extends ViewModel {

    public MutableLiveData<ResultObBean<IdentitySizeDetail>> identitySizeDetail = new MutableLiveData<>();
    public MutableLiveData<ResultBean<IdentityBg>> identityBg = new MutableLiveData<>();
    /**
     * Filled only by loadIdentityOrder.
     */
    public MutableLiveData<ResultObBean<IdentityOrder>> identityOrder = new MutableLiveData<>();

    /**
     * Fetches the order with the given id through getOrderDetail. The Context goes to
     * ProgressSubscriber alongside the callback, so callers must supply one for every request.
     */
    public void loadIdentityOrder(Context context, String id) {
        NetworkManager.subscribe(ServiceFactory.commonService().getOrderDetail(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), id), new ProgressSubscriber<ResultObBean<IdentityOrder>>(new ApiCallback<ResultObBean<IdentityOrder>>() {
            @Override
            public void onNext(ResultObBean<IdentityOrder> obj) {
                identityOrder.a(obj);
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showShort(message);
            }
        }, context));
    }

    /**
     * style is the only value sent to getProductDetail besides the header; the response fills
     * identitySizeDetail.
     */
    public void loadIdentitySizeDetail(Context context, String style) {
        NetworkManager.subscribe(ServiceFactory.commonService().getProductDetail(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), style), new ProgressSubscriber<ResultObBean<IdentitySizeDetail>>(new ApiCallback<ResultObBean<IdentitySizeDetail>>() {
            @Override
            public void onNext(ResultObBean<IdentitySizeDetail> obj) {
                identitySizeDetail.a(obj);
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showShort(message);
            }
        }, context));
    }

    public void submitIdentityOrder(Context context, ZJZSubmitOrder order) {
        Gson gson = new Gson();
        // Gson serializes the whole order, so each non-null field of ZJZSubmitOrder ends up in the
        // JSON body under its Gson name.
        String s = gson.toJson(order);
        // The same string s is given to a_2.a and then used as the body, so both see exactly the
        // same text.
        a_2.a(s);
        RequestBody body = RequestBody.create(MediaType.b("application/json"), s);
        NetworkManager.subscribe(ServiceFactory.commonService().submitOrder(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), body), new ProgressSubscriber<ResultBean<IdentityBg>>(new ApiCallback<ResultBean<IdentityBg>>() {
            @Override
            public void onNext(ResultBean<IdentityBg> obj) {
                // The submit response is typed ResultBean<IdentityBg> and lands in identityBg, not
                // identityOrder.
                identityBg.a(obj);
            }

            @Override
            public void onError(int code, String message) {
                // Code and message are joined with no separator, so code 500 with message "fail"
                // shows as "500fail"; the other two methods show the message alone.
                ToastUtils.showShort(code + message);
            }
        }, context));
    }


}

/*
 * Sends the requests of the ID-photo flow and routes each reply into one LiveData field that,
 * within this class, only that method writes. Each request turns its arguments into a JSON body,
 * or sends no body for the clothes list. It attaches the token header read from SPUtils under "Id"
 * and subscribes through RxHelper with a ProgressSubscriber. No state is shared between methods
 * and no call order is enforced, so the UI drives the flow by calling them in turn and observing
 * the matching field. On error every method only shows a toast and leaves its field unchanged.
 */
package com.ixbeto.ynfl.mvvm.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.log.util.LogUtils;
import com.network.RxHelper;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.api.ServiceFactory;
import com.ixbeto.ynfl.entity.IdentityBg;
import com.ixbeto.ynfl.entity.IdentityPhotoClothes;
import com.ixbeto.ynfl.entity.MakePhoto;
import com.ixbeto.ynfl.entity.ReChargeSignBean;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.utils.ParamsUtil;
import com.ixbeto.ynfl.utils.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class IdentityPhotoViewModel2 extends ViewModel {

    /**
     * Written by uploadPhoto with the reply to makePhoto.
     */
    public MutableLiveData<ResultBean<IdentityBg>> backgrounds = new MutableLiveData<>();
    public MutableLiveData<ResultObBean> submitResult = new MutableLiveData<>();

    /**
     * Written by payOrder. rechargeResult is written by queryRecharge, whose reply is cast to
     * ResultObBean<ReChargeSignBean> but stored as a raw ResultObBean.
     */
    public MutableLiveData<ResultObBean<ReChargeSignBean>> payResult = new MutableLiveData<>();
    public MutableLiveData<ResultObBean> rechargeResult = new MutableLiveData<>();

    public MutableLiveData<ResultBean<IdentityPhotoClothes>> clothesList = new MutableLiveData<>();


    public void uploadPhoto(Context context, MakePhoto makePhoto) {
        // Gson writes the non-null fields of makePhoto as the JSON body, so the field names in
        // MakePhoto become the keys the server receives.
        Gson gson = new Gson();

        MediaType type = MediaType.b("application/json");
        RequestBody body = RequestBody.create(type, gson.toJson(makePhoto));
        RxHelper.subscribe(ServiceFactory.commonService().makePhoto(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), body),
                new ProgressSubscriber(new ApiCallback() {


                    @Override
                    public void onNext(Object object) {
                        // The cast is unchecked for the generic type, so a payload that is not
                        // IdentityBg fails only later, when an observer reads it.
                        postResult((ResultBean<IdentityBg>) object);
                    }

                    public void postResult(ResultBean<IdentityBg> bean) {
                        backgrounds.a(bean);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                }, context));
    }

    public void submitOrder(Context context, String orderId, int clothes, int bgColor, String fileName) {
        // The keys differ between requests: this one uses orderId, while payOrder and
        // queryRecharge use ordId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
            jsonObject.put("clothes", clothes);
            jsonObject.put("backgroundColor", bgColor);
            // the file name is only sent for background colors other than 1
            if (bgColor != 1) {
                jsonObject.put("fileName", fileName);

            }

        } catch (JSONException e) {
            // The keys are non-null literals, so put does not throw here. If it did, the request
            // would still be sent with only the fields added so far.
            e.printStackTrace();
        }

        MediaType type = MediaType.b("application/json");
        RequestBody body = RequestBody.create(type, jsonObject.toString());
        RxHelper.subscribe(ServiceFactory.commonService().savePhoto(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), body),
                new ProgressSubscriber(new ApiCallback() {


                    @Override
                    public void onNext(Object object) {
                        // The reply is stored as a raw ResultObBean, because no payload type is
                        // read from it here.
                        postSubmitResult((ResultObBean) object);
                    }

                    public void postSubmitResult(ResultObBean bean) {
                        submitResult.a(bean);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                }, context));
    }

    public void payOrder(Context context, String orderId, int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            // payType is sent as whatever int the caller passes, with no range check in this
            // method.
            jsonObject.put("ordId", orderId);
            jsonObject.put("payType", type);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        MediaType mediaType = MediaType.b("application/json");
        RequestBody body = RequestBody.create(mediaType, jsonObject.toString());
        RxHelper.subscribe(ServiceFactory.commonService().payOrder(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), body),
                new ProgressSubscriber(new ApiCallback() {
                    @Override
                    public void onNext(Object object) {
                        postPayResult((ResultObBean<ReChargeSignBean>) object);
                    }

                    public void postPayResult(ResultObBean<ReChargeSignBean> bean) {
                        payResult.a(bean);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                }, context));
    }

    public void queryRecharge(Context context, String orderId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ordId", orderId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        MediaType mediaType = MediaType.b("application/json");
        RequestBody body = RequestBody.create(mediaType, jsonObject.toString());
        // Sends the order id as ordId to cancelOrder and publishes that reply to rechargeResult.
        RxHelper.subscribe(ServiceFactory.commonService().cancelOrder(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), body),
                new ProgressSubscriber(new ApiCallback() {
                    @Override
                    public void onNext(Object object) {
                        postRechargeResult((ResultObBean<ReChargeSignBean>) object);
                    }

                    public void postRechargeResult(ResultObBean<ReChargeSignBean> bean) {
                        rechargeResult.a(bean);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                }, context));
    }

    public void loadClothes(Context context) {
        // Unlike the other requests, this one sends no body, only the token header.
        RxHelper.subscribe(ServiceFactory.commonService().getClothesTemplate(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id"))),
                new ProgressSubscriber(new ApiCallback() {


                    @Override
                    public void onNext(Object object) {
                        postClothes((ResultBean<IdentityPhotoClothes>) object);
                    }

                    public void postClothes(ResultBean<IdentityPhotoClothes> bean) {
                        Gson gson = new Gson();
                        // Logs the whole reply as JSON before publishing it, so every clothes load
                        // writes its full payload to the log.
                        LogUtils.log((Object) gson.toJson(bean));
                        clothesList.a(bean);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                }, context));
    }
}

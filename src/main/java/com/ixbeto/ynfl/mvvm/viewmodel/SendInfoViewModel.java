/*
 * Loads express pricing for an order, the user's profile and the brand send info for the fixed
 * "kuaidi" type from ServiceFactory.gatewayService(). Each result goes into its own public field,
 * and null is passed on error. loadUserInfo also saves a successful UserInfo before passing it on.
 */
package com.ixbeto.ynfl.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.e.a.a_2;
import com.google.gson.Gson;
import com.ixbeto.ynfl.api.ServiceFactory;
import com.ixbeto.ynfl.entity.ResultNewObBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.SendInfo;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.utils.ParamsUtil;
import com.ixbeto.ynfl.utils.SPUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SendInfoViewModel extends ViewModel {


    public MutableLiveData<ResultObBean<SendInfo>> sendInfo = new MutableLiveData<>();
    /**
     * Filled only by loadUserInfo; null means either no response yet or a failed call.
     */
    public MutableLiveData<ResultNewObBean<UserInfo>> userInfo = new MutableLiveData<>();

    /**
     * Has the same SendInfo type as sendInfo but is filled only by loadExpressInfo, so the two
     * results never overwrite each other.
     */
    public MutableLiveData<ResultObBean<SendInfo>> expressInfo = new MutableLiveData<>();

    /**
     * totalMoney goes to the service as a double with no rounding here; the result, or null on
     * error, goes to sendInfo.
     */
    public void loadSendInfo(String districtId, String orderId, double totalMoney) {
        // getExpressSalePrice takes orderId before districtId, which is the reverse of this method's own
        // parameter order. Keep that order when editing either side.
        ServiceFactory.gatewayService().getExpressSalePrice(
                ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), orderId, districtId, totalMoney)
                .map(bean -> bean)
                .b(Schedulers.b())
                .subscribe(new Observer<ResultObBean<SendInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultObBean<SendInfo> obj) {
                        sendInfo.a(obj);
                    }

                    @Override
                    public void onError(Throwable e) {
                        sendInfo.a(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void loadUserInfo() {
        ServiceFactory.gatewayService().getUserInfo(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")))
                .map(bean -> {
                    // The bean is converted to JSON and given to a_2.a before any check, so this
                    // also happens for failed responses.
                    a_2.a(new Gson().toJson(bean));
                    // Only a bean whose status is true and whose data is present gets saved. For
                    // example, a response with status false still reaches userInfo, but its data
                    // is not saved.
                    if (bean != null && bean.getStatus() && bean.getData() != null) {
                        // save runs inside map, before onNext. If it throws, RxJava routes the
                        // exception to onError, so userInfo gets null even though the server
                        // answered.
                        bean.getData().save();
                    }
                    return bean;
                })
                .b(Schedulers.b())
                .subscribe(new Observer<ResultNewObBean<UserInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultNewObBean<UserInfo> obj) {
                        userInfo.a(obj);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable goes to a_2.a before userInfo is given null, unlike the
                        // other two loaders here, which drop it.
                        a_2.a(e);
                        userInfo.a(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The type string "kuaidi" is fixed, so this method cannot fetch send info for any other type.
     */
    public void loadExpressInfo() {
        ServiceFactory.gatewayService().getBrandSendInfo(
                ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), "kuaidi")
                .map(bean -> bean)
                .b(Schedulers.b())
                .subscribe(new Observer<ResultObBean<SendInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultObBean<SendInfo> obj) {
                        expressInfo.a(obj);
                    }

                    @Override
                    public void onError(Throwable e) {
                        expressInfo.a(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}

/*
 * Loads station lists and the getOilNoTypeList result, and sends five text values, each through a
 * gateway call carrying a header built from the value stored under key "Id". Every method follows
 * the same path: call the service, map the reply through an identity function, then pass it to its
 * own public LiveData field. When the Throwable overload runs, null is passed instead of a reply.
 * The three fields are independent, so observers of one see nothing from the other requests.
 */
package com.ixbeto.ynfl.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import b.a.b.b_2;
import b.a.d.e_2;
import b.a.i.a_2;
import b.a.j_2;

import com.ixbeto.ynfl.api.ServiceFactory;
import com.ixbeto.ynfl.entity.GasInfo;
import com.ixbeto.ynfl.entity.GasTypeInfo;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.utils.ParamsUtil;
import com.ixbeto.ynfl.utils.SPUtils;

public class GasViewModel extends ViewModel {

    /**
     * Fed by loadGasInfos. A null value marks the Throwable path, not an empty list.
     */
    public MutableLiveData<ResultBean<GasInfo>> gasInfos = new MutableLiveData<>();
    public MutableLiveData<ResultBean<GasTypeInfo>> gasTypes = new MutableLiveData<>();
    public MutableLiveData<ResultObBean> submitResult = new MutableLiveData<>();

    /**
     * Forwards its six arguments to getGasStationList in the order given, followed by the constant
     * 20. For example, loadGasInfos(p, 25.0, 102.7, t, 2, 1) sends p, 25.0, 102.7, t, 2, 1, 20
     * after the header.
     */
    public void loadGasInfos(String provinceBean, double currentLatitude, double currentLongitude,
                             String type, int pageSize, int sort) {

        ServiceFactory.gatewayService()
                .getGasStationList(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), provinceBean, currentLatitude, currentLongitude, type, pageSize, sort,
                20)
                .a(new e_2<ResultBean<GasInfo>, ResultBean<GasInfo>>() {
                    @Override
                    public ResultBean<GasInfo> apply(ResultBean<GasInfo> data) throws Exception {
                        // Identity mapping: the reply reaches gasInfos as emitted.
                        return data;
                    }
                })
                .b(a_2.b())
                .a(new j_2<ResultBean<GasInfo>>() {
                    @Override
                    public void a_(ResultBean<GasInfo> bean) {
                        gasInfos.a(bean);
                    }

                    // This overload and b() below have empty bodies, so their arguments are
                    // ignored. Only the reply and Throwable callbacks write to gasInfos.
                    @Override
                    public void a(b_2 d) {

                    }

                    @Override
                    public void a(Throwable e) {
                        gasInfos.a((ResultBean<GasInfo>) null);
                    }

                    @Override
                    public void b() {

                    }
                });
    }

    /**
     * Takes no input beyond the stored header value. The reply, or null on the Throwable path,
     * goes to gasTypes.
     */
    public void loadGasTypes() {
        ServiceFactory.gatewayService()
                .getOilNoTypeList(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")))
                .a(new e_2<ResultBean<GasTypeInfo>, ResultBean<GasTypeInfo>>() {
                    @Override
                    public ResultBean<GasTypeInfo> apply(ResultBean<GasTypeInfo> data) throws Exception {
                        return data;
                    }
                })
                .b(a_2.b())
                .a(new j_2<ResultBean<GasTypeInfo>>() {

                    @Override
                    public void a_(ResultBean<GasTypeInfo> bean) {
                        gasTypes.a(bean);
                    }

                    @Override
                    public void a(b_2 d) {

                    }

                    @Override
                    public void a(Throwable e) {
                        gasTypes.a((ResultBean<GasTypeInfo>) null);
                    }

                    @Override
                    public void b() {

                    }
                });
    }

    /**
     * The five strings go to getGasSubmitOrderPageByItem in the order given, after the header,
     * with no null or empty checks in this method.
     */
    public void submitGas(String id, String nameTxt, String phoneTxt, String addressTxt, String stringTxt) {
        ServiceFactory.gatewayService()
                .getGasSubmitOrderPageByItem(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), id, nameTxt, phoneTxt, addressTxt, stringTxt)
                .a(new e_2<ResultObBean, ResultObBean>() {
                    @Override
                    public ResultObBean apply(ResultObBean data) throws Exception {
                        return data;
                    }
                }).b(a_2.b())
                .a(new j_2<ResultObBean>() {
                    @Override
                    public void a_(ResultObBean bean) {
                        submitResult.a(bean);
                    }

                    @Override
                    public void a(b_2 d) {

                    }

                    @Override
                    public void a(Throwable e) {
                        // Null replaces the reply on the Throwable path, so observers of
                        // submitResult must null-check before reading it.
                        submitResult.a((ResultObBean) null);
                    }

                    @Override
                    public void b() {

                    }
                });

    }
}

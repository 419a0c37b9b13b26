/*
 * Fetches gas-station data through two independent requests, each built from
 * ServiceFactory.gatewayService() with a header made from the value stored under key "Id". Each
 * reply passes through an identity mapping and then to one of the two public LiveData fields.
 * Those fields are the only state the methods share with observers, so the methods may be called
 * in any order.
 */
package com.ixbeto.ynfl.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import b.a.b.b_2;
import b.a.d.e_2;
import b.a.i.a_2;
import b.a.j_2;

import com.ixbeto.ynfl.api.ServiceFactory;
import com.ixbeto.ynfl.entity.GasDetailInfo;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.utils.ParamsUtil;
import com.ixbeto.ynfl.utils.SPUtils;

public class GasDetailViewModel extends ViewModel {

    /**
     * Holds what loadGasDetail produced: the getGasStationDetail reply for a requested id, or null
     * after the Throwable callback has run.
     */
    public MutableLiveData<ResultObBean<GasDetailInfo>> gasDetail = new MutableLiveData<>();
    public MutableLiveData<ResultObBean> gasResult = new MutableLiveData<>();


    public void loadGasDetail(String id) {
        ServiceFactory.gatewayService()
                .getGasStationDetail(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), id)
                .a(new e_2<ResultObBean<GasDetailInfo>, ResultObBean<GasDetailInfo>>() {
                    @Override
                    public ResultObBean<GasDetailInfo> apply(ResultObBean<GasDetailInfo> data) throws Exception {
                        // Returns its input unchanged, so the object given to gasDetail is the
                        // reply exactly as the service emitted it.
                        return data;
                    }
                }).b(a_2.b())
                .a(new j_2<ResultObBean<GasDetailInfo>>() {
                    @Override
                    public void a_(ResultObBean<GasDetailInfo> bean) {
                        gasDetail.a(bean);
                    }

                    @Override
                    public void a(b_2 d) {

                    }

                    @Override
                    public void a(Throwable e) {
                        // Null is passed in place of a reply on the Throwable path, so observers
                        // must null-check before reading gasDetail's value.
                        gasDetail.a((ResultObBean<GasDetailInfo>) null);
                    }

                    @Override
                    public void b() {

                    }
                });

    }

    /**
     * Passes pramId and index through unchanged after the header. gasResult receives the
     * getGasSubmitOrderPage reply, or null when the Throwable overload runs.
     */
    public void loadGasDetailByIndex(String pramId, int index) {
        ServiceFactory.gatewayService()
                .getGasSubmitOrderPage(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), pramId, index)
                .a(new e_2<ResultObBean, ResultObBean>() {
                    @Override
                    public ResultObBean apply(ResultObBean data) throws Exception {
                        return data;
                    }
                }).b(a_2.b())
                .a(new j_2<ResultObBean>() {
                    @Override
                    public void a_(ResultObBean bean) {
                        gasResult.a(bean);
                    }

                    @Override
                    public void a(b_2 d) {

                    }

                    @Override
                    public void a(Throwable e) {
                        gasResult.a((ResultObBean) null);
                    }

                    @Override
                    public void b() {

                    }
                });

    }

}

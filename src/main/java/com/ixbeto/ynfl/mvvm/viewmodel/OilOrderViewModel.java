/*
 * Requests one page of oil orders through the gateway with a header built from the value stored
 * under key "Id". The identity-mapped reply goes to the single public LiveData field oilOrders.
 */
package com.ixbeto.ynfl.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import b.a.b.b_2;
import b.a.d.e_2;
import b.a.i.a_2;
import b.a.j_2;

import com.ixbeto.ynfl.api.ServiceFactory;
import com.ixbeto.ynfl.entity.OilOrderListBeen;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.utils.ParamsUtil;
import com.ixbeto.ynfl.utils.SPUtils;

public class OilOrderViewModel extends ViewModel {

    public MutableLiveData<ResultBean<OilOrderListBeen>> oilOrders = new MutableLiveData<>();

    /**
     * Sends pageNum followed by the constant 20, so loadOilOrders(3) sends 3, 20 after the header.
     */
    public void loadOilOrders(int pageNum) {
        ServiceFactory.gatewayService()
                .getGasOrderList(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), pageNum, 20)
                .a(new e_2<ResultBean<OilOrderListBeen>, ResultBean<OilOrderListBeen>>() {
                    @Override
                    public ResultBean<OilOrderListBeen> apply(ResultBean<OilOrderListBeen> data) throws Exception {
                        return data;
                    }
                })
                .b(a_2.b())
                .a(new j_2<ResultBean<OilOrderListBeen>>() {
                    @Override
                    public void a_(ResultBean<OilOrderListBeen> bean) {
                        oilOrders.a(bean);
                    }

                    @Override
                    public void a(b_2 d) {

                    }

                    @Override
                    public void a(Throwable e) {
                        // Null replaces the reply on the Throwable path, so observers of oilOrders
                        // must null-check before reading it.
                        oilOrders.a((ResultBean<OilOrderListBeen>) null);
                    }

                    @Override
                    public void b() {

                    }
                });

    }

}

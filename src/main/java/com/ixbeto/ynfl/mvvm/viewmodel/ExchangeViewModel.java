/*
 * Loads one page of brand orders for a request number and hands the response to detailResult for
 * observers. A failed call gives them null instead. Each call builds its headers from the value
 * stored under Id and asks for a page size of 20.
 */
package com.ixbeto.ynfl.mvvm.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import b.a.b.b_2;
import b.a.i.a_2;
import b.a.j_2;

import com.ixbeto.ynfl.entity.RechangerDetail;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.api.ServiceFactory;
import com.ixbeto.ynfl.utils.ParamsUtil;
import com.ixbeto.ynfl.utils.SPUtils;

public class ExchangeViewModel extends ViewModel {

    public MutableLiveData<ResultBean<RechangerDetail>> detailResult = new MutableLiveData<>();

    /**
     * reqNo and page go to getBrandOrderList as given; only the size argument is fixed, at 20.
     */
    public void loadOrders(String reqNo, int page) {
        ServiceFactory.gatewayService()
                .getBrandOrderList(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), reqNo, page, 20)
                .a(bean -> bean)
                .b(a_2.b())
                .a(new j_2<ResultBean<RechangerDetail>>() {
                    @Override
                    public void a(b_2 d) {

                    }

                    @Override
                    public void a_(ResultBean<RechangerDetail> resultBean) {
                        // The bean -> bean mapping step passes the typed response through
                        // unchanged before it reaches here.
                        detailResult.a(resultBean);
                    }

                    @Override
                    public void a(Throwable e) {
                        // The Throwable is dropped and null goes to detailResult, so observers
                        // must read null as a failed load with no cause attached.
                        detailResult.a((ResultBean<RechangerDetail>) null);
                    }

                    @Override
                    public void b() {

                    }
                });
    }
}

/*
 * Adds paged order loading to the photo view model and inherits all of its requests and LiveData
 * fields. loadOrders requests one page and publishes it to identityOrder, while setPage keeps a
 * page index separately in pageIndex. Callers pass the page to loadOrders themselves, because
 * loadOrders never reads pageIndex.
 */
package com.ixbeto.ynfl.mvvm.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.network.RxHelper;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.api.ServiceFactory;
import com.ixbeto.ynfl.entity.IdentityOrder;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.utils.ParamsUtil;
import com.ixbeto.ynfl.utils.SPUtils;

public class IdentityOrderViewModel extends IdentityPhotoViewModel2 {

    public MutableLiveData<ResultBean<IdentityOrder>> identityOrder = new MutableLiveData<>();

    /**
     * Only setPage writes this; loadOrders takes its page as an argument instead.
     */
    public MutableLiveData<Integer> pageIndex = new MutableLiveData<>();

    public void setPage(int index) {
        pageIndex.a(index);
    }

    public void loadOrders(Context context, int page) {
        // The page size of 20 is fixed here, so only the page number changes between calls.
        RxHelper.subscribe(ServiceFactory.commonService().getOrderList(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), page, 20),
                new ProgressSubscriber(new ApiCallback() {


                    @Override
                    public void onNext(Object object) {
                        postResult((ResultBean<IdentityOrder>) object);
                    }

                    public void postResult(ResultBean<IdentityOrder> bean) {
                        identityOrder.a(bean);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showShort(msg);
                        // Observers receive null on failure and must check for it before reading
                        // the bean.
                        identityOrder.a(null);
                    }
                }, context));
    }


}

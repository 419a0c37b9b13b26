package com.ixbeto.ynfl.mvvm.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.entity.DiscountInfo;
import com.ixbeto.ynfl.entity.ResultBean;

/**
 * ViewModel exposing discountResult, typed as a ResultBean of DiscountInfo. A failed request posts
 * null.
 */
public class DiscountViewModel extends ViewModel {

    public MutableLiveData<ResultBean<DiscountInfo>> discountResult = new MutableLiveData<>();

    /**
     * The coupons for an order of this price: the request is the same list, and DiscountAdapter
     * marks the coupons the price can't use.
     */
    public void loadDiscountsByPrice(int couponsType, double price, int pageSize) {
        loadDiscounts(couponsType, pageSize);
    }

    /** pageSize is the page index the screen asks for (from 0). */
    public void loadDiscounts(int couponsType, int pageSize) {
        new FanGatewayApi().fetchDiscountInfo(couponsType, pageSize, new ProgressSubscriber<>(new ApiCallback() {
            @Override
            public void onNext(Object result) {
                discountResult.a((ResultBean<DiscountInfo>) result);
            }

            @Override
            public void onError(int code, String msg) {
                discountResult.a((ResultBean<DiscountInfo>) null);
            }
        }, null, false, false));
    }

}

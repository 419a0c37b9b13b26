package com.ixbeto.ynfl.mvvm.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.q;

import com.ixbeto.ynfl.entity.DiscountInfo;
import com.ixbeto.ynfl.entity.ResultBean;

/**
 * ViewModel exposing discountResult, typed as a ResultBean of DiscountInfo.
 */
public class DiscountViewModel extends ViewModel {

    public q<ResultBean<DiscountInfo>> discountResult = new q<>();

    public void loadDiscount(int couponsType, double price, int pageSize) {

    }

    public void loadDiscountPage(int couponsType, int pageSize) {

    }

}

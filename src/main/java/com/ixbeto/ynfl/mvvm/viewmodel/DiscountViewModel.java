package com.ixbeto.ynfl.mvvm.viewmodel;

import androidx.lifecycle.x;
import androidx.lifecycle.q;

import com.ixbeto.ynfl.entity.DiscountInfo;
import com.ixbeto.ynfl.entity.ResultBean;

/**
 * ViewModel exposing discountResult, typed as a ResultBean of DiscountInfo.
 */
public class DiscountViewModel extends x {

    public q<ResultBean<DiscountInfo>> discountResult = new q<>();

    public void loadDiscountsByPrice(int couponsType, double price, int pageSize) {

    }

    public void loadDiscounts(int couponsType, int pageSize) {

    }

}

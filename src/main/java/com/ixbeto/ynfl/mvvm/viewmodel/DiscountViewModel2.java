/*
 * Declares a public discountInfo LiveData, a private shipExpressInfo LiveData and a static count
 * shared by every instance; the class has no methods.
 */
package com.ixbeto.ynfl.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixbeto.ynfl.entity.DiscountInfo;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ShipExpressBean;

public class DiscountViewModel2 extends ViewModel {
    public static int count;
    private MutableLiveData<ResultBean<ShipExpressBean>> shipExpressInfo = new MutableLiveData<ResultBean<ShipExpressBean>>();
    public MutableLiveData<ResultBean<DiscountInfo>> discountInfo = new MutableLiveData<ResultBean<DiscountInfo>>();

}

/*
 * Holds only statusResult, a holder of an Integer-typed ResultObBean that no code in this class
 * writes.
 */
package com.ixbeto.ynfl.mvvm.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ixbeto.ynfl.entity.ResultObBean;

public class PayStatusViewModel extends ViewModel {

    public MutableLiveData<ResultObBean<Integer>> statusResult = new MutableLiveData<>();
}

package com.ixbeto.ynfl.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixbeto.ynfl.entity.ResultObBean;

/** the answer to receiving a privilege, watched by the privilege screens */
public class PrivilegeViewModel extends ViewModel {
    public MutableLiveData<ResultObBean> receiveResult = new MutableLiveData<>();
}

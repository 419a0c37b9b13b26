/*
 * Holds only noticeResult, a raw ResultObBean holder that no code in this class writes.
 */
package com.ixbeto.ynfl.mvvm.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ixbeto.ynfl.entity.ResultObBean;

public class NoticeViewModel extends ViewModel {

    public MutableLiveData<ResultObBean> noticeResult = new MutableLiveData<>();

}

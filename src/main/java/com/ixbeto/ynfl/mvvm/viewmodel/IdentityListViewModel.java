/*
 * Fetches the identity list for one province and publishes the reply to identityList for observers
 * to read. A failure only shows a toast, so identityList keeps whatever value it held before.
 */
package com.ixbeto.ynfl.mvvm.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.network.RxHelper;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.api.ServiceFactory;
import com.ixbeto.ynfl.entity.IdentityListInfo;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.utils.ParamsUtil;
import com.ixbeto.ynfl.utils.SPUtils;

public class IdentityListViewModel extends ViewModel {

    /**
     * Holds the latest successful reply. It stays unset until the first request succeeds.
     */
    public MutableLiveData<ResultBean<IdentityListInfo>> identityList = new MutableLiveData<>();

    public void loadIdentityList(Context context, String provinceId) {
        // Each call builds a fresh request whose header carries the token stored in SPUtils under
        // "Id", and passes provinceId to searchProducts.
        RxHelper.subscribe(ServiceFactory.commonService().searchProducts(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), provinceId),
                new ProgressSubscriber(new ApiCallback() {

                    @Override
                    public void onNext(Object object) {
                        postResult((ResultBean<IdentityListInfo>) object);
                    }

                    public void postResult(ResultBean<IdentityListInfo> bean) {
                        identityList.a(bean);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                }, context));
    }

}

package com.ixbeto.ynfl.api2;

import b.a.f_2;

import com.ixbeto.ynfl.entity.ResultObBean;

import e.c.c_2;
import e.c.e_2;
import e.c.l;
import e.c.o;
import e.c.q;
import e.c.t;

import okhttp3.MultipartBody;

/**
 * Image endpoints keyed by the same five fields: appKey, appNotic, appTimestamp, appSign and
 * systemCode.
 */
public interface ImageApi {
    @e_2
    @o(a = "api/image/GetFileUrl")
    f_2<ResultObBean> getFileUrl(@c_2(a = "appKey") String appKey, @c_2(a = "appNotic") String appNotic, @c_2(a = "appTimestamp") String appTimestamp, @c_2(a = "appSign") String appSign, @c_2(a = "systemCode") String systemCode, @c_2(a = "fileId") String fileId);

    /**
     * Same path and parameters as ExpressAddressApi.uploadImage.
     */
    @l
    @o(a = "api/Image/UploadImage")
    f_2<ResultObBean> uploadImage(
            @t(a = "appKey") String appKey,
            @t(a = "appNotic") String appNotic,
            @t(a = "appTimestamp") String appTimestamp,
            @t(a = "appSign") String appSign,
            @t(a = "systemCode") String systemCode,
            @q MultipartBody.Part file);
}

/*
 * Declares two image-server calls, resolving a file id to a URL and uploading an image. Each
 * carries the same five signing values (appKey, appNotic, appTimestamp, appSign, systemCode) and
 * takes no header map.
 */
package com.ixbeto.ynfl.api2;

import b.a.f_2;

import com.ixbeto.ynfl.entity.ResultObBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import okhttp3.MultipartBody;

public interface ImageApi {
    /**
     * Form-encoded POST, so the signing values and fileId travel as body fields rather than in the
     * query string as they do for the upload.
     */
    @FormUrlEncoded
    @POST("api/image/GetFileUrl")
    f_2<ResultObBean> getFileUrl(@Field("appKey") String appKey, @Field("appNotic") String appNotic, @Field("appTimestamp") String appTimestamp, @Field("appSign") String appSign, @Field("systemCode") String systemCode, @Field("fileId") String fileId);

    @Multipart
    @POST("api/Image/UploadImage")
    f_2<ResultObBean> uploadImage(
            @Query("appKey") String appKey,
            @Query("appNotic") String appNotic,
            @Query("appTimestamp") String appTimestamp,
            @Query("appSign") String appSign,
            @Query("systemCode") String systemCode,
            @Part MultipartBody.Part file);
}

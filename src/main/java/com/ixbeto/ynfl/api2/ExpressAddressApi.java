/*
 * Declares the HTTP calls for the express-delivery and address flow as a Retrofit interface. The
 * calls cover image upload, listing, adding, editing, deleting and defaulting addresses, resolving
 * an address, and submitting, paying, cancelling and deleting express orders. Apart from the
 * upload, every method takes a header map built by the caller on each call. The other POST methods
 * take a prebuilt RequestBody whose fields this interface does not fix. Each method returns an f_2
 * parameterized with a ResultObBean or ResultBean.
 */
package com.ixbeto.ynfl.api2;

import b.a.f_2;

import com.ixbeto.ynfl.entity.AddressModel;
import com.ixbeto.ynfl.entity.ReChargeSignBean;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultObBean;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

public interface ExpressAddressApi {
    /**
     * Multipart POST: the five signing values go in the query string and the file is the only body
     * part. ImageApi declares the same path with the same parameters.
     */
    @Multipart
    @POST("api/Image/UploadImage")
    f_2<ResultObBean> uploadImage(
            @Query("appKey") String appKey,
            @Query("appNotic") String appNotic,
            @Query("appTimestamp") String appTimestamp,
            @Query("appSign") String appSign,
            @Query("systemCode") String systemCode,
            @Part MultipartBody.Part file);

    /**
     * GET with caller-supplied headers, returning a ResultBean of AddressModel. resolveLogistics
     * returns the same entity wrapped in a ResultObBean instead.
     */
    @GET("user-service/address/list")
    f_2<ResultBean<AddressModel>> getAddressList(@HeaderMap Map<String, String> headers, @Query("type") String type);

    /**
     * 快递预约
     */
    @POST("fanslife-order-service/orderSubmit/express")
    f_2<ResultObBean> submitExpressOrder(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 1.实名认证
     */
    @POST("api/UserInfo/AuthenticationUser")
    f_2<ResultObBean> authenticateUser(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 2.新增地址
     */
    @POST("user-service/address/add")
    f_2<ResultObBean> addAddress(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 编辑地址
     */
    @POST("user-service/address/edit")
    f_2<ResultObBean> editAddress(@HeaderMap Map<String, String> headers, @Body RequestBody body);
    /**
     * 删除收货地址
     */
    @POST("user-service/address/delete")
    f_2<ResultObBean> deleteAddress(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 默认地址
     */
    @POST("user-service/address/setDefault")
    f_2<ResultObBean> setDefaultAddress(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 3.支付
     */
    @POST("api/ExpressSend/OrderPay")
    f_2<ResultObBean<ReChargeSignBean>> payExpressOrder(@HeaderMap Map<String, String> headers, @Body RequestBody body1);

    /**
     * 订单取消
     */
    @POST("api/ExpressSend/Cancel")
    f_2<ResultObBean> cancelExpressOrder(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 删除订单
     */
    @POST("api/ExpressSend/Delete")
    f_2<ResultObBean> deleteExpressOrder(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 识别地址
     */
    @POST("recharge-service/api/logistics/resolver")
    f_2<ResultObBean<AddressModel>> resolveLogistics(@HeaderMap Map<String, String> headers, @Body RequestBody body);
}

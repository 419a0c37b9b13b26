/*
 * Declares the Retrofit calls for the ID-photo feature, following the steps its own comments
 * number one to eleven. The steps are searching size products, fetching the price and a single
 * size's detail, making and saving a photo, submitting an order, and fetching clothes templates.
 * The rest are listing and reading orders, then paying or cancelling. Every method takes a header
 * map built by the caller. GET parameters go in the query string, and POST methods take a prebuilt
 * RequestBody.
 */
package com.ixbeto.ynfl.api2;

import b.a.f_2;

import com.ixbeto.ynfl.entity.IdentityBg;
import com.ixbeto.ynfl.entity.IdentityListInfo;
import com.ixbeto.ynfl.entity.IdentityOrder;
import com.ixbeto.ynfl.entity.IdentityPhotoClothes;
import com.ixbeto.ynfl.entity.IdentityPrice;
import com.ixbeto.ynfl.entity.IdentitySizeDetail;
import com.ixbeto.ynfl.entity.ReChargeSignBean;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultObBean;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Product, price and template reads go to fuka-service, while photo-making and order calls go to
 * fuka-order-service. payOrder and cancelOrder use the generic order/pay and order/cancel paths,
 * and both declare a ReChargeSignBean result. getOrderList pages with int pageIndex and pageSize
 * query values.
 */
public interface IdentityPhotoApi {
    /**
     * 1.获取证件照尺寸列表
     */
    @GET("fuka-service/identityPhoto/product/list")
    f_2<ResultBean<IdentityListInfo>> searchProducts(@HeaderMap Map<String, String> headers, @Query("name") String name);

    /**
     * 2.获取制作价格
     */
    @GET("fuka-service/identityPhoto/priceInfo")
    f_2<ResultObBean<IdentityPrice>> getPriceInfo(@HeaderMap Map<String, String> headers);

    /**
     * 3.获取单个证件照规格
     */
    @GET("fuka-service/identityPhoto/product/detail")
    f_2<ResultObBean<IdentitySizeDetail>> getProductDetail(@HeaderMap Map<String, String> headers, @Query("id") String id);

    /**
     * 4.证件照制作
     */
    @POST("fuka-order-service/identityPhoto/makePhoto")
    f_2<ResultBean<IdentityBg>> makePhoto(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 5.提交证件照订单
     */
    @POST("fuka-order-service/identityPhoto/submitOrder")
    f_2<ResultBean<IdentityBg>> submitOrder(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 6.证件照模板
     */
    @GET("fuka-service/identityPhoto/clothesTemplete")
    f_2<ResultBean<IdentityPhotoClothes>> getClothesTemplate(@HeaderMap Map<String, String> headers);

    /**
     * 7.证件照订单列表
     */
    @GET("fuka-order-service/identityPhoto/orderList")
    f_2<ResultBean<IdentityOrder>> getOrderList(@HeaderMap Map<String, String> headers, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 8.证件照订单详情
     */
    @GET("fuka-order-service/identityPhoto/orderDetail")
    f_2<ResultObBean<IdentityOrder>> getOrderDetail(@HeaderMap Map<String, String> headers, @Query("orderId") String orderId);

    /**
     * 9.证件照编辑保存
     */
    @POST("fuka-order-service/identityPhoto/savePhoto")
    f_2<ResultObBean> savePhoto(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 10.证件照订单支付
     */
    @POST("fuka-order-service/order/pay")
    f_2<ResultObBean<ReChargeSignBean>> payOrder(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 11.证件照订单取消
     */
    @POST("fuka-order-service/order/cancel")
    f_2<ResultObBean<ReChargeSignBean>> cancelOrder(@HeaderMap Map<String, String> headers, @Body RequestBody body);
}

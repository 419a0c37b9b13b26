/*
 * Declares the Retrofit endpoints for brand privileges, recharge, gas stations, partner, merchant
 * and service-provider centers, wallets and orders. Every method takes the caller's header map
 * first, so any headers the server needs must be assembled before the call. Most POST methods send
 * a prebuilt RequestBody as is; updateUserExtraInfo instead passes an entity for the configured
 * converter to serialize. Paths without a scheme resolve against the Retrofit base URL, while
 * bindAlipay and getMyAlipayInfo carry absolute URLs. Several paths are declared more than once
 * with different result types, so the method a caller picks decides which model the same response
 * is read into.
 */
package com.ixbeto.ynfl.api2;

import b.a.f_2;

import com.ixbeto.ynfl.entity.AliPayInfo;
import com.ixbeto.ynfl.entity.CardRechargeEntity;
import com.ixbeto.ynfl.entity.ExpenditureDetailsIncomeEntity;
import com.ixbeto.ynfl.entity.ExtraInfoEntity;
import com.ixbeto.ynfl.entity.FanPrivilegeBean;
import com.ixbeto.ynfl.entity.FocaStatisticsEntity;
import com.ixbeto.ynfl.entity.GasDetailInfo;
import com.ixbeto.ynfl.entity.GasInfo;
import com.ixbeto.ynfl.entity.GasTypeInfo;
import com.ixbeto.ynfl.entity.HasUnPaidOrderEntity;
import com.ixbeto.ynfl.entity.MerchantCenterEntity;
import com.ixbeto.ynfl.entity.OilOrderListBeen;
import com.ixbeto.ynfl.entity.PartnerCenterEntity;
import com.ixbeto.ynfl.entity.PayResultEntity;
import com.ixbeto.ynfl.entity.PurseEntity;
import com.ixbeto.ynfl.entity.ReChargeSignBean;
import com.ixbeto.ynfl.entity.RechangerDetail;
import com.ixbeto.ynfl.entity.RechargeProductBeen;
import com.ixbeto.ynfl.entity.RechargeProductListEntity;
import com.ixbeto.ynfl.entity.RequestOilCardEntity;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultNewListBean;
import com.ixbeto.ynfl.entity.ResultNewObBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.SendInfo;
import com.ixbeto.ynfl.entity.ServiceProviderCenterEntity;
import com.ixbeto.ynfl.entity.ServiceProvidersEntity;
import com.ixbeto.ynfl.entity.UserInfo;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.Map;

import okhttp3.RequestBody;

/**
 *
 * 服务接口
 */
public interface FukaServiceApi {



    @GET("fuka-service/privilege/brand/detail")
    f_2<ResultObBean<SendInfo>> getBrandSendInfo(@HeaderMap Map<String,String> headerMap, @Query("brandCode") String brandCode);

    /**
     * Sends exactly the same request as getBrandSendInfo but maps the reply to FanPrivilegeBean.
     * Callers choose between these brand/detail variants by the model whose fields they need, not
     * by the endpoint.
     */
    @GET("fuka-service/privilege/brand/detail")
    f_2<ResultObBean<FanPrivilegeBean>> getBrandPrivilegeDetail(@HeaderMap Map<String,String> headerMap, @Query("brandCode") String brandCode);

    /**
     * Sends only headers, so the statistics returned can depend on nothing but the headers sent.
     * It uses the ResultNewObBean envelope, unlike the ResultObBean used by the brand/detail
     * calls.
     */
    @GET("fuka-user-service/yunniu-user/fukaStats")
    f_2<ResultNewObBean<FocaStatisticsEntity>> getFukaStatistics(@HeaderMap Map<String,String> headerMap);

    /**
     * Uses the ResultNewObBean envelope with a RechargeProductListEntity payload. The declared
     * wrapper has to match the shape the server returns for this path, since the converter maps
     * fields by that type.
     */
    @GET("fuka-service/api/index/RechargeBlandDetail")
    f_2<ResultNewObBean<RechargeProductListEntity>> getRechargeBrandDetail(@HeaderMap Map<String,String> headerMap, @Query("brandCode") String brandCode);


    /**
     * Loads page metadata for oil card recharge, keyed by brandCode, and reads it into
     * HasUnPaidOrderEntity. A null brandCode sends the request without the parameter.
     */
    @GET("fuka-order-service/oilCardRecharge/pageMetadata")
    f_2<ResultNewObBean<HasUnPaidOrderEntity>> getOilCardRechargePageMetadata(@HeaderMap Map<String,String> headerMap, @Query("brandCode") String brandCode);


    /**
     * Returns RechargeProductBeen items inside a ResultNewListBean envelope. getBrandProductList
     * returns the same item type inside ResultBean from a different path, so the two are not
     * interchangeable at the call site.
     */
    @GET("fuka-service/api/index/RechargeProductList")
    f_2<ResultNewListBean<RechargeProductBeen>> getRechargeProductList(@HeaderMap Map<String,String> headerMap, @Query("brandCode") String brandCode);




    /**
     * 获取宝贝的邮费信息
     */
    @GET("fuka-service/privilege/expressSend/salePrice")
    f_2<ResultObBean<SendInfo>> getExpressSalePrice(@HeaderMap Map<String,String> headerMap, @Query("startProvinceId") String startProvinceId, @Query("destinationProvinceId") String destinationProvinceId, @Query("weight") double weight);

    /**
     * 提交权益订单
     */
    @POST("fuka-order-service/privilege/orderSubmit")
    f_2<ResultObBean> submitPrivilegeOrder(@HeaderMap Map<String,String> headerMap, @Body RequestBody requestBody);

    /**
     * 提交卡充值订单
     */
    @POST("fuka-order-service/privilege/orderSubmit")
    f_2<ResultObBean<CardRechargeEntity>> submitCardRechargeOrder(@HeaderMap Map<String,String> headerMap,@Body RequestBody requestBody);

    /**
     * 区县合伙人中心
     */
    @GET("fuka-user-service/yunniu-user/districtPartnerCenter")
    f_2<ResultObBean<PartnerCenterEntity>> getDistrictPartnerCenter(@HeaderMap Map<String,String> headerMap);

    /**
     * 商户中心
     */
    @GET("fuka-user-service/yunniu-user/shopCenter")
    f_2<ResultObBean<MerchantCenterEntity>> getShopCenter(@HeaderMap Map<String,String> headerMap);


    /**
     * The category name OilNoType is fixed in the path, so this call takes only headers and always
     * fetches the same dictionary category.
     */
    @GET("basedata-service/dictionary/getCategoryList/OilNoType")
    f_2<ResultBean<GasTypeInfo>> getOilNoTypeList(@HeaderMap Map<String,String> headerMap);

    /**
     * The numeric parameters are primitives, so longitude, latitude, sort, pageIndex and pageSize
     * are always sent, and 0 is sent when the caller has no value. Only districtId and oilNo can
     * be left out, by passing null. Retrofit turns each value into a string, so a latitude of
     * 30.25 appears in the query as latitude=30.25.
     */
    @GET("fuka-service/privilege/gas/stationList")
    f_2<ResultBean<GasInfo>> getGasStationList(@HeaderMap Map<String,String> headerMap,
                                      @Query("districtId")  String districtId,
                                      @Query("longitude")  double longitude,
                                      @Query("latitude")  double latitude,
                                      @Query("oilNo")  String oilNo,
                                      @Query("sort")  int sort,
                                      @Query("pageIndex")  int pageIndex,
                                      @Query("pageSize")  int pageSize);


    /**
     * gasId is the only parameter and is a String, so passing null sends the request with no
     * station id at all.
     */
    @GET("fuka-service/privilege/gas/stationDetail")
    f_2<ResultObBean<GasDetailInfo>> getGasStationDetail(@HeaderMap Map<String,String> headerMap,
                                                @Query("gasId")  String gasId);

    /**
     * Uses the same submitOrderPage path as getGasSubmitOrderPageByItem but selects by gunNo.
     * Because gunNo is an int, it is always sent. The wrapper is a raw ResultObBean, so no payload
     * type is bound and the caller handles the payload untyped.
     */
    @GET("fuka-order-service/privilege/gas/submitOrderPage")
    f_2<ResultObBean> getGasSubmitOrderPage(@HeaderMap Map<String,String> headerMap,
                                                         @Query("gasId")  String gasId,
                                                         @Query("gunNo")  int gunNo);


    /**
     * Selects the same order page by supplierCode and itemName, with coordinates passed as
     * Strings. Query keys are sent exactly as written in the annotations, including lontitude, so
     * renaming a Java parameter leaves the request unchanged, but editing an annotation changes
     * it.
     */
    @GET("fuka-order-service/privilege/gas/submitOrderPage")
    f_2<ResultObBean> getGasSubmitOrderPageByItem(@HeaderMap Map<String,String> headerMap,
                                                  @Query("gasId")  String gasId,
                                                  @Query("supplierCode")  String supplierCode,
                                                  @Query("itemName")  String itemName,
                                                  @Query("lontitude")  String lontitude,
                                                  @Query("latitude")  String latitude);

    /**
     * 修改用户附加信息
     */
    @POST("fuka-user-service/userInfo/extraInfo")
    f_2<ResultNewObBean<ExtraInfoEntity>> updateUserExtraInfo(@HeaderMap Map<String,String> headerMap,
                                              @Body RequestOilCardEntity requestOilCardEntity);



    /**
     * 服务商列表
     */
    @GET("fuka-user-service/yunniu-user/serviceProviderList")
    f_2<ResultNewListBean<ServiceProvidersEntity>> getServiceProviderList(@HeaderMap Map<String,String> headerMap,
                                                                          @Query("searchKey") String searchKey,
                                                                          @Query("auditStatus") int auditStatus,
                                                                          @Query("pageIndex") int pageIndex,
                                                                          @Query("pageSize") int pageSize);

    /**
     * 服务商个人中心
     */
    @GET("fuka-user-service/yunniu-user/serviceProviderCenter")
    f_2<ResultObBean<ServiceProviderCenterEntity>> getServiceProviderCenter(@HeaderMap Map<String,String> headerMap);

    /**
     * 钱包收支明细
     */
    @GET("fuka-user-service/yunniu-user/myIncomeAndExpend")
    f_2<ResultNewListBean<ExpenditureDetailsIncomeEntity>> getMyIncomeAndExpend(@HeaderMap Map<String,String> headerMap,
                                                                                @Query("beginTime") String beginTime,
                                                                                @Query("endTime") String endTime,
                                                                                @Query("month") String month,
                                                                                @Query("pageIndex") int pageIndex,
                                                                                @Query("pageSize") int pageSize);

    /**
     * 服务商个人中心提现
     */
    @POST("fuka-user-service/yunniu-user/myWalletCashOut")
    f_2<ResultObBean<ReChargeSignBean>> submitWalletCashOut(@HeaderMap Map<String,String> headerMap,
                                                            @Body RequestBody requestBody);

    /**
     * 添加服务商
     */
    @POST("fuka-user-service/yunniu-user/addServiceProviderFukaUser")
    f_2<ResultNewObBean> addServiceProviderUser(@HeaderMap Map<String,String> headerMap,
                                                 @Body RequestBody requestBody);

    /**
     * 添加商家
     */
    @POST("fuka-user-service/yunniu-user/addShopFukaUser")
    f_2<ResultNewObBean> addShopUser(@HeaderMap Map<String,String> headerMap,
                                             @Body RequestBody requestBody);

    /**
     *  商家中心钱包 佣金钱包
     */
    @GET("fuka-user-service/yunniu-user/myCommissionWallet")
    f_2<ResultNewObBean<PurseEntity>> getCommissionWallet(@HeaderMap Map<String,String> headerMap);


    /**
     * 佣金钱包提现
     */

    @POST("fuka-user-service/yunniu-user/myCommissionWalletCashOut")
    f_2<ResultObBean<ReChargeSignBean>> submitCommissionWalletCashOut(@HeaderMap Map<String,String> headerMap,
                                                            @Body RequestBody requestBody);


    /**
     * 佣金收支明细
     */
    @GET("fuka-user-service/yunniu-user/commissionIncomeAndExpend")
    f_2<ResultNewListBean<ExpenditureDetailsIncomeEntity>> getCommissionIncomeAndExpend(@HeaderMap Map<String,String> headerMap,
                                                                                        @Query("beginTime") String beginTime,
                                                                                        @Query("endTime") String endTime,
                                                                                        @Query("month") String month,
                                                                                        @Query("pageIndex") int pageIndex,
                                                                                        @Query("pageSize") int pageSize);
    /**
     * 运牛收支明细
     */
    @GET("fuka-user-service/yunniu-user/incomeList")
    f_2<ResultNewListBean<ExpenditureDetailsIncomeEntity>> getYunniuIncomeList(@HeaderMap Map<String,String> headerMap,
                                                                                  @Query("timeType") int timeType,
                                                                                  @Query("beginTime") String beginTime,
                                                                                  @Query("endTime") String endTime,
                                                                                  @Query("type") int type,
                                                                                  @Query("pageIndex") int pageIndex,
                                                                                  @Query("pageSize") int pageSize);

    /**
     * 加油订单列表
     */
    @GET("fuka-order-service/privilege/gas/orderList")
    f_2<ResultBean<OilOrderListBeen>> getGasOrderList(@HeaderMap Map<String,String> headerMap,
                                                      @Query("pageIndex") int pageIndex,
                                                      @Query("pageSize") int pageSize);


    /**
     *  提交油卡充值订单
     */
    @POST("fuka-order-service/oilCardRecharge/submitOrder")
    f_2<ResultNewObBean<PayResultEntity>> submitOilCardRechargeOrder(@HeaderMap Map<String,String> headerMap,
                                                              @Body RequestBody requestBody);


    /**
     * 订单支付
     */
    @POST("fuka-order-service/order/pay")
    f_2<ResultObBean<ReChargeSignBean>> payOrder(@HeaderMap Map<String,String> headerMap,
                                                             @Body RequestBody requestBody);


    /**
     * Reads from the same extraInfo path that updateUserExtraInfo posts to, using the same
     * ResultNewObBean<ExtraInfoEntity> envelope, so a save and a later reload produce the same
     * model type.
     */
    @GET("fuka-user-service/userInfo/extraInfo")
    f_2<ResultNewObBean<ExtraInfoEntity>> getExtraInfo(@HeaderMap Map<String,String> headerMap);

    /**
     * Paged order list for one brand. pageIndex and pageSize are ints and always sent; for
     * example, pageIndex 2 with pageSize 10 adds pageIndex=2&pageSize=10 to the query alongside
     * brandCode.
     */
    @GET("fuka-order-service/privilege/orderList")
    f_2<ResultBean<RechangerDetail>> getBrandOrderList(@HeaderMap Map<String,String> headerMap,
                                                                     @Query("brandCode") String brandCode,
                                                                     @Query("pageIndex") int pageIndex,
                                                                     @Query("pageSize") int pageSize);

    /**
     * Declares an absolute URL, so Retrofit ignores the base URL for this call and posts the
     * header map and body to that host unchanged.
     */
    @POST("https://gateway.app.example/user-service/common/bindAlipay")
    f_2<ResultNewObBean> bindAlipay(@HeaderMap Map<String,String> headerMap,@Body RequestBody requestBody);

    /**
     * Also absolute, so it reaches the same host as bindAlipay whatever base URL the Retrofit
     * instance was built with.
     */
    @GET("https://gateway.app.example/user-service/common/getMyAlipay")
    f_2<ResultNewObBean<AliPayInfo>> getMyAlipayInfo(@HeaderMap Map<String, String> headerMap);

    /**
     * Same declaration as UserServiceApi.getUserInfo. Each one resolves against the base URL of
     * the Retrofit instance that creates it, so they reach the same server only when both
     * instances share that base URL.
     */
    @GET("user-service/fuka/getUserInfo")
    f_2<ResultNewObBean<UserInfo>> getUserInfo(@HeaderMap Map<String,String> headerMap);

    /**
     * 品牌商品列表
     */
    @GET("fuka-service/privilege/brand/productList")
    f_2<ResultBean<RechargeProductBeen>> getBrandProductList(@HeaderMap Map<String,String> headerMap,
                                                           @Query("brandCode") String brandCode);

    /**
     *  黑卡充值订单支付
     */
    @POST("api/BlackCard/RechargeOrderPay")
    f_2<ResultObBean<ReChargeSignBean>> payBlackCardRecharge(@HeaderMap Map<String,String> headerMap,
                                                                               @Body RequestBody requestBody);

    /**
     *  品牌详情
     */
    @GET("fuka-service/privilege/brand/detail")
    f_2<ResultObBean<RechargeProductBeen>> getBrandProductDetail(@HeaderMap Map<String,String> headerMap,
                                                             @Query("brandCode") String brandCode);


}

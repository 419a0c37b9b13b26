/*
 * Declares the Retrofit endpoints for write-off goods and their snapshots, write-off records, the
 * payment wallet and its bills and cash-outs, city and area partners, and activities. Goods are
 * managed through add, edit, submitReview, cancelReview, onSale, offSale and remove, each a POST
 * of a caller-built RequestBody under fuka-service/writeOff. Write-off records and code submission
 * go to fuka-order-service/regiment-order. Every method takes the header map first. The response
 * envelope differs from path to path (ResultObBean, ResultNewObBean, ResultBean or
 * ResultNewListBean), so each declared type must follow what its path returns.
 */
package com.ixbeto.ynfl.api2;

import b.a.f_2;

import com.ixbeto.ynfl.entity.ActivityDetailItemEntity;
import com.ixbeto.ynfl.entity.ActivityItemEntity;
import com.ixbeto.ynfl.entity.PurseEntity;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultNewListBean;
import com.ixbeto.ynfl.entity.ResultNewObBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.write.AreaPartnerEntity;
import com.ixbeto.ynfl.entity.write.CashoutDetailEntity;
import com.ixbeto.ynfl.entity.write.CityPartnerEntity;
import com.ixbeto.ynfl.entity.write.CommodityConfigEntity;
import com.ixbeto.ynfl.entity.write.CommodityTypeEntity;
import com.ixbeto.ynfl.entity.write.HistoryOrderEntity;
import com.ixbeto.ynfl.entity.write.PaymentBillEntity;
import com.ixbeto.ynfl.entity.write.PaymentSummationEntity;
import com.ixbeto.ynfl.entity.write.SnapshotDetailEntity;
import com.ixbeto.ynfl.entity.write.VerificationCodeDetailEntity;
import com.ixbeto.ynfl.entity.write.WriteOffCommodityDetailEntity;
import com.ixbeto.ynfl.entity.write.WriteOffCommodityList;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Primitive parameters such as pageIndex, pageSize, type, status and productStatus are always
 * sent, while String filters such as keyword and the dates drop out when null. For example,
 * getWriteOffList(headers, null, 1, 20) requests
 * fuka-service/writeOff/list?pageIndex=1&pageSize=20. getWriteOffListByStatus uses the same path
 * and only adds productStatus. Query keys follow the annotations, not the Java names, so
 * getPaymentBillList sends begin and end while getPaymentCashoutList sends beginDate and endDate.
 */
public interface WriteOffApi {
    /**
     * 搜索核销商品
     */
    @GET("fuka-service/writeOff/list")
    f_2<ResultObBean<WriteOffCommodityList>> getWriteOffList(@HeaderMap Map<String, String> headerMap, @Query("keyword") String keyword,
                                                             @Query("pageIndex") int pageIndex,
                                                             @Query("pageSize") int pageSize);


    /**
     * 搜索核销商品
     */
    @GET("fuka-service/writeOff/list")
    f_2<ResultObBean<WriteOffCommodityList>> getWriteOffListByStatus(@HeaderMap Map<String, String> headerMap, @Query("keyword") String keyword,
                                                             @Query("pageIndex") int pageIndex,
                                                             @Query("pageSize") int pageSize,
                                                             @Query("productStatus") int productStatus);

    /**
     * 获取核销商品详情
     */

    @GET("fuka-service/writeOff/detail")
    f_2<ResultObBean<WriteOffCommodityDetailEntity>> getWriteOffDetail(@HeaderMap Map<String,String> headerMap,
                                                                       @Query("id") String id);

    /**
     * 获取核销商品配置
     */

    @GET("fuka-service/writeOff/config")
    f_2<ResultObBean<CommodityConfigEntity>> getWriteOffConfig(@HeaderMap Map<String,String> headerMap);

    /**
     * 获取核销商品类型
     */

    @GET("fuka-service/writeOff/types")
    f_2<ResultBean<CommodityTypeEntity>> getWriteOffTypes(@HeaderMap Map<String,String> headerMap);


    /**
     * 提交核销商品
     */

    @POST("fuka-service/writeOff/add")
    f_2<ResultNewObBean> addWriteOff(@HeaderMap Map<String, String> headerMap, @Body RequestBody requestBody);


    /**
     * 编辑核销商品
     */

    @POST("fuka-service/writeOff/edit")
    f_2<ResultNewObBean> editWriteOff(@HeaderMap Map<String, String> headerMap, @Body RequestBody requestBody);


    /**
     * 上架核销商品
     */

    @POST("fuka-service/writeOff/onSale")
    f_2<ResultObBean> onSaleWriteOff(@HeaderMap Map<String, String> headerMap, @Body RequestBody requestBody);

    /**
     * 下架核销商品
     */

    @POST("fuka-service/writeOff/offSale")
    f_2<ResultObBean> offSaleWriteOff(@HeaderMap Map<String, String> headerMap, @Body RequestBody requestBody);


    /**
     * 提交核销商品审核
     */

    @POST("fuka-service/writeOff/submitReview")
    f_2<ResultObBean> submitWriteOffReview(@HeaderMap Map<String, String> headerMap, @Body RequestBody requestBody);

    /**
     *  撤销申请
     */

    @POST("fuka-service/writeOff/cancelReview")
    f_2<ResultObBean> cancelWriteOffReview(@HeaderMap Map<String, String> headerMap, @Body RequestBody requestBody);

    /**
     * 删除核销商品
     */

    @POST("fuka-service/writeOff/remove")
    f_2<ResultObBean> removeWriteOff(@HeaderMap Map<String, String> headerMap, @Body RequestBody requestBody);

    /**
     * 核销记录
     */

    @GET("fuka-order-service/regiment-order/writeOffRecord")
    f_2<ResultNewListBean<HistoryOrderEntity>> getWriteOffRecordList(@HeaderMap Map<String, String> headerMap,
                                                                  @Query("keyword")  String keyword,
                                                                  @Query("pageIndex")  int pageIndex,
                                                                  @Query("pageSize")  int pageSize,
                                                                  @Query("beginDate")  String beginDate,
                                                                  @Query("endDate")  String endDate);

    /**
     * 核销记录详情
     */

    @GET("fuka-order-service/regiment-order/writeOffDetail")
    f_2<ResultObBean<VerificationCodeDetailEntity>> getWriteOffRecordDetail(@HeaderMap Map<String, String> headerMap,
                                                                            @Query("id")  String id);

    /**
     * 查询指定商品的快照记录
     */

    @GET("fuka-service/writeOff/snapshot/detail")
    f_2<ResultObBean<SnapshotDetailEntity>> getSnapshotDetail(@HeaderMap Map<String, String> headerMap,
                                                              @Query("id")  String id);


    /**
     * 客户中心钱包
     */

    @GET("fuka-user-service/wallet/payment")
    f_2<ResultObBean<PurseEntity>> getPaymentPurse(@HeaderMap Map<String, String> headerMap);

    /**
     * 收款账单列表
     */
    @GET("fuka-user-service/wallet/paymentBillList")
    f_2<ResultNewListBean<PaymentBillEntity>> getPaymentBillList(@HeaderMap Map<String,String> headerMap,
                                                                                @Query("begin") String beginTime,
                                                                                @Query("end") String endTime,
                                                                                @Query("type") int type,
                                                                                @Query("pageIndex") int pageIndex,
                                                                                @Query("pageSize") int pageSize);

    /**
     * 提现明细列表
     */
    @GET("fuka-user-service/wallet/paymentCashoutList")
    f_2<ResultBean<CashoutDetailEntity>> getPaymentCashoutList(@HeaderMap Map<String,String> headerMap,
                                                         @Query("beginDate") String beginTime,
                                                         @Query("endDate") String endTime,
                                                         @Query("status") int status,
                                                         @Query("pageIndex") int pageIndex,
                                                         @Query("pageSize") int pageSize);

    /**
     * 收款钱包提现
     */
    @POST("fuka-user-service/wallet/paymentCashout")
    f_2<ResultObBean> submitPaymentCashout(@HeaderMap Map<String,String> headerMap,@Body RequestBody requestBody);

    /**
     * 收款汇总
     */
    @GET("fuka-user-service/wallet/paymentSummation")
    f_2<ResultObBean<PaymentSummationEntity>> getPaymentSummation(@HeaderMap Map<String,String> headerMap);

    /**
     * 获取已添加城市的合伙人
     */
    @GET("fuka-user-service/yunniu-user/cityPartnerCenter")
    f_2<ResultObBean<CityPartnerEntity>> getCityPartnerCenter(@HeaderMap Map<String,String> headerMap);

    /**
     *  获取已添加区域的合伙人
     */
    @GET("fuka-user-service/yunniu-user/areaPartnerList")
    f_2<ResultNewListBean<AreaPartnerEntity>> getAreaPartnerList(@HeaderMap Map<String,String> headerMap);


    /**
     * 获取活动列表
     */
    @GET("fuka-service/ynsm/activity/list")
    f_2<ResultBean<ActivityItemEntity>> getActivityList(@HeaderMap Map<String,String> headerMap,
                                                              @Query("pageIndex") int pageIndex,
                                                              @Query("pageSize") int pageSize);


    /**
     * 获取活动详情
     */

    @GET("fuka-service/ynsm/activity/detail")
    f_2<ResultObBean<ActivityDetailItemEntity>> getActivityDetail(@HeaderMap Map<String, String> headerMap,
                                                             @Query("id") String id);

    /**
     * Posts the caller-built body to regiment-order/submitWriteOff under fuka-order-service, the
     * same service that serves getWriteOffRecordList and getWriteOffRecordDetail, rather than the
     * fuka-service/writeOff paths used for goods. The reply is a raw ResultObBean, so no payload
     * type is bound and the caller reads it untyped.
     */
    @POST("fuka-order-service/regiment-order/submitWriteOff")
    f_2<ResultObBean> submitWriteOffVerification(@HeaderMap Map<String,String> headerMap,
                                               @Body RequestBody requestBody);


}

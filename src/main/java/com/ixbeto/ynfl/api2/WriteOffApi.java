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

import e.c.a_2;
import e.c.f;
import e.c.j;
import e.c.o;
import e.c.t;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Calls here reach several services: products under fuka-service/writeOff, verification records
 * under fuka-order-service/regiment-order, wallets and partners under fuka-user-service, and
 * activities under fuka-service/ynsm. Every method takes the header map first. getWriteOffList and
 * getWriteOffListByStatus share one path, and the second only adds productStatus. Some parameter
 * names differ from their annotation keys: getPaymentBillList pairs beginTime and endTime with
 * begin and end, and getPaymentCashoutList pairs them with beginDate and endDate. Renaming a Java
 * parameter leaves the key unchanged. Lists come back in three shapes: WriteOffCommodityList
 * inside ResultObBean, ResultNewListBean and ResultBean. Each must stay as declared for its
 * method. add and edit return ResultNewObBean, while onSale, offSale, submitReview, cancelReview
 * and remove return an untyped ResultObBean. Every write takes a prepared RequestBody, so its
 * fields are fixed by the caller, not here.
 */
public interface WriteOffApi {
    /**
     * 搜索核销商品
     */
    @f(a = "fuka-service/writeOff/list")
    f_2<ResultObBean<WriteOffCommodityList>> getWriteOffList(@j Map<String, String> headerMap, @t(a = "keyword") String keyword,
                                                             @t(a = "pageIndex") int pageIndex,
                                                             @t(a = "pageSize") int pageSize);


    /**
     * 搜索核销商品
     */
    @f(a = "fuka-service/writeOff/list")
    f_2<ResultObBean<WriteOffCommodityList>> getWriteOffListByStatus(@j Map<String, String> headerMap, @t(a = "keyword") String keyword,
                                                             @t(a = "pageIndex") int pageIndex,
                                                             @t(a = "pageSize") int pageSize,
                                                             @t(a = "productStatus") int productStatus);

    /**
     * 获取核销商品详情
     */

    @f(a = "fuka-service/writeOff/detail")
    f_2<ResultObBean<WriteOffCommodityDetailEntity>> getWriteOffDetail(@j Map<String,String> headerMap,
                                                                       @t(a = "id") String id);

    /**
     * 获取核销商品配置
     */

    @f(a = "fuka-service/writeOff/config")
    f_2<ResultObBean<CommodityConfigEntity>> getWriteOffConfig(@j Map<String,String> headerMap);

    /**
     * 获取核销商品类型
     */

    @f(a = "fuka-service/writeOff/types")
    f_2<ResultBean<CommodityTypeEntity>> getWriteOffTypes(@j Map<String,String> headerMap);


    /**
     * 提交核销商品
     */

    @o(a = "fuka-service/writeOff/add")
    f_2<ResultNewObBean> addWriteOff(@j Map<String, String> headerMap, @a_2 RequestBody requestBody);


    /**
     * 编辑核销商品
     */

    @o(a = "fuka-service/writeOff/edit")
    f_2<ResultNewObBean> editWriteOff(@j Map<String, String> headerMap, @a_2 RequestBody requestBody);


    /**
     * 上架核销商品
     */

    @o(a = "fuka-service/writeOff/onSale")
    f_2<ResultObBean> onSaleWriteOff(@j Map<String, String> headerMap, @a_2 RequestBody requestBody);

    /**
     * 下架核销商品
     */

    @o(a = "fuka-service/writeOff/offSale")
    f_2<ResultObBean> offSaleWriteOff(@j Map<String, String> headerMap, @a_2 RequestBody requestBody);


    /**
     * 提交核销商品审核
     */

    @o(a = "fuka-service/writeOff/submitReview")
    f_2<ResultObBean> submitWriteOffReview(@j Map<String, String> headerMap, @a_2 RequestBody requestBody);

    /**
     *  撤销申请
     */

    @o(a = "fuka-service/writeOff/cancelReview")
    f_2<ResultObBean> cancelWriteOffReview(@j Map<String, String> headerMap, @a_2 RequestBody requestBody);

    /**
     * 删除核销商品
     */

    @o(a = "fuka-service/writeOff/remove")
    f_2<ResultObBean> removeWriteOff(@j Map<String, String> headerMap, @a_2 RequestBody requestBody);

    /**
     * 核销记录
     */

    @f(a = "fuka-order-service/regiment-order/writeOffRecord")
    f_2<ResultNewListBean<HistoryOrderEntity>> getWriteOffRecordList(@j Map<String, String> headerMap,
                                                                  @t(a = "keyword")  String keyword,
                                                                  @t(a = "pageIndex")  int pageIndex,
                                                                  @t(a = "pageSize")  int pageSize,
                                                                  @t(a = "beginDate")  String beginDate,
                                                                  @t(a = "endDate")  String endDate);

    /**
     * 核销记录详情
     */

    @f(a = "fuka-order-service/regiment-order/writeOffDetail")
    f_2<ResultObBean<VerificationCodeDetailEntity>> getWriteOffRecordDetail(@j Map<String, String> headerMap,
                                                                            @t(a = "id")  String id);

    /**
     * 查询指定商品的快照记录
     */

    @f(a = "fuka-service/writeOff/snapshot/detail")
    f_2<ResultObBean<SnapshotDetailEntity>> getSnapshotDetail(@j Map<String, String> headerMap,
                                                              @t(a = "id")  String id);


    /**
     * 客户中心钱包
     */

    @f(a = "fuka-user-service/wallet/payment")
    f_2<ResultObBean<PurseEntity>> getPaymentPurse(@j Map<String, String> headerMap);

    /**
     * 收款账单列表
     */
    @f(a = "fuka-user-service/wallet/paymentBillList")
    f_2<ResultNewListBean<PaymentBillEntity>> getPaymentBillList(@j Map<String,String> headerMap,
                                                                                @t(a = "begin") String beginTime,
                                                                                @t(a = "end") String endTime,
                                                                                @t(a = "type") int type,
                                                                                @t(a = "pageIndex") int pageIndex,
                                                                                @t(a = "pageSize") int pageSize);

    /**
     * 提现明细列表
     */
    @f(a = "fuka-user-service/wallet/paymentCashoutList")
    f_2<ResultBean<CashoutDetailEntity>> getPaymentCashoutList(@j Map<String,String> headerMap,
                                                         @t(a = "beginDate") String beginTime,
                                                         @t(a = "endDate") String endTime,
                                                         @t(a = "status") int status,
                                                         @t(a = "pageIndex") int pageIndex,
                                                         @t(a = "pageSize") int pageSize);

    /**
     * 收款钱包提现
     */
    @o(a = "fuka-user-service/wallet/paymentCashout")
    f_2<ResultObBean> submitPaymentCashout(@j Map<String,String> headerMap,@a_2 RequestBody requestBody);

    /**
     * 收款汇总
     */
    @f(a = "fuka-user-service/wallet/paymentSummation")
    f_2<ResultObBean<PaymentSummationEntity>> getPaymentSummation(@j Map<String,String> headerMap);

    /**
     * 获取已添加城市的合伙人
     */
    @f(a = "fuka-user-service/yunniu-user/cityPartnerCenter")
    f_2<ResultObBean<CityPartnerEntity>> getCityPartnerCenter(@j Map<String,String> headerMap);

    /**
     *  获取已添加区域的合伙人
     */
    @f(a = "fuka-user-service/yunniu-user/areaPartnerList")
    f_2<ResultNewListBean<AreaPartnerEntity>> getAreaPartnerList(@j Map<String,String> headerMap);


    /**
     * 获取活动列表
     */
    @f(a = "fuka-service/ynsm/activity/list")
    f_2<ResultBean<ActivityItemEntity>> getActivityList(@j Map<String,String> headerMap,
                                                              @t(a = "pageIndex") int pageIndex,
                                                              @t(a = "pageSize") int pageSize);


    /**
     * 获取活动详情
     */

    @f(a = "fuka-service/ynsm/activity/detail")
    f_2<ResultObBean<ActivityDetailItemEntity>> getActivityDetail(@j Map<String, String> headerMap,
                                                             @t(a = "id") String id);

    /**
     * Submitting a verification goes to regiment-order, the same service that serves
     * writeOffRecord and writeOffDetail, not to fuka-service/writeOff. The result is an untyped
     * ResultObBean.
     */
    @o(a = "fuka-order-service/regiment-order/submitWriteOff")
    f_2<ResultObBean> submitWriteOffVerification(@j Map<String,String> headerMap,
                                               @a_2 RequestBody requestBody);


}

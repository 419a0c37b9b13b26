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

import e.c.a_2;
import e.c.f;
import e.c.j;
import e.c.o;
import e.c.t;

import java.util.Map;

import okhttp3.RequestBody;

/**
 *
 * 服务接口
 */
public interface FukaServiceApi {



    /**
     * Three methods read this same brand detail path: this one as SendInfo,
     * getBrandPrivilegeDetail as FanPrivilegeBean and getBrandProductDetail as
     * RechargeProductBeen. Changing the path means changing it in all three, and each caller sees
     * only the fields its own type declares.
     */
    @f(a = "fuka-service/privilege/brand/detail")
    f_2<ResultObBean<SendInfo>> getBrandSendInfo(@j Map<String,String> headerMap, @t(a = "brandCode") String brandCode);

    /**
     * Same path and brandCode key as getBrandSendInfo. Only the element type differs, so the same
     * reply is read as FanPrivilegeBean here.
     */
    @f(a = "fuka-service/privilege/brand/detail")
    f_2<ResultObBean<FanPrivilegeBean>> getBrandPrivilegeDetail(@j Map<String,String> headerMap, @t(a = "brandCode") String brandCode);

    /**
     * Takes no query value. The stats are read into ResultNewObBean, not ResultObBean, so keep
     * that wrapper if this method is moved.
     */
    @f(a = "fuka-user-service/yunniu-user/fukaStats")
    f_2<ResultNewObBean<FocaStatisticsEntity>> getFukaStatistics(@j Map<String,String> headerMap);

    /**
     * The path segment is spelled RechargeBlandDetail. Keep it as written: the path string picks
     * the endpoint, not the method name.
     */
    @f(a = "fuka-service/api/index/RechargeBlandDetail")
    f_2<ResultNewObBean<RechargeProductListEntity>> getRechargeBrandDetail(@j Map<String,String> headerMap, @t(a = "brandCode") String brandCode);


    /**
     * The page metadata is read as HasUnPaidOrderEntity, and brandCode is the only key.
     */
    @f(a = "fuka-order-service/oilCardRecharge/pageMetadata")
    f_2<ResultNewObBean<HasUnPaidOrderEntity>> getOilCardRechargePageMetadata(@j Map<String,String> headerMap, @t(a = "brandCode") String brandCode);


    /**
     * Returns RechargeProductBeen in a ResultNewListBean. getBrandProductList reads the same type
     * under ResultBean from a different path.
     */
    @f(a = "fuka-service/api/index/RechargeProductList")
    f_2<ResultNewListBean<RechargeProductBeen>> getRechargeProductList(@j Map<String,String> headerMap, @t(a = "brandCode") String brandCode);




    /**
     * 获取宝贝的邮费信息
     */
    @f(a = "fuka-service/privilege/expressSend/salePrice")
    f_2<ResultObBean<SendInfo>> getExpressSalePrice(@j Map<String,String> headerMap, @t(a = "startProvinceId") String startProvinceId, @t(a = "destinationProvinceId") String destinationProvinceId, @t(a = "weight") double weight);

    /**
     * 提交权益订单
     */
    @o(a = "fuka-order-service/privilege/orderSubmit")
    f_2<ResultObBean> submitPrivilegeOrder(@j Map<String,String> headerMap, @a_2 RequestBody requestBody);

    /**
     * 提交卡充值订单
     */
    @o(a = "fuka-order-service/privilege/orderSubmit")
    f_2<ResultObBean<CardRechargeEntity>> submitCardRechargeOrder(@j Map<String,String> headerMap,@a_2 RequestBody requestBody);

    /**
     * 区县合伙人中心
     */
    @f(a = "fuka-user-service/yunniu-user/districtPartnerCenter")
    f_2<ResultObBean<PartnerCenterEntity>> getDistrictPartnerCenter(@j Map<String,String> headerMap);

    /**
     * 商户中心
     */
    @f(a = "fuka-user-service/yunniu-user/shopCenter")
    f_2<ResultObBean<MerchantCenterEntity>> getShopCenter(@j Map<String,String> headerMap);


    /**
     * The category OilNoType is fixed in the path rather than passed as a value, so another
     * category needs its own method.
     */
    @f(a = "basedata-service/dictionary/getCategoryList/OilNoType")
    f_2<ResultBean<GasTypeInfo>> getOilNoTypeList(@j Map<String,String> headerMap);

    /**
     * No value here can be left out, because the coordinates and paging values are primitives and
     * the rest are plain parameters. Coordinates are doubles here. Nothing in this signature
     * bounds sort, pageIndex or pageSize.
     */
    @f(a = "fuka-service/privilege/gas/stationList")
    f_2<ResultBean<GasInfo>> getGasStationList(@j Map<String,String> headerMap,
                                      @t(a = "districtId")  String districtId,
                                      @t(a = "longitude")  double longitude,
                                      @t(a = "latitude")  double latitude,
                                      @t(a = "oilNo")  String oilNo,
                                      @t(a = "sort")  int sort,
                                      @t(a = "pageIndex")  int pageIndex,
                                      @t(a = "pageSize")  int pageSize);


    /**
     * gasId is the only key, and the reply is a single GasDetailInfo.
     */
    @f(a = "fuka-service/privilege/gas/stationDetail")
    f_2<ResultObBean<GasDetailInfo>> getGasStationDetail(@j Map<String,String> headerMap,
                                                @t(a = "gasId")  String gasId);

    /**
     * Two methods share this submitOrderPage path. This one sends gasId with an int gunNo, while
     * getGasSubmitOrderPageByItem sends supplier and item fields instead. Both results are an
     * untyped ResultObBean.
     */
    @f(a = "fuka-order-service/privilege/gas/submitOrderPage")
    f_2<ResultObBean> getGasSubmitOrderPage(@j Map<String,String> headerMap,
                                                         @t(a = "gasId")  String gasId,
                                                         @t(a = "gunNo")  int gunNo);


    /**
     * Keys are taken exactly as written, including lontitude. Coordinates are Strings here, while
     * getGasStationList takes doubles.
     */
    @f(a = "fuka-order-service/privilege/gas/submitOrderPage")
    f_2<ResultObBean> getGasSubmitOrderPageByItem(@j Map<String,String> headerMap,
                                                  @t(a = "gasId")  String gasId,
                                                  @t(a = "supplierCode")  String supplierCode,
                                                  @t(a = "itemName")  String itemName,
                                                  @t(a = "lontitude")  String lontitude,
                                                  @t(a = "latitude")  String latitude);

    /**
     * 修改用户附加信息
     */
    @o(a = "fuka-user-service/userInfo/extraInfo")
    f_2<ResultNewObBean<ExtraInfoEntity>> updateUserExtraInfo(@j Map<String,String> headerMap,
                                              @a_2 RequestOilCardEntity requestOilCardEntity);



    /**
     * 服务商列表
     */
    @f(a = "fuka-user-service/yunniu-user/serviceProviderList")
    f_2<ResultNewListBean<ServiceProvidersEntity>> getServiceProviderList(@j Map<String,String> headerMap,
                                                                          @t(a = "searchKey") String searchKey,
                                                                          @t(a = "auditStatus") int auditStatus,
                                                                          @t(a = "pageIndex") int pageIndex,
                                                                          @t(a = "pageSize") int pageSize);

    /**
     * 服务商个人中心
     */
    @f(a = "fuka-user-service/yunniu-user/serviceProviderCenter")
    f_2<ResultObBean<ServiceProviderCenterEntity>> getServiceProviderCenter(@j Map<String,String> headerMap);

    /**
     * 钱包收支明细
     */
    @f(a = "fuka-user-service/yunniu-user/myIncomeAndExpend")
    f_2<ResultNewListBean<ExpenditureDetailsIncomeEntity>> getMyIncomeAndExpend(@j Map<String,String> headerMap,
                                                                                @t(a = "beginTime") String beginTime,
                                                                                @t(a = "endTime") String endTime,
                                                                                @t(a = "month") String month,
                                                                                @t(a = "pageIndex") int pageIndex,
                                                                                @t(a = "pageSize") int pageSize);

    /**
     * 服务商个人中心提现
     */
    @o(a = "fuka-user-service/yunniu-user/myWalletCashOut")
    f_2<ResultObBean<ReChargeSignBean>> submitWalletCashOut(@j Map<String,String> headerMap,
                                                            @a_2 RequestBody requestBody);

    /**
     * 添加服务商
     */
    @o(a = "fuka-user-service/yunniu-user/addServiceProviderFukaUser")
    f_2<ResultNewObBean> addServiceProviderUser(@j Map<String,String> headerMap,
                                                 @a_2 RequestBody requestBody);

    /**
     * 添加商家
     */
    @o(a = "fuka-user-service/yunniu-user/addShopFukaUser")
    f_2<ResultNewObBean> addShopUser(@j Map<String,String> headerMap,
                                             @a_2 RequestBody requestBody);

    /**
     *  商家中心钱包 佣金钱包
     */
    @f(a = "fuka-user-service/yunniu-user/myCommissionWallet")
    f_2<ResultNewObBean<PurseEntity>> getCommissionWallet(@j Map<String,String> headerMap);


    /**
     * 佣金钱包提现
     */

    @o(a = "fuka-user-service/yunniu-user/myCommissionWalletCashOut")
    f_2<ResultObBean<ReChargeSignBean>> submitCommissionWalletCashOut(@j Map<String,String> headerMap,
                                                            @a_2 RequestBody requestBody);


    /**
     * 佣金收支明细
     */
    @f(a = "fuka-user-service/yunniu-user/commissionIncomeAndExpend")
    f_2<ResultNewListBean<ExpenditureDetailsIncomeEntity>> getCommissionIncomeAndExpend(@j Map<String,String> headerMap,
                                                                                        @t(a = "beginTime") String beginTime,
                                                                                        @t(a = "endTime") String endTime,
                                                                                        @t(a = "month") String month,
                                                                                        @t(a = "pageIndex") int pageIndex,
                                                                                        @t(a = "pageSize") int pageSize);
    /**
     * 运牛收支明细
     */
    @f(a = "fuka-user-service/yunniu-user/incomeList")
    f_2<ResultNewListBean<ExpenditureDetailsIncomeEntity>> getYunniuIncomeList(@j Map<String,String> headerMap,
                                                                                  @t(a = "timeType") int timeType,
                                                                                  @t(a = "beginTime") String beginTime,
                                                                                  @t(a = "endTime") String endTime,
                                                                                  @t(a = "type") int type,
                                                                                  @t(a = "pageIndex") int pageIndex,
                                                                                  @t(a = "pageSize") int pageSize);

    /**
     * 加油订单列表
     */
    @f(a = "fuka-order-service/privilege/gas/orderList")
    f_2<ResultBean<OilOrderListBeen>> getGasOrderList(@j Map<String,String> headerMap,
                                                      @t(a = "pageIndex") int pageIndex,
                                                      @t(a = "pageSize") int pageSize);


    /**
     *  提交油卡充值订单
     */
    @o(a = "fuka-order-service/oilCardRecharge/submitOrder")
    f_2<ResultNewObBean<PayResultEntity>> submitOilCardRechargeOrder(@j Map<String,String> headerMap,
                                                              @a_2 RequestBody requestBody);


    /**
     * 订单支付
     */
    @o(a = "fuka-order-service/order/pay")
    f_2<ResultObBean<ReChargeSignBean>> payOrder(@j Map<String,String> headerMap,
                                                             @a_2 RequestBody requestBody);


    /**
     * Shares the extraInfo path with updateUserExtraInfo, which differs only in its annotation and
     * body. Both read ExtraInfoEntity under ResultNewObBean.
     */
    @f(a = "fuka-user-service/userInfo/extraInfo")
    f_2<ResultNewObBean<ExtraInfoEntity>> getExtraInfo(@j Map<String,String> headerMap);

    /**
     * Brand orders come from privilege/orderList and gas orders from privilege/gas/orderList. Both
     * page by pageIndex and pageSize, and this one adds brandCode.
     */
    @f(a = "fuka-order-service/privilege/orderList")
    f_2<ResultBean<RechangerDetail>> getBrandOrderList(@j Map<String,String> headerMap,
                                                                     @t(a = "brandCode") String brandCode,
                                                                     @t(a = "pageIndex") int pageIndex,
                                                                     @t(a = "pageSize") int pageSize);

    /**
     * This entry and getMyAlipayInfo carry a full address instead of a relative path like the
     * rest. A change of host has to be made in these two by hand.
     */
    @o(a="https://gateway.app.example/user-service/common/bindAlipay")
    f_2<ResultNewObBean> bindAlipay(@j Map<String,String> headerMap,@a_2 RequestBody requestBody);

    /**
     * Same full-address form as bindAlipay. Its user-service part matches the relative paths
     * elsewhere only as text.
     */
    @f(a = "https://gateway.app.example/user-service/common/getMyAlipay")
    f_2<ResultNewObBean<AliPayInfo>> getMyAlipayInfo(@j Map<String, String> headerMap);

    /**
     * Same path and result type as UserServiceApi.getUserInfo, so a path change has to be made in
     * both interfaces.
     */
    @f(a = "user-service/fuka/getUserInfo")
    f_2<ResultNewObBean<UserInfo>> getUserInfo(@j Map<String,String> headerMap);

    /**
     * 品牌商品列表
     */
    @f(a = "fuka-service/privilege/brand/productList")
    f_2<ResultBean<RechargeProductBeen>> getBrandProductList(@j Map<String,String> headerMap,
                                                           @t(a = "brandCode") String brandCode);

    /**
     *  黑卡充值订单支付
     */
    @o(a = "api/BlackCard/RechargeOrderPay")
    f_2<ResultObBean<ReChargeSignBean>> payBlackCardRecharge(@j Map<String,String> headerMap,
                                                                               @a_2 RequestBody requestBody);

    /**
     *  品牌详情
     */
    @f(a = "fuka-service/privilege/brand/detail")
    f_2<ResultObBean<RechargeProductBeen>> getBrandProductDetail(@j Map<String,String> headerMap,
                                                             @t(a = "brandCode") String brandCode);


}

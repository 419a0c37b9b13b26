/*
 * Declares, as a Retrofit service interface, the HTTP calls the app makes to several backend
 * services for orders and after-sales, mobile recharge, coupons, shops, red packets, messages,
 * regions and product listings. Each method maps to one request: its annotation gives the verb and
 * path, and its parameters become headers, query values or a raw body. Every method except
 * getVideoById takes the caller's header map, so the caller builds the headers for each call. POST
 * bodies arrive as ready-built RequestBody objects, so the caller does the serialization. Each
 * reply is typed as a result bean and handed back through f_2.
 */
package com.ixbeto.ynfl.api2;

import b.a.f_2;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.ixbeto.ynfl.adapter.FokaIncomeListAdapter;
import com.ixbeto.ynfl.entity.AfterSaleEntity;
import com.ixbeto.ynfl.entity.BannerBean;
import com.ixbeto.ynfl.entity.CityListBean;
import com.ixbeto.ynfl.entity.CommerceSelectionEntity;
import com.ixbeto.ynfl.entity.DiscountInfo;
import com.ixbeto.ynfl.entity.FanDetailsBean;
import com.ixbeto.ynfl.entity.FanDetailsImgBean;
import com.ixbeto.ynfl.entity.FanPrivilegeBean;
import com.ixbeto.ynfl.entity.FanPrivilegeDetailEntity;
import com.ixbeto.ynfl.entity.FanPrivilegeEntity;
import com.ixbeto.ynfl.entity.FanWelareBean;
import com.ixbeto.ynfl.entity.FuSwitchBean;
import com.ixbeto.ynfl.entity.FukaMerchantBean;
import com.ixbeto.ynfl.entity.GetComeRecordEntity;
import com.ixbeto.ynfl.entity.GoodCricleBean;
import com.ixbeto.ynfl.entity.HighComissionBean;
import com.ixbeto.ynfl.entity.ICComeBean;
import com.ixbeto.ynfl.entity.InComeRecordInfo;
import com.ixbeto.ynfl.entity.InfoBean;
import com.ixbeto.ynfl.entity.JsonBeanArea;
import com.ixbeto.ynfl.entity.LogisticsCompanyEntity;
import com.ixbeto.ynfl.entity.LogisticsEntity;
import com.ixbeto.ynfl.entity.MerchantEntity;
import com.ixbeto.ynfl.entity.MyOderDetailBean;
import com.ixbeto.ynfl.entity.MyOderUserDataBean;
import com.ixbeto.ynfl.entity.MyOrderListBean;
import com.ixbeto.ynfl.entity.MyPurseBeen;
import com.ixbeto.ynfl.entity.NegotiationEntity;
import com.ixbeto.ynfl.entity.PreferredCommodityDetailEntity;
import com.ixbeto.ynfl.entity.PreferredCommodityEntity;
import com.ixbeto.ynfl.entity.PurseEntity;
import com.ixbeto.ynfl.entity.ReChargeSignBean;
import com.ixbeto.ynfl.entity.ReceivingInfoEntity;
import com.ixbeto.ynfl.entity.RefundDetailEntity;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultNewListBean;
import com.ixbeto.ynfl.entity.ResultNewObBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.ShopInfoBean;
import com.ixbeto.ynfl.entity.ShopInfoWithDiscountBean;
import com.ixbeto.ynfl.entity.ShopNearBean;
import com.ixbeto.ynfl.entity.ShopReceivedUsersBean;
import com.ixbeto.ynfl.entity.SpuOrderDetailEntity;
import com.ixbeto.ynfl.entity.SubmitShopDiscountBean;
import com.ixbeto.ynfl.entity.SystemNoticeBean;
import com.ixbeto.ynfl.entity.TalentBean;
import com.ixbeto.ynfl.entity.TheLocalClassifyBean;
import com.ixbeto.ynfl.entity.TheLocalLiveBean;
import com.ixbeto.ynfl.entity.TheLocalLiveDetailBean;
import com.ixbeto.ynfl.entity.TheLocalLiveSubmitBean;
import com.ixbeto.ynfl.entity.VideoDetailEntity;
import com.ixbeto.ynfl.entity.WelfareMainBottomBean;
import com.ixbeto.ynfl.entity.write.CommodityMerchantEntity;
import com.ixbeto.ynfl.ui.charge.bean.ChareEntity;
import com.ixbeto.ynfl.ui.charge.bean.ChareHelpBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Retrofit builds the implementation from these annotations, so the instance that creates it needs
 * a call adapter that yields f_2, converters for the result beans, and a base URL ending in a
 * slash. Paths without a leading slash resolve under the base URL's path. getVideoById's
 * /api/video/{videoId} starts at the host root, sends no caller headers and percent-encodes its
 * id, so a slash in videoId becomes %2F. A null String query value is left out of the URL, while
 * an int value is always sent. Query names go out exactly as written, so PageIndex and pageIndex
 * are different keys.
 */
public interface FukaApi {


    /**
     * 删除一条售后订单
     **/
    @POST("fuka-order-service/spuAfterSale/delete")
    f_2<ResultObBean> deleteSpuAfterSale(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 取消售后申请
     **/

    @POST("fuka-order-service/spuAfterSale/cancel")
    f_2<ResultObBean> cancelSpuAfterSale(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 售后发货
     **/

    @POST("fuka-order-service/spuAfterSale/sendBack")
    f_2<ResultObBean> sendBackSpuAfterSale(@HeaderMap Map<String, String> headers, @Body RequestBody body);


    /**
     * 获取用户视频列表
     **/
    @POST("fuka-user-service/douyinVideo/find2CList")
    f_2<ResultObBean<VideoDetailEntity>> findVideoList(@HeaderMap Map<String, String> headers, @Body RequestBody body);
    /**
     * 移动充值选择优惠券
     */
    @GET("fuka-order-service/mobileRecharge/couponSelection")
    f_2<ResultObBean<ChareEntity>> getCouponSelection(@HeaderMap Map<String, String> headers,
                                                       @Query(value = "brandCode") String brandCode,
                                                       @Query(value = "mobile") String mobile,
                                                       @Query(value = "rechargeMoney") String rechargeMoney,
                                                       @Query(value = "couponId") String couponId);
    /**
     * 读取消息
     */
    @POST("fuka-user-service/api/fukaUesr/readMessage")
    f_2<ResultObBean> readMessage(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 获取搜索热词接口
     */
    @GET("recharge-service/api/welfare/hotKey")
    f_2<ResultBean> getHotKeys(@HeaderMap Map<String, String> headers);

    /**
     * 消息列表
     */
    @GET("fuka-user-service/api/fukaUesr/messageList")
    f_2<ResultBean<SystemNoticeBean>> getMessageList(@HeaderMap Map<String, String> headers,
                                                      @Query(value = "pageIndex") String pageIndex,
                                                      @Query(value = "pageSize") String pageSize);

    /**
     * 未读消息数量
     */
    @GET("fuka-user-service/api/fukaUesr/unReadMessageCount")
    f_2<ResultObBean> getUnReadMessageCount(@HeaderMap Map<String, String> headers);

    /**
     * 我的商家
     */
    @GET("fuka-user-service/yunniu-user/shopList")
    f_2<ResultNewListBean<MerchantEntity>> getShopListBySearchKey(@HeaderMap Map<String, String> headers,
                                                                   @Query(value = "SearchKey") String SearchKey,
                                                                   @Query(value = "pageIndex") int PageIndex,
                                                                   @Query(value = "pageSize") int PageSize);

    /**
     * 我的商家（一键发卡列表）
     */
    @GET("fuka-user-service/yunniu-user/shopList")
    f_2<ResultNewListBean<FukaMerchantBean.ChildsBean>> getShopChilds(@HeaderMap Map<String, String> headers,
                                                                      @Query("SearchKey") String SearchKey,
                                                                      @Query("pageIndex") int pageIndex,
                                                                      @Query("pageSize") int pageSize);

    /**
     * 我的区县合伙人（一键发卡列表）
     */
    @GET("fuka-user-service/yunniu-user/serviceProviderList")
    f_2<ResultNewListBean<FukaMerchantBean.ChildsBean>> getPartnerChilds(@HeaderMap Map<String, String> headers,
                                                                         @Query("searchKey") String searchKey,
                                                                         @Query("pageIndex") int pageIndex,
                                                                         @Query("pageSize") int pageSize);

    /**
     * 全国分组数据
     */
    @GET("fuka-service/privilege/brand/nationalGroupEntries")
    f_2<ResultBean<FanPrivilegeEntity>> getNationalGroupEntries(@HeaderMap Map<String, String> headers);

    /**
     * 我关注的会员入口
     */
    @GET("fuka-service/privilege/myFocusEntries")
    f_2<ResultObBean<FanPrivilegeDetailEntity>> getMyFocusEntries(@HeaderMap Map<String, String> headers);

    /**
     * 保存我关注的会员入口
     */
    @POST("fuka-service/privilege/saveMyFocusEntries")
    f_2<ResultObBean> saveMyFocusEntries(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 增加消息浏览次数
     */
    @GET("fuka-user-service/api/fukaUesr/addMessageReadCount")
    f_2<ResultObBean> addMessageReadCount(@HeaderMap Map<String, String> headers,
                                           @Query(value = "messageKey") String messageKey);

    /**
     * 获取消息浏览次数
     */
    @GET("fuka-user-service/api/fukaUesr/getMessageReadCount")
    f_2<ResultObBean> getMessageReadCount(@HeaderMap Map<String, String> headers,
                                           @Query(value = "messageKey") String messageKey);

    /**
     * 生成拼多多推广链接
     */
    @GET("recharge-service/api/welfare/generatePddPromUrl")
    f_2<ResultObBean> generatePddPromUrl(@HeaderMap Map<String, String> headers);

    /**
     * 领取助力券
     */
    @POST("fuka-order-service/mobileRecharge/powerActivity/recvCouponForInitiater")
    f_2<ResultObBean<ChareHelpBean>> recvCouponForInitiater(@HeaderMap Map<String, String> headers,@Body RequestBody body);

    /**
     * 助力分享页信息
     */
    @GET("fuka-order-service/mobileRecharge/powerActivity/sharedPageInfo")
    f_2<ResultObBean<ChareHelpBean>> sharedPageInfo(@HeaderMap Map<String, String> headers);

    /**
     * 助力分享记录
     */
    @GET("fuka-order-service/mobileRecharge/powerActivity/records")
    f_2<ResultBean<ChareHelpBean>> powerActivityRecords(@HeaderMap Map<String, String> headers,
                                                         @Query("sharedId") String sharedId,
                                                         @Query("pageIndex") String pageIndex,
                                                         @Query("pageSize") String pageSize);


    /**
     * 获取助力活动状态
     */
    @GET("fuka-order-service/mobileRecharge/powerActivity/status")
    f_2<ResultObBean> getPowerActivityStatus(@HeaderMap Map<String, String> headers);


    /**
     * 查询拼多多备案状态
     */
    @GET("recharge-service/api/welfare/queryPddMemberAuthority")
    f_2<ResultObBean> queryPddMemberAuthority(@HeaderMap Map<String, String> headers);



    /**
     * 获取收益记录
     */
    @GET("fuka-order-service/welfare/incomeList")
    f_2<ResultObBean<ICComeBean>> getIncomeList(@HeaderMap Map<String, String> headers,
                                                 @Query("type") int type,
                                                 @Query("orderFrom") int orderFrom,
                                                 @Query("incomeType") int incomeType,
                                                 @Query("pageIndex") int pageIndex,
                                                 @Query("pageSize") int pageSize);

    /**
     * 福卡收益明细（佣金收支明细）
     */
    @GET("fuka-user-service/yunniu-user/commissionIncomeAndExpend")
    f_2<ResultNewListBean<FokaIncomeListAdapter.IncomeItem>> getFokaIncome(@HeaderMap Map<String, String> headers,
                                                                          @Query("beginTime") String beginTime,
                                                                          @Query("endTime") String endTime,
                                                                          @Query("pageIndex") int pageIndex,
                                                                          @Query("pageSize") int pageSize);

    /**
     * 获取达人数据
     */
    @GET("recharge-service/api/welfare/talents")
    f_2<ResultObBean<TalentBean>> getTalents(@HeaderMap Map<String, String> headers,
                                              @Query("talentCat") int talentCat);



    /**
     * 查询全部地区
     */
    @GET("basedata-service/area/getAllArea")
    f_2<ResultNewListBean<JsonBeanArea>> getAllArea(@HeaderMap Map<String, String> headers);


    /**
     * 查询全部地区
     */
    @GET("basedata-service/area/getAllAreaV2")
    f_2<ResultNewListBean<CityListBean>> getAllAreaV2(@HeaderMap Map<String, String> headers);

    /**
     * 根据地区编码查询开通地区
     */
    @GET("fuka-user-service/openArea/findByAreaCode")
    f_2<ResultObBean> findByAreaCode(@HeaderMap Map<String, String> headers,
                                      @Query("areaCode") String areaCode);


    /**
     * 移动充值-订单计算
     */
    @POST("fuka-order-service/mobileRecharge/orderCalculate")
    f_2<ResultObBean<ChareEntity>> orderCalculate(@HeaderMap Map<String, String> headers, @Body RequestBody body);


    /**
     * 提交移动充值订单
     */
    @POST("fuka-order-service/mobileRecharge/orderSubmit")
    f_2<ResultObBean<ChareEntity>> orderSubmit(@HeaderMap Map<String, String> headers,@Body RequestBody body);



    /**
     * 移动充值订单列表
     */
    @GET("fuka-order-service/mobileRecharge/orderList")
    f_2<ResultBean<ChareEntity>>  orderList(@HeaderMap Map<String, String> headers,
                                             @Query("pageIndex") String pageIndex,
                                             @Query("pageSize") String pageSize);

    /**
     * 移动充值面值
     */
    @GET("fuka-order-service/mobileRecharge/pageMetadata")
    f_2<ResultObBean<ChareEntity>> mobileRechargePageMetadata(@HeaderMap Map<String, String> headers, @Query(value = "brandCode") String brandCode);

    /**
     * 移动充值优惠券列表
     */
    @GET("fuka-order-service/mobileRecharge/couponList")
    f_2<ResultBean<ChareEntity>> couponList(@HeaderMap Map<String, String> headers,
                                             @Query("pageIndex") String pageIndex,
                                             @Query("pageSize") String pageSize,
                                             @Query("couponStatus") String couponStatus);

    /**
     * 优惠券列表: couponStatus 0 可用, 2 已失效, 1 下单时可选
     */
    @GET("fuka-order-service/coupon/couponList")
    f_2<ResultBean<DiscountInfo>> discountList(@HeaderMap Map<String, String> headers,
                                               @Query("couponStatus") int couponStatus,
                                               @Query("pageIndex") int pageIndex,
                                               @Query("pageSize") int pageSize);


    /**
     * 首页聚合数据
     */
    @GET("fuka-service/api/index/MainAggregate")
    f_2<ResultNewObBean<FanWelareBean>> mainAggregate(@HeaderMap Map<String, String> headers);

    /**
     * 首页轮播图
     */
    @GET("fuka-service/api/index/banners")
    f_2<ResultBean<BannerBean>> getBanners(@HeaderMap Map<String, String> headers);

    /**
     * 按位置获取轮播图
     */
    @GET("fuka-service/api/index/carousels")
    f_2<ResultBean<BannerBean>> getCarousels(@HeaderMap Map<String, String> headers,
                                              @Query("anchor") String anchor);

    /**
     * 启动页配置
     */
    @GET("fuka-user-service/systemFeature/splash")
    f_2<ResultObBean<FuSwitchBean>> getSplash(@HeaderMap Map<String, String> headers);


    /**
     * 上传店铺信息
     */



    @POST("fuka-user-service/areaShop/submitShopInfo")
    f_2<ResultObBean> submitShopInfo(@HeaderMap Map<String, String> headers,@Body RequestBody body);

    /**
     * 检测是否有店铺
     */
    @GET("fuka-user-service/areaShop/shopStatus")
    f_2<ResultObBean<ShopInfoBean>> shopStatus(@HeaderMap Map<String, String> headers);

    /**
     * 获取弹窗数据
     */
    @GET("fuka-service/api/index/AppPopupData")
    f_2<ResultObBean<FuSwitchBean>> getAppPop(@HeaderMap Map<String, String> headers,  @Query("Position") String Position);


    /**
     * 切换店铺关注状态
     */
    @GET("fuka-user-service/areaShop/changeShopFollowStatus")
    f_2<ResultObBean> changeShopFollowStatus(@HeaderMap Map<String, String> headers,
                                              @Query("id") String id
    );

    /**
     * 增加用户数据
     */
    @POST("user-service/fuka/addShopFukaUser")
    f_2<ResultObBean> addShopFukaUser(@HeaderMap Map<String, String> headers,@Body RequestBody body);



    /**
     * 已下单的会员品牌
     */
    @GET("fuka-order-service/privilege/orderBrands")
    f_2<ResultBean<FanPrivilegeEntity>> orderBrands(@HeaderMap Map<String, String> headers);




    /**
     * 搜索会员接口
     */
    @GET("fuka-service/privilege/brand/searchBrand")
    f_2<ResultBean<FanPrivilegeEntity>> searchBrand(@HeaderMap Map<String, String> headers,@Query("key") String key);


    /**
     * 红包列表
     */
    @GET("fuka-user-service/redPackage/list")
    f_2<ResultBean<InfoBean>> getHaiBaoList(@HeaderMap Map<String, String> headers,
                                           @Query("districtId") String districtId,
                                           @Query("pageIndex") int pageIndex,
                                           @Query("pageSize") String pageSize);
    /**
     * 核销商家列表
     */
    @GET("fuka-user-service/yunniu-user/writeOffShopList")
    f_2<ResultNewListBean<CommodityMerchantEntity>>  getWriteOffShopList(@HeaderMap Map<String, String> headers,
                                                @Query("searchKey") String searchKey,
                                                @Query("pageIndex") int pageIndex,
                                                @Query("pageSize") int pageSize);


    /**
     * 获取榜单商品
     */
    @GET("fuka-service/api/index/TopItems")
    f_2<ResultNewListBean<WelfareMainBottomBean>>  getTopList(@HeaderMap Map<String, String> headers,
                                               @Query("type") String type,
                                       @Query("minId") String minId);


    /**
     * 首页分类入口
     */
    @GET("fuka-service/api/index/ClassifiedEntries")
    f_2<ResultObBean<FanPrivilegeBean>> classifiedEntries(@HeaderMap Map<String, String> headers);


    /**
     * 获取我的钱包
     */
    @GET("fuka-user-service/yunniu-user/myWallet")
    f_2<ResultObBean<PurseEntity>> getMyWallet(@HeaderMap Map<String, String> headers);

    /**
     * 获取店铺信息
     */
    @GET("fuka-user-service/areaShop/shopInfo")
    f_2<ResultObBean<ShopInfoBean>> getShopInfo(@HeaderMap Map<String, String> headers,
                                                 @Query("shopId") String shopId,
                                                 @Query("auditType") String auditType);


    /**
     * 查看搜索店铺
     */
    @GET("fuka-user-service/areaShop/list")
    f_2<ResultBean<ShopNearBean>> getShopList(@HeaderMap Map<String, String> headers,
                                               @Query("type") String type,
                                               @Query("latitude") String latitude,
                                               @Query("longitude") String longitude,
                                               @Query("districtId") String districtId,
                                               @Query("searchKey") String searchKey,
                                               @Query("pageIndex") String pageIndex,
                                               @Query("pageSize") String pageSize);

    /**
     * 提交高佣查询
     */
    @POST("fuka-service/api/index/postHighComission")
    f_2<ResultObBean<HighComissionBean>> postHighComission(@HeaderMap Map<String, String> headers,
                                                            @Body RequestBody body);



    /**
     * 获取店铺是否有优惠券
     */
    @GET("fuka-user-service/areaShop/shopInfoWithDiscount")
    f_2<ResultObBean<ShopInfoWithDiscountBean>> getShopInfoWithDiscount(@HeaderMap Map<String, String> headers,
                                                                   @Query("id") String id);

    /**
     * 获取店铺我的店铺优惠券的领取用户
     */
    @GET("fuka-user-service/areaShop/shopDiscountReceivedUsers")
    f_2<ResultBean<ShopReceivedUsersBean>> getReceiverUsers(@HeaderMap Map<String, String> headers,
                                                             @Query("discountId") String discountId,
                                                             @Query("validStatus") String validStatus,
                                                             @Query("searchKey") String searchKey,
                                                                   @Query("pageIndex") String pageIndex,
                                                                   @Query("pageSize") String pageSize);

    /**
     * 获取店铺有效优惠总览
     */
    @GET("fuka-user-service/areaShop/shopDiscountValidOverview")
    f_2<ResultObBean<ShopReceivedUsersBean>> getShopDiscount(@HeaderMap Map<String, String> headers,
                                                              @Query("id") String id);




    /**
     * 已领取的店铺优惠券信息
     */
    @GET("fuka-user-service/areaShop/receivedShopDiscountInfo")
    f_2<ResultObBean<SubmitShopDiscountBean>> receivedShopDiscountInfo(@HeaderMap Map<String, String> headers,
                                                                   @Query("id") String id);

    /**
     * 商家入口已发布获取优惠券信息
     */
    @GET("fuka-user-service/areaShop/shopDiscountInfo")
    f_2<ResultObBean<SubmitShopDiscountBean>> getShopDiscountInfo(@HeaderMap Map<String, String> headers,
                                                                   @Query("id") String id);


    /**
     * 已领取的店铺优惠券列表
     */
    @GET("fuka-user-service/areaShop/receivedShopDiscountSummarys")
    f_2<ResultBean<SubmitShopDiscountBean>> receivedShopDiscountSummarys(@HeaderMap Map<String, String> headers,
                                                                          @Query("status") String status,
                                                                          @Query("pageIndex") String pageIndex,
                                                                          @Query("pageSize") String pageSize);


    /**
     * 店铺优惠券及店铺信息
     */
    @GET("fuka-user-service/areaShop/shopDiscountWithShopInfo")
    f_2<ResultObBean<SubmitShopDiscountBean>> shopDiscountWithShopInfo(@HeaderMap Map<String, String> headers,
                                                                        @Query("id") String id);



    /**
     * 商家已发布的优惠券
     */
    @GET("fuka-user-service/areaShop/publishedDiscounts")
    f_2<ResultBean<SubmitShopDiscountBean>> getMyPublishedDiscount(@HeaderMap Map<String, String> headers,
                                                                    @Query("auditStatus") String auditStatus,
                                                                    @Query("shopId") String shopId,
                                                                    @Query("pageIndex") String pageIndex,
                                                                    @Query("pageSize") String pageSize);




    /**
     * 提交店铺优惠券
     */
    @POST("fuka-user-service/areaShop/submitShopDiscount")
    f_2<ResultObBean> submitShopDiscount(@HeaderMap Map<String, String> headers,@Body RequestBody body);

    /**
     * 提交核销
     */
    @GET("fuka-user-service/areaShop/validShopDicount")
    f_2<ResultObBean> validShopDiscount(@HeaderMap Map<String, String> headers, @Query("code") String code,
                                                    @Query("validType") String validType,  @Query("faceValue") String faceValue);
    /**
     * 一键操作
     */
    @POST("fuka-user-service/areaShop/quickOperateShopDiscount")
    f_2<ResultObBean> quickOperate(@HeaderMap Map<String, String> headers,@Body RequestBody body);

    /**
     * 领取店铺优惠券
     */
    @GET("fuka-user-service/areaShop/receiveShopDiscount")
    f_2<ResultObBean> receiveShopDiscount(@HeaderMap Map<String, String> headers,
                                           @Query("id") String id,
                                           @Query("type") String type);





    /**
     * 预览店铺优惠券
     */
    @POST("fuka-user-service/areaShop/previewShopDiscount")
    f_2<ResultObBean<SubmitShopDiscountBean>> previewShopDiscount(@HeaderMap Map<String, String> headers,@Body RequestBody body);



    /**
     * 我的收益（积分提现记录）
     */
    @GET("fuka-user-service/yunniu-user/myCashOutRecord")
    f_2<ResultBean<InComeRecordInfo>> myCashOutRecord(@HeaderMap Map<String, String> headers,
                                                       @Query("pageIndex") String pageIndex,
                                                       @Query("pageSize") String pageSize);

    /**
     * 我的余额（余额和佣金提现记录）
     */
    @GET("fuka-user-service/yunniu-user/commissionCashOutRecord")
    f_2<ResultBean<GetComeRecordEntity>> commissionCashOutRecord(@HeaderMap Map<String, String> headers,
                                                                  @Query("PageIndex") String pageIndex,
                                                                  @Query("PageSize") String pageSize);


    /**
     * 商品列表
     */

    @GET("fuka-service/api/index/ItemList")
    f_2<ResultBean<WelfareMainBottomBean>> getItemList(@HeaderMap Map<String, String> headers,
                                                        @Query("sort") String sort,
                                                        @Query("cid") String cid,
                                                        @Query("minId") String minId);


    /**
     * 抖音商品数据
     */

    @GET("recharge-service/api/welfare/trillDatum")
    f_2<ResultBean<GoodCricleBean>> getTrillDatum(@HeaderMap Map<String, String> headers,
                                                   @Query("category") String category,
                                                   @Query("minId") String minId,
                                                   @Query("tbP") String tbP);

    /**
     * 抖音商品分类
     */
    @GET("recharge-service/api/welfare/trillCategories")
    f_2<ResultBean<GoodCricleBean>> getTrillCategories(@HeaderMap Map<String, String> headers);





    /**
     * 团购商品列表
     */

    @GET("fuka-service/api/regimentProduct/list")
    f_2<ResultBean<TheLocalLiveBean>> getRegimentProductList(@HeaderMap Map<String, String> headers,
                                                        @Query("keyword") String keyword,
                                                        @Query("pageIndex") int pageIndex,
                                                        @Query("pageSize") int pageSize);

    /**
     * 按城市、分类和位置获取团购商品列表
     */
    @GET("fuka-service/api/regimentProduct/list")
    f_2<ResultBean<TheLocalLiveBean>> getRegimentProductListByCity(@HeaderMap Map<String, String> headers,
                                                              @Query("cityId") String cityId,
                                                              @Query("productTypeId") String productTypeId,
                                                              @Query("order") int order,
                                                              @Query("latitude") String latitude,
                                                              @Query("longitude") String longitude,
                                                              @Query("pageIndex") int pageIndex,
                                                              @Query("pageSize") int pageSize);

    /**
     * 团购商品分类
     */
    @GET("fuka-service/api/regimentProduct/types")
    f_2<ResultBean<TheLocalClassifyBean>> getRegimentProductTypes(@HeaderMap Map<String, String> headers,
                                                                   @Query("cityId") String cityId);

    /**
     * 团购商品详情
     */
    @GET("fuka-service/api/regimentProduct/detail")
    f_2<ResultObBean<TheLocalLiveDetailBean>> getRegimentProductDetail(@HeaderMap Map<String, String> headers,
                                                                        @Query("productId") String productId,
                                                                        @Query("gpsX") String gpsX,
                                                                        @Query("gpsY") String gpsY);

    /**
     * 获取分享图
     */

    @GET("recharge-service/api/welfare/itemGraphic")
    f_2<ResultObBean<FanDetailsImgBean>> getItemGraphic(@HeaderMap Map<String, String> headers,
                                                         @Query("itemId") String keyword,
                                                         @Query("itemFrom") String itemFrom);



    /**
     * 优选商品排行榜数据
     */

    @GET("fuka-service/spu/list")
    f_2<ResultBean<PreferredCommodityEntity>> getSpuList(@HeaderMap Map<String, String> headers,
                                                      @Query("keyword") String keyword,
                                                      @Query("order") int order,
                                                      @Query("pageIndex") int pageIndex,
                                                      @Query("pageSize") int pageSize,
                                                      @Query("productTypeId") String productTypeId);

    /**
     * 优选商品详情数据
     */

    @GET("fuka-service/spu/detail")
    f_2<ResultNewObBean<PreferredCommodityDetailEntity>> getSpuDetail(@HeaderMap Map<String, String> headers,
                                                                  @Query("productId") String productId);

    /**
     * 你可能喜欢
     */
    @GET("recharge-service/api/welfare/itemSimilar")
    f_2<ResultBean<WelfareMainBottomBean>> similarLike(@HeaderMap Map<String, String> headers,
                                                   @Query("itemId") String itemId,
                                                   @Query("itemFrom") String itemFrom,
                                                   @Query("userIdType") String userIdType,
                                                   @Query("userId") String userId
    );

    /**
     * 领取红包
     */
    @GET("fuka-user-service/redPackage/receive")
    f_2<ResultObBean<InfoBean>> getInfoJav(@HeaderMap Map<String, String> headers,
                                            @Query("redPackageId") String redPackageId,
                                            @Query("guid") String guid,
                                            @Query("timeStamp") String timeStamp,
                                            @Query("sign") String sign);

    /**
     * 我的发布数据
     */
    @GET("fuka-user-service/redPackage/myPublishedList")
    f_2<ResultBean<InfoBean>> getMyPublishedList(@HeaderMap Map<String, String> headers,
                                                  @Query("status") String status,
                                                  @Query("pageIndex") int pageIndex,
                                                  @Query("pageSize") String pageSize);

    /**
     * 我领取的红包列表
     */
    @GET("fuka-user-service/redPackage/myReceivedList")
    f_2<ResultBean<InfoBean>> getRedPackageReceivedList(@HeaderMap Map<String, String> headers,
                                                         @Query("PageIndex") int pageIndex,
                                                         @Query("PageSize") String pageSize);

    /**
     * 我的红包支付记录
     */
    @GET("fuka-user-service/redPackage/myPayRecordList")
    f_2<ResultBean<InfoBean>> getMyPayRecordList(@HeaderMap Map<String, String> headers,
                                                  @Query("pageIndex") int pageIndex,
                                                  @Query("pageSize") String pageSize);



    /**
     * 红包领取用户列表
     */
    @GET("fuka-user-service/redPackage/receivedUserList")
    f_2<ResultBean<InfoBean>> getRedPackageReceivedUserList(@HeaderMap Map<String, String> headers,
                                                  @Query("id") String id,
                                                  @Query("pageIndex") int pageIndex,
                                                  @Query("pageSize") String pageSize);
    /**
     * 搜索商品
     */
    @GET("recharge-service/api/welfare/superSearch")
    f_2<ResultBean<WelfareMainBottomBean>> superSearch(@HeaderMap Map<String, String> headers,
                                                        @Query("keyword") String keyword,
                                                        @Query("sort") String sort,
                                                        @Query("isCoupon") String isCoupon,
                                                        @Query("minId") String minId,
                                                        @Query("itemFrom") String itemFrom);

    /**
     * Asks the recharge service for an item's pre-coupon information, keyed by itemId and
     * itemFrom. The reply decodes into the same ResultObBean<FanDetailsBean> as getItemDetail
     * below, so one result type serves both endpoints. Either query value may be null, and
     * Retrofit then omits it: with itemFrom null, the request carries only itemId. Because both
     * parameters are Strings, nothing here forces them to be present. The server alone decides
     * whether a missing itemFrom is acceptable.
     */
    @GET("recharge-service/api/welfare/itemPreCouponInfo")
    f_2<ResultObBean<FanDetailsBean>> getItemPreCouponInfo(@HeaderMap Map<String, String> headers,
                                                         @Query("itemId") String itemId,
                                                         @Query("itemFrom") String itemFrom);


    /**
     * Fetches item detail from fuka-service rather than the recharge service. It takes the same
     * itemId and itemFrom pair as getItemPreCouponInfo and returns the same result type, so a
     * caller can switch between the two endpoints without changing how it reads FanDetailsBean.
     * The path has no leading slash, so it resolves under the base URL's path like the other
     * service endpoints. Null values are dropped from the query in the same way.
     */
    @GET("fuka-service/api/index/itemDetail")
    f_2<ResultObBean<FanDetailsBean>> getItemDetail(@HeaderMap Map<String, String> headers,
                                                     @Query("itemId") String itemId,
                                                     @Query("itemFrom") String itemFrom);

    /**
     * 获取优选分类
     */
    @GET("fuka-service/spu/type")
    f_2<ResultBean<CommerceSelectionEntity>> getSpuCategories(@HeaderMap Map<String, String> headers);

    /**
     * Loads a red packet's data for editing, selected by its id. The reply uses InfoBean, the type
     * shared by the red-packet endpoints here, from the list and detail reads through preview and
     * submit. The id is sent under the lowercase query key id. If it is null, Retrofit omits the
     * parameter and the request carries no id.
     */
    @GET("fuka-user-service/redPackage/editData")
    f_2<ResultObBean<InfoBean>> getEditData(@HeaderMap Map<String, String> headers,
                                             @Query("id") String id);

    /**
     * Reads one red packet's detail by id. It has the same query key and the same
     * ResultObBean<InfoBean> reply as getEditData and getReceivedTopList. Only the path tells the
     * server which view to return, so swapping the path changes what the shared InfoBean holds
     * without any change to the signature.
     */
    @GET("fuka-user-service/redPackage/detail")
    f_2<ResultObBean<InfoBean>> getDetailJav(@HeaderMap Map<String, String> headers,
                                              @Query("id") String id);

    /**
     * Gets the top receivers of one red packet. Unlike getRedPackageReceivedUserList, which pages
     * through receivers with pageIndex and pageSize, this method takes only the id. It wraps its
     * reply in the single-object ResultObBean instead of the ResultBean used by the paged lists.
     */
    @GET("fuka-user-service/redPackage/receivedTopList")
    f_2<ResultObBean<InfoBean>> getReceivedTopList(@HeaderMap Map<String, String> headers,
                                                    @Query("id") String id);

    /**
     * Deletes a red packet through a GET with no body. The id goes in the query under the key Id,
     * capitalised, unlike the lowercase id key of the neighbouring red-packet reads, and the
     * server receives the name exactly as written. The reply is a ResultObBean with no declared
     * payload type.
     */
    @GET("fuka-user-service/redPackage/delete")
    f_2<ResultObBean> deleteRedPackage(@HeaderMap Map<String, String> headers,
                                        @Query("Id") String Id);

    /**
     * Requests a refund for a red packet in the same way as deleteRedPackage: a GET that carries
     * the id under the query key Id and returns a ResultObBean with no declared payload type. If
     * Id is null, Retrofit drops the parameter and the request goes out with no identifier at all,
     * so the caller must supply one.
     */
    @GET("fuka-user-service/redPackage/refund")
    f_2<ResultObBean> refundRedPackage(@HeaderMap Map<String, String> headers,
                                        @Query("Id") String Id);

    /**
     * 红包领取总览
     */
    @GET("fuka-user-service/redPackage/receivedOverview")
    f_2<ResultObBean<InfoBean>> getReceivedOverview(@HeaderMap Map<String, String> headers,
                                                     @Query("id") String id);

    /**
     * 预览红包
     */
    @POST("fuka-user-service/redPackage/preview")
    f_2<ResultObBean<InfoBean>> previewRedPackage(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 提交红包
     */
    @POST("fuka-user-service/redPackage/submit")
    f_2<ResultObBean<InfoBean>> subMitOrderOrPreview(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 红包支付
     */
    @POST("fuka-user-service/redPackage/pay")
    f_2<ResultObBean<ReChargeSignBean>> getPayParameter(@HeaderMap Map<String, String> headers,
                                                         @Body RequestBody body);







    /**
     * 一卡通转卡
     */
    @POST("fuka-service/api/card/transCard")
    f_2<ResultObBean> transCard(@HeaderMap Map<String, String> headers, @Body RequestBody body);


    /**
     * 获取福卡记录
     */
    @GET("fuka-service/api/card/fukaTransHistory")
    f_2<ResultBean<FukaMerchantBean>> fukaTransHistory(@HeaderMap Map<String, String> headers,
                                                        @Query("pageIndex") int pageIndex,
                                                        @Query("pageSize") int pageSize);




    /**
     * 创建订单
     */
    @POST("fuka-order-service/openCard/submitOrder")
    f_2<ResultObBean<MyPurseBeen>> submitOrder(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 使用实体卡
     */
    @POST("fuka-order-service/openCard/entityCard/use")
    f_2<ResultObBean> useEntityCard(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 获取滚动消息
     */
    @GET("fuka-service/api/index/ScrollMessages")
    f_2<ResultBean<String>> getScrollMessages(@HeaderMap Map<String, String> headers);





    /**
     * 获取模块页面元数据
     */
    @GET("fuka-order-service/openCard/pageMetadata")
    f_2<ResultObBean<MyPurseBeen>> pageMetadata(@HeaderMap Map<String, String> headers);



    /**
     * 修改订单收货地址
     */
    @POST("fuka-order-service/spuOrder/modifyOrderRecvAddr")
    f_2<ResultObBean> modifyOrderRecvAddr(@HeaderMap Map<String, String> headers,@Body RequestBody body);



    /**
     * 售后申请
     */
    @POST("fuka-order-service/spuAfterSale/apply")
    f_2<ResultObBean> sPUAfterSaleApply(@HeaderMap Map<String, String> headers, @Body RequestBody body);


    /**
     * 售后申请-修改
     */
    @POST("fuka-order-service/spuAfterSale/modify")
    f_2<ResultObBean> sPUAfterSaleModify(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 查询详情
     */
    @GET("fuka-order-service/spuAfterSale/detail")
    f_2<ResultObBean<RefundDetailEntity>> sPUAfterSaleDetail(@HeaderMap Map<String, String> headers,
                                                              @Query(value = "afterSaleId") String afterSaleId);



    /**
     * 退款原因列表
     */
    @GET("fuka-order-service/spuAfterSale/refundReasonList")
    f_2<ResultBean<String>> sPUAfterSaleRefundReasonList(@HeaderMap Map<String, String> headers);



    /**
     * 查询退货地址
     */
    @GET("fuka-order-service/spuAfterSale/receivingInfo")
    f_2<ResultObBean<ReceivingInfoEntity>> sPUAfterSaleReceivingInfo(@HeaderMap Map<String, String> headers,
                                                                      @Query(value = "afterSaleId") String afterSaleId);


    /**
     * 查询售后协商列表
     */
    @GET("fuka-order-service/spuAfterSale/history")
    f_2<ResultBean<NegotiationEntity>> sPUAfterSaleHistory(@HeaderMap Map<String, String> headers,
                                                            @Query(value = "afterSaleId") String afterSaleId);


    /**
     * 查询售后列表
     */
    @GET("fuka-order-service/spuAfterSale/list")
    f_2<ResultBean<AfterSaleEntity>> sPUAfterSaleList(@HeaderMap Map<String, String> headers,
                                                       @Query(value = "pageIndex") int pageIndex,
                                                       @Query(value = "pageSize") int pageSize);



    /**
     * 优选已购买订单列表
     */
    @GET("fuka-order-service/spuOrder/list")
    f_2<ResultBean<MyOrderListBean>> sPUOrderList(@HeaderMap Map<String, String> headers,
                                                   @Query(value = "status") int status,
                                                   @Query(value = "keyword") String keyword,
                                                   @Query(value = "pageIndex") int pageIndex,
                                                   @Query(value = "pageSize") int pageSize);





    /**
     * 优选已购买订单详情
     */
    @GET("fuka-order-service/spuOrder/detail")
    f_2<ResultObBean<SpuOrderDetailEntity>> sPUOrderDetail(@HeaderMap Map<String, String> headers,
                                                            @Query(value = "orderId") String orderId);


    /**
     * 创建优选订单
     */
    @POST("fuka-order-service/spuOrder/create")
    f_2<ResultObBean<TheLocalLiveSubmitBean>> createSPUOrder(@HeaderMap Map<String, String> headers, @Body RequestBody body);


    /**
     * 确认收货
     */
    @POST("fuka-order-service/spuOrder/confirmReceipt")
    f_2<ResultObBean> confirmReceipt(@HeaderMap Map<String, String> headers, @Body RequestBody body);


    /**
     * 获取物流公司
     */
    @GET("fuka-order-service/common/expressCompany")
    f_2<ResultBean<LogisticsCompanyEntity>> expressCompany(@HeaderMap Map<String, String> headers);


    /**
     * 搜索物流
     */
    @POST("recharge-service/api/logistics/search")
    f_2<ResultObBean<LogisticsEntity>> logisticsSearch(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 团购订单详情
     */
    @GET("fuka-order-service/regiment-order/detail")
    f_2<ResultObBean<MyOderDetailBean>> getRegimentOrderDetail(@HeaderMap Map<String, String> headers,
                                                                @Query("id") String id);

    /**
     * 团购下单初始化
     */
    @GET("fuka-order-service/regiment-order/initdata")
    f_2<ResultObBean<MyOderUserDataBean>> getRegimentOrderInitData(@HeaderMap Map<String, String> headers);

    /**
     * 提交团购订单
     */
    @POST("fuka-order-service/regiment-order/submit")
    f_2<ResultObBean<TheLocalLiveSubmitBean>> submitRegimentOrder(@HeaderMap Map<String, String> headers,
                                                                   @Body RequestBody body);

    /**
     * 获取我的订单
     */
    @GET("fuka-order-service/welfare/orderList")
    f_2<ResultBean<WelfareMainBottomBean>> getOrderList(@HeaderMap Map<String, String> headers,
                                                         @Query("orderListType") int orderListType,
                                                         @Query("orderFrom") String orderFrom,
                                                         @Query("orderStatus") String status,
                                                         @Query("pageIndex") String pageIndex,
                                                         @Query("pageSize") String pageSize);

    /**
     * 取消订单
     */
    @POST("fuka-order-service/order/cancel")
    f_2<ResultObBean> cancelOrder(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 用户删除订单
     */
    @POST("fuka-order-service/order/deleteByUser")
    f_2<ResultObBean> deleteOrderByUser(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 获取视频详情
     *
     * @param videoId 视频id
     */
    @GET("/api/video/{videoId}")
    f_2<List<String>> getVideoById(@Path("videoId") String videoId);

}

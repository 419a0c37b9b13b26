package com.ixbeto.ynfl.api;

import com.network.error.ProgressSubscriber;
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
import com.ixbeto.ynfl.api2.FukaApi;
import com.ixbeto.ynfl.ui.charge.bean.ChareEntity;
import com.ixbeto.ynfl.ui.charge.bean.ChareHelpBean;
import com.ixbeto.ynfl.utils.ParamsUtil;
import com.ixbeto.ynfl.utils.SPUtils;

import java.util.List;

import okhttp3.RequestBody;

//粉网关
public class FanGatewayApi {

    /**
     * Root for every request in this class except getVideoUrls, which names its own host inline.
     */
    private static final String BASE_URL = "https://gateway.app.example/";

    /**
     * A new service for the given root is requested on every call. This class keeps no instance of
     * its own, so two calls never share one through this class.
     */
    private FukaApi createService(String url){
        return (FukaApi) com.network.HttpManager.buildService(url ,FukaApi.class);
    }

    /**
     * 无劵/有劵 粉权益首页
     */
    public void getFanPrivilegeHome(ProgressSubscriber<ResultBean<FanPrivilegeEntity>> subscriber, String body) {
        // The header is rebuilt from SPUtils.getString("Id") on every call and is never kept in a
        // field, so a change to the stored Id applies from the next request on. Every method here
        // except getVideoUrls sends this header. body is forwarded exactly as the caller built it.
        com.network.HttpManager.subscribe(createService(BASE_URL).fanPrivilegeHome(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), body), subscriber);
    }

    /**
     * 广告位
     */
    public void getAdBanner(String months, ProgressSubscriber<ResultBean<BannerBean>> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).adBanner(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), months), subscriber);
    }

    /**
     * 查询商品列表接口
     */
    public void getFanPrivilegeGoods(ProgressSubscriber<ResultBean<FanPrivilegeEntity>> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).fanPrivilegeGoods(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id"))), subscriber);
    }

    /**
     * 查询推荐商品列表接口
     */
    public void getRecommendedGoods(ProgressSubscriber<ResultObBean<FanPrivilegeBean>> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).recommendedGoods(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id"))), subscriber);
    }

    /**
     * 搜索粉权益商品接口
     *
     * @param keyword    搜索关键字
     */
    public void searchWelfareGoods(ProgressSubscriber<ResultBean<WelfareMainBottomBean>> subscriber, String keyword, String categoryName, String filterType) {
        com.network.HttpManager.subscribe(createService(BASE_URL).welfareGoodsSearch(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), keyword, categoryName, filterType), subscriber);
    }

    /**
     * brandName goes before id, and both are forwarded unchanged.
     */
    public void getBrandGoods(ProgressSubscriber<ResultNewListBean<WelfareMainBottomBean>> subscriber, String brandName, String id) {
        com.network.HttpManager.subscribe(createService(BASE_URL).brandGoods(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), brandName, id), subscriber);
    }

    /**
     * 标签分类商品接口
     *
     * @param alphabet   品牌首字母
     * @param brandName  品牌名称
     * @param categoryId 品牌id
     */
    public void getTagGoods(ProgressSubscriber<ResultBean<WelfareMainBottomBean>> subscriber, String alphabet, String brandName, String categoryId, String filterType, int index) {
        // index is sent as text, e.g. 0 -> "0". The other four strings are forwarded unchanged.
        com.network.HttpManager.subscribe(createService(BASE_URL).tagGoods(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), alphabet, brandName, categoryId, filterType, String.valueOf(index)), subscriber);
    }

    /**
     * 免权益圈首页信息接口
     */
    public void getFanWelfareHome(ProgressSubscriber<ResultNewObBean<FanWelareBean>> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).fanWelfareHome(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id"))), subscriber);
    }

    /**
     * 福切换权益
     */
    public void getFuSwitch(ProgressSubscriber<ResultObBean<FuSwitchBean>> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).fuSwitch(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id"))), subscriber);
    }

    /**
     * 提交商品最新详情
     */
    public void getGoodsDetail(ProgressSubscriber<ResultObBean<FanDetailsBean>> subscriber, String id, String from) {
        // from is already a String, so String.valueOf picks the Object overload. A non-null value
        // goes through unchanged, but null is sent as the four-character text "null" instead of
        // being left out.
        com.network.HttpManager.subscribe(createService(BASE_URL).goodsDetail(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), id, String.valueOf(from)), subscriber);
    }

    /**
     * 提交商品图文详情
     */
    public void getGoodsImageTextDetail(ProgressSubscriber<ResultObBean<FanDetailsBean>> subscriber, String id, String from) {
        // from and id pass through String.valueOf unchanged. A null from is sent as the text
        // "null".
        com.network.HttpManager.subscribe(createService(BASE_URL).goodsImageTextDetail(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), id, String.valueOf(from)), subscriber);
    }

    /**
     * 提交商品规格详情
     */
    public void getGoodsSpecDetail(ProgressSubscriber<ResultObBean<FanDetailsImgBean>> subscriber, String id, String from) {
        // As in getGoodsDetail, a null from is sent as the text "null", not left out.
        com.network.HttpManager.subscribe(createService(BASE_URL).goodsSpecDetail(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), id, String.valueOf(from)), subscriber);
    }

    /**
     * 商品关联商品接口
     */
    public void getRelatedGoods(ProgressSubscriber<ResultBean<WelfareMainBottomBean>> subscriber, String type, String id, String price, String goodsId) {
        // id is already a String, so String.valueOf only matters for null, which is sent as
        // "null". type, price and goodsId are forwarded unchanged.
        com.network.HttpManager.subscribe(createService(BASE_URL).relatedGoods(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), type, String.valueOf(id), price, goodsId), subscriber);
    }

    /**
     * 高佣商品接口
     */
    public void getHighCommissionGoods(ProgressSubscriber<ResultObBean<HighComissionBean>> subscriber, String keyword, String page, String distinctId) {
        // ParamsUtil.HighComission packs keyword, page and distinctId into one body in that order.
        // They are not sent as separate arguments.
        com.network.HttpManager.subscribe(createService(BASE_URL).highCommissionGoods(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), ParamsUtil.HighComission(keyword, page, distinctId)), subscriber);
    }

    /**
     * 获取福利分组信息列表
     */
    public void getWelfareGroups(ProgressSubscriber<ResultBean> subscriber) {
        // ResultBean is used raw, so the element type of the result is not checked here. The
        // subscriber has to cast the data itself.
        com.network.HttpManager.subscribe(createService(BASE_URL).welfareGroups(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id"))), subscriber);
    }

    /**
     * 收益记录
     */
    public void getIncomeRecords(ProgressSubscriber<ResultObBean<ICComeBean>> subscriber, int profitType, int profitdate, int page, int limit) {
        com.network.HttpManager.subscribe(createService(BASE_URL).incomeRecords(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), profitType, profitdate, page, limit, 10), subscriber);
    }

    public void getFilteredWelfareGoods(ProgressSubscriber<ResultBean<WelfareMainBottomBean>> subscriber, int filterType, int goodsType, int sortField, int sortType) {
        // filterType stays an int while the other three are converted. For example, goodsType 2,
        // sortField 1, sortType 0 -> "2", "1", "0". The page size is fixed at "10".
        com.network.HttpManager.subscribe(createService(BASE_URL).filteredWelfareGoods(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), filterType, String.valueOf(goodsType), String.valueOf(sortField), String.valueOf(sortType), "10"), subscriber);
    }

    /**
     * 收益记录
     */
    public void getIncomeRecordInfo(String lastId, ProgressSubscriber<ResultBean<InComeRecordInfo>> subscriber) {
        // Pages by cursor: lastId marks where the previous page ended, and each page holds at most
        // "10" entries.
        com.network.HttpManager.subscribe(createService(BASE_URL).incomeRecordInfo(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), lastId, "10"), subscriber);
    }

    /**
     * 首页获取Banner图
     */
    public void getHomeBanner(ProgressSubscriber<ResultBean<BannerBean>> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).homeBanner(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id"))), subscriber);
    }

    /**
     * 我的钱包信息
     */
    public void getMyPurse(ProgressSubscriber<ResultObBean<MyPurseBeen>> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).myPurse(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id"))), subscriber);
    }

    /**
     * 注册时所选会员等级
     */
    public void submitCard(String subscriber, String s, ProgressSubscriber<ResultObBean> subscriber1) {
        // The first String parameter, named subscriber, is request data, not the callback. It and
        // s go to ParamsUtil.kh in that order, and only subscriber1 receives the result.
        com.network.HttpManager.subscribe(createService(BASE_URL).cardSubmit(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), ParamsUtil.kh(subscriber, s)), subscriber1);
    }

    /**
     * 支付升级权益
     */
    public void upgradeByPaid(String business, String rightsId, String month, String money, ProgressSubscriber<ResultObBean<MyPurseBeen>> subscriber) {

        // ParamsUtil.UpgradeByPaid combines the four strings in this order. money is forwarded as
        // the caller formatted it; nothing here checks or rounds it.
        com.network.HttpManager.subscribe(createService(BASE_URL).paidUpgrade(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), ParamsUtil.UpgradeByPaid(business, rightsId, month, money)), subscriber);
    }

    /**
     * 获取会员等级
     */
    public void getMemberLevels(ProgressSubscriber<ResultBean<FanPrivilegeEntity>> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).memberLevels(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id"))), subscriber);
    }


    /**
     * 获取会员等级
     */
    public void getMemberLevel(ProgressSubscriber<ResultObBean> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).memberLevel(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id"))), subscriber);
    }

    /**
     * getSystemNotice
     */
    public void getSystemNotice(String lastId, ProgressSubscriber<ResultBean<SystemNoticeBean>> subscriber) {
        // Pages by cursor like getIncomeRecordInfo: lastId plus a fixed page size of "10".
        com.network.HttpManager.subscribe(createService(BASE_URL).systemNotice(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),lastId,"10"), subscriber);
    }

    /**
     * updateNoticeStatus
     */
    public void updateNoticeStatus(String s, String s1, ProgressSubscriber<ResultObBean> subscriber) {
        // s and s1 go to ParamsUtil.UpdateNoticeStatus in that order.
        com.network.HttpManager.subscribe(createService(BASE_URL).noticeStatusUpdate(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),ParamsUtil.UpdateNoticeStatus(s,s1)), subscriber);
    }


    /**
     * 注册时所选会员等级
     */
    public void makeCard(String benefitidentity, String payamount, String paychannel, String businesstype, ProgressSubscriber<ResultObBean> subscriber1) {
        // ParamsUtil.MakeCard combines the four strings in this order. payamount is sent as given.
        com.network.HttpManager.subscribe(createService(BASE_URL).cardMaking(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), ParamsUtil.MakeCard(benefitidentity, payamount, paychannel, businesstype)), subscriber1);
    }
    /**
     * addMerchant
     */
    public void addMerchant(String bankaccount, String phone, String brandname,
                  String principal, String idnumber, ProgressSubscriber<ResultObBean> subscriber) {
        // ParamsUtil.AddMerchant receives the five fields in this order. A swapped argument would
        // send the data under the wrong field.
        com.network.HttpManager.subscribe(createService(BASE_URL).merchantAdd(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), ParamsUtil.AddMerchant(bankaccount, phone, brandname,
                principal, idnumber))
                , subscriber);
    }

    /**
     * 支付核销商户
     */
    public void getFukaMerchants(int lng, int lat, ProgressSubscriber<ResultBean<FukaMerchantBean>> subscriber) {
        // Sends lng before lat, both as ints. getNearbyShops sends lat first, so the two calls do
        // not share an argument order.
        com.network.HttpManager.subscribe(createService(BASE_URL).fukaMerchants(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), lng, lat)
                , subscriber);
    }

    /**
     * 经纪人升级
     */
    public void upgradeTalent(int rightsId, ProgressSubscriber<ResultObBean<TalentBean>> subscriber) {
        // rightsId is sent as an int, not converted to text.
        com.network.HttpManager.subscribe(createService(BASE_URL).talentUpgrade(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), rightsId)
                , subscriber);
    }

    /**
     * 获取商家分类
     */
    public void getMerchantCategories(ProgressSubscriber<ResultBean<GoodCricleBean>> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).merchantCategories(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")))
                , subscriber);
    }

    /**
     * 获取商家分类
     */
    public void getMerchantSubCategories(String keyId, String parentId, String distinctId, ProgressSubscriber<ResultBean<GoodCricleBean>> subscriber) {
        // keyId, parentId and distinctId are forwarded in this order.
        com.network.HttpManager.subscribe(createService(BASE_URL).merchantSubCategories(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),keyId,parentId,distinctId)
                , subscriber);
    }


    /**
     * 获取省市区级联数据
     */
    public void getAreaData(ProgressSubscriber<ResultNewListBean<JsonBeanArea>> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).areaData(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")))
                , subscriber);
    }

    /**
     * 获取城市数据
     */
    public void getCityList(ProgressSubscriber<ResultNewListBean<CityListBean>> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).cityList(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")))
                , subscriber);
    }

    /**
     * 获取用户默认地址信息
     */
    public void getDefaultAddress(ProgressSubscriber<ResultBean<String>> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).defaultAddress(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")))
                , subscriber);
    }


    /**
     * 获取粉权益等级说明
     */
    public void getFanPrivilegeDetail(ProgressSubscriber<ResultObBean<FanPrivilegeDetailEntity>> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).fanPrivilegeDetail(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")))
                , subscriber);
    }
    /**
     * 设置我关注的福群
     */
    public void saveMyFocusEntries(List<FanPrivilegeEntity> privilegeIds, ProgressSubscriber<ResultObBean> subscriber) {
        // ParamsUtil.SaveMyFocusEntries converts the whole list into one body. The list goes in as
        // it stands; nothing here filters it.
        com.network.HttpManager.subscribe(createService(BASE_URL).myFocusEntriesSave(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),ParamsUtil.SaveMyFocusEntries(privilegeIds))
                , subscriber);
    }
    /**
     * 提交设置的店铺信息
     */
    public void submitShopInfo(ShopInfoBean shopInfoBean, ProgressSubscriber<ResultObBean> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).shopInfoSubmit(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),ParamsUtil.SubmitShopInfo(shopInfoBean))
                , subscriber);
    }
    /**
     * 提交设置的店铺优惠
     */
    public void submitShopDiscount(SubmitShopDiscountBean submitShopDiscountBean, ProgressSubscriber<ResultObBean> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).shopDiscountSubmit(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),ParamsUtil.SubmitShopDiscount(submitShopDiscountBean))
                , subscriber);
    }
    /**
     * 编辑设置的店铺优惠
     */
    public void editShopDiscount(SubmitShopDiscountBean submitShopDiscountBean, ProgressSubscriber<ResultObBean<SubmitShopDiscountBean>> subscriber) {
        // Builds the same body as submitShopDiscount through ParamsUtil.SubmitShopDiscount. Only
        // the endpoint and the typed result differ, so a field added to that builder reaches both
        // calls.
        com.network.HttpManager.subscribe(createService(BASE_URL).shopDiscountEdit(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),ParamsUtil.SubmitShopDiscount(submitShopDiscountBean))
                , subscriber);
    }

    public void getShopDiscount(String discountId, ProgressSubscriber<ResultObBean<SubmitShopDiscountBean>> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).shopDiscount(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),discountId)
                , subscriber);
    }

    public void getShopDiscountDetail(String discountId, ProgressSubscriber<ResultObBean<SubmitShopDiscountBean>> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).shopDiscountDetail(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),discountId)
                , subscriber);
    }

    /**
     * 查询店铺信息
     */
    public void getShopInfo(String merchantNo, String phone, ProgressSubscriber<ResultObBean<ShopInfoBean>> subscriber) {
        // merchantNo goes before phone.
        com.network.HttpManager.subscribe(createService(BASE_URL).shopInfo(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),merchantNo,phone)
                , subscriber);
    }
    /**
     * 查询店铺信息
     */
    public void getMyShopInfo(ProgressSubscriber<ResultObBean<ShopInfoBean>> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).myShopInfo(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")))
                , subscriber);
    }


    /**
     * 快捷操作
     */
    public void quickOperateShopDiscount(String originId, String originType, ProgressSubscriber<ResultObBean> subscriber) {
        // ParamsUtil.QuickOperateShopDiscount receives originId and then originType.
        com.network.HttpManager.subscribe(createService(BASE_URL).shopDiscountQuickOperate(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),ParamsUtil.QuickOperateShopDiscount(originId,originType))
                , subscriber);
    }


    /**
     * 查询店铺优惠信息
     */
    public void getShopInfoWithDiscount(String id, ProgressSubscriber<ResultObBean<ShopInfoWithDiscountBean>> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).shopInfoWithDiscount(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),id)
                , subscriber);
    }
    /**
     * 删除
     */
    public void deleteShopItem(String id, ProgressSubscriber<ResultObBean> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).shopItemDelete(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),id)
                , subscriber);
    }

    /**
     * 优惠记录
     */
    public void getDiscountRecords(int type, String beginTime, int page, ProgressSubscriber<ResultBean<SubmitShopDiscountBean>> subscriber) {
        // type and page are converted, e.g. type 1 and page 3 -> "1" and "3". beginTime is
        // forwarded unchanged, and the page size is fixed at "10".
        com.network.HttpManager.subscribe(createService(BASE_URL).discountRecords(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),String.valueOf(type),beginTime,String.valueOf(page),"10")
                , subscriber);
    }
    /**
     * 领取用户
     */
    public void getReceivedUsers(String page, String keyword, String keywordType, int id, ProgressSubscriber<ResultBean<ShopReceivedUsersBean>> subscriber) {
        // page is already a String, so String.valueOf changes nothing unless it is null, which
        // becomes "null". id is an int and is converted, e.g. 7 -> "7". The page size is fixed at
        // "10".
        com.network.HttpManager.subscribe(createService(BASE_URL).receivedUsers(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),String.valueOf(page),keyword,keywordType,String.valueOf(id),"10")
                , subscriber);
    }
    /**
     * 领取用户
     */
    public void getReceivedUser(String id, ProgressSubscriber<ResultObBean<ShopReceivedUsersBean>> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).receivedUser(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),id)
                , subscriber);
    }

    /**
     * 优惠记录
     */
    public void getDiscountList(int type, int page, ProgressSubscriber<ResultBean<SubmitShopDiscountBean>> subscriber) {
        // type and page are converted to text, and the page size is fixed at "10".
        com.network.HttpManager.subscribe(createService(BASE_URL).discountList(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),String.valueOf(type),String.valueOf(page),"10")
                , subscriber);
    }
    /**
     * 优惠上下架
     */
    public void toggleShopDiscount(String discountId, ProgressSubscriber<ResultObBean<SubmitShopDiscountBean>> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).shopDiscountToggle(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),discountId)
                , subscriber);
    }

    /**
     * 享权益
     */
    public void updateConsumerStatus(String consumerId, String status, String remark, ProgressSubscriber<ResultObBean> subscriber) {
        // The three values go as separate arguments, not as one body, in the order consumerId,
        // status, remark.
        com.network.HttpManager.subscribe(createService(BASE_URL).consumerStatusUpdate(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),consumerId,status,remark)
                , subscriber);
    }

    /**
     * 享权益
     */
    public void useBenefit(String payload, String benefitIdentity, ProgressSubscriber<ResultObBean> subscriber) {
        // payload and benefitIdentity are forwarded unchanged, in that order.
        com.network.HttpManager.subscribe(createService(BASE_URL).benefitUse(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),payload,benefitIdentity)
                , subscriber);
    }

    /**
     * 我的店铺信息
     */
    public void getStoreInfo(String millis, ProgressSubscriber<ResultObBean> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).storeInfo(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),millis)
                , subscriber);
    }
    /**
     * 提交签名
     */
    public void submitSignature(String millis, ProgressSubscriber<ResultObBean> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).signatureSubmit(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),millis)
                , subscriber);
    }

    /**
     * 附近店铺
     */
    public void getNearbyShops(int page, String categoryId, String lat, String lng, String distance, int filterType, ProgressSubscriber<ResultBean<ShopNearBean>> subscriber) {
        // lat goes before lng, the reverse of getFukaMerchants. page and filterType are converted,
        // e.g. page 1 and filterType 0 -> "1" and "0". The page size is fixed at "10".
        com.network.HttpManager.subscribe(createService(BASE_URL).nearbyShops(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),String.valueOf(page),categoryId,lat,lng,distance,String.valueOf(filterType),"10")
                , subscriber);
    }

    /**
     * 我的店铺信息
     */
    public void getMerchantInfo(String merchantId, ProgressSubscriber<ResultObBean<InfoBean>> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).merchantInfo(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),merchantId)
                , subscriber);
    }

    /**
     * 充值签名
     */
    public void getRechargeSign(String payamount, String paychannel, ProgressSubscriber<ResultObBean<ReChargeSignBean>> subscriber) {
        // The body comes from ParamsUtil.redPagePayBody with the amount first and the channel
        // second.
        com.network.HttpManager.subscribe(createService(BASE_URL).rechargeSign(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),ParamsUtil.redPagePayBody(payamount, paychannel))
                , subscriber);
    }
    /**
     * 零售明细
     */
    public void getRetailDetails(String merchantId, int page, ProgressSubscriber<ResultBean<InfoBean>> subscriber) {
        // page stays an int, but the page size is the text "10".
        com.network.HttpManager.subscribe(createService(BASE_URL).retailDetails(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),merchantId,page,"10")
                , subscriber);
    }

    /**
     * 充值明细
     */
    public void getRechargeDetails(String merchantId, int page, ProgressSubscriber<ResultBean<InfoBean>> subscriber) {
        // page stays an int, and the page size is fixed at "10".
        com.network.HttpManager.subscribe(createService(BASE_URL).rechargeDetails(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),merchantId,page,"10")
                , subscriber);
    }

    /**
     * 账户明细
     */
    public void getAccountDetails(String merchantId, ProgressSubscriber<ResultObBean<InfoBean>> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).accountDetails(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),merchantId)
                , subscriber);
    }
    /**
     * 商户首页
     */
    public void getMerchantHome(String merchantId, String beginTime, String endTime, String page, ProgressSubscriber<ResultObBean<InfoBean>> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).merchantHome(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),merchantId,beginTime,endTime,page)
                , subscriber);
    }
    /**
     * 消费明细
     */
    public void getConsumptionDetails(String merchantId, ProgressSubscriber<ResultObBean<InfoBean>> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).consumptionDetails(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),merchantId)
                , subscriber);
    }
    /**
     * 余额明细
     */
    public void getBalanceDetails(String merchantId, int page, ProgressSubscriber<ResultBean<InfoBean>> subscriber) {
        // page stays an int, and the page size is fixed at "10".
        com.network.HttpManager.subscribe(createService(BASE_URL).balanceDetails(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),merchantId,page,"10")
                , subscriber);
    }

    /**
     * 支付明细
     */
    public void getPaymentDetails(int page, ProgressSubscriber<ResultBean<InfoBean>> subscriber) {
        // No merchantId is sent, unlike the other detail lists. page stays an int, and the page
        // size is "10".
        com.network.HttpManager.subscribe(createService(BASE_URL).paymentDetails(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),page,"10")
                , subscriber);
    }

    /**
     * 提现明细
     */
    public void getWithdrawDetails(String merchantId, ProgressSubscriber<ResultObBean<InfoBean>> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).withdrawDetails(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),merchantId)
                , subscriber);
    }

    // 不走网关，也不带请求头
    public void getVideoUrls(String name, ProgressSubscriber<List<String>> subscriber) {
        // This call does not use BASE_URL and sends no header. The subscriber gets a bare
        // List<String>, not one wrapped in ResultBean like the gateway calls.
        com.network.HttpManager.subscribe(createService("https://videotest.app.example").videoUrls(name)
                , subscriber);
    }

    /**
     * 查询用户能提现的金额
     */
    public void getWithdrawableAmount(String consumerId, ProgressSubscriber<ResultObBean<ChareEntity>> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).withdrawableAmount(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),consumerId)
                , subscriber);
    }

    /**
     * 查询订单金额
     */
    public void calculateOrder(String orderId, String power, String consumerId, String consumerPhone, String storeId, ProgressSubscriber<ResultObBean<ChareEntity>> subscriber) {
        // ParamsUtil.OrderCalculate receives the five values in this order.
        com.network.HttpManager.subscribe(createService(BASE_URL).orderCalculate(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),ParamsUtil.OrderCalculate(orderId,power,consumerId,consumerPhone,storeId))
                , subscriber);
    }
    /**
     * 提交订单
     */
    public void submitOrder(String orderId, String codeId, String power, String payType, String consumerId, String consumerPhone, ProgressSubscriber<ResultObBean<ChareEntity>> subscriber) {
        // ParamsUtil.OrderSubmit receives the six values in this order. codeId and payType exist
        // only on submit, not on calculateOrder.
        com.network.HttpManager.subscribe(createService(BASE_URL).orderSubmit(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),ParamsUtil.OrderSubmit(orderId,codeId,power,payType,consumerId,consumerPhone))
                , subscriber);
    }
    /**
     * 获取充电桩订单列表
     */
    public void getChargeOrders(String consumerId, ProgressSubscriber<ResultBean<ChareEntity>> subscriber) {
        // There is no page argument. Only the fixed size "10" is sent with consumerId.
        com.network.HttpManager.subscribe(createService(BASE_URL).chargeOrders(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),consumerId,"10")
                , subscriber);
    }

    public void getChargeOrderPage(String orderId, int page, ProgressSubscriber<ResultBean<ChareEntity>> subscriber) {
        // Here the fixed page size "10" comes before the page number, the reverse of most list
        // calls. For example, page 2 sends orderId, "10", "2".
        com.network.HttpManager.subscribe(createService(BASE_URL).chargeOrderPage(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),orderId,"10",String.valueOf(page))
                , subscriber);
    }

    public void getChargeOrderStatus(String consumerId, String orderId, String openId, String storeId, ProgressSubscriber<ResultObBean<ChareEntity>> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).chargeOrderStatus(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),consumerId,orderId,openId,storeId)
                , subscriber);
    }
    /**
     * 充电商户信息
     */
    public void getChargeMerchant( ProgressSubscriber<ResultObBean<ChareHelpBean>> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).chargeMerchant(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")))
                , subscriber);
    }

    public void getChargeHelpList(String consumerId, String orderId, String openId, ProgressSubscriber<ResultBean<ChareHelpBean>> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).chargeHelpList(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),consumerId,orderId,openId)
                , subscriber);
    }

    /**
     * 领取奖励
     */
    public void receiveReward( ProgressSubscriber<ResultObBean> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).rewardReceive(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")))
                , subscriber);
    }

    /**
     * 奖励充值
     */
    public void receivePowerCoupon(String consumerId, ProgressSubscriber<ResultObBean<ChareHelpBean>> subscriber) {
        // The body is built by ParamsUtil.RecvPowerCouponForPowerUser from consumerId alone.
        com.network.HttpManager.subscribe(createService(BASE_URL).powerCouponReceive(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),ParamsUtil.RecvPowerCouponForPowerUser(consumerId))
                , subscriber);
    }
    /**
     * 取消充电桩订单
     */
    public void cancelChargeOrder(String orderId, ProgressSubscriber<ResultObBean> subscriber) {
        // Uses the same body builder, ParamsUtil.cancelOrder, as cancelSpuOrder. Only the endpoint
        // separates cancelling a charging order from cancelling a goods order, so a change to that
        // builder affects both.
        com.network.HttpManager.subscribe(createService(BASE_URL).chargeOrderCancel(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),ParamsUtil.cancelOrder(orderId))
                , subscriber);
    }
    /**
     * 充电middle
     */
    public void appCancelOrder(String consumerId, ProgressSubscriber<ResultObBean> subscriber) {
        // appCancelOrder and deleteOrder both call the same orderOperation endpoint. Only the
        // body, from ParamsUtil.AppCancelOrder or ParamsUtil.deleteOrder, tells the two operations
        // apart, so the two builders must keep producing different bodies.
        com.network.HttpManager.subscribe(createService(BASE_URL).orderOperation(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),ParamsUtil.AppCancelOrder(consumerId))
                , subscriber);
    }

    /**
     * 充电middle
     */
    public void getChargeSwitch(String consumerId, ProgressSubscriber<ResultObBean<FuSwitchBean>> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).chargeSwitch(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),consumerId)
                , subscriber);
    }

    /**
     * 查询团购分类
     */
    public void getLocalClassify(String consumerId, ProgressSubscriber<ResultBean<TheLocalClassifyBean>> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).localClassify(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),consumerId)
                , subscriber);
    }

    /**
     * 团购列表
     */
    public void getLocalLiveList(String superClassify, String classify, int sortType, String lontitude, String latitude, int sortWeight, int page, ProgressSubscriber<ResultBean<TheLocalLiveBean>> subscriber) {
        // sortType, sortWeight and page are passed as ints, not converted to text as in most list
        // calls. lontitude comes before latitude.
        com.network.HttpManager.subscribe(createService(BASE_URL).localLiveList(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),superClassify,classify,sortType,lontitude,latitude,sortWeight,page)
                , subscriber);
    }

    /**
     * 查询权益
     */
    public void getLocalLiveGoods(String goodId, int page, int limit, ProgressSubscriber<ResultBean<TheLocalLiveBean>> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).localLiveGoods(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),goodId,page,limit)
                , subscriber);
    }

    /**
     * 领取权益
     */
    public void getLocalLiveDetail(String longtitude,String latitude, String merchantNo, ProgressSubscriber<ResultObBean<TheLocalLiveDetailBean>> subscriber) {
        // longtitude comes before latitude, and merchantNo goes last.
        com.network.HttpManager.subscribe(createService(BASE_URL).localLiveDetail(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),longtitude,latitude,merchantNo)
                , subscriber);
    }
    /**
     * 订单详情
     */
    public void getOrderDetail(String orderId, ProgressSubscriber<ResultObBean<MyOderDetailBean>> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).orderDetail(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),orderId)
                , subscriber);
    }

    /**
     * 我的订单信息
     */
    public void getOrderUserData(ProgressSubscriber<ResultObBean<MyOderUserDataBean>> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).orderUserData(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")))
                , subscriber);
    }

    /**
     * 最优惠商家
     */
    public void getBestDiscountMerchants(ProgressSubscriber<ResultObBean> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).bestDiscountMerchants(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")))
                , subscriber);
    }

    /**
     * 年度黑马商家
     */
    public void getDarkHorseMerchants(ProgressSubscriber<ResultObBean> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).darkHorseMerchants(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")))
                , subscriber);
    }

    /**
     * 粉cola
     */
    public void getMerchants(String startTime, int expirationType, int expirationValue, ProgressSubscriber<ResultNewListBean<MerchantEntity>> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).merchants(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), startTime, expirationType, expirationValue)
                , subscriber);
    }

    /**
     * 粉cola
     */
    public void getCommodityMerchants(String startTime, int expirationType, int expirationValue, ProgressSubscriber<ResultNewListBean<CommodityMerchantEntity>> subscriber) {
        // Takes the same arguments in the same order as getMerchants. Only the endpoint and the
        // element type, CommodityMerchantEntity, differ.
        com.network.HttpManager.subscribe(createService(BASE_URL).commodityMerchants(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), startTime, expirationType, expirationValue)
                , subscriber);
    }

    /**
     * 获取电量记录
     */
    public void getPowerRecords(String page, ProgressSubscriber<ResultBean<GetComeRecordEntity>> subscriber) {
        // page is forwarded as the caller's text, and the page size is fixed at "10".
        com.network.HttpManager.subscribe(createService(BASE_URL).powerRecords(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), page,"10")
                , subscriber);
    }

    public void submitInfoRead(InfoBean infoBean, ProgressSubscriber<ResultObBean<InfoBean>> observer) {
        com.network.HttpManager.subscribe(createService(BASE_URL).infoReadSubmit(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), ParamsUtil.SubmitInfoRead(infoBean))
                , observer);
    }

    public void updateInfoRead(InfoBean infoBean, ProgressSubscriber<ResultObBean<InfoBean>> observer) {
        // Builds the same body as submitInfoRead through ParamsUtil.SubmitInfoRead. Only the
        // endpoint differs.
        com.network.HttpManager.subscribe(createService(BASE_URL).infoReadUpdate(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), ParamsUtil.SubmitInfoRead(infoBean))
                , observer);
    }


    /**
     * 获取消息列表
     */
    public void getMessageList(int type, ProgressSubscriber<ResultBean<InfoBean>> subscriber) {
        // type stays an int, and the page size is fixed at "10".
        com.network.HttpManager.subscribe(createService(BASE_URL).messageList(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), type,"10")
                , subscriber);
    }
    /**
     * 修改权益分享人设值
     */
    public void updateShareSetting(String handle, ProgressSubscriber<ResultObBean> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).shareSettingUpdate(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), handle)
                , subscriber);
    }
    /**
     * 获取是否需要商户信息
     */
    public void checkMerchantInfoNeeded(String id, ProgressSubscriber<ResultObBean> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).merchantInfoNeeded(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), id)
                , subscriber);
    }
    /**
     * 获取我的流水
     */
    public void getPurse(ProgressSubscriber<ResultObBean<PurseEntity>> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).purse(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id"))), subscriber);
    }
    /**
     * 提交订单数据
     */
    public void submitLocalLiveOrder(String liveImage, int store, String phone, String fenLockBalance, String moneyLockBalance, ProgressSubscriber<ResultObBean<TheLocalLiveSubmitBean>> subscriber) {
        // ParamsUtil.TheLiveOrder receives the five values in this order. store is an int, and
        // both balances stay text.
        com.network.HttpManager.subscribe(createService(BASE_URL).localLiveOrderSubmit(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),ParamsUtil.TheLiveOrder(liveImage,store,phone,fenLockBalance,moneyLockBalance))
                , subscriber);
    }
    /**
     * 删除订单
     */
    public void deleteOrder(String orderId, ProgressSubscriber<ResultObBean> subscriber) {
        // Shares the orderOperation endpoint with appCancelOrder. The body from
        // ParamsUtil.deleteOrder is what marks this request as a delete.
        com.network.HttpManager.subscribe(createService(BASE_URL).orderOperation(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),ParamsUtil.deleteOrder(orderId))
                , subscriber);
    }

    /**
     * 信子优品
     */
    public void getPreferredCommodities(ProgressSubscriber<ResultBean<PreferredCommodityEntity>> subscriber, String destpage, int field, int sort, int orderBy, String merchantType) {
        // destpage is forwarded as text, while field, sort and orderBy stay ints.
        com.network.HttpManager.subscribe(createService(BASE_URL).preferredCommodities(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),destpage,field,sort,orderBy,merchantType)
                , subscriber);
    }
    /**
     * 信子优品内购详情
     */
    public void getPreferredCommodityDetail(ProgressSubscriber<ResultNewObBean<PreferredCommodityDetailEntity>> subscriber, String purchaseId) {
        com.network.HttpManager.subscribe(createService(BASE_URL).preferredCommodityDetail(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),purchaseId)
                , subscriber);
    }
    /**
     * 商路严选
     */
    public void getCommerceSelection(ProgressSubscriber<ResultBean<CommerceSelectionEntity>> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).commerceSelection(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id"))), subscriber);
    }

    /**
     * 提交电商订单
     */
    public void submitSpuOrder(RequestBody requestBody, ProgressSubscriber<ResultObBean<TheLocalLiveSubmitBean>> subscriber) {
        // The caller builds the whole RequestBody. This method only adds the header.
        com.network.HttpManager.subscribe(createService(BASE_URL).spuOrderSubmit(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),requestBody)
                , subscriber);
    }

    /**
     * 电商订单详情
     */
    public void getSpuOrderDetail(String orderNo, ProgressSubscriber<ResultObBean<SpuOrderDetailEntity>> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).spuOrderDetail(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),orderNo)
                , subscriber);
    }

    /**
     * 获取电商订单列表
     */
    public void getOrderList(String type, int keyword, int page, int limit, ProgressSubscriber<ResultBean<MyOrderListBean>> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).orderList(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),keyword,type,page,limit)
                , subscriber);
    }


    /**
     * 获取物流信息
     */
    public void getLogistics(RequestBody requestBody, ProgressSubscriber<ResultObBean<LogisticsEntity>> subscriber) {
        // The caller builds the RequestBody; it is forwarded unchanged.
        com.network.HttpManager.subscribe(createService(BASE_URL).logistics(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),requestBody)
                , subscriber);
    }


    /**
     * 获取电商待退款金额
     */
    public void getPendingRefundAmount(ProgressSubscriber<ResultBean<String>> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).pendingRefundAmount(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id"))), subscriber);
    }

    public void cancelSpuOrder(String orderNo, ProgressSubscriber<ResultObBean> subscriber) {
        // The body comes from ParamsUtil.cancelOrder, the same builder as cancelChargeOrder. Only
        // the spuOrderCancel endpoint makes this a goods-order cancel.
        com.network.HttpManager.subscribe(createService(BASE_URL).spuOrderCancel(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),ParamsUtil.cancelOrder(orderNo))
                , subscriber);
    }


    /**
     * 提交物流
     */
    public void submitLogistics(RequestBody requestBody, ProgressSubscriber<ResultObBean> subscriber) {
        // The RequestBody is forwarded unchanged, so the caller owns its format.
        com.network.HttpManager.subscribe(createService(BASE_URL).logisticsSubmit(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),requestBody)
                , subscriber);
    }


    /**
     * 申请售后
     */
    public void getAfterSaleList(int afterSaleId, int applyType, ProgressSubscriber<ResultBean<AfterSaleEntity>> subscriber) {
        // afterSaleId is an int here, but the other after-sale calls take it as a String.
        com.network.HttpManager.subscribe(createService(BASE_URL).afterSaleList(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),afterSaleId,applyType)
                , subscriber);
    }

    public void getRefundDetail(String afterSaleId, ProgressSubscriber<ResultObBean<RefundDetailEntity>> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).refundDetail(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),afterSaleId)
                , subscriber);
    }

    public void cancelAfterSale(String afterSaleId, ProgressSubscriber<ResultObBean> subscriber) {
        // afterSaleId is wrapped in a body by ParamsUtil.getAfterSaleId. getRefundDetail and
        // getNegotiations send the same id as a plain argument.
        com.network.HttpManager.subscribe(createService(BASE_URL).afterSaleCancel(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),ParamsUtil.getAfterSaleId(afterSaleId))
                , subscriber);
    }

    /**
     * 售后详情
     */
    public void getNegotiations(String afterSaleId, ProgressSubscriber<ResultBean<NegotiationEntity>> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).negotiations(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),afterSaleId)
                , subscriber);
    }

    /**
     * 提交协商
     */
    public void submitNegotiation(RequestBody requestBody, ProgressSubscriber<ResultObBean> subscriber) {
        // The RequestBody is forwarded unchanged.
        com.network.HttpManager.subscribe(createService(BASE_URL).negotiationSubmit(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),requestBody)
                , subscriber);
    }

    /**
     * 获取物流公司列表
     */
    public void getLogisticsCompanies(ProgressSubscriber<ResultBean<LogisticsCompanyEntity>> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).logisticsCompanies(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id"))), subscriber);
    }



    /**
     * 延长收货
     */
    public void extendReceipt(RequestBody requestBody, ProgressSubscriber<ResultObBean> subscriber) {
        // The RequestBody is forwarded unchanged.
        com.network.HttpManager.subscribe(createService(BASE_URL).receiptExtend(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),requestBody)
                , subscriber);
    }

    public void submitAfterSaleRequest(RequestBody requestBody, ProgressSubscriber<ResultObBean> subscriber) {
        // The caller builds the whole after-sale request body.
        com.network.HttpManager.subscribe(createService(BASE_URL).afterSaleRequest(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),requestBody)
                , subscriber);
    }

    /**
     * 获取退货信息
     */
    public void getReceivingInfo(String returnId, ProgressSubscriber<ResultObBean<ReceivingInfoEntity>> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).receivingInfo(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),returnId)
                , subscriber);
    }

    public void submitReturnInfo(RequestBody requestBody, ProgressSubscriber<ResultObBean> subscriber) {
        // The caller builds the RequestBody; it is forwarded unchanged.
        com.network.HttpManager.subscribe(createService(BASE_URL).returnInfoSubmit(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),requestBody)
                , subscriber);
    }


    /**
     * 发布视频
     */
    public void publishVideo(RequestBody requestBody, ProgressSubscriber<ResultObBean<VideoDetailEntity>> subscriber) {
        // The caller builds the RequestBody; it is forwarded unchanged.
        com.network.HttpManager.subscribe(createService(BASE_URL).videoPublish(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),requestBody)
                , subscriber);
    }

    /**
     * 删除订单
     */
    public void deleteReturnOrder(String returnId, ProgressSubscriber<ResultObBean> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).returnOrderDelete(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),returnId)
                , subscriber);
    }

    public void getDiscountInfo(int type, int page, ProgressSubscriber<ResultBean<DiscountInfo>> subscriber) {}

    public void getMyPurseByType(int type, ProgressSubscriber<ResultObBean<MyPurseBeen>> subscriber) {}

    public void getMyPurseInfo(ProgressSubscriber<ResultObBean<MyPurseBeen>> subscriber) {}
}

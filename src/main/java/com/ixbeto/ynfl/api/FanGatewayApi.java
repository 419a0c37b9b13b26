/*
 * Wraps the FukaApi service interface so that an app screen can start a request with one method
 * call and receive the answer through a ProgressSubscriber. Each method builds the service for a
 * root URL with createService and adds the header map that ParamsUtil.getBaseHeaderWithToken makes
 * from the value stored in SPUtils under "Id". It then passes the resulting call and the caller's
 * subscriber to HttpManager.subscribe. Inputs reach the service as separate arguments, sometimes
 * turned into text with String.valueOf, or packed into a body by a ParamsUtil builder or a
 * caller-built RequestBody. The class holds no state besides its root constant, so methods can be
 * called in any order, and every public method returns void, so results arrive only through the
 * subscriber.
 */
package com.ixbeto.ynfl.api;

import com.network.error.ProgressSubscriber;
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
import com.ixbeto.ynfl.api2.FukaApi;
import com.ixbeto.ynfl.ui.charge.bean.ChareEntity;
import com.ixbeto.ynfl.ui.charge.bean.ChareHelpBean;
import com.ixbeto.ynfl.utils.ParamsUtil;
import com.ixbeto.ynfl.utils.SPUtils;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

//粉网关
public class FanGatewayApi {

    /**
     * Root for every request in this class except fetchVideoUrls, which names its own host inline.
     */
    private static final String BASE_URL = "https://gateway.app.example/";

    /**
     * Builds the FukaApi proxy for the given root by passing url and the interface class to
     * HttpManager.buildService. Every request method calls this again for each request, and no
     * field keeps the returned proxy. The cast is checked only at run time, so if buildService
     * gave back an object that does not implement FukaApi, this line would throw
     * ClassCastException before any request starts.
     */
    private FukaApi createService(String url){
        return (FukaApi) com.network.HttpManager.buildService(url ,FukaApi.class);
    }

    /**
     * 无劵/有劵 粉权益首页
     */
    public void fetchFanPrivilege(ProgressSubscriber<ResultBean<FanPrivilegeEntity>> subscriber, String body) {
        // The header is rebuilt from SPUtils.getString("Id") on every call and is never kept in a
        // field, so a change to the stored Id applies from the next request on. Every method here
        // except fetchVideoUrls sends this header. body is forwarded exactly as the caller built it.
        com.network.HttpManager.subscribe(createService(BASE_URL).searchBrand(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), body), subscriber);
    }

    /**
     * 广告位
     */
    public void fetchBanner(String months, ProgressSubscriber<ResultBean<BannerBean>> subscriber) {
        // months goes to getCarousels exactly as the caller passed it, directly after the header,
        // so its format is set by the caller. Unlike fetchFanPrivilege, the subscriber is the last
        // parameter here, and the answer uses the same BannerBean type as getBanners.
        com.network.HttpManager.subscribe(createService(BASE_URL).getCarousels(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), months), subscriber);
    }

    /**
     * 查询商品列表接口
     */
    public void fetchFanPrivilegeHome(ProgressSubscriber<ResultBean<FanPrivilegeEntity>> subscriber) {
        // Sends only the header, to getNationalGroupEntries. The subscriber type,
        // ResultBean<FanPrivilegeEntity>, is the same as in fetchFanPrivilege and
        // fetchFanPrivilegeSummary, so one subscriber class can serve all three calls.
        com.network.HttpManager.subscribe(createService(BASE_URL).getNationalGroupEntries(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id"))), subscriber);
    }

    /**
     * 查询推荐商品列表接口
     */
    public void fetchFanPrivilegeBean(ProgressSubscriber<ResultObBean<FanPrivilegeBean>> subscriber) {
        // The answer is wrapped in ResultObBean rather than ResultBean, so a subscriber written
        // for fetchFanPrivilegeHome cannot be passed here; the generic types stop it at compile
        // time.
        com.network.HttpManager.subscribe(createService(BASE_URL).classifiedEntries(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id"))), subscriber);
    }

    /**
     * 搜索粉权益商品接口
     *
     * @param keyword    搜索关键字
     */
    public void fetchWelfareMain(ProgressSubscriber<ResultBean<WelfareMainBottomBean>> subscriber, String keyword, String categoryName, String filterType) {
        // keyword, categoryName and filterType follow the header in that order. None of them is
        // checked here, so a null value is handed to getItemList as null.
        com.network.HttpManager.subscribe(createService(BASE_URL).getItemList(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), keyword, categoryName, filterType), subscriber);
    }

    /**
     * brandName comes before id in the call to getTopList, the same order as in the signature. The
     * answer is a ResultNewListBean, not the ResultBean that fetchWelfareMain and fetchWelfarePage
     * use for the same item type.
     */
    public void fetchWelfareList(ProgressSubscriber<ResultNewListBean<WelfareMainBottomBean>> subscriber, String brandName, String id) {
        com.network.HttpManager.subscribe(createService(BASE_URL).getTopList(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), brandName, id), subscriber);
    }

    /**
     * 标签分类商品接口
     *
     * @param alphabet   品牌首字母
     * @param brandName  品牌名称
     * @param categoryId 品牌id
     */
    public void fetchWelfarePage(ProgressSubscriber<ResultBean<WelfareMainBottomBean>> subscriber, String alphabet, String brandName, String categoryId, String filterType, int index) {
        // Only index is converted: String.valueOf(2) becomes "2". alphabet, brandName, categoryId
        // and filterType pass through unchanged, in signature order, ahead of it.
        com.network.HttpManager.subscribe(createService(BASE_URL).superSearch(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), alphabet, brandName, categoryId, filterType, String.valueOf(index)), subscriber);
    }

    /**
     * 免权益圈首页信息接口
     */
    public void fetchFanWelfare(ProgressSubscriber<ResultNewObBean<FanWelareBean>> subscriber) {
        // Sends only the header to mainAggregate. The result uses ResultNewObBean, a wrapper that
        // only this method and getPreferredCommodityDetail use here.
        com.network.HttpManager.subscribe(createService(BASE_URL).mainAggregate(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id"))), subscriber);
    }

    /**
     * 福切换权益
     */
    public void getFuSwitch(ProgressSubscriber<ResultObBean<FuSwitchBean>> subscriber) {
        // Sends only the header to getSplash. fetchFuSwitchByParam returns the same FuSwitchBean
        // type from getAppPop but also sends a consumerId.
        com.network.HttpManager.subscribe(createService(BASE_URL).getSplash(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id"))), subscriber);
    }

    /**
     * 提交商品最新详情
     */
    public void fetchFanDetails(ProgressSubscriber<ResultObBean<FanDetailsBean>> subscriber, String id, String from) {
        // from is already a String, so String.valueOf leaves its text unchanged and only turns a
        // null into the four letters "null". id passes to getItemDetail untouched.
        com.network.HttpManager.subscribe(createService(BASE_URL).getItemDetail(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), id, String.valueOf(from)), subscriber);
    }

    /**
     * 提交商品图文详情
     */
    public void fetchFanDetailsByType(ProgressSubscriber<ResultObBean<FanDetailsBean>> subscriber, String id, String from) {
        // Takes the same two inputs as fetchFanDetails but calls getItemPreCouponInfo. Both fill
        // FanDetailsBean, so a single subscriber type handles either response.
        com.network.HttpManager.subscribe(createService(BASE_URL).getItemPreCouponInfo(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), id, String.valueOf(from)), subscriber);
    }

    /**
     * 提交商品规格详情
     */
    public void fetchFanDetailImages(ProgressSubscriber<ResultObBean<FanDetailsImgBean>> subscriber, String id, String from) {
        // As in fetchFanDetails, a null from is sent as the text "null", not left out.
        com.network.HttpManager.subscribe(createService(BASE_URL).getItemGraphic(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), id, String.valueOf(from)), subscriber);
    }

    /**
     * 商品关联商品接口
     */
    public void fetchWelfareWithParams(ProgressSubscriber<ResultBean<WelfareMainBottomBean>> subscriber, String type, String id, String price, String goodsId) {
        // Arguments go to similarLike in the order type, id, price, goodsId. Wrapping id in
        // String.valueOf keeps its text but sends "null" in place of a null id; price is a String,
        // so any number formatting is up to the caller.
        com.network.HttpManager.subscribe(createService(BASE_URL).similarLike(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), type, String.valueOf(id), price, goodsId), subscriber);
    }

    /**
     * 高佣商品接口
     */
    public void fetchHighCommission(ProgressSubscriber<ResultObBean<HighComissionBean>> subscriber, String keyword, String page, String distinctId) {
        // Unlike most query methods here, keyword, page and distinctId are not separate arguments:
        // ParamsUtil.HighComission packs them into one value for postHighComission. page is
        // already text, so nothing is converted.
        com.network.HttpManager.subscribe(createService(BASE_URL).postHighComission(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), ParamsUtil.HighComission(keyword, page, distinctId)), subscriber);
    }

    /**
     * 获取福利分组信息列表
     */
    public void getHotSearchWords(ProgressSubscriber<ResultBean> subscriber) {
        // The subscriber's ResultBean has no type argument, so callers get an untyped payload back
        // from getHotKeys and must cast its contents themselves.
        com.network.HttpManager.subscribe(createService(BASE_URL).getHotKeys(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id"))), subscriber);
    }

    /**
     * 收益记录
     */
    public void fetchIncomeList(ProgressSubscriber<ResultObBean<ICComeBean>> subscriber, int profitType, int profitdate, int page, int limit) {
        // profitType, profitdate, page and limit go to getIncomeList as ints, followed by a
        // constant 10 that the caller cannot change. For example, page 1 with limit 20 still sends
        // 10 as the last argument.
        com.network.HttpManager.subscribe(createService(BASE_URL).getIncomeList(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), profitType, profitdate, page, limit, 10), subscriber);
    }

    /**
     * 福卡收益明细：一个月（yyyy-MM）的收益
     */
    public void fetchFokaIncome(String month, int pageIndex, int pageSize, ProgressSubscriber<ResultNewListBean<FokaIncomeListAdapter.IncomeItem>> subscriber) {
        // month must have four year digits at positions 0 to 3 and the month number after position
        // 4, the separator there being skipped. A null month throws NullPointerException, a string
        // shorter than five characters throws StringIndexOutOfBoundsException, and non-digits
        // throw NumberFormatException; each happens before any request, so the subscriber is never
        // called.
        Calendar day = Calendar.getInstance();
        // Calendar numbers months from zero, so 1 is subtracted, and the day is pinned to 1 so the
        // month's length is read no matter what today's date is. Calendar is lenient by default,
        // so month 13 is not rejected: it rolls into January of the next year and produces 31 as
        // the last day.
        day.set(Integer.parseInt(month.substring(0, 4)), Integer.parseInt(month.substring(5)) - 1, 1);
        // The range is the first and last day built from month's own text. For month 02 of a leap
        // year that gives "-01" and "-29"; for month 04 it gives "-30". The last day is always at
        // least 28, so it is two digits, but a month typed as "4" instead of "04" is sent
        // unpadded.
        com.network.HttpManager.subscribe(createService(BASE_URL).getFokaIncome(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), month + "-01", month + "-" + day.getActualMaximum(Calendar.DAY_OF_MONTH), pageIndex, pageSize), subscriber);
    }

    /**
     * Asks getOrderList for a list whose size is fixed at "10". The method takes no page index.
     */
    public void fetchIncomePage(ProgressSubscriber<ResultBean<WelfareMainBottomBean>> subscriber, int filterType, int goodsType, int sortField, int sortType) {
        // filterType stays an int while goodsType, sortField and sortType become text (for example
        // 3 becomes "3"). The argument order to getOrderList matches the signature, and the page
        // size is the literal "10".
        com.network.HttpManager.subscribe(createService(BASE_URL).getOrderList(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), filterType, String.valueOf(goodsType), String.valueOf(sortField), String.valueOf(sortType), "10"), subscriber);
    }

    /**
     * 收益记录
     */
    public void fetchIncomeRecord(String lastId, ProgressSubscriber<ResultBean<InComeRecordInfo>> subscriber) {
        // lastId goes to myCashOutRecord as given, null included, so the first page depends on
        // what the caller passes. The size "10" is a String constant the caller cannot change.
        com.network.HttpManager.subscribe(createService(BASE_URL).myCashOutRecord(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), lastId, "10"), subscriber);
    }

    /**
     * 首页获取Banner图
     */
    public void getBanners(ProgressSubscriber<ResultBean<BannerBean>> subscriber) {
        // Same BannerBean answer as fetchBanner but from getBanners, with no months argument; only
        // the header is sent.
        com.network.HttpManager.subscribe(createService(BASE_URL).getBanners(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id"))), subscriber);
    }

    /**
     * 我的钱包信息
     */
    public void fetchPurse(ProgressSubscriber<ResultObBean<MyPurseBeen>> subscriber) {
        // Sends the same pageMetadata request as fetchPurseSummary, and getInactiveCards reaches
        // it through fetchPurseSummary. All three produce the same request and the same
        // MyPurseBeen wrapper.
        com.network.HttpManager.subscribe(createService(BASE_URL).pageMetadata(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id"))), subscriber);
    }

    /**
     * 注册时所选会员等级
     */
    public void submitKh(String subscriber, String s, ProgressSubscriber<ResultObBean> subscriber1) {
        // The first String parameter is named subscriber but is data: it and s go, in that order,
        // into the body built by ParamsUtil.kh. The real callback is subscriber1. Both data
        // parameters are Strings, so passing them in the wrong order still compiles.
        com.network.HttpManager.subscribe(createService(BASE_URL).useEntityCard(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), ParamsUtil.kh(subscriber, s)), subscriber1);
    }

    /**
     * 支付升级权益
     */
    public void upgradeByPaid(String business, String rightsId, String month, String money, ProgressSubscriber<ResultObBean<MyPurseBeen>> subscriber) {

        // business, rightsId, month and money are packed in that order by ParamsUtil.UpgradeByPaid
        // and sent to submitOrder. money is text, so its format is the caller's choice, and the
        // answer uses the same MyPurseBeen type as fetchPurse.
        com.network.HttpManager.subscribe(createService(BASE_URL).submitOrder(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), ParamsUtil.UpgradeByPaid(business, rightsId, month, money)), subscriber);
    }

    /**
     * 获取会员等级
     */
    public void fetchFanPrivilegeSummary(ProgressSubscriber<ResultBean<FanPrivilegeEntity>> subscriber) {
        // Sends only the header to orderBrands. The result type matches fetchFanPrivilege and
        // fetchFanPrivilegeHome.
        com.network.HttpManager.subscribe(createService(BASE_URL).orderBrands(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id"))), subscriber);
    }


    /**
     * 获取会员等级
     */
    public void fetchUserStatus(ProgressSubscriber<ResultObBean> subscriber) {
        // Calls getUnReadMessageCount and returns an untyped ResultObBean, so the caller must read
        // the count or status from the payload itself.
        com.network.HttpManager.subscribe(createService(BASE_URL).getUnReadMessageCount(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id"))), subscriber);
    }

    /**
     * fetchSystemNotices
     */
    public void fetchSystemNotices(String lastId, ProgressSubscriber<ResultBean<SystemNoticeBean>> subscriber) {
        // Pages by cursor like fetchIncomeRecord: lastId plus a fixed page size of "10".
        com.network.HttpManager.subscribe(createService(BASE_URL).getMessageList(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),lastId,"10"), subscriber);
    }

    /**
     * updateNoticeStatus
     */
    public void updateNoticeStatus(String s, String s1, ProgressSubscriber<ResultObBean> subscriber) {
        // s and s1 are packed in that order by ParamsUtil.UpdateNoticeStatus and sent to
        // readMessage. The result is untyped, so only success or failure is meaningful to a typed
        // caller.
        com.network.HttpManager.subscribe(createService(BASE_URL).readMessage(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),ParamsUtil.UpdateNoticeStatus(s,s1)), subscriber);
    }


    /**
     * 注册时所选会员等级
     */
    public void makeCard(String benefitidentity, String payamount, String paychannel, String businesstype, ProgressSubscriber<ResultObBean> subscriber1) {
        // All four values are Strings, packed by ParamsUtil.MakeCard in signature order and sent
        // to transCard. Swapping payamount and paychannel would compile without complaint.
        com.network.HttpManager.subscribe(createService(BASE_URL).transCard(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), ParamsUtil.MakeCard(benefitidentity, payamount, paychannel, businesstype)), subscriber1);
    }
    /**
     * addMerchant
     */
    public void addMerchant(String bankaccount, String phone, String brandname,
                  String principal, String idnumber, ProgressSubscriber<ResultObBean> subscriber) {
        // The five Strings go to ParamsUtil.AddMerchant in the order bankaccount, phone,
        // brandname, principal, idnumber. Because they are all the same type, a caller that mixes
        // up the order still compiles, and the values land in the wrong places in the body.
        com.network.HttpManager.subscribe(createService(BASE_URL).addShopFukaUser(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), ParamsUtil.AddMerchant(bankaccount, phone, brandname,
                principal, idnumber))
                , subscriber);
    }

    /**
     * 支付核销商户
     */
    public void fetchFukaMerchant(int lng, int lat, ProgressSubscriber<ResultBean<FukaMerchantBean>> subscriber) {
        // lng comes before lat, and both are ints. Any fractional part of a coordinate is already
        // gone when it reaches this method, whereas fetchNearbyShops and the group-buy methods
        // take coordinates as Strings.
        com.network.HttpManager.subscribe(createService(BASE_URL).fukaTransHistory(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), lng, lat)
                , subscriber);
    }

    /**
     * 经纪人升级
     */
    public void fetchTalent(int rightsId, ProgressSubscriber<ResultObBean<TalentBean>> subscriber) {
        // rightsId is passed to getTalents as an int, with no conversion to text.
        com.network.HttpManager.subscribe(createService(BASE_URL).getTalents(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), rightsId)
                , subscriber);
    }

    /**
     * 获取商家分类
     */
    public void fetchGoodCircle(ProgressSubscriber<ResultBean<GoodCricleBean>> subscriber) {
        // Sends only the header to getTrillCategories. The answer type, GoodCricleBean, is shared
        // with fetchGoodCircleByParams.
        com.network.HttpManager.subscribe(createService(BASE_URL).getTrillCategories(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")))
                , subscriber);
    }

    /**
     * 获取商家分类
     */
    public void fetchGoodCircleByParams(String keyId, String parentId, String distinctId, ProgressSubscriber<ResultBean<GoodCricleBean>> subscriber) {
        // keyId, parentId and distinctId go to getTrillDatum in signature order, each passed
        // through as given.
        com.network.HttpManager.subscribe(createService(BASE_URL).getTrillDatum(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),keyId,parentId,distinctId)
                , subscriber);
    }


    /**
     * 获取省市区级联数据
     */
    public void fetchAreaList(ProgressSubscriber<ResultNewListBean<JsonBeanArea>> subscriber) {
        // Calls getAllArea; the elements are JsonBeanArea. getCityList calls getAllAreaV2 and gets
        // CityListBean elements instead, so the two results cannot share a subscriber.
        com.network.HttpManager.subscribe(createService(BASE_URL).getAllArea(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")))
                , subscriber);
    }

    /**
     * 获取城市数据
     */
    public void getCityList(ProgressSubscriber<ResultNewListBean<CityListBean>> subscriber) {
        // Sends only the header to getAllAreaV2, wrapped in ResultNewListBean like fetchAreaList.
        com.network.HttpManager.subscribe(createService(BASE_URL).getAllAreaV2(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")))
                , subscriber);
    }

    /**
     * 获取用户默认地址信息
     */
    public void fetchStringValue(ProgressSubscriber<ResultBean<String>> subscriber) {
        // Calls getScrollMessages and receives ResultBean<String>. The payload is plain text with
        // no bean mapping, so the caller parses any structure in it.
        com.network.HttpManager.subscribe(createService(BASE_URL).getScrollMessages(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")))
                , subscriber);
    }


    /**
     * 获取粉权益等级说明
     */
    public void getFanPrivilegeDetail(ProgressSubscriber<ResultObBean<FanPrivilegeDetailEntity>> subscriber) {
        // Sends only the header to getMyFocusEntries. The answer is FanPrivilegeDetailEntity, not
        // the FanPrivilegeEntity list that saveCares sends back.
        com.network.HttpManager.subscribe(createService(BASE_URL).getMyFocusEntries(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")))
                , subscriber);
    }
    /**
     * 设置我关注的福群
     */
    public void saveCares(List<FanPrivilegeEntity> privilegeIds, ProgressSubscriber<ResultObBean> subscriber) {
        // The whole list is handed to ParamsUtil.SaveMyFocusEntries, which builds the body for
        // saveMyFocusEntries. Its element type matches what fetchFanPrivilege returns, so entries
        // read there can be passed straight back.
        com.network.HttpManager.subscribe(createService(BASE_URL).saveMyFocusEntries(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),ParamsUtil.SaveMyFocusEntries(privilegeIds))
                , subscriber);
    }
    /**
     * 提交设置的店铺信息
     */
    public void submitShopInfo(ShopInfoBean shopInfoBean, ProgressSubscriber<ResultObBean> subscriber) {
        // The bean is turned into a body by ParamsUtil.SubmitShopInfo. getShopInfo and
        // fetchShopInfoHome return the same ShopInfoBean type, so a saved bean and a fetched one
        // share one shape.
        com.network.HttpManager.subscribe(createService(BASE_URL).submitShopInfo(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),ParamsUtil.SubmitShopInfo(shopInfoBean))
                , subscriber);
    }
    /**
     * 提交设置的店铺优惠
     */
    public void submitShopDiscount(SubmitShopDiscountBean submitShopDiscountBean, ProgressSubscriber<ResultObBean> subscriber) {
        // Sent to submitShopDiscount with an untyped result. updateShopDiscount builds its body
        // the same way but expects a typed answer back.
        com.network.HttpManager.subscribe(createService(BASE_URL).submitShopDiscount(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),ParamsUtil.SubmitShopDiscount(submitShopDiscountBean))
                , subscriber);
    }
    /**
     * 编辑设置的店铺优惠
     */
    public void updateShopDiscount(SubmitShopDiscountBean submitShopDiscountBean, ProgressSubscriber<ResultObBean<SubmitShopDiscountBean>> subscriber) {
        // Uses the same ParamsUtil.SubmitShopDiscount body as submitShopDiscount but calls
        // previewShopDiscount. The answer is a typed SubmitShopDiscountBean rather than a bare
        // ResultObBean.
        com.network.HttpManager.subscribe(createService(BASE_URL).previewShopDiscount(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),ParamsUtil.SubmitShopDiscount(submitShopDiscountBean))
                , subscriber);
    }

    /**
     * Calls getShopDiscountInfo with discountId. fetchShopDiscountDetail takes the same input and
     * returns the same type but calls receivedShopDiscountInfo.
     */
    public void fetchShopDiscount(String discountId, ProgressSubscriber<ResultObBean<SubmitShopDiscountBean>> subscriber) {
        // discountId passes through untouched; the header comes first, as in every call here.
        com.network.HttpManager.subscribe(createService(BASE_URL).getShopDiscountInfo(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),discountId)
                , subscriber);
    }

    /**
     * Same shape as fetchShopDiscount; only the endpoint, receivedShopDiscountInfo, differs.
     */
    public void fetchShopDiscountDetail(String discountId, ProgressSubscriber<ResultObBean<SubmitShopDiscountBean>> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).receivedShopDiscountInfo(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),discountId)
                , subscriber);
    }

    /**
     * 查询店铺信息
     */
    public void getShopInfo(String merchantNo, String phone, ProgressSubscriber<ResultObBean<ShopInfoBean>> subscriber) {
        // merchantNo comes before phone. Both are text and neither is checked here.
        com.network.HttpManager.subscribe(createService(BASE_URL).getShopInfo(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),merchantNo,phone)
                , subscriber);
    }
    /**
     * 查询店铺信息
     */
    public void fetchShopInfoHome(ProgressSubscriber<ResultObBean<ShopInfoBean>> subscriber) {
        // Sends only the header to shopStatus and returns the same ShopInfoBean type as
        // getShopInfo.
        com.network.HttpManager.subscribe(createService(BASE_URL).shopStatus(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")))
                , subscriber);
    }


    /**
     * 快捷操作
     */
    public void quickOperateShopDiscount(String originId, String originType, ProgressSubscriber<ResultObBean> subscriber) {
        // originId and originType are packed in that order by ParamsUtil.QuickOperateShopDiscount
        // and sent to quickOperate.
        com.network.HttpManager.subscribe(createService(BASE_URL).quickOperate(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),ParamsUtil.QuickOperateShopDiscount(originId,originType))
                , subscriber);
    }


    /**
     * 查询店铺优惠信息
     */
    public void fetchShopInfoWithDiscount(String id, ProgressSubscriber<ResultObBean<ShopInfoWithDiscountBean>> subscriber) {
        // id goes to getShopInfoWithDiscount as a query argument, not in a body.
        com.network.HttpManager.subscribe(createService(BASE_URL).getShopInfoWithDiscount(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),id)
                , subscriber);
    }
    /**
     * 删除
     */
    public void checkInfoRead(String id, ProgressSubscriber<ResultObBean> subscriber) {
        // Whatever the method name says, the request goes to deleteRedPackage, carrying id.
        com.network.HttpManager.subscribe(createService(BASE_URL).deleteRedPackage(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),id)
                , subscriber);
    }

    /**
     * 优惠记录
     */
    public void fetchShopDiscountList(int type, String beginTime, int page, ProgressSubscriber<ResultBean<SubmitShopDiscountBean>> subscriber) {
        // type and page become text, beginTime passes through, and the size is "10". For example,
        // type 1 and page 2 send "1", beginTime, "2", "10".
        com.network.HttpManager.subscribe(createService(BASE_URL).getMyPublishedDiscount(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),String.valueOf(type),beginTime,String.valueOf(page),"10")
                , subscriber);
    }
    /**
     * 领取用户
     */
    public void fetchShopReceivedUsers(String page, String keyword, String keywordType, int id, ProgressSubscriber<ResultBean<ShopReceivedUsersBean>> subscriber) {
        // page is already a String, so String.valueOf only matters for null, which becomes "null".
        // id, an int, becomes text. The order to getReceiverUsers is page, keyword, keywordType,
        // id, then "10".
        com.network.HttpManager.subscribe(createService(BASE_URL).getReceiverUsers(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),String.valueOf(page),keyword,keywordType,String.valueOf(id),"10")
                , subscriber);
    }
    /**
     * 领取用户
     */
    public void fetchShopReceivedUser(String id, ProgressSubscriber<ResultObBean<ShopReceivedUsersBean>> subscriber) {
        // Sends one id to getShopDiscount and gets a single ShopReceivedUsersBean, where
        // fetchShopReceivedUsers gets a list.
        com.network.HttpManager.subscribe(createService(BASE_URL).getShopDiscount(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),id)
                , subscriber);
    }

    /**
     * 优惠记录
     */
    public void fetchShopDiscountPage(int type, int page, ProgressSubscriber<ResultBean<SubmitShopDiscountBean>> subscriber) {
        // type and page become text and are followed by the fixed size "10", as in
        // fetchShopDiscountList, but no begin time is sent.
        com.network.HttpManager.subscribe(createService(BASE_URL).receivedShopDiscountSummarys(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),String.valueOf(type),String.valueOf(page),"10")
                , subscriber);
    }
    /**
     * 优惠上下架
     */
    public void fetchShopDiscountById(String discountId, ProgressSubscriber<ResultObBean<SubmitShopDiscountBean>> subscriber) {
        // discountId goes to shopDiscountWithShopInfo. The answer uses the same
        // SubmitShopDiscountBean type as fetchShopDiscount.
        com.network.HttpManager.subscribe(createService(BASE_URL).shopDiscountWithShopInfo(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),discountId)
                , subscriber);
    }

    /**
     * 享权益
     */
    public void submitShopRecord(String consumerId, String status, String remark, ProgressSubscriber<ResultObBean> subscriber) {
        // consumerId, status and remark are sent to validShopDiscount as three separate arguments
        // in that order, not packed into a body.
        com.network.HttpManager.subscribe(createService(BASE_URL).validShopDiscount(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),consumerId,status,remark)
                , subscriber);
    }

    /**
     * 享权益
     */
    public void submitShopUpdate(String payload, String benefitIdentity, ProgressSubscriber<ResultObBean> subscriber) {
        // payload then benefitIdentity go to receiveShopDiscount as separate arguments, with an
        // untyped result.
        com.network.HttpManager.subscribe(createService(BASE_URL).receiveShopDiscount(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),payload,benefitIdentity)
                , subscriber);
    }

    /**
     * 我的店铺信息
     */
    public void changeShopStatus(String millis, ProgressSubscriber<ResultObBean> subscriber) {
        // The request goes to getMessageReadCount with millis. millis is a String, so converting a
        // time value to text is the caller's job.
        com.network.HttpManager.subscribe(createService(BASE_URL).getMessageReadCount(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),millis)
                , subscriber);
    }
    /**
     * 提交签名
     */
    public void recordPrivilegeEntry(String millis, ProgressSubscriber<ResultObBean> subscriber) {
        // Calls addMessageReadCount with the same single millis argument shape as
        // changeShopStatus.
        com.network.HttpManager.subscribe(createService(BASE_URL).addMessageReadCount(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),millis)
                , subscriber);
    }

    /**
     * 附近店铺
     */
    public void fetchNearbyShops(int page, String categoryId, String lat, String lng, String distance, int filterType, ProgressSubscriber<ResultBean<ShopNearBean>> subscriber) {
        // lat goes before lng, the reverse of fetchFukaMerchant. page and filterType are converted,
        // e.g. page 1 and filterType 0 -> "1" and "0". The page size is fixed at "10".
        com.network.HttpManager.subscribe(createService(BASE_URL).getShopList(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),String.valueOf(page),categoryId,lat,lng,distance,String.valueOf(filterType),"10")
                , subscriber);
    }

    /**
     * 我的店铺信息
     */
    public void fetchInfoById(String merchantId, ProgressSubscriber<ResultObBean<InfoBean>> subscriber) {
        // merchantId goes to getDetailJav and the answer is a single InfoBean.
        com.network.HttpManager.subscribe(createService(BASE_URL).getDetailJav(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),merchantId)
                , subscriber);
    }

    /**
     * 充值签名
     */
    public void redPagePay(String payamount, String paychannel, ProgressSubscriber<ResultObBean<ReChargeSignBean>> subscriber) {
        // payamount and paychannel are packed by ParamsUtil.redPagePayBody and sent to
        // getPayParameter. The answer is a ReChargeSignBean for the caller to read.
        com.network.HttpManager.subscribe(createService(BASE_URL).getPayParameter(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),ParamsUtil.redPagePayBody(payamount, paychannel))
                , subscriber);
    }
    /**
     * 零售明细
     */
    public void fetchInfoPage(String merchantId, int page, ProgressSubscriber<ResultBean<InfoBean>> subscriber) {
        // merchantId, then page as an int, then the text "10", sent to getHaiBaoList.
        // fetchInfoPageByType and fetchInfoByCode use the same argument shape with other
        // endpoints.
        com.network.HttpManager.subscribe(createService(BASE_URL).getHaiBaoList(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),merchantId,page,"10")
                , subscriber);
    }

    /**
     * 充值明细
     */
    public void fetchInfoPageByType(String merchantId, int page, ProgressSubscriber<ResultBean<InfoBean>> subscriber) {
        // Same merchantId, page, "10" shape as fetchInfoPage, but calls getMyPublishedList.
        com.network.HttpManager.subscribe(createService(BASE_URL).getMyPublishedList(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),merchantId,page,"10")
                , subscriber);
    }

    /**
     * 账户明细
     */
    public void fetchInfoItem(String merchantId, ProgressSubscriber<ResultObBean<InfoBean>> subscriber) {
        // merchantId alone goes to getReceivedTopList, which returns one InfoBean.
        com.network.HttpManager.subscribe(createService(BASE_URL).getReceivedTopList(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),merchantId)
                , subscriber);
    }
    /**
     * 商户首页
     */
    public void fetchInfoByParams(String merchantId, String beginTime, String endTime, String page, ProgressSubscriber<ResultObBean<InfoBean>> subscriber) {
        // merchantId, beginTime, endTime and page are all text and go to getInfoJav in that order.
        // No page size is sent.
        com.network.HttpManager.subscribe(createService(BASE_URL).getInfoJav(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),merchantId,beginTime,endTime,page)
                , subscriber);
    }
    /**
     * 消费明细
     */
    public void fetchInfoExtra(String merchantId, ProgressSubscriber<ResultObBean<InfoBean>> subscriber) {
        // merchantId alone goes to getReceivedOverview.
        com.network.HttpManager.subscribe(createService(BASE_URL).getReceivedOverview(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),merchantId)
                , subscriber);
    }
    /**
     * 余额明细
     */
    public void fetchInfoByCode(String merchantId, int page, ProgressSubscriber<ResultBean<InfoBean>> subscriber) {
        // Same merchantId, page, "10" shape as fetchInfoPage, sent to
        // getRedPackageReceivedUserList.
        com.network.HttpManager.subscribe(createService(BASE_URL).getRedPackageReceivedUserList(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),merchantId,page,"10")
                , subscriber);
    }

    /**
     * 支付明细
     */
    public void fetchInfoByIndex(int page, ProgressSubscriber<ResultBean<InfoBean>> subscriber) {
        // No merchantId; only page and the fixed "10" go to getMyPayRecordList.
        com.network.HttpManager.subscribe(createService(BASE_URL).getMyPayRecordList(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),page,"10")
                , subscriber);
    }

    /**
     * 提现明细
     */
    public void getWithdrawDetails(String merchantId, ProgressSubscriber<ResultObBean<InfoBean>> subscriber) {
        // merchantId alone goes to getEditData.
        com.network.HttpManager.subscribe(createService(BASE_URL).getEditData(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),merchantId)
                , subscriber);
    }

    // 不走网关，也不带请求头
    public void fetchVideoUrls(String name, ProgressSubscriber<List<String>> subscriber) {
        // The subscriber receives a bare List<String> with no result wrapper, so there is no
        // status field to check. name is the only argument to getVideoById.
        com.network.HttpManager.subscribe(createService("https://videotest.app.example").getVideoById(name)
                , subscriber);
    }

    /**
     * 查询用户能提现的金额
     */
    public void getPhoneProducts(String consumerId, ProgressSubscriber<ResultObBean<ChareEntity>> subscriber) {
        // consumerId goes to mobileRechargePageMetadata. calculatePhonePrice and createPhoneOrder
        // return the same ChareEntity type.
        com.network.HttpManager.subscribe(createService(BASE_URL).mobileRechargePageMetadata(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),consumerId)
                , subscriber);
    }

    /**
     * 查询订单金额
     */
    public void calculatePhonePrice(String orderId, String power, String consumerId, String consumerPhone, String storeId, ProgressSubscriber<ResultObBean<ChareEntity>> subscriber) {
        // orderId, power, consumerId, consumerPhone and storeId are packed in that order by
        // ParamsUtil.OrderCalculate and sent to orderCalculate. All five are Strings, so a mistake
        // in the order still compiles.
        com.network.HttpManager.subscribe(createService(BASE_URL).orderCalculate(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),ParamsUtil.OrderCalculate(orderId,power,consumerId,consumerPhone,storeId))
                , subscriber);
    }
    /**
     * 提交订单
     */
    public void createPhoneOrder(String orderId, String codeId, String power, String payType, String consumerId, String consumerPhone, ProgressSubscriber<ResultObBean<ChareEntity>> subscriber) {
        // The six Strings go to ParamsUtil.OrderSubmit in the order orderId, codeId, power,
        // payType, consumerId, consumerPhone. Unlike calculatePhonePrice, no storeId is included.
        com.network.HttpManager.subscribe(createService(BASE_URL).orderSubmit(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),ParamsUtil.OrderSubmit(orderId,codeId,power,payType,consumerId,consumerPhone))
                , subscriber);
    }
    /**
     * 获取充电桩订单列表
     */
    public void fetchChargeList(String consumerId, ProgressSubscriber<ResultBean<ChareEntity>> subscriber) {
        // consumerId and the fixed "10" go to orderList. No page index is sent.
        com.network.HttpManager.subscribe(createService(BASE_URL).orderList(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),consumerId,"10")
                , subscriber);
    }

    /**
     * Lists entries for one orderId. Unlike most list methods here, the size "10" comes before the
     * page.
     */
    public void getCouponList(String orderId, int page, ProgressSubscriber<ResultBean<ChareEntity>> subscriber) {
        // page becomes text (page 3 becomes "3") and follows "10", the reverse of
        // fetchShopDiscountList.
        com.network.HttpManager.subscribe(createService(BASE_URL).couponList(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),orderId,"10",String.valueOf(page))
                , subscriber);
    }

    /**
     * consumerId, orderId, openId and storeId go to getCouponSelection as separate arguments in
     * signature order.
     */
    public void getRechargeCoupons(String consumerId, String orderId, String openId, String storeId, ProgressSubscriber<ResultObBean<ChareEntity>> subscriber) {
        // The answer is a single ChareEntity, though getCouponList returns a list of the same
        // type.
        com.network.HttpManager.subscribe(createService(BASE_URL).getCouponSelection(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),consumerId,orderId,openId,storeId)
                , subscriber);
    }
    /**
     * 充电商户信息
     */
    public void fetchChareHelp( ProgressSubscriber<ResultObBean<ChareHelpBean>> subscriber) {
        // Sends only the header to sharedPageInfo and gets one ChareHelpBean back.
        com.network.HttpManager.subscribe(createService(BASE_URL).sharedPageInfo(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")))
                , subscriber);
    }

    /**
     * Returns a list of ChareHelpBean, where fetchChareHelp returns a single object of the same
     * type.
     */
    public void fetchChareHelpByParams(String consumerId, String orderId, String openId, ProgressSubscriber<ResultBean<ChareHelpBean>> subscriber) {
        // consumerId, orderId and openId go to powerActivityRecords in that order.
        com.network.HttpManager.subscribe(createService(BASE_URL).powerActivityRecords(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),consumerId,orderId,openId)
                , subscriber);
    }

    /**
     * 领取奖励
     */
    public void getShowFlag( ProgressSubscriber<ResultObBean> subscriber) {
        // Sends only the header to getPowerActivityStatus with an untyped result, so the caller
        // reads any flag from the raw payload.
        com.network.HttpManager.subscribe(createService(BASE_URL).getPowerActivityStatus(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")))
                , subscriber);
    }

    /**
     * 奖励充值
     */
    public void receivePowerCouponForUser(String consumerId, ProgressSubscriber<ResultObBean<ChareHelpBean>> subscriber) {
        // consumerId is packed by ParamsUtil.RecvPowerCouponForPowerUser and sent to
        // recvCouponForInitiater. The answer is typed as ChareHelpBean.
        com.network.HttpManager.subscribe(createService(BASE_URL).recvCouponForInitiater(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),ParamsUtil.RecvPowerCouponForPowerUser(consumerId))
                , subscriber);
    }
    /**
     * 取消充电桩订单
     */
    public void cancelOrder(String orderId, ProgressSubscriber<ResultObBean> subscriber) {
        // Uses the cancelOrder endpoint with the ParamsUtil.cancelOrder body. cancelSpuOrder uses
        // the same endpoint and the same builder, so the two methods send identical requests for
        // the same id.
        com.network.HttpManager.subscribe(createService(BASE_URL).cancelOrder(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),ParamsUtil.cancelOrder(orderId))
                , subscriber);
    }
    /**
     * 充电middle
     */
    public void removeInfo(String consumerId, ProgressSubscriber<ResultObBean> subscriber) {
        // consumerId goes to refundRedPackage as a query argument, with an untyped result.
        com.network.HttpManager.subscribe(createService(BASE_URL).refundRedPackage(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), consumerId)
                , subscriber);
    }

    /**
     * 充电middle
     */
    public void fetchFuSwitchByParam(String consumerId, ProgressSubscriber<ResultObBean<FuSwitchBean>> subscriber) {
        // consumerId goes to getAppPop and the answer is a FuSwitchBean, as in getFuSwitch.
        com.network.HttpManager.subscribe(createService(BASE_URL).getAppPop(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),consumerId)
                , subscriber);
    }

    /**
     * 查询团购分类
     */
    public void fetchLocalClassify(String consumerId, ProgressSubscriber<ResultBean<TheLocalClassifyBean>> subscriber) {
        // consumerId goes to getRegimentProductTypes.
        com.network.HttpManager.subscribe(createService(BASE_URL).getRegimentProductTypes(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),consumerId)
                , subscriber);
    }

    /**
     * 团购列表
     */
    public void fetchLocalLives(String superClassify, String classify, int sortType, String lontitude, String latitude, int sortWeight, int page, ProgressSubscriber<ResultBean<TheLocalLiveBean>> subscriber) {
        // The order is superClassify, classify, sortType, lontitude, latitude, sortWeight, page.
        // Longitude comes before latitude; the coordinates are Strings, while the sort values and
        // page are ints.
        com.network.HttpManager.subscribe(createService(BASE_URL).getRegimentProductListByCity(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),superClassify,classify,sortType,lontitude,latitude,sortWeight,page)
                , subscriber);
    }

    /**
     * 查询权益
     */
    public void fetchLocalLiveList(String goodId, int page, int limit, ProgressSubscriber<ResultBean<TheLocalLiveBean>> subscriber) {
        // goodId, page and limit go in that order. Here the caller sets the page size itself
        // instead of getting a fixed "10".
        com.network.HttpManager.subscribe(createService(BASE_URL).getRegimentProductList(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),goodId,page,limit)
                , subscriber);
    }

    /**
     * 领取权益
     */
    public void getLocalLiveDetail(String longtitude,String latitude, String merchantNo, ProgressSubscriber<ResultObBean<TheLocalLiveDetailBean>> subscriber) {
        // longtitude, latitude and merchantNo go to getRegimentProductDetail in that order,
        // longitude first.
        com.network.HttpManager.subscribe(createService(BASE_URL).getRegimentProductDetail(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),longtitude,latitude,merchantNo)
                , subscriber);
    }
    /**
     * 订单详情
     */
    public void getOrderDetail(String orderId, ProgressSubscriber<ResultObBean<MyOderDetailBean>> subscriber) {
        // orderId goes to getRegimentOrderDetail.
        com.network.HttpManager.subscribe(createService(BASE_URL).getRegimentOrderDetail(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),orderId)
                , subscriber);
    }

    /**
     * 我的订单信息
     */
    public void fetchOrderUserData(ProgressSubscriber<ResultObBean<MyOderUserDataBean>> subscriber) {
        // Sends only the header to getRegimentOrderInitData.
        com.network.HttpManager.subscribe(createService(BASE_URL).getRegimentOrderInitData(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")))
                , subscriber);
    }

    /**
     * 最优惠商家
     */
    public void fetchOrderBadges(ProgressSubscriber<ResultObBean> subscriber) {
        // Sends only the header, with an untyped result that the caller reads from the raw
        // payload.
        com.network.HttpManager.subscribe(createService(BASE_URL).queryPddMemberAuthority(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")))
                , subscriber);
    }

    /**
     * 年度黑马商家
     */
    public void fetchOrderSummary(ProgressSubscriber<ResultObBean> subscriber) {
        // Sends only the header, with an untyped result, like fetchOrderBadges.
        com.network.HttpManager.subscribe(createService(BASE_URL).generatePddPromUrl(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")))
                , subscriber);
    }

    /**
     * 粉cola
     */
    public void fetchMerchantList(String startTime, int expirationType, int expirationValue, ProgressSubscriber<ResultNewListBean<MerchantEntity>> subscriber) {
        // startTime, expirationType and expirationValue go to getShopListBySearchKey.
        // fetchMerchantCommodities sends the same three arguments to another endpoint.
        com.network.HttpManager.subscribe(createService(BASE_URL).getShopListBySearchKey(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), startTime, expirationType, expirationValue)
                , subscriber);
    }

    /**
     * 一键发卡列表：商户（level 1）或区县合伙人，按名称/手机号/备注搜索
     */
    public void fetchShopChilds(int level, String searchKey, int pageIndex, int pageSize, ProgressSubscriber<ResultNewListBean<FukaMerchantBean.ChildsBean>> subscriber) {
        // The header map is built once so that either branch below can use it.
        Map<String, String> headers = ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id"));
        // level 1 selects getShopChilds; every other value, such as 0, 2 or a negative number,
        // selects getPartnerChilds. Both receive searchKey, pageIndex and pageSize unchanged.
        com.network.HttpManager.subscribe(level == 1 ? createService(BASE_URL).getShopChilds(headers, searchKey, pageIndex, pageSize)
                : createService(BASE_URL).getPartnerChilds(headers, searchKey, pageIndex, pageSize), subscriber);
    }

    /**
     * 粉cola
     */
    public void fetchMerchantCommodities(String startTime, int expirationType, int expirationValue, ProgressSubscriber<ResultNewListBean<CommodityMerchantEntity>> subscriber) {
        // Same argument shape as fetchMerchantList, but sent to getWriteOffShopList with
        // CommodityMerchantEntity elements.
        com.network.HttpManager.subscribe(createService(BASE_URL).getWriteOffShopList(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), startTime, expirationType, expirationValue)
                , subscriber);
    }

    /**
     * 获取电量记录
     */
    public void getPowerRecords(String page, ProgressSubscriber<ResultBean<GetComeRecordEntity>> subscriber) {
        // page is text and is followed by the fixed "10", sent to commissionCashOutRecord.
        com.network.HttpManager.subscribe(createService(BASE_URL).commissionCashOutRecord(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), page,"10")
                , subscriber);
    }

    /**
     * Builds the body with ParamsUtil.SubmitInfoRead and sends it to previewRedPackage.
     */
    public void submitInfoRead(InfoBean infoBean, ProgressSubscriber<ResultObBean<InfoBean>> observer) {
        // updateInfoRead builds the same body with the same builder but calls a different
        // endpoint, so the only difference between the two methods is the endpoint.
        com.network.HttpManager.subscribe(createService(BASE_URL).previewRedPackage(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), ParamsUtil.SubmitInfoRead(infoBean))
                , observer);
    }

    /**
     * Same body as submitInfoRead, sent to subMitOrderOrPreview.
     */
    public void updateInfoRead(InfoBean infoBean, ProgressSubscriber<ResultObBean<InfoBean>> observer) {
        // The result is typed as InfoBean, as in submitInfoRead.
        com.network.HttpManager.subscribe(createService(BASE_URL).subMitOrderOrPreview(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), ParamsUtil.SubmitInfoRead(infoBean))
                , observer);
    }


    /**
     * 获取消息列表
     */
    public void fetchInfoPageSimple(int type, ProgressSubscriber<ResultBean<InfoBean>> subscriber) {
        // type (an int) and the fixed "10" go to getRedPackageReceivedList. No page index is sent.
        com.network.HttpManager.subscribe(createService(BASE_URL).getRedPackageReceivedList(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), type,"10")
                , subscriber);
    }
    /**
     * 修改权益分享人设值
     */
    public void updateShopStatus(String handle, ProgressSubscriber<ResultObBean> subscriber) {
        // handle goes to changeShopFollowStatus as a query argument.
        com.network.HttpManager.subscribe(createService(BASE_URL).changeShopFollowStatus(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), handle)
                , subscriber);
    }
    /**
     * 获取是否需要商户信息
     */
    public void updateVideoStatus(String id, ProgressSubscriber<ResultObBean> subscriber) {
        // Whatever the method name says, id is sent to findByAreaCode.
        com.network.HttpManager.subscribe(createService(BASE_URL).findByAreaCode(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), id)
                , subscriber);
    }
    /**
     * 获取我的流水
     */
    public void fetchPurseEntity(ProgressSubscriber<ResultObBean<PurseEntity>> subscriber) {
        // Calls getMyWallet and returns a PurseEntity, a different type from the MyPurseBeen that
        // fetchPurse returns.
        com.network.HttpManager.subscribe(createService(BASE_URL).getMyWallet(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id"))), subscriber);
    }
    /**
     * 提交订单数据
     */
    public void submitTheLiveOrder(String liveImage, int store, String phone, String fenLockBalance, String moneyLockBalance, ProgressSubscriber<ResultObBean<TheLocalLiveSubmitBean>> subscriber) {
        // liveImage, store (an int), phone, fenLockBalance and moneyLockBalance are packed in that
        // order by ParamsUtil.TheLiveOrder. The balances are text, so their format is up to the
        // caller.
        com.network.HttpManager.subscribe(createService(BASE_URL).submitRegimentOrder(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),ParamsUtil.TheLiveOrder(liveImage,store,phone,fenLockBalance,moneyLockBalance))
                , subscriber);
    }
    /**
     * 删除订单
     */
    public void deleteOrder(String orderId, ProgressSubscriber<ResultObBean> subscriber) {
        // orderId is packed by ParamsUtil.deleteOrder and sent to deleteOrderByUser.
        com.network.HttpManager.subscribe(createService(BASE_URL).deleteOrderByUser(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),ParamsUtil.deleteOrder(orderId))
                , subscriber);
    }

    /**
     * 信子优品
     */
    public void fetchPreferredCommodities(ProgressSubscriber<ResultBean<PreferredCommodityEntity>> subscriber, String destpage, int field, int sort, int orderBy, String merchantType) {
        // destpage is text while field, sort and orderBy are ints; merchantType comes last. All of
        // them go to getSpuList in signature order.
        com.network.HttpManager.subscribe(createService(BASE_URL).getSpuList(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),destpage,field,sort,orderBy,merchantType)
                , subscriber);
    }
    /**
     * 信子优品内购详情
     */
    public void getPreferredCommodityDetail(ProgressSubscriber<ResultNewObBean<PreferredCommodityDetailEntity>> subscriber, String purchaseId) {
        // purchaseId goes to getSpuDetail, wrapped in ResultNewObBean.
        com.network.HttpManager.subscribe(createService(BASE_URL).getSpuDetail(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),purchaseId)
                , subscriber);
    }
    /**
     * 商路严选
     */
    public void fetchCommerceSelection(ProgressSubscriber<ResultBean<CommerceSelectionEntity>> subscriber) {
        // Sends only the header to getSpuCategories.
        com.network.HttpManager.subscribe(createService(BASE_URL).getSpuCategories(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id"))), subscriber);
    }

    /**
     * 提交电商订单
     */
    public void submitLiveOrderBody(RequestBody requestBody, ProgressSubscriber<ResultObBean<TheLocalLiveSubmitBean>> subscriber) {
        // The caller's RequestBody is passed to createSPUOrder as it is, so its content type and
        // encoding are set by the caller.
        com.network.HttpManager.subscribe(createService(BASE_URL).createSPUOrder(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),requestBody)
                , subscriber);
    }

    /**
     * 电商订单详情
     */
    public void getSpuOrderDetail(String orderNo, ProgressSubscriber<ResultObBean<SpuOrderDetailEntity>> subscriber) {
        // orderNo goes to sPUOrderDetail.
        com.network.HttpManager.subscribe(createService(BASE_URL).sPUOrderDetail(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),orderNo)
                , subscriber);
    }

    /**
     * 获取电商订单列表
     */
    public void fetchMyOrderList(String type, int keyword, int page, int limit, ProgressSubscriber<ResultBean<MyOrderListBean>> subscriber) {
        // keyword is sent before type, the reverse of the signature order. For example,
        // fetchMyOrderList("2", 5, 1, 10, s) sends 5, "2", 1, 10.
        com.network.HttpManager.subscribe(createService(BASE_URL).sPUOrderList(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),keyword,type,page,limit)
                , subscriber);
    }


    /**
     * 获取物流信息
     */
    public void getLogistics(RequestBody requestBody, ProgressSubscriber<ResultObBean<LogisticsEntity>> subscriber) {
        // The caller-built RequestBody goes to logisticsSearch as it is.
        com.network.HttpManager.subscribe(createService(BASE_URL).logisticsSearch(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),requestBody)
                , subscriber);
    }


    /**
     * 获取电商待退款金额
     */
    public void getPendingRefundAmount(ProgressSubscriber<ResultBean<String>> subscriber) {
        // Calls sPUAfterSaleRefundReasonList and returns the payload as plain Strings.
        com.network.HttpManager.subscribe(createService(BASE_URL).sPUAfterSaleRefundReasonList(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id"))), subscriber);
    }

    /**
     * Shares both the endpoint and the body builder with cancelOrder.
     */
    public void cancelSpuOrder(String orderNo, ProgressSubscriber<ResultObBean> subscriber) {
        // orderNo is wrapped by ParamsUtil.cancelOrder, just as cancelOrder wraps its orderId.
        com.network.HttpManager.subscribe(createService(BASE_URL).cancelOrder(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),ParamsUtil.cancelOrder(orderNo))
                , subscriber);
    }


    /**
     * 提交物流
     */
    public void submitLogistics(RequestBody requestBody, ProgressSubscriber<ResultObBean> subscriber) {
        // The caller's RequestBody goes to modifyOrderRecvAddr as it is.
        com.network.HttpManager.subscribe(createService(BASE_URL).modifyOrderRecvAddr(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),requestBody)
                , subscriber);
    }


    /**
     * 申请售后
     */
    public void getAfterSaleList(int afterSaleId, int applyType, ProgressSubscriber<ResultBean<AfterSaleEntity>> subscriber) {
        // afterSaleId is an int here, while getRefundDetail and the other after-sale methods take
        // it as a String. applyType follows it.
        com.network.HttpManager.subscribe(createService(BASE_URL).sPUAfterSaleList(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),afterSaleId,applyType)
                , subscriber);
    }

    /**
     * afterSaleId goes as text to sPUAfterSaleDetail.
     */
    public void getRefundDetail(String afterSaleId, ProgressSubscriber<ResultObBean<RefundDetailEntity>> subscriber) {
        com.network.HttpManager.subscribe(createService(BASE_URL).sPUAfterSaleDetail(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),afterSaleId)
                , subscriber);
    }

    /**
     * The id is packed by ParamsUtil.getAfterSaleId; deleteReturnOrder wraps its id with the same
     * builder.
     */
    public void cancelAfterSale(String afterSaleId, ProgressSubscriber<ResultObBean> subscriber) {
        // The resulting body goes to cancelSpuAfterSale.
        com.network.HttpManager.subscribe(createService(BASE_URL).cancelSpuAfterSale(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),ParamsUtil.getAfterSaleId(afterSaleId))
                , subscriber);
    }

    /**
     * 售后详情
     */
    public void getNegotiations(String afterSaleId, ProgressSubscriber<ResultBean<NegotiationEntity>> subscriber) {
        // afterSaleId goes to sPUAfterSaleHistory and returns a list of NegotiationEntity.
        com.network.HttpManager.subscribe(createService(BASE_URL).sPUAfterSaleHistory(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),afterSaleId)
                , subscriber);
    }

    /**
     * 提交协商
     */
    public void submitNegotiation(RequestBody requestBody, ProgressSubscriber<ResultObBean> subscriber) {
        // The caller-built RequestBody goes to sPUAfterSaleModify as it is.
        com.network.HttpManager.subscribe(createService(BASE_URL).sPUAfterSaleModify(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),requestBody)
                , subscriber);
    }

    /**
     * 获取物流公司列表
     */
    public void getLogisticsCompanies(ProgressSubscriber<ResultBean<LogisticsCompanyEntity>> subscriber) {
        // Sends only the header to expressCompany.
        com.network.HttpManager.subscribe(createService(BASE_URL).expressCompany(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id"))), subscriber);
    }



    /**
     * 延长收货
     */
    public void extendReceipt(RequestBody requestBody, ProgressSubscriber<ResultObBean> subscriber) {
        // The caller's RequestBody is sent to confirmReceipt.
        com.network.HttpManager.subscribe(createService(BASE_URL).confirmReceipt(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),requestBody)
                , subscriber);
    }

    /**
     * Passes the caller's RequestBody to sPUAfterSaleApply.
     */
    public void submitAfterSaleRequest(RequestBody requestBody, ProgressSubscriber<ResultObBean> subscriber) {
        // The result is untyped.
        com.network.HttpManager.subscribe(createService(BASE_URL).sPUAfterSaleApply(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),requestBody)
                , subscriber);
    }

    /**
     * 获取退货信息
     */
    public void getReceivingInfo(String returnId, ProgressSubscriber<ResultObBean<ReceivingInfoEntity>> subscriber) {
        // returnId goes to sPUAfterSaleReceivingInfo.
        com.network.HttpManager.subscribe(createService(BASE_URL).sPUAfterSaleReceivingInfo(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),returnId)
                , subscriber);
    }

    /**
     * Passes the caller's RequestBody to sendBackSpuAfterSale.
     */
    public void submitReturnInfo(RequestBody requestBody, ProgressSubscriber<ResultObBean> subscriber) {
        // The result is untyped.
        com.network.HttpManager.subscribe(createService(BASE_URL).sendBackSpuAfterSale(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),requestBody)
                , subscriber);
    }


    /**
     * 发布视频
     */
    public void fetchVideoDetail(RequestBody requestBody, ProgressSubscriber<ResultObBean<VideoDetailEntity>> subscriber) {
        // The caller's RequestBody goes to findVideoList and the answer is a VideoDetailEntity.
        com.network.HttpManager.subscribe(createService(BASE_URL).findVideoList(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),requestBody)
                , subscriber);
    }

    /**
     * 删除订单
     */
    public void deleteReturnOrder(String returnId, ProgressSubscriber<ResultObBean> subscriber) {
        // returnId is wrapped by ParamsUtil.getAfterSaleId, the same builder cancelAfterSale uses,
        // and sent to deleteSpuAfterSale.
        com.network.HttpManager.subscribe(createService(BASE_URL).deleteSpuAfterSale(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), ParamsUtil.getAfterSaleId(returnId))
                , subscriber);
    }

    /**
     * 优惠券列表
     */
    public void fetchDiscountInfo(int type, int page, ProgressSubscriber<ResultBean<DiscountInfo>> subscriber) {
        // type and page go to discountList as ints, followed by the int 10, not the text "10".
        com.network.HttpManager.subscribe(createService(BASE_URL).discountList(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), type, page, 10)
                , subscriber);
    }

    /**
     * 未激活福卡: the card page's metadata carries Cards, TotalNum and UnActiveNum. That endpoint
     * takes no type or page, so type is not sent and every page answers the whole list.
     */
    public void getInactiveCards(int type, ProgressSubscriber<ResultObBean<MyPurseBeen>> subscriber) {
        // Delegating keeps this method on the same request path as fetchPurseSummary, so any
        // change made there applies here too.
        fetchPurseSummary(subscriber);
    }

    /**
     * 福卡统计: incomes and card counts, from the card page's metadata.
     */
    public void fetchPurseSummary(ProgressSubscriber<ResultObBean<MyPurseBeen>> subscriber) {
        // Sends the same pageMetadata request as fetchPurse, with the same MyPurseBeen wrapper.
        com.network.HttpManager.subscribe(createService(BASE_URL).pageMetadata(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id"))), subscriber);
    }
}

/*
 * Wraps the merchant back-end requests (write-off commodities and records, payments, cash-out,
 * partners and activities) as one method per request. Each method reads the "Id" preference
 * through SPUtils at call time and turns it into headers with ParamsUtil.getBaseHeaderWithToken.
 * It then gets a WriteOffApi proxy from createService and hands the resulting call, together with
 * the caller's ProgressSubscriber, to RetrofitHelper.request, so the typed result reaches that
 * subscriber. Every method here uses the same base URL, and the class keeps no fields, so a
 * changed "Id" preference applies from the next call on.
 */
package com.ixbeto.ynfl.api;

import com.network.RetrofitHelper;
import com.network.error.ProgressSubscriber;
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
import com.ixbeto.ynfl.api2.WriteOffApi;
import com.ixbeto.ynfl.utils.ParamsUtil;
import com.ixbeto.ynfl.utils.SPUtils;

import okhttp3.RequestBody;

/**
 * Has no fields, so instances carry no state between calls and any number of them can be created.
 */
public class MerchantApi {
    /**
     * Called afresh by every request method; it passes the url and the WriteOffApi interface to
     * RetrofitHelper.createService and returns what that builds, caching nothing here.
     */
    private WriteOffApi createService(String url) {
        return RetrofitHelper.createService(url, WriteOffApi.class);
    }

    /**
     * OrderNo is forwarded unchanged after the headers, and the subscriber receives a ResultObBean
     * wrapping a WriteOffCommodityDetailEntity.
     */
    public void getWriteOffDetail(String OrderNo, ProgressSubscriber<ResultObBean<WriteOffCommodityDetailEntity>> listProgressSubscriber) {
        RetrofitHelper.request(
                createService("https://edge.example/").getWriteOffDetail(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), OrderNo),
                listProgressSubscriber
        );
    }

    /**
     * Arguments are forwarded positionally as writeOffKey, PageNumber, PageSize, Status, so the
     * parameter order of getWriteOffListByStatus must match this order exactly.
     */
    public void getWriteOffList(String writeOffKey, int PageNumber, int PageSize, int Status, ProgressSubscriber<ResultObBean<WriteOffCommodityList>> listProgressSubscriber) {
        RetrofitHelper.request(
                createService("https://edge.example/").getWriteOffListByStatus(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), writeOffKey, PageNumber, PageSize, Status),
                listProgressSubscriber
        );
    }

    /**
     * Calls getWriteOffList, which takes no status filter. The token argument is sent as a request
     * parameter after the headers, and the headers themselves still come from the stored "Id"
     * preference, not from this argument.
     */
    public void getWriteOffListByPage(String token, int PageNumber, int PageSize, ProgressSubscriber<ResultObBean<WriteOffCommodityList>> listProgressSubscriber) {
        RetrofitHelper.request(
                createService("https://edge.example/").getWriteOffList(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), token, PageNumber, PageSize),
                listProgressSubscriber
        );
    }

    /**
     * Posts a caller-built RequestBody to addWriteOff as given, so its fields must already be in
     * the form that endpoint accepts.
     */
    public void submitRequestBody(ProgressSubscriber<ResultNewObBean> listProgressSubscriber, RequestBody requestBody) {
        RetrofitHelper.request(
                createService("https://edge.example/").addWriteOff(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), requestBody),
                listProgressSubscriber
        );
    }

    /**
     * Builds the body with ParamsUtil.deleteCommodity(id) and sends it to cancelWriteOffReview;
     * removeCommodity, archiveCommodity, unlistCommodity and purgeCommodity use the same body
     * builder and differ only in the service call.
     */
    public void deleteCommodity(String id, ProgressSubscriber<ResultObBean> listProgressSubscriber) {
        RetrofitHelper.request(
                createService("https://edge.example/").cancelWriteOffReview(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), ParamsUtil.deleteCommodity(id)),
                listProgressSubscriber
        );
    }

    /**
     * Same shape as submitRequestBody but routed to editWriteOff, with the caller's body sent
     * unchanged.
     */
    public void putRequestBody(ProgressSubscriber<ResultNewObBean> listProgressSubscriber, RequestBody requestBody) {
        RetrofitHelper.request(
                createService("https://edge.example/").editWriteOff(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), requestBody),
                listProgressSubscriber
        );
    }

    /**
     * Sends the id body to the service's offSaleWriteOff call.
     */
    public void removeCommodity(String id, ProgressSubscriber<ResultObBean> listProgressSubscriber) {
        RetrofitHelper.request(
                createService("https://edge.example/").offSaleWriteOff(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), ParamsUtil.deleteCommodity(id)),
                listProgressSubscriber
        );
    }

    /**
     * Sends the id body to the service's onSaleWriteOff call.
     */
    public void archiveCommodity(String id, ProgressSubscriber<ResultObBean> listProgressSubscriber) {
        RetrofitHelper.request(
                createService("https://edge.example/").onSaleWriteOff(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), ParamsUtil.deleteCommodity(id)),
                listProgressSubscriber
        );
    }

    /**
     * Sends the id body to the service's removeWriteOff call.
     */
    public void unlistCommodity(String id, ProgressSubscriber<ResultObBean> listProgressSubscriber) {
        RetrofitHelper.request(
                createService("https://edge.example/").removeWriteOff(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), ParamsUtil.deleteCommodity(id)),
                listProgressSubscriber
        );
    }

    /**
     * Sends the id body to the service's submitWriteOffReview call.
     */
    public void purgeCommodity(String id, ProgressSubscriber<ResultObBean> listProgressSubscriber) {
        RetrofitHelper.request(
                createService("https://edge.example/").submitWriteOffReview(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), ParamsUtil.deleteCommodity(id)),
                listProgressSubscriber
        );
    }

    /**
     * The only request input is the header map, since the method takes nothing besides the
     * subscriber.
     */
    public void getCommodityConfig(ProgressSubscriber<ResultObBean<CommodityConfigEntity>> listProgressSubscriber) {
        RetrofitHelper.request(
                createService("https://edge.example/").getWriteOffConfig(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id"))),
                listProgressSubscriber
        );
    }

    /**
     * Results come wrapped in ResultBean<CommodityTypeEntity>, not in the ResultObBean that
     * getCommodityConfig uses, so a subscriber typed for one cannot be reused for the other.
     */
    public void getCommodityTypes(ProgressSubscriber<ResultBean<CommodityTypeEntity>> listProgressSubscriber) {
        RetrofitHelper.request(
                createService("https://edge.example/").getWriteOffTypes(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id"))),
                listProgressSubscriber
        );
    }

    /**
     * The Java parameters start with startDate and endDate, but those are forwarded last:
     * writeOffKey, PageNumber, PageSize, startDate, endDate. Changing the order on one side only
     * would send dates where the key is expected.
     */
    public void getHistoryOrders(String startDate, String endDate, String writeOffKey, int PageNumber, int PageSize, ProgressSubscriber<ResultNewListBean<HistoryOrderEntity>> listProgressSubscriber) {
        RetrofitHelper.request(
                createService("https://edge.example/").getWriteOffRecordList(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), writeOffKey, PageNumber, PageSize, startDate, endDate),
                listProgressSubscriber
        );
    }

    /**
     * Looks up one record by writeOffKey through getWriteOffRecordDetail, returning a
     * VerificationCodeDetailEntity.
     */
    public void getVerificationCodeDetail(String writeOffKey, ProgressSubscriber<ResultObBean<VerificationCodeDetailEntity>> listProgressSubscriber) {
        RetrofitHelper.request(
                createService("https://edge.example/").getWriteOffRecordDetail(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), writeOffKey),
                listProgressSubscriber
        );
    }

    /**
     * Builds the body from Type and WriteNo with ParamsUtil.submitWriteOff; the raw ResultObBean
     * means the subscriber gets no typed payload.
     */
    public void submitWriteOff(int Type, String WriteNo, ProgressSubscriber<ResultObBean> listProgressSubscriber) {
        RetrofitHelper.request(
                createService("https://edge.example/").submitWriteOffVerification(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), ParamsUtil.submitWriteOff(Type, WriteNo)),
                listProgressSubscriber
        );
    }

    /**
     * Header-only request; the summary arrives as a PaymentSummationEntity.
     */
    public void getPaymentSummation(ProgressSubscriber<ResultObBean<PaymentSummationEntity>> listProgressSubscriber) {
        RetrofitHelper.request(
                createService("https://edge.example/").getPaymentSummation(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id"))),
                listProgressSubscriber
        );
    }

    /**
     * No page size is sent. Only PageNumber is forwarded, after startDate, endDate, Status and
     * Type, in that order.
     */
    public void getPaymentBills(String startDate, String endDate, int Status, int Type, int PageNumber, ProgressSubscriber<ResultNewListBean<PaymentBillEntity>> listProgressSubscriber) {
        RetrofitHelper.request(
                createService("https://edge.example/").getPaymentBillList(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), startDate, endDate, Status, Type, PageNumber),
                listProgressSubscriber
        );
    }

    /**
     * Takes the same arguments in the same order as getPaymentBills, but calls
     * getPaymentCashoutList and wraps results in ResultBean rather than ResultNewListBean.
     */
    public void getCashoutDetails(String startDate, String endDate, int Status, int Type, int PageNumber, ProgressSubscriber<ResultBean<CashoutDetailEntity>> listProgressSubscriber) {
        RetrofitHelper.request(
                createService("https://edge.example/").getPaymentCashoutList(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), startDate, endDate, Status, Type, PageNumber),
                listProgressSubscriber
        );
    }

    /**
     * Amount is a double handed straight to ParamsUtil.paymentCashout to build the body; this
     * method neither rounds nor checks it.
     */
    public void requestCashout(double Amount, ProgressSubscriber<ResultObBean> listProgressSubscriber) {
        RetrofitHelper.request(
                createService("https://edge.example/").submitPaymentCashout(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), ParamsUtil.paymentCashout(Amount)),
                listProgressSubscriber
        );
    }

    /**
     * Header-only request returning a PurseEntity.
     */
    public void getPurse(ProgressSubscriber<ResultObBean<PurseEntity>> listProgressSubscriber) {
        RetrofitHelper.request(
                createService("https://edge.example/").getPaymentPurse(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id"))),
                listProgressSubscriber
        );
    }

    /**
     * Header-only request; the partners arrive in a ResultNewListBean.
     */
    public void getAreaPartners(ProgressSubscriber<ResultNewListBean<AreaPartnerEntity>> listProgressSubscriber) {
        RetrofitHelper.request(
                createService("https://edge.example/").getAreaPartnerList(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id"))),
                listProgressSubscriber
        );
    }

    /**
     * Returns a single CityPartnerEntity inside ResultObBean, not a list like getAreaPartners.
     */
    public void getCityPartners(ProgressSubscriber<ResultObBean<CityPartnerEntity>> listProgressSubscriber) {
        RetrofitHelper.request(
                createService("https://edge.example/").getCityPartnerCenter(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id"))),
                listProgressSubscriber
        );
    }

    /**
     * Id here is the snapshot key sent as a request argument; it is a separate value from the "Id"
     * preference read for the headers.
     */
    public void getSnapshotDetail(String Id, ProgressSubscriber<ResultObBean<SnapshotDetailEntity>> listProgressSubscriber) {
        RetrofitHelper.request(
                createService("https://edge.example/").getSnapshotDetail(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), Id),
                listProgressSubscriber
        );
    }

    /**
     * Paging is controlled only by PageNumber and PageSize, forwarded in that order.
     */
    public void getActivityItems(int PageNumber, int PageSize, ProgressSubscriber<ResultBean<ActivityItemEntity>> listProgressSubscriber) {
        RetrofitHelper.request(
                createService("https://edge.example/").getActivityList(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), PageNumber, PageSize),
                listProgressSubscriber
        );
    }

    /**
     * activityKey is forwarded unchanged, and the result is one ActivityDetailItemEntity.
     */
    public void getActivityDetail(String activityKey, ProgressSubscriber<ResultObBean<ActivityDetailItemEntity>> listProgressSubscriber) {
        RetrofitHelper.request(
                createService("https://edge.example/").getActivityDetail(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), activityKey),
                listProgressSubscriber
        );
    }
}

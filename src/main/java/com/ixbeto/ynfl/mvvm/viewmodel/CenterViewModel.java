/*
 * Fetches the partner, merchant and service-provider center data, the commission wallet,
 * statistics and income or expense pages from ServiceFactory.gatewayService(). It also sends
 * requests that add a service provider, withdraw, update a shop and bind oil cards. Every method
 * builds the token header from the stored "Id" value at call time and subscribes an Observer to
 * the service call. That Observer hands the response to one of the public MutableLiveData fields,
 * and onError passes null instead of the throwable. The methods share no state besides these
 * fields, so they can be called in any order and more than once.
 */
package com.ixbeto.ynfl.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixbeto.ynfl.api.ServiceFactory;
import com.ixbeto.ynfl.entity.ExpenditureDetailsIncomeEntity;
import com.ixbeto.ynfl.entity.ExtraInfoEntity;
import com.ixbeto.ynfl.entity.FocaStatisticsEntity;
import com.ixbeto.ynfl.entity.MerchantCenterEntity;
import com.ixbeto.ynfl.entity.PartnerCenterEntity;
import com.ixbeto.ynfl.entity.PurseEntity;
import com.ixbeto.ynfl.entity.RequestOilCardEntity;
import com.ixbeto.ynfl.entity.ResultNewListBean;
import com.ixbeto.ynfl.entity.ResultNewObBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.ServiceProviderCenterEntity;
import com.ixbeto.ynfl.entity.ServiceProvidersEntity;
import com.ixbeto.ynfl.utils.ParamsUtil;
import com.ixbeto.ynfl.utils.SPUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CenterViewModel extends ViewModel {
    /**
     * Filled only by loadPartnerCenter; a null value means either no response yet or that the last
     * call failed, since onError passes null.
     */
    public MutableLiveData<ResultObBean<PartnerCenterEntity>> partnerCenter = new MutableLiveData<>();
    /**
     * Raw ResultObBean with no payload type, filled by withdraw; it gets null after a failed
     * withdrawal request.
     */
    public MutableLiveData<ResultObBean> withdrawResult = new MutableLiveData<>();
    public MutableLiveData<ResultObBean<MerchantCenterEntity>> merchantCenter = new MutableLiveData<>();
    public MutableLiveData<ResultObBean<ServiceProviderCenterEntity>> serviceProviderCenter = new MutableLiveData<>();
    /**
     * Raw ResultNewObBean filled by addServiceProvider, so readers get the response envelope only,
     * with no typed data.
     */
    public MutableLiveData<ResultNewObBean> addServiceProviderResult = new MutableLiveData<>();
    public MutableLiveData<ResultNewListBean<ServiceProvidersEntity>> serviceProviders = new MutableLiveData<>();
    public MutableLiveData<ResultNewObBean<FocaStatisticsEntity>> focaStatistics = new MutableLiveData<>();
    public MutableLiveData<ResultNewObBean<PurseEntity>> purse = new MutableLiveData<>();
    /**
     * Shared target of loadExpenditureDetails and loadIncomeDetails; a value here does not say
     * which of the two requested it.
     */
    public MutableLiveData<ResultNewListBean<ExpenditureDetailsIncomeEntity>> expenditureDetails = new MutableLiveData<>();
    /**
     * Filled by loadDetailsByType and kept apart from expenditureDetails, even though both carry
     * ExpenditureDetailsIncomeEntity lists.
     */
    public MutableLiveData<ResultNewListBean<ExpenditureDetailsIncomeEntity>> detailsByType = new MutableLiveData<>();
    public MutableLiveData<ResultNewObBean> shopUpdateResult = new MutableLiveData<>();
    public MutableLiveData<ResultNewObBean<ExtraInfoEntity>> extraInfo = new MutableLiveData<>();
    /**
     * Filled by bindOilCard with the response to the oil-card update, or null when that call
     * fails.
     */
    public MutableLiveData<ResultNewObBean<ExtraInfoEntity>> oilCardExtraInfo = new MutableLiveData<>();


    /**
     * Loads the district partner center. The header is rebuilt from SPUtils.getString("Id") on
     * each call, so a changed stored Id takes effect on the next request without recreating this
     * ViewModel.
     */
    public void loadPartnerCenter() {
        ServiceFactory.gatewayService().getDistrictPartnerCenter(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")))
                .map(bean -> bean)
                .b(Schedulers.b())
                .subscribe(new Observer<ResultObBean<PartnerCenterEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultObBean<PartnerCenterEntity> numberResultBean) {
                        partnerCenter.a(numberResultBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable is dropped here, so a network error and an unparseable
                        // response look the same to readers of partnerCenter.
                        partnerCenter.a(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Same flow as loadPartnerCenter but against getShopCenter, with the result or null going to
     * merchantCenter.
     */
    public void loadMerchantCenter() {
        ServiceFactory.gatewayService().getShopCenter(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")))
                .map(bean -> bean)
                .b(Schedulers.b())
                .subscribe(new Observer<ResultObBean<MerchantCenterEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultObBean<MerchantCenterEntity> numberResultBean) {
                        merchantCenter.a(numberResultBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        merchantCenter.a(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Same flow against getServiceProviderCenter; success and failure both land in
     * serviceProviderCenter, failure as null.
     */
    public void loadServiceProviderCenter() {
        ServiceFactory.gatewayService().getServiceProviderCenter(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")))
                .map(bean -> bean)
                .b(Schedulers.b())
                .subscribe(new Observer<ResultObBean<ServiceProviderCenterEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultObBean<ServiceProviderCenterEntity> numberResultBean) {
                        serviceProviderCenter.a(numberResultBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        serviceProviderCenter.a(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void addServiceProvider(String mobile, String name, String remark) {
        // Adds the three values to the object from ParamsUtil.getMCommonBody(). org.json's put
        // removes the key when the value is null, so addServiceProvider(m, n, null) sends mobile
        // and name but no remark key.
        JSONObject mCommonBody = ParamsUtil.getMCommonBody();
        try {
            mCommonBody.put("mobile", mobile);
            mCommonBody.put("name", name);
            mCommonBody.put("remark", remark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is built after all puts, so it carries every key set above along with whatever
        // the common body already held.
        RequestBody body = RequestBody.create(MediaType.b("application/json"), mCommonBody.toString());
        // Posts to addServiceProviderUser with the same token header as the loaders; the response,
        // or null on error, goes to addServiceProviderResult.
        ServiceFactory.gatewayService().addServiceProviderUser(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), body)
                .map(bean -> bean)
                .b(Schedulers.b())
                .subscribe(new Observer<ResultNewObBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultNewObBean numberResultBean) {
                        addServiceProviderResult.a(numberResultBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        addServiceProviderResult.a(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 服务商列表
     */
    public void loadServiceProviders(String districtId, int startId, int pageNum, int pageSize) {
        // districtId, startId, pageNum and pageSize pass through unchanged in the service method's
        // order. No paging state is kept here, so the caller must advance pageNum or startId to
        // get the next page.
        ServiceFactory.gatewayService().getServiceProviderList(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), districtId, startId, pageNum, pageSize)
                .map(bean -> bean)
                .b(Schedulers.b())
                .subscribe(new Observer<ResultNewListBean<ServiceProvidersEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultNewListBean<ServiceProvidersEntity> numberResultBean) {
                        serviceProviders.a(numberResultBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        serviceProviders.a(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 数据中心
     */
    public void loadFocaStatistics() {
        // getFukaStatistics takes only the token header; its result, or null on error, goes to
        // focaStatistics.
        ServiceFactory.gatewayService().getFukaStatistics(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")))
                .map(bean -> bean)
                .b(Schedulers.b())
                .subscribe(new Observer<ResultNewObBean<FocaStatisticsEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultNewObBean<FocaStatisticsEntity> numberResultBean) {
                        focaStatistics.a(numberResultBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        focaStatistics.a(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 钱包
     */
    public void loadPurse() {
        // getCommissionWallet takes only the token header; its response fills purse, and a failure
        // leaves null there.
        ServiceFactory.gatewayService().getCommissionWallet(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")))
                .map(bean -> bean)
                .b(Schedulers.b())
                .subscribe(new Observer<ResultNewObBean<PurseEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultNewObBean<PurseEntity> numberResultBean) {
                        purse.a(numberResultBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        purse.a(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 支出明细
     */
    public void loadExpenditureDetails(String startDate, String endDate, String title, int pageNum, int pageSize) {
        // startDate, endDate and title are passed to getMyIncomeAndExpend as given, with no format
        // or range check here, followed by pageNum and pageSize.
        ServiceFactory.gatewayService().getMyIncomeAndExpend(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), startDate, endDate, title, pageNum, pageSize)
                .map(bean -> bean)
                .b(Schedulers.b())
                .subscribe(new Observer<ResultNewListBean<ExpenditureDetailsIncomeEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultNewListBean<ExpenditureDetailsIncomeEntity> numberResultBean) {
                        expenditureDetails.a(numberResultBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        expenditureDetails.a(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 收入明细
     */
    public void loadIncomeDetails(String startDate, String endDate, String title, int pageNum, int pageSize) {
        // Sends the same getMyIncomeAndExpend request with the same arguments as
        // loadExpenditureDetails and writes to the same expenditureDetails field, so the two calls
        // differ only in name. A screen using both must track which one it issued last.
        ServiceFactory.gatewayService().getMyIncomeAndExpend(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), startDate, endDate, title, pageNum, pageSize)
                .map(bean -> bean)
                .b(Schedulers.b())
                .subscribe(new Observer<ResultNewListBean<ExpenditureDetailsIncomeEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultNewListBean<ExpenditureDetailsIncomeEntity> numberResultBean) {
                        expenditureDetails.a(numberResultBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        expenditureDetails.a(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * 明细查询
     */
    public void loadDetailsByType(int type, String fromDate, String toDate, int startId, int pageNum, int pageSize) {
        // Unlike the two methods above, this uses getYunniuIncomeList with an int type and a
        // startId value and writes to detailsByType, so its pages never mix with
        // expenditureDetails.
        ServiceFactory.gatewayService().getYunniuIncomeList(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), type, fromDate, toDate, startId, pageNum, pageSize)
                .map(bean -> bean)
                .b(Schedulers.b())
                .subscribe(new Observer<ResultNewListBean<ExpenditureDetailsIncomeEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultNewListBean<ExpenditureDetailsIncomeEntity> numberResultBean) {
                        detailsByType.a(numberResultBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        detailsByType.a(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 提现
     *
     * @param money 提现金额
     */
    public void withdraw(double money) {
        // A fresh JSONObject is used instead of ParamsUtil.getMCommonBody(), so the body holds
        // only the amount; for example, withdraw(12.5) sends {"money":12.5}.
        JSONObject object = new JSONObject();
        try {
            object.put("money", money);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.b("application/json"), object.toString());
        // The response type is raw ResultObBean, matching withdrawResult; on error withdrawResult
        // gets null.
        ServiceFactory.gatewayService().submitCommissionWalletCashOut(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), body)
                .map(bean -> bean)
                .b(Schedulers.b())
                .subscribe(new Observer<ResultObBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultObBean numberResultBean) {
                        withdrawResult.a(numberResultBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        withdrawResult.a(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * 店铺信息
     *
     * @param districtId  地区code
     * @param remark      备注
     * @param shopAddress 地址
     * @param shopMobile  手机号
     * @param shopName    店名
     */
    public void updateShop(String districtId, String remark, String shopAddress, String shopMobile, String shopName, String latitude, String longitude) {
        // Builds on ParamsUtil.getMCommonBody() like addServiceProvider, so a null argument drops
        // its key from the body.
        JSONObject mCommonBody = ParamsUtil.getMCommonBody();
        try {
            mCommonBody.put("districtId", districtId);
            mCommonBody.put("remark",remark);
            mCommonBody.put("shopAddress", shopAddress);
            mCommonBody.put("shopMobile", shopMobile);
            mCommonBody.put("shopName", shopName);
            // latitude and longitude are put as strings, so they reach the server as JSON strings;
            // for example, "latitude":"31.2" rather than the number 31.2.
            mCommonBody.put("latitude", latitude);
            mCommonBody.put("longitude", longitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.b("application/json"), mCommonBody.toString());
        // The request goes to addShopUser; its response, or null on error, goes to
        // shopUpdateResult.
        ServiceFactory.gatewayService().addShopUser(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), body)
                .map(bean -> bean)
                .b(Schedulers.b())
                .subscribe(new Observer<ResultNewObBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultNewObBean numberResultBean) {
                        shopUpdateResult.a(numberResultBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        shopUpdateResult.a(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 绑定油卡
     */
    public void bindOilCard(String zsh, String zsy) {
        // The entity is passed to updateUserExtraInfo as an object rather than a hand-built
        // RequestBody, so its wire format is decided by that service method, not here.
        RequestOilCardEntity entity = new RequestOilCardEntity();
        entity.setOilCardZsh(zsh);
        // zsh is stored as OilCardZsh and zsy as OilCardZsy; swapping the arguments swaps the two
        // card values sent.
        entity.setOilCardZsy(zsy);
        ServiceFactory.gatewayService().updateUserExtraInfo(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), entity)
                .map(bean -> bean)
                .b(Schedulers.b())
                .subscribe(new Observer<ResultNewObBean<ExtraInfoEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultNewObBean<ExtraInfoEntity> commonDataEntityResultBean) {
                        // The result goes to oilCardExtraInfo, and onError below passes null to
                        // the same field.
                        oilCardExtraInfo.a(commonDataEntityResultBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        oilCardExtraInfo.a(null);

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}

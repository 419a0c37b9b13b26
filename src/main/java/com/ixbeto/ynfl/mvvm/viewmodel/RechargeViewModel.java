/*
 * Sends the recharge screens' requests: product and brand lookups, privilege and extra-info loads,
 * order submissions and payment-sign requests. Every method builds its headers from the value
 * stored under Id and runs the service call through a pass-through mapping. It then hands the
 * response to one MutableLiveData holder, or null when the observer receives a Throwable. The four
 * order-submitting methods build a JSON body from a ParamsUtil base, their own fields and a new
 * guid; the two sign methods start from payBody(payType). Only getPaySign uses fansLifeService;
 * the rest use the gateway service.
 */
package com.ixbeto.ynfl.mvvm.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import b.a.b.b_2;
import b.a.d.e_2;
import b.a.i.a_2;
import b.a.j_2;

import com.ixbeto.ynfl.entity.CardRechargeEntity;
import com.ixbeto.ynfl.entity.ExtraInfoEntity;
import com.ixbeto.ynfl.entity.FanPrivilegeBean;
import com.ixbeto.ynfl.entity.HasUnPaidOrderEntity;
import com.ixbeto.ynfl.entity.PayResultEntity;
import com.ixbeto.ynfl.entity.ReChargeSignBean;
import com.ixbeto.ynfl.entity.RechargeProductBeen;
import com.ixbeto.ynfl.entity.RechargeProductListEntity;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultNewListBean;
import com.ixbeto.ynfl.entity.ResultNewObBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.api.ServiceFactory;
import com.ixbeto.ynfl.utils.ParamsUtil;
import com.ixbeto.ynfl.utils.SPUtils;
import com.ixbeto.ynfl.utils.UUIDTool;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeViewModel extends ViewModel {

    /**
     * Written only by loadProducts, with the getBrandProductList response or null.
     */
    public MutableLiveData<ResultBean<RechargeProductBeen>> productsResult = new MutableLiveData<>();
    /**
     * A raw ResultObBean, so observers get no element type. createOrder and
     * createOrderWithIdentity both write it.
     */
    public MutableLiveData<ResultObBean> rechargeResult = new MutableLiveData<>();
    /**
     * Typed for RechargeProductBeen, but loadBrandDescription hands in a raw ResultObBean
     * unchecked. The type holds only if getBrandProductDetail returns that shape.
     */
    public MutableLiveData<ResultObBean<RechargeProductBeen>> detailResult = new MutableLiveData<>();
    public MutableLiveData<ResultObBean<ReChargeSignBean>> signResult = new MutableLiveData<>();
    /**
     * Written only by submitOrder.
     */
    public MutableLiveData<ResultObBean<CardRechargeEntity>> cardResult = new MutableLiveData<>();
    /**
     * Written only by loadPrivilege.
     */
    public MutableLiveData<ResultObBean<FanPrivilegeBean>> privilegeResult = new MutableLiveData<>();
    /**
     * Written only by requestExtraInfo.
     */
    public MutableLiveData<ResultNewObBean<ExtraInfoEntity>> extraInfoResult = new MutableLiveData<>();
    public MutableLiveData<ResultNewObBean<PayResultEntity>> payResult = new MutableLiveData<>();
    /**
     * Written only by requestProductList, keeping the ResultNewListBean type end to end.
     */
    public MutableLiveData<ResultNewListBean<RechargeProductBeen>> productListResult = new MutableLiveData<>();
    /**
     * Written only by requestProductInfo.
     */
    public MutableLiveData<ResultNewObBean<RechargeProductListEntity>> rechargeProductsResult = new MutableLiveData<>();
    /**
     * Written only by checkUnpaidOrder, with the getOilCardRechargePageMetadata response or null.
     */
    public MutableLiveData<ResultNewObBean<HasUnPaidOrderEntity>> unpaidOrderResult = new MutableLiveData<>();


    /**
     * id goes to getBrandProductDetail as given; the response, or null, lands in detailResult.
     */
    public void loadBrandDescription(String id) {
        ServiceFactory.gatewayService()
                .getBrandProductDetail(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), id)
                .a(RechargeViewModel::identity)
                .b(a_2.b())
                .a(new j_2<ResultObBean>() {
                    // In every observer of this class, the overloads taking b_2 and taking no
                    // arguments have empty bodies; only the response and Throwable overloads act.
                    @Override
                    public void a(b_2 d) {
                    }

                    @Override
                    public void a_(ResultObBean resultBean) {
                        detailResult.a(resultBean);
                    }

                    @Override
                    public void a(Throwable e) {
                        // Observers get null rather than the Throwable, so the cause of the
                        // failure is dropped here.
                        detailResult.a((ResultObBean<RechargeProductBeen>) null);
                    }

                    @Override
                    public void b() {
                    }
                });
    }

    /**
     * phoneNumberForPattern goes unchanged to getBrandProductList, and the bean -> bean step
     * leaves the typed response as it is.
     */
    public void loadProducts(String phoneNumberForPattern) {
        ServiceFactory.gatewayService()
                .getBrandProductList(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), phoneNumberForPattern)
                .a(bean -> bean)
                .b(a_2.b())
                .a(new j_2<ResultBean<RechargeProductBeen>>() {
                    @Override
                    public void a(b_2 d) {

                    }

                    @Override
                    public void a_(ResultBean<RechargeProductBeen> resultBean) {
                        productsResult.a(resultBean);
                    }

                    @Override
                    public void a(Throwable e) {
                        productsResult.a((ResultBean<RechargeProductBeen>) null);
                    }

                    @Override
                    public void b() {

                    }
                });
    }

    /**
     * Submits a recharge with commonBody. It shares rechargeResult with createOrderWithIdentity, so
     * an observer cannot tell which of the two produced a value.
     */
    public void createOrder(String productId, String rechargeAccount) {
        // commonBody supplies the base fields and the puts below add to it. If a put throws, the
        // keys put before it stay, and the request is still sent.
        JSONObject jsonBody = ParamsUtil.commonBody();
        try {
            jsonBody.put("productId", productId);
            jsonBody.put("rechargeAccount", rechargeAccount);
            // The guid is fetched from UUIDTool anew on each call rather than kept on the
            // instance.
            jsonBody.put("guid", UUIDTool.getUUID());
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // For example, productId p1 and account a1 give commonBody's fields plus productId p1,
        // rechargeAccount a1 and a guid. That text is sent with the application/json type string.
        RequestBody requestBody = RequestBody.create(MediaType.b("application/json"), jsonBody.toString());
        ServiceFactory.gatewayService()
                .submitPrivilegeOrder(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), requestBody)
                .a(RechargeViewModel::identity)
                .b(a_2.b())
                .a(new j_2<ResultObBean>() {
                    @Override
                    public void a(b_2 d) {

                    }

                    @Override
                    public void a_(ResultObBean resultBean) {
                        rechargeResult.a(resultBean);
                    }

                    @Override
                    public void a(Throwable e) {
                        // Since createOrderWithIdentity writes the same holder, a null here looks
                        // the same whichever of the two failed.
                        rechargeResult.a((ResultObBean) null);
                    }

                    @Override
                    public void b() {

                    }
                });
    }

    /**
     * Differs from createOrder in three ways: the body starts from commonNewBody, the endpoint is
     * submitCardRechargeOrder, and the result goes to cardResult.
     */
    public void submitOrder(String productId, String rechargeAccount) {
        // The keys added on top of commonNewBody are the same three that createOrder adds.
        JSONObject jsonBody = ParamsUtil.commonNewBody();
        try {
            jsonBody.put("productId", productId);
            jsonBody.put("rechargeAccount", rechargeAccount);
            jsonBody.put("guid", UUIDTool.getUUID());
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.b("application/json"), jsonBody.toString());
        ServiceFactory.gatewayService()
                .submitCardRechargeOrder(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), requestBody)
                .a(RechargeViewModel::identity)
                .b(a_2.b())
                .a(new j_2<ResultObBean>() {
                    @Override
                    public void a(b_2 d) {

                    }

                    @Override
                    public void a_(ResultObBean resultBean) {
                        // The raw response enters a holder typed for CardRechargeEntity unchecked,
                        // so the type holds only if submitCardRechargeOrder returns that shape.
                        cardResult.a(resultBean);
                    }

                    @Override
                    public void a(Throwable e) {
                        cardResult.a((ResultObBean<CardRechargeEntity>) null);
                    }

                    @Override
                    public void b() {

                    }
                });
    }

    /**
     * Same endpoint and result holder as createOrder, with name and idCard added to the body.
     */
    public void createOrderWithIdentity(String productId, String rechargeAccount, String name, String idCard) {
        // name and idCard are put in as given with no check for empty values, so with them an
        // account a1 sends five added keys where createOrder sends three.
        JSONObject jsonBody = ParamsUtil.commonBody();
        try {
            jsonBody.put("productId", productId);
            jsonBody.put("rechargeAccount", rechargeAccount);
            jsonBody.put("name", name);
            jsonBody.put("idCard", idCard);
            jsonBody.put("guid", UUIDTool.getUUID());
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.b("application/json"), jsonBody.toString());
        ServiceFactory.gatewayService()
                .submitPrivilegeOrder(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), requestBody)
                .a((e_2<ResultObBean, ResultObBean>) bean -> identity2(bean))
                .b(a_2.b())
                .a(new j_2<ResultObBean>() {
                    @Override
                    public void a(b_2 d) {

                    }

                    @Override
                    public void a_(ResultObBean resultBean) {
                        rechargeResult.a(resultBean);
                    }

                    @Override
                    public void a(Throwable e) {
                        rechargeResult.a((ResultObBean) null);
                    }

                    @Override
                    public void b() {

                    }
                });
    }

    /**
     * Requests a payment sign from fansLifeService and writes signResult, the same holder requestPaySign
     * uses.
     */
    public void getPaySign(int payType, String orderId) {
        // payBody(payType) builds the base, and this method puts no payType itself, unlike
        // requestPaySign.
        JSONObject jsonBody = ParamsUtil.payBody(payType);
        try {
            // The key here is OrderId with a capital O, while requestPaySign sends orderId.
            jsonBody.put("OrderId", orderId);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.b("application/json"), jsonBody.toString());
        ServiceFactory.fansLifeService()
                .payBlackCardRecharge(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), requestBody)
                .a(RechargeViewModel::identity)
                .b(a_2.b())
                .a(new j_2<ResultObBean>() {
                    @Override
                    public void a(b_2 d) {

                    }

                    @Override
                    public void a_(ResultObBean resultBean) {
                        signResult.a(resultBean);
                    }

                    @Override
                    public void a(Throwable e) {
                        signResult.a((ResultObBean<ReChargeSignBean>) null);
                    }

                    @Override
                    public void b() {

                    }
                });
    }

    /**
     * id goes to getBrandPrivilegeDetail; the response, or null, reaches privilegeResult.
     */
    public void loadPrivilege(String id) {
        ServiceFactory.gatewayService()
                .getBrandPrivilegeDetail(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), id)
                .a((e_2<ResultObBean<FanPrivilegeBean>, ResultObBean>) bean -> identity(bean))
                .b(a_2.b())
                .a(new j_2<ResultObBean>() {
                    @Override
                    public void a(b_2 d) {

                    }

                    @Override
                    public void a_(ResultObBean resultBean) {
                        privilegeResult.a(resultBean);
                    }

                    @Override
                    public void a(Throwable e) {
                        privilegeResult.a((ResultObBean<FanPrivilegeBean>) null);
                    }

                    @Override
                    public void b() {

                    }
                });
    }

    /**
     * Takes no arguments: the request carries only the headers, and the response, or null, reaches
     * extraInfoResult.
     */
    public void requestExtraInfo() {
        ServiceFactory.gatewayService()
                .getExtraInfo(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")))
                .a(RechargeViewModel::identityNew)
                .b(a_2.b())
                .a(new j_2<ResultNewObBean>() {
                    @Override
                    public void a(b_2 d) {

                    }

                    @Override
                    public void a_(ResultNewObBean resultBean) {
                        extraInfoResult.a(resultBean);
                    }

                    @Override
                    public void a(Throwable e) {
                        extraInfoResult.a((ResultNewObBean<ExtraInfoEntity>) null);
                    }

                    @Override
                    public void b() {

                    }
                });
    }

    /**
     * Creates a recharge order, with a fresh guid per call as in createOrder. The response goes to
     * this class's payResult, which is a separate holder from PayVM.payResult.
     */
    public void createCardOrder(String mobile, String productId, String rechargeAccount) {
        // Starts from commonBody as createOrder does and adds mobile alongside productId,
        // rechargeAccount and guid.
        JSONObject jsonBody = ParamsUtil.commonBody();
        try {
            jsonBody.put("guid", UUIDTool.getUUID());
            jsonBody.put("mobile", mobile);
            jsonBody.put("productId", productId);
            jsonBody.put("rechargeAccount", rechargeAccount);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.b("application/json"), jsonBody.toString());
        ServiceFactory.gatewayService()
                .submitOilCardRechargeOrder(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), requestBody)
                .a(RechargeViewModel::identityNew)
                .b(a_2.b())
                .a(new j_2<ResultNewObBean>() {
                    @Override
                    public void a(b_2 d) {

                    }

                    @Override
                    public void a_(ResultNewObBean resultBean) {
                        payResult.a(resultBean);
                    }

                    @Override
                    public void a(Throwable e) {
                        payResult.a((ResultNewObBean<PayResultEntity>) null);
                    }

                    @Override
                    public void b() {

                    }
                });
    }

    /**
     * Requests a recharge sign from the gateway and writes signResult, just as getPaySign does,
     * so an observer cannot tell the two apart.
     */
    public void requestPaySign(int payType, String orderId) {
        JSONObject jsonBody = ParamsUtil.payBody(payType);
        try {
            // This key is lowercase orderId. payType is put again after payBody(payType), and put
            // replaces any payType key that payBody already set.
            jsonBody.put("orderId", orderId);
            jsonBody.put("payType", payType);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.b("application/json"), jsonBody.toString());
        ServiceFactory.gatewayService()
                .payOrder(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), requestBody)
                .a(RechargeViewModel::identity)
                .b(a_2.b())
                .a(new j_2<ResultObBean>() {
                    @Override
                    public void a(b_2 d) {

                    }

                    @Override
                    public void a_(ResultObBean resultBean) {
                        signResult.a(resultBean);
                    }

                    @Override
                    public void a(Throwable e) {
                        signResult.a((ResultObBean<ReChargeSignBean>) null);
                    }

                    @Override
                    public void b() {

                    }
                });
    }

    /**
     * productId goes unchanged to getRechargeProductList, and the list response keeps its
     * ResultNewListBean type through the bean -> bean step.
     */
    public void requestProductList(String productId) {
        ServiceFactory.gatewayService()
                .getRechargeProductList(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), productId)
                .a(bean -> bean)
                .b(a_2.b())
                .a(new j_2<ResultNewListBean<RechargeProductBeen>>() {
                    @Override
                    public void a(b_2 d) {

                    }

                    @Override
                    public void a_(ResultNewListBean<RechargeProductBeen> resultBean) {
                        productListResult.a(resultBean);
                    }

                    @Override
                    public void a(Throwable e) {
                        productListResult.a((ResultNewListBean<RechargeProductBeen>) null);
                    }

                    @Override
                    public void b() {

                    }
                });
    }

    /**
     * phoneNumber goes to getRechargeBrandDetail as given; the response, or null, reaches
     * rechargeProductsResult.
     */
    public void requestProductInfo(String phoneNumber) {
        ServiceFactory.gatewayService()
                .getRechargeBrandDetail(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), phoneNumber)
                .a((e_2<ResultNewObBean<RechargeProductListEntity>, ResultNewObBean>) bean -> identityNew2(bean))
                .b(a_2.b())
                .a(new j_2<ResultNewObBean>() {
                    @Override
                    public void a(b_2 d) {

                    }

                    @Override
                    public void a_(ResultNewObBean resultBean) {
                        rechargeProductsResult.a(resultBean);
                    }

                    @Override
                    public void a(Throwable e) {
                        rechargeProductsResult.a((ResultNewObBean<RechargeProductListEntity>) null);
                    }

                    @Override
                    public void b() {

                    }
                });
    }

    /**
     * orderId goes to getOilCardRechargePageMetadata, and the response, or null, reaches
     * unpaidOrderResult. The holder's HasUnPaidOrderEntity type is not checked on the way in.
     */
    public void checkUnpaidOrder(String orderId) {
        ServiceFactory.gatewayService()
                .getOilCardRechargePageMetadata(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), orderId)
                .a((e_2<ResultNewObBean<HasUnPaidOrderEntity>, ResultNewObBean>) bean -> identityNew(bean))
                .b(a_2.b())
                .a(new j_2<ResultNewObBean>() {
                    @Override
                    public void a(b_2 d) {

                    }

                    @Override
                    public void a_(ResultNewObBean resultBean) {
                        unpaidOrderResult.a(resultBean);
                    }

                    @Override
                    public void a(Throwable e) {
                        unpaidOrderResult.a((ResultNewObBean<HasUnPaidOrderEntity>) null);
                    }

                    @Override
                    public void b() {

                    }
                });
    }

    /**
     * Each of the four helpers returns its argument unchanged, and none inspects or filters the
     * response. This one serves requestExtraInfo, createCardOrder and checkUnpaidOrder.
     */
    private static ResultNewObBean identityNew(ResultNewObBean observable) throws Exception {
        return observable;
    }

    /**
     * Serves loadBrandDescription, createOrder, submitOrder, getPaySign, loadPrivilege and
     * requestPaySign.
     */
    private static ResultObBean identity(ResultObBean observable) throws Exception {
        return observable;
    }

    /**
     * Serves only requestProductInfo.
     */
    private static ResultNewObBean identityNew2(ResultNewObBean observable) throws Exception {
        return observable;
    }

    /**
     * Serves only createOrderWithIdentity.
     */
    private static ResultObBean identity2(ResultObBean observable) throws Exception {
        return observable;
    }
}

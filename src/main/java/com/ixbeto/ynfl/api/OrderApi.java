/*
 * Sends shipping-address, express-order, payment, personal verification and image-upload requests.
 * Most methods follow one path: read the "Id" preference, build headers with
 * ParamsUtil.getBaseHeaderWithToken, get an ExpressAddressApi proxy for a base URL from
 * createService, and pass the call with the subscriber to RetrofitHelper.request. The base URL
 * differs by group: address and submission calls share one, the payment, cancel and delete calls
 * share another, and verification and upload each use their own. uploadFile alone sends no token
 * header and instead signs the request with a UUID, a timestamp and their MD5.
 */
package com.ixbeto.ynfl.api;

import com.network.RetrofitHelper;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.entity.AddressModel;
import com.ixbeto.ynfl.entity.ReChargeSignBean;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.SumbitOrder;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.api2.ExpressAddressApi;
import com.ixbeto.ynfl.utils.MD5Utils;
import com.ixbeto.ynfl.utils.ParamsUtil;
import com.ixbeto.ynfl.utils.SPUtils;
import com.ixbeto.ynfl.utils.TimeUtil;
import com.ixbeto.ynfl.utils.UUIDTool;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @ClassName : OrderApi
 */
public class OrderApi {
    /**
     * Returns an ExpressAddressApi proxy for the given base URL; every method in this class, the
     * upload included, goes through it.
     */
    private ExpressAddressApi createService(String url) {
        return RetrofitHelper.createService(url, ExpressAddressApi.class);
    }

    /**
     * Posts the caller's body to addAddress unchanged.
     */
    public void addAddress(RequestBody body, ProgressSubscriber<ResultObBean> listProgressSubscriber) {
        RetrofitHelper.request(
                createService("https://edge.example/").addAddress(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), body),
                listProgressSubscriber
        );
    }

    /**
     * Posts the caller's body to editAddress unchanged.
     */
    public void updateAddress(RequestBody body, ProgressSubscriber<ResultObBean> listProgressSubscriber) {
        RetrofitHelper.request(
                createService("https://edge.example/").editAddress(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), body),
                listProgressSubscriber
        );
    }

    /**
     * Routes the caller's body to the service's deleteAddress call.
     */
    public void saveOrder(RequestBody body, ProgressSubscriber<ResultObBean> listProgressSubscriber) {
        RetrofitHelper.request(
                createService("https://edge.example/").deleteAddress(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), body),
                listProgressSubscriber
        );
    }

    /**
     * Routes the caller's body to the service's setDefaultAddress call.
     */
    public void deleteOrder(RequestBody body, ProgressSubscriber<ResultObBean> listProgressSubscriber) {
        RetrofitHelper.request(
                createService("https://edge.example/").setDefaultAddress(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), body),
                listProgressSubscriber
        );
    }

    /**
     * Passes the fixed string "Exp" as the second argument of getAddressList, so callers cannot
     * choose another value through this method.
     */
    public void getExpressAddress(ProgressSubscriber<ResultBean<AddressModel>> listProgressSubscriber) {
        RetrofitHelper.request(
                createService("https://edge.example/").getAddressList(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), "Exp"),
                listProgressSubscriber
        );
    }

    /**
     * Uses a different base URL from the address calls; ParamsUtil.OrderPayBody(orderId, payType)
     * builds the body, and the subscriber receives a ReChargeSignBean.
     */
    public void payOrder(String orderId, String payType, ProgressSubscriber<ResultObBean<ReChargeSignBean>> listProgressSubscriber) {
        RetrofitHelper.request(
                createService("https://app.example/").payExpressOrder(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), ParamsUtil.OrderPayBody(orderId, payType)),
                listProgressSubscriber
        );
    }

    /**
     * 取消寄机订单
     */
    public void cancelShipOrder(String id, String reason, ProgressSubscriber<ResultObBean> listProgressSubscriber) {
        // Packs id and reason into one body with ParamsUtil.shipOrderCancel and posts it on the
        // same base URL as payOrder.
        RetrofitHelper.request(
                createService("https://app.example/").cancelExpressOrder(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), ParamsUtil.shipOrderCancel(id, reason)),
                listProgressSubscriber
        );
    }

    public void deleteShipOrder(String id, ProgressSubscriber<ResultObBean> listProgressSubscriber) {
        // Only the id goes into the body, through ParamsUtil.shipOrderdelete.
        RetrofitHelper.request(
                createService("https://app.example/").deleteExpressOrder(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), ParamsUtil.shipOrderdelete(id)),
                listProgressSubscriber
        );
    }

    /**
     * The free-text Address goes through ParamsUtil.AddressResolver, and the result is typed as
     * the same AddressModel that getExpressAddress lists.
     */
    public void resolveAddress(String Address, ProgressSubscriber<ResultObBean<AddressModel>> listProgressSubscriber) {
        RetrofitHelper.request(
                createService("https://edge.example/").resolveLogistics(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), ParamsUtil.AddressResolver(Address)),
                listProgressSubscriber
        );
    }

    /**
     * 提交邮寄订单
     */
    public void submitOrder(SumbitOrder sumbitOrder, ProgressSubscriber<ResultObBean> listProgressSubscriber) {
        // Converts the SumbitOrder object into the request body with ParamsUtil.sumbitjiOrderBody
        // before posting it to submitExpressOrder.
        RetrofitHelper.request(
                createService("https://edge.example/").submitExpressOrder(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), ParamsUtil.sumbitjiOrderBody(sumbitOrder)),
                listProgressSubscriber
        );
    }

    /**
     * 提交个人认证
     */
    public void submitPersonAuth(String bankName, String bankCode, String idCardName, String idCardNo, ProgressSubscriber<ResultObBean> listProgressSubscriber) {
        // The header is built from the stored "Id" preference (the login token), as the other calls use.
        RetrofitHelper.request(
                createService("https://accounts.example/").authenticateUser(
                        ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")),
                        ParamsUtil.personAuthBody(bankName, bankCode, idCardName, idCardNo)),
                listProgressSubscriber
        );
    }

    /**
     * 上传文件
     */
    public void uploadFile(File file, ProgressSubscriber<ResultObBean> listProgressSubscriber) {
        MediaType mediaTypefile = MediaType.b("image/*");
        // RequestBody.create with a File reads the file's bytes when the request is written, so
        // the file must still exist and be readable at that point.
        RequestBody filebody = RequestBody.create(mediaTypefile, file);
        // Wraps the body as multipart field "file", using the file's own name as the filename.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), filebody);

        //图片验签
        String Timetamp = TimeUtil.getTimetamp();
        String uuid = UUIDTool.getUUID();
        // The signature is the MD5 of the UUID and timestamp joined by "@"; for uuid "a1" and
        // timestamp "t9" it hashes "a1@t9". Both values are kept in locals because the same ones
        // must be sent next to the signature.
        String md5 = MD5Utils.MD5Encode(uuid + "@" + Timetamp);
        String puk = "YOUR_PUBLIC_KEY";
        String app = "YOUR_APP_ID";

        // Argument order is app, uuid, timestamp, signature, public key, then the file part. No
        // "Id" preference is read for this request.
        RetrofitHelper.request(
                createService("https://images.example/").uploadImage(app, uuid, Timetamp, md5, puk, body),
                listProgressSubscriber
        );
    }
}

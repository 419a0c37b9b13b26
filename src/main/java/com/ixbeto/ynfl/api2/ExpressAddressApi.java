package com.ixbeto.ynfl.api2;

import b.a.f_2;

import com.ixbeto.ynfl.entity.AddressModel;
import com.ixbeto.ynfl.entity.ReChargeSignBean;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultObBean;

import e.c.a_2;
import e.c.f;
import e.c.j;
import e.c.l;
import e.c.o;
import e.c.q;
import e.c.t;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

/**
 * Address, express order and image upload endpoints. Every call except uploadImage takes a header
 * map from the caller. Each returns an f_2 of ResultBean for lists or of ResultObBean for single
 * results.
 */
public interface ExpressAddressApi {
    @l
    @o(a = "api/Image/UploadImage")
    f_2<ResultObBean> uploadImage(
            @t(a = "appKey") String appKey,
            @t(a = "appNotic") String appNotic,
            @t(a = "appTimestamp") String appTimestamp,
            @t(a = "appSign") String appSign,
            @t(a = "systemCode") String systemCode,
            @q MultipartBody.Part file);

    @f(a = "user-service/address/list")
    f_2<ResultBean<AddressModel>> getAddressList(@j Map<String, String> headers, @t(a = "type") String type);

    /**
     * 快递预约
     */
    @o(a = "fanslife-order-service/orderSubmit/express")
    f_2<ResultObBean> submitExpressOrder(@j Map<String, String> headers, @a_2 RequestBody body);

    /**
     * 1.实名认证
     */
    @o(a = "api/UserInfo/AuthenticationUser")
    f_2<ResultObBean> authenticateUser(@j Map<String, String> headers, @a_2 RequestBody body);

    /**
     * 2.新增地址
     */
    @o(a = "user-service/address/add")
    f_2<ResultObBean> addAddress(@j Map<String, String> headers, @a_2 RequestBody body);

    /**
     * 编辑地址
     */
    @o(a = "user-service/address/edit")
    f_2<ResultObBean> editAddress(@j Map<String, String> headers, @a_2 RequestBody body);
    /**
     * 删除收货地址
     */
    @o(a = "user-service/address/delete")
    f_2<ResultObBean> deleteAddress(@j Map<String, String> headers, @a_2 RequestBody body);

    /**
     * 默认地址
     */
    @o(a = "user-service/address/setDefault")
    f_2<ResultObBean> setDefaultAddress(@j Map<String, String> headers, @a_2 RequestBody body);

    /**
     * 3.支付
     */
    @o(a = "api/ExpressSend/OrderPay")
    f_2<ResultObBean<ReChargeSignBean>> payExpressOrder(@j Map<String, String> headers, @a_2 RequestBody body1);

    /**
     * 订单取消
     */
    @o(a = "api/ExpressSend/Cancel")
    f_2<ResultObBean> cancelExpressOrder(@j Map<String, String> headers, @a_2 RequestBody body);

    /**
     * 删除订单
     */
    @o(a = "api/ExpressSend/Delete")
    f_2<ResultObBean> deleteExpressOrder(@j Map<String, String> headers, @a_2 RequestBody body);

    /**
     * 识别地址
     */
    @o(a = "recharge-service/api/logistics/resolver")
    f_2<ResultObBean<AddressModel>> resolveLogistics(@j Map<String, String> headers, @a_2 RequestBody body);
}

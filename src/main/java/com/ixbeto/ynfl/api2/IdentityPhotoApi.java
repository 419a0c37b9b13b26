package com.ixbeto.ynfl.api2;

import b.a.f_2;

import com.ixbeto.ynfl.entity.IdentityBg;
import com.ixbeto.ynfl.entity.IdentityListInfo;
import com.ixbeto.ynfl.entity.IdentityOrder;
import com.ixbeto.ynfl.entity.IdentityPhotoClothes;
import com.ixbeto.ynfl.entity.IdentityPrice;
import com.ixbeto.ynfl.entity.IdentitySizeDetail;
import com.ixbeto.ynfl.entity.ReChargeSignBean;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultObBean;

import e.c.a_2;
import e.c.f;
import e.c.j;
import e.c.o;
import e.c.t;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * ID photo endpoints, numbered in their doc comments. Size lists, price, product detail and
 * clothes templates use the fuka-service prefix. Making, saving, ordering and paying use
 * fuka-order-service. Pay and cancel use the order/pay and order/cancel paths, and both are typed
 * to return ReChargeSignBean. getOrderList sends pageIndex and pageSize as given, with no range
 * check here.
 */
public interface IdentityPhotoApi {
    /**
     * 1.获取证件照尺寸列表
     */
    @f(a = "fuka-service/identityPhoto/product/list")
    f_2<ResultBean<IdentityListInfo>> searchProducts(@j Map<String, String> headers, @t(a = "name") String name);

    /**
     * 2.获取制作价格
     */
    @f(a = "fuka-service/identityPhoto/priceInfo")
    f_2<ResultObBean<IdentityPrice>> getPriceInfo(@j Map<String, String> headers);

    /**
     * 3.获取单个证件照规格
     */
    @f(a = "fuka-service/identityPhoto/product/detail")
    f_2<ResultObBean<IdentitySizeDetail>> getProductDetail(@j Map<String, String> headers, @t(a = "id") String id);

    /**
     * 4.证件照制作
     */
    @o(a = "fuka-order-service/identityPhoto/makePhoto")
    f_2<ResultBean<IdentityBg>> makePhoto(@j Map<String, String> headers, @a_2 RequestBody body);

    /**
     * 5.提交证件照订单
     */
    @o(a = "fuka-order-service/identityPhoto/submitOrder")
    f_2<ResultBean<IdentityBg>> submitOrder(@j Map<String, String> headers, @a_2 RequestBody body);

    /**
     * 6.证件照模板
     */
    @f(a = "fuka-service/identityPhoto/clothesTemplete")
    f_2<ResultBean<IdentityPhotoClothes>> getClothesTemplate(@j Map<String, String> headers);

    /**
     * 7.证件照订单列表
     */
    @f(a = "fuka-order-service/identityPhoto/orderList")
    f_2<ResultBean<IdentityOrder>> getOrderList(@j Map<String, String> headers, @t(a = "pageIndex") int pageIndex, @t(a = "pageSize") int pageSize);

    /**
     * 8.证件照订单详情
     */
    @f(a = "fuka-order-service/identityPhoto/orderDetail")
    f_2<ResultObBean<IdentityOrder>> getOrderDetail(@j Map<String, String> headers, @t(a = "orderId") String orderId);

    /**
     * 9.证件照编辑保存
     */
    @o(a = "fuka-order-service/identityPhoto/savePhoto")
    f_2<ResultObBean> savePhoto(@j Map<String, String> headers, @a_2 RequestBody body);

    /**
     * 10.证件照订单支付
     */
    @o(a = "fuka-order-service/order/pay")
    f_2<ResultObBean<ReChargeSignBean>> payOrder(@j Map<String, String> headers, @a_2 RequestBody body);

    /**
     * 11.证件照订单取消
     */
    @o(a = "fuka-order-service/order/cancel")
    f_2<ResultObBean<ReChargeSignBean>> cancelOrder(@j Map<String, String> headers, @a_2 RequestBody body);
}

package com.ixbeto.ynfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import backend.Backend;

import com.ixbeto.ynfl.ui.activity.MyOrderActivity;
import com.ixbeto.ynfl.ui.activity.OrderCenterActivity;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class OrderTest extends AppHarness {

    @Test
    public void myOrdersFromTheOrderCentreCancelAnUnpaidOrder() throws Exception {
        String token = signIn("13800040041");
        call("fuka-order-service/spuOrder/create", token, "{\"recvUserAddressId\":\"1001\",\"totalMoney\":\"59.00\"}");
        OrderCenterActivity centre = open(OrderCenterActivity.class);
        tap(centre.findViewById(R.id.order_unpaid));
        Intent list = started(centre);
        assertEquals(MyOrderActivity.class.getName(), list.getComponent().getClassName());
        MyOrderActivity orders = open(MyOrderActivity.class, "type", list.getStringExtra("type"));
        ExpressTest.layout(orders);
        String shown = text(orders);
        assertTrue(shown.contains("待付款"));
        assertTrue(shown.contains("¥59.00"));

        // paying ends unpaid: the pay stand-in answers cancelled
        tap(orders.findViewById(R.id.tv_pay));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_ali));
        Thread.sleep(300);
        settle();
        assertTrue(call("fuka-order-service/spuOrder/list", token, "{}").contains("\"StatusDesc\":\"待付款\""));

        tap(orders.findViewById(R.id.tv_cancel));
        assertTrue(LocalLifeTest.text2(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("是否取消订单?"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_affirm));
        ExpressTest.layout(orders);
        // it leaves the unpaid tab and stays in the list of all orders as cancelled
        String unpaidTab = LocalLifeTest.text2(orders.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":1").getView());
        assertTrue(unpaidTab.contains("暂无数据") && !unpaidTab.contains("¥59.00"));
        String all = call("fuka-order-service/spuOrder/list", token, "{}");
        assertTrue(all.contains("已取消") && !all.contains("待付款"));
    }

    private static String call(String path, String token, String json) throws Exception {
        Request request = new Request.Builder().url(System.getProperty(Backend.PROPERTY) + path).header("FToken", token)
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }
}

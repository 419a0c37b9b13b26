package com.ixbeto.ynfl;

import static org.junit.Assert.assertTrue;

import com.ixbeto.ynfl.ui.activity.MyOrderActivity;
import com.ixbeto.ynfl.ui.activity.OrderCenterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class OrderTest extends AppHarness {

    @Test
    public void myOrdersFromTheOrderCentreCancelAnUnpaidOrder() throws Exception {
        String token = signIn("13800040041");
        call("fuka-order-service/spuOrder/create", token, "{\"recvUserAddressId\":\"1001\",\"totalMoney\":\"59.00\"}");
        OrderCenterActivity centre = open(OrderCenterActivity.class);
        tap(centre.findViewById(R.id.order_unpaid));
        MyOrderActivity orders = follow(started(centre), MyOrderActivity.class);
        layout(orders);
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
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("是否取消订单?"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_affirm));
        layout(orders);
        // it leaves the unpaid tab and stays in the list of all orders as cancelled
        String unpaidTab = texts(orders.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":1").getView());
        assertTrue(unpaidTab.contains("暂无数据") && !unpaidTab.contains("¥59.00"));
        String all = call("fuka-order-service/spuOrder/list", token, "{}");
        assertTrue(all.contains("已取消") && !all.contains("待付款"));
    }
}

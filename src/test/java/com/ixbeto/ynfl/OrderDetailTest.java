/*
 * Robolectric tests of the order screens against the backend. order() creates an unpaid e-commerce
 * order for one unit of SKU 8101 at address 1001 and returns its id. The tests then open the order
 * centre, my orders, order detail, the after-sale list and game orders, tap their buttons, and
 * check toasts, dialogs, started Intents and the backend's own order list. Deletion is checked
 * both ways: the order list must still contain the order after the dialog is dismissed, and must
 * no longer contain it after the dialog is confirmed.
 */
package com.ixbeto.ynfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.ui.activity.GamePrivilegeListAc;
import com.ixbeto.ynfl.ui.activity.MyOrderActivity;
import com.ixbeto.ynfl.ui.activity.OrderCenterActivity;
import com.ixbeto.ynfl.ui.activity.preferred.AfterSaleListAc;
import com.ixbeto.ynfl.ui.activity.preferred.OrderDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** E-commerce order detail, deleting and calling from my orders, after-sale and game orders. */
public class OrderDetailTest extends AppHarness {

    @Test
    public void orderDetailFromMyOrdersCancelsTheOrder() throws Exception {
        String token = signIn("13800130011");
        order(token);
        OrderCenterActivity centre = open(OrderCenterActivity.class);
        tap(centre.findViewById(R.id.order_all));
        Intent list = started(centre);
        // Opens MyOrderActivity with the type extra the centre passed, rather than following the
        // Intent unchanged.
        MyOrderActivity orders = open(MyOrderActivity.class, "type", list.getStringExtra("type"));
        layout(orders);
        tap(orders.findViewById(R.id.rl_layout));
        OrderDetailActivity detail = follow(started(orders), OrderDetailActivity.class);
        String shown = text(detail);
        assertTrue(shown.contains("待付款"));
        // Receiver name and phone are joined by two spaces.
        assertTrue(shown.contains("张三  13800000000"));
        assertTrue(shown.contains("科技园路1号"));
        // One unit of the SKU gives a paid total of 99.00.
        assertTrue(shown.contains("实付¥99.00"));

        tap(detail.findViewById(R.id.tv_cancel));
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        // After cancelling, the result code is RESULT_OK, the status reads 已取消 and the cancel
        // button is hidden.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertTrue(text(detail).contains("已取消"));
        assertFalse(detail.findViewById(R.id.tv_cancel).isShown());
        // an order id the user has not is refused
        OrderDetailActivity unknown = open(OrderDetailActivity.class, "id", "999999");
        assertEquals("记录不存在", ShadowToast.getTextOfLatestToast());
        // The detail for an unknown id shows no amount.
        assertFalse(text(unknown).contains("实付"));
    }

    @Test
    public void myOrdersCallTheServiceAndDeleteOnlyWhenConfirmed() throws Exception {
        String token = signIn("13800130012");
        String id = order(token);
        // The order is cancelled through the API before the list opens.
        call("fuka-order-service/order/cancel", token, "{\"orderId\":\"" + id + "\"}");
        MyOrderActivity orders = open(MyOrderActivity.class, "type", "all");
        layout(orders);

        tap(orders.findViewById(R.id.tv_service));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("400-555-0100"));
        // Confirming the service dialog starts ACTION_DIAL with the number shown, so the dialer
        // opens and no call is placed.
        tap(dialog.findViewById(R.id.tv_sure));
        Intent dial = started(orders);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-555-0100", dial.getDataString());

        tap(orders.findViewById(R.id.tv_delete));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("是否删除订单?"));
        // Dismissing the dialog leaves the order on the backend, as the list call that follows
        // proves.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertTrue(call("fuka-order-service/spuOrder/list", token, "{}").contains(id));
        tap(orders.findViewById(R.id.tv_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_affirm));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(call("fuka-order-service/spuOrder/list", token, "{}").contains(id));

        // an order already gone is refused and the message shown
        String other = order(token);
        call("fuka-order-service/order/cancel", token, "{\"orderId\":\"" + other + "\"}");
        orders = open(MyOrderActivity.class, "type", "all");
        layout(orders);
        // The order is deleted through the API after the list has loaded, so the list still shows
        // it and the tap reaches the backend, which answers 订单不存在.
        call("fuka-order-service/order/deleteByUser", token, "{\"orderId\":\"" + other + "\"}");
        tap(orders.findViewById(R.id.tv_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_affirm));
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void afterSaleListFromTheOrderCentre() throws Exception {
        // not signed in: the request is refused as for a signed-out user (the home screen then opens the login)
        open(AfterSaleListAc.class);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        String token = signIn("13800130013");
        OrderCenterActivity centre = open(OrderCenterActivity.class);
        tap(centre.findViewById(R.id.after_sale));
        assertTrue(text(follow(started(centre), AfterSaleListAc.class)).contains("暂无售后记录"));

        // A refund of 59 requested for a freshly created order.
        call("fuka-order-service/spuAfterSale/apply", token,
                "{\"orderId\":\"" + order(token) + "\",\"refundMoney\":59,\"reason\":\"不想要了\"}");
        AfterSaleListAc list = open(AfterSaleListAc.class);
        layout(list);
        String shown = text(list);
        assertFalse(shown.contains("暂无售后记录"));
        assertTrue(shown.contains("优选商品"));
        // Status and refund amount are joined by two spaces, and the amount has two decimals.
        assertTrue(shown.contains("待处理  退款¥59.00"));
    }

    @Test
    public void gameOrdersShowTenRowsAPage() throws Exception {
        // Opened without signing in.
        GamePrivilegeListAc game = open(GamePrivilegeListAc.class);
        layout(game);
        assertTrue(text(game).contains("游戏订单"));
        RecyclerView rows = game.findViewById(R.id.recycler_view);
        assertEquals(10, rows.getAdapter().getItemCount());
        // Rows are checked to be laid out as children, and not only counted by the adapter.
        assertTrue(rows.getChildCount() > 0);
        ((SmartRefreshLayout) game.findViewById(R.id.refresh_layout)).autoLoadMore();
        settle();
        assertEquals(20, rows.getAdapter().getItemCount());
    }

    /** An e-commerce order placed to the default address, unpaid; its id. */
    private static String order(String token) throws Exception {
        // The resultValue of the create reply is the new order id.
        return new JSONObject(call("fuka-order-service/spuOrder/create", token,
                "{\"recvUserAddressId\":\"1001\",\"shoppingInfoJsonArray\":[{\"number\":1,\"skuId\":\"8101\"}]}")).getString("resultValue");
    }
}

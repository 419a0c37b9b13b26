/*
 * Robolectric tests of order lists and routing: paying and cancelling an unpaid order in my
 * orders, the order centre's brand rows each starting its own activity with matching extras, and
 * pick and local orders listed together with a name search. The tabs of MyOrderActivity are found
 * by the fragment tag android:switcher:<pager id>:<position>, which FragmentPagerAdapter uses;
 * position 0 is the all tab and position 1 the unpaid tab. Backend state is checked separately
 * through call to the order list endpoint.
 */
package com.ixbeto.ynfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.ui.activity.MallOrderAc;
import com.ixbeto.ynfl.ui.activity.MyOrderActivity;
import com.ixbeto.ynfl.ui.activity.OilBlackAc;
import com.ixbeto.ynfl.ui.activity.OrderCenterActivity;
import com.ixbeto.ynfl.ui.activity.OrderExpressAc;
import com.ixbeto.ynfl.ui.activity.OrderFromStateActivity;
import com.ixbeto.ynfl.ui.activity.RechargeOrderListAc;
import com.ixbeto.ynfl.ui.activity.SystemWebActivity;
import com.ixbeto.ynfl.ui.activity.TelephoneOrderActivity;
import com.ixbeto.ynfl.ui.activity.ZJPhotoActivit;
import com.ixbeto.ynfl.ui.charge.RecordHistoricalAc;
import com.ixbeto.ynfl.utils.SPUtils;

import org.json.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class OrderTest extends AppHarness {

    @Test
    public void myOrdersFromTheOrderCentreCancelAnUnpaidOrder() throws Exception {
        String token = signIn("13800040041");
        call("fuka-order-service/spuOrder/create", token, "{\"recvUserAddressId\":\"1001\",\"shoppingInfoJsonArray\":[{\"number\":1,\"skuId\":\"8101\"}]}");
        OrderCenterActivity centre = open(OrderCenterActivity.class);
        tap(centre.findViewById(R.id.order_unpaid));
        MyOrderActivity orders = follow(started(centre), MyOrderActivity.class);
        layout(orders);
        String shown = text(orders);
        assertTrue(shown.contains("待付款"));
        assertTrue(shown.contains("¥99.00"));

        // paying ends unpaid: the pay stand-in answers cancelled
        tap(orders.findViewById(R.id.tv_pay));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_ali));
        // The pause lets the payment's answer arrive from off the main thread before settle; the
        // order must still be 待付款 afterwards.
        Thread.sleep(300);
        settle();
        assertTrue(call("fuka-order-service/spuOrder/list", token, "{}").contains("\"StatusDesc\":\"待付款\""));

        tap(orders.findViewById(R.id.tv_cancel));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("是否取消订单?"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_affirm));
        // Lays out again after confirming, so the refreshed tabs are drawn before they are read.
        layout(orders);
        // it leaves the unpaid tab and stays in the list of all orders as cancelled
        String unpaidTab = texts(orders.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":1").getView());
        // The cancelled order leaves the unpaid tab, which then shows 暂无数据.
        assertTrue(unpaidTab.contains("暂无数据") && !unpaidTab.contains("¥99.00"));
        String all = call("fuka-order-service/spuOrder/list", token, "{}");
        // On the backend the order is now cancelled, and no order remains 待付款.
        assertTrue(all.contains("已取消") && !all.contains("待付款"));
    }

    /** The order centre lists a brand for each kind of order; each opens the orders of its own kind. */
    @Test
    public void orderCentreBrandsOpenTheirOrders() throws Exception {
        signIn("13800040043");
        SPUtils.putBoolean("SwitchCheck", true);
        OrderCenterActivity centre = open(OrderCenterActivity.class);
        RecyclerView brands = centre.findViewById(R.id.rv_privilege);
        layout(centre);
        // Each route gives the row label, the activity that must start, and a text that must
        // appear in the started Intent's extras. An empty text matches any extras; the game route
        // expects its page address among the extras.
        Object[][] routes = {{"快递订单", OrderExpressAc.class, ""}, {"证件照订单", ZJPhotoActivit.class, "position=1"},
                {"加油订单", OilBlackAc.class, "position=1"}, {"移动话费订单", RecordHistoricalAc.class, ""},
                {"话费订单", TelephoneOrderActivity.class, "BrandCode=hfcz"}, {"专属话费订单", TelephoneOrderActivity.class, "BrandCode=ZSHYK"},
                {"特色商城订单", MallOrderAc.class, "type=3"}, {"视频会员订单", RechargeOrderListAc.class, "BrandCode=video"},
                {"游戏订单", SystemWebActivity.class, "https://m.example/game/orders"}};
        for (int i = 0; i < routes.length; i++) {
            Object[] route = routes[i];
            View row = row(brands, i);
            assertTrue(texts(row).contains((String) route[0]));
            tap(row);
            // startedAfter returns the Intent started for the given activity class after the tap.
            Intent next = startedAfter(centre, (Class<?>) route[1]);
            // Compares against the Bundle's text form; when there are no extras this is null,
            // which still contains the empty text.
            assertTrue((String) route[0], String.valueOf(next.getExtras()).contains((String) route[2]));
        }
    }

    /** Pick and local orders are listed together, found by their name; a local one opens its own detail. */
    @Test
    public void myOrdersListPickAndLocalOrdersFoundByName() throws Exception {
        String token = signIn("13800040044");
        call("fuka-order-service/spuOrder/create", token,
                "{\"recvUserAddressId\":\"1001\",\"totalMoney\":99,\"shoppingInfoJsonArray\":[{\"number\":3,\"skuId\":\"8101\"}]}");
        String local = new JSONObject(call("fuka-order-service/regiment-order/submit", token,
                "{\"productStandardId\":\"7102\",\"productCount\":2,\"userName\":\"李雷\",\"mobile\":\"13800040044\"}")).getString("resultValue");
        MyOrderActivity orders = open(MyOrderActivity.class, "type", "all");
        layout(orders);
        String all = texts(allTab(orders));
        assertTrue(all.contains("优选坚果礼盒") && all.contains("共3件") && all.contains("¥297.00"));
        assertTrue(all.contains("KTV欢唱3小时") && all.contains("共2件") && all.contains("¥116.00"));

        ((EditText) orders.findViewById(R.id.search_input)).setText("KTV");
        // Searching for KTV keeps only the local order in the all tab.
        tap(orders.findViewById(R.id.search_button));
        layout(orders);
        all = texts(allTab(orders));
        assertTrue(all.contains("KTV欢唱3小时") && !all.contains("优选坚果礼盒"));
        tap(allTab(orders).findViewById(R.id.rl_layout));
        Intent detail = started(orders);
        // Tapping the local order passes its own id and opens OrderFromStateActivity showing the
        // item, the amount and the shop.
        assertEquals(local, detail.getStringExtra("id"));
        String shown = text(follow(detail, OrderFromStateActivity.class));
        assertTrue(shown.contains("KTV欢唱3小时") && shown.contains("116") && shown.contains("星光KTV(海岸城店)"));
    }

    private static View allTab(MyOrderActivity orders) {
        // Position 0 of the pager is the all tab, found by the FragmentPagerAdapter tag.
        return orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0").getView();
    }
}

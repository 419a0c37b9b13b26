/*
 * Robolectric tests of the parcel-sending screen and of the express order list with its pay,
 * cancel, delete, detail and status tabs. Orders are placed straight through the backend by
 * placeOrder, not through the form, and then OrderExpressAc is opened to show them. Outcomes are
 * checked both on screen and, where the state is kept elsewhere, through the order endpoints via
 * call. tapRow is also used by CouponTest to tap a list row once the screen is laid out.
 */
package com.ixbeto.ynfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixbeto.ynfl.ui.activity.AddressManageAc;
import com.ixbeto.ynfl.ui.activity.ExpressActivity;
import com.ixbeto.ynfl.ui.activity.ExpressOrderInfoAc;
import com.ixbeto.ynfl.ui.activity.OrderExpressAc;
import com.ixbeto.ynfl.ui.activity.PayStateActivity;
import com.ixbeto.ynfl.ui.fragment.ExpressOrderFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ExpressTest extends AppHarness {

    @Test
    public void sendParcelTakesSenderAndReceiverFromTheAddressBook() throws Exception {
        signIn("13800040011");
        ExpressActivity express = open(ExpressActivity.class);
        // the default address of the book is the sender
        assertTrue(text(express).contains("张三 13800000000"));
        showsWords(express, "请填写收件人信息", "备注（选填）");

        tap(express.findViewById(R.id.btn_submit));
        assertEquals("请填写收件人信息", ShadowToast.getTextOfLatestToast());

        // The receiver button starts AddressManageAc for a result. The intent is kept so that the
        // picked address can be handed back against it.
        tap(express.findViewById(R.id.getLayoutget));
        Intent pick = started(express);
        AddressManageAc book = follow(pick, AddressManageAc.class);
        assertTrue(text(book).contains("选择地址"));
        tapRow(book, R.id.rv_address, 0);
        // Tapping a row in the book sets RESULT_PICKED as the result code, not RESULT_OK.
        assertEquals(AddressManageAc.RESULT_PICKED, shadowOf(book).getResultCode());
        // Robolectric does not route one activity's result to another by itself. The book's code
        // and intent are delivered to the parcel screen by hand, and settle lets the screen fill
        // in the receiver.
        shadowOf(express).receiveResult(pick, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        settle();
        assertEquals("张三 13800000000", ((TextView) express.findViewById(R.id.tv_receiver_name)).getText().toString());
        assertEquals("广东省深圳市南山区科技园路1号",
                ((TextView) express.findViewById(R.id.tv_receiver_address)).getText().toString());

        // the parcel sheet wants a goods type and a weight
        tap(express.findViewById(R.id.tv_goods));
        // The goods sheet is a dialog, so its views are looked up in its window's decor view, not
        // in the activity.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(find(sheet, "确定"));
        assertEquals("请选择物品类型", ShadowToast.getTextOfLatestToast());
        // The label text itself is not the clickable part, so its parent row is tapped to select
        // the goods type. The confirm button then asks for the weight next.
        tap((View) find(sheet, "日用品").getParent());
        tap(find(sheet, "确定"));
        assertEquals("请选择物品重量", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expressOrderPaymentEndsUnpaid() throws Exception {
        String token = signIn("13800040012");
        String orderId = placeOrder(token);
        OrderExpressAc orders = open(OrderExpressAc.class);
        layout(orders);
        String shown = text(orders);
        assertTrue(shown.contains("快递单号：" + orderId));
        assertTrue(shown.contains("待支付"));
        // The fee is the 14.0 placed by placeOrder.
        assertTrue(shown.contains("快递费：14.0"));

        tap(orders.findViewById(R.id.order_item_pay));
        // R.id.rl_ali picks Alipay in the payment dialog. The flow ends on PayStateActivity with a
        // cancelled payment.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_ali));
        // A fixed pause before settle, giving the payment call time to finish before the next
        // screen is looked for.
        Thread.sleep(300);
        settle();
        PayStateActivity state = follow(started(orders), PayStateActivity.class);
        assertTrue(text(state).contains("支付取消"));
        // the order stays unpaid
        assertTrue(call("fuka-order-service/expressSend/orderList", token, "{}").contains("\"StatusDescription\":\"待支付\""));
    }

    @Test
    public void expressOrderCancelWithReasonThenDelete() throws Exception {
        String token = signIn("13800040013");
        String orderId = placeOrder(token);
        OrderExpressAc orders = open(OrderExpressAc.class);
        showsWords(orders, "取消订单");

        tap(orders.findViewById(R.id.order_item_cancle));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Saving without a reason only toasts. The sheet's reason rows are then laid out with
        // layoutView so that find can reach them.
        tap(sheet.findViewById(R.id.btn_save));
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        layoutView(sheet);
        // The reason's label is not clickable itself, so its parent row is tapped to choose it.
        tap((View) find(sheet, "误发预约").getParent());
        tap(sheet.findViewById(R.id.btn_save));
        layout(orders);
        assertTrue(text(orders).contains("已取消"));
        // The server detail of the order must read cancelled as well, not only the list on screen.
        assertTrue(call("fuka-order-service/expressSend/orderDetail", token, "{\"id\":\"" + orderId + "\"}")
                .contains("已取消"));

        showsWords(orders, "删除订单");
        tap(orders.findViewById(R.id.order_item_delete));
        // R.id.ture confirms the delete dialog. After a relayout the order's number is gone from
        // the list.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ture));
        layout(orders);
        assertFalse(text(orders).contains("快递单号：" + orderId));
    }

    @Test
    public void expressOrderDetailOpensFromTheList() throws Exception {
        String token = signIn("13800040014");
        String orderId = placeOrder(token);
        OrderExpressAc orders = open(OrderExpressAc.class);
        layout(orders);
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        // The first laid-out row is the only order placed for this user.
        tap(list.getChildAt(0));
        ExpressOrderInfoAc info = follow(started(orders), ExpressOrderInfoAc.class);
        String shown = text(info);
        assertTrue(shown.contains(orderId));
        assertTrue(shown.contains("日用品"));
        assertTrue(shown.contains("2kg"));
        assertTrue(shown.contains("¥14.0"));
    }

    @Test
    public void expressOrderTabsListTheOrdersOfTheirStatus() throws Exception {
        String token = signIn("13800040015");
        String unpaid = placeOrder(token), cancelled = placeOrder(token);
        // One of the two orders is cancelled through the API, so that the tabs can be told apart.
        // The unpaid tab must list only the other order.
        call("api/ExpressSend/Cancel", token, "{\"OrderId\":\"" + cancelled + "\"}");
        OrderExpressAc orders = open(OrderExpressAc.class);
        String all = tab(orders, 0), toPay = tab(orders, 1), done = tab(orders, 4);
        assertTrue(all.contains("快递单号：" + unpaid) && all.contains("快递单号：" + cancelled));
        assertTrue(toPay.contains("快递单号：" + unpaid) && !toPay.contains("快递单号：" + cancelled));
        // Tab 4 lists no order at all for this user.
        assertFalse(done.contains("快递单号："));
    }

    /** The texts of the orders tab at this position, once the user turns to it. */
    private static String tab(OrderExpressAc orders, int position) {
        ((ViewPager) orders.findViewById(R.id.view_pager)).setCurrentItem(position);
        settle();
        layout(orders);
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            // The pager keeps more than one page as a live fragment, so the page is found by its
            // "type" argument. This relies on each tab's type being equal to its pager position.
            if (f instanceof ExpressOrderFragment && f.getArguments().getInt("type") == position) {
                return texts(f.getView());
            }
        }
        // Reached when no live ExpressOrderFragment has that type, for example a position past the
        // last tab.
        throw new AssertionError("no tab " + position);
    }

    /** An order as the parcel screen submits it: sender and receiver from the address book. */
    private static String placeOrder(String token) throws Exception {
        // Uses the same address id for sender and receiver, a goods type, a 2 kg weight and a 14.0
        // fee. The detail and list tests check for these values.
        String answer = call("fanslife-order-service/orderSubmit/express", token,
                "{\"AddressId\":\"1001\",\"ToAddressId\":\"1001\",\"goodsType\":\"日用品\",\"weight\":\"2\",\"fee\":\"14.0\"}");
        // The order number comes back as the resultValue field of the JSON answer.
        return new org.json.JSONObject(answer).getString("resultValue");
    }

    static void tapRow(Activity activity, int listId, int position) {
        // The screen is laid out first so that the RecyclerView has children. getChildAt counts
        // laid-out children, so a position matches the adapter position only while the list sits
        // at its top.
        layout(activity);
        tap(((RecyclerView) activity.findViewById(listId)).getChildAt(position));
    }
}

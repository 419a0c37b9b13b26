/*
 * Drives the app's phone, brand and fuel top-up screens end to end under Robolectric, each test
 * signing in its own phone number so orders stay apart. A test opens a screen, taps views found by
 * id or by text, reads the Intent the screen started, and follows it to check the next page's
 * text, toasts and order lists. The pay method comes from the latest dialog. With no preset
 * status, the Alipay row ends unpaid or cancelled, while PayTask.setNextResultStatus("9000") leads
 * to the success page. The helpers at the end search the live view tree, skipping hidden tabs, and
 * fetch station lists straight from GasViewModel.
 */
package com.ixbeto.ynfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.ixbeto.ynfl.entity.FanPrivilegeEntity;
import com.ixbeto.ynfl.entity.GasInfo;
import com.ixbeto.ynfl.mvvm.viewmodel.GasViewModel;
import com.ixbeto.ynfl.ui.activity.NationalRefuelingDiscountAc;
import com.ixbeto.ynfl.ui.activity.OilBlackAc;
import com.ixbeto.ynfl.ui.activity.RechargeSuccessfullyAc;
import com.ixbeto.ynfl.ui.activity.SystemWebActivity;
import com.ixbeto.ynfl.ui.activity.TelephoneActivity;
import com.ixbeto.ynfl.ui.activity.TelephoneOrderActivity;
import com.ixbeto.ynfl.ui.charge.CharePayResultAc;
import com.ixbeto.ynfl.ui.charge.MainChargeAc;
import com.ixbeto.ynfl.ui.charge.RecordHistoricalAc;
import com.ixbeto.ynfl.ui.view.PrivilegeNavigator;
import com.ixbeto.ynfl.wxapi.WXPayEntryActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TopUpTest extends AppHarness {

    /**
     * Amount 46.00 is shown by default; picking the second amount row switches it to 92.00, and
     * paying by Alipay starts the result page with an OrderId that the history then lists.
     */
    @Test
    public void topUpAPhoneNumberEndsUnpaid() throws Exception {
        signIn("13800050201");
        MainChargeAc charge = open(MainChargeAc.class);
        String shown = text(charge);
        assertTrue(shown.contains("13800050201"));
        assertTrue(shown.contains("46.00"));
        // getChildAt indexes attached child views, not adapter positions, so this is the second
        // row currently laid out.
        tap(((RecyclerView) shownView(charge, R.id.recycler_view)).getChildAt(1));
        assertTrue(text(charge).contains("92.00"));

        tap(shownView(charge, R.id.tv_sure));
        // The pay-method sheet is a dialog, so its rows live in the latest dialog's decor view,
        // not the activity's.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(sheet.findViewById(R.id.rl_ali));
        Intent result = started(charge);
        assertEquals(CharePayResultAc.class.getName(), result.getComponent().getClassName());
        String orderId = result.getStringExtra("OrderId");

        // The result page is opened afresh with the same extra key the started Intent carried,
        // rather than following that Intent.
        CharePayResultAc payResult = open(CharePayResultAc.class, "OrderId", orderId);
        assertTrue(text(payResult).contains("支付失败"));
        assertTrue(text(payResult).contains("重新支付"));
        String records = text(open(RecordHistoricalAc.class));
        assertTrue(records.contains("订单编号：" + orderId));
        assertTrue(records.contains("100"));
    }

    /** Cancelled in WeChat, a top-up opens the failed page of its order, which offers to pay again. */
    @Test
    public void cancelledWeChatTopUpOffersToPayAgain() throws Exception {
        signIn("13800050205");
        MainChargeAc charge = open(MainChargeAc.class);
        tap(shownView(charge, R.id.tv_sure));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.rl_we));
        follow(started(charge), WXPayEntryActivity.class);
        // started(charge) is read a second time, after the WeChat entry page ran, and must now
        // name the result page.
        Intent result = started(charge);
        assertEquals(CharePayResultAc.class.getName(), result.getComponent().getClassName());
        String orderId = result.getStringExtra("OrderId");
        assertTrue(text(open(RecordHistoricalAc.class)).contains("订单编号：" + orderId));

        String shown = text(follow(result, CharePayResultAc.class));
        assertTrue(shown.contains("支付失败"));
        assertTrue(shown.contains("重新支付"));
    }

    @Test
    public void topUpNeedsAWholePhoneNumber() throws Exception {
        signIn("13800050202");
        MainChargeAc charge = open(MainChargeAc.class);
        // An empty field and a seven-digit one each get the same toast and start nothing, checked
        // in turn on one screen.
        for (String number : new String[]{"", "1380005"}) {
            ((EditText) shownView(charge, R.id.et_phone)).setText(number);
            tap(shownView(charge, R.id.tv_sure));
            assertEquals("请输入正确充值号码", ShadowToast.getTextOfLatestToast());
            assertNull(started(charge));
        }
    }

    @Test
    public void brandTopUpFromTheHomeEntryEndsUnpaidOnItsBrandsOrders() throws Exception {
        signIn("13800050203");
        // A null account type leaves the screen's default account label.
        TelephoneActivity brand = brand("hfcz", null);
        assertTrue(text(brand).contains("特权价 49.5元"));
        tap(brand.findViewById(R.id.tv_recharge));
        // Recharging with the account field still empty is refused before any product is picked.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) brand.findViewById(R.id.et_account)).setText("13800050203");
        tap(row(brand.findViewById(R.id.rv_product), 1));
        tap(brand.findViewById(R.id.tv_recharge));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.rl_ali));
        // Without a preset result status, the Alipay step gives the cancel toast and starts no
        // page, leaving the order pending.
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertNull(started(brand));

        // the order keeps the account and the amount; another brand lists its own products and orders
        TelephoneActivity oil = brand("zsh", "加油卡号");
        // "50元" is not a substring of "500元", so the negative check really rejects a 50元 product
        // on the oil card screen.
        assertTrue(text(oil).contains("500元") && !text(oil).contains("50元"));
        tap(oil.findViewById(R.id.tv_record));
        assertFalse(text(follow(started(oil), TelephoneOrderActivity.class)).contains("13800050203"));
        // The first brand screen is still alive, so its record button works after the oil screen
        // was opened.
        tap(brand.findViewById(R.id.tv_record));
        TelephoneOrderActivity orders = follow(started(brand), TelephoneOrderActivity.class);
        String shown = text(orders);
        assertTrue(shown.contains("话费充值 100元") && shown.contains("充值账号：13800050203") && shown.contains("-99"));
        assertTrue(shown.contains("待支付"));

        // The first row's cancel link opens a confirm dialog whose button has the id ture;
        // text(orders) is read again to see the refreshed list.
        tap(row(orders.findViewById(R.id.rv_order), 0).findViewById(R.id.order_item_cancle));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ture));
        shown = text(orders);
        assertTrue(shown.contains("已取消") && !shown.contains("待支付"));
    }

    /** A done top-up order stays done in the order list once its time to pay is over. */
    @Test
    public void aDoneOrderStaysDoneWhenItsPayTimeIsOver() throws Exception {
        String token = signIn("13800050299");
        // The order is created through the service call with Status 2 and its description already
        // set, so no pay flow is needed.
        call("fuka-order-service/privilege/orderSubmit", token,
                "{\"productId\":\"202\",\"rechargeAccount\":\"13800050299\",\"Status\":2,\"StatusDescription\":\"已完成\"}");
        RecyclerView list = open(TelephoneOrderActivity.class, "BrandCode", "hfcz").findViewById(R.id.rv_order);
        // The first row is bound once before the clock moves, so the list was shown while the
        // order was fresh; it is fetched again afterwards.
        row(list, 0);
        // Idling the main looper for 16 minutes runs every task posted for that span, so any timer
        // on the row has fired before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(16));
        TextView status = row(list, 0).findViewById(R.id.tv_type);
        assertEquals("已完成", status.getText().toString());
        // The colour is checked as well as the label, so a row restyled by the timer would fail.
        assertEquals(Color.parseColor("#333333"), status.getCurrentTextColor());
    }

    /** The top-up screen of a brand, as its home entry opens it. */
    private static TelephoneActivity brand(String code, String accountType) {
        // Builds a bare entry with Name equal to code and Enabled 1, and hands it to
        // PrivilegeNavigator as a home tap would.
        MainActivity main = open(MainActivity.class);
        FanPrivilegeEntity entry = new FanPrivilegeEntity();
        entry.Code = code;
        entry.Name = code;
        entry.AccountType = accountType;
        entry.Enabled = 1;
        PrivilegeNavigator.handlePrivilege(main, entry);
        return follow(started(main), TelephoneActivity.class);
    }

    /** A paid brand top-up ends on the success page, whose buttons call the service and go back home. */
    @Test
    public void paidTopUpEndsOnTheSuccessPage() throws Exception {
        signIn("13800050205");
        MainActivity main = open(MainActivity.class);
        FanPrivilegeEntity entry = new FanPrivilegeEntity();
        entry.Code = "hfcz";
        entry.Enabled = 1;
        PrivilegeNavigator.handlePrivilege(main, entry);
        TelephoneActivity brand = follow(started(main), TelephoneActivity.class);
        ((EditText) brand.findViewById(R.id.et_account)).setText("13800050205");
        tap(brand.findViewById(R.id.tv_recharge));
        // Set before the tap, so the pay call that follows reports this status and the success
        // page opens instead of the cancel toast.
        PayTask.setNextResultStatus("9000");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.rl_ali));
        RechargeSuccessfullyAc done = follow(started(brand), RechargeSuccessfullyAc.class);
        assertTrue(text(done).contains("充值成功"));
        // The buttons are found by their labels; the service button's toast is the check, and the
        // home button finishes the page.
        tap(withText(done.getWindow().getDecorView(), "联系客服"));
        assertEquals("号码不存在！", ShadowToast.getTextOfLatestToast());
        tap(withText(done.getWindow().getDecorView(), "返回首页"));
        assertTrue(done.isFinishing());
    }

    @Test
    public void gasStationsNearbyOpenThePayPageOfTheOneTapped() throws Exception {
        signIn("13800050204");
        // Coordinates and district code match those stations() passes to loadGasInfos; the finally
        // block clears the property so later tests don't inherit it.
        System.setProperty("ynfl.location", "22.54,113.95,深圳市,南山区,440305");
        try {
            // the district's stations selling the first grade (92#), at its price and their distance
            OilBlackAc oil = open(OilBlackAc.class, "position", 0);
            String shown = text(oil);
            assertTrue(shown.contains("中石化南山科技园加油站") && shown.contains("7.12") && shown.contains("距您 0.59 km"));
            assertFalse(shown.contains("中石油科苑加油站") || shown.contains("中石化福田中心加油站"));
            // The row is found by station name, so the tap hits that station whatever order the
            // list uses.
            tap(rowWith((RecyclerView) shownView(oil, R.id.recycler_view), "中石化南山科技园加油站"));
            Intent next = started(oil);
            assertEquals(SystemWebActivity.class.getName(), next.getComponent().getClassName());
            // The URL carries the station id and the grade, with # encoded as %23.
            assertTrue(next.getStringExtra("url").startsWith("https://m.example/gas/pay?gasId=3001&oilNo=92%23"));

            System.setProperty("ynfl.location", "22.54,114.05,深圳市,福田区,440304");
            shown = text(open(OilBlackAc.class, "position", 0));
            assertTrue(shown.contains("中石化福田中心加油站") && !shown.contains("中石化南山科技园加油站"));
            // another grade (the type picker can't open here: the build emptied its colours): the stations selling it
            assertEquals("[中石油科苑加油站 7.58, 中石化南山科技园加油站 7.62]", names(stations("95#", 1)));
            assertEquals("[中石化南山科技园加油站 7.62, 中石油科苑加油站 7.58]", names(stations("95#", 0)));
        } finally {
            System.clearProperty("ynfl.location");
        }
    }

    @Test
    public void gasStationDetailPaysAtTheGunPicked() throws Exception {
        signIn("13800050206");
        // the station's grade picked in the list: its price and its guns (one for 95#, two for 92#)
        NationalRefuelingDiscountAc station = open(NationalRefuelingDiscountAc.class, "GasInfo", stations("95#", 0).get(0));
        String shown = text(station);
        assertTrue(shown.contains("中石化南山科技园加油站") && shown.contains("¥7.62/升/95#") && shown.contains("降0.6"));
        assertEquals(1, ((RecyclerView) station.findViewById(R.id.rv_gun_no)).getAdapter().getItemCount());
        tap(station.findViewById(R.id.btn_submit));
        // No gun was tapped, yet gunNo=3 is sent: the sole 95# gun is taken as picked.
        assertEquals("https://m.example/gas/pay?gasId=3001&oilNo=95%23&gunNo=3", started(station).getStringExtra("url"));

        // another grade and its second gun, picked on the station's page
        layout(station);
        tap(row(station.findViewById(R.id.rv_oil_price), 0));
        assertTrue(text(station).contains("¥7.12/升/92#"));
        layout(station);
        tap(row(station.findViewById(R.id.rv_gun_no), 1));
        tap(station.findViewById(R.id.btn_submit));
        assertEquals("https://m.example/gas/pay?gasId=3001&oilNo=92%23&gunNo=2", started(station).getStringExtra("url"));
    }

    /** The Nanshan stations selling the grade, as the station list asks for them (sort 1: cheapest first). */
    private static java.util.List<GasInfo> stations(String grade, int sort) {
        GasViewModel gas = new GasViewModel();
        // Arguments are district code, longitude, latitude, grade and sort; settle() lets the load
        // post before getValue() is read, which would otherwise be null.
        gas.loadGasInfos("440305", 113.95, 22.54, grade, sort, 0);
        settle();
        return gas.gasInfos.getValue().getData();
    }

    private static String names(java.util.List<GasInfo> stations) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (GasInfo gas : stations) {
            // Name and price joined by one space; List.toString then gives the bracketed,
            // comma-separated form the asserts compare.
            names.add(gas.GasName + " " + gas.Price);
        }
        return names.toString();
    }

    /** The list's row showing this text. */
    static View rowWith(RecyclerView list, String text) {
        // Only attached children are searched, so a row outside the laid-out range gives null.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static boolean hasText(View v, String text) {
        // Matches by substring, depth-first through every descendant, so a longer text containing
        // the wanted one also counts.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (hasText(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The view of this id on the tab the user sees. */
    static View shownView(Activity activity, int id) {
        return shown(activity.getWindow().getDecorView(), id);
    }

    private static View shown(View v, int id) {
        // A hidden view ends the search for its whole subtree, so a same-id view on a hidden tab
        // is skipped; null when none is shown.
        if (!v.isShown()) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shown(((ViewGroup) v).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

package com.ixbeto.ynfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.entity.FanPrivilegeEntity;
import com.ixbeto.ynfl.ui.activity.OilBlackAc;
import com.ixbeto.ynfl.ui.activity.SystemWebActivity;
import com.ixbeto.ynfl.ui.activity.TelephoneActivity;
import com.ixbeto.ynfl.ui.activity.TelephoneOrderActivity;
import com.ixbeto.ynfl.ui.charge.CharePayResultAc;
import com.ixbeto.ynfl.ui.charge.MainChargeAc;
import com.ixbeto.ynfl.ui.charge.RecordHistoricalAc;
import com.ixbeto.ynfl.ui.view.PrivilegeNavigator;
import com.ixbeto.ynfl.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TopUpTest extends AppHarness {

    @Test
    public void topUpAPhoneNumberEndsUnpaid() throws Exception {
        signIn("13800050201");
        MainChargeAc charge = open(MainChargeAc.class);
        String shown = text(charge);
        assertTrue(shown.contains("13800050201"));
        assertTrue(shown.contains("46.00"));
        tap(((RecyclerView) shownView(charge, R.id.recycler_view)).getChildAt(1));
        assertTrue(text(charge).contains("92.00"));

        tap(shownView(charge, R.id.tv_sure));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(sheet.findViewById(R.id.rl_ali));
        Intent result = started(charge);
        assertEquals(CharePayResultAc.class.getName(), result.getComponent().getClassName());
        String orderId = result.getStringExtra("OrderId");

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
        for (String number : new String[]{"", "1380005"}) {
            ((EditText) shownView(charge, R.id.et_phone)).setText(number);
            tap(shownView(charge, R.id.tv_sure));
            assertEquals("请输入正确充值号码", ShadowToast.getTextOfLatestToast());
            assertNull(started(charge));
        }
    }

    @Test
    public void brandTopUpFromTheHomeEntryEndsUnpaid() throws Exception {
        signIn("13800050203");
        MainActivity main = open(MainActivity.class);
        FanPrivilegeEntity entry = new FanPrivilegeEntity();
        entry.Code = "hfcz";
        entry.Name = "话费充值";
        entry.Enabled = 1;
        PrivilegeNavigator.handlePrivilege(main, entry);
        TelephoneActivity brand = follow(started(main), TelephoneActivity.class);
        assertTrue(text(brand).contains("特权价 49.5元"));
        tap(brand.findViewById(R.id.tv_recharge));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) brand.findViewById(R.id.et_account)).setText("13800050203");
        tap(brand.findViewById(R.id.tv_recharge));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.rl_ali));
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertNull(started(brand));

        tap(brand.findViewById(R.id.tv_record));
        String orders = text(follow(started(brand), TelephoneOrderActivity.class));
        assertTrue(orders.contains("待支付"));
    }

    @Test
    public void gasStationNearbyOpensItsPayPage() throws Exception {
        signIn("13800050204");
        System.setProperty("ynfl.location", "22.54,113.95,深圳市,南山区,440305");
        try {
            OilBlackAc oil = open(OilBlackAc.class, "position", 0);
            String shown = text(oil);
            assertTrue(shown.contains("中石化南山科技园加油站"));
            tap(rowWith((RecyclerView) shownView(oil, R.id.recycler_view), "中石化南山科技园加油站"));
            Intent next = started(oil);
            assertEquals(SystemWebActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(next.getStringExtra("url").startsWith("https://m.example/gas/pay?gasId=1"));
        } finally {
            System.clearProperty("ynfl.location");
        }
    }

    /** The list's row showing this text. */
    static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static boolean hasText(View v, String text) {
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

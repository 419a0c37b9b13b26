package com.ixbeto.ynfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixbeto.ynfl.entity.DiscountInfo;
import com.ixbeto.ynfl.ui.activity.FoKaInactiveStatisticsAc;
import com.ixbeto.ynfl.ui.activity.FokaStatisticsAc;
import com.ixbeto.ynfl.ui.activity.MineDiscountAc;
import com.ixbeto.ynfl.ui.activity.MyWelfareActivity;
import com.ixbeto.ynfl.ui.activity.PrivilegeActivity;
import com.ixbeto.ynfl.ui.activity.ShopListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Coupons (mine, and choosing one for a parcel's fee), the card (foka) statistics and the inactive cards. */
public class CouponTest extends AppHarness {

    @Test
    public void myCouponsAreListedWithTheirCounts() throws Exception {
        signIn("13800170104");
        MyWelfareActivity coupons = open(MyWelfareActivity.class);
        TabLayout tabs = coupons.findViewById(R.id.tab_layout);
        assertEquals("优惠券(2)", tabs.getTabAt(0).getText().toString());
        assertEquals("失效券(1)", tabs.getTabAt(1).getText().toString());
        layout(coupons);
        String shown = text(coupons);
        assertTrue(shown, shown.contains("满10.0减3.0"));
        assertTrue(shown.contains("有限期至2099-12-31"));
    }

    @Test
    public void aCouponIsChosenForTheParcelFee() throws Exception {
        signIn("13800170105");
        DiscountInfo[] chosen = new DiscountInfo[1];
        Object subscriber = new Object() {
            @org.greenrobot.eventbus.Subscribe
            public void on(DiscountInfo info) {
                chosen[0] = info;
            }
        };
        // as ExpressActivity opens it with the fee
        MineDiscountAc discounts = open(MineDiscountAc.class, "price", 12.0);
        org.greenrobot.eventbus.EventBus.getDefault().register(subscriber);
        try {
            layout(discounts);
            String shown = text(discounts);
            assertTrue(shown, shown.contains("寄件立减2元券"));
            // nothing chosen yet: the button does nothing
            tap(discounts.findViewById(R.id.h));
            assertTrue(chosen[0] == null && !discounts.isFinishing());
            ExpressTest.tapRow(discounts, R.id.e, 0);
            tap(discounts.findViewById(R.id.h));
            assertEquals("K701", chosen[0].Id);
            assertTrue(discounts.isFinishing());
        } finally {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(subscriber);
        }
    }

    @Test
    public void cardStatisticsShowTheFigures() throws Exception {
        CommissionTest.signInWithLevel("13800170101", 2);
        PrivilegeActivity card = open(PrivilegeActivity.class);
        tap(card.findViewById(R.id.layout_statistics));
        FokaStatisticsAc stats = follow(started(card), FokaStatisticsAc.class);
        String shown = text(stats);
        assertTrue(shown, shown.contains("¥ 12,580.5"));
        assertTrue(shown.contains("¥ 326.8"));
        assertTrue(shown.contains("1,200"));
        assertTrue(shown.contains("340"));
    }

    @Test
    public void cardStatisticsRules() throws Exception {
        CommissionTest.signInWithLevel("13800170102", 2);
        FokaStatisticsAc stats = open(FokaStatisticsAc.class);
        // 80 cards left unmade: fewer than the 100 a making needs
        tap(stats.findViewById(R.id.tv_grzk));
        assertEquals("剩余卡数量过少，无法制卡", ShadowToast.getTextOfLatestToast());
        // merchants under the partner: their list opens at level 1
        tap(stats.findViewById(R.id.ll_shsl_parent));
        Intent shops = started(stats);
        assertEquals(ShopListActivity.class.getName(), shops.getComponent().getClassName());
        assertEquals(1, shops.getIntExtra("Level", 0));
    }

    @Test
    public void inactiveCardsAreListed() throws Exception {
        signIn("13800170103");
        FoKaInactiveStatisticsAc cards = open(FoKaInactiveStatisticsAc.class);
        String shown = text(cards);
        assertTrue(shown, shown.contains("2/3"));
        assertTrue(shown.contains("卡号：FK20240001"));
        RecyclerView list = cards.findViewById(R.id.recycler_view);
        tap(list.getChildAt(1));
        Dialog copy = ShadowDialog.getLatestDialog();
        assertEquals("激活码：508364", ((TextView) copy.findViewById(R.id.tv_km)).getText().toString());
    }
}

/*
 * Robolectric tests that drive the coupon and card screens the way a user would: they tap views,
 * follow each started intent into the next activity and check the shown text, toasts, dialogs, the
 * clipboard and adapter data. Before opening any screen, each test signs in under a phone number,
 * some with a commission level. Screens are reached either by opening them directly or by chaining
 * taps, for example PrivilegeActivity to FokaStatisticsAc to AddBusinessAc or ShopListActivity.
 * Results from pickers are handed back by hand with receiveResult, then settle. The names helper
 * reads the rows of the ShopListAdapter, which both the merchant and the partner lists use.
 */
package com.ixbeto.ynfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixbeto.ynfl.adapter.FokaIncomeListAdapter;
import com.ixbeto.ynfl.adapter.ShopListAdapter;
import com.ixbeto.ynfl.entity.DiscountInfo;
import com.ixbeto.ynfl.entity.FukaMerchantBean;
import com.ixbeto.ynfl.ui.activity.AddBusinessAc;
import com.ixbeto.ynfl.ui.activity.FoKaInactiveStatisticsAc;
import com.ixbeto.ynfl.ui.activity.FokaIncomeMainAc;
import com.ixbeto.ynfl.ui.activity.FokaCustomizationAc;
import com.ixbeto.ynfl.ui.activity.FokaStatisticsAc;
import com.ixbeto.ynfl.ui.activity.MineDiscountAc;
import com.ixbeto.ynfl.ui.activity.MoneySelectDateAc;
import com.ixbeto.ynfl.ui.activity.MyWelfareActivity;
import com.ixbeto.ynfl.ui.activity.PrivilegeActivity;
import com.ixbeto.ynfl.ui.activity.ShopListActivity;
import com.ixbeto.ynfl.ui.activity.ShopListSearcjActivity;
import com.ixbeto.ynfl.ui.activity.commission.AddServiceProvidersActivity;
import com.ixbeto.ynfl.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Coupons (mine, and choosing one for a parcel's fee), the card (foka) statistics with their merchant lists and income, and the inactive cards. */
public class CouponTest extends AppHarness {

    /**
     * The two tab titles carry the counts of usable and expired coupons. The coupon rows are only
     * read after layout, so that the list has bound them and text can see their threshold and
     * expiry lines.
     */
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
        // The subscriber is an anonymous class with a public @Subscribe method, which EventBus
        // needs in order to deliver to it. It writes into a one-element array because an anonymous
        // class cannot assign a local variable.
        Object subscriber = new Object() {
            @org.greenrobot.eventbus.Subscribe
            public void on(DiscountInfo info) {
                chosen[0] = info;
            }
        };
        // as ExpressActivity opens it with the fee
        MineDiscountAc discounts = open(MineDiscountAc.class, "price", 12.0);
        // The subscriber is registered only after the screen is open, and it is unregistered in
        // the finally block. This keeps the shared default EventBus from holding it or delivering
        // to it in later tests, even when an assertion fails.
        org.greenrobot.eventbus.EventBus.getDefault().register(subscriber);
        try {
            layout(discounts);
            String shown = text(discounts);
            assertTrue(shown, shown.contains("寄件立减2元券"));
            // nothing chosen yet: the button does nothing
            tap(discounts.findViewById(R.id.h));
            assertTrue(chosen[0] == null && !discounts.isFinishing());
            // tapRow lays the screen out and taps the first row of the list R.id.e, which selects
            // that coupon. Only after this does the R.id.h button post the coupon and close the
            // screen.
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
        // The statistics tile starts FokaStatisticsAc, and follow turns the started intent into
        // that activity, so the figures are checked on the screen reached from the card page.
        tap(card.findViewById(R.id.layout_statistics));
        FokaStatisticsAc stats = follow(started(card), FokaStatisticsAc.class);
        String shown = text(stats);
        // the commission ledger's income, the stock of 860 and 60 renewal cards of 960, one made card activated
        assertTrue(shown, shown.contains("¥ 12.6"));
        assertTrue(shown.contains("960"));
        assertTrue(shown.contains("920"));
        // R.id.an holds the count of activated cards. That is one here, per the comment above.
        assertEquals("1", ((TextView) stats.findViewById(R.id.an)).getText().toString());
    }

    @Test
    public void cardStatisticsRules() throws Exception {
        CommissionTest.signInWithLevel("13800170102", 2);
        FokaStatisticsAc stats = open(FokaStatisticsAc.class);
        // 80 cards left unmade: fewer than the 100 a making needs
        tap(stats.findViewById(R.id.tv_grzk));
        assertEquals("剩余卡数量过少，无法制卡", ShadowToast.getTextOfLatestToast());
        // merchants under the partner: none yet, then the one added; their list opens at level 1
        tap(stats.findViewById(R.id.ll_shsl_parent));
        assertEquals("请先添加商户", ShadowToast.getTextOfLatestToast());
        tap(stats.findViewById(R.id.iv_add));
        // The add button on the statistics screen starts AddBusinessAc. Submitting with a name and
        // a phone finishes the form.
        AddBusinessAc add = follow(started(stats), AddBusinessAc.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("巷口面馆");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13800170199");
        tap(add.findViewById(R.id.btn_submit));
        assertTrue(add.isFinishing());
        // When the form closes, the statistics screen shows the new merchant count in R.id.ai.
        // Once the count is 1, the same tile that toasted before now starts the merchant list.
        assertEquals("1", ((TextView) stats.findViewById(R.id.ai)).getText().toString());
        tap(stats.findViewById(R.id.ll_shsl_parent));
        Intent shops = started(stats);
        assertEquals(ShopListActivity.class.getName(), shops.getComponent().getClassName());
        // The merchant list is started with the "Level" extra set to 1. The default of 0 would
        // show up if the extra were missing.
        assertEquals(1, shops.getIntExtra("Level", 0));
    }

    /** A key other than back, such as volume, leaves the merchant form open as filled. */
    @Test
    public void volumeKeyKeepsTheMerchantForm() throws Exception {
        CommissionTest.signInWithLevel("13800170121", 2);
        AddBusinessAc add = open(AddBusinessAc.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("巷口面馆");
        // onKeyDown is called straight on the activity with a volume-down ACTION_DOWN event,
        // without dispatching it through the window. Only that handler is exercised.
        add.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(add.isFinishing());
    }

    @Test
    public void customCardImageIsKeptAndItsLinkCopied() throws Exception {
        CommissionTest.signInWithLevel("13800170106", 2);
        PrivilegeActivity card = open(PrivilegeActivity.class);
        tap(card.findViewById(R.id.layout_statistics));
        FokaStatisticsAc stats = follow(started(card), FokaStatisticsAc.class);
        CommissionTest.tapText(stats, "福卡定制");
        FokaCustomizationAc custom = follow(started(stats), FokaCustomizationAc.class);
        // Writes a real 32 by 16 JPEG into the app cache dir, so the file Uri given back as the
        // gallery result points to decodable image bytes.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(32, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The "ynfl.image" property holds the image path only while the upload runs. The finally
        // block clears it, so no later test sees it.
        System.setProperty("ynfl.image", image.getAbsolutePath());
        try {
            tap(custom.findViewById(R.id.tv_upload));
            // The upload button starts an activity for result. That request is taken from the
            // shadow and answered with RESULT_OK, carrying the image's file Uri as its data, as a
            // gallery pick would.
            ShadowActivity.IntentForResult gallery = shadowOf(custom).getNextStartedActivityForResult();
            shadowOf(custom).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
            settle();
        } finally {
            System.clearProperty("ynfl.image");
        }
        // reopened, the screen shows the uploaded card and copies its link
        FokaCustomizationAc again = open(FokaCustomizationAc.class);
        assertEquals("重新上传", ((TextView) again.findViewById(R.id.tv_upload)).getText().toString());
        tap(again.findViewById(R.id.tv_copy_link));
        ClipData clip = ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        assertTrue(String.valueOf(clip.getItemAt(0).getText()).startsWith("https://img.example/upload/"));
    }

    @Test
    public void inactiveCardsAreListed() throws Exception {
        signIn("13800170103");
        FoKaInactiveStatisticsAc cards = open(FoKaInactiveStatisticsAc.class);
        String shown = text(cards);
        // The header shows a count pair for the listed cards. The second row, tapped below, opens
        // a dialog with that card's activation code in R.id.tv_km.
        assertTrue(shown, shown.contains("2/3"));
        assertTrue(shown.contains("卡号：FK20240001"));
        RecyclerView list = cards.findViewById(R.id.recycler_view);
        // getChildAt takes the second laid-out child of the list, which is the second card while
        // the list sits at its top.
        tap(list.getChildAt(1));
        Dialog copy = ShadowDialog.getLatestDialog();
        assertEquals("激活码：508364", ((TextView) copy.findViewById(R.id.tv_km)).getText().toString());
    }

    /** The merchants the partner adds show in the merchant list, whose search finds them by name or phone. */
    @Test
    public void merchantListShowsTheAddedMerchantsAndSearchesThem() throws Exception {
        CommissionTest.signInWithLevel("13800170106", 2);
        AddBusinessAc first = open(AddBusinessAc.class);
        ((EditText) first.findViewById(R.id.et_name)).setText("南山小店");
        ((EditText) first.findViewById(R.id.et_phone)).setText("13800170111");
        // The first merchant is added straight from an opened form, before the list exists. The
        // second is added from the list's own button, so that the list is checked to refresh when
        // the form closes.
        tap(first.findViewById(R.id.btn_submit));
        FokaStatisticsAc stats = open(FokaStatisticsAc.class);
        tap(stats.findViewById(R.id.ll_shsl_parent));
        ShopListActivity shops = follow(started(stats), ShopListActivity.class);
        // one more added from the list's own button
        tap(shops.findViewById(R.id.tv_right));
        AddBusinessAc add = follow(started(shops), AddBusinessAc.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("福田花店");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13800170112");
        tap(add.findViewById(R.id.btn_submit));
        // The names come back newest first: the merchant added second heads the list.
        assertEquals("[福田花店, 南山小店]", names(shops).toString());

        tap(shops.findViewById(R.id.search_view));
        ShopListSearcjActivity search = follow(started(shops), ShopListSearcjActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("13800170111");
        tap(search.findViewById(R.id.search_button));
        assertEquals("[南山小店]", names(search).toString());
        ((EditText) search.findViewById(R.id.et_search)).setText("花店");
        tap(search.findViewById(R.id.search_button));
        assertEquals("[福田花店]", names(search).toString());
    }

    /** A search matching twelve merchants shows ten, and a load-more adds the other two. */
    @Test
    public void merchantSearchLoadsItsLaterRows() throws Exception {
        CommissionTest.signInWithLevel("13800170131", 2);
        String token = SPUtils.getString("Id");
        // Adds twelve merchants through the backend, for i from 10 to 21. The phone is "138001701"
        // followed by 40 + i, so i = 10 gives a number ending 150 and i = 21 one ending 161; all
        // of them are distinct and share the name stem searched below.
        for (int i = 10; i < 22; i++) {
            call("fuka-user-service/yunniu-user/addShopFukaUser", token,
                    "{\"shopName\":\"面馆" + i + "\",\"shopMobile\":\"138001701" + (40 + i) + "\",\"remark\":\"\"}");
        }
        FokaStatisticsAc stats = open(FokaStatisticsAc.class);
        tap(stats.findViewById(R.id.ll_shsl_parent));
        ShopListActivity shops = follow(started(stats), ShopListActivity.class);
        tap(shops.findViewById(R.id.search_view));
        ShopListSearcjActivity search = follow(started(shops), ShopListSearcjActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("面馆");
        tap(search.findViewById(R.id.search_button));
        // The first page of the search holds ten of the twelve matches.
        assertEquals(10, names(search).size());
        ((SmartRefreshLayout) search.findViewById(R.id.refresh_layout)).autoLoadMore();
        settle();
        assertEquals(12, new HashSet<>(names(search)).size());
    }

    /** The district partner list (level 2) lists the partners the user added, each with the cards issued to it. */
    @Test
    public void partnerListShowsTheAddedPartners() throws Exception {
        CommissionTest.signInWithLevel("13800170107", 2);
        // Each partner is added through a freshly opened AddServiceProvidersActivity, filled in
        // and submitted, in the order shown.
        for (String[] partner : new String[][]{{"南山合伙人", "13800170113"}, {"福田合伙人", "13800170114"}}) {
            AddServiceProvidersActivity add = open(AddServiceProvidersActivity.class);
            ((EditText) add.findViewById(R.id.et_name)).setText(partner[0]);
            ((EditText) add.findViewById(R.id.et_mobile)).setText(partner[1]);
            tap(add.findViewById(R.id.btn_submit));
        }
        FokaStatisticsAc stats = open(FokaStatisticsAc.class);
        tap(stats.findViewById(R.id.ll_qxsl_parent));
        ShopListActivity partners = follow(started(stats), ShopListActivity.class);
        assertTrue(text(partners).contains("区县合伙人列表"));
        // The partner list puts the later-added partner first, so row 0 holds 福田合伙人 and row 1
        // holds 南山合伙人.
        assertEquals("[福田合伙人, 南山合伙人]", names(partners).toString());
        // the list carries the card stock: cards issued to a partner show in its row only
        layout(partners);
        RecyclerView rows = partners.findViewById(R.id.recycler_view);
        // Row 1 is the partner added first. Its issue button opens the one-tap issue dialog, where
        // a start number of 1 and an end number of 10 issue ten cards.
        tap(row(rows, 1).findViewById(R.id.tv_fk));
        assertTrue(dialogText().contains("一键发卡"));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_number)).setText("1");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_end_number)).setText("10");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // The district label of a partner added without a district shows the bare label.
        assertEquals("地区：", ((TextView) row(rows, 1).findViewById(R.id.tv_district)).getText().toString());
        // The ten issued cards show in R.id.tv1 of the partner that got them (row 1), while the
        // other partner's row stays at 0.
        assertEquals("10", ((TextView) row(rows, 1).findViewById(R.id.tv1)).getText().toString());
        assertEquals("0", ((TextView) row(rows, 0).findViewById(R.id.tv1)).getText().toString());
    }

    /** The history income lists the card income (the commission ledger) of the month picked. */
    @Test
    public void historyIncomeListsThePickedMonth() throws Exception {
        CommissionTest.signInWithLevel("13800170108", 2);
        FokaStatisticsAc stats = open(FokaStatisticsAc.class);
        tap(stats.findViewById(R.id.tv_lishi));
        FokaIncomeMainAc income = follow(started(stats), FokaIncomeMainAc.class);
        // The adapter is taken before any month is picked and is reused after the result, so the
        // same instance is checked to fill from empty to one row.
        FokaIncomeListAdapter rows = (FokaIncomeListAdapter) ((RecyclerView) income.findViewById(R.id.d)).getAdapter();
        assertEquals(0, rows.getItemCount());

        // R.id.f starts MoneySelectDateAc. Its intent is kept so that the result can be delivered
        // against it below.
        tap(income.findViewById(R.id.f));
        Intent pick = started(income);
        assertEquals(MoneySelectDateAc.class.getName(), pick.getComponent().getClassName());
        // the month the picker's wheels leave in FokaIncomeMainAc.selectedCalendar
        FokaIncomeMainAc.selectedCalendar.set(2024, Calendar.JUNE, 1);
        // The result carries no month in its Intent: the income screen takes the month from the
        // static FokaIncomeMainAc.selectedCalendar set just above.
        shadowOf(income).receiveResult(pick, Activity.RESULT_OK, new Intent());
        settle();
        assertTrue(text(income).contains("2024-06"));
        assertEquals(1, rows.getItemCount());
        assertEquals("福卡激活收益", rows.getItem(0).Title);
        // The single row for the picked month is the activation income with 12.6, the same figure
        // the statistics screen shows.
        assertEquals("12.6", rows.getItem(0).Money);
    }

    /** The names of the merchants or partners a card-issue list holds. */
    private static List<String> names(Activity list) {
        List<String> names = new ArrayList<>();
        // Every adapter item is cast to FukaMerchantBean.ChildsBean, for the merchant list and the
        // partner list alike, and its UserName is read in adapter order.
        for (Object row : ((ShopListAdapter) ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter()).getData()) {
            names.add(((FukaMerchantBean.ChildsBean) row).UserName);
        }
        return names;
    }
}

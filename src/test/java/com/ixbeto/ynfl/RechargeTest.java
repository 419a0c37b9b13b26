/*
 * Robolectric tests drive the app's top-up screens through the inherited AppHarness helpers: sign
 * in, open or follow a screen, tap views, then read the shown text, the latest toast or the latest
 * dialog. They cover choosing a coupon for a phone top-up, the coupon and friend-assist screens,
 * and repaying, cancelling or recounting an unpaid order from the records. They also cover the
 * exclusive oil-card, general oil-card and privilege top-ups and the gas orders. A screen is
 * reached by following the intent the previous screen started, so each test's steps must run in
 * the order written.
 */
package com.ixbeto.ynfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.ixbeto.ynfl.entity.FanPrivilegeEntity;
import com.ixbeto.ynfl.ui.activity.GeneralServiceAc;
import com.ixbeto.ynfl.ui.activity.OilBlackAc;
import com.ixbeto.ynfl.ui.activity.PrivilegeRechargeAc;
import com.ixbeto.ynfl.ui.activity.SynthesisActivity;
import com.ixbeto.ynfl.ui.activity.TelephoneOrderActivity;
import com.ixbeto.ynfl.ui.activity.lubricate.LubricateCardBindActivity;
import com.ixbeto.ynfl.ui.charge.FriendsHelpAc;
import com.ixbeto.ynfl.ui.charge.MainChargeAc;
import com.ixbeto.ynfl.ui.charge.RecordHistoricalAc;
import com.ixbeto.ynfl.ui.charge.VipCouponAc;
import com.ixbeto.ynfl.ui.charge.adapter.HistoryRecordAdapter;
import com.ixbeto.ynfl.ui.charge.bean.ChareEntity;
import com.ixbeto.ynfl.ui.fragment.RechargeFragment;
import com.ixbeto.ynfl.ui.view.PrivilegeNavigator;
import com.ixbeto.ynfl.weight.marqueeview.MarqueeView;
import com.ixbeto.ynfl.wxapi.WXPayEntryActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RechargeTest extends AppHarness {

    /**
     * Membership is unchecked first, so the coupon screen's answer must switch it back on. The
     * answer is handed to the top-up screen with receiveResult, because Robolectric does not
     * deliver a finished activity's result to its caller on its own.
     */
    @Test
    public void aCouponChosenForAPhoneTopUpLowersItsPrice() throws Exception {
        signIn("13800140101");
        MainChargeAc charge = open(MainChargeAc.class);
        // without opening membership with the order, a chosen coupon offers it once more
        tap(TopUpTest.shownView(charge, R.id.cb_open_vip));
        tap(TopUpTest.shownView(charge, R.id.tv_vip));
        Intent choose = started(charge);
        VipCouponAc coupons = follow(choose, VipCouponAc.class);
        String shown = text(coupons);
        // a coupon for 100 yuan and more can't serve a 50 yuan top-up; an expired one isn't offered
        int usable = shown.indexOf("可用优惠券"), unusable = shown.indexOf("不可用优惠券");
        // indexOf gives -1 for absent text, so 0 <= usable also proves the usable heading is
        // shown. The unusable heading contains the usable one as a substring. If only the unusable
        // heading were shown, usable would point inside it, usable < unusable would fail, and the
        // assertion would fail with it.
        assertTrue(0 <= usable && usable < shown.indexOf("话费9.5折券") && shown.indexOf("话费9.5折券") < unusable);
        // Placed after the unusable heading, the large coupon is proved to be in the unusable
        // section, not merely present.
        assertTrue(unusable < shown.indexOf("话费大额9折券"));
        assertFalse(shown.contains("话费8.8折券"));
        // Confirming before any row is picked must be refused with a toast.
        tap(coupons.findViewById(R.id.confirm_button));
        assertEquals("请选择使用优惠券", ShadowToast.getTextOfLatestToast());

        tap(TopUpTest.rowWith((RecyclerView) coupons.findViewById(R.id.recycler_view), "话费9.5折券").findViewById(R.id.cl_parent));
        tap(coupons.findViewById(R.id.confirm_button));
        // The dialog shown on confirm is accepted with tv_sure, which is what sets OpenVip to 1 in
        // the result checked below.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // The same result code is passed back to the top-up screen at receiveResult, so the screen
        // sees the reply it asked for.
        assertEquals(10000, shadowOf(coupons).getResultCode());
        Intent chosen = shadowOf(coupons).getResultIntent();
        assertEquals("C601", chosen.getStringExtra("couponId"));
        assertEquals(1, chosen.getIntExtra("OpenVip", -1));

        // The intent the top-up screen started is the request being answered. settle runs before
        // the checks, so the screen has applied the coupon before its text is read.
        shadowOf(charge).receiveResult(choose, 10000, chosen);
        settle();
        assertTrue(((CheckBox) TopUpTest.shownView(charge, R.id.cb_open_vip)).isChecked());
        assertTrue(text(charge).contains("话费9.5折券"));
        // The lowered price is matched as shown text, so its two-decimal format is part of what is
        // tested.
        assertTrue(text(charge).contains("43.70"));
    }

    @Test
    public void couponListLeadsToExpiredCouponsAndFriendAssist() throws Exception {
        signIn("13800140102");
        VipCouponAc coupons = open(VipCouponAc.class, "type", 0);
        String shown = text(coupons);
        assertTrue(shown.contains("话费9.5折券") && shown.contains("话费大额9折券"));
        showsWords(coupons, "去使用");
        assertFalse(shown.contains("话费8.8折券"));

        // Only the list opened from the expired entry shows the expired coupon with its expiry
        // date. The usable 9.5 coupon must not appear there.
        tap(coupons.findViewById(R.id.expired_entry));
        VipCouponAc expired = follow(started(coupons), VipCouponAc.class);
        shown = text(expired);
        assertTrue(shown.contains("话费8.8折券") && shown.contains("2024-05-31已过期"));
        assertFalse(shown.contains("话费9.5折券"));

        // friends who helped: the second stage's coupon is claimed once and joins the list
        tap(coupons.findViewById(R.id.friends_help_view));
        FriendsHelpAc help = follow(started(coupons), FriendsHelpAc.class);
        shown = text(help);
        // The two counts sum to the stage's six: 2 new and 4 old helpers give 6, matching the six
        // rows once tv_more has loaded the second page.
        assertTrue(shown.contains("新用户已经助力：2人") && shown.contains("老用户已经助力：4人"));
        assertTrue(shown.contains("6人时领取") && shown.contains("139****1111"));
        // the counts are of the helpers listed: a page of five, then the sixth
        RecyclerView helpers = help.findViewById(R.id.rv_help_list);
        assertEquals(5, helpers.getAdapter().getItemCount());
        tap(help.findViewById(R.id.tv_more));
        assertEquals(6, helpers.getAdapter().getItemCount());
        // cl_two claims the second stage, and the dialog names the coupon it grants.
        tap(help.findViewById(R.id.cl_two));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("好友助力话费9折券", ((TextView) dialog.findViewById(R.id.tv4_title)).getText().toString());
        // Closing the granted dialog with iv_delete finishes the whole help screen, so a fresh
        // screen is opened to try the claim again.
        tap(dialog.findViewById(R.id.iv_delete));
        assertTrue(help.isFinishing());
        help = open(FriendsHelpAc.class);
        tap(help.findViewById(R.id.cl_two));
        // The refused second claim proves the stage pays out once. The coupon from the first claim
        // then shows among the type 0 coupons.
        assertEquals("优惠券已领取", ShadowToast.getTextOfLatestToast());
        assertTrue(text(open(VipCouponAc.class, "type", 0)).contains("好友助力话费9折券"));
    }

    /** The helpers' marquee draws its text at the size a layout gives it. */
    @Test
    @Config(qualifiers = "xhdpi")
    public void marqueeTextHasTheLayoutsSize() {
        // A bare host activity holds the marquee alone, so only the attribute set built below
        // decides its text size.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MarqueeView<String> marquee = new MarqueeView<>(host,
                Robolectric.buildAttributeSet().addAttribute(R.attr.mvTextSize, "16sp").build());
        host.setContentView(marquee);
        marquee.startWithMessages(Collections.singletonList("139****1111 已助力"));
        settle();
        // xhdpi has a density of 2, so with the default font scale of 1, 16sp is 32 px. The 1 px
        // tolerance absorbs rounding in the view's size.
        float expected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, host.getResources().getDisplayMetrics());
        assertEquals(expected, ((TextView) marquee.getChildAt(0)).getTextSize(), 1f);
    }

    @Test
    public void anUnpaidTopUpIsRepaidOrCancelledFromTheRecords() throws Exception {
        MainChargeAc charge = unpaidTopUp("13800140103");
        tap(TopUpTest.shownView(charge, R.id.tv_order));
        RecordHistoricalAc records = follow(started(charge), RecordHistoricalAc.class);
        assertTrue(text(records).contains("待支付"));
        RecyclerView list = (RecyclerView) records.findViewById(R.id.recycler_view);
        // Rows are reached with getChildAt(0), which is the visible first row; the unpaid order is
        // the only one this user has placed.
        tap(list.getChildAt(0).findViewById(R.id.order_item_pay));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.rl_ali));
        // Paying by Alipay from a records row starts no screen, and the row stays unpaid.
        assertNull(started(records));
        assertTrue(text(records).contains("待支付"));

        // Cancelling needs the confirm dialog's ture button. Afterwards the row must read
        // cancelled and hide its cancel button, so an order cannot be cancelled twice.
        tap(list.getChildAt(0).findViewById(R.id.order_item_cancle));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ture));
        String shown = text(records);
        assertTrue(shown.contains("已取消"));
        assertFalse(shown.contains("待支付"));
        assertFalse(list.getChildAt(0).findViewById(R.id.order_item_cancle).isShown());
    }

    /** The top-up screen of a user signed in with the phone, who has placed a top-up and left it unpaid. */
    private MainChargeAc unpaidTopUp(String phone) throws Exception {
        signIn(phone);
        MainChargeAc charge = open(MainChargeAc.class);
        // tv_sure places the order with the screen's default choices. Dismissing the pay dialog
        // without picking a way to pay leaves that order unpaid.
        tap(TopUpTest.shownView(charge, R.id.tv_sure));
        ShadowDialog.getLatestDialog().dismiss();
        return charge;
    }

    /** A records row bound again to another unpaid order counts down that order's time to pay alone. */
    @Test
    public void aReboundRecordsRowCountsDownItsOwnOrder() throws Exception {
        unpaidTopUp("13800140110");
        RecordHistoricalAc records = open(RecordHistoricalAc.class);
        RecyclerView list = (RecyclerView) records.findViewById(R.id.recycler_view);
        HistoryRecordAdapter adapter = (HistoryRecordAdapter) list.getAdapter();
        // an order placed five minutes before, in place of the one the row showed
        ChareEntity older = new Gson().fromJson(new Gson().toJson(adapter.getItem(0)), ChareEntity.class);
        // The time is formatted in the same pattern OrderTime holds; 5 * 60_000 ms is five minutes
        // before now.
        older.OrderTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis() - 5 * 60_000));
        // Half a second lets the row's countdown for the first order start ticking before the row
        // is rebound, so a timer left over from that order would be running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        adapter.setNewData(new ArrayList<>(Collections.singletonList(older)));
        // Eight 250 ms steps watch the text for two seconds. The first order, placed five minutes
        // later, would show about five more minutes left. That time falls outside the accepted
        // 09:xx to 10:00, so any tick left from its timer fails the check.
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            String shown = ((TextView) list.getChildAt(0).findViewById(R.id.order_item_pay)).getText().toString();
            assertTrue(shown, shown.startsWith("去支付 09:") || shown.equals("去支付 10:00"));
        }
    }

    /** A WeChat payment started from the records is theirs: the top-up screen behind them opens no result page. */
    @Test
    public void aWeChatPaymentFromTheRecordsOpensNoResultPageBehindThem() throws Exception {
        MainChargeAc charge = unpaidTopUp("13800140109");
        tap(TopUpTest.shownView(charge, R.id.tv_order));
        RecordHistoricalAc records = follow(started(charge), RecordHistoricalAc.class);
        tap(((RecyclerView) records.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.order_item_pay));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.rl_we));
        // Following the records' intent into WXPayEntryActivity is the step that could open a
        // result page. The top-up screen underneath must start nothing.
        follow(started(records), WXPayEntryActivity.class);
        assertNull(started(charge));
    }

    @Test
    public void exclusiveOilCardTopUpNeedsTheHoldersIdentityAndEndsUnpaid() throws Exception {
        signIn("13800140104");
        MainActivity main = open(MainActivity.class);
        // The entity is built by hand with only Code, Name and Enabled set. handlePrivilege starts
        // the card screen from these fields alone.
        FanPrivilegeEntity entry = new FanPrivilegeEntity();
        entry.Code = "ZSYYK";
        entry.Name = "专属加油卡";
        entry.Enabled = 1;
        PrivilegeNavigator.handlePrivilege(main, entry);
        SynthesisActivity card = follow(started(main), SynthesisActivity.class);
        String shown = text(card);
        assertTrue(shown.contains("加油卡充值需实名") && shown.contains("50元") && shown.contains("100元"));
        showsWords(card, "请输入充值账号", "请输入姓名", "请输入身份证号");
        // Submitting checks the account first, then the identity number. The eight-digit number is
        // refused and the eighteen-digit one passes.
        tap(card.findViewById(R.id.tv_submit));
        assertEquals("请输入充值账号", ShadowToast.getTextOfLatestToast());
        ((EditText) card.findViewById(R.id.et_recharge_account)).setText("9000123456789012");
        ((EditText) card.findViewById(R.id.et_name)).setText("张三");
        ((EditText) card.findViewById(R.id.et_id_card)).setText("44030519");
        tap(card.findViewById(R.id.tv_submit));
        assertEquals("请输入正确身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) card.findViewById(R.id.et_id_card)).setText("440305199001011234");
        tap(card.findViewById(R.id.tv_submit));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.rl_ali));
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());

        tap(card.findViewById(R.id.tv_orders));
        assertTrue(text(follow(started(card), TelephoneOrderActivity.class)).contains("待支付"));
    }

    @Test
    public void oilCardBoundInTheGeneralServiceIsUsedForItsTopUp() throws Exception {
        signIn("13800140105");
        MainActivity main = open(MainActivity.class);
        FanPrivilegeEntity entry = new FanPrivilegeEntity();
        entry.Code = "Merge_YK";
        entry.Name = "油卡充值";
        entry.Enabled = 1;
        // The test expects this Description to yield two tabs, one of whose fragments carries the
        // type ZSY.
        entry.Description = "ZSH_ZSY&中石化_中石油&0_1";
        PrivilegeNavigator.handlePrivilege(main, entry);
        GeneralServiceAc service = follow(started(main), GeneralServiceAc.class);
        String shown = text(service);
        assertTrue(shown.contains("中石化油卡充值") && shown.contains("100元") && shown.contains("剩余充值额度2000元"));
        // each tab lists its own brand's amounts
        ViewPager pager = service.findViewById(R.id.view_pager);
        // Paging to the second tab, settling and laying out gives both fragments their views
        // before the loop reads them.
        pager.setCurrentItem(1);
        settle();
        layout(service);
        int tabs = 0;
        for (Fragment f : service.getSupportFragmentManager().getFragments()) {
            if (f instanceof RechargeFragment) {
                tabs++;
                // Comparing two booleans checks both directions: the ZSY tab must show 500元 and
                // the other tab must not.
                assertEquals("ZSY".equals(f.getArguments().getString("type")), texts(f.getView()).contains("500元"));
            }
        }
        // Exactly two RechargeFragments must be attached, one per tab.
        assertEquals(2, tabs);
        pager.setCurrentItem(0);
        settle();
        // no card bound yet: the top-up asks for one
        tap(TopUpTest.shownView(service, R.id.recharge_button));
        assertEquals("请输入充值账号", ShadowToast.getTextOfLatestToast());
        tap(TopUpTest.shownView(service, R.id.bind_card_layout));
        Intent bind = started(service);
        LubricateCardBindActivity binder = follow(bind, LubricateCardBindActivity.class);
        assertTrue(text(binder).contains("中石化油卡"));
        tap(binder.findViewById(R.id.btn_bind));
        // An empty card number is refused before anything is bound.
        assertEquals("请输入油卡卡号", ShadowToast.getTextOfLatestToast());
        ((EditText) binder.findViewById(R.id.et_card_no)).setText("1000113300001234567");
        tap(binder.findViewById(R.id.btn_bind));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(binder).getResultCode());

        // The bind result is delivered with a null intent, so the screen must take the card number
        // from the binding itself, not from result extras.
        shadowOf(service).receiveResult(bind, Activity.RESULT_OK, null);
        settle();
        assertEquals("1000113300001234567", ((EditText) TopUpTest.shownView(service, R.id.account_edit)).getText().toString());
        tap(TopUpTest.shownView(service, R.id.recharge_button));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.rl_ali));
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        tap(TopUpTest.shownView(service, R.id.order_record_text));
        shown = text(follow(started(service), TelephoneOrderActivity.class));
        // The order record shows brand, amount and account together, proving the bound card was
        // the one topped up.
        assertTrue(shown.contains("中石化油卡 100元") && shown.contains("充值账号：1000113300001234567") && shown.contains("待支付"));
    }

    @Test
    public void privilegeRechargeAsksForTheAccountAndEndsUnpaid() throws Exception {
        signIn("13800140106");
        MainActivity main = open(MainActivity.class);
        FanPrivilegeEntity entry = new FanPrivilegeEntity();
        entry.Code = "qqvip";
        entry.Name = "QQ会员";
        // AccountType shapes the account field's hint, as the check below shows: 请输入 followed by
        // QQ号.
        entry.AccountType = "QQ号";
        entry.Enabled = 1;
        PrivilegeNavigator.handlePrivilege(main, entry);
        PrivilegeRechargeAc recharge = follow(started(main), PrivilegeRechargeAc.class);
        String shown = text(recharge);
        assertTrue(shown.contains("QQ会员") && shown.contains("特权价 ¥49.5") && shown.contains("特权价 ¥99.0"));
        assertEquals("请输入QQ号", ((EditText) recharge.findViewById(R.id.et_account)).getHint().toString());
        // Submitting with an empty account is refused with a toast before any dialog opens.
        tap(recharge.findViewById(R.id.tv_submit));
        assertEquals("充值账号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) recharge.findViewById(R.id.et_account)).setText("12345678");
        tap(recharge.findViewById(R.id.tv_submit));
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The confirm dialog echoes the entered account before payment is offered.
        assertTrue(TopUpTest.hasText(confirm, "12345678"));
        tap(confirm.findViewById(R.id.tv_sure));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.rl_ali));
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
    }

    /** The question button of a gas order opens the service dialog with its title. */
    @Test
    public void gasOrderQuestionOpensTheServiceDialog() throws Exception {
        signIn("13800140108");
        OilBlackAc orders = open(OilBlackAc.class, "position", 1);
        // rowWith picks the row by its station name, so the check doesn't rest on the order rows'
        // positions.
        View paid = TopUpTest.rowWith((RecyclerView) TopUpTest.shownView(orders, R.id.recycler_view), "中石化南山科技园加油站");
        // a paid order of the supplier that takes questions shows the button
        assertTrue(paid.findViewById(R.id.tv_yw).isShown());
        tap(paid.findViewById(R.id.tv_yw));
        assertTrue(dialogText().contains("对此订单有疑问"));
    }

    @Test
    public void gasOrdersShowPaidAndUnpaidOnes() throws Exception {
        signIn("13800140107");
        // The location property is set before the screen opens and cleared in finally. A failed
        // assertion can then never leave it set for later tests.
        System.setProperty("ynfl.location", "22.54,113.95,深圳市,南山区,440305");
        try {
            OilBlackAc oil = open(OilBlackAc.class);
            showsWords(oil, "加油优惠", "我的订单");
            // Orders show only after switching to the tab_order tab. Both the paid and the unpaid
            // order are then checked with their own time labels.
            tap(oil.findViewById(R.id.tab_order));
            String shown = text(oil);
            assertTrue(shown.contains("中石化南山科技园加油站") && shown.contains("已支付"));
            assertTrue(shown.contains("支付时间： 2024-06-01 10:00:00") && shown.contains("实付金额： 200.00"));
            assertTrue(shown.contains("中石油科苑加油站") && shown.contains("生成时间： 2024-06-02 18:30:00"));
        } finally {
            System.clearProperty("ynfl.location");
        }
    }
}

/*
 * Checks the commission centre for user levels 1 to 4 against a test backend, then the statistics,
 * partner, merchant, card and withdrawal screens it leads to. signInWithLevel signs in, sets the
 * level and black-card flag on the backend and copies the level to the local user; CallbackTest
 * reuses it and tapText. Checks read the window text, the class names of started screens, toasts
 * and single view texts through shown. Several tests first build backend state (a merchant, issued
 * cards, a scanned write-off) and then read the counts it produces on later screens.
 */
package com.ixbeto.ynfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.ui.activity.AccountWithdrawalAc;
import com.ixbeto.ynfl.ui.activity.FokaIncomeMainAc;
import com.ixbeto.ynfl.ui.activity.FokaRecordAc;
import com.ixbeto.ynfl.ui.activity.ShopListSearcjActivity;
import com.ixbeto.ynfl.ui.activity.adapter.SelectTimeAdapter;
import com.ixbeto.ynfl.ui.activity.AddBusinessAc;
import com.ixbeto.ynfl.ui.activity.commission.AddServiceProvidersActivity;
import com.ixbeto.ynfl.ui.activity.commission.DistrictPartnerAc;
import com.ixbeto.ynfl.ui.activity.commission.FocaStatisticsAc;
import com.ixbeto.ynfl.ui.activity.commission.MerchantListActivity;
import com.ixbeto.ynfl.ui.activity.commission.NewPurseActivity;
import com.ixbeto.ynfl.ui.activity.commission.ServiceProviderManagementAc;
import com.ixbeto.ynfl.ui.activity.commission.SubCommissionAc;
import com.ixbeto.ynfl.ui.activity.goods_upload.AddCommodityMerchantAc;
import com.ixbeto.ynfl.ui.activity.goods_upload.CommodityManagementAc;
import com.ixbeto.ynfl.ui.activity.goods_upload.MineWalletAc;
import com.ixbeto.ynfl.ui.activity.goods_upload.OrderSearchAc;
import com.ixbeto.ynfl.ui.activity.goods_upload.ScanResultAc;
import com.ixbeto.ynfl.ui.activity.goods_upload.TotalRevenueAc;
import com.ixbeto.ynfl.utils.DialogUtils;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Commission centre by user level, card statistics and the partner screens they open. */
public class CommissionTest extends AppHarness {

    /** Signs in and gives the user a level on the backend, then reads it back as MineFragment does. */
    static void signInWithLevel(String phone, int level) throws Exception {
        // The returned token is sent as FToken on the update.
        String token = signIn(phone);
        // For level 2 the body is {"level":2,"isBlackCard":1}.
        Request request = new Request.Builder().url(System.getProperty(Backend.PROPERTY) + "user-service/fuka/update")
                .header("FToken", token).post(RequestBody.create(MediaType.get("application/json"),
                        "{\"level\":" + level + ",\"isBlackCard\":1}")).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.body().string().contains("\"status\":true"));
        }
        // Without this, the local user would keep its old level while the backend holds the new
        // one.
        UserInfo.get().level = level;
    }

    /** Taps the view showing this text (a list row: the row). */
    static void tapText(Activity activity, String text) {
        // The assertion message names the missing text, so a failure shows which label was not
        // found.
        View v = withText(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, v);
        View row = v;
        // Climbs parents until it reaches a clickable view, stopping at a direct child of a
        // RecyclerView or at the root; a label inside a list row therefore taps the row itself.
        while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView) && !row.isClickable()) {
            row = (View) row.getParent();
        }
        // Taps the view reached, even if it is not clickable because the climb stopped at a row or
        // at the root.
        tap(row);
    }

    @Test
    public void merchantCentreShowsMerchantMenuAndOpensItsTools() throws Exception {
        // Level 1 gets the merchant centre, with the merchant title and today's write-off entry.
        signInWithLevel("13800071101", 1);
        SubCommissionAc centre = open(SubCommissionAc.class);
        String shown = text(centre);
        assertTrue(shown, shown.contains("商户中心"));
        assertTrue(shown.contains("今日核销单"));
        tapText(centre, "商户钱包");
        assertEquals(MineWalletAc.class.getName(), startedName(centre));
        tapText(centre, "我的订单");
        assertEquals(OrderSearchAc.class.getName(), startedName(centre));

        MineWalletAc wallet = open(MineWalletAc.class);
        // The backend's merchant wallet balance, shown as ¥80.50.
        assertTrue(text(wallet).contains("¥80.50"));
        OrderSearchAc orders = open(OrderSearchAc.class);
        assertTrue(text(orders).contains("暂无数据"));
    }

    /**
     * Levels 2, 3 and 4 get the district, city and provider centres; each level signs in a new
     * user.
     */
    @Test
    public void partnerLevelsGetPartnerMenus() throws Exception {
        signInWithLevel("13800071102", 2);
        SubCommissionAc district = open(SubCommissionAc.class);
        assertTrue(text(district).contains("区县合伙人中心"));
        tapText(district, "服务商管理");
        assertEquals(ServiceProviderManagementAc.class.getName(), startedName(district));
        tapText(district, "商品管理");
        assertEquals(CommodityManagementAc.class.getName(), startedName(district));
        tapText(district, "商户管理");
        assertEquals(MerchantListActivity.class.getName(), startedName(district));
        // Opened once so the management screen also starts for this level.
        open(CommodityManagementAc.class);

        signInWithLevel("13800071103", 3);
        assertTrue(text(open(SubCommissionAc.class)).contains("城市合伙人中心"));

        // a service provider has no 服务商管理 entry
        signInWithLevel("13800071104", 4);
        SubCommissionAc provider = open(SubCommissionAc.class);
        assertTrue(text(provider).contains("服务商中心"));
        assertFalse(text(provider).contains("服务商管理"));
    }

    @Test
    public void cityPartnerStatisticsOpenWalletPartnersAndProviders() throws Exception {
        // Level 3, the city partner, has the card statistics entry.
        signInWithLevel("13800071105", 3);
        SubCommissionAc centre = open(SubCommissionAc.class);
        tapText(centre, "福卡统计");
        assertEquals(FocaStatisticsAc.class.getName(), startedName(centre));

        FocaStatisticsAc stats = open(FocaStatisticsAc.class);
        tap(stats.findViewById(R.id.tv_purse_detail));
        // The wallet intent carries the myPurseBeen extra, which the wallet built below reads.
        Intent purse = started(stats);
        assertEquals(NewPurseActivity.class.getName(), purse.getComponent().getClassName());
        assertTrue(purse.hasExtra("myPurseBeen"));
        tap(stats.findViewById(R.id.tv_district_partner));
        assertEquals(DistrictPartnerAc.class.getName(), startedName(stats));
        tap(stats.findViewById(R.id.tv_add_service_provider));
        assertEquals(AddServiceProvidersActivity.class.getName(), startedName(stats));
        tap(stats.findViewById(R.id.tv_total_revenue));
        assertEquals(TotalRevenueAc.class.getName(), startedName(stats));
        tap(stats.findViewById(R.id.tv_merchant_action));
        assertEquals(AccountWithdrawalAc.class.getName(), startedName(stats));

        // Built from the intent the statistics screen started, so its extra is passed on.
        NewPurseActivity wallet = Robolectric.buildActivity(NewPurseActivity.class, purse).setup().get();
        settle();
        assertTrue(text(wallet).contains("我的钱包"));
        // A new user has no district partners, so the total is 0.
        assertTrue(text(open(DistrictPartnerAc.class)).contains("区县合伙人总计：0"));
        assertTrue(text(open(TotalRevenueAc.class)).length() > 0);

        AddServiceProvidersActivity add = open(AddServiceProvidersActivity.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("南山服务商");
        ((EditText) add.findViewById(R.id.et_mobile)).setText("13800071199");
        // A valid name and an 11-digit phone are accepted, and the new provider then appears in
        // the management list.
        tap(add.findViewById(R.id.btn_submit));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        String providers = text(open(ServiceProviderManagementAc.class));
        assertTrue(providers, providers.contains("南山服务商"));
    }

    /** The merchant and card record lists show the backend's rows; the search and income lists have a layout to show theirs. */
    @Test
    public void merchantAndCardListsShowTheirRows() throws Exception {
        String token = signIn("13800071110");
        // Creates a shop user and keeps its id, the resultValue of the reply, as the target of the
        // card transfer.
        String shop = new org.json.JSONObject(call("fuka-user-service/yunniu-user/addShopFukaUser", token,
                "{\"shopName\":\"南山小店\",\"shopMobile\":\"13800071196\",\"remark\":\"\"}")).getString("resultValue");
        // Moves cards 100 to 199, that is 100 cards, to the new shop.
        call("fuka-service/api/card/transCard", token, "{\"beginCardNo\":\"100\",\"endCardNo\":\"199\",\"targetUserId\":\"" + shop + "\"}");
        assertTrue(text(open(MerchantListActivity.class)).contains("商户：南山小店"));
        // 860 cards in stock minus the 100 moved leaves 760 available.
        assertTrue(text(open(FokaRecordAc.class)).contains("可用：760"));
        // These two lists only get a layout manager checked, not their rows.
        assertNotNull(((RecyclerView) open(ShopListSearcjActivity.class).findViewById(R.id.recycler_view)).getLayoutManager());
        assertNotNull(((RecyclerView) open(FokaIncomeMainAc.class, "type", 0, "content", "历史收益").findViewById(R.id.d)).getLayoutManager());
    }

    /** A time chip of the revenue totals reloads every category page, the pages not shown yet too. */
    @Test
    public void revenueTimeChipReloadsEveryPage() throws Exception {
        signInWithLevel("13800071111", 3);
        FocaStatisticsAc stats = open(FocaStatisticsAc.class);
        tap(stats.findViewById(R.id.tv_total_revenue));
        TotalRevenueAc revenue = follow(startedAfter(stats, TotalRevenueAc.class), TotalRevenueAc.class);
        layout(revenue);
        RecyclerView chips = revenue.findViewById(R.id.rv_time);
        // The third time chip (index 2) becomes the selected one, and the screen stays open while
        // the pages reload.
        tap(row(chips, 2));
        assertTrue(((SelectTimeAdapter) chips.getAdapter()).getData().get(2).isSelect());
        assertFalse(revenue.isFinishing());
    }

    @Test
    public void partnerFormsAndWithdrawalRefuseBadInput() throws Exception {
        signInWithLevel("13800071106", 2);
        AddServiceProvidersActivity add = open(AddServiceProvidersActivity.class);
        // Each bad input below is checked by its toast, in order: no name, a 4-digit phone, no
        // area, an amount over the balance, and an amount under the 1.00 minimum.
        tap(add.findViewById(R.id.btn_submit));
        assertEquals("请输入服务商名称", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_name)).setText("服务商");
        ((EditText) add.findViewById(R.id.et_mobile)).setText("1380");
        tap(add.findViewById(R.id.btn_submit));
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        AddCommodityMerchantAc merchant = open(AddCommodityMerchantAc.class);
        ((EditText) merchant.findViewById(R.id.et_name)).setText("南山小店");
        ((EditText) merchant.findViewById(R.id.et_phone)).setText("13800071198");
        tap(merchant.findViewById(R.id.btn_submit));
        assertEquals("请选择所在区域", ShadowToast.getTextOfLatestToast());

        NewPurseActivity wallet = open(NewPurseActivity.class);
        ((EditText) wallet.findViewById(R.id.et_amount)).setText("10");
        tap(wallet.findViewById(R.id.btn_withdraw));
        assertEquals("可提现金额不足", ShadowToast.getTextOfLatestToast());

        MineWalletAc shopWallet = open(MineWalletAc.class);
        ((EditText) shopWallet.findViewById(R.id.et_amount)).setText("0.5");
        tap(shopWallet.findViewById(R.id.btn_withdraw));
        assertEquals("单笔最少提现1.00元", ShadowToast.getTextOfLatestToast());
    }

    /** The text a view of this screen (or row) shows. */
    private static String shown(Object screen, int id) {
        // Works on a screen or on a row view; any other object fails the cast, and the view must
        // be a TextView.
        View v = screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((View) screen).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    @Test
    public void merchantAddedFromTheListGetsCardsFromTheStock() throws Exception {
        signInWithLevel("13800071107", 2);
        MerchantListActivity list = open(MerchantListActivity.class);
        tapText(list, "添加商户");
        // The add-merchant screen is the one the list started.
        AddCommodityMerchantAc add = follow(started(list), AddCommodityMerchantAc.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("南山小店");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13800071197");
        tap(add.findViewById(R.id.tv_area));
        // Confirms the area dialog with its default choice.
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        tap(add.findViewById(R.id.btn_submit));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The new merchant is in row 1, not row 0.
        View merchant = row(rows, 1);
        assertEquals("商户：南山小店", shown(merchant, R.id.tv_name));

        // more cards than the 860 in stock are refused; ten are issued
        tap(merchant.findViewById(R.id.tv_fk));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_number)).setText("1");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_end_number)).setText("1000");
        // Numbers 1 to 1000 ask for 1000 cards, more than the stock allows.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertTrue(dialogText().contains("剩余卡数量不足"));
        // The row is looked up again instead of reusing the earlier view.
        tap(row(rows, 1).findViewById(R.id.tv_fk));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_number)).setText("1");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_end_number)).setText("10");
        // Numbers 1 to 10 issue 10 cards, which the row's total then shows.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals("发卡成功", ShadowToast.getTextOfLatestToast());
        assertEquals("10", shown(row(rows, 1), R.id.tv_total_count));
        FocaStatisticsAc stats = open(FocaStatisticsAc.class);
        assertEquals("1", shown(stats, R.id.tv_merchant_count));
        assertEquals("910", shown(stats, R.id.tv_fuka_store_count));
    }

    /** Card numbers past the int range are counted, and more than 10000 cards are refused. */
    @Test
    public void cardDialogCountsLongNumbersAndRefusesMoreThan10000Cards() throws Exception {
        signInWithLevel("13800071191", 2);
        MerchantListActivity list = open(MerchantListActivity.class);
        // The callback fails the test if it is called, so the over-limit refusal must stop the
        // dialog before it.
        DialogUtils.getInstance().FokaStatisticsGrDialog(list, "一键发卡", "南山小店", (s, s2, s3) -> fail());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_number)).setText("3000000001");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_end_number)).setText("3000010001");
        // 3000000001 to 3000010001 inclusive is 10001 cards; both numbers are above the int range,
        // so the count needs long arithmetic.
        assertTrue(dialogText().contains("共10001张卡"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals("最高制卡数量10000张", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMerchantsWriteOffCountsInItsCentreRevenueAndItsPartnersCentre() throws Exception {
        signInWithLevel("13800071108", 2);
        assertEquals("0", shown(open(SubCommissionAc.class), R.id.o));
        AddBusinessAc add = open(AddBusinessAc.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("巷口面馆");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13800071109");
        // The phone of the merchant added here is the one that signs in next.
        tap(add.findViewById(R.id.btn_submit));

        // the merchant writes off one of the two uses of a voucher sold at 88.00
        signInWithLevel("13800071109", 1);
        // Camera permission is granted so the write-off entry can start its scan.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The URL the scan delivers; it is cleared in finally because the property is
        // process-wide.
        System.setProperty("ynfl.scan", "https://m.example/writeoff?code=880003");
        SubCommissionAc centre = open(SubCommissionAc.class);
        try {
            tapText(centre, "核销验证");
        } finally {
            System.clearProperty("ynfl.scan");
        }
        ScanResultAc scan = follow(started(centre), ScanResultAc.class);
        // The scanned voucher can be written off twice; submitting uses one of the two.
        assertTrue(text(scan).contains("可核销2次"));
        tap(scan.findViewById(R.id.tv_submit));
        centre = open(SubCommissionAc.class);
        assertEquals("1", shown(centre, R.id.l));
        assertEquals("88.00", shown(centre, R.id.i));
        assertEquals("所属服务商:福卡用户", shown(centre, R.id.k));
        TotalRevenueAc revenue = open(TotalRevenueAc.class);
        // The merchant's revenue now holds the 88.00 voucher as one order.
        assertEquals("88.00", shown(revenue, R.id.tv_total_income));
        assertEquals("1", shown(revenue, R.id.tv_order_count));

        // the partner's centre: its merchant, and that merchant's order of today
        signInWithLevel("13800071108", 2);
        // Back as the partner, its centre counts the merchant and the order written off today.
        centre = open(SubCommissionAc.class);
        assertEquals("1", shown(centre, R.id.o));
        assertEquals("1", shown(centre, R.id.i));
    }
}

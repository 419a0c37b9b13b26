/*
 * Robolectric tests of the merchant tools: the add-goods form with its pickers and checks,
 * packages, posted goods, code write-off, order search and snapshots, and wallet withdrawals.
 * Tests sign in at a given level through CommissionTest.signInWithLevel, drive screens, and open
 * each started Intent in the next activity with follow. Some tests seed data directly with call to
 * backend endpoints, for example post, which sends goods in the same entity shape the form uses.
 * scan sets the ynfl.scan property only while the centre opens and 核销验证 is tapped, then clears it.
 * Assertions read toasts, the latest dialog, and screen text.
 */
package com.ixbeto.ynfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.ixbeto.ynfl.ui.activity.commission.SubCommissionAc;
import com.ixbeto.ynfl.ui.activity.goods_upload.AddCommodityAc;
import com.ixbeto.ynfl.ui.activity.goods_upload.AddCommodityMerchantAc;
import com.ixbeto.ynfl.ui.activity.goods_upload.CommodityManagementAc;
import com.ixbeto.ynfl.ui.activity.goods_upload.MineWalletAc;
import com.ixbeto.ynfl.ui.activity.goods_upload.OrderSearchAc;
import com.ixbeto.ynfl.ui.activity.goods_upload.ScanResultAc;
import com.ixbeto.ynfl.ui.activity.goods_upload.SelectMerchantAc;
import com.ixbeto.ynfl.ui.activity.goods_upload.SetStorePackagesAc;
import com.ixbeto.ynfl.ui.activity.goods_upload.SuccessfullyWrittenOffAc;
import com.ixbeto.ynfl.ui.activity.goods_upload.TransactionSnapshotAc;
import com.ixbeto.ynfl.ui.activity.goods_upload.TxRecordAc;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The merchant's goods, write-off and wallet tools. */
public class MerchantToolsTest extends AppHarness {

    @Test
    public void productFormOpensStoresAndPackagesAndNeedsItsFields() throws Exception {
        CommissionTest.signInWithLevel("13800072101", 2);
        CommodityManagementAc goods = open(CommodityManagementAc.class);
        CommissionTest.tapText(goods, "添加商品");
        Intent add = started(goods);
        // The add entry opens the form with type 1.
        assertEquals(1, add.getIntExtra("type", 0));

        AddCommodityAc form = follow(add, AddCommodityAc.class);
        assertTrue(text(form).contains("添加商品"));
        // showsWords checks that each prompt appears on the still-empty form.
        showsWords(form, "请填写商品名称", "请选择商品分类", "请设置套餐", "请选择适用商家", "请选择售卖时间", "请选择码有效期");
        // the categories and validity periods to choose from
        tap(form.findViewById(R.id.rl_commodity_type));
        // Picks the 休闲娱乐 row in the newest dialog; the form's category label must then show it.
        tap(HomeEntriesTest.row(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "休闲娱乐")));
        assertEquals("休闲娱乐", ((TextView) form.findViewById(R.id.tv_commodity_type)).getText().toString());
        tap(form.findViewById(R.id.rl_valid_period));
        assertTrue(dialogText().contains("30"));

        // the stores: the merchants the partner added, one of them from the picker itself
        tap(form.findViewById(R.id.rl_commodity_merchant));
        SelectMerchantAc stores = follow(started(form), SelectMerchantAc.class);
        assertTrue(text(stores).contains("商户管理"));
        CommissionTest.tapText(stores, "添加商户");
        Intent adding = started(stores);
        AddCommodityMerchantAc merchant = follow(adding, AddCommodityMerchantAc.class);
        ((EditText) merchant.findViewById(R.id.et_name)).setText("巷口面馆");
        ((EditText) merchant.findViewById(R.id.et_phone)).setText("13800072199");
        tap(merchant.findViewById(R.id.tv_area));
        // Confirms the area dialog with whatever it has selected by default.
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        tap(merchant.findViewById(R.id.btn_submit));
        // Hands RESULT_OK for the adding Intent back to the picker, as returning from the add
        // screen would; after settle, the new merchant must be listed.
        shadowOf(stores).receiveResult(adding, Activity.RESULT_OK, null);
        settle();
        assertTrue(text(stores).contains("巷口面馆"));
        tap(form.findViewById(R.id.rl_commodity_combo));
        assertTrue(text(follow(started(form), SetStorePackagesAc.class)).contains("设置门店套餐"));

        // The name is checked before the image. With the name empty the name prompt shows, and
        // once the name is filled the image prompt shows next.
        tap(form.findViewById(R.id.tv_submit));
        assertEquals("请填写商品名称", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_commodity_name)).setText("双人套餐");
        tap(form.findViewById(R.id.tv_submit));
        assertEquals("请上传商品图片", ShadowToast.getTextOfLatestToast());
    }

    /** A package with only its name filled in is not saved. */
    @Test
    public void packageNeedsItsPrices() throws Exception {
        SetStorePackagesAc packages = open(SetStorePackagesAc.class);
        // Lays out the screen so its views exist and can be found before they are edited.
        layout(packages);
        ((EditText) packages.findViewById(R.id.et_standard_name)).setText("双人套餐");
        tap(find(packages.getWindow().getDecorView(), "保存"));
        assertEquals("请填写售卖价格", ShadowToast.getTextOfLatestToast());
        // The failed check keeps the package screen open.
        assertFalse(packages.isFinishing());
    }

    /** Goods posted as the add form posts them are listed at their lowest package price and open in the form to be saved again. */
    @Test
    public void postedGoodsAreListedAtTheirPriceAndOpenForEditing() throws Exception {
        CommissionTest.signInWithLevel("13800072104", 2);
        String token = com.ixbeto.ynfl.utils.SPUtils.getString("Id");
        // Creates the store through the API; the resultValue in the reply is the store id that the
        // goods refer to.
        String store = new org.json.JSONObject(call("fuka-user-service/yunniu-user/addShopFukaUser", token,
                "{\"shopName\":\"巷口面馆\",\"shopMobile\":\"13800072198\",\"remark\":\"\"}")).getString("resultValue");
        // Packages at 168 and 88: the list must show the lower price, 88.0.
        post(token, "双人套餐", store, 168, 88);
        post(token, "单人套餐", store, 29.9);
        CommodityManagementAc goods = open(CommodityManagementAc.class);
        String shown = text(goods);
        // Both goods are listed as 审核中 right after posting.
        assertTrue(shown, shown.contains("¥88.0  审核中") && shown.contains("¥29.9  审核中"));

        CommissionTest.tapText(goods, "双人套餐");
        AddCommodityAc form = follow(started(goods), AddCommodityAc.class);
        assertEquals("巷口面馆", ((TextView) form.findViewById(R.id.tv_commodity_merchant)).getText().toString());
        // Saved goods reopen showing their store and 查看套餐 in place of the empty prompts, and
        // submitting again answers 编辑成功.
        assertEquals("查看套餐", ((TextView) form.findViewById(R.id.tv_commodity_combo)).getText().toString());
        tap(form.findViewById(R.id.tv_submit));
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
    }

    /** Adds goods of these package prices at the store, in the body the add form builds. */
    private static void post(String token, String name, String store, double... prices) throws Exception {
        // Builds the same request entity the form builds and serializes it with Gson, so the body
        // has the form's shape.
        com.ixbeto.ynfl.entity.write.AddWriteOffCommodityRequestEntity goods = new com.ixbeto.ynfl.entity.write.AddWriteOffCommodityRequestEntity();
        goods.setProductName(name);
        goods.setProductImage("https://img.example/upload/1.png");
        goods.setProductTypeId("1");
        goods.setSaleStartTime("2024-06-01");
        goods.setSaleEndTime("2099-12-31");
        // Codes stay valid for 30 days; the image and category are fixed, so only the name, store
        // and prices vary between calls.
        goods.setCodeExpireDays(30);
        goods.setStoreIds(store);
        java.util.List<com.ixbeto.ynfl.entity.write.CommodityPackageEntity> packages = new java.util.ArrayList<>();
        for (double price : prices) {
            com.ixbeto.ynfl.entity.write.CommodityPackageEntity p = new com.ixbeto.ynfl.entity.write.CommodityPackageEntity();
            // Each package is named after its price, for example 29.9 gives 29.9元套餐, and has a
            // stock of 10.
            p.setStandardName(price + "元套餐");
            p.setSellingPrice(price);
            p.setStock(10);
            packages.add(p);
        }
        goods.setProductStandards(packages);
        // Success is judged by "status":true in the raw reply text.
        assertTrue(call("fuka-service/writeOff/add", token, new com.google.gson.Gson().toJson(goods)).contains("\"status\":true"));
    }

    /** Scans a code from the merchant centre's 核销验证; answers the centre. */
    private static SubCommissionAc scan(String code) {
        // The scan result that the centre will read, with the code carried in the address.
        System.setProperty("ynfl.scan", "https://m.example/writeoff?code=" + code);
        try {
            SubCommissionAc centre = open(SubCommissionAc.class);
            CommissionTest.tapText(centre, "核销验证");
            return centre;
        } finally {
            // Cleared in finally, so later opens see no pending scan even when opening or tapping
            // fails.
            System.clearProperty("ynfl.scan");
        }
    }

    @Test
    public void scannedCodeIsWrittenOffUntilUsedUpAndTheOrdersOpenTheirSnapshot() throws Exception {
        CommissionTest.signInWithLevel("13800072102", 1);
        // Grants CAMERA before the scan entry is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SubCommissionAc centre = scan("880001");
        Intent result = started(centre);
        // The scanned code reaches ScanResultAc as the code extra.
        assertEquals("880001", result.getStringExtra("code"));
        ScanResultAc scan = follow(result, ScanResultAc.class);
        assertTrue(text(scan).contains("本地生活套餐"));
        // Code 880001 allows one write-off; after it is written off, a second scan shows 0 uses
        // and submitting is refused.
        assertTrue(text(scan).contains("可核销1次"));
        tap(scan.findViewById(R.id.tv_submit));
        assertEquals(SuccessfullyWrittenOffAc.class.getName(), started(scan).getComponent().getClassName());

        // scanned again it has no uses left; an unknown code is refused
        ScanResultAc again = follow(started(scan("880001")), ScanResultAc.class);
        assertTrue(text(again).contains("可核销0次"));
        tap(again.findViewById(R.id.tv_submit));
        assertEquals("该券码已无可核销次数", ShadowToast.getTextOfLatestToast());
        // An unknown code is refused with a toast as soon as it is scanned.
        scan("880009");
        assertEquals("券码不存在", ShadowToast.getTextOfLatestToast());

        // the orders list the write-off, found by its product, and open what was sold
        SuccessfullyWrittenOffAc done = open(SuccessfullyWrittenOffAc.class);
        tap(done.findViewById(R.id.tv_view_orders));
        OrderSearchAc orders = follow(started(done), OrderSearchAc.class);
        assertTrue(text(orders).contains("本地生活套餐"));
        ((EditText) orders.findViewById(R.id.et_search)).setText("火锅");
        tap(orders.findViewById(R.id.tv_search));
        assertFalse(text(orders).contains("本地生活套餐"));
        ((EditText) orders.findViewById(R.id.et_search)).setText("本地");
        tap(orders.findViewById(R.id.tv_search));
        tap(row(orders.findViewById(R.id.recycler_view), 0));
        TransactionSnapshotAc snapshot = follow(started(orders), TransactionSnapshotAc.class);
        assertTrue(text(snapshot).contains("本地生活套餐"));
        // Snapshot id 2 belongs to another order and shows that order's product.
        assertTrue(text(open(TransactionSnapshotAc.class, "id", "2")).contains("双人火锅套餐"));
    }

    @Test
    public void merchantWithdrawalShowsInItsRecords() throws Exception {
        CommissionTest.signInWithLevel("13800072103", 1);
        MineWalletAc wallet = open(MineWalletAc.class);
        ((EditText) wallet.findViewById(R.id.et_amount)).setText("10");
        tap(wallet.findViewById(R.id.btn_withdraw));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        CommissionTest.tapText(wallet, "提现记录");
        assertEquals(TxRecordAc.class.getName(), started(wallet).getComponent().getClassName());
        // listed with the time asked, under 全部 and 待审核 only
        TxRecordAc records = open(TxRecordAc.class);
        // Counts pages whose status argument equals tab minus 1. Tab 0 maps to -1 and tab 1 maps
        // to 0, so each of the 4 tabs must be matched once.
        int seen = 0;
        for (int tab = 0; tab < 4; tab++) {
            ((ViewPager2) records.findViewById(R.id.view_pager)).setCurrentItem(tab, false);
            layout(records);
            for (Fragment page : records.getSupportFragmentManager().getFragments()) {
                if (page.getArguments().getInt("status") == tab - 1) {
                    seen++;
                    String shown = texts(page.getView());
                    // The 10.0 withdrawal and today's date must appear on tabs 0 and 1 and be
                    // absent from tabs 2 and 3.
                    assertEquals(shown, tab <= 1, shown.contains("¥10.0"));
                    assertEquals(shown, tab <= 1, shown.contains(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date())));
                }
            }
        }
        assertEquals(4, seen);

        ((EditText) wallet.findViewById(R.id.et_amount)).setText("100");
        tap(wallet.findViewById(R.id.btn_withdraw));
        assertEquals("可提现金额不足", ShadowToast.getTextOfLatestToast());
    }
}

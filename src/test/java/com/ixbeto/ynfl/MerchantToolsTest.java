package com.ixbeto.ynfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import com.ixbeto.ynfl.ui.activity.commission.SubCommissionAc;
import com.ixbeto.ynfl.ui.activity.goods_upload.AddCommodityAc;
import com.ixbeto.ynfl.ui.activity.goods_upload.CommodityManagementAc;
import com.ixbeto.ynfl.ui.activity.goods_upload.MineWalletAc;
import com.ixbeto.ynfl.ui.activity.goods_upload.OrderSearchAc;
import com.ixbeto.ynfl.ui.activity.goods_upload.ScanResultAc;
import com.ixbeto.ynfl.ui.activity.goods_upload.SelectMerchantAc;
import com.ixbeto.ynfl.ui.activity.goods_upload.SetStorePackagesAc;
import com.ixbeto.ynfl.ui.activity.goods_upload.SuccessfullyWrittenOffAc;
import com.ixbeto.ynfl.ui.activity.goods_upload.TransactionSnapshotAc;
import com.ixbeto.ynfl.ui.activity.goods_upload.TxRecordAc;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The merchant's goods, write-off and wallet tools (jobs §17 and the screens §16 opens for them). */
public class MerchantToolsTest extends AppHarness {

    @Test
    public void productFormOpensStoresAndPackagesAndNeedsItsFields() throws Exception {
        CommissionTest.signInWithLevel("13800072101", 2);
        CommodityManagementAc goods = open(CommodityManagementAc.class);
        CommissionTest.tapText(goods, "添加商品");
        Intent add = started(goods);
        assertEquals(1, add.getIntExtra("type", 0));

        AddCommodityAc form = follow(add, AddCommodityAc.class);
        assertTrue(text(form).contains("添加商品"));
        tap(form.findViewById(R.id.rl_commodity_merchant));
        assertTrue(text(follow(started(form), SelectMerchantAc.class)).contains("商户管理"));
        tap(form.findViewById(R.id.rl_commodity_combo));
        assertTrue(text(follow(started(form), SetStorePackagesAc.class)).contains("设置门店套餐"));

        tap(form.findViewById(R.id.tv_submit));
        assertEquals("请填写商品名称", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_commodity_name)).setText("双人套餐");
        tap(form.findViewById(R.id.tv_submit));
        assertEquals("请上传商品图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scannedCodeIsWrittenOffAndOrdersOpenTheirSnapshot() throws Exception {
        CommissionTest.signInWithLevel("13800072102", 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        System.setProperty("ynfl.scan", "https://m.example/writeoff?code=880001");
        try {
            SubCommissionAc centre = open(SubCommissionAc.class);
            CommissionTest.tapText(centre, "核销验证");
            Intent result = started(centre);
            assertEquals("880001", result.getStringExtra("code"));

            ScanResultAc scan = follow(result, ScanResultAc.class);
            assertTrue(text(scan).contains("本地生活套餐"));
            tap(scan.findViewById(R.id.tv_submit));
            assertEquals(SuccessfullyWrittenOffAc.class.getName(), started(scan).getComponent().getClassName());
        } finally {
            System.clearProperty("ynfl.scan");
        }

        SuccessfullyWrittenOffAc done = open(SuccessfullyWrittenOffAc.class);
        tap(done.findViewById(R.id.tv_view_orders));
        assertEquals(OrderSearchAc.class.getName(), started(done).getComponent().getClassName());
        TransactionSnapshotAc snapshot = open(TransactionSnapshotAc.class, "id", "1");
        assertTrue(text(snapshot).contains("本地生活套餐"));

        // a code with no uses left is refused on the spot
        ScanResultAc used = open(ScanResultAc.class, "code", "880002");
        tap(used.findViewById(R.id.tv_submit));
        assertEquals("该券码已无可核销次数", ShadowToast.getTextOfLatestToast());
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
        String records = text(open(TxRecordAc.class));
        assertTrue(records, records.contains("¥10.0"));

        ((EditText) wallet.findViewById(R.id.et_amount)).setText("100");
        tap(wallet.findViewById(R.id.btn_withdraw));
        assertEquals("可提现金额不足", ShadowToast.getTextOfLatestToast());
    }
}

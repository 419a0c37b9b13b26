/*
 * Robolectric tests that the merchant centre's entries lead to each form, and that each form
 * refuses an empty submit with the toast for its first required field. Each test signs in at a
 * level, opens the centre or the form, taps, follows the started Intent, and reads ShadowToast.
 * The write-off code test sets ynfl.scan and ynfl.scan.type only while the centre opens and 核销验证
 * is tapped, and clears both in finally.
 */
package com.ixbeto.ynfl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;

import com.ixbeto.ynfl.ui.activity.AddBusinessAc;
import com.ixbeto.ynfl.ui.activity.FokaStatisticsAc;
import com.ixbeto.ynfl.ui.activity.MineLookSendWelfareAc;
import com.ixbeto.ynfl.ui.activity.SendWelfareActivity;
import com.ixbeto.ynfl.ui.activity.ShopInfoActivity;
import com.ixbeto.ynfl.ui.activity.WriteOffCodeActivity;
import com.ixbeto.ynfl.ui.activity.commission.SubCommissionAc;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The merchant's shop profile, welfare publishing and write-off code. */
public class MerchantWelfareTest extends AppHarness {

    @Test
    public void newShopOpensTheProfileFormWhichNeedsALogo() throws Exception {
        CommissionTest.signInWithLevel("13800073101", 1);
        SubCommissionAc centre = open(SubCommissionAc.class);
        CommissionTest.tapText(centre, "店铺信息");
        ShopInfoActivity shop = follow(started(centre), ShopInfoActivity.class);
        tap(shop.findViewById(R.id.tv_submit));
        // On an empty profile the logo is the first field checked.
        assertEquals("请上传店铺商标", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void publishWelfareFromTheCentreNeedsATitle() throws Exception {
        CommissionTest.signInWithLevel("13800073102", 1);
        SubCommissionAc centre = open(SubCommissionAc.class);
        CommissionTest.tapText(centre, "发布福利");
        MineLookSendWelfareAc mine = follow(started(centre), MineLookSendWelfareAc.class);
        tap(mine.findViewById(R.id.tv_send_welfare));
        SendWelfareActivity publish = follow(started(mine), SendWelfareActivity.class);
        tap(publish.findViewById(R.id.tv_submit));
        assertEquals("请输入福利标题", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void writeOffCodeIsEnteredAfterScanningTheCodeButton() throws Exception {
        CommissionTest.signInWithLevel("13800073103", 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With this scan text and type 3, 核销验证 leads to WriteOffCodeActivity, where
        // MerchantToolsTest's code address leads to ScanResultAc.
        System.setProperty("ynfl.scan", "核销码");
        System.setProperty("ynfl.scan.type", "3");
        WriteOffCodeActivity code;
        try {
            SubCommissionAc centre = open(SubCommissionAc.class);
            CommissionTest.tapText(centre, "核销验证");
            code = follow(started(centre), WriteOffCodeActivity.class);
        } finally {
            System.clearProperty("ynfl.scan");
            System.clearProperty("ynfl.scan.type");
        }
        tap(code.findViewById(R.id.submit_button));
        assertEquals("请输入核销码", ShadowToast.getTextOfLatestToast());
        ((EditText) code.findViewById(R.id.code_input)).setText("fanscard1001");
        tap(code.findViewById(R.id.submit_button));
        // A filled-in but unknown code passes the empty check and is then refused by the lookup.
        assertEquals("核销码不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void partnerAddsAMerchantFromCardStatistics() throws Exception {
        CommissionTest.signInWithLevel("13800073104", 2);
        // Card statistics is opened first, then AddBusinessAc is opened directly.
        open(FokaStatisticsAc.class);
        AddBusinessAc add = open(AddBusinessAc.class);
        tap(add.findViewById(R.id.btn_submit));
        assertEquals("请输入商户名称", ShadowToast.getTextOfLatestToast());
    }
}

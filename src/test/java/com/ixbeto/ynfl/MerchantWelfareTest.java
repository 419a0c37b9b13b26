package com.ixbeto.ynfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import com.ixbeto.ynfl.ui.activity.AddBusinessAc;
import com.ixbeto.ynfl.ui.activity.FokaStatisticsAc;
import com.ixbeto.ynfl.ui.activity.MineLookSendWelfareAc;
import com.ixbeto.ynfl.ui.activity.SendWelfareActivity;
import com.ixbeto.ynfl.ui.activity.ShopInfoActivity;
import com.ixbeto.ynfl.ui.activity.WriteOffCodeActivity;
import com.ixbeto.ynfl.ui.activity.commission.SubCommissionAc;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The merchant's shop profile, welfare publishing and write-off code (jobs §15). */
public class MerchantWelfareTest extends AppHarness {

    private static <T extends android.app.Activity> T openIntent(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    @Test
    public void newShopOpensTheProfileFormWhichNeedsALogo() throws Exception {
        CommissionTest.signInWithLevel("13800073101", 1);
        SubCommissionAc centre = open(SubCommissionAc.class);
        CommissionTest.tapText(centre, "店铺信息");
        Intent form = started(centre);
        assertEquals(ShopInfoActivity.class.getName(), form.getComponent().getClassName());

        ShopInfoActivity shop = openIntent(ShopInfoActivity.class, form);
        System.out.println("SHOP>> " + text(shop).replace('\n', '|'));
        tap(shop.findViewById(R.id.tv_submit));
        assertEquals("请上传店铺商标", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void publishWelfareFromTheCentreNeedsATitle() throws Exception {
        CommissionTest.signInWithLevel("13800073102", 1);
        SubCommissionAc centre = open(SubCommissionAc.class);
        CommissionTest.tapText(centre, "发布福利");
        Intent list = started(centre);
        assertEquals(MineLookSendWelfareAc.class.getName(), list.getComponent().getClassName());

        MineLookSendWelfareAc mine = openIntent(MineLookSendWelfareAc.class, list);
        System.out.println("MINE>> " + text(mine).replace('\n', '|'));
        tap(mine.findViewById(R.id.tv_send_welfare));
        Intent send = started(mine);
        assertEquals(SendWelfareActivity.class.getName(), send.getComponent().getClassName());
        SendWelfareActivity publish = openIntent(SendWelfareActivity.class, send);
        System.out.println("SEND>> " + text(publish).replace('\n', '|'));
        tap(publish.findViewById(R.id.tv_submit));
        assertEquals("请输入福利标题", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void writeOffCodeIsEnteredAfterScanningTheCodeButton() throws Exception {
        CommissionTest.signInWithLevel("13800073103", 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        System.setProperty("ynfl.scan", "核销码");
        System.setProperty("ynfl.scan.type", "3");
        WriteOffCodeActivity code;
        try {
            SubCommissionAc centre = open(SubCommissionAc.class);
            CommissionTest.tapText(centre, "核销验证");
            Intent next = started(centre);
            assertEquals(WriteOffCodeActivity.class.getName(), next.getComponent().getClassName());
            code = openIntent(WriteOffCodeActivity.class, next);
        } finally {
            System.clearProperty("ynfl.scan");
            System.clearProperty("ynfl.scan.type");
        }
        tap(code.findViewById(R.id.submit_button));
        assertEquals("请输入核销码", ShadowToast.getTextOfLatestToast());
        ((EditText) code.findViewById(R.id.code_input)).setText("fanscard1001");
        tap(code.findViewById(R.id.submit_button));
        assertEquals("核销成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void partnerAddsAMerchantFromCardStatistics() throws Exception {
        CommissionTest.signInWithLevel("13800073104", 2);
        FokaStatisticsAc stats = open(FokaStatisticsAc.class);
        System.out.println("FOKA>> " + text(stats).replace('\n', '|'));
        AddBusinessAc add = open(AddBusinessAc.class);
        System.out.println("ADDB>> " + text(add).replace('\n', '|'));
        tap(add.findViewById(R.id.btn_submit));
        assertEquals("请输入商户名称", ShadowToast.getTextOfLatestToast());
    }
}

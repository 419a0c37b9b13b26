/*
 * Buys a local product end to end. The test sets a location and opens the main screen's second
 * tab, then the product detail and the order form with its checks on name and phone. It then picks
 * a way to pay that ends cancelled and follows the result screen to the unpaid orders. The
 * location property is cleared in finally so it cannot reach other tests.
 */
package com.ixbeto.ynfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.ui.activity.NotarizeOrderActivity;
import com.ixbeto.ynfl.ui.activity.OrderFromStateActivity;
import com.ixbeto.ynfl.ui.activity.ShopDetailsActivity;
import com.ixbeto.ynfl.ui.activity.ShopPaySucceedActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LocalLifeTest extends AppHarness {

    @Test
    public void localProductBoughtFromTheTabEndsUnpaid() throws Exception {
        signIn("13800040031");
        com.ixbeto.ynfl.utils.SPUtils.putBoolean("SwitchCheck", true);
        // A fixed location given as comma-separated latitude, longitude, city, district and region
        // code.
        System.setProperty("ynfl.location", "22.54,113.93,深圳市,南山区,440305");
        try {
            MainActivity main = open(MainActivity.class);
            main.switchTab(1);
            settle();
            // Lays the screen out so the rows the tab loaded have views the search can find.
            layout(main);
            String tab = text(main);
            assertTrue(tab.contains("本地爆品"));
            assertTrue(tab.contains("双人火锅套餐"));
            // Climbs from the product's text through its parents until it reaches the view whose
            // parent is the RecyclerView, which is the row that takes the tap.
            View row = (View) find(main.getWindow().getDecorView(), "双人火锅套餐").getParent();
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            tap(row);
            ShopDetailsActivity details = follow(started(main), ShopDetailsActivity.class);
            String detail = text(details);
            assertTrue(detail.contains("¥88.00"));
            assertTrue(detail.contains("老街火锅(科技园店)"));

            tap(details.findViewById(R.id.tv_buy));
            NotarizeOrderActivity order = follow(started(details), NotarizeOrderActivity.class);
            assertTrue(text(order).contains("双人餐"));
            tap(order.findViewById(R.id.tv_submit));
            // With no name entered, the first submit is refused.
            assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
            ((EditText) order.findViewById(R.id.et_name)).setText("李雷");
            ((EditText) order.findViewById(R.id.et_phone)).setText("1380004003");
            tap(order.findViewById(R.id.tv_submit));
            // The phone typed has only ten digits, so it is refused.
            assertEquals("请输入正确11位手机号", ShadowToast.getTextOfLatestToast());
            ((EditText) order.findViewById(R.id.et_phone)).setText("13800040031");
            tap(order.findViewById(R.id.tv_submit));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_affirm));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_ali));
            // The pause and settle let the pay request come back before the cancel dialog is read.
            Thread.sleep(300);
            settle();
            View cancelled = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertTrue(texts(cancelled).contains("您取消了支付"));
            tap(find(cancelled, "确定"));
            // Confirming the dialog starts the result screen, which shows the failure and the
            // 88.00 amount.
            ShopPaySucceedActivity result = follow(started(order), ShopPaySucceedActivity.class);
            String shown = text(result);
            assertTrue(shown.contains("支付失败"));
            assertTrue(shown.contains("88.00"));
            tap(result.findViewById(R.id.tv_secondary_action));
            // the order stays unpaid
            assertTrue(text(follow(started(result), OrderFromStateActivity.class)).contains("待付款"));
        } finally {
            System.clearProperty("ynfl.location");
        }
    }
}

package com.ixbeto.ynfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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
        System.setProperty("ynfl.location", "22.54,113.93,深圳市,南山区,440305");
        try {
            MainActivity main = open(MainActivity.class);
            main.switchTab(1);
            settle();
            ExpressTest.layout(main);
            String tab = text(main);
            assertTrue(tab.contains("本地爆品"));
            assertTrue(tab.contains("双人火锅套餐"));
            View row = (View) ExpressTest.find(main.getWindow().getDecorView(), "双人火锅套餐").getParent();
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            tap(row);
            Intent product = started(main);
            assertEquals(ShopDetailsActivity.class.getName(), product.getComponent().getClassName());
            ShopDetailsActivity details = open(ShopDetailsActivity.class, "ProductId", product.getStringExtra("ProductId"),
                    "ProductStatus", product.getIntExtra("ProductStatus", -1));
            String detail = text(details);
            assertTrue(detail.contains("¥88.00"));
            assertTrue(detail.contains("老街火锅(科技园店)"));

            tap(details.findViewById(R.id.tv_buy));
            NotarizeOrderActivity order = start(started(details));
            assertTrue(text(order).contains("双人餐"));
            tap(order.findViewById(R.id.tv_submit));
            assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
            ((EditText) order.findViewById(R.id.et_name)).setText("李雷");
            ((EditText) order.findViewById(R.id.et_phone)).setText("1380004003");
            tap(order.findViewById(R.id.tv_submit));
            assertEquals("请输入正确11位手机号", ShadowToast.getTextOfLatestToast());
            ((EditText) order.findViewById(R.id.et_phone)).setText("13800040031");
            tap(order.findViewById(R.id.tv_submit));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_affirm));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_ali));
            Thread.sleep(300);
            settle();
            View cancelled = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertTrue(text2(cancelled).contains("您取消了支付"));
            tap(ExpressTest.find(cancelled, "确定"));
            ShopPaySucceedActivity result = start(started(order));
            String shown = text(result);
            assertTrue(shown.contains("支付失败"));
            assertTrue(shown.contains("88.00"));
            tap(result.findViewById(R.id.tv_secondary_action));
            Intent view = started(result);
            assertEquals(OrderFromStateActivity.class.getName(), view.getComponent().getClassName());
            // the order stays unpaid
            assertTrue(text(start(view)).contains("待付款"));
        } finally {
            System.clearProperty("ynfl.location");
        }
    }

    private static <T extends android.app.Activity> T start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = org.robolectric.Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    static String text2(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof android.widget.TextView) {
            sb.append(((android.widget.TextView) v).getText()).append('|');
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                sb.append(text2(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}

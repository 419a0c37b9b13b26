package com.ixbeto.ynfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.ixbeto.ynfl.ui.activity.OilBlackAc;
import com.ixbeto.ynfl.ui.activity.SystemWebActivity;
import com.ixbeto.ynfl.ui.view.PrivilegeNavigator;

import org.junit.Test;

public class CityWebTest extends AppHarness {

    /** An http link from the home screen opens the web page, which loads it and hands app:// links to their screens. */
    @Test
    public void webPageLoadsItsUrlAndRoutesAppLinks() {
        MainActivity main = open(MainActivity.class);
        while (started(main) != null) {
            // the screens the start opened on its own
        }
        PrivilegeNavigator.handleSchemeUrl(main, "https://m.example/page");
        SystemWebActivity web = follow(started(main), SystemWebActivity.class);
        WebView view = webView(web.getWindow().getDecorView());
        assertNotNull(view);
        assertEquals("https://m.example/page", shadowOf(view).getLastLoadedUrl());

        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "app://gas");
        settle();
        assertEquals(OilBlackAc.class.getName(), started(web).getComponent().getClassName());
    }

    /** The gas-orders link of a web page opens the gas screen on its orders tab. */
    @Test
    public void gasOrdersLinkOpensTheOrdersTab() {
        MainActivity main = open(MainActivity.class);
        while (started(main) != null) {
            // the screens the start opened on its own
        }
        PrivilegeNavigator.handleSchemeUrl(main, "https://m.example/page");
        SystemWebActivity web = follow(started(main), SystemWebActivity.class);
        WebView view = webView(web.getWindow().getDecorView());
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "app://gasorder");
        settle();
        assertTrue(text(follow(started(web), OilBlackAc.class)).contains("我的订单"));
    }
}

package com.ixbeto.ynfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.ixbeto.ynfl.dialog.MapDialog;
import com.ixbeto.ynfl.dialog.ShareCommodityDialog;
import com.ixbeto.ynfl.entity.FanPrivilegeEntity;
import com.ixbeto.ynfl.ui.activity.CommodityDetailsAc;
import com.ixbeto.ynfl.ui.activity.LifeWebActivity;
import com.ixbeto.ynfl.ui.activity.MineLookSendWelfareAc;
import com.ixbeto.ynfl.ui.activity.PDDWebViewActivity;
import com.ixbeto.ynfl.ui.activity.SetActivity;
import com.ixbeto.ynfl.ui.activity.StoreWelfareActivity;
import com.ixbeto.ynfl.ui.activity.SystemWebActivity;
import com.ixbeto.ynfl.ui.activity.TaoBaoWebViewActivity;
import com.ixbeto.ynfl.ui.activity.TextActivity;
import com.ixbeto.ynfl.ui.activity.TimeActivity;
import com.ixbeto.ynfl.ui.activity.XiaoJuWebActivity;
import com.ixbeto.ynfl.ui.inforedpacket.InfoEditActivity;
import com.ixbeto.ynfl.ui.inforedpacket.InfoListActivity;
import com.ixbeto.ynfl.ui.view.PrivilegeNavigator;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The region picker, the web pages nothing else tests, the remaining dialogs and the two demos. */
public class WebDialogTest extends AppHarness {

    @After
    public void clearSettings() {
        System.clearProperty("ynfl.location");
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static List<WheelView> wheels(View v, List<WheelView> found) {
        if (v instanceof WheelView && v.getVisibility() == View.VISIBLE) {
            found.add((WheelView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                wheels(((ViewGroup) v).getChildAt(i), found);
            }
        }
        return found;
    }

    /** Picks a range type in the red packet form (1 province, 2 city, 3 district). */
    private static void rangeType(InfoEditActivity edit, int position) {
        tap(edit.findViewById(R.id.tv_range));
        ((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.wheelView)).setCurrentItem(position);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
    }

    /** Opens the region picker of the form, turns its wheels and confirms. */
    private static void pickRegion(InfoEditActivity edit, int... positions) {
        tap(edit.findViewById(R.id.tv_add_range));
        List<WheelView> shown = wheels(dialog(), new ArrayList<>());
        assertEquals(positions.length, shown.size());
        for (int i = 0; i < positions.length; i++) {
            shown.get(i).setCurrentItem(positions[i]);
        }
        tap(find(dialog(), "确定"));
    }

    private static String ranges(InfoEditActivity edit) {
        RecyclerView list = edit.findViewById(R.id.rv_ranges);
        layoutView(list.getRootView());
        return texts(list);
    }

    /** A red packet for some districts: the region picker lists the server's areas and adds the one confirmed. */
    @Test
    public void regionPickerAddsRangesToRedPacket() throws Exception {
        signIn("13800150001");
        System.setProperty("ynfl.location", "22.54,113.93,深圳市,南山区,440305");
        InfoListActivity list = open(InfoListActivity.class);
        tap(list.findViewById(R.id.tv_send_info));
        InfoEditActivity edit = follow(started(list), InfoEditActivity.class);
        rangeType(edit, 3);
        pickRegion(edit, 0, 0, 1);
        assertEquals("深圳市 福田区\n", ranges(edit));
        // the same district once only; another one is added below it
        pickRegion(edit, 0, 0, 1);
        pickRegion(edit, 0, 0, 0);
        assertEquals("深圳市 福田区\n深圳市 南山区\n", ranges(edit));

        // a range of cities shows two wheels and adds the city; changing the type clears the list
        rangeType(edit, 2);
        assertEquals("", ranges(edit));
        pickRegion(edit, 0, 0);
        assertEquals("深圳市\n", ranges(edit));
    }

    /** The first-commit demos open: the drag-sort grid and the pick-up time sheet. */
    @Test
    public void demosOpen() {
        TextActivity grid = open(TextActivity.class);
        layout(grid);
        assertTrue(text(grid), text(grid).contains("0test"));
        TimeActivity time = open(TimeActivity.class);
        tap(time.findViewById(R.id.bt_Time));
        layoutView(dialog());
        assertTrue(texts(dialog()), texts(dialog()).contains("全天"));
    }

    private static WebView webView(Activity activity) {
        return webView(activity.getWindow().getDecorView());
    }

    /** A life page of the app's site (opened from a link) loads signed in and hands app links to their screens. */
    @Test
    public void lifePageLoadsSignedInAndRoutesAppLinks() throws Exception {
        String token = signIn("13800150002");
        LifeWebActivity life = open(LifeWebActivity.class, "url", "https://fanssh.example/life");
        WebView view = webView(life);
        assertEquals("https://fanssh.example/life", shadowOf(view).getLastLoadedUrl());
        String cookie = CookieManager.getInstance().getCookie("https://fanssh.example/life");
        assertTrue(cookie, cookie.contains("ftoken=" + token) && cookie.contains("systemCode=FYNFK"));

        WebViewClient client = shadowOf(view).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(view, "app://goodsdetail?ItemId=G77&ItemFrom=1"));
        Intent detail = started(life);
        assertEquals(CommodityDetailsAc.class.getName(), detail.getComponent().getClassName());
        assertEquals("G77", detail.getStringExtra("ItemId"));

        // a phone link asks before calling
        assertTrue(client.shouldOverrideUrlLoading(view, "tel:400-123-4567"));
        settle();
        String asked = texts(dialog());
        assertTrue(asked, asked.contains("400-123-4567") && asked.contains("联系我们"));
        tap(find(dialog(), "呼叫"));
        Intent call = started(life);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-123-4567", call.getDataString());

        // other links load in the page; a page of another site gets no sign-in cookie
        assertFalse(client.shouldOverrideUrlLoading(view, "https://fanssh.example/next"));
        open(LifeWebActivity.class, "url", "https://other.example/page");
        assertNull(CookieManager.getInstance().getCookie("https://other.example/page"));
    }

    /** A privilege with a discount opens its web page with the discount line above the page. */
    @Test
    public void discountLineShowsOnItsWebPage() {
        MainActivity main = open(MainActivity.class);
        FanPrivilegeEntity entry = new FanPrivilegeEntity();
        entry.Code = "discount";
        entry.Enabled = 1;
        entry.FunctionType = 7;
        entry.Url = "https://m.example/discount";
        entry.DiscountDescription = "满100减10";
        PrivilegeNavigator.handlePrivilege(main, entry);
        SystemWebActivity web = follow(startedAfter(main, SystemWebActivity.class), SystemWebActivity.class);
        assertNotNull(withText(web.getWindow().getDecorView(), "满100减10"));
        assertEquals("https://m.example/discount", shadowOf(webView(web.getWindow().getDecorView())).getLastLoadedUrl());
    }

    /** The XiaoJu page loads its bridge page in the bridge web view, in the refresh layout a discount line brings. */
    @Test
    public void xiaoJuPageLoadsBridgePage() {
        XiaoJuWebActivity page = open(XiaoJuWebActivity.class, "url", "https://m.example/xj",
                "DiscountDescription", "满100减10", "Longitude", "114.05", "Latitude", "22.54");
        WebView view = webView(page);
        assertTrue(view instanceof com.github.lzyzsd.jsbridge.BridgeWebView);
        assertTrue(shadowOf(view).getLastLoadedUrl(), shadowOf(view).getLastLoadedUrl().contains("xiaojukeji.com"));
        assertNotNull(page.findViewById(R.id.smartRefreshLayout));
    }

    /** PDD's authorization page: reaching the mall page closes it with result 100, other pages stay. */
    @Test
    public void pddAuthPageClosesOnMallPage() {
        // the intent SystemWebActivity builds with the server's promotion link
        PDDWebViewActivity page = open(PDDWebViewActivity.class, "url", "https://m.example/pdd");
        WebView view = webView(page);
        assertEquals("https://m.example/pdd", shadowOf(view).getLastLoadedUrl());
        WebViewClient client = shadowOf(view).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(view, "https://mobile.yangkeduo.com/goods.html"));
        assertFalse(page.isFinishing());
        assertTrue(client.shouldOverrideUrlLoading(view, "https://mobile.yangkeduo.com/duo_cms_mall.html?pid=1"));
        assertEquals(100, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }

    /**
     * Taobao authorization from settings: the Taobao sign-in stand-in refuses; the authorization page
     * loads its url and hands the authorization's answer back.
     */
    @Test
    public void taobaoAuthPageLoadsAndAnswers() throws Exception {
        signIn("13800150003");
        SetActivity settings = open(SetActivity.class);
        assertTrue(text(settings).contains("未授权"));
        tap(settings.findViewById(R.id.ll_taobao_auth));
        assertNull(started(settings));

        TaoBaoWebViewActivity page = open(TaoBaoWebViewActivity.class, "url", "https://oauth.example/authorize");
        WebView view = webView(page.getWindow().getDecorView());
        assertEquals("https://oauth.example/authorize", shadowOf(view).getLastLoadedUrl());
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view,
                "https://app.example/api/Callback/TaobaoAuthorizeResult?status=success"));
        assertEquals(10000, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
        // no redirect found: no url
        open(TaoBaoWebViewActivity.class);
        assertEquals("抱歉，数据异常！", ShadowToast.getTextOfLatestToast());
    }

    private static void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static Intent appStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A shop's page calls the shop and navigates to it in the map app installed, or lets the user choose one. */
    @Test
    public void shopPageCallsAndNavigates() throws Exception {
        signIn("13800150004");
        System.setProperty("ynfl.location", "22.54,113.95,深圳市,南山区,440305");
        MineLookSendWelfareAc near = open(MineLookSendWelfareAc.class, "TypeFrom", 2);
        RecyclerView shops = near.findViewById(R.id.recycler_view);
        layout(near);
        tap(shops.getChildAt(0));
        StoreWelfareActivity store = follow(started(near), StoreWelfareActivity.class);

        tap(store.findViewById(R.id.iv_phone));
        assertTrue(texts(dialog()).contains("呼叫 0755-26000001"));
        tap(dialog().findViewById(R.id.tv_phone));
        assertEquals("tel:0755-26000001", started(store).getDataString());

        // no map app
        tap(store.findViewById(R.id.tv_daohang));
        assertEquals("请安装地图应用", ShadowToast.getTextOfLatestToast());
        // one map app: straight to its route plan
        install("com.autonavi.minimap", "高德地图");
        tap(store.findViewById(R.id.tv_daohang));
        Intent route = appStarted();
        assertEquals("com.autonavi.minimap", route.getPackage());
        assertTrue(route.getDataString(), route.getDataString().startsWith("amapuri://route/plan/?dlat=22.54&dlon=113.95"));
        // two: the user picks one
        install("com.tencent.map", "腾讯地图");
        tap(store.findViewById(R.id.tv_daohang));
        layoutView(dialog());
        String offered = texts(dialog());
        assertTrue(offered, offered.contains("高德地图") && offered.contains("腾讯地图"));
        tap((View) find(dialog(), "腾讯地图").getParent());
        route = appStarted();
        assertEquals("com.tencent.map", route.getPackage());
        assertTrue(route.getDataString(), route.getDataString().endsWith("tocoord=22.54,113.95"));
    }

    /** The route sheet opens the chosen map app at the destination it was given. */
    @Test
    public void mapSheetOpensTheRoute() {
        StoreWelfareActivity host = Robolectric.buildActivity(StoreWelfareActivity.class).setup().get();
        install("com.autonavi.minimap", "高德地图");
        MapDialog sheet = new MapDialog(host, "113.95", "22.54");
        new com.lxj.xpopup.a_2.a_3(host).a(sheet).h();
        settle();
        tap(sheet.findViewById(R.id.gaode_btn));
        Intent route = appStarted();
        assertEquals("com.autonavi.minimap", route.getPackage());
        assertTrue(route.getDataString(), route.getDataString().startsWith("amapuri://route/plan/?dlat=22.54&dlon=113.95"));
    }

    /** The WeChat share sheet hands its link to WeChat, which the stand-in reports as not installed. */
    @Test
    public void shareSheetReachesWeChat() {
        StoreWelfareActivity host = Robolectric.buildActivity(StoreWelfareActivity.class).setup().get();
        ShareCommodityDialog sheet = new ShareCommodityDialog(host, "全场九折", "老街咖啡", "https://m.example/s501", null);
        new com.lxj.xpopup.a_2.a_3(host).a(sheet).h();
        settle();
        tap(sheet.findViewById(R.id.ll_wx));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.s());
        // built with the context alone, it opens and shares the same way
        ShadowToast.reset();
        ShareCommodityDialog bare = new ShareCommodityDialog(host);
        new com.lxj.xpopup.a_2.a_3(host).a(bare).h();
        settle();
        tap(bare.findViewById(R.id.ll_pyq));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(bare.s());
    }
}

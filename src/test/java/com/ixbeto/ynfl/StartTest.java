/*
 * Drives app start and routing under Robolectric: splash consent, push clicks and app links, home
 * tab modes, clipboard and scheme routing, updates, sign-out and QR scans. Each test opens screens
 * through AppHarness helpers and checks the intents they started, usually taking the first of
 * several with startedAfter or emptying them with drain. Stored preferences from the library
 * SPUtils (IsPrivacyPolicy) and the app's own SPUtils (SwitchCheck, AdCode, Id) steer the flows.
 * System properties stand for the location and the scan result and are cleared in finally blocks.
 * The private helpers find shown dialogs, set the installed version and the running task, and open
 * app links.
 */
package com.ixbeto.ynfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.network.model.ErrorEvent;
import com.next.easynavigation.view.EasyNavigationBar;
import com.ixbeto.ynfl.core.CrashHandler;
import com.ixbeto.ynfl.entity.BannerBean;
import com.ixbeto.ynfl.entity.FanPrivilegeEntity;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.event.HomeEvent;
import com.ixbeto.ynfl.event.UserInfoRefreshEvent;
import com.ixbeto.ynfl.ui.city_search.activity.CitySelectedActivity;
import com.ixbeto.ynfl.ui.activity.CommodityDetailsAc;
import com.ixbeto.ynfl.ui.activity.ExpressActivity;
import com.ixbeto.ynfl.ui.activity.GeTuiClickActivity;
import com.ixbeto.ynfl.ui.activity.MainEmptyActivity;
import com.ixbeto.ynfl.ui.activity.OilBlackAc;
import com.ixbeto.ynfl.ui.activity.OpenPayActivity;
import com.ixbeto.ynfl.ui.activity.PrivilegeActivity;
import com.ixbeto.ynfl.ui.activity.StoreWelfareActivity;
import com.ixbeto.ynfl.ui.activity.SynthesisActivity;
import com.ixbeto.ynfl.ui.activity.SystemWebActivity;
import com.ixbeto.ynfl.ui.activity.activity_list.ActivityListAc;
import com.ixbeto.ynfl.ui.activity.goods_upload.ScanResultAc;
import com.ixbeto.ynfl.ui.charge.MainChargeAc;
import com.ixbeto.ynfl.ui.charge.VipCouponAc;
import com.ixbeto.ynfl.ui.inforedpacket.InfoListActivity;
import com.ixbeto.ynfl.ui.login.HomeLoginAc;
import com.ixbeto.ynfl.ui.splsh.SplashAc;
import com.ixbeto.ynfl.ui.view.PrivilegeNavigator;
import com.ixbeto.ynfl.utils.ClipboardUtils;
import com.ixbeto.ynfl.utils.ToolUtils;

import java.time.Duration;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppHarness {

    /**
     * Runs before every test so each screen starts with no stored user unless the test signs one
     * in.
     */
    @Before
    public void noUserYet() {
        UserInfo.get().remove();
    }

    @Test
    public void firstStartAsksForAgreementThenOpensHome() {
        // With the flag false the splash shows the agreement.
        SPUtils.getInstance().put("IsPrivacyPolicy", false);
        SplashAc splash = open(SplashAc.class);
        assertTrue(text(splash).contains("同意"));
        tap(splash.findViewById(R.id.tv_agree));
        // Agreeing stores the flag and then starts home.
        assertTrue(SPUtils.getInstance().getBoolean("IsPrivacyPolicy"));
        Intent next = started(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = open(MainActivity.class);
        assertTrue(text(main).contains("首页"));
    }

    /** The splash shows the server's image; a tap on it opens home, which follows the image's route. */
    @Test
    public void splashImageOpensItsRoute() throws Exception {
        // Built by hand rather than with open() so the main looper can be advanced in small steps.
        SplashAc splash = Robolectric.buildActivity(SplashAc.class).setup().get();
        // the answer comes back before the splash moves on by itself
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(40);
        }
        tap(splash.findViewById(R.id.iv_splash));
        Intent home = started(splash);
        // The image's route travels to home as the splshJump extra, and home then opens the
        // activity list for it.
        assertEquals("app://smActivity", home.getStringExtra("splshJump"));
        MainActivity main = open(MainActivity.class, "splshJump", home.getStringExtra("splshJump"));
        assertEquals(ActivityListAc.class.getName(), startedAfter(main, ActivityListAc.class).getComponent().getClassName());
    }

    @Test
    public void disagreeingLeavesTheApp() {
        SPUtils.getInstance().put("IsPrivacyPolicy", false);
        SplashAc splash = open(SplashAc.class);
        tap(splash.findViewById(R.id.tv_disagree));
        // Disagreeing finishes the splash and leaves the flag false.
        assertTrue(splash.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("IsPrivacyPolicy"));
    }

    /** BaseApp's SDK set-up runs only once the terms are agreed; the rest runs on every start. */
    @Test
    public void processInitFollowsThePrivacyFlag() {
        BaseApp app = (BaseApp) RuntimeEnvironment.getApplication();
        // jdReady is false at first, while wxApi is set regardless.
        assertFalse("no SDK before agreement", app.jdReady);
        assertNotNull(app.wxApi);
        // The default handler is saved and put back in finally, because onCreate installs a
        // CrashHandler for the whole process, which would otherwise outlive this test.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        try {
            app.onCreate();
            settle();
            assertTrue("JD SDK set up after agreement", app.jdReady);
            assertTrue(app.openJdPage("https://item.m.jd.com/1.html"));
            assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /** A push click with MainActivity not running goes through the splash (tag 1) to the page of its url. */
    @Test
    public void pushClickOpensItsPageThroughTheSplash() {
        // The system reports one task based on the splash, so MainActivity does not count as
        // running.
        runningTask(SplashAc.class);
        // The payload is JSON whose payload field is itself a JSON string holding the url, hence
        // the double escaping.
        GeTuiClickActivity click = open(GeTuiClickActivity.class, "payload",
                "{\"payload\":\"{\\\"url\\\":\\\"app://mobileRecharge\\\"}\"}");
        Intent toSplash = started(click);
        assertEquals(SplashAc.class.getName(), toSplash.getComponent().getClassName());
        // tag 1 marks a start from a push; the splash hands tag and payload on to home.
        assertEquals("1", toSplash.getStringExtra("tag"));

        SplashAc splash = open(SplashAc.class, "tag", "1", "payload", toSplash.getSerializableExtra("payload"));
        // Skip moves on without waiting for the splash timer.
        tap(splash.findViewById(R.id.tv_skip));
        Intent toMain = started(splash);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        MainActivity main = open(MainActivity.class, "tag", toMain.getStringExtra("tag"),
                "payload", toMain.getSerializableExtra("payload"));
        // Home opens the recharge screen for the url carried in the payload.
        assertEquals(MainChargeAc.class.getName(), startedAfter(main, MainChargeAc.class).getComponent().getClassName());
    }

    /** With MainActivity running the push goes straight to its page; a payload without url, or another url, opens the splash. */
    @Test
    public void pushClickRoutesWhileTheAppRuns() {
        // With MainActivity as the task base, the app counts as running and the click goes
        // straight to the page.
        runningTask(MainActivity.class);
        Intent coupons = started(open(GeTuiClickActivity.class, "payload",
                "{\"payload\":\"{\\\"url\\\":\\\"app://mobileRechargeCouponList\\\"}\"}"));
        assertEquals(VipCouponAc.class.getName(), coupons.getComponent().getClassName());
        // The coupon list is opened with type 0.
        assertEquals(0, coupons.getIntExtra("type", -1));
        Intent upgrade = started(open(GeTuiClickActivity.class, "payload",
                "{\"payload\":\"{\\\"url\\\":\\\"app://welfareUpgrade\\\"}\"}"));
        assertEquals(OpenPayActivity.class.getName(), upgrade.getComponent().getClassName());
        // A payload without a url falls back to the splash.
        Intent none = started(open(GeTuiClickActivity.class, "payload", "{\"payload\":\"{}\"}"));
        assertEquals(SplashAc.class.getName(), none.getComponent().getClassName());
        // another url goes through the splash to home, which opens it in the web page
        Intent other = started(open(GeTuiClickActivity.class, "payload",
                "{\"payload\":\"{\\\"url\\\":\\\"https://m.example/notice/56\\\"}\"}"));
        // A web url also goes through the splash with tag 1, and home then passes it to the web
        // screen as its url extra.
        assertEquals("1", other.getStringExtra("tag"));
        MainActivity main = open(MainActivity.class, "tag", "1", "payload", other.getSerializableExtra("payload"));
        assertEquals("https://m.example/notice/56", startedAfter(main, SystemWebActivity.class).getStringExtra("url"));
    }

    /** An app link opens the splash with the product and coupon, or the home screen. */
    @Test
    public void appLinksOpenTheSplashOrHome() {
        // The product path gives id 42, and its coupon query gives C7; both are handed to the
        // splash as extras.
        Intent product = started(openLink("https://app.example/products/42?coupon=C7"));
        assertEquals(SplashAc.class.getName(), product.getComponent().getClassName());
        assertEquals("42", product.getStringExtra("id"));
        assertEquals("C7", product.getStringExtra("coupon"));
        // The campaign path also goes to the splash; the about path goes straight to home.
        Intent xmas = started(openLink("https://app.example/campaigns/xmas"));
        assertEquals(SplashAc.class.getName(), xmas.getComponent().getClassName());
        Intent other = started(openLink("https://app.example/about"));
        assertEquals(MainActivity.class.getName(), other.getComponent().getClassName());
    }

    /** A product link opened in a browser resolves to the link screen, which takes it from outside. */
    @Test
    public void productLinkResolvesToTheLinkScreen() {
        // Resolved with the browsable category and MATCH_DEFAULT_ONLY, as a browser would resolve
        // it; exported lets another app start the screen.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/products/42?coupon=C7"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(MainEmptyActivity.class.getName(), info.activityInfo.name);
        assertTrue(info.activityInfo.exported);
    }

    /** The start stores the server's switch: the home screen then has the full app's five tabs. */
    @Test
    public void startStoresTheSwitchForTheFullApp() {
        SplashAc splash = open(SplashAc.class);
        // The switch is stored as true once the splash has run, and home then shows the five tab
        // labels in order, joined by newlines.
        assertTrue(com.ixbeto.ynfl.utils.SPUtils.getBoolean("SwitchCheck"));
        assertEquals(MainActivity.class.getName(), startedName(splash));
        assertTrue(text(open(MainActivity.class)).contains("首页\n本地生活\n全国福利\n周边商户\n我的"));
    }

    /** A product link opens, through the splash, the home screen and the product's goods page over it. */
    @Test
    public void productLinkOpensItsGoodsPage() {
        // Two intents are taken from the splash: the goods page first, then home.
        SplashAc splash = follow(started(openLink("https://app.example/products/5001?coupon=C7")), SplashAc.class);
        Intent goods = started(splash);
        assertEquals(MainActivity.class.getName(), startedName(splash));
        assertEquals("5001", goods.getStringExtra("ItemId"));
        assertTrue(text(follow(goods, CommodityDetailsAc.class)).contains("纯棉短袖T恤"));
    }

    /** SwitchCheck false gives home and mine; true gives five tabs, which HomeEvent switches. */
    @Test
    public void tabsFollowSwitchCheck() {
        // With SwitchCheck unset, home has only its first and last tabs.
        MainActivity two = open(MainActivity.class);
        assertTrue(text(two).contains("首页\n我的"));
        assertFalse(text(two).contains("本地生活"));
        // In two-tab mode HomeEvent(1) leaves the pager on page 0.
        EventBus.getDefault().post(new HomeEvent(1));
        settle();
        assertEquals(0, navigation(two).getViewPager().getCurrentItem());

        com.ixbeto.ynfl.utils.SPUtils.putBoolean("SwitchCheck", true);
        MainActivity five = open(MainActivity.class);
        assertTrue(text(five).contains("首页\n本地生活\n全国福利\n周边商户\n我的"));
        // In five-tab mode HomeEvent(2) moves the pager to page 2.
        EventBus.getDefault().post(new HomeEvent(2));
        settle();
        assertEquals(2, navigation(five).getViewPager().getCurrentItem());
    }

    /** In the five-tab mode the location stand-in's place is kept (AdCode) for the content request, which keeps that area's text. */
    @Test
    public void fiveTabStartKeepsTheLocatedAdCode() {
        try {
            com.ixbeto.ynfl.utils.SPUtils.putBoolean("SwitchCheck", true);
            // Each entry pairs a location value with the content text expected back for that area.
            for (String[] place : new String[][]{{"22.54,113.93,深圳市,南山区,440305", "抖音搜：福卡南山好店"}, {"22.54,114.05,深圳市,福田区,440304", "抖音搜：福卡福田好店"}}) {
                System.setProperty("ynfl.location", place[0]);
                MainActivity main = open(MainActivity.class);
                // The last six characters of the location value are the area code: 440305 for the
                // first place is stored as AdCode.
                assertEquals(place[0].substring(place[0].length() - 6), com.ixbeto.ynfl.utils.SPUtils.getString("AdCode"));
                // asked again for the located area on a tab change
                main.switchTab(4);
                settle();
                // The stored tik_tok_content follows the located area, so it differs between the
                // two places.
                assertEquals(place[1], com.ixbeto.ynfl.utils.SPUtils.getString("tik_tok_content"));
            }
        } finally {
            // Cleared here because this class has no @After that clears properties.
            System.clearProperty("ynfl.location");
        }
    }

    /** Where no place is found, the AdCode kept from before stays for the content request. */
    @Test
    public void fiveTabStartWithoutAPlaceKeepsTheAdCode() {
        com.ixbeto.ynfl.utils.SPUtils.putBoolean("SwitchCheck", true);
        // An AdCode of 440304 stored earlier stays when no ynfl.location is set.
        com.ixbeto.ynfl.utils.SPUtils.putString("AdCode", "440304");
        open(MainActivity.class);
        assertEquals("440304", com.ixbeto.ynfl.utils.SPUtils.getString("AdCode"));
    }

    /** A newer version on the server opens the update dialog; its download ends in the stand-in's error. */
    @Test
    public void newerVersionOffersTheUpdate() throws Exception {
        // Version code 0 makes any version the server reports newer.
        installedVersion(0);
        MainActivity main = open(MainActivity.class);
        TextView update = (TextView) shown(R.id.tv_update_version);
        // The dialog is looked up before the tap, while the button still sits in it.
        Dialog dialog = dialogOf(update);
        tap(update);
        // The failed download relabels the same button 重新下载.
        assertEquals("重新下载", update.getText().toString());
        // Cancel closes only the dialog, and home stays open.
        tap(dialog.findViewById(R.id.tv_update_cancel));
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
    }

    /** The first back press only warns; the refresh event stores the signed-in user's data. */
    @Test
    public void backWarnsAndUserRefreshStoresTheUser() throws Exception {
        signIn("13800010001");
        MainActivity main = open(MainActivity.class);
        main.n();
        // Only a warning toast appears, and home stays open.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // The refresh event fetches the signed-in user and stores the nickname the server returns.
        EventBus.getDefault().post(new UserInfoRefreshEvent());
        settle();
        assertEquals("福卡用户", UserInfo.get().nickName);
        // Error events with either flag value leave home open.
        EventBus.getDefault().post(new ErrorEvent(new IllegalStateException("stand-in error"), true));
        EventBus.getDefault().post(new ErrorEvent(new IllegalStateException("stand-in error"), false));
        settle();
        assertFalse(main.isFinishing());
    }

    /** App links on the clipboard open their page (checked when the network comes back); other links are offered. */
    @Test
    public void clipboardLinksAreRecognised() {
        MainActivity main = open(MainActivity.class);
        // Emptied first so the started() reads below see only what each clipboard link starts.
        drain(main);
        clip("app://redpackage");
        main.t_();
        settle();
        assertEquals(InfoListActivity.class.getName(), startedAfter(main, InfoListActivity.class).getComponent().getClassName());
        // The clipboard is emptied once an app link is taken, so the same link is not handled
        // twice.
        assertEquals("", ClipboardUtils.getText());

        clip("app://shopdiscountdetail?id=9");
        main.t_();
        settle();
        Intent shop = startedAfter(main, StoreWelfareActivity.class);
        // The shop link's id 9 reaches the store page in its extras.
        assertTrue(shop.getExtras().toString().contains("9"));

        clip("https://item.example/goods/1");
        main.t_();
        settle();
        assertTrue(dialogText().contains("https://item.example/goods/1"));
    }

    /** A first sign-in shows the tutorial banner; a user without a province and a card is asked for a city. */
    @Test
    public void firstLoginTutorialAndCityPrompt() {
        UserInfo first = new UserInfo();
        // FirstLogin 1 is saved before home opens; home resets it to 0 so the tutorial shows only
        // for the first sign-in.
        first.FirstLogin = 1;
        first.save();
        MainActivity main = open(MainActivity.class);
        assertEquals(0, UserInfo.get().FirstLogin);
        // llParent in the shown banner opens the course page in the web screen.
        tap(shown(R.id.llParent));
        Intent web = startedAfter(main, SystemWebActivity.class);
        assertTrue(web.getExtras().toString().contains("https://m.example/course"));

        UserInfo noCity = new UserInfo();
        // A stored user with isBlackCard 1 and no province is asked for a city; the city screen
        // opens with type 1.
        noCity.isBlackCard = 1;
        noCity.save();
        main = open(MainActivity.class);
        drain(main);
        tap(shown(R.id.tv_select));
        Intent city = startedAfter(main, CitySelectedActivity.class);
        assertEquals(1, city.getIntExtra("type", 0));
    }

    /** Notifications off: the guide shows once, five seconds after the start. */
    @Test
    public void notificationGuideShowsOnce() {
        // Notifications are turned off through the shadow manager before home starts.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        MainActivity main = open(MainActivity.class);
        // The guide waits five seconds of looper time after the start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        settle();
        assertTrue(dialogText().contains("开启通知"));
        // is_push_open is stored true once the guide has shown.
        assertTrue(com.ixbeto.ynfl.utils.SPUtils.getBoolean("is_push_open"));
    }

    /** The expired-sign-in broadcast drops the token and opens the login screen. */
    @Test
    public void signOutBroadcastOpensLogin() throws Exception {
        signIn("13800010002");
        // Built by hand so the lifecycle can be driven to destroy later.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        MainActivity main = screen.get();
        // The broadcast's action is the app's package name; idle() lets the receiver run on the
        // main looper.
        main.sendBroadcast(new Intent("com.ixbeto.ynfl"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
        // Destroying home completes the sign-out: the stored Id is emptied and the login screen is
        // started.
        screen.pause().stop().destroy();
        settle();
        assertEquals("", com.ixbeto.ynfl.utils.SPUtils.getString("Id"));
        assertEquals(HomeLoginAc.class.getName(), startedAfter(main, HomeLoginAc.class).getComponent().getClassName());
    }

    /** Once home is closed, a lost network reaches it no more. */
    @Test
    public void aClosedHomeHearsNoMoreOfTheNetwork() {
        // Home is destroyed before the network drops, so its receiver must already be
        // unregistered.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        screen.pause().stop().destroy();
        settle();
        android.net.ConnectivityManager network = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network plus the CONNECTIVITY_ACTION broadcast is how a lost network
        // appears; no 网络丢失 toast may follow.
        shadowOf(network).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
        assertFalse("网络丢失".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The scheme router sends each app:// link to its screen and http to the web page. */
    @Test
    public void schemeUrlsOpenTheirScreens() {
        MainActivity main = open(MainActivity.class);
        drain(main);
        // Each assertRoutes call settles and then takes the next started intent.
        assertRoutes(main, "app://gas", OilBlackAc.class);
        assertRoutes(main, "app://smActivity", ActivityListAc.class);
        assertRoutes(main, "app://redpackage", InfoListActivity.class);
        assertRoutes(main, "https://m.example/page", SystemWebActivity.class);
        assertRoutes(main, "app://mobileRecharge", MainChargeAc.class);
        assertRoutes(main, "app://welfareUpgrade", PrivilegeActivity.class);
        // The url query parameter arrives percent-encoded and is opened decoded as an ACTION_VIEW
        // intent.
        PrivilegeNavigator.handleSchemeUrl(main, "app://openPDD?url=https%3A%2F%2Fmobile.example%2Fpdd");
        Intent view = started(main);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://mobile.example/pdd", view.getDataString());
    }

    /** Privilege entries open by code; a disabled one is "coming soon"; banners route by their Code. */
    @Test
    public void privilegeEntriesAndBannersRoute() {
        MainActivity main = open(MainActivity.class);
        drain(main);
        // Enabled 1 opens the screen for the entry's Code.
        PrivilegeNavigator.handlePrivilege(main, entry("jiayou", 1));
        assertEquals(OilBlackAc.class.getName(), startedAfter(main, OilBlackAc.class).getComponent().getClassName());
        PrivilegeNavigator.handlePrivilege(main, entry("kuaidi", 1));
        assertEquals(ExpressActivity.class.getName(), startedAfter(main, ExpressActivity.class).getComponent().getClassName());
        // Enabled 0 shows 即将开放 and starts nothing.
        PrivilegeNavigator.handlePrivilege(main, entry("jiayou", 0));
        assertEquals("即将开放", ShadowToast.getTextOfLatestToast());
        assertNull(started(main));

        BannerBean banner = new BannerBean();
        // The banner url's Code query value, ZSHYK, becomes the synthesis screen's code extra.
        banner.Url = "https://m.example/b?Code=ZSHYK";
        PrivilegeNavigator.handleBanner(main, banner);
        Intent synthesis = started(main);
        assertEquals(SynthesisActivity.class.getName(), synthesis.getComponent().getClassName());
        assertEquals("ZSHYK", synthesis.getStringExtra("code"));
        banner.Url = "app://mobileRechargeCouponList";
        PrivilegeNavigator.handleBanner(main, banner);
        assertEquals(VipCouponAc.class.getName(), started(main).getComponent().getClassName());
    }

    /** A scanned https code link opens the write-off result; a scan of nothing changes nothing. */
    @Test
    public void qrScanOpensTheScannedCode() throws Exception {
        signIn("13800010003");
        MainActivity main = open(MainActivity.class);
        drain(main);
        // With no ynfl.scan property the scan returns nothing, and no screen starts.
        ToolUtils.scanQrCode(main, true);
        settle();
        assertNull(started(main));
        // The code query value 880003 becomes the code extra, and the result screen shows it as
        // 券码：880003.
        System.setProperty("ynfl.scan", "https://m.example/writeoff?code=880003");
        try {
            ToolUtils.scanQrCode(main, true);
            settle();
            Intent result = started(main);
            assertEquals(ScanResultAc.class.getName(), result.getComponent().getClassName());
            assertEquals("880003", result.getStringExtra("code"));
            // The detail extra is passed on unchanged to the result screen.
            ScanResultAc screen = open(ScanResultAc.class, "code", "880003", "detail", result.getSerializableExtra("detail"));
            assertTrue(text(screen).contains("券码：880003"));
        } finally {
            System.clearProperty("ynfl.scan");
        }
    }

    /** The welfare popup shows the server's image when the clipboard is empty; a tap follows its route. */
    @Test
    public void welfarePopupFollowsItsRoute() {
        MainActivity main = open(MainActivity.class);
        drain(main);
        // Tapping the popup's image opens the red-packet list for its route.
        tap(shown(R.id.iv_bg1));
        assertEquals(InfoListActivity.class.getName(), startedAfter(main, InfoListActivity.class).getComponent().getClassName());
    }

    /** The view of that id in a dialog showing now. */
    private static View shown(int id) {
        // Dialogs are searched in the order ShadowDialog keeps them; the first that is still
        // showing and holds the id wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d.findViewById(id);
            }
        }
        // The failure message lists the dialogs and the id's resource name.
        throw new AssertionError(ShadowDialog.getShownDialogs() + " none shows " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
    }

    /**
     * Matches the view itself, not just its id, and does not check isShowing, so a dismissed
     * dialog can still match; returns null when no dialog holds the view.
     */
    private static Dialog dialogOf(View v) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(v.getId()) == v) {
                return d;
            }
        }
        return null;
    }

    /** The build installed on the phone. */
    private static void installedVersion(int code) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Sets versionCode in the package manager's stored package info, so the app reads the
        // given build.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = code;
    }

    /**
     * Builds an entry with only Code and Enabled set.
     */
    private static FanPrivilegeEntity entry(String code, int enabled) {
        FanPrivilegeEntity e = new FanPrivilegeEntity();
        e.Code = code;
        e.Enabled = enabled;
        return e;
    }

    private static void assertRoutes(MainActivity main, String url, Class<?> screen) {
        PrivilegeNavigator.handleSchemeUrl(main, url);
        settle();
        Intent next = started(main);
        // The message names the top activity to show where the start went when none was recorded.
        assertNotNull(url + " top " + com.blankj.utilcode.util.ActivityUtils.getTopActivity() + " main " + main, next);
        assertEquals(url, screen.getName(), next.getComponent().getClassName());
    }

    /** Drops what the screen started while loading. */
    private static void drain(Activity activity) {
        // Loops until started() returns null; each call takes one started intent, so the body
        // needs no statements.
        while (started(activity) != null) {
            // the screens a start opens on its own
        }
    }

    private static EasyNavigationBar navigation(MainActivity main) {
        return main.findViewById(R.id.navigation_bar);
    }

    /**
     * The link is aimed at MainEmptyActivity directly, so routing is tested without intent
     * resolution.
     */
    private static MainEmptyActivity openLink(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setClass(RuntimeEnvironment.getApplication(), MainEmptyActivity.class);
        MainEmptyActivity a = Robolectric.buildActivity(MainEmptyActivity.class, intent).setup().get();
        settle();
        return a;
    }

    /** The task list the system keeps: one task whose base screen is given. */
    private static void runningTask(Class<?> base) {
        // One task with a single activity, whose base is the given screen.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(RuntimeEnvironment.getApplication(), base);
        task.numActivities = 1;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }
}

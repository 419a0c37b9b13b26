/*
 * Drives the screens that other apps start, plus the merchant centre's shop entry, and checks what
 * each screen posts, starts and toasts, and whether it finishes. A WeChat answer is built as an
 * SDK response object, written into a bundle by fromWeChat and delivered as the launch intent of
 * the callback screen. payAnswer wraps one pay answer in a registered Events subscriber so the
 * posted events can be compared as one string. The shop tests write review flags to the backend
 * through shopFlags, then tap a centre menu entry through entry and inspect the intent it started.
 * The @After hook resets the SwitchCheck preference that one test turns on.
 */
package com.ixbeto.ynfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import backend.Backend;

import com.ixbeto.ynfl.entity.EventBusBean;
import com.ixbeto.ynfl.entity.WePayEvent;
import com.ixbeto.ynfl.event.ErrorEvent;
import com.ixbeto.ynfl.event.UserInfoRefreshEvent;
import com.ixbeto.ynfl.ui.activity.ShopInfoActivity;
import com.ixbeto.ynfl.ui.activity.StoreWelfareActivity;
import com.ixbeto.ynfl.ui.activity.SubmitForReviewActivity;
import com.ixbeto.ynfl.ui.activity.commission.SubCommissionAc;
import com.ixbeto.ynfl.ui.login.GYReceiver;
import com.ixbeto.ynfl.ui.login.GeTuiLoginActivity;
import com.ixbeto.ynfl.ui.login.UmengLoginActivity;
import com.ixbeto.ynfl.utils.SPUtils;
import com.ixbeto.ynfl.wxapi.WXEntryActivity;
import com.ixbeto.ynfl.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/** The screens only other apps start (WeChat's callbacks, the carrier and Umeng login, the push receiver), and the shop entry routing. */
public class CallbackTest extends AppHarness {

    /** The events the app posts, in order. */
    public static class Events {
        /**
         * One string per event, in arrival order; payAnswer returns this list and the test
         * compares the end of its toString, such as "pay true, refresh, my_order_pay true]", so
         * the string shapes built below are part of those assertions.
         */
        final List<Object> posted = new ArrayList<>();

        /**
         * EventBus finds these public methods by the annotation, and the parameter type decides
         * which posted events reach each one.
         */
        @Subscribe
        public void pay(WePayEvent e) {
            // Gives "pay true" or "pay false" from the event's success flag.
            posted.add("pay " + e.getSuccess());
        }

        @Subscribe
        public void refresh(UserInfoRefreshEvent e) {
            posted.add("refresh");
        }

        @Subscribe
        public void order(EventBusBean e) {
            // Gives entries such as "my_order_pay true", built from the bean's type and status.
            posted.add(e.getType() + " " + e.isStatus());
        }

        @Subscribe
        public void error(ErrorEvent e) {
            // A cancelled payment appears here as "error 108".
            posted.add("error " + e.getCode());
        }
    }

    @After
    public void plainLayout() {
        // Runs after every test, so the true value set in onlineShopOpensItsStoreFromTheProfileTab
        // never reaches a later test.
        SPUtils.putBoolean("SwitchCheck", false);
    }

    /** The intent WeChat starts an app's callback screen with: the answer's fields and WeChat's stamp. */
    private static <T extends Activity> T fromWeChat(Class<T> screen, BaseResp resp) {
        Bundle answer = new Bundle();
        // Writes the answer's fields into the bundle; the screen reads them back from the intent
        // extras.
        resp.toBundle(answer);
        // The same string is used as the content extra and as an input of the checksum extra, so
        // the two must stay identical.
        String content = "weixin://sendresp?appid=";
        // Besides the answer, the intent carries a token key, the SDK version and WeChat's package
        // name; the checksum is computed from the content, that SDK version and that package name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
        // setup() runs create, start and resume, so the answer is handled as it would be on a real
        // launch.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Runs one pay answer with the given error code through WXPayEntryActivity and returns the
     * events posted meanwhile; the assertion inside requires the pay screen to be finishing after
     * the answer.
     */
    private static List<Object> payAnswer(int errCode) {
        Events events = new Events();
        // Registered before the screen is built, so events posted during its creation are recorded
        // too; this is why the test checks only the end of each list.
        EventBus.getDefault().register(events);
        try {
            PayResp resp = new PayResp();
            resp.errCode = errCode;
            resp.prepayId = "wx-prepay-1";
            assertTrue(fromWeChat(WXPayEntryActivity.class, resp).isFinishing());
            return events.posted;
        } finally {
            // Unregistered in finally, so a failed assertion does not leave a subscriber that
            // keeps recording during later tests.
            EventBus.getDefault().unregister(events);
        }
    }

    /**
     * Success and general failure both end with pay, refresh and my_order_pay carrying the same
     * flag, while a user cancel ends with error 108 and a refresh and posts no pay entry.
     */
    @Test
    public void weChatPayAnswerPostsItsEvents() {
        // (a screen that starts may post a refresh of its own first)
        assertTrue(payAnswer(BaseResp.ErrCode.ERR_OK).toString().endsWith("pay true, refresh, my_order_pay true]"));
        // ERR_COMM gives "pay false" and "my_order_pay false".
        assertTrue(payAnswer(BaseResp.ErrCode.ERR_COMM).toString().endsWith("pay false, refresh, my_order_pay false]"));
        // With a cancel, no pay or order event follows the error.
        assertTrue(payAnswer(BaseResp.ErrCode.ERR_USER_CANCEL).toString().endsWith("error 108, refresh]"));
    }

    @Test
    public void weChatLoginAnswerAsksWeChatForTheTokenAndCancelsClose() {
        SendAuth.Resp agreed = new SendAuth.Resp();
        agreed.errCode = BaseResp.ErrCode.ERR_OK;
        agreed.code = "wx-code-1";
        agreed.state = "wechat_sdk_demo_test";
        // WeChat's token service can't be reached from here (nor through this closed proxy, should
        // the machine be online): the app says so and closes
        System.setProperty("https.proxyHost", "127.0.0.1");
        // Together with the host set above, this sends every https connection of the JVM through
        // port 9 on the loopback address, so the token request fails even when the machine is
        // online.
        System.setProperty("https.proxyPort", "9");
        WXEntryActivity login;
        try {
            login = fromWeChat(WXEntryActivity.class, agreed);
        } finally {
            // Cleared in finally because system properties are process-wide; left set, they would
            // route later tests' https calls through the same closed proxy.
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
        assertEquals("微信登录失败,请换用其他方式登录", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        // The failed exchange starts no screen, and the empty stored Id checked next shows that no
        // user was signed in.
        assertNull(started(login));
        assertEquals("", SPUtils.getString("Id"));

        // A cancelled login closes the screen without starting anything.
        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        WXEntryActivity cancel = fromWeChat(WXEntryActivity.class, cancelled);
        assertTrue(cancel.isFinishing());
        assertNull(started(cancel));

        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        // The current time makes the transaction unique; a share answer carrying one also closes
        // the screen.
        shared.transaction = "fuka" + System.currentTimeMillis();
        assertTrue(fromWeChat(WXEntryActivity.class, shared).isFinishing());
        // a share answered without a transaction ends the screen too
        SendMessageToWX.Resp sharedBare = new SendMessageToWX.Resp();
        // Leaves the transaction unset to cover the other share case.
        sharedBare.errCode = BaseResp.ErrCode.ERR_OK;
        assertTrue(fromWeChat(WXEntryActivity.class, sharedBare).isFinishing());
    }

    /**
     * Here one-tap login is unavailable, so the screen stays open, starts nothing and leaves the
     * Id empty.
     */
    @Test
    public void oneTapLoginUnavailableLeavesTheUserSignedOut() {
        GeTuiLoginActivity oneTap = open(GeTuiLoginActivity.class);
        assertFalse(oneTap.isFinishing());
        assertNull(started(oneTap));
        assertEquals("", SPUtils.getString("Id"));
    }

    @Test
    public void umengLoginOpens() {
        UmengLoginActivity umeng = open(UmengLoginActivity.class);
        assertFalse(umeng.isFinishing());
        // Data binding tags the root of a bound layout as "layout/<name>_0", so this tag shows
        // that activity_umeng_login was inflated into the content view.
        assertEquals("layout/activity_umeng_login_0",
                ((ViewGroup) umeng.findViewById(android.R.id.content)).getChildAt(0).getTag());
    }

    /**
     * Goes through the receivers registered on the application's Robolectric shadow and returns
     * the first GYReceiver, or null when none is registered.
     */
    private static GYReceiver pushReceiver(BaseApp app) {
        for (ShadowApplication.Wrapper w : org.robolectric.Shadows.shadowOf(app).getRegisteredReceivers()) {
            if (w.getBroadcastReceiver() instanceof GYReceiver) {
                return (GYReceiver) w.getBroadcastReceiver();
            }
        }
        return null;
    }

    @Test
    public void pushReceiverIsRegisteredOnceTheTermsAreAgreed() {
        BaseApp app = (BaseApp) RuntimeEnvironment.getApplication();
        // Whatever default handler onCreate installs is replaced by this saved one in finally, so
        // later tests run with the handler they started with.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        try {
            // Runs the application's creation again on the test application so its receiver
            // registration can be checked.
            app.onCreate();
            settle();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        GYReceiver receiver = pushReceiver(app);
        assertTrue(receiver != null);
        // its callbacks are empty: a message changes nothing
        receiver.onReceive(app, new Intent(""));
        settle();
        assertNull(org.robolectric.Shadows.shadowOf(app).getNextStartedActivity());
    }

    /** Gives the signed-in user's shop these review flags, as the platform's review would. */
    private static void shopFlags(String flags) throws Exception {
        // Posts {"shopInfo":{<flags>}} to user-service/fuka/update on the backend named by the
        // Backend.PROPERTY system property, with the stored Id as FToken; for example,
        // "\"AuditStatus\":1" gives the body {"shopInfo":{"AuditStatus":1}}. A user must already
        // be signed in, or the token header is empty.
        Request request = new Request.Builder().url(System.getProperty(Backend.PROPERTY) + "user-service/fuka/update")
                .header("FToken", SPUtils.getString("Id")).post(RequestBody.create(MediaType.get("application/json"),
                        "{\"shopInfo\":{" + flags + "}}")).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The reply must contain "status":true; try-with-resources closes the response.
            assertTrue(response.body().string().contains("\"status\":true"));
        }
    }

    /** Taps the menu entry of the merchant centre; returns the screen it starts. */
    private static Intent entry(SubCommissionAc centre, String name) {
        // Returns the intent the tap started, or null when nothing started, as in the signed-out
        // case at the end of shopEntryFollowsTheReviewFlags.
        CommissionTest.tapText(centre, name);
        return started(centre);
    }

    @Test
    public void onlineShopOpensItsStoreFromTheProfileTab() throws Exception {
        SPUtils.putBoolean("SwitchCheck", true);
        // Level 1 opens the merchant centre, as CommissionTest shows.
        CommissionTest.signInWithLevel("13800160001", 1);
        // Approved (1), with online data, shop type 1 and a name that the store page must show
        // later.
        shopFlags("\"AuditStatus\":1,\"HasAuditData\":0,\"HasOnlineData\":1,\"ShopType\":1,\"ShopName\":\"巷口面馆\"");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        MainActivity main = screen.get();
        // The tab item is the parent of the view that shows the label, so the parent is tapped.
        tap((View) withText(main.getWindow().getDecorView(), "我的").getParent());
        tap(main.findViewById(R.id.layout_commission));
        // Read before the main screen is destroyed below.
        Intent next = started(main);
        // closed, so its heartbeat stops
        screen.pause().stop().destroy();
        assertEquals(SubCommissionAc.class.getName(), next.getComponent().getClassName());

        // A fresh centre is opened instead of building the intent just checked.
        SubCommissionAc centre = open(SubCommissionAc.class);
        Intent store = entry(centre, "店铺信息");
        assertEquals(StoreWelfareActivity.class.getName(), store.getComponent().getClassName());
        // The default -9 matches no real status, so a missing extra fails the check.
        assertEquals(1, store.getIntExtra("AuditStatus", -9));
        assertEquals(1, store.getIntExtra("ShopType", -9));
        // Built from the very intent the centre started, so its extras are what the page reads.
        StoreWelfareActivity page = Robolectric.buildActivity(StoreWelfareActivity.class, store).setup().get();
        settle();
        String shown = text(page);
        // The page text is the failure message, which shows what was on screen when the check
        // fails.
        assertTrue(shown, shown.contains("巷口面馆"));
        assertTrue(shown.contains("修改信息"));
    }

    @Test
    public void shopEntryFollowsTheReviewFlags() throws Exception {
        CommissionTest.signInWithLevel("13800160002", 1);
        // A single centre serves all the cases below, so each tap must use the flags as they are
        // at the time of the tap.
        SubCommissionAc centre = open(SubCommissionAc.class);

        // online, an edit under review: the store with the pending status
        shopFlags("\"AuditStatus\":0,\"HasAuditData\":1,\"HasOnlineData\":1");
        // Flags 0/1/1 (status, has review data, has online data) open the store page with status
        // 0.
        Intent store = entry(centre, "店铺信息");
        assertEquals(StoreWelfareActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(0, store.getIntExtra("AuditStatus", -9));

        // refused before going online: the review page with the reason
        shopFlags("\"AuditStatus\":-1,\"HasAuditData\":1,\"HasOnlineData\":0,\"AuditRemarks\":\"营业执照不清晰\"");
        // Flags -1/1/0 open the review page and pass on the status -1 and the remark.
        Intent refused = entry(centre, "店铺信息");
        assertEquals(SubmitForReviewActivity.class.getName(), refused.getComponent().getClassName());
        assertEquals(-1, refused.getIntExtra("AuditStatus", -9));
        assertEquals("营业执照不清晰", refused.getStringExtra("AuditRemarks"));

        // reviewed but taken offline: the store with that status
        shopFlags("\"AuditStatus\":2,\"HasAuditData\":1,\"HasOnlineData\":0");
        // Flags 2/1/0 still open the store page, with status 2.
        assertEquals(2, entry(centre, "店铺信息").getIntExtra("AuditStatus", -9));

        // no shop at all: publishing asks for the shop's profile first
        shopFlags("\"AuditStatus\":0,\"HasAuditData\":0,\"HasOnlineData\":0");
        // With 0/0/0, the publish entry opens the shop form with HasAuditData 0.
        Intent form = entry(centre, "发布福利");
        assertEquals(ShopInfoActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(0, form.getIntExtra("HasAuditData", -9));

        // signed out meanwhile: the refusal is shown, nothing opens
        SPUtils.putString("Id", "");
        // With an empty Id, the tap starts nothing and shows the sign-in toast instead.
        assertNull(entry(centre, "店铺信息"));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Robolectric tests of the home tab's entries beyond the feed: the privilege grid and its national
 * list, the carousel, goods search and sharing, link conversion, messages, talents, follows,
 * takeout and activities. Many tests set the SwitchCheck preference and sign in with
 * signInWithCard, which turns a levelled user into a black-card holder. Taps are aimed with the
 * helpers: withText and containing find a view by its text, row climbs to its list row, and
 * clickable climbs to a clickable ancestor. Navigation is read from started intents, or from
 * startedAfter for a given class, and some of those intents are later opened with follow. After
 * each test, reset clears the switch and the stored token and saves a blank UserInfo.
 */
package com.ixbeto.ynfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.google.gson.Gson;
import com.ixbeto.ynfl.adapter.PrivilegeDetailAdapter;
import com.ixbeto.ynfl.entity.FanPrivilegeEntity;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.SearchWelfareHotBean;
import com.ixbeto.ynfl.mvvm.viewmodel.PrivilegeViewModel;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.ui.activity.CommodityDetailsAc;
import com.ixbeto.ynfl.ui.activity.ExpressActivity;
import com.ixbeto.ynfl.ui.activity.GeneralServiceAc;
import com.ixbeto.ynfl.ui.activity.HighGoodsAc;
import com.ixbeto.ynfl.ui.activity.MasterSaidAc;
import com.ixbeto.ynfl.ui.activity.MemberAc;
import com.ixbeto.ynfl.ui.activity.MessageCenterAc;
import com.ixbeto.ynfl.ui.activity.MineConcernAc;
import com.ixbeto.ynfl.ui.activity.NoticeDetailActivity;
import com.ixbeto.ynfl.ui.activity.OilBlackAc;
import com.ixbeto.ynfl.ui.activity.PrivilegeRechargeAc;
import com.ixbeto.ynfl.ui.activity.SearchPrivilegeAc;
import com.ixbeto.ynfl.ui.activity.SearchWelfareActivity;
import com.ixbeto.ynfl.ui.activity.ShareFanActivity;
import com.ixbeto.ynfl.ui.activity.SynthesisActivity;
import com.ixbeto.ynfl.ui.activity.SystemWebActivity;
import com.ixbeto.ynfl.ui.activity.TakeoutActivity;
import com.ixbeto.ynfl.ui.activity.TelephoneActivity;
import com.ixbeto.ynfl.ui.activity.ZJPhotoActivit;
import com.ixbeto.ynfl.ui.activity.activity_list.ActivityDetailAc;
import com.ixbeto.ynfl.ui.activity.activity_list.ActivityListAc;
import com.ixbeto.ynfl.ui.charge.MainChargeAc;
import com.ixbeto.ynfl.ui.fragment.NationalWelfareFragment;
import com.ixbeto.ynfl.ui.fragment.SearchWelfareFragment;
import com.ixbeto.ynfl.ui.fragment.TalentFragment;
import com.ixbeto.ynfl.utils.SPUtils;
import com.next.easynavigation.view.EasyNavigationBar;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home tab's entries past the feed: privileges, share and link, search, messages, talents, follows, takeout, activities. */
public class HomeEntriesTest extends AppHarness {

    /**
     * Runs after each test, so that the switch, the stored Id token and the user record set by one
     * test do not carry into the next.
     */
    @After
    public void reset() {
        SPUtils.putBoolean("SwitchCheck", false);
        SPUtils.putString("Id", "");
        new UserInfo().save();
    }

    /** A black-card user, as after buying the card. */
    private static String signInWithCard(String phone) throws Exception {
        CommissionTest.signInWithLevel(phone, 1);
        UserInfo user = UserInfo.get();
        // isBlackCard is set to 1 and saved locally. The card screens then treat the user as
        // holding the card, without a purchase flow.
        user.isBlackCard = 1;
        user.save();
        return SPUtils.getString("Id");
    }

    @Test
    public void privilegeGroupMoreOpensNationalWelfareAndItsSearch() {
        SPUtils.putBoolean("SwitchCheck", true);
        MainActivity main = open(MainActivity.class);
        // without the card only the platform privileges and the phone top-up open
        tap(row(withText(main.findViewById(R.id.privilege_tab), "视频会员")));
        assertTrue(fanDialogShown());
        tap(clickable(withText(main.findViewById(R.id.privilege_pager), "生活服务")));
        tap(row(withText(main.findViewById(R.id.privilege_tab), "更多")));
        // The "更多" entry switches the bottom navigation's pager to its third page, where the
        // national list shows the life-service entries.
        assertEquals(2, ((EasyNavigationBar) main.findViewById(R.id.navigation_bar)).getViewPager().getCurrentItem());
        assertTrue(text(main).contains("快递寄件"));
        assertTrue(text(main).contains("美团外卖"));

        tap(row(withText(main.findViewById(R.id.privilege_recycler), "话费充值")));
        assertEquals(MainChargeAc.class.getName(), started(main).getComponent().getClassName());
        tap(row(withText(main.findViewById(R.id.privilege_recycler), "美团外卖")));
        assertNull(started(main));
        assertTrue(fanDialogShown());

        tap(main.findViewById(R.id.search_view));
        assertEquals(SearchPrivilegeAc.class.getName(), started(main).getComponent().getClassName());
        SearchPrivilegeAc search = open(SearchPrivilegeAc.class);
        tap(search.findViewById(R.id.tv_search));
        // An empty search only toasts the length rule. A one-word search then lists the matching
        // member entries and leaves out the others.
        assertEquals("搜索最少为1个字，最大为20个字", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_search)).setText("会员");
        tap(search.findViewById(R.id.tv_search));
        assertTrue(text(search).contains("音乐会员"));
        assertFalse(text(search).contains("美团外卖"));
    }

    /** The top row and every national entry open the screen of their code, or of their FunctionType and PageTemplate. */
    @Test
    public void everyPrivilegeEntryOpensTheScreenOfItsCode() throws Exception {
        signInWithCard("13800090005");
        SPUtils.putBoolean("SwitchCheck", true);
        MainActivity main = open(MainActivity.class);
        tap(row(withText(main.findViewById(R.id.rv_entry_top), "证件照")));
        assertEquals(ZJPhotoActivit.class.getName(), startedAfter(main, ZJPhotoActivit.class).getComponent().getClassName());
        ((EasyNavigationBar) main.findViewById(R.id.navigation_bar)).getViewPager().setCurrentItem(2);
        settle();
        // Each route is a category label, an entry name and the activity that entry must start.
        // The loop taps the category, then the entry, and keeps each started intent under the
        // entry's name, so that some of the screens can be followed afterwards.
        Object[][] routes = {{"影音会员", "视频会员", PrivilegeRechargeAc.class}, {"影音会员", "音乐会员", TelephoneActivity.class},
                {"生活服务", "话费充值", MainChargeAc.class}, {"生活服务", "美团外卖", TakeoutActivity.class},
                {"生活服务", "快递寄件", ExpressActivity.class}, {"生活服务", "饿了么外卖", TakeoutActivity.class},
                {"生活服务", "证件照", ZJPhotoActivit.class}, {"生活服务", "加油优惠", OilBlackAc.class},
                {"生活服务", "移动话费", MainChargeAc.class}, {"生活服务", "话费直充", TelephoneActivity.class},
                {"生活服务", "油卡充值", TelephoneActivity.class}, {"专属福利", "品牌专属", GeneralServiceAc.class},
                {"专属福利", "专属话费", SynthesisActivity.class}, {"专属福利", "专属加油卡", SynthesisActivity.class},
                {"购物优惠", "京东", SystemWebActivity.class}, {"购物优惠", "拼多多", SystemWebActivity.class},
                {"购物优惠", "唯品会", SystemWebActivity.class}};
        java.util.Map<String, Intent> opened = new java.util.HashMap<>();
        for (Object[] route : routes) {
            tap(clickable(withText(main.findViewById(R.id.category_recycler), (String) route[0])));
            tap(row(withText(main.findViewById(R.id.privilege_recycler), (String) route[1])));
            opened.put((String) route[1], startedAfter(main, (Class<?>) route[2]));
            // The assertion message is the entry name, so a failure names the route that went to
            // the wrong screen.
            assertEquals((String) route[1], ((Class<?>) route[2]).getName(), opened.get((String) route[1]).getComponent().getClassName());
        }
        tap(row(withText(main.findViewById(R.id.privilege_recycler), "淘宝")));
        // The Taobao entry starts nothing and shows a copy-the-token dialog instead. The
        // reading-member entry only toasts that it is coming soon.
        assertTrue(dialogText().contains("复制口令，打开淘宝领券"));
        tap(clickable(withText(main.findViewById(R.id.category_recycler), "影音会员")));
        tap(row(withText(main.findViewById(R.id.privilege_recycler), "阅读会员")));
        assertEquals("即将开放", ShadowToast.getTextOfLatestToast());

        // the entries' screens offer the products of their codes, 品牌专属 one tab per brand of its Description
        PrivilegeRechargeAc video = follow(opened.get("视频会员"), PrivilegeRechargeAc.class);
        assertTrue(text(video).contains("特权价 ¥198.0"));
        ((EditText) video.findViewById(R.id.et_account)).setText("13800090005");
        tap(video.findViewById(R.id.tv_submit));
        assertTrue(dialogText().contains("视频会员月卡"));
        assertTrue(text(follow(opened.get("音乐会员"), TelephoneActivity.class)).contains("特权价 33元"));
        GeneralServiceAc exclusive = follow(opened.get("品牌专属"), GeneralServiceAc.class);
        ((androidx.viewpager.widget.ViewPager) exclusive.findViewById(R.id.view_pager)).setCurrentItem(1);
        layout(exclusive);
        java.util.Map<String, String> tabs = new java.util.HashMap<>();
        for (Fragment f : exclusive.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.ixbeto.ynfl.ui.fragment.RechargeFragment) {
                tabs.put(f.getArguments().getString("type"), texts(f.getView()));
            }
        }
        // The tabs are keyed by their "type" argument. Each brand code shows its own price.
        assertTrue(tabs.get("ZSHYK").contains("特权价 48.5元") && tabs.get("ZSYYK").contains("特权价 49元"));
    }

    /** A privilege received from the national list is marked received on the entry tapped, not on the first one. */
    @Test
    public void aReceivedPrivilegeIsMarkedOnTheEntryTapped() throws Exception {
        signInWithCard("13800090009");
        SPUtils.putBoolean("SwitchCheck", true);
        MainActivity main = open(MainActivity.class);
        ((EasyNavigationBar) main.findViewById(R.id.navigation_bar)).getViewPager().setCurrentItem(2);
        settle();
        tap(clickable(withText(main.findViewById(R.id.category_recycler), "生活服务")));
        RecyclerView list = main.findViewById(R.id.privilege_recycler);
        tap(row(withText(list, "美团外卖")));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NationalWelfareFragment) {
                // The receive result is posted straight into the NationalWelfareFragment's
                // PrivilegeViewModel as a successful status. This is the same LiveData a real
                // receive call would fill.
                ViewModelProviders.of(f).get(PrivilegeViewModel.class).receiveResult
                        .setValue(new Gson().fromJson("{\"status\":true}", ResultObBean.class));
            }
        }
        settle();
        List<FanPrivilegeEntity> shown = ((PrivilegeDetailAdapter) list.getAdapter()).getData();
        for (FanPrivilegeEntity entry : shown) {
            // For every shown entry, Enabled is 2 exactly when the entry is the one tapped. An
            // entry marked received wrongly fails with its name as the message.
            assertEquals(entry.Name, "美团外卖".equals(entry.Name), entry.Enabled == 2);
        }
    }

    /** Each carousel item opens its route: takeout at the ticket link of its code, a recharge code's screen, an app link, a web page. */
    @Test
    public void carouselItemsOpenTheirRoutes() throws Exception {
        signInWithCard("13800090007");
        SPUtils.putBoolean("SwitchCheck", true);
        MainActivity main = open(MainActivity.class);
        // Carousel item 1 opens takeout. Its ticket button must then start a page carrying the
        // takeout activity link.
        tap(carousel(main, 1));
        TakeoutActivity takeout = follow(startedAfter(main, TakeoutActivity.class), TakeoutActivity.class);
        tap(takeout.findViewById(R.id.iv_lingjuan));
        assertTrue(started(takeout).getExtras().toString().contains("https://m.example/activity/meituan"));
        tap(carousel(main, 2));
        // Item 2 opens SynthesisActivity on the exclusive top-up. Item 3 opens the activity list,
        // and item 0 opens a web page with its own link.
        assertTrue(text(follow(startedAfter(main, SynthesisActivity.class), SynthesisActivity.class)).contains("专属话费充值"));
        tap(carousel(main, 3));
        startedAfter(main, ActivityListAc.class);
        tap(carousel(main, 0));
        assertTrue(startedAfter(main, SystemWebActivity.class).getExtras().toString().contains("https://m.example/welfare"));
    }

    /** Goods found on a platform's tab carry its code, and buying opens the goods' own link there. */
    @Test
    public void goodsFoundOnAPlatformAreBoughtThere() throws Exception {
        String token = signInWithCard("13800090006");
        // The Taobao relation id is stored on the server before searching, for the user signed in
        // by this test.
        call("user-service/fuka/update", token, "{\"taobaoRelationId\":\"R6\"}");
        SearchWelfareActivity ac = open(SearchWelfareActivity.class, "ItemFrom", "0");
        ((EditText) ac.findViewById(R.id.et_search)).setText("杯");
        tap(ac.findViewById(R.id.tv_search));
        // The cup is not among the Taobao page's results; it only shows on the JD page.
        assertNull(containing(platform(ac, 0), "不锈钢保温杯"));
        ((androidx.viewpager.widget.ViewPager) ac.findViewById(R.id.view_pager)).setCurrentItem(1);
        settle();
        tap(row(containing(platform(ac, 1), "不锈钢保温杯")));
        // A goods row started from the JD page carries ItemFrom "1", which is the page's code,
        // even though the screen was opened with "0".
        assertEquals("1", started(ac).getStringExtra("ItemFrom"));
        ((androidx.viewpager.widget.ViewPager) ac.findViewById(R.id.view_pager)).setCurrentItem(0);

        ((EditText) ac.findViewById(R.id.et_search)).setText("T恤");
        tap(ac.findViewById(R.id.tv_search));
        tap(row(containing(platform(ac, 0), "纯棉短袖T恤")));
        Intent goods = started(ac);
        assertEquals("0", goods.getStringExtra("ItemFrom"));
        CommodityDetailsAc detail = follow(goods, CommodityDetailsAc.class);
        tap(detail.findViewById(R.id.ll_gm));
        // The buy button on the goods detail starts a view intent whose data is the goods' own
        // link.
        assertEquals("https://s.example/5001", started(detail).getDataString());
    }

    @Test
    public void aGoodsSharedShowsItsCommissionAndCopiesTheText() throws Exception {
        CommodityDetailsAc guest = open(CommodityDetailsAc.class, "ItemId", "5002", "ItemFrom", "1");
        tap(guest.findViewById(R.id.ll_fx));
        // Without a sign-in, sharing starts nothing and only shows the card dialog. After a
        // sign-in with the card, sharing opens ShareFanActivity with the estimated commission.
        assertNull(started(guest));
        assertTrue(fanDialogShown());

        signInWithCard("13800090001");
        SPUtils.putBoolean("SwitchCheck", true);
        CommodityDetailsAc detail = open(CommodityDetailsAc.class, "ItemId", "5002", "ItemFrom", "1");
        showsWords(detail, "分享", "立即购买");
        tap(detail.findViewById(R.id.ll_fx));
        ShareFanActivity ac = follow(started(detail), ShareFanActivity.class);
        assertTrue(text(ac).contains("你的预估佣金为¥ 2.0"));
        assertTrue(text(ac).contains("不锈钢保温杯"));
        tap(ac.findViewById(R.id.tv_copy));
        assertTrue(clipboard().contains("https://s.example/5002"));
        assertEquals("复制成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCopiedLinkIsConvertedAndItsGoodsOpens() {
        SPUtils.putBoolean("SwitchCheck", true);
        // The link is placed on the clipboard before MainActivity opens. The home screen then
        // offers a conversion dialog with R.id.tv_jingdong.
        clip("https://item.example/goods/5003");
        MainActivity main = open(MainActivity.class);
        tap(dialogView(R.id.tv_jingdong));
        Intent result = startedAfter(main, HighGoodsAc.class);
        // HighGoodsAc is opened with the serializable HighComissionBean taken from the intent that
        // main started, so the screen shows that conversion result.
        HighGoodsAc ac = open(HighGoodsAc.class, "HighComissionBean", result.getSerializableExtra("HighComissionBean"));
        assertTrue(text(ac).contains("转链成功"));
        assertTrue(text(ac).contains("无线蓝牙耳机"));
        tap(row(containing(ac.findViewById(R.id.recycler_view), "无线蓝牙耳机")));
        Intent detail = started(ac);
        assertEquals(CommodityDetailsAc.class.getName(), detail.getComponent().getClassName());
        assertEquals("5003", detail.getStringExtra("ItemId"));

        // a link of no known goods: converted, without a goods row
        clip("https://short.example/abc");
        main = open(MainActivity.class);
        tap(dialogView(R.id.tv_jingdong));
        ac = open(HighGoodsAc.class, "HighComissionBean", startedAfter(main, HighGoodsAc.class).getSerializableExtra("HighComissionBean"));
        assertTrue(text(ac).contains("https://s.example/"));
        // A link that matches no goods still converts, but the goods list adapter holds no items.
        assertEquals(0, ((RecyclerView) ac.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void aSearchShowsResultsAndIsKeptInHistoryUntilCleared() {
        SearchWelfareActivity ac = open(SearchWelfareActivity.class, "ItemFrom", "0");
        tap(ac.findViewById(R.id.tv_search));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // An empty search only toasts, and the result panel stays hidden.
        assertFalse(ac.findViewById(R.id.layout_search_result).isShown());

        ((EditText) ac.findViewById(R.id.et_search)).setText("耳机");
        tap(ac.findViewById(R.id.tv_search));
        assertTrue(text(ac).contains("无线蓝牙耳机"));
        assertFalse(text(ac).contains("纯棉短袖T恤"));
        tap(row(containing(ac.getWindow().getDecorView(), "无线蓝牙耳机")));
        assertEquals("5003", started(ac).getStringExtra("ItemId"));

        // Back from the results shows the history tags, which include the word just searched.
        tap(ac.findViewById(R.id.iv_back));
        assertTrue(ac.findViewById(R.id.tag_history).isShown());
        assertNotNull(withText(ac.findViewById(R.id.tag_history), "耳机"));
        // A new instance still lists the word, so the history is stored rather than kept in the
        // screen. Clearing it hides the tags and empties the LitePal table of
        // SearchWelfareHotBean.
        SearchWelfareActivity again = open(SearchWelfareActivity.class, "ItemFrom", "0");
        assertNotNull(withText(again.findViewById(R.id.tag_history), "耳机"));

        tap(again.findViewById(R.id.iv_clear_history));
        assertFalse(again.findViewById(R.id.tag_history).isShown());
        assertTrue(LitePal.findAll(SearchWelfareHotBean.class).isEmpty());
    }

    @Test
    public void aSearchWithNoGoodsClearsTheEarlierResults() {
        SearchWelfareActivity ac = open(SearchWelfareActivity.class, "ItemFrom", "0");
        ((EditText) ac.findViewById(R.id.et_search)).setText("T恤");
        tap(ac.findViewById(R.id.tv_search));
        assertNotNull(containing(platform(ac, 0), "纯棉短袖T恤"));
        ((EditText) ac.findViewById(R.id.et_search)).setText("没有这件商品");
        tap(ac.findViewById(R.id.tv_search));
        // A search with no goods must empty the Taobao page, not keep the T-shirt from the earlier
        // search.
        assertNull(containing(platform(ac, 0), "纯棉短袖T恤"));
    }

    @Test
    public void messagesOpenTheirRouteAndAllCanBeMarkedRead() throws Exception {
        CommissionTest.signInWithLevel("13800090002", 1);
        String token = SPUtils.getString("Id");
        MessageCenterAc ac = open(MessageCenterAc.class);
        assertTrue(text(ac).contains("欢迎使用福卡"));
        // the unread mark on the unread notice only; the title bar's share icon belongs to other screens
        layout(ac);
        ImageView unread = row(withText(ac.getWindow().getDecorView(), "欢迎使用福卡")).findViewById(R.id.iv_read);
        // The unread mark counts as shown only if it has a drawable and a laid-out width above
        // zero. That is why the screen is laid out first.
        assertTrue(unread.getDrawable() != null && unread.getWidth() > 0);
        assertFalse(row(withText(ac.getWindow().getDecorView(), "商家活动上新")).findViewById(R.id.iv_read).isShown());
        assertFalse(ac.findViewById(R.id.right_icon).isShown());
        tap(row(withText(ac.getWindow().getDecorView(), "商家活动上新")));
        assertEquals(ActivityListAc.class.getName(), started(ac).getComponent().getClassName());

        // The server counts one unread message before R.id.tv_right marks them all read, and none
        // after.
        assertTrue(unread(token).contains("\"data\":1"));
        tap(ac.findViewById(R.id.tv_right));
        assertTrue(unread(token).contains("\"data\":0"));

        NoticeDetailActivity notice = open(NoticeDetailActivity.class, "title", "系统维护通知", "content", "今晚22点系统维护。",
                "time", "2024-06-01 10:00:00");
        assertTrue(text(notice).contains("公告详情"));
        assertTrue(text(notice).contains("今晚22点系统维护。"));
        // The notice time is shown as month, day, hour and minute, with the year and seconds
        // dropped from the passed string.
        assertTrue(text(notice).contains("06-01 10:00"));
    }

    @Test
    public void talentsAndMemberRecruitingOpenFromHome() {
        SPUtils.putBoolean("SwitchCheck", true);
        MainActivity main = open(MainActivity.class);
        tap(main.findViewById(R.id.iv_talent));
        assertEquals(MasterSaidAc.class.getName(), started(main).getComponent().getClassName());
        tap(main.findViewById(R.id.layout_member));
        assertEquals(MemberAc.class.getName(), started(main).getComponent().getClassName());
        assertTrue(text(open(MemberAc.class)).contains("会员招募"));

        MasterSaidAc ac = open(MasterSaidAc.class);
        assertTrue(text(ac).contains("达人说"));
        assertTrue(text(ac).contains("小鹿"));
        // each tab lists the articles of its kind: 好物 (1), 美食 (3)
        ((androidx.viewpager.widget.ViewPager) ac.findViewById(R.id.view_pager)).setCurrentItem(2);
        layout(ac);
        java.util.Map<Integer, String> tabs = new java.util.HashMap<>();
        for (Fragment f : ac.getSupportFragmentManager().getFragments()) {
            if (f instanceof TalentFragment) {
                tabs.put(f.getArguments().getInt(null), texts(f.getView()));
            }
        }
        assertTrue(tabs.get(1).contains("618值得买的小家电") && !tabs.get(1).contains("一周早餐不重样"));
        assertTrue(tabs.get(3).contains("一周早餐不重样") && !tabs.get(3).contains("618值得买的小家电"));
        ((androidx.viewpager.widget.ViewPager) ac.findViewById(R.id.view_pager)).setCurrentItem(0);
        layout(ac);
        // Back on page 0, tapping an article starts SystemWebActivity, and its extras carry the
        // article's id.
        tap(row(withText(ac.findViewById(R.id.view_pager), "一周早餐不重样")));
        Intent web = started(ac);
        assertEquals(SystemWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getExtras().toString().contains("Id=t3"));
    }

    @Test
    public void followsAreAddedSortedByDragAndSavedInThatOrder() throws Exception {
        signInWithCard("13800090003");
        SPUtils.putBoolean("SwitchCheck", true);
        MainActivity main = open(MainActivity.class);
        // The home "添加" entry starts MineConcernAc.
        tap(row(withText(main.findViewById(R.id.privilege_tab), "添加")));
        assertEquals(MineConcernAc.class.getName(), startedAfter(main, MineConcernAc.class).getComponent().getClassName());

        MineConcernAc ac = open(MineConcernAc.class);
        RecyclerView mine = ac.findViewById(R.id.h);
        // Before anything is followed, the list R.id.h holds one item, the add entry.
        assertEquals(1, mine.getAdapter().getItemCount());
        tap(row(withText(mine, "添加")));
        ((androidx.viewpager.widget.ViewPager) ac.findViewById(R.id.m)).setCurrentItem(1);
        settle();
        // Each add lands at the head of the list, so the second add sits at position 0.
        tap(addButton(ac, "话费充值"));
        tap(addButton(ac, "快递寄件"));
        assertEquals("快递寄件", name(mine, 0));
        assertEquals("话费充值", name(mine, 1));

        // Drags row 0 onto row 1, which swaps them. Tapping R.id.tv_finsh then saves the new
        // order.
        drag(mine, 0, 1);
        assertEquals("话费充值", name(mine, 0));
        tap(ac.findViewById(R.id.tv_finsh));

        MineConcernAc again = open(MineConcernAc.class);
        RecyclerView saved = again.findViewById(R.id.h);
        // The reopened list holds three items: the two follows plus the one item it held when
        // empty. The follows keep the dragged order.
        assertEquals(3, saved.getAdapter().getItemCount());
        assertEquals("话费充值", name(saved, 0));
        assertEquals("快递寄件", name(saved, 1));
    }

    @Test
    public void aFollowRemovedGoesBackUnderItsOnlyCategoryHeader() throws Exception {
        signInWithCard("13800090008");
        SPUtils.putBoolean("SwitchCheck", true);
        MineConcernAc ac = open(MineConcernAc.class);
        RecyclerView mine = ac.findViewById(R.id.h);
        tap(row(withText(mine, "添加")));
        ((androidx.viewpager.widget.ViewPager) ac.findViewById(R.id.m)).setCurrentItem(1);
        settle();
        tap(addButton(ac, "话费充值"));
        // R.id.iv_add_less on a followed row removes it. The entry then goes back to the
        // candidates page.
        tap(row(withText(mine, "话费充值")).findViewById(R.id.iv_add_less));

        List<FanPrivilegeEntity> rows = null;
        for (Fragment f : ac.getSupportFragmentManager().getFragments()) {
            // The candidates page is found by its ItemFrom argument of 1. Fragments without
            // arguments are skipped.
            if (f.getArguments() != null && f.getArguments().getInt("ItemFrom", -1) == 1) {
                rows = ((com.ixbeto.ynfl.adapter.FanPrivilegeAdapter) ((RecyclerView) f.getView().findViewById(R.id.recycler_view)).getAdapter()).getData();
            }
        }
        // The removed entry's category header must appear only once, so putting the entry back
        // must not add a second header.
        assertEquals(1, rows.stream().filter(e -> "生活服务".equals(e.Name)).count());
        assertTrue(rows.stream().anyMatch(e -> "话费充值".equals(e.Name)));
    }

    @Test
    public void takeoutOpensItsTicketLink() throws Exception {
        signInWithCard("13800090004");
        SPUtils.putBoolean("SwitchCheck", true);
        MainActivity main = open(MainActivity.class);
        ((EasyNavigationBar) main.findViewById(R.id.navigation_bar)).getViewPager().setCurrentItem(2);
        settle();
        tap(clickable(withText(main.findViewById(R.id.category_recycler), "生活服务")));
        tap(row(withText(main.findViewById(R.id.privilege_recycler), "美团外卖")));
        Intent takeout = startedAfter(main, TakeoutActivity.class);
        // The 美团外卖 entry starts takeout with TypeFrom 1. Its code extra is passed on when the
        // screen is opened.
        assertEquals(1, takeout.getIntExtra("TypeFrom", 0));

        TakeoutActivity ac = open(TakeoutActivity.class, "TypeFrom", 1, "code", takeout.getStringExtra("code"));
        assertTrue(text(ac).contains("美团外卖"));
        tap(ac.findViewById(R.id.iv_lingjuan));
        Intent web = started(ac);
        assertEquals(SystemWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getExtras().toString().contains("https://m.example/activity/meituan"));

        // Ele.me asks for the Taobao authorisation first, which the stand-in never grants
        TakeoutActivity eleme = open(TakeoutActivity.class, "TypeFrom", 2, "code", "fuka_elem");
        assertTrue(text(eleme).contains("饿了么外卖"));
        tap(eleme.findViewById(R.id.iv_lingjuan));
        assertNull(started(eleme));
        // an authorised user gets Ele.me's own link
        UserInfo user = UserInfo.get();
        // With a Taobao relation id stored on the user, the Ele.me ticket button starts the Ele.me
        // link instead of doing nothing.
        user.taobaoRelationId = "R4";
        user.save();
        eleme = open(TakeoutActivity.class, "TypeFrom", 2, "code", "fuka_elem");
        tap(eleme.findViewById(R.id.iv_lingjuan));
        assertTrue(started(eleme).getExtras().toString().contains("https://m.example/activity/eleme"));
    }

    @Test
    public void activitiesListAndDetail() {
        ActivityListAc list = open(ActivityListAc.class);
        assertTrue(text(list).contains("周末咖啡买一送一"));
        assertTrue(text(list).contains("新店开业满100减30"));
        tap(row(withText(list.getWindow().getDecorView(), "周末咖啡买一送一")));
        Intent detail = started(list);
        // A tapped activity starts its detail with the activity's id in the "id" extra.
        assertEquals("9101", detail.getStringExtra("id"));

        ActivityDetailAc ac = open(ActivityDetailAc.class, "id", "9101");
        assertTrue(text(ac).contains("活动有效期：2024.06.01-2099.12.31"));
        assertTrue(text(ac).contains("深圳市南山区科技园1号"));

        open(ActivityDetailAc.class, "id", "404");
        // An unknown id only toasts that the activity does not exist.
        assertEquals("活动不存在", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers

    private static String unread(String token) throws Exception {
        // Builds the request from the base URL held in the Backend.PROPERTY system property, with
        // the user's token in the FToken header. try-with-resources closes the response after its
        // body is read.
        Request request = new Request.Builder().url(System.getProperty(Backend.PROPERTY) + "fuka-user-service/api/fukaUesr/unReadMessageCount")
                .header("FToken", token).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    private static boolean fanDialogShown() {
        // True if any dialog shown so far is still showing and contains R.id.tv_kaitong. Dialogs
        // that were dismissed do not count.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.tv_kaitong) != null) {
                return true;
            }
        }
        return false;
    }

    private static View dialogView(int id) {
        // Returns the view from the first showing dialog that has this id, and fails the test if
        // none has it.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d.findViewById(id);
            }
        }
        throw new AssertionError("no dialog shows " + id);
    }

    private static String clipboard() {
        ClipData clip = ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        // An empty clipboard gives "", not an exception. Otherwise the text of the first clip item
        // is returned.
        return clip == null ? "" : String.valueOf(clip.getItemAt(0).getText());
    }

    /** The result page of a platform tab (0 Taobao, 1 JD, 2 PDD) of the search screen. */
    private static View platform(SearchWelfareActivity ac, int type) {
        for (Fragment f : ac.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchWelfareFragment && f.getArguments().getInt("type") == type) {
                // The page is laid out before it is returned, so that containing can find its
                // bound rows.
                layoutView(f.getView());
                return f.getView();
            }
        }
        throw new AssertionError("no platform tab " + type);
    }

    /** The list row holding this view. */
    static View row(View v) {
        // v must sit inside a RecyclerView row. The loop climbs parents until the parent is a
        // RecyclerView, and returns that child.
        assertNotNull(v);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The home carousel's page of this item (its loop shows the last item first). */
    private static View carousel(MainActivity main, int item) {
        com.youth.banner.Banner<?, ?> banner = main.findViewById(R.id.banner_carousel);
        // Child 0 of the banner's ViewPager2 is its inner RecyclerView. Because the loop shows the
        // last item first, item n sits at position n + 1; for example, item 0 is at position 1.
        return row((RecyclerView) banner.getViewPager2().getChildAt(0), item + 1);
    }

    private static View clickable(View v) {
        assertNotNull(v);
        // Climbs until it finds a clickable view or the parent is no longer a View. If nothing is
        // clickable, the topmost view is returned.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The add/remove button of the candidate row showing this name, on the follow screen's pages. */
    private static View addButton(MineConcernAc ac, String name) {
        // The candidate row is looked up within the pager R.id.m, so a name also shown in the
        // followed list above is not picked by mistake.
        return row(withText(ac.findViewById(R.id.m), name)).findViewById(R.id.iv_add_less);
    }

    private static String name(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not bound, so the
        // position must be on screen.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    /** Long-presses a row (the drag starts) and moves the finger onto another row, then lifts it. */
    private static void drag(RecyclerView list, int from, int to) {
        View a = list.findViewHolderForAdapterPosition(from).itemView;
        View b = list.findViewHolderForAdapterPosition(to).itemView;
        // The touch starts at the centre of the dragged row, in the list's coordinates.
        float x = a.getX() + a.getWidth() / 2f, y = a.getY() + a.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // The long click starts the drag after ACTION_DOWN, so the ACTION_MOVE events that follow
        // move the row.
        a.performLongClick();
        // a little past the other row's middle, as a finger does to make the rows swap
        float tx = b.getX() + b.getWidth() * 0.8f + (b.getX() - a.getX()) / 4, ty = b.getY() + b.getHeight() / 2f + (b.getY() - a.getY()) / 4;
        // Ten moves, 16 ms apart, step evenly toward the target. A settle after each lets the list
        // react.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, android.view.MotionEvent.ACTION_MOVE,
                    x + (tx - x) * i / 10, y + (ty - y) * i / 10, 0));
            settle();
        }
        // ACTION_UP at 200 ms ends the drag on the target point, and the final settle lets the
        // swap finish.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, tx, ty, 0));
        settle();
    }
}

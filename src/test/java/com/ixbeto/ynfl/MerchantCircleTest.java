/*
 * Robolectric tests of the app's merchant circle: nearby videos for the located district, the
 * video player and its paging, and the 抖货圈 goods videos with their links. Each test turns on the
 * SwitchCheck preference, usually sets a location through located, opens MainActivity and switches
 * its navigation pager to page index 3. After settle, it finds a row by its text, climbs to the
 * list item, taps it, and checks the Intent that was started. The player tests then open the
 * target activity with the Intent's extras and check what it shows. reset clears the preference
 * and the location property after every test, because both outlive a single test.
 */
package com.ixbeto.ynfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.ixbeto.ynfl.entity.VideoDetailChildEntity;
import com.ixbeto.ynfl.ui.activity.CommodityDetailsAc;
import com.ixbeto.ynfl.ui.activity.VideoActivity;
import com.ixbeto.ynfl.ui.activity.tik_tok.TikTokVideoActivity;
import com.ixbeto.ynfl.utils.SPUtils;
import com.next.easynavigation.view.EasyNavigationBar;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;

public class MerchantCircleTest extends AppHarness {

    @After
    public void reset() {
        // SPUtils values and system properties persist across tests, so the switch and location
        // any test set are undone here.
        SPUtils.putBoolean("SwitchCheck", false);
        System.clearProperty("ynfl.location");
    }

    @Test
    public void nearbyVideosShowAndOpenThePlayer() {
        SPUtils.putBoolean("SwitchCheck", true);
        // District code 440305, which located labels 南山区; the merchants listed depend on this
        // code.
        located("440305");
        MainActivity main = open(MainActivity.class);
        ((EasyNavigationBar) main.findViewById(R.id.navigation_bar)).getViewPager().setCurrentItem(3);
        // settle lets pending loads and UI work finish before the page text is read.
        settle();
        assertTrue(text(main).contains("招牌烤鱼"));

        View row = containing(main.getWindow().getDecorView(), "招牌烤鱼");
        // Climbs from the matched label to the direct child of the RecyclerView, so the tap lands
        // on the whole list item and not on the inner text view.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(row);
        Intent player = started(main);
        // Tapping the first row must start the player at position 0, with -1 as the fallback if
        // the extra is missing.
        assertEquals(0, player.getIntExtra("index", -1));
        TikTokVideoActivity ac = follow(player, TikTokVideoActivity.class);
        assertTrue(text(ac).contains("双人烤鱼套餐"));
    }

    @Test
    public void thePlayerLoadsTheNextPageAtTheEndAndAnItemOpensItsShop() {
        SPUtils.putBoolean("SwitchCheck", true);
        located("440305");
        MainActivity main = open(MainActivity.class);
        ((EasyNavigationBar) main.findViewById(R.id.navigation_bar)).getViewPager().setCurrentItem(3);
        settle();
        View row = containing(main.getWindow().getDecorView(), "招牌烤鱼");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(row);
        Intent player = started(main);
        // The started Intent carries the loaded page of items as a serializable list in bean; 10
        // items is one full page.
        java.util.List<?> firstPage = (java.util.List<?>) player.getSerializableExtra("bean");
        assertEquals(10, firstPage.size());

        // Opens the player with the extras the list passed, copied one by one, so its starting
        // state matches the tapped row.
        TikTokVideoActivity ac = open(TikTokVideoActivity.class, "index", 0, "pageIndex", player.getIntExtra("pageIndex", 0),
                "bean", player.getSerializableExtra("bean"));
        RecyclerView pages = ac.findViewById(R.id.recyclerView);
        // Scrolling to the last item of the first page makes the player fetch the next page: 10
        // items become 12 once the 2 further items are appended.
        pages.smoothScrollToPosition(9);
        settle();
        assertEquals(12, pages.getAdapter().getItemCount());

        pages.scrollToPosition(11);
        settle();
        assertTrue(text(ac).contains("KTV欢唱3小时"));
        // Goes from the item's text to its root view and taps rl_commodity there; the started
        // Intent must name ShopDetailsActivity with ProductId 7002.
        tap(containing(ac.getWindow().getDecorView(), "KTV欢唱3小时").getRootView().findViewById(R.id.rl_commodity));
        Intent shop = started(ac);
        assertEquals(com.ixbeto.ynfl.ui.activity.ShopDetailsActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("7002", shop.getStringExtra("ProductId"));
    }

    /** The videos are those of the located area, and play from the stand-in's own server. */
    @Test
    public void videosOfTheAreaPlayFromTheStandIn() throws Exception {
        SPUtils.putBoolean("SwitchCheck", true);
        // Code 440304, which located labels 福田区, must list a different merchant set: 手作甜品 is shown
        // and the 招牌烤鱼 of 440305 is not.
        located("440304");
        MainActivity main = open(MainActivity.class);
        ((EasyNavigationBar) main.findViewById(R.id.navigation_bar)).getViewPager().setCurrentItem(3);
        settle();
        assertTrue(text(main).contains("手作甜品"));
        assertFalse(text(main).contains("招牌烤鱼"));
        View row = containing(main.getWindow().getDecorView(), "手作甜品");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(row);
        // The videoId of the first item in the started Intent's bean list is the address the
        // player will load.
        String video = ((VideoDetailChildEntity) ((java.util.List<?>) started(main).getSerializableExtra("bean")).get(0)).getVideoId();
        // The address must sit under media/ on the backend, whose root is held in the
        // Backend.PROPERTY system property.
        assertTrue(video, video.startsWith(System.getProperty(Backend.PROPERTY) + "media/"));
        // Fetches the clip with OkHttp and closes the response through try-with-resources; bytes 4
        // to 7 of an MP4 file hold the box type ftyp, so the body is checked to be MP4 and not
        // only labelled as MP4.
        try (Response clip = new OkHttpClient().newCall(new Request.Builder().url(video).build()).execute()) {
            assertEquals("video/mp4", clip.header("Content-Type"));
            assertEquals("ftyp", new String(clip.body().bytes(), 4, 4, java.nio.charset.StandardCharsets.US_ASCII));
        }
    }

    @Test
    public void goodsCircleListsEachCategoryAndItsVideosOpenTheGoods() {
        SPUtils.putBoolean("SwitchCheck", true);
        // No location is set here, because the goods tab inside this page is used instead.
        MainActivity main = open(MainActivity.class);
        ((EasyNavigationBar) main.findViewById(R.id.navigation_bar)).getViewPager().setCurrentItem(3);
        settle();
        View tab = containing(main.getWindow().getDecorView(), "抖货圈");
        // The label itself may not take clicks, so the loop climbs to its first clickable
        // ancestor, which is the tab.
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        tap(tab);
        assertTrue(text(main).contains("女装"));
        assertTrue(text(main).contains("夏季碎花连衣裙上身效果"));
        assertTrue(text(main).contains("赚¥1.5"));
        // listOf returns the RecyclerView holding a given text; the list with the dress video has
        // 2 items and the one with 蓝莓鲜果开箱 has 1, so each category has its own list.
        assertEquals(2, listOf(main, "夏季碎花连衣裙上身效果").getAdapter().getItemCount());
        assertEquals(1, listOf(main, "蓝莓鲜果开箱").getAdapter().getItemCount());

        View row = containing(main.getWindow().getDecorView(), "通勤阔腿裤一条搞定");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(row);
        Intent video = started(main);
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        // The tapped video is the second item (index 1) of its list, and ItemFrom is 1 for this
        // screen.
        assertEquals(1, video.getIntExtra("index", -1));
        assertEquals(1, video.getIntExtra("ItemFrom", -1));

        VideoActivity ac = open(VideoActivity.class, "index", 1, "ItemFrom", 1, "MinId", video.getStringExtra("MinId"),
                "TbP", video.getStringExtra("TbP"), "bean", video.getSerializableExtra("bean"));
        assertTrue(text(ac).contains("通勤阔腿裤一条搞定"));
        // the video tapped plays its clip from the stand-in
        assertEquals(System.getProperty(Backend.PROPERTY) + "media/clip.mp4?v=102", playing(ac.getWindow().getDecorView()));
        // iv_goumai on the playing item's page must start CommodityDetailsAc with ItemId 5102.
        tap(containing(ac.getWindow().getDecorView(), "通勤阔腿裤一条搞定").getRootView().findViewById(R.id.iv_goumai));
        Intent goods = started(ac);
        assertEquals(CommodityDetailsAc.class.getName(), goods.getComponent().getClassName());
        assertEquals("5102", goods.getStringExtra("ItemId"));
    }

    /** The user is in this district of Shenzhen (its AdCode), as the location reports and as kept from before. */
    private static void located(String adCode) {
        // Saved as AdCode, as if kept from an earlier session.
        SPUtils.putString("AdCode", adCode);
        // Writes the location as comma-separated latitude, longitude, city, district and code. The
        // district is 南山区 only for 440305; any other code gets 福田区.
        System.setProperty("ynfl.location", "22.54,113.93,深圳市," + ("440305".equals(adCode) ? "南山区," : "福田区,") + adCode);
    }

    /** The address the video view under v plays, or null. */
    private static String playing(View v) {
        // Depth-first search: a VideoView answers its URI through its Robolectric shadow, and any
        // other view searches its children in order and returns the first non-null answer.
        if (v instanceof android.widget.VideoView) {
            return org.robolectric.Shadows.shadowOf((android.widget.VideoView) v).getVideoURIString();
        }
        // The instanceof test inside the loop condition makes a leaf view skip the loop and return
        // null.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            String url = playing(((android.view.ViewGroup) v).getChildAt(i));
            if (url != null) {
                return url;
            }
        }
        return null;
    }

    /** The list showing this text. */
    private static RecyclerView listOf(MainActivity main, String text) {
        View v = containing(main.getWindow().getDecorView(), text);
        // Unlike the row search in the tests, this climbs up to the RecyclerView itself.
        while (!(v instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return (RecyclerView) v;
    }
}

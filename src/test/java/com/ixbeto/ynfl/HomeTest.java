/*
 * Robolectric tests for the home screen of MainActivity. They use the AppHarness helpers to open
 * activities, read their shown text, tap views and check the Intent each tap started. The tests
 * share SPUtils preferences, so reset clears them after every test. The goods helper finds a
 * classify tab's fragment by its "type" argument and reads its adapter's titles. The row helper
 * climbs from a text view up to its list item.
 */
package com.ixbeto.ynfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.BaseQuickAdapter;
import com.ixbeto.ynfl.entity.WelfareMainBottomBean;

import com.ixbeto.ynfl.ui.activity.CommodityDetailsAc;
import com.ixbeto.ynfl.ui.activity.MessageCenterAc;
import com.ixbeto.ynfl.ui.activity.MindBackActivity;
import com.ixbeto.ynfl.ui.activity.OrderCenterActivity;
import com.ixbeto.ynfl.ui.activity.SearchWelfareActivity;
import com.ixbeto.ynfl.ui.fragment.WelfareChildFragment;
import com.ixbeto.ynfl.utils.SPUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppHarness {

    /**
     * Runs after every test, so a full home switched on by one test, or a stored id, never reaches
     * the next test.
     */
    @After
    public void reset() {
        SPUtils.putBoolean("SwitchCheck", false);
        SPUtils.putString("Id", "");
    }

    @Test
    public void homeShowsTheFeedAndAGoodsOpensItsDetail() {
        MainActivity main = open(MainActivity.class);
        String shown = text(main);
        assertTrue(shown.contains("蓝莓鲜果"));
        assertTrue(shown.contains("9.9包邮"));
        assertTrue(shown.contains("无线蓝牙耳机"));

        // row() climbs from the text to the direct child of the RecyclerView, so the tap lands on
        // the whole list item.
        tap(row(main, "无线蓝牙耳机"));
        Intent detail = started(main);
        assertEquals(CommodityDetailsAc.class.getName(), detail.getComponent().getClassName());
        assertEquals("5003", detail.getStringExtra("ItemId"));

        // Opens the detail screen by hand with the extras the started Intent carried, passing
        // ItemFrom on unchanged.
        CommodityDetailsAc ac = open(CommodityDetailsAc.class, "ItemId", "5003", "ItemFrom", detail.getStringExtra("ItemFrom"));
        assertTrue(text(ac).contains("无线蓝牙耳机"));
        assertTrue(text(ac).contains("销量 3000"));
    }

    @Test
    public void fullHomeShowsCarouselClassifyTabsAndPrivileges() {
        // The switch must be set before open, since it picks the full home layout with carousel,
        // classify tabs and privileges.
        SPUtils.putBoolean("SwitchCheck", true);
        MainActivity main = open(MainActivity.class);
        String shown = text(main);
        assertTrue(shown.contains("美食"));
        assertTrue(shown.contains("服饰"));
        assertTrue(shown.contains("影音会员"));
        assertEquals(4, ((Banner) main.findViewById(R.id.banner_carousel)).getRealCount());

        // a classify tab lists its own goods, in the order its sort bar picks
        tap(containing(main.findViewById(R.id.classify_pager), "美食"));
        assertEquals(Arrays.asList("每日坚果礼盒", "麻辣牛肉干"), goods(main, "1", null));
        // After a tap on the sales sort label the same two goods come in the reverse order.
        assertEquals(Arrays.asList("麻辣牛肉干", "每日坚果礼盒"), goods(main, "1", "销量"));
        tap(containing(main.findViewById(R.id.classify_pager), "服饰"));
        assertEquals(Arrays.asList("纯棉短袖T恤", "防晒冰袖"), goods(main, "2", null));
    }

    @Test
    public void titleBarAndShortcutsOpenTheirScreens() {
        MainActivity main = open(MainActivity.class);
        // The tap goes to the parent of the matched text, the container around the label.
        tap((View) withText(main.getWindow().getDecorView(), "搜索商品").getParent());
        Intent search = started(main);
        assertEquals(SearchWelfareActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("0", search.getStringExtra("ItemFrom"));
        tap(main.findViewById(R.id.iv_message));
        assertEquals(MessageCenterAc.class.getName(), started(main).getComponent().getClassName());
        tap((View) withText(main.getWindow().getDecorView(), "订单中心").getParent());
        assertEquals(OrderCenterActivity.class.getName(), started(main).getComponent().getClassName());
        tap((View) withText(main.getWindow().getDecorView(), "意见反馈").getParent());
        assertEquals(MindBackActivity.class.getName(), started(main).getComponent().getClassName());

        SearchWelfareActivity ac = open(SearchWelfareActivity.class, "ItemFrom", "0");
        assertTrue(text(ac).contains("视频会员"));
    }

    @Test
    public void unreadBadgeAndAGoneGoods() throws Exception {
        // A guest is not signed in, so the unread badge is not shown.
        MainActivity guest = open(MainActivity.class);
        assertFalse(guest.findViewById(R.id.tv_message_count).isShown());

        signIn("13800030002");
        // A fresh MainActivity opened after sign-in shows the unread count "1".
        MainActivity main = open(MainActivity.class);
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_message_count)).getText().toString());

        // Item id 9999 has no goods, so opening its detail shows the toast instead.
        open(CommodityDetailsAc.class, "ItemId", "9999", "ItemFrom", "0");
        assertEquals("商品已下架", ShadowToast.getTextOfLatestToast());
    }

    /** The goods a home classify tab (its id) lists, after a tap on the sort (none: as it is). */
    private static List<String> goods(MainActivity main, String classify, String sort) {
        // Checks each fragment of the activity, and the first WelfareChildFragment whose "type"
        // argument equals classify wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WelfareChildFragment && classify.equals(f.getArguments().getString("type"))) {
                // A null sort leaves the list as it loaded; otherwise the matching control in
                // type_view is tapped before the list is read.
                if (sort != null) {
                    tap(find(f.getView().findViewById(R.id.type_view), sort));
                }
                List<String> titles = new ArrayList<>();
                // Reads the adapter's data rather than the row views, so goods scrolled off screen
                // still count.
                for (Object item : ((BaseQuickAdapter<?, ?>) ((RecyclerView) f.getView().findViewById(R.id.recycler_view)).getAdapter()).getData()) {
                    titles.add(((WelfareMainBottomBean) item).getItemTitle());
                }
                return titles;
            }
        }
        // With no matching tab the test fails here instead of returning an empty list.
        throw new AssertionError("no classify tab " + classify);
    }

    /** The list row that shows this text. */
    private static View row(Activity activity, String text) {
        View v = containing(activity.getWindow().getDecorView(), text);
        // The text must lie inside a RecyclerView; otherwise the climb reaches a parent that is
        // not a View and the cast fails.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}

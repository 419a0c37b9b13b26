package com.ixbeto.ynfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixbeto.ynfl.ui.activity.SearchTheLocalityActivity;
import com.ixbeto.ynfl.ui.activity.preferred.FeaturedLifeFragment;
import com.ixbeto.ynfl.ui.activity.preferred.PreferredCommodityDetailAc;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The local-life tab's two pages (local hot products, e-commerce picks) and its search history. */
public class PicksTabTest extends AppHarness {

    @After
    public void clearLocation() {
        System.clearProperty("ynfl.location");
    }

    @Test
    public void picksTabListsTheChosenCategoryAndOpensAProduct() throws Exception {
        MainActivity main = localLifeTab("13800130001");
        View page = find(main.getWindow().getDecorView(), "电商优选");
        tap(tabOf(page));
        layout(main);
        String shown = text(main);
        assertTrue(shown.contains("休闲食品") && shown.contains("家居日用") && shown.contains("个护清洁"));
        assertTrue(shown.contains("优选坚果礼盒"));
        // a category without products empties the page; the first one brings its products back
        tapText(main, "家居日用");
        assertFalse(text(main).contains("优选坚果礼盒"));
        tapText(main, "休闲食品");
        assertTrue(text(main).contains("优选坚果礼盒"));
        tap(row(main, "优选坚果礼盒"));
        Intent detail = started(main);
        assertEquals(PreferredCommodityDetailAc.class.getName(), detail.getComponent().getClassName());
        assertEquals("8001", detail.getStringExtra("productId"));
    }

    @Test
    public void localHotProductsFilterByTypeAndSortTabs() throws Exception {
        MainActivity main = localLifeTab("13800130002");
        String shown = text(main);
        for (String type : new String[]{"美食", "休闲娱乐", "丽人", "酒店", "生活服务"}) {
            assertTrue(type, shown.contains(type));
        }
        assertTrue(shown.contains("双人火锅套餐") && shown.contains("KTV欢唱3小时"));
        // a type keeps only its products, on every sort tab
        tapText(main, "休闲娱乐");
        shown = text(main);
        assertTrue(shown.contains("KTV欢唱3小时"));
        assertFalse(shown.contains("双人火锅套餐"));
        View sort = tabOf(find(main.getWindow().getDecorView(), "价格优先"));
        tap(sort);
        assertEquals(3, ((TabLayout) sort.getParent().getParent()).getSelectedTabPosition());
        assertTrue(text(main).contains("KTV欢唱3小时"));
    }

    @Test
    public void searchHistoryIsClearedOnlyWhenConfirmed() throws Exception {
        MainActivity main = localLifeTab("13800130003");
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FeaturedLifeFragment) {
                tap(f.getView().findViewById(R.id.search_layout));
            }
        }
        SearchTheLocalityActivity search = follow(started(main), SearchTheLocalityActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("火锅");
        tap(search.findViewById(R.id.tv_search));
        layout(search);
        assertTrue(text(search).contains("双人火锅套餐"));
        assertFalse(text(search).contains("KTV欢唱3小时"));
        // back to the history, which keeps the query
        tap(search.findViewById(R.id.iv_back));
        View history = search.findViewById(R.id.flow_history);
        assertTrue(history.isShown() && texts(history).contains("火锅"));

        tap(search.findViewById(R.id.iv_clear_history));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertTrue(history.isShown() && texts(history).contains("火锅"));
        tap(search.findViewById(R.id.iv_clear_history));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_affirm));
        assertFalse(history.isShown());
        java.util.List<?> kept = com.ixbeto.ynfl.utils.SPUtils.getSearchDataList("TheLocalitySearch");
        assertTrue(kept == null || kept.isEmpty());
    }

    private static MainActivity localLifeTab(String phone) throws Exception {
        signIn(phone);
        com.ixbeto.ynfl.utils.SPUtils.putBoolean("SwitchCheck", true);
        System.setProperty("ynfl.location", "22.54,113.93,深圳市,南山区,440305");
        MainActivity main = open(MainActivity.class);
        main.switchTab(1);
        settle();
        layout(main);
        return main;
    }

    private static View tabOf(View label) {
        View v = label;
        while (!v.getClass().getName().contains("TabView")) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static void tapText(MainActivity main, String label) {
        tap((View) find(main.getWindow().getDecorView(), label).getParent());
        layout(main);
    }

    private static View row(MainActivity main, String label) {
        View row = find(main.getWindow().getDecorView(), label);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }
}

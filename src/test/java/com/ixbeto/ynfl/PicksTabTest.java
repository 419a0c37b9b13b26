/*
 * Robolectric tests that drive the main screen's second tab (switchTab(1)) by taps and check which
 * product names its list pages show, which detail a row opens, and how the locality search history
 * behaves. Each test starts from localLifeTab, which signs in, sets a preference flag and the
 * "ynfl.location" system property, and opens the settled main screen. clearLocation removes that
 * property after every test. The helper first walks the whole fragment tree through fragments(),
 * taps a tab label in each host fragment, then reads item 0 of the matching page's adapter. tabOf,
 * row and list climb or descend the view tree to reach the tappable tab, the list row or the
 * RecyclerView.
 */
package com.ixbeto.ynfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.ixbeto.ynfl.entity.PreferredCommodityEntity;
import com.ixbeto.ynfl.entity.TheLocalLiveBean;
import com.ixbeto.ynfl.ui.activity.SearchTheLocalityActivity;
import com.ixbeto.ynfl.ui.activity.preferred.CommerceSelectionFragment;
import com.ixbeto.ynfl.ui.activity.preferred.FeaturedLifeFragment;
import com.ixbeto.ynfl.ui.activity.preferred.LocalClassifyFragment;
import com.ixbeto.ynfl.ui.activity.preferred.PreferredCommodityDetailAc;
import com.ixbeto.ynfl.ui.activity.preferred.PreferredPageFactory;
import com.ixbeto.ynfl.ui.city_search.activity.CitySelectedActivity;
import com.ixbeto.ynfl.ui.fragment.LocalLifeFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The local-life tab's two pages (local hot products, e-commerce picks) and its search history. */
public class PicksTabTest extends AppHarness {

    /**
     * Runs after every test; the property is process-wide, so without this a location set by
     * localLifeTab would still be present in later tests.
     */
    @After
    public void clearLocation() {
        System.clearProperty("ynfl.location");
    }

    @Test
    public void picksTabListsTheChosenCategoryAndOpensAProduct() throws Exception {
        // Each test in this class signs in with its own phone number.
        MainActivity main = localLifeTab("13800130001");
        // The page title text is found first; tabOf then climbs from it to the TabView that
        // actually takes the tap.
        View page = find(main.getWindow().getDecorView(), "电商优选");
        tap(tabOf(page));
        layout(main);
        String shown = text(main);
        // All three category names must be on screen, and the first category's products must
        // already be listed before any category is tapped.
        assertTrue(shown.contains("休闲食品") && shown.contains("家居日用") && shown.contains("个护清洁"));
        assertTrue(shown.contains("优选坚果礼盒"));
        // a category lists its own products; each order tab in its order
        tapText(main, "家居日用");
        assertFalse(text(main).contains("优选坚果礼盒"));
        assertTrue(text(main).contains("竹纤维毛巾"));
        tapText(main, "休闲食品");
        assertTrue(text(main).contains("优选坚果礼盒"));
        // first taps the 精选推荐 tab in every CommerceSelectionFragment, then reads item 0 of the
        // PreferredPageFactory whose "type" argument is 0; types 2 and 3 pair with the labels
        // below, and type 1 is not checked.
        assertEquals("优选坚果礼盒", first(main, CommerceSelectionFragment.class, PreferredPageFactory.class, "type", 0, "精选推荐"));
        assertEquals("土鸡蛋30枚", first(main, CommerceSelectionFragment.class, PreferredPageFactory.class, "type", 2, "销量最多"));
        assertEquals("手工挂面", first(main, CommerceSelectionFragment.class, PreferredPageFactory.class, "type", 3, "价格优选"));
        // The result is not checked: the call only selects the 精选推荐 tab again, so the row looked
        // up next is tapped while that tab, not 价格优选, is selected.
        first(main, CommerceSelectionFragment.class, PreferredPageFactory.class, "type", 0, "精选推荐");
        tap(row(main, "优选坚果礼盒"));
        Intent detail = started(main);
        assertEquals(PreferredCommodityDetailAc.class.getName(), detail.getComponent().getClassName());
        // The product id travels as a String extra, so getStringExtra is compared with "8001".
        assertEquals("8001", detail.getStringExtra("productId"));
    }

    @Test
    public void localHotProductsFilterByTypeAndSortTabs() throws Exception {
        MainActivity main = localLifeTab("13800130002");
        String shown = text(main);
        for (String type : new String[]{"美食", "休闲娱乐", "丽人", "酒店", "生活服务"}) {
            // The type is the failure message, naming the label that is missing.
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
        // The TabView's parent is the tab strip and its parent the TabLayout; position 3 is the
        // fourth tab, the same index passed as "Order" 3 below.
        assertEquals(3, ((TabLayout) sort.getParent().getParent()).getSelectedTabPosition());
        assertTrue(text(main).contains("KTV欢唱3小时"));

        // pulled to refresh, all types again: each sort tab in its order (nearest the located place, most sold, cheapest)
        for (androidx.fragment.app.Fragment f : fragments(main.getSupportFragmentManager())) {
            // fragments() includes child fragments, so every LocalClassifyFragment is refreshed
            // wherever it is nested; settle then lets the reloads finish before any tab is read.
            if (f instanceof LocalClassifyFragment) {
                ((SmartRefreshLayout) f.getView().findViewById(R.id.refresh_layout)).autoRefresh();
            }
        }
        settle();
        // first selects the tab by its label and finds the page by its Order argument separately,
        // so each value and label pair here must name the same sort.
        assertEquals("双人火锅套餐", first(main, LocalClassifyFragment.class, LocalLifeFragment.class, "Order", 0, "精选推荐"));
        assertEquals("KTV欢唱3小时", first(main, LocalClassifyFragment.class, LocalLifeFragment.class, "Order", 1, "离我最近"));
        assertEquals("北京烤鸭双人餐", first(main, LocalClassifyFragment.class, LocalLifeFragment.class, "Order", 2, "销量最多"));
        assertEquals("甜品双人餐", first(main, LocalClassifyFragment.class, LocalLifeFragment.class, "Order", 3, "价格优先"));
        // a city picked lists that city's products
        for (androidx.fragment.app.Fragment f : fragments(main.getSupportFragmentManager())) {
            if (f instanceof FeaturedLifeFragment) {
                // The tap must start CitySelectedActivity, which startedAfter looks up next.
                tap(f.getView().findViewById(R.id.city_select_layout));
            }
        }
        Intent pick = startedAfter(main, CitySelectedActivity.class);
        // The picker's answer is handed back directly, with result code 10000 and cityId/cityName
        // extras, as if CitySelectedActivity had finished.
        shadowOf(main).receiveResult(pick, 10000, new Intent().putExtra("cityId", "110100").putExtra("cityName", "北京市"));
        settle();
        // After the city changes, the cheapest page's first product is 北京烤鸭双人餐 instead of 甜品双人餐.
        assertEquals("北京烤鸭双人餐", first(main, LocalClassifyFragment.class, LocalLifeFragment.class, "Order", 3, "价格优先"));
    }

    @Test
    public void searchHistoryIsClearedOnlyWhenConfirmed() throws Exception {
        MainActivity main = localLifeTab("13800130003");
        // Only the manager's direct fragments are scanned here, unlike fragments(), so the tap is
        // made only if FeaturedLifeFragment is attached to the activity itself.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FeaturedLifeFragment) {
                tap(f.getView().findViewById(R.id.search_layout));
            }
        }
        SearchTheLocalityActivity search = follow(started(main), SearchTheLocalityActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("火锅");
        tap(search.findViewById(R.id.tv_search));
        layout(search);
        // The query 火锅 must match the hot-pot product and leave out the KTV one.
        assertTrue(text(search).contains("双人火锅套餐"));
        assertFalse(text(search).contains("KTV欢唱3小时"));
        // back to the history, which keeps the query
        tap(search.findViewById(R.id.iv_back));
        View history = search.findViewById(R.id.flow_history);
        // isShown is true only when the view and all its ancestors are visible, so the history
        // panel must be back on screen.
        assertTrue(history.isShown() && texts(history).contains("火锅"));

        tap(search.findViewById(R.id.iv_clear_history));
        // Cancelling the confirm dialog must leave the history and its entry in place.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertTrue(history.isShown() && texts(history).contains("火锅"));
        tap(search.findViewById(R.id.iv_clear_history));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_affirm));
        assertFalse(history.isShown());
        // Clearing may either remove the stored list or leave it empty; both are accepted.
        java.util.List<?> kept = com.ixbeto.ynfl.utils.SPUtils.getSearchDataList("TheLocalitySearch");
        assertTrue(kept == null || kept.isEmpty());
    }

    private static MainActivity localLifeTab(String phone) throws Exception {
        signIn(phone);
        com.ixbeto.ynfl.utils.SPUtils.putBoolean("SwitchCheck", true);
        // Set before the activity opens, so the location is available when the screen is created.
        System.setProperty("ynfl.location", "22.54,113.93,深圳市,南山区,440305");
        MainActivity main = open(MainActivity.class);
        // settle lets the tab's loads finish and layout measures the lists, so text() and the
        // adapters see the loaded products.
        main.switchTab(1);
        settle();
        layout(main);
        return main;
    }

    /** The name of the first product a list page (its fragment's class and argument) shows, after a tap on its host's tab. */
    private static String first(MainActivity main, Class<?> host, Class<?> page, String key, int value, String tab) {
        // First pass: tap the tab label inside every fragment of the host class, so each host
        // instance switches tab.
        for (androidx.fragment.app.Fragment f : fragments(main.getSupportFragmentManager())) {
            if (host.isInstance(f)) {
                tap(tabOf(find(f.getView(), tab)));
            }
        }
        layout(main);
        for (androidx.fragment.app.Fragment f : fragments(main.getSupportFragmentManager())) {
            // getArguments() is read without a null check, so every page-class fragment reached
            // here must carry arguments.
            if (page.isInstance(f) && f.getArguments().getInt(key) == value) {
                // The first matching page wins; its RecyclerView is the first one found
                // depth-first in its view, and item 0 of the adapter data is read.
                Object item = ((BaseQuickAdapter<?, ?>) list(f.getView()).getAdapter()).getData().get(0);
                // TheLocalLiveBean exposes the name as a field; any other item is cast to
                // PreferredCommodityEntity.
                return item instanceof TheLocalLiveBean ? ((TheLocalLiveBean) item).ProductName : ((PreferredCommodityEntity) item).getProductName();
            }
        }
        // Reached only when no page fragment has the requested argument value.
        throw new AssertionError("no page " + value + " of " + page);
    }

    private static java.util.List<androidx.fragment.app.Fragment> fragments(androidx.fragment.app.FragmentManager manager) {
        java.util.List<androidx.fragment.app.Fragment> all = new java.util.ArrayList<>();
        // Depth-first: each fragment is listed before its own children.
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            all.add(f);
            // Only added fragments have their child managers visited.
            if (f.isAdded()) {
                all.addAll(fragments(f.getChildFragmentManager()));
            }
        }
        return all;
    }

    private static RecyclerView list(View v) {
        // The view itself is returned when it is a RecyclerView, before any child is searched.
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        // Pre-order search of the children; a non-ViewGroup fails the loop condition at once and
        // falls through to null.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = list(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View tabOf(View label) {
        View v = label;
        // Matched by class name, so any ancestor class whose name contains TabView ends the climb.
        while (!v.getClass().getName().contains("TabView")) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static void tapText(MainActivity main, String label) {
        // The label's parent is tapped rather than the label, then the screen is laid out again so
        // the new category's rows are measured.
        tap((View) find(main.getWindow().getDecorView(), label).getParent());
        layout(main);
    }

    private static View row(MainActivity main, String label) {
        View row = find(main.getWindow().getDecorView(), label);
        // Climbs until the parent is the RecyclerView, so the returned view is the list's item
        // view rather than the text inside it.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }
}

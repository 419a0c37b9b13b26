/*
 * Exercises the city and community pickers: a location set through the ynfl.location system
 * property, the stored cities written when SplashAc starts, search, and what a pick hands back
 * through the activity result, EventBus events and the saved user. Events and Apart each keep the
 * last event of their type; every test that uses one registers it before opening the screen and
 * unregisters it in finally. pick searches CitySelectedActivity and taps the first row for the
 * tests that reach the picker from another screen. The @After hook clears the location property so
 * one test's location never reaches the next.
 */
package com.ixbeto.ynfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.dialog.SelectCityDialog;
import com.ixbeto.ynfl.event.ApartMentSelectedEvent;
import com.ixbeto.ynfl.ui.city_search.activity.CityApartMentActivity;
import com.ixbeto.ynfl.ui.city_search.been.ApartMentBean;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.ui.activity.PerDataActivity;
import com.ixbeto.ynfl.event.CityChangeEvent2;
import com.ixbeto.ynfl.ui.city_search.activity.CitySelectedActivity;
import com.ixbeto.ynfl.ui.splsh.SplashAc;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;

public class CityTest extends AppHarness {

    /** Keeps the city events the picker posts. */
    public static class Events {
        /**
         * Null until the first event arrives; later events replace earlier ones.
         */
        CityChangeEvent2 last;

        @Subscribe
        public void on(CityChangeEvent2 e) {
            last = e;
        }
    }

    @After
    public void clearLocation() {
        // Process-wide, so it must be cleared after each test.
        System.clearProperty("ynfl.location");
    }

    /** Located in Shenzhen, the picker shows the district, lists its districts and returns the one tapped. */
    @Test
    public void pickerLocatesAndReturnsDistrict() throws Exception {
        signIn("13800100001");
        UserInfo user = UserInfo.get();
        // Blanks the saved district and chosen city, so the 福田区 checked below can only come from
        // the location set next.
        user.district = "";
        user.SelectCity = "";
        user.save();
        // Two coordinates, then the city, the district and the district code 440304, the same code
        // the prompt test posts for 福田区.
        System.setProperty("ynfl.location", "22.54,114.05,深圳市,福田区,440304");
        // the start stores the server's cities
        open(SplashAc.class);
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            // Type 1 is also the value the set-my-city prompt sends, as
            // setMyCityPromptSendsPickedCity checks.
            CitySelectedActivity picker = open(CitySelectedActivity.class, "type", 1);
            assertTrue(text(picker).contains("福田区"));

            tap(picker.findViewById(R.id.tv_open_distinct));
            RecyclerView grid = picker.findViewById(R.id.n);
            assertEquals(View.VISIBLE, grid.getVisibility());
            // A RecyclerView creates its rows only during layout, so the grid is measured and laid
            // out at 1080x600 before its rows are read.
            grid.measure(0, 0);
            grid.layout(0, 0, 1080, 600);
            assertTrue(text(picker), text(picker).contains("南山区"));

            // The first row is 南山区, whose code 440305 is checked next.
            tap(grid.getChildAt(0));
            assertEquals(10000, shadowOf(picker).getResultCode());
            Intent result = shadowOf(picker).getResultIntent();
            assertEquals("440305", result.getStringExtra("cityId"));
            assertEquals("南山区", result.getStringExtra("cityName"));
            // The event's name joins city and district (深圳市 + 南山区 = 深圳市南山区), while the result
            // intent carries the district alone.
            assertEquals("440305", events.last.cityId);
            assertEquals("深圳市南山区", events.last.cityName);
            // The pick is also saved on the user.
            assertEquals("440305", UserInfo.get().SelectCityId);
            assertTrue(picker.isFinishing());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    /** Search keeps the cities whose name or spelling starts with the key; no match shows the empty notice. */
    @Test
    public void searchFiltersCities() throws Exception {
        signIn("13800100002");
        CitySelectedActivity picker = open(CitySelectedActivity.class, "type", 1);
        EditText search = picker.findViewById(R.id.i);
        // No city name or spelling starts with this key.
        search.setText("zzzz");
        settle();
        assertEquals(View.VISIBLE, picker.findViewById(R.id.h).getVisibility());
        // Clearing the key hides the no-match view again.
        search.setText("");
        settle();
        assertEquals(View.GONE, picker.findViewById(R.id.h).getVisibility());
    }

    /** The community picker searches the stored communities of the located city and hands on the one tapped. */
    @Test
    public void communityPickerSearchesLocatedCity() throws Exception {
        signIn("13800100003");
        System.setProperty("ynfl.location", "22.54,114.05,深圳市,福田区,440304");
        ApartMentBean home = new ApartMentBean();
        home.Community_Name = "海景花园";
        // The same city as the location set above, so the picker searches this community.
        home.City = "深圳市";
        home.save();
        Apart events = new Apart();
        EventBus.getDefault().register(events);
        try {
            CityApartMentActivity picker = open(CityApartMentActivity.class);
            assertTrue(text(picker).contains("深圳市"));
            EditText search = picker.findViewById(R.id.et_search);
            // A key that matches nothing leaves the stored community out of the list.
            search.setText("不存在");
            settle();
            assertTrue(!text(picker).contains("海景花园"));
            search.setText("海景");
            settle();
            RecyclerView list = picker.findViewById(R.id.rv_apartment);
            list.measure(0, 0);
            // Laid out like the district grid so that the list creates its rows.
            list.layout(0, 0, 1080, 1200);
            assertTrue(text(picker), text(picker).contains("海景花园"));
            tap(list.getChildAt(0));
            // Any community event counts; its fields are not checked.
            assertTrue(events.last != null);
            assertTrue(picker.isFinishing());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    /** A city picked from the community screen becomes its city, whose communities it searches. */
    @Test
    public void communityPickerTakesThePickedCity() throws Exception {
        signIn("13800100005");
        // Stores the server's cities, which the picker search below needs.
        open(SplashAc.class);
        ApartMentBean home = new ApartMentBean();
        home.Community_Name = "金融街小区";
        // The community is stored under 北京市, so it is found only once that city has been picked.
        home.City = "北京市";
        home.save();
        CityApartMentActivity apart = open(CityApartMentActivity.class);
        tap(apart.findViewById(R.id.tv_location_city));
        // The city label opens the picker, and 北京 is searched there and its first match tapped.
        pick(follow(started(apart), CitySelectedActivity.class), "北京");
        assertTrue(text(apart).contains("北京市"));

        ((EditText) apart.findViewById(R.id.et_search)).setText("金融");
        settle();
        RecyclerView list = apart.findViewById(R.id.rv_apartment);
        // Exactly one row: the only stored community of the picked city whose name matches 金融.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(row(list, 0)).contains("金融街小区"));
    }

    /** The start stores the server's cities: the picker finds one by name and hands its area to the set-my-city prompt. */
    @Test
    public void storedCitiesAreFoundAndPicked() throws Exception {
        signIn("13800100006");
        open(SplashAc.class);
        MainActivity main = open(MainActivity.class);
        SelectCityDialog dialog = new SelectCityDialog(main);
        new com.lxj.xpopup.a_2.a_3(main).b(false).a(false).a(dialog).h();
        settle();
        tap(dialog.findViewById(R.id.tv_select));
        // The picker is found among the screens started after the dialog's tap, and 深 finds 深圳市 as
        // its first match.
        pick(follow(startedAfter(main, CitySelectedActivity.class), CitySelectedActivity.class), "深");
        assertEquals("深圳市", ((TextView) dialog.findViewById(R.id.tv_select)).getText().toString());
    }

    /** Searches the picker for the key and taps the first city found. */
    private static void pick(CitySelectedActivity picker, String key) {
        ((EditText) picker.findViewById(R.id.i)).setText(key);
        settle();
        // The same view that searchFiltersCities shows for no match must be gone, so the tap lands
        // on a city that was found.
        assertEquals(View.GONE, picker.findViewById(R.id.h).getVisibility());
        tap(row(picker.findViewById(R.id.c), 0));
    }

    /** Keeps the community events. */
    public static class Apart {
        ApartMentSelectedEvent last;

        @Subscribe
        public void on(ApartMentSelectedEvent e) {
            last = e;
        }
    }

    /** The set-my-city prompt opens the picker, shows the city it reports and sends it on confirm. */
    @Test
    public void setMyCityPromptSendsPickedCity() throws Exception {
        signIn("13800100004");
        MainActivity main = open(MainActivity.class);
        // Each call takes one started screen, or the loop would never end; once they are drained,
        // the next started(main) is the picker.
        while (started(main) != null) {
            // the screens the start opened on its own
        }
        SelectCityDialog dialog = new SelectCityDialog(main);
        com.lxj.xpopup.core.BasePopupView popup = new com.lxj.xpopup.a_2.a_3(main).b(false).a(false).a(dialog);
        popup.h();
        settle();
        tap(dialog.findViewById(R.id.tv_select));
        Intent intent = started(main);
        assertEquals(CitySelectedActivity.class.getName(), intent.getComponent().getClassName());
        // The prompt opens the picker with type 1.
        assertEquals(1, intent.getIntExtra("type", 0));

        // Posts the event the picker would post, for 深圳市福田区 with code 440304, without going
        // through the picker.
        EventBus.getDefault().post(new CityChangeEvent2("深圳市福田区", "440304"));
        settle();
        assertEquals("深圳市福田区", ((android.widget.TextView) dialog.findViewById(R.id.tv_select)).getText().toString());
        // Confirming sends the city and closes the prompt.
        tap(dialog.findViewById(R.id.tv_sure));
        assertTrue(!popup.s());
        // the profile shows the district set, in its province and city
        assertTrue(text(open(PerDataActivity.class)).contains("广东省深圳市福田区"));
    }
}

package com.ixbeto.ynfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.ui.activity.tik_tok.TikTokVideoActivity;
import com.ixbeto.ynfl.utils.SPUtils;
import com.next.easynavigation.view.EasyNavigationBar;

import org.junit.After;
import org.junit.Test;

public class MerchantCircleTest extends AppHarness {

    @After
    public void reset() {
        SPUtils.putBoolean("SwitchCheck", false);
    }

    @Test
    public void nearbyVideosShowAndOpenThePlayer() {
        SPUtils.putBoolean("SwitchCheck", true);
        SPUtils.putString("AdCode", "440305");
        MainActivity main = open(MainActivity.class);
        ((EasyNavigationBar) main.findViewById(R.id.navigation_bar)).getViewPager().setCurrentItem(3);
        settle();
        assertTrue(text(main).contains("招牌烤鱼"));

        View row = textView(main.getWindow().getDecorView(), "招牌烤鱼");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(row);
        Intent player = started(main);
        assertEquals(TikTokVideoActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(0, player.getIntExtra("index", -1));

        TikTokVideoActivity ac = open(TikTokVideoActivity.class, "index", 0, "pageIndex", player.getIntExtra("pageIndex", 0),
                "bean", player.getSerializableExtra("bean"));
        assertTrue(text(ac).contains("双人烤鱼套餐"));
    }

    private static View textView(View v, String text) {
        if (v.isShown() && v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return v;
        }
        if (v.isShown() && v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = textView(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

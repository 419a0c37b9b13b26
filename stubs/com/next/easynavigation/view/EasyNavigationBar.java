/*
 * Small working replacement of EasyNavigationBar under the names the code uses: a ViewPager over the
 * given fragments above a row of tabs (icon and title). Built by the obfuscated chain a(titles),
 * a(selected icons), b(normal icons), a(fragments), c(text size sp), a(normal colour),
 * b(selected colour), a(FragmentManager), b(swipe enabled), a() build; a(position, smooth) selects a
 * tab; a(listener) is asked first on each tab tap (true keeps the tab from switching).
 */
package com.next.easynavigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.next.easynavigation.a.a_2;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {
    /** OnTabClickListener: a = onTabSelectEvent, b = onTabReSelectEvent; true consumes the tap. */
    public interface b_2 {
        boolean a(View view, int position);

        boolean b(View view, int position);
    }

    private final PagerView viewPager;
    private final LinearLayout tabBar;
    private final List<View> tabs = new ArrayList<>();
    private String[] titles = new String[0];
    private int[] selectedIcons = new int[0];
    private int[] normalIcons = new int[0];
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;
    private float textSizeSp = 12;
    private int normalColor = 0xFF666666;
    private int selectedColor = 0xFF333333;
    private b_2 listener;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        viewPager = new PagerView(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        tabBar = new LinearLayout(context);
        tabBar.setBackgroundColor(0xFFFFFFFF);
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(50)));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSelected(position);
            }
        });
    }

    public EasyNavigationBar a(String[] titles) {
        this.titles = titles;
        return this;
    }

    /** selected icons */
    public EasyNavigationBar a(int[] icons) {
        this.selectedIcons = icons;
        return this;
    }

    /** normal icons */
    public EasyNavigationBar b(int[] icons) {
        this.normalIcons = icons;
        return this;
    }

    public EasyNavigationBar a(List<Fragment> fragments) {
        this.fragments = fragments;
        return this;
    }

    /** tab text size in sp */
    public EasyNavigationBar c(int sp) {
        this.textSizeSp = sp;
        return this;
    }

    /** normal text colour */
    public EasyNavigationBar a(int color) {
        this.normalColor = color;
        return this;
    }

    /** selected text colour */
    public EasyNavigationBar b(int color) {
        this.selectedColor = color;
        return this;
    }

    public EasyNavigationBar a(FragmentManager manager) {
        this.fragmentManager = manager;
        return this;
    }

    /** whether the pages can be swiped */
    public EasyNavigationBar b(boolean canScroll) {
        viewPager.canScroll = canScroll;
        return this;
    }

    /** build */
    public EasyNavigationBar a() {
        // Unlike EasyNavigationBar, which can also add message points, hint dots and a centre
        // button to its tabs, this stub builds only an icon and a title for each tab.
        tabBar.removeAllViews();
        tabs.clear();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            tab.addView(icon, new LayoutParams(dp(24), dp(24)));
            TextView text = new TextView(getContext());
            text.setText(titles[i]);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            tab.addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tab.setOnClickListener(v -> onTabClick(v, position));
            tabBar.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            tabs.add(tab);
        }
        if (fragmentManager != null) {
            viewPager.setAdapter(new a_2(fragmentManager, fragments));
            viewPager.setOffscreenPageLimit(Math.max(1, fragments.size()));
        }
        showSelected(viewPager.getCurrentItem());
        return this;
    }

    public EasyNavigationBar a(b_2 listener) {
        this.listener = listener;
        return this;
    }

    /** select a tab */
    public void a(int position, boolean smoothScroll) {
        if (position < 0 || position >= tabs.size()) return;
        viewPager.setCurrentItem(position, smoothScroll);
        showSelected(position);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    private void onTabClick(View tab, int position) {
        boolean reselect = position == viewPager.getCurrentItem();
        if (listener != null && (reselect ? listener.b(tab, position) : listener.a(tab, position))) return;
        a(position, false);
    }

    private void showSelected(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            LinearLayout tab = (LinearLayout) tabs.get(i);
            boolean selected = i == position;
            int[] icons = selected ? selectedIcons : normalIcons;
            if (i < icons.length) ((ImageView) tab.getChildAt(0)).setImageResource(icons[i]);
            ((TextView) tab.getChildAt(1)).setTextColor(selected ? selectedColor : normalColor);
            tab.setSelected(selected);
        }
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static class PagerView extends ViewPager {
        boolean canScroll = true;

        PagerView(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return canScroll && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return canScroll && super.onTouchEvent(ev);
        }
    }
}

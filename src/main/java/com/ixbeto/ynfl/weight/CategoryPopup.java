/*
 * init does all the wiring in one pass. It gives the pager its adapter and builds a
 * CommonNavigator whose adapter makes one SimplePagerTitleView per entry of titles plus one
 * LinePagerIndicator. It then sets that navigator on the indicator and links indicator and pager
 * through ViewPagerHelper. The settings are read only inside init, so setAdjustMode has to come
 * before it. Each call of init builds a fresh navigator and sets the pager's adapter again.
 */
package com.ixbeto.ynfl.weight;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ColorUtils;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.adapter.TabPagerAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.List;

/**
 * Ties a tab strip (MagicIndicator) to a ViewPager: the pager gets the adapter, the strip one
 * title per page (the current one in the accent colour, underlined), and a tapped title turns the
 * pager to its page. init, bind, setup, show and attach all do this.
 */
public class CategoryPopup {
    private final Context context;
    private final TabPagerAdapter adapter;
    private final List<String> titles;
    private final MagicIndicator indicator;
    private final ViewPager viewPager;
    /**
     * Underline width in dp; zero or less keeps the indicator's own mode.
     */
    private final int lineWidth;
    /**
     * Starts true, so titles share the strip unless setAdjustMode(false) is called before init.
     */
    private boolean adjustMode = true;

    public CategoryPopup(Context context, TabPagerAdapter adapter, List<String> titles, MagicIndicator indicator, ViewPager viewPager) {
        this(context, adapter, titles, indicator, viewPager, 0);
    }

    /** lineWidth: the underline's width in dp (0: the title's width). */
    public CategoryPopup(Context context, TabPagerAdapter adapter, List<String> titles, MagicIndicator indicator, ViewPager viewPager, int lineWidth) {
        this.context = context;
        this.adapter = adapter;
        this.titles = titles;
        this.indicator = indicator;
        this.viewPager = viewPager;
        this.lineWidth = lineWidth;
    }

    /** true: the titles share the strip's width; false: they keep their own width and scroll. */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void init() {
        viewPager.setAdapter(adapter);
        // A limit equal to the title count keeps every page alive once it is created, so switching
        // tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(titles.size());
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdjustMode(adjustMode);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setNormalColor(ColorUtils.getColor(R.color.color_333333));
                titleView.setSelectedColor(ColorUtils.getColor(R.color.colorAccent));
                // Title i turns the pager to page i, so titles and adapter pages line up by
                // position.
                titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator line = new LinePagerIndicator(context);
                line.setColors(ColorUtils.getColor(R.color.colorAccent));
                // Only a positive width fixes the underline's length; dip2px turns the dp value
                // into pixels for this screen.
                if (lineWidth > 0) {
                    line.setMode(LinePagerIndicator.MODE_EXACTLY);
                    line.setLineWidth(UIUtil.dip2px(context, lineWidth));
                }
                return line;
            }
        });
        indicator.setNavigator(navigator);
        // bind forwards the pager's scrolling and selection to the strip, so the underline and
        // colours follow swipes; the title click listeners cover the other direction.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    public void bind() {
        init();
    }

    public void setup() {
        init();
    }

    public void show() {
        init();
    }

    public void attach() {
        init();
    }
}

/*
 * Small working replacement of MagicIndicator's ViewPagerHelper under its obfuscated name (a = bind).
 */
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

public class c_2 {
    public static void a(MagicIndicator indicator, ViewPager viewPager) {
        ViewPagerHelper.bind(indicator, viewPager);
    }
}

/*
 * Material TabLayoutMediator under the obfuscated name the code uses: new a_2(tabs, pager2, b_2).a()
 * attaches; b_2 is its TabConfigurationStrategy. Wraps the real (final) class.
 */
package com.google.android.material.tabs;

import androidx.viewpager2.widget.ViewPager2;

public final class a_2 {
    private final TabLayoutMediator mediator;

    public a_2(TabLayout tabLayout, ViewPager2 viewPager, b_2 strategy) {
        mediator = new TabLayoutMediator(tabLayout, viewPager, strategy);
    }

    /** attach */
    public void a() {
        mediator.attach();
    }

    public interface b_2 extends TabLayoutMediator.TabConfigurationStrategy {
    }
}

/*
 * Small working replacement of EasyNavigationBar's ViewPagerAdapter (obfuscated `a.a`) under the
 * name the code uses: a FragmentPagerAdapter over the given fragments.
 */
package com.next.easynavigation.a;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class a_2 extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public a_2(FragmentManager manager, List<Fragment> fragments) {
        // as the library does: the tabs hear setUserVisibleHint when shown (MineFragment reloads on it)
        super(manager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

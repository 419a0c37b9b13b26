/*
 * Hosts two child pages in a ViewPager2 under a TabLayout header. initData fills the titles and
 * fragments lists in matching order, so index i in both refers to the same page. The adapter hands
 * out those prebuilt fragments, and a TabLayoutMediator links tabs to pages. setupTabs then swaps
 * in custom-view tabs, and the selection listener switches each title between bold and regular
 * type.
 */
package com.ixbeto.ynfl.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.fragment.lazy.LazyBindingFragment;
import com.ixbeto.ynfl.databinding.FragmentMerchantCircleBinding;
import com.ixbeto.ynfl.mvvm.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class MerchantCircleFragment extends LazyBindingFragment<BaseViewModel, FragmentMerchantCircleBinding> {
    /**
     * Tab captions by page position; their count sets both the adapter's item count and the
     * offscreen limit, so it must match the size of fragments.
     */
    private final List<String> titles = new ArrayList<>();

    /**
     * Prebuilt page instances served by position; the order must stay aligned with titles.
     */
    private List<Fragment> fragments=new ArrayList<>();

    public static MerchantCircleFragment newInstance() {
        MerchantCircleFragment fragment = new MerchantCircleFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected View getLoadTargetView() {
        return null;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_merchant_circle;
    }

    @Override
    protected void initData() {
        // Titles are added in the same order as the fragments below, so position 0 pairs the first
        // title with the TikTokManageFragment page.
        titles.add("周边商户");
        titles.add("抖货圈");

        TikTokManageFragment nearbyFragment = TikTokManageFragment.newInstance();
        GoodCircleFragment shareFragment = GoodCircleFragment.newInstance();

        fragments.add(nearbyFragment);
        fragments.add(shareFragment);


        // Registered before setupTabs adds any tab, so when the first added tab becomes selected
        // by default, its title is already styled bold.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs created by the mediator have no custom view, so one is inflated on demand
                // before its tv_title is styled.
                if (tab.getCustomView() == null)
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                View view = tab.getCustomView();
                ((TextView) view.findViewById(R.id.tv_title)).setTextColor(binding.tabLayout.getTabTextColors());
                ((TextView) view.findViewById(R.id.tv_title)).setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null)
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                View view = tab.getCustomView();
                ((TextView) view.findViewById(R.id.tv_title)).setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Returns the same prebuilt instance rather than a new one; a position at or
                // beyond fragments.size() would throw.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return titles.size();
            }
        });

        // With two titles the limit is 2, so both pages stay alive once they have been created.
        binding.viewPager.setOffscreenPageLimit(titles.size());

        // The mediator gives each tab plain text from titles; setupTabs replaces these tabs
        // afterwards.
        TabLayoutMediator mediator=new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> bindTabTitle(tab, position));

        mediator.attach();

        // Runs after attach, so its custom-view tabs are the ones left in the layout.
        setupTabs();



    }

    private void bindTabTitle(TabLayout.Tab tab, int position){
        tab.setText( titles.get(position));
    }



    private void setupTabs() {
        // Clears the mediator's plain tabs, then adds one custom-view tab per title, each starting
        // in the regular typeface.
        binding.tabLayout.removeAllTabs();

        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            tab.setCustomView(R.layout.custom_tab_layout_text);

            TextView tvTitle = tab.getCustomView().findViewById(R.id.tv_title);

            tvTitle.setTypeface(Typeface.DEFAULT);


            tvTitle.setText(titles.get(i));
            binding.tabLayout.addTab(tab);
        }
    }


}

/*
 * Shows orders in six tabs, each an OrderListFragment built from a tab title and a status code,
 * and relays searches and tab changes over the EventBus default bus. The "type" extra picks the
 * tab shown first. A search posts a SearchOrderBean carrying the trimmed keyword; a page change
 * posts an EventBusBean tagged "my_order_top" with the new position.
 */
package com.ixbeto.ynfl.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.h;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.adapter.TabPagerAdapter;
import com.ixbeto.ynfl.base.activity.BaseFragmentActivityWithSupport;
import com.ixbeto.ynfl.databinding.ActivityMyOrderBinding;
import com.ixbeto.ynfl.entity.EventBusBean;
import com.ixbeto.ynfl.entity.SearchOrderBean;
import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.ui.fragment.OrderListFragment;
import com.ixbeto.ynfl.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyOrderActivity extends BaseFragmentActivityWithSupport<BaseViewModel, ActivityMyOrderBinding> {

    private TabPagerAdapter pagerAdapter;
    /**
     * The order here fixes tab positions, which the "type" mapping and the page-change events rely
     * on.
     */
    private List<String> tabTitles = new ArrayList<>();
    private String searchKeyword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void bindViewModel(ActivityMyOrderBinding binding, BaseViewModel viewModel) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        h.a(this).a(R.color.white).b(true).a();
        String type = getIntent().getStringExtra("type");
        binding.backButton.setOnClickListener(v ->
                MyOrderActivity.this.finishCurrentActivity()
        );

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        //初始化tab选项
        tabTitles.add("全部");
        tabTitles.add("待支付");
        tabTitles.add("待发货");
        tabTitles.add("待收货");
        tabTitles.add("已完成");
        tabTitles.add("已过期");
        // Status codes paired by index with tabTitles; the loop indexes both by the title count,
        // so the two lists must stay the same length. For example tab 1, 待支付, gets code 0, and tab
        // 5, 已过期, gets 6.
        List<Integer> indexList = new ArrayList<>();
        indexList.add(4);
        indexList.add(0);
        indexList.add(1);
        indexList.add(2);
        indexList.add(3);
        indexList.add(6);
        for (int i = 0; i < tabTitles.size(); i++)
            pagerAdapter.addFragment(OrderListFragment.newInstance(tabTitles.get(i), indexList.get(i)), tabTitles.get(i));

        binding.viewPager.setAdapter(pagerAdapter);
        // A limit of 5 with six pages keeps every other tab within range of any position, so each
        // fragment stays alive once created.
        binding.viewPager.setOffscreenPageLimit(5);

        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.setTabsFromPagerAdapter(pagerAdapter);

        binding.searchButton.setOnClickListener(v -> {
            // Trimmed so whitespace-only input counts as empty and shows the toast instead of
            // posting.
            searchKeyword = binding.searchInput.getText().toString().trim();
            if (TextUtils.isEmpty(searchKeyword)) {
                ToastUtils.showShort("请输入搜索内容");
            } else {
                //订单查询
                EventBus.getDefault().post(new SearchOrderBean(searchKeyword,"101"));
            }
        });

        // Mirrors the search button for the keyboard's search action, hiding the keyboard first;
        // returning true marks the action handled, while any other action returns false.
        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ToolUtils.hidePan(binding.searchInput, activity);
                searchKeyword = binding.searchInput.getText().toString().trim();
                if (TextUtils.isEmpty(searchKeyword)) {
                    ToastUtils.showShort("请输入搜索内容");
                } else {
                    //订单查询
                    EventBus.getDefault().post(new SearchOrderBean(searchKeyword,"101"));
                }
                return true;
            }
            return false;
        });
        // Missing or unknown values leave the pager on tab 0, and no key maps to 已过期 at index 5.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("all")) {
                binding.viewPager.setCurrentItem(0);
            } else if (type.equals("dzf")) {
                binding.viewPager.setCurrentItem(1);
            } else if (type.equals("czz")) {
                binding.viewPager.setCurrentItem(2);
            } else if (type.equals("dsy")) {
                binding.viewPager.setCurrentItem(3);
            } else if (type.equals("jywc")) {
                binding.viewPager.setCurrentItem(4);
            }
        }
        // Added after setCurrentItem, so the first tab chosen from the "type" extra does not post
        // a my_order_top event.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                EventBus.getDefault().post(new EventBusBean("my_order_top", position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

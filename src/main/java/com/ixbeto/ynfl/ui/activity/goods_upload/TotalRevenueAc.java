/*
 * Shows revenue totals for a chosen time window and income category, with a row of time presets, a
 * custom date-range popup and one paged list per category. The selected time type and the optional
 * start and end strings live in fields shared by the preset click handler, the custom-range
 * callback and the page-change callback. Each of those calls loadDetailsByType with the current
 * category's type, and updateStatistics writes the returned figures into the header. Time changes
 * are also posted as RevenueChangeEvent on the default EventBus. revenueViewModel is created in
 * bindViewModel and must exist before any listener set up in initData fires.
 */
package com.ixbeto.ynfl.ui.activity.goods_upload;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.a.a.c_2;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.h;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseFragmentActivityWithSupport;
import com.ixbeto.ynfl.base.adapter.TabPagerAdapter;
import com.ixbeto.ynfl.databinding.TotalRevenueBinding;
import com.ixbeto.ynfl.entity.OrderEntity;
import com.ixbeto.ynfl.entity.ResultNewListBean;
import com.ixbeto.ynfl.entity.write.SelectTimeEntity;
import com.ixbeto.ynfl.event.RevenueChangeEvent;
import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.mvvm.viewmodel.CenterViewModel;
import com.ixbeto.ynfl.ui.activity.adapter.SelectTimeAdapter;
import com.ixbeto.ynfl.ui.fragment.OrderListFragmentFactory;
import com.ixbeto.ynfl.utils.DialogUtils;
import com.ixbeto.ynfl.utils.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

public class TotalRevenueAc extends BaseFragmentActivityWithSupport<BaseViewModel, TotalRevenueBinding> {
    /**
     * Built directly in bindViewModel rather than supplied by the base class, whose view model
     * slot stays null because createViewModel returns null.
     */
    private CenterViewModel revenueViewModel;

    // 时间选项适配器
    private SelectTimeAdapter timeAdapter;

    // TAB切换
    private TabPagerAdapter tabPagerAdapter;
    private final List<String> tabTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Category tabs in display order, each pairing a title with the type sent to the server. The
     * type does not equal the index (position 5 maps to type 4, position 6 to type 3), so every
     * lookup goes through this list.
     */
    private final List<OrderEntity> orderEntities = new ArrayList<>();
    private final List<String> cachedTitles = new ArrayList<>();
    // 时间筛选
    private List<SelectTimeEntity> timeOptions = new ArrayList<>();
    /**
     * Null until a preset or a custom range is chosen. After that it holds an empty string for a
     * preset or the chosen bound for a custom range, and onPageSelected passes it on as it is.
     */
    private String startTime;
    private String endTime;
    /**
     * Time type code: 1 to 5 for the presets added in initData, 6 for a custom range. It starts at
     * 1 to match the preset that is marked selected.
     */
    private int selectedTimeType = 1;

    @Override
    protected void bindViewModel(TotalRevenueBinding binding, BaseViewModel viewModel) {
        revenueViewModel = new CenterViewModel();
        revenueViewModel.detailsByType.a(this, this::updateStatistics);
    }

    /**
     * Fills the header only when the response reports success. Otherwise it shows the server's
     * status message as a toast and leaves the previous figures in place.
     */
    private void updateStatistics(ResultNewListBean resultNewListBean) {
        if (resultNewListBean.getStatus()) {
            // The "" + concatenation turns each value into a String, so setText never receives a
            // bare int, which TextView would treat as a resource id.
            binding.revenueHeader.tvCustomers.setText(""+resultNewListBean.getCustomers());
            binding.revenueHeader.tvTotalPayMoney.setText(""+ DoubleUtils.getMoney(resultNewListBean.getTotalPayMoney()));
            binding.revenueHeader.tvOrderCount.setText(""+resultNewListBean.getOrderCount());
            binding.revenueHeader.tvTotalIncome.setText(""+DoubleUtils.getMoney(resultNewListBean.getTotalIncome()));
        }else {
            ToastUtils.showShort(resultNewListBean.getStatusMessage());
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        h.a(this).a(R.color.white).b(true).a();
        binding.tvTitle.setText("收益总计");

        // Preset order defines the codes, from 今天 as 1 to 累计 as 5. Only the first starts selected,
        // which matches the default of selectedTimeType.
        timeOptions.add(new SelectTimeEntity("今天", true, 1));
        timeOptions.add(new SelectTimeEntity("昨天", false, 2));
        timeOptions.add(new SelectTimeEntity("近7天", false, 3));
        timeOptions.add(new SelectTimeEntity("近30天", false, 4));
        timeOptions.add(new SelectTimeEntity("累计", false, 5));
        timeAdapter = new SelectTimeAdapter(timeOptions);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Horizontal orientation keeps the presets in a single scrolling row.
        manager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvTime.setLayoutManager(manager);
        binding.rvTime.setAdapter(timeAdapter);
        timeAdapter.setOnItemClickListener(new c_2.c_3() {
            @Override
            public void onItemClick(c_2 adapter, View view, int position) {
                // Clearing every selected preset first means the clicked one is the only selected
                // item once it is set below.
                for (int i = 0; i < timeAdapter.getData().size(); i++) {
                    if (timeAdapter.getData().get(i).isSelect()) {
                        timeAdapter.getData().get(i).setSelect(false);
                        timeAdapter.notifyItemChanged(i);
                    }
                }
                if (!timeAdapter.getData().get(position).isSelect()) {
                    timeAdapter.getData().get(position).setSelect(true);
                    // Picking a preset drops any custom range: the range label is cleared and the
                    // start and end fields reset to empty strings, so later page switches query
                    // the preset alone.
                    binding.revenueHeader.tvCustomTime.setText("");
                    timeAdapter.notifyItemChanged(position);
                    selectedTimeType = timeAdapter.getData().get(position).getTimeType();
                    startTime = "";
                    endTime = "";
                    org.greenrobot.eventbus.EventBus.getDefault().post(new RevenueChangeEvent("", "", selectedTimeType, 0));
                    // Example: tapping 近7天 while the sixth tab is shown sets selectedTimeType to 3
                    // and requests time type 3 for category type 4.
                    revenueViewModel.loadDetailsByType(timeAdapter.getData().get(position).getTimeType(), "", "", orderEntities.get(binding.tabLayout.getSelectedTabPosition()).getType(), 0, 5);
                }
                // Runs on every preset click and restores the neutral color and icon of the
                // custom-range selector; applyCustomRange sets the highlighted pair.
                binding.tvSelectTime.setTextColor(Color.parseColor("#333333"));
                Drawable drawable = activity.getResources().getDrawable(R.mipmap.select_time_s_icon);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.tvSelectTime.setCompoundDrawables(null, null, drawable, null);
            }
        });

        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);

        tabPagerAdapter=new TabPagerAdapter(getSupportFragmentManager());

        // tabTitles and orderEntities hold the same seven titles in the same order, and the tab
        // count, the offscreen limit and the tab texts rely on that match.
        tabTitles.add(getString(R.string.total));
        tabTitles.add(getString(R.string.online_shopping_rebate));
        tabTitles.add(getString(R.string.foca_recharge));
        tabTitles.add(getString(R.string.foca_welfare_privileges));
        tabTitles.add(getString(R.string.foca_local_life));
        tabTitles.add(getString(R.string.foca_income));
        tabTitles.add(getString(R.string.information_red_packet));

        orderEntities.add(new OrderEntity(getString(R.string.total), 1));
        orderEntities.add(new OrderEntity(getString(R.string.online_shopping_rebate), 2));
        orderEntities.add(new OrderEntity(getString(R.string.foca_recharge), 5));
        orderEntities.add(new OrderEntity(getString(R.string.foca_welfare_privileges), 6));
        orderEntities.add(new OrderEntity(getString(R.string.foca_local_life), 7));
        orderEntities.add(new OrderEntity(getString(R.string.foca_income), 4));
        orderEntities.add(new OrderEntity(getString(R.string.information_red_packet), 3));

        for (int i = 0; i < orderEntities.size(); i++) {
            // Each page's fragment is built up front with its category type and its index minus
            // one, giving -1 for the first tab and 5 for the last. createFragment returns these
            // stored fragments by position.
            fragments.add(OrderListFragmentFactory.newInstance(orderEntities.get(i).getType(),i-1));
        }

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab can arrive without a custom view, so the custom layout is attached on
                // demand before its title view is looked up.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                View customView = tab.getCustomView();
                TextView textView = customView.findViewById(R.id.tv_title);
                // The selected title takes the tab layout's text color list and a bold typeface;
                // onTabUnselected resets only the typeface.
                textView.setTextColor(binding.tabLayout.getTabTextColors());
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                View customView = tab.getCustomView();
                TextView textView = customView.findViewById(R.id.tv_title);
                textView.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return orderEntities.size();
            }
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }
        });
        // A limit equal to the tab count (seven) keeps every page alive once it has been shown.
        binding.viewPager.setOffscreenPageLimit(tabTitles.size());
        new com.google.android.material.tabs.a_2(binding.tabLayout, binding.viewPager, new com.google.android.material.tabs.a_2.b_2() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(orderEntities.get(position).getTitle());
            }
        }).a();

        // Rebuilds the tabs with custom views whose titles start in the plain typeface and colored
        // #333333.
        initTabs();
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Switching pages refetches statistics for the new category, using the current
                // time type and range.
                revenueViewModel.loadDetailsByType(selectedTimeType, startTime, endTime, orderEntities.get(position).getType(), 0, 5);
            }
        });

        binding.revenueHeader.revenueHelp.setOnClickListener(this::showRevenueHelpDialog);
        binding.tvSelectTime.setOnClickListener(this::showTimePopup);
    }

    // 处理导航点击事件
    private void onNavigationClick(View view) {
        finishCurrentActivity();
    }

    private void showRevenueHelpDialog(View v) {
        DialogUtils.getInstance().showOrderDialog(activity,
                "预估收益怎么计算？",
                "用户下单支付成功后，该笔订单对应销售佣金返点计入预估收益\n预估收益如何到账？\n订单完成后，商品销售佣金可前往钱包管理余额进行提现\n\n");
    }

    // 时间选择弹窗
    private void showTimePopup(View v) {
        // The popup hands the chosen start and end back through applyCustomRange.
        new com.lxj.xpopup.a_2.a_3(this)
                .a(
                        new SelectOrderTimePopup(this, this::applyCustomRange))
                .h();
    }

    // 应用自定义时间范围
    private void applyCustomRange(String start, String end) {
        // Type 6 marks a custom range. The bounds are stored so onPageSelected reuses them, the
        // label shows start~end, and the selector turns #FF5548 with the alternate icon.
        binding.revenueHeader.tvCustomTime.setText(start +"~"+ end);
        selectedTimeType = 6;
        startTime = start;
        endTime = end;
        org.greenrobot.eventbus.EventBus.getDefault().post(new RevenueChangeEvent(start, end, 6, 0));
        binding.tvSelectTime.setTextColor(Color.parseColor("#FF5548"));
        Drawable drawable = activity.getResources().getDrawable(R.mipmap.select_time_n_icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.tvSelectTime.setCompoundDrawables(null, null, drawable, null);
        // Queries the category of the currently selected tab, the same way a preset click does.
        revenueViewModel.loadDetailsByType(6, start, end, orderEntities.get(binding.tabLayout.getSelectedTabPosition()).getType(), 0, 5);
        // Deselects every preset, so a preset and the custom range never appear active together.
        for (int i = 0; i < timeAdapter.getData().size(); i++) {
            if (timeAdapter.getData().get(i).isSelect()) {
                timeAdapter.getData().get(i).setSelect(false);
                timeAdapter.notifyItemChanged(i);
            }
        }
    }

    private void initTabs() {
        // Clears the existing tabs before adding one per title, so the tab count equals the size
        // of tabTitles.
        binding.tabLayout.removeAllTabs();
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            tab.setCustomView(R.layout.custom_tab_layout_text);
            TextView titleView = tab.getCustomView().findViewById(R.id.tv_title);
            titleView.setTypeface(Typeface.DEFAULT);
            titleView.setTextColor(Color.parseColor("#333333"));
            titleView.setText(tabTitles.get(i));
            binding.tabLayout.addTab(tab);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_total_revenue;
    }

    @Override
    protected BaseViewModel createViewModel() {
        // No base view model is used; statistics go through revenueViewModel instead.
        return null;
    }

}

/*
 * Shows income in two tabs, last month and this month's estimate, each an IncomeFragment built
 * with its tab index, under a MagicIndicator tab strip paired with the ViewPager. initData builds
 * titles and pagerAdapter in the same order, so tab i's title and fragment share index i. The
 * navigator adapter then turns each title into a clickable title view with a tip icon.
 * setIncomeText is public and updates the header total.
 */
package com.ixbeto.ynfl.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.h;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.adapter.TabPagerAdapter;
import com.ixbeto.ynfl.base.activity.BaseFragmentActivityWithSupport;
import com.ixbeto.ynfl.databinding.ActivityIncomeBinding;
import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.ui.fragment.IncomeFragment;
import com.ixbeto.ynfl.utils.DialogUtils;
import com.ixbeto.ynfl.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.a_2;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.c_2;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.d_2;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class IncomeActivity extends BaseFragmentActivityWithSupport<BaseViewModel, ActivityIncomeBinding> {


    private TabPagerAdapter pagerAdapter;
    private List<String> titles = new ArrayList<>();
    /**
     * The tab to open first, read from the int extra "postion", or 0 when that extra is absent.
     */
    private int currentPosition;
    private a_2 navigatorAdapter;

    @Override
    protected void bindViewModel(ActivityIncomeBinding binding, BaseViewModel viewModel) {
        h.a(this).b(true).a(R.color.white).a();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_income;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        currentPosition = intent.getIntExtra("postion", 0);
        binding.tvTitle.setText("收益");
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        titles.add("上月收益");
        titles.add("本月预估收益");
        // Index i is both the tab position and the argument to IncomeFragment.newInstance, so 0 is
        // last month and 1 is this month's estimate.
        for (int i = 0; i < titles.size(); i++) {
            pagerAdapter.addFragment(IncomeFragment.newInstance(i), titles.get(i));
        }
        binding.viewPager.setAdapter(pagerAdapter);
        // The limit equals the tab count (2), so both fragments stay alive rather than being
        // recreated when the user switches tabs.
        binding.viewPager.setOffscreenPageLimit(pagerAdapter.getCount());

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdjustMode(true);
        navigatorAdapter = new a_2() {
            @Override
            public int a() {
                // Returns the tab count, 2 here, or 0 while titles is null.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public d_2 a(Context context, int index) {
                // Builds one title view per index from layout_income_vptitle. Tapping the text
                // selects that page, and tapping the tip icon opens the explanation for that
                // index.
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.layout_income_vptitle);
                final TextView textView = (TextView) commonPagerTitleView.findViewById(R.id.tv_title);
                ImageView iv_tip = (ImageView) commonPagerTitleView.findViewById(R.id.iv_tip);
                iv_tip.setOnClickListener(v -> showStatisticsDialog(index, v));
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.viewPager.setCurrentItem(index);
                    }
                });

                textView.setText(titles.get(index));
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.b_2() {
                    @Override
                    public void a(int index, int totalCount) {
                        // One callback colours the title with colorAccent and the other with
                        // color_333333. The two progress callbacks are left empty, so the colour
                        // switches at once rather than blending.
                        textView.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.colorAccent));
                    }

                    @Override
                    public void b(int index, int totalCount) {
                        textView.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_333333));
                    }

                    @Override
                    public void a(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }

                    @Override
                    public void b(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }
                });
                return commonPagerTitleView;
            }

            private void showStatisticsDialog(int index, View v) {
                // Index 0 gets the last-month explanation; any other index gets the this-month
                // one.
                if (index == 0) {
                    DialogUtils.getInstance().FokaStatisticsDialog(activity, "上月预估收益", "上个自然月中，即上月1日到月底最后一天一结算订单的预估收益之和，预计本月25号结算");

                } else {
                    DialogUtils.getInstance().FokaStatisticsDialog(activity, "本月预估收益", "预计下月结算金额。");

                }
            }

            @Override
            public c_2 a(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY makes the line use the fixed width of 55 set below rather than the
                // title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setColors(com.blankj.utilcode.util.ColorUtils.getColor(R.color.colorAccent));
                linePagerIndicator.setLineWidth(55);
                return linePagerIndicator;
            }
        };
        commonNavigator.setAdapter(navigatorAdapter);
        binding.magicIndicator.setNavigator(commonNavigator);
        net.lucode.hackware.magicindicator.c_2.a(binding.magicIndicator, binding.viewPager);
        // Opens the tab chosen by the extra; for example, "postion" 1 starts on this month's
        // estimate.
        binding.viewPager.setCurrentItem(currentPosition);

    }

    private void onBackClick(View v) {
        finishCurrentActivity();
    }

    public void setIncomeText(String x) {
        // Null or empty text is ignored. Otherwise the text must parse as a double, or
        // Double.parseDouble throws NumberFormatException, and the parsed value is shown through
        // ToolUtils.formatDoubleNumber.
        if (!TextUtils.isEmpty(x)) {
            binding.incomeHeader.tvIncome.setText(ToolUtils.formatDoubleNumber(Double.parseDouble(x)));
        }
    }
}

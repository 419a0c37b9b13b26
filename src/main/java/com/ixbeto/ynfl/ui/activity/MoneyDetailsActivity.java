/*
 * Lists wallet income and expense records for a date range, 20 rows per page, with income and
 * expense totals above the list. initData sets the range from the first of the current month at
 * 00:00:00 up to now, shows both days or "本月" according to the "purse_choose" preference, and
 * loads page 0 through CenterViewModel. Results come back to showBillList through
 * expenditureDetails; it replaces or appends rows according to pageIndex and steps pageIndex back
 * on failure. Pull-to-refresh resets pageIndex, load-more raises it, and returning from
 * MoneySelectDateAc with RESULT_OK reads the public static startDate and endDate again and reloads
 * from page 0.
 */
package com.ixbeto.ynfl.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.h;
import com.loadsir.callback.EmptyCallback;
import com.loadsir.callback.ErrorCallback;
import com.scwang.smartrefresh.layout.c.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.IncomeRecordAdapter2;
import com.ixbeto.ynfl.base.activity.BaseVMActivity;
import com.ixbeto.ynfl.databinding.ActivityMoneyDetailsBinding;
import com.ixbeto.ynfl.entity.ResultNewListBean;
import com.ixbeto.ynfl.mvvm.viewmodel.WalletViewModel;
import com.ixbeto.ynfl.mvvm.viewmodel.CenterViewModel;
import com.ixbeto.ynfl.utils.DoubleUtils;
import com.ixbeto.ynfl.utils.SPUtils;
import com.ixbeto.ynfl.utils.TimeUtil;
import com.log.utils.LogUtils;
import com.ixbeto.ynfl.base.manager.AppActivityManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MoneyDetailsActivity extends BaseVMActivity<ViewModel, ActivityMoneyDetailsBinding> {

    /**
     * Public and static, so they are shared across instances and other classes can set them; every
     * load formats them anew.
     */
    public static Calendar startDate;
    public static Calendar endDate;
    /**
     * dayFormat fills both labels in range mode; monthFormat labels a picked month other than the
     * current one.
     */
    private SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");

    private CenterViewModel detailsViewModel;

    /**
     * Zero-based page number sent with a page size of 20: reset to 0 on refresh or a new range,
     * raised on load-more and lowered when a later page fails.
     */
    private int pageIndex = 0;
    private IncomeRecordAdapter2 adapter;
    private WalletViewModel summaryViewModel;

    @Override
    protected View getLoadTargetView() {
        return binding.refreshLayout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_money_details;
    }

    @Override
    protected ViewModel createViewModel() {
        // Returns null; the two view models are built in initViewModel instead.
        return null;
    }

    @Override
    protected void initViewModel( ActivityMoneyDetailsBinding binding) {
        summaryViewModel = ViewModelProviders.of(this).get(WalletViewModel.class);
        // Registered here and unregistered in onDestroy, keeping the pair balanced.
        AppActivityManager.getInstance().register(summaryViewModel);
        detailsViewModel = new CenterViewModel();
    }

    @Override
    protected void initData() {
        h.a(this).a(R.color.white).b(true).a();
        binding.includeTitle.tvTitle.setText("收支明细");
        binding.includeTitle.toolbar.setNavigationOnClickListener(this::onBackClick);
        // showBillList is attached to expenditureDetails before the first request below is sent.
        detailsViewModel.expenditureDetails.a(this, this::showBillList);
        //起始日期为本月一号；purse_choose 为真时显示起止日期，否则显示本月
        if (SPUtils.getBoolean("purse_choose")) {
            startDate = Calendar.getInstance();
            // Example: on the 17th of a month, startDate becomes the 1st of that month at 00:00:00
            // and endDate the present moment.
            startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), 1, 0, 0, 0);
            endDate = Calendar.getInstance();
            binding.tvStartDate.setText(dayFormat.format(startDate.getTime()));
            binding.tvEndDate.setText(dayFormat.format(endDate.getTime()));
            binding.tvEndDate.setVisibility(View.VISIBLE);
        } else {
            startDate = Calendar.getInstance();
            startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), 1, 0, 0, 0);
            endDate = Calendar.getInstance();
            binding.tvStartDate.setText("本月");
            binding.tvEndDate.setVisibility(View.GONE);
        }

        // Starts empty; rows only arrive through showBillList.
        adapter = new IncomeRecordAdapter2(null);
        binding.recyclerView.setAdapter(adapter);
        // Every request uses the same empty third argument and a page size of 20; only the dates
        // and pageIndex vary.
        detailsViewModel.loadIncomeDetails(TimeUtil.sf.format(startDate.getTime()), TimeUtil.sf.format(endDate.getTime()), "", pageIndex, 20);
    }

    private void onBackClick(View v) {
        exitActivity();
    }

    private void showBillList(ResultNewListBean bean) {
        binding.refreshLayout.c();
        binding.refreshLayout.b();
        if (bean != null) {
            if (bean.getStatus()) {
                // An exception while formatting the totals is swallowed, so the rows below still
                // update.
                try {
                    binding.tvIncome.setText("收入 ￥" + DoubleUtils.getMoney(bean.getTotalIncome()));
                    binding.tvExpend.setText("支出 ￥" + DoubleUtils.getMoney(bean.getTotalExpend()));
                } catch (Exception e) {
                }
                // Example: after a refresh pageIndex is 0 and the rows are replaced; after two
                // load-mores it is 2 and the rows are appended.
                if (pageIndex == 0) {
                    adapter.setNewData(bean.getData());
                } else {
                    adapter.addData(bean.getData());
                }
            } else {
                ToastUtils.showShort(bean.getStatusMessage());
                // Stepping back means the next load-more asks for the same page; page 0 never goes
                // below zero.
                if (pageIndex > 0) {
                    pageIndex--;
                }
            }
            // Empty or success is decided by all rows the adapter holds, so an empty later page
            // after earlier rows still counts as success.
            if (CollectionUtils.isEmpty(adapter.getData())) {
                loadService.showCallback(EmptyCallback.class);
            } else {
                loadService.showSuccess();
            }
        } else {
            // A failed later page keeps the rows already shown, shows the toast and is asked again on the next load-more.
            if (pageIndex == 0) {
                // Only a failed first page swaps the list for the error view.
                loadService.showCallback(ErrorCallback.class);
            } else {
                pageIndex--;
            }
            ToastUtils.showShort("网络异常！");
        }
    }

    @Override
    public void reLoad(View v) {
        super.reLoad(v);
        // Retries with the current pageIndex and range, so the same page is asked for again.
        detailsViewModel.loadIncomeDetails(TimeUtil.sf.format(startDate.getTime()), TimeUtil.sf.format(endDate.getTime()), "", pageIndex, 20);
    }

    @Override
    protected void initListeners() {
        binding.refreshLayout.a((d_2) this::onRefresh);
        binding.refreshLayout.a((com.scwang.smartrefresh.layout.c.b_2) this::onLoadMore);
        binding.llSelectDate.setOnClickListener(this::onLoadRetry);
    }


    private void onRefresh(com.scwang.smartrefresh.layout.a.j refreshLayout) {
        pageIndex = 0;
        detailsViewModel.loadIncomeDetails(TimeUtil.sf.format(startDate.getTime()), TimeUtil.sf.format(endDate.getTime()), "", pageIndex, 20);
    }

    private void onLoadMore(com.scwang.smartrefresh.layout.a.j refreshlayout) {
        pageIndex++;
        detailsViewModel.loadIncomeDetails(TimeUtil.sf.format(startDate.getTime()), TimeUtil.sf.format(endDate.getTime()), "", pageIndex, 20);
    }

    private void onLoadRetry(View v) {
        // Request code 100 is the one onActivityResult handles.
        openActivityForResult(MoneySelectDateAc.class, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a cancelled picker leaves the range and the list as they were.
        if (resultCode == -1) {
            switch (requestCode) {
                case 100:
                    // A new range always restarts paging, so showBillList replaces the rows.
                    pageIndex = 0;
                    // The preference is read again here, so the labels follow its current value,
                    // not the one initData saw.
                    if (SPUtils.getBoolean("purse_choose")) {
                        LogUtils.print(startDate);
                        binding.tvStartDate.setText(dayFormat.format(startDate.getTime()));
                        binding.tvEndDate.setText(dayFormat.format(endDate.getTime()));
                        binding.tvEndDate.setVisibility(View.VISIBLE);
                        detailsViewModel.loadIncomeDetails(TimeUtil.sf.format(startDate.getTime()), TimeUtil.sf.format(endDate.getTime()), "", pageIndex, 20);
                    } else {
                        endDate = Calendar.getInstance();
                        // The range ends on the 1st of the month after startDate, at the current
                        // time of day; Calendar rolls month 12 over, so a December start ends on 1
                        // January of the next year.
                        endDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH) + 1, 1);
                        //判断开始选择日期和当前日期年月是否一致，一致显示本月，不一致显示选中的年月
                        int month = Calendar.getInstance().get(Calendar.MONTH);
                        // Month and year must both match: the same month a year back shows as
                        // "yyyy-MM", not "本月".
                        if (month == startDate.get(Calendar.MONTH) && Calendar.getInstance().get(Calendar.YEAR) == startDate.get(Calendar.YEAR)) {
                            binding.tvStartDate.setText("本月");
                        } else {
                            binding.tvStartDate.setText(monthFormat.format(startDate.getTime()));
                        }
                        binding.tvEndDate.setVisibility(View.GONE);
                        detailsViewModel.loadIncomeDetails(TimeUtil.sf.format(startDate.getTime()), TimeUtil.sf.format(endDate.getTime()), "", pageIndex, 20);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initViewModel.
        AppActivityManager.getInstance().unregister(summaryViewModel);
    }
}

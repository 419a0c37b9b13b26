/*
 * Lists the user's coupons page by page, with pull-to-refresh and load-more, in one of two modes
 * chosen by the launching intent. With a "price" extra (fromPrice 1), the list is loaded by price,
 * a tap only marks an item as selected, and clicking binding.h posts the selected coupon. Without
 * it, tapping a qualifying coupon opens ExpressActivity and posts the coupon after a delay.
 * discountResult feeds showDiscounts, which relies on pageIndex still holding the page that was
 * requested. A chosen coupon is posted on the default EventBus, and the page then finishes unless
 * the "isFinsh" extra was 1.
 */
package com.ixbeto.ynfl.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.loadsir.callback.EmptyCallback;
import com.loadsir.callback.ErrorCallback;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.DiscountAdapter;
import com.ixbeto.ynfl.base.activity.BaseVMActivity;
import com.ixbeto.ynfl.databinding.DiscountBinding;
import com.ixbeto.ynfl.entity.DiscountInfo;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.mvvm.viewmodel.DiscountViewModel;
import com.ixbeto.ynfl.utils.TimeUtil;

/**
 * 我的优惠券
 */
public class MineDiscountAc extends BaseVMActivity {
    private DiscountAdapter adapter;
    /**
     * Zero-based page index. Load-more increments it before requesting, and a failure steps it
     * back, so the next load-more asks for the same page again. For example, with pages 0 and 1
     * loaded, a request for page 2 that fails sets it back to 1.
     */
    private int pageIndex = 0;
    private double price = 0;
    /**
     * 1 when the intent carries a "price" extra, otherwise 0. It picks the loading call, the
     * layout of binding.h and what a tap does.
     */
    private int fromPrice;
    /**
     * Only compared with -1 to allow confirming; the coupon actually used is read from
     * adapter.selectedIndex.
     */
    private int selectedPosition = -1;
    /**
     * Read from the "isFinsh" extra with a default of 0. A value of 1 keeps the page open after a
     * coupon is posted.
     */
    private int finishOnSelect;

    @Override
    protected void initView(ViewDataBinding mBinding) {
        DiscountBinding dataBinding = (DiscountBinding) mBinding;

        bindObservers(dataBinding);

    }

    protected void bindObservers(DiscountBinding dataBinding) {
        ((DiscountViewModel) viewModel).discountResult.a(this, resultBean -> {
            showDiscounts(dataBinding, resultBean);
        });
    }

    private void showDiscounts(DiscountBinding dataBinding, ResultBean resultBean) {
        /**根据返回结果，更新数据，并显示错误布局*/
        dataBinding.f.c();
        dataBinding.f.b();
        // A null result means the request failed: the first page shows the error layout, later
        // pages a toast and step pageIndex back. A false status is toasted and steps pageIndex
        // back only for later pages. An empty first page shows the empty layout, and an empty
        // later page changes nothing.
        if (resultBean != null) {
            if (resultBean.getStatus()) {
                if (CollectionUtils.isNotEmpty(resultBean.getData())) {
                    // The first page replaces the list and shows the success layout, while later
                    // pages are appended.
                    if (pageIndex == 0) {
                        if (fromPrice == 1) {
                            adapter.setNewData(resultBean.getData());
                        } else {
                            adapter.setNewData(resultBean.getData());
                        }
                        loadService.showSuccess();
                    } else {
                        adapter.addData(resultBean.getData());
                    }
                } else if (pageIndex == 0) {
                    loadService.showCallback(EmptyCallback.class);
                }
            } else {
                if (pageIndex != 0) {
                    ToastUtils.showShort(resultBean.getStatusMessage());
                    pageIndex--;
                }
            }
        } else {
            if (pageIndex == 0) {
                //显示网络异常页面
                loadService.showCallback(ErrorCallback.class);
            } else {
                ToastUtils.showShort("网络异常~");
                pageIndex--;
            }
        }
    }

    @Override
    protected ViewModel createViewModel() {
        return createViewModel5();
    }

    @Override
    protected View getLoadTargetView() {
        return ((DiscountBinding) mBinding).d;
    }

    protected DiscountViewModel createViewModel5() {
        return ViewModelProviders.of(this).get(DiscountViewModel.class);
    }

    @Override
    protected void initData() {
        ((DiscountBinding) mBinding).c.g.setText("优惠券");
        //获取bundle数据
        Bundle extras = getIntent().getExtras();
        // containsKey is checked, so a price of 0 still turns on price mode.
        if (extras != null && extras.containsKey("price")) {
            price = extras.getDouble("price");
            fromPrice = 1;
        }

        if (extras != null) {
            finishOnSelect = extras.getInt("isFinsh", 0);
        }
        // In price mode binding.h starts gray and visible; setSelectedPosition later recolors it.
        // Otherwise it is hidden.
        if (fromPrice == 1) {
            ((DiscountBinding) mBinding).h.setBackgroundColor(Color.parseColor("#eeeeee"));
            ((DiscountBinding) mBinding).h.setVisibility(View.VISIBLE);
        } else {
            ((DiscountBinding) mBinding).h.setVisibility(View.GONE);
        }
        adapter = new DiscountAdapter(null, fromPrice, price);
        adapter.setDiscountActivity(this);
        ((DiscountBinding) mBinding).e.setAdapter(adapter);

        // The first request always asks for page 0.
        if (fromPrice == 1) {
            ((DiscountViewModel) viewModel).loadDiscountsByPrice(1, price, pageIndex);
        } else {
            ((DiscountViewModel) viewModel).loadDiscounts(1, pageIndex);
        }
        com.e.a.a_2.a(price);
    }

    /**
     * Records that a selection exists and switches binding.h from the gray start state to its
     * confirm text and green color.
     */
    public void setSelectedPosition(int i) {
        selectedPosition = i;
        ((DiscountBinding) mBinding).h.setText("立即使用");
        ((DiscountBinding) mBinding).h.setBackgroundColor(Color.parseColor("#2FC645"));
    }

    private void onBackClick(android.view.View view) {
        finish();
    }

    @Override
    protected void initListeners() {
        ((DiscountBinding) mBinding).c.f.setNavigationOnClickListener(view -> onBackClick(view));

        ((DiscountBinding) mBinding).f.a((d_2) refreshLayout -> onRefresh(refreshLayout));

        ((DiscountBinding) mBinding).f.a((b_2) refreshLayout -> onLoadMore(refreshLayout));

        adapter.setOnItemClickListener((adapter, view, position) -> onDiscountItemClick(adapter, view, position));

        ((DiscountBinding) mBinding).h.setOnClickListener(view -> onLoadRetry(view));
    }

    /**
     * Resetting to page 0 makes showDiscounts replace the list instead of appending to it.
     */
    private void onRefresh(j refreshLayout) {
        pageIndex = 0;
        if (fromPrice == 1) {
            ((DiscountViewModel) viewModel).loadDiscountsByPrice(1, price, pageIndex);
        } else {
            ((DiscountViewModel) viewModel).loadDiscounts(1, pageIndex);
        }
    }

    private void onLoadMore(j refreshLayout) {
        pageIndex++;
        if (fromPrice == 1) {
            ((DiscountViewModel) viewModel).loadDiscountsByPrice(1, price, pageIndex);
        } else {
            ((DiscountViewModel) viewModel).loadDiscounts(1, pageIndex);
        }

    }

    private void onDiscountItemClick(com.chad.library.a.a.BaseQuickAdapter adapter, View view, int
            position) {
        // In price mode a tap only changes the adapter's selection; nothing is posted until
        // binding.h is clicked.
        if (fromPrice == 1) {
            this.adapter.setSelectedIndex(position);
        } else {
            DiscountInfo discountInfo = (DiscountInfo) this.adapter.getItem(position);
            // Requires Used == 0 and a true result from compleCurrentTimed on EndDate; otherwise
            // the tap does nothing.
            if (discountInfo.Used==0 && TimeUtil.compleCurrentTimed(discountInfo.EndDate)) {
                openActivity(ExpressActivity.class);
                // The Handler posts on the current thread's looper, so the coupon is posted, and
                // the page possibly finished, 1500 ms after ExpressActivity is opened.
                new Handler().postDelayed(()->onDiscountChosen(discountInfo),1500);
            }
        }
    }

    private void onDiscountChosen(DiscountInfo discountInfo) {
        org.greenrobot.eventbus.EventBus.getDefault().post(discountInfo);
        if (finishOnSelect != 1) {
            finish();
        }
    }

    private void onLoadRetry(View view) {
        // With an empty list only the toast is shown, whatever the selection state. With items but
        // no selection, nothing happens.
        if (CollectionUtils.isEmpty(adapter.getData())) {
            ToastUtils.showShort("您暂无优惠券");
        } else if (selectedPosition != -1) {
            DiscountInfo item = (DiscountInfo) adapter.getItem(adapter.selectedIndex);
            if(item.Used==0 && TimeUtil.compleCurrentTimed(item.EndDate)){
                org.greenrobot.eventbus.EventBus.getDefault().post(item);
                if (finishOnSelect != 1) {
                    finish();
                }
            }
        }
    }

    @Override
    public void reLoad(View v) {
        super.reLoad(v);

        // Restarts from page 0 after the base class handles the reload view.
        pageIndex = 0;
        if (fromPrice == 1) {
            ((DiscountViewModel) viewModel).loadDiscountsByPrice(1, price, pageIndex);
        } else {
            ((DiscountViewModel) viewModel).loadDiscounts(1, pageIndex);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discount;
    }
}

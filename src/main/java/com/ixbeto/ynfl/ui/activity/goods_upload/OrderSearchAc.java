/*
 * Lists the merchant's write-off history page by page, filtered by the keyword in the search box,
 * and opens a row's snapshot on tap. Every load reads the keyword at that moment, so
 * pull-to-refresh, load-more and search all use whatever is currently typed. Page 0 replaces the
 * list and later pages are appended. pageIndex moves only when a page comes back with status true,
 * so a failed load-more asks for the same page again next time.
 */
package com.ixbeto.ynfl.ui.activity.goods_upload;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.api.MerchantApi;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.AcOrderSearchBinding;
import com.ixbeto.ynfl.entity.ResultNewListBean;
import com.ixbeto.ynfl.entity.write.HistoryOrderEntity;
import com.ixbeto.ynfl.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单: the merchant's write-off records (MerchantApi.getHistoryOrders), paged and searchable by
 * keyword; a row opens its TransactionSnapshotAc (extra id). Opened by SubCommissionAc and
 * SuccessfullyWrittenOffAc without extras.
 */
public class OrderSearchAc extends BaseActivityWithHeader<ViewModel, AcOrderSearchBinding> {
    /**
     * Sent as the page size and also used as the threshold for whether another page may exist.
     */
    private static final int PAGE_SIZE = 10;
    private MerchantApi orderModel;
    /**
     * Zero-based index of the last page that loaded with status true; load-more requests pageIndex
     * + 1.
     */
    private int pageIndex = 0;
    /**
     * Rows use the platform two-line list item: product name on the first line, order number and
     * write-off time on the second.
     */
    private final BaseQuickAdapter<HistoryOrderEntity, BaseViewHolder> adapter =
            new BaseQuickAdapter<HistoryOrderEntity, BaseViewHolder>(android.R.layout.simple_list_item_2) {
                @Override
                protected void convert(BaseViewHolder helper, HistoryOrderEntity item) {
                    helper.setText(android.R.id.text1, item.getProductName())
                            .setText(android.R.id.text2, "订单号：" + item.getOrderNo() + "  核销时间：" + item.getWriteOffTime());
                }
            };

    @Override
    protected int getLayoutId() {
        return R.layout.ac_order_search;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void bindViewModel(AcOrderSearchBinding binding, ViewModel viewModel) {
        orderModel = new MerchantApi();
    }

    @Override
    protected void initView() {
        setTitle("我的订单");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> openSnapshot(position));
        // The casts pick which overload of a receives each lambda: one reloads from page 0, the
        // other requests the page after pageIndex.
        binding.refreshLayout.a((d_2) refreshLayout -> loadOrders(0));
        binding.refreshLayout.a((b_2) refreshLayout -> loadOrders(pageIndex + 1));
        binding.tvSearch.setOnClickListener(view -> search());
        binding.etSearch.setOnEditorActionListener(this::onEditorAction);
        loadOrders(0);
    }

    /**
     * Only the keyboard's search action triggers a search; returning false for other actions
     * leaves them to the default handling.
     */
    private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
            return true;
        }
        return false;
    }

    /**
     * Restarts at page 0 so results for the new keyword replace the old list instead of being
     * appended to it.
     */
    private void search() {
        ToolUtils.hidePan(binding.etSearch, activity);
        loadOrders(0);
    }

    private void openSnapshot(int position) {
        Bundle bundle = new Bundle();
        // The tapped row's snapshot id travels as the extra "id".
        bundle.putString("id", adapter.getItem(position).getSnapshotId());
        startTargetActivityWithBundle(TransactionSnapshotAc.class, bundle);
    }

    private void loadOrders(int page) {
        String keyword = binding.etSearch.getText().toString().trim();
        // page is captured by the callback, so the response is applied to the page it asked for
        // even if pageIndex changes while the request is in flight.
        orderModel.getHistoryOrders("", "", keyword, page, PAGE_SIZE, new ProgressSubscriber<>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                showOrders(page, (ResultNewListBean<HistoryOrderEntity>) o);
            }

            @Override
            public void onError(int code, String msg) {
                // The same b() and c() calls as the success path; the list, pageIndex and empty
                // view are left as they were.
                binding.refreshLayout.b();
                binding.refreshLayout.c();
                ToastUtils.showShort(msg);
            }
        }, activity));
    }

    private void showOrders(int page, ResultNewListBean<HistoryOrderEntity> it) {
        binding.refreshLayout.b();
        binding.refreshLayout.c();
        if (it.getStatus()) {
            // Null data counts as an empty page, so a page 0 reply with no data clears the list.
            List<HistoryOrderEntity> data = it.getData() == null ? new ArrayList<>() : it.getData();
            pageIndex = page;
            if (page == 0) {
                adapter.setNewData(data);
            } else {
                adapter.addData(data);
            }
            // Passes whether this page came back full: 10 rows gives true, 7 rows gives false.
            binding.refreshLayout.b(data.size() >= PAGE_SIZE);
        } else {
            ToastUtils.showShort(it.getStatusMessage());
        }
        // The empty state is taken from the adapter's whole list after the update, so a failed
        // load keeps whatever was shown and an empty page 0 shows emptyView.
        boolean empty = adapter.getData().isEmpty();
        binding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}

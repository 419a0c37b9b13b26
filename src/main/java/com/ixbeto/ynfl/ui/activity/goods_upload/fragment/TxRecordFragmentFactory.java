/*
 * Fragment showing one review status's withdrawal records, paged ten at a time from
 * MerchantApi.getCashoutDetails. newInstance stores the status in the arguments, initViews finds
 * the views inside the binding root, initData reads the status and loads page 0 with showLoading
 * true, and initListeners hooks up refresh and load-more. refreshLayout and emptyView are used by
 * initListeners and loadData, so initViews must run before both. The page field is changed before
 * each request and stepped back when a later page fails, so after a failure it returns to the last
 * page that loaded.
 */
package com.ixbeto.ynfl.ui.activity.goods_upload.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.e_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.api.MerchantApi;
import com.ixbeto.ynfl.base.fragment.lazy.LazyBindingFragment;
import com.ixbeto.ynfl.d.FragmentWithDrawBinding;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.write.CashoutDetailEntity;
import com.ixbeto.ynfl.mvvm.BaseViewModel;

/**
 * One tab of the merchant's withdrawal records: the records of one review status (-1 all, 0
 * pending, 1 approved, 2 refused), page by page.
 */
public class TxRecordFragmentFactory extends LazyBindingFragment<BaseViewModel, FragmentWithDrawBinding> {
    /**
     * Labels indexed by record status 0, 1 and 2; any other status shows an empty label.
     */
    private static final String[] STATUS = {"待审核", "审核通过", "审核失败"};
    private final MerchantApi api = new MerchantApi();
    /**
     * Read from the arguments in initData, defaulting to -1, the "all" tab, when absent.
     */
    private int status;
    /**
     * Zero-based page sent with the next request; onLoadMore raises it and onRefresh resets it.
     */
    private int page;
    private SmartRefreshLayout refreshLayout;
    private View emptyView;
    private final BaseQuickAdapter<CashoutDetailEntity, BaseViewHolder> adapter =
            new BaseQuickAdapter<CashoutDetailEntity, BaseViewHolder>(R.layout.layout_tx_record_item) {
                @Override
                protected void convert(BaseViewHolder helper, CashoutDetailEntity item) {
                    int state = item.getStatus();
                    // The amount is appended to ¥ as it comes from the entity, without formatting.
                    helper.setText(R.id.tv_amount, "¥" + item.getAmount())
                            .setText(R.id.tv_time, item.getCreateOn())
                            .setText(R.id.tv_status, state >= 0 && state < STATUS.length ? STATUS[state] : "")
                            .setText(R.id.tv_reason, item.getReason() == null ? "" : item.getReason());
                }
            };

    /**
     * Status reaches the fragment only through the arguments set here; initData reads them with
     * getArguments().
     */
    public static TxRecordFragmentFactory newInstance(int status) {
        TxRecordFragmentFactory fragment = new TxRecordFragmentFactory();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View getLoadTargetView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_with_draw;
    }

    @Override
    protected void initViews() {
        View root = binding.g();
        refreshLayout = root.findViewById(R.id.refresh_layout);
        emptyView = root.findViewById(R.id.empty_view);
        // The list is found by id inside the binding root rather than through a binding field.
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        status = getArguments().getInt("status", -1);
        loadData(true);
    }

    @Override
    protected void initListeners() {
        refreshLayout.a(new e_2() {
            @Override
            public void onLoadMore(j layout) {
                // page is advanced before the request; onNext's failure branch and onError step it
                // back, so with page 2 a failed load-more goes to 3 and back to 2, and the next
                // one asks for 3 again.
                page++;
                loadData(false);
            }

            @Override
            public void onRefresh(j layout) {
                // Pull actions pass false while initData passes true; loadData forwards that value
                // as the last two ProgressSubscriber arguments.
                page = 0;
                loadData(false);
            }
        });
    }

    private void loadData(boolean showLoading) {
        api.getCashoutDetails("", "", status, page, 10, new ProgressSubscriber<ResultBean<CashoutDetailEntity>>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                ResultBean<CashoutDetailEntity> result = (ResultBean<CashoutDetailEntity>) o;
                refreshLayout.b();
                refreshLayout.c();
                if (result.getStatus()) {
                    // Page 0 replaces the list with whatever came back; later pages append only
                    // non-null data.
                    if (page == 0) {
                        adapter.setNewData(result.getData());
                    } else if (result.getData() != null) {
                        adapter.addData(result.getData());
                    }
                } else {
                    // On page 0 there is nothing to step back to, so page stays 0.
                    if (page > 0) page--;
                    ToastUtils.showShort(result.getStatusMessage());
                }
                emptyView.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(int code, String msg) {
                // No message is shown here; the list keeps its earlier rows.
                if (page > 0) page--;
                refreshLayout.b();
                refreshLayout.c();
                // The empty view reflects the whole list, so a failed later page keeps earlier
                // rows visible and the empty view hidden.
                emptyView.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, getActivity(), showLoading, showLoading));
    }
}

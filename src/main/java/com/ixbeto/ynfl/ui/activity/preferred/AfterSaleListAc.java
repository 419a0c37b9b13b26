/*
 * Loads one fixed page of the user's after-sale records as soon as the screen is built and shows
 * them in a plain two-line list. The success, failed-status and network-error paths all end in
 * showList. showList swaps the adapter data and toggles between the list and the empty text, so
 * every reply leaves exactly one of them showing. No paging or refresh follows the first load.
 */
package com.ixbeto.ynfl.ui.activity.preferred;

import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.AcAfterSaleListBinding;
import com.ixbeto.ynfl.entity.AfterSaleEntity;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.utils.MyBigDecimal;

import java.util.List;

/**
 * The user's after-sale requests on e-commerce orders (order centre, "after-sale"): product,
 * state, refund amount and date, first 20.
 */
public class AfterSaleListAc extends BaseActivityWithHeader<ViewModel, AcAfterSaleListBinding> {
    /**
     * Created in initView before the request starts, so it exists by the time showList runs on the
     * reply.
     */
    private AfterSaleAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_after_sale_list;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void bindViewModel(AcAfterSaleListBinding binding, ViewModel viewModel) {
    }

    @Override
    protected void initView() {
        setTitle("售后/退款");
        adapter = new AfterSaleAdapter();
        binding.rvAfterSale.setLayoutManager(new LinearLayoutManager(this));
        binding.rvAfterSale.setAdapter(adapter);
        // getAfterSaleList hands its two ints on as pageIndex and pageSize.
        new FanGatewayApi().getAfterSaleList(0, 20, new ProgressSubscriber<ResultBean<AfterSaleEntity>>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                ResultBean<AfterSaleEntity> result = (ResultBean<AfterSaleEntity>) o;
                if (result.getStatus()) {
                    showList(result.getData());
                } else {
                    ToastUtils.showShort(result.getStatusMessage());
                    showList(null);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
                showList(null);
            }
        }, this));
    }

    private void showList(List<AfterSaleEntity> list) {
        // BaseQuickAdapter turns a null list into an empty one, which is why both failure paths
        // can call showList(null) and why the check below reads the adapter's list rather than the
        // argument.
        adapter.setNewData(list);
        boolean empty = adapter.getData().isEmpty();
        // A reply with zero records shows the empty text and hides the list; one record or more
        // does the opposite.
        binding.tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.rvAfterSale.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * Uses the platform two-line row: the product name goes in text1 and everything else is joined
     * into text2.
     */
    static class AfterSaleAdapter extends BaseQuickAdapter<AfterSaleEntity, BaseViewHolder> {
        AfterSaleAdapter() {
            super(android.R.layout.simple_list_item_2);
        }

        @Override
        protected void convert(BaseViewHolder helper, AfterSaleEntity item) {
            helper.setText(android.R.id.text1, item.getProductName());
            // text2 joins the state description, "退款¥" with the refund passed through
            // MyBigDecimal.BigDecimal, and the creation time, with two spaces between the parts.
            helper.setText(android.R.id.text2, item.getStatusDesc() + "  退款¥" + MyBigDecimal.BigDecimal(item.getRefundMoney())
                    + "  " + item.getCreateTime());
        }
    }
}

/*
 * Pages the merchant's write-off products through MerchantApi.getWriteOffListByPage, with an empty
 * first argument and PAGE_SIZE rows per page. loadCommodities passes its page number into the
 * callback, so showCommodities knows which page each reply answers. Page 0 replaces the rows and
 * later pages append, and pageIndex moves only on success. The activity registers with EventBus in
 * bindViewModel and unregisters in onDestroy; in between, each CommodityChangedEvent reloads from
 * page 0 on the main thread.
 */
package com.ixbeto.ynfl.ui.activity.goods_upload;

import android.os.Bundle;
import android.view.View;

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
import com.ixbeto.ynfl.databinding.AcCommodityManagementBinding;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.write.WriteOffCommodityList;
import com.ixbeto.ynfl.event.CommodityChangedEvent;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品管理: the merchant's write-off products, paged (MerchantApi.getWriteOffListByPage). A row
 * opens AddCommodityAc in edit mode (type 2, id); the title's right action opens it in add mode
 * (type 1). Reloads on CommodityChangedEvent. Opened by SubCommissionAc without extras.
 */
public class CommodityManagementAc extends BaseActivityWithHeader<ViewModel, AcCommodityManagementBinding> {
    /**
     * Also sets where paging ends: a page with fewer than 10 rows counts as the last.
     */
    private static final int PAGE_SIZE = 10;
    private MerchantApi commodityModel;
    /**
     * The last page loaded successfully. Because a failure leaves it unchanged, the next load-more
     * asks for the same page again.
     */
    private int pageIndex = 0;
    /**
     * Uses the platform's simple_list_item_2 layout. text1 holds the product name, and text2 holds
     * the ¥ price and status name separated by two spaces.
     */
    private final BaseQuickAdapter<WriteOffCommodityList.ListBean, BaseViewHolder> adapter =
            new BaseQuickAdapter<WriteOffCommodityList.ListBean, BaseViewHolder>(android.R.layout.simple_list_item_2) {
                @Override
                protected void convert(BaseViewHolder helper, WriteOffCommodityList.ListBean item) {
                    helper.setText(android.R.id.text1, item.getProductName())
                            .setText(android.R.id.text2, "¥" + item.getSellingPrice() + "  " + item.getStatusName());
                }
            };

    @Override
    protected int getLayoutId() {
        return R.layout.ac_commodity_management;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void bindViewModel(AcCommodityManagementBinding binding, ViewModel viewModel) {
        commodityModel = new MerchantApi();
        // Registering requires at least one @Subscribe method on this class; EventBus throws
        // otherwise, and onCommodityChanged meets that need.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        setTitle("商品管理");
        headerBinding.titleBar.tvRight.setVisibility(View.VISIBLE);
        headerBinding.titleBar.tvRight.setText("添加商品");
        // Type 1 with a null id opens AddCommodityAc for a new product.
        headerBinding.titleBar.tvRight.setOnClickListener(view -> openCommodity(1, null));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // Type 2 with the tapped row's id opens AddCommodityAc on that product.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> openCommodity(2, adapter.getItem(position).getId()));
        binding.refreshLayout.a((d_2) refreshLayout -> loadCommodities(0));
        binding.refreshLayout.a((b_2) refreshLayout -> loadCommodities(pageIndex + 1));
        loadCommodities(0);
    }

    /**
     * Puts "type" and "id" into a Bundle for AddCommodityAc; id is null in add mode.
     */
    private void openCommodity(int type, String id) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("id", id);
        startTargetActivityWithBundle(AddCommodityAc.class, bundle);
    }

    private void loadCommodities(int page) {
        commodityModel.getWriteOffListByPage("", page, PAGE_SIZE, new ProgressSubscriber<>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                // page is captured from the enclosing call, so each reply is matched to its own
                // request even when loads overlap.
                showCommodities(page, (ResultObBean<WriteOffCommodityList>) o);
            }

            @Override
            public void onError(int code, String msg) {
                // The same two calls showCommodities makes first, so the refresh layout gets the
                // same treatment on the error path.
                binding.refreshLayout.b();
                binding.refreshLayout.c();
                ToastUtils.showShort(msg);
            }
        }, activity));
    }

    private void showCommodities(int page, ResultObBean<WriteOffCommodityList> it) {
        binding.refreshLayout.b();
        binding.refreshLayout.c();
        if (it.getStatus()) {
            // Null data or a null list counts as an empty page, so a page 0 reply without data
            // clears the list.
            List<WriteOffCommodityList.ListBean> data = it.getData() == null || it.getData().getList() == null
                    ? new ArrayList<>() : it.getData().getList();
            pageIndex = page;
            if (page == 0) {
                adapter.setNewData(data);
            } else {
                adapter.addData(data);
            }
            // The flag passed is whether the page came back full: 10 rows give true, 4 give false.
            binding.refreshLayout.b(data.size() >= PAGE_SIZE);
        } else {
            ToastUtils.showShort(it.getStatusMessage());
        }
        // Decided from the adapter's data, so a failed reload keeps the rows already shown
        // visible.
        boolean empty = adapter.getData().isEmpty();
        binding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommodityChanged(CommodityChangedEvent event) {
        // Always restarts at page 0, replacing every row, because a change may affect any page.
        loadCommodities(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered here to match the register call in bindViewModel, so no further events
        // reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}

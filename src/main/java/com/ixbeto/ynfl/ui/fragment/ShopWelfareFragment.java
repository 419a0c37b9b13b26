/*
 * Lists a shop's welfare discounts for one audit tab, paged through
 * FanGatewayApi.fetchShopDiscountList. The tab index from the arguments is remapped to the audit
 * code the request sends, and shopType sets the adapter mode. Row buttons open the edit, republish
 * or statistics screens. Other buttons first show a confirmation dialog and then send a status
 * change through changeStatus, whose success either reloads from page 0 or removes the row
 * locally. A WelfareEvent of type 0 also restarts the list; EventBus registration starts in
 * initData and ends in onDestroy.
 */
package com.ixbeto.ynfl.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.SendWelfareAdapter;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.fragment.lazy.LazyBindingFragment;
import com.ixbeto.ynfl.databinding.FragmentLookSendWelfareBinding;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.SubmitShopDiscountBean;
import com.ixbeto.ynfl.event.WelfareEvent;
import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.ui.activity.CommodityDetailsAc;
import com.ixbeto.ynfl.ui.activity.SendWelfareActivity;
import com.ixbeto.ynfl.ui.activity.WelfareDetailsActivity;
import com.ixbeto.ynfl.ui.activity.WelfareStatisticsAc;
import com.ixbeto.ynfl.utils.DialogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopWelfareFragment extends LazyBindingFragment<BaseViewModel, FragmentLookSendWelfareBinding> {
    private                 SendWelfareAdapter adapter;
    /**
     * Zero-based page; loadData captures it per request so that late callbacks act on the page
     * they asked for.
     */
    private int page;

    /**
     * Holds the row index of the last child click. After a successful delete, the row is removed
     * by matching its DiscountId.
     */
    private int position;
    private int shopType;
    /**
     * Set from the arguments and remapped in initData before any request.
     */
    private int auditStatus;
    private FanGatewayApi repository;
    public static ShopWelfareFragment newInstance(int auditStatus,int shopType) {
        ShopWelfareFragment welFragment = new ShopWelfareFragment();
        //传入参数
        Bundle args = new Bundle();
        args.putInt("AuditStatus", auditStatus);
        args.putInt("ShopType", shopType);
        welFragment.setArguments(args);
        return welFragment;
    }


    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        auditStatus = getArguments().getInt("AuditStatus", 0);
        shopType = getArguments().getInt("ShopType", 0);
        // Maps tab index to audit code: 0 becomes 2, 1 becomes -1, 2 becomes 0 and 3 becomes 1.
        // Any other value is sent unchanged.
        switch (auditStatus) {
            case 0:
                auditStatus = 2;
                break;

            case 2:
                auditStatus = 0;
                break;

            case 1:
                auditStatus = -1;
                break;

            case 3:
                auditStatus = 1;
                break;
        }
        repository=new FanGatewayApi();
        adapter = new SendWelfareAdapter(null);
        // The adapter mode follows the shopType argument, the same value later passed to
        // WelfareDetailsActivity.
        adapter.setMode(shopType);
        binding.layoutList.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.layoutList.recyclerView.setAdapter(adapter);
        // The first load passes true for both subscriber flags; refresh, load more and
        // event-driven reloads pass false.
        loadData(true);
    }

    @Override
    protected void initListeners() {

        binding.layoutList.refreshLayout.a(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; onError undoes it only while page still matches
                // the request.
                page = page + 1;
                loadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                loadData(false);

            }
        });
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter1, view, position) -> onChildClick(adapter1, view, position));
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter12, view, position) -> onItemClick(adapter12, view, position));
    }

    /**
     * 条目按钮：编辑、重新发布、删除、数据预览、提前结束
     */
    private void onChildClick(BaseQuickAdapter baseAdapter, View view, int pos) {
        // Stored in the field, but the delete and end-early actions use the pos captured by their
        // dialog callbacks.
        position = pos;
        switch (view.getId()) {
            case R.id.tv_bianji:
                SendWelfareActivity.start(getActivity(), ((SubmitShopDiscountBean) adapter.getItem(pos)).DiscountId, ((SubmitShopDiscountBean) adapter.getItem(pos)).ShopType);
                break;

            case R.id.tv_shanchu:
                // Nothing is sent until the dialog's confirm callback runs deleteDiscount with the
                // clicked position.
                DialogUtils.getInstance().showCancleDialog(getActivity(), "是否确认删除？", () -> deleteDiscount(pos));
                break;

            case R.id.tv_tiqianjieshu:
                DialogUtils.getInstance().showCancleDialog(getActivity(), "确认提前结束吗？", new DialogUtils.ShowOneInterface() {
                    @Override
                    public void sure() {
                        // Status 3 ends the discount early; on success the list reloads from page
                        // 0.
                        changeStatus(((SubmitShopDiscountBean) adapter.getItem(pos)).DiscountId, 3);
                    }
                });
                break;

            case R.id.tv_shujuyulan:
                WelfareStatisticsAc.start(getActivity(),0, ((SubmitShopDiscountBean) adapter.getItem(pos)).DiscountId);
                break;

            case R.id.tv_chongxinfabu:
                // Republish uses startForEdit with the row's ShopType and an extra argument of 1,
                // whereas edit uses start without it.
                SendWelfareActivity.startForEdit(getActivity(),  ((SubmitShopDiscountBean) adapter.getItem(pos)).DiscountId, ((SubmitShopDiscountBean) adapter.getItem(pos)).ShopType, 1);
                break;
        }

    }

    /**
     * 删除福利（状态置为 0）
     */
    private void deleteDiscount(int position) {
        // Status 0 is the delete; the row leaves the list only after the server accepts the change
        // in changeStatus.
        changeStatus(((SubmitShopDiscountBean) adapter.getItem(position)).DiscountId, 0);
    }

    private void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        // Rows with ShopType 2 and an empty or null GoodsId ignore the tap.
        if (((SubmitShopDiscountBean) adapter.getItem(position)).ShopType==2 &&TextUtils.isEmpty(((SubmitShopDiscountBean) adapter.getItem(position)).GoodsId)) return;
        // ShopType 2 rows open commodity details with GoodsId, and with GoodsType as a string; all
        // other rows open discount details.
        if (((SubmitShopDiscountBean) adapter.getItem(position)).ShopType==2){
            Intent intent=new Intent(context, CommodityDetailsAc.class);
            intent.putExtra("ItemId",((SubmitShopDiscountBean) this.adapter.getItem(position)).GoodsId);
            intent.putExtra("ItemFrom",""+((SubmitShopDiscountBean) this.adapter.getItem(position)).GoodsType);
            startActivity(intent);
        }else{
            // The last argument is 0 for a row whose AuditStatus is 1 and 1 otherwise. The
            // shopType passed is the fragment's, not the row's.
            WelfareDetailsActivity.startWithDk(context, ((SubmitShopDiscountBean) this.adapter.getItem(position)).DiscountId, shopType,((SubmitShopDiscountBean) this.adapter.getItem(position)).AuditStatus==1?0:1);
        }
    }

    private void loadData(boolean isShowLoading) {
        // Captured so that the callbacks use the page this request was sent for, even if refresh
        // or load more has changed page in the meantime.
        final int requestPage = page;
        repository.fetchShopDiscountList(auditStatus, "", page,new ProgressSubscriber<ResultBean<SubmitShopDiscountBean>>(new ApiCallback<ResultBean<SubmitShopDiscountBean>>() {
            @Override
            public void onNext(ResultBean<SubmitShopDiscountBean> data) {
                    binding.layoutList.refreshLayout.c();
                    binding.layoutList.refreshLayout.b();
                    // Whether the list is replaced or appended to follows requestPage, not the
                    // current page.
                    if (requestPage == 0) {
                        adapter.setNewData(data.getData());
                    } else {
                        adapter.addData(data.getData());
                    }

                updateEmptyState();


            }

            @Override
            public void onError(int code, String message) {
                // Rolls back only if nothing has moved page since. A failed page 3 with page still
                // at 3 becomes 2, but after a refresh to 0, page stays 0.
                if (requestPage > 0 && page == requestPage) page = requestPage - 1;
                binding.layoutList.refreshLayout.c();
                binding.layoutList.refreshLayout.b();
                // Runs on error too, so a failed first load shows the empty view when the adapter
                // holds nothing.
                updateEmptyState();
            }
        }, getActivity(), isShowLoading, isShowLoading));

    }

    /**
     * The list and the empty view are never both visible; the choice rests on the adapter contents
     * alone.
     */
    private void updateEmptyState() {
        if (CollectionUtils.isNotEmpty(adapter.getData())) {
            binding.layoutList.recyclerView.setVisibility(View.VISIBLE);
            binding.layoutList.emptyView.setVisibility(View.GONE);
        } else {
            binding.layoutList.recyclerView.setVisibility(View.GONE);
            binding.layoutList.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WelfareEventBus(WelfareEvent event) {
        // Other event types are ignored; type 0 restarts from page 0 without the loading flags.
        if (event.type == 0) {
            page = 0;
            loadData(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_look_send_welfare;
    }

    @Override
    protected View getLoadTargetView() {
        return null;
    }


    /**
     * 状态修改
     *
     * @param DiscountId 福利id
     * @param Status     目标状态
     */
    private void changeStatus(String DiscountId, int Status) {
        // Status goes to the server as a decimal string; for example, 3 becomes "3".
        repository.quickOperateShopDiscount(DiscountId, Status+"",new ProgressSubscriber<ResultObBean>(new ApiCallback<ResultObBean>() {
            @Override
            public void onNext(ResultObBean data) {
                // A rejected or failed change leaves the list unchanged, and onError does nothing.
                if (data.getStatus()) {

                    switch (Status) {
                        case 3:
                            // Ending early reloads the first page instead of updating the row in
                            // place.
                            page = 0;
                            loadData(false);
                            break;

                        case 0:
                            // Deletion matches by DiscountId rather than by the clicked index. It
                            // removes only the first match, and does nothing when no row matches.
                            for (int i = 0; i < adapter.getData().size(); i++) {
                                if (TextUtils.equals(DiscountId, ((SubmitShopDiscountBean) adapter.getItem(i)).DiscountId)) {
                                    adapter.remove(i);
                                    break;
                                }
                            }
                            // Called after the removal so that deleting the last row shows the
                            // empty view.
                            updateEmptyState();
                            break;
                    }
                }

            }

            @Override
            public void onError(int code, String message) {
            }
        }, getActivity()));
    }
}

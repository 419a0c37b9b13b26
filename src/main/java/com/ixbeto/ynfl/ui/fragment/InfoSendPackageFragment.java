/*
 * Lists info packets of one type with paging, plus per-row actions picked by the tapped view's id.
 * The public page field is shared by paging, refresh, pay success, refund success and both
 * EventBus handlers. Each reset of page to 0 followed by loadData(false) reloads the first page
 * and replaces the list. Refund and delete ask for confirmation first, then act on the row saved
 * in selectedPosition when it was tapped.
 */
package com.ixbeto.ynfl.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.a.a.BaseQuickAdapter;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.SendPackageAdapter;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.fragment.lazy.LazyBindingFragment;
import com.ixbeto.ynfl.databinding.FragmentInfoSendPackageBinding;
import com.ixbeto.ynfl.entity.InfoBean;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.WePayEvent;
import com.ixbeto.ynfl.event.HomeEvent2;
import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.ui.inforedpacket.InfoEditActivity;
import com.ixbeto.ynfl.ui.inforedpacket.InfoGetStatusActivity;
import com.ixbeto.ynfl.ui.inforedpacket.InfoRedDetailsActivity;
import com.ixbeto.ynfl.ui.inforedpacket.pay.PayManager;
import com.ixbeto.ynfl.utils.DialogUtils;
import com.ixbeto.ynfl.utils.ToolUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InfoSendPackageFragment extends LazyBindingFragment<BaseViewModel, FragmentInfoSendPackageBinding> {


    public static InfoSendPackageFragment newInstance(int type) {
        InfoSendPackageFragment message = new InfoSendPackageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        message.setArguments(bundle);
        return message;
    }

    private int type;
    private SendPackageAdapter adapter;
    /**
     * Row index saved in onItemChildClick. refund and delete read it only after the dialog is
     * confirmed, so it must still refer to the same row at that point.
     */
    private int selectedPosition;
    private FanGatewayApi repository;
    /**
     * Zero-based page index. 0 means the response replaces the list; anything higher appends.
     */
    public int page = 0;

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        type = getArguments().getInt("type", 0);
        repository = new FanGatewayApi();
        adapter = new SendPackageAdapter(null, type);
        binding.recyclerView.setAdapter(adapter);
        // The adapter shows layout_empty, attached to the recycler view's parent, when it holds no
        // items.
        adapter.setEmptyView(R.layout.layout_empty, (ViewGroup) binding.recyclerView.getParent());

        // Only this first load passes true for isLoding. Every later load passes false.
        loadData(true);
    }

    private void loadData(boolean isLoding) {
        repository.fetchInfoPageByType(String.valueOf(type), page, new ProgressSubscriber<ResultBean<InfoBean>>(
                new ApiCallback<ResultBean<InfoBean>>() {
                    @Override
                    public void onNext(ResultBean<InfoBean> result) {
                        if (result.getStatus()) {
                            if (page == 0) {
                                adapter.setNewData(result.getData());
                            } else {
                                adapter.addData(result.getData());
                            }
                        }

                        binding.refreshLayout.c();
                        binding.refreshLayout.b();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A failed load-more rolls page back by one, so the same page is requested
                        // next time. Page 0 stays at 0.
                        if (page > 0) page--;
                        binding.refreshLayout.c();
                        binding.refreshLayout.b();
                    }
                }, getActivity(), isLoding, isLoding));
    }

    @Override
    protected void initListeners() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 加载更多
                page = page + 1;
                loadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                loadData(false);
            }
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            onItemClick(adapter1, view, position);
        });
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Saved before the switch so that the refund and delete confirmations act on this row.
        selectedPosition = position;

        switch (view.getId()) {
            case R.id.tv_lqxq: // 领取详情
                InfoGetStatusActivity.start(context, this.adapter.getItem(position).Id);
                break;
            case R.id.tv_pay: // 去支付
                // 发起支付
                PayManager.getInstance().show(context, this.adapter.getItem(position).Id, new PayManager.PayCallback() {
                    @Override
                    public void onSuccess(String infoId) {
                        page = 0;
                        loadData(false);
                    }

                    @Override
                    public void onCancel() {
                        DialogUtils.getInstance().InfoDialog(context, "支付提示", "支付失败");
                    }
                });
                break;
            case R.id.tv_refund: // 退款
                confirmRefund();
                break;
            case R.id.tv_edit: // 编辑
                // A row with Status 0 opens the editor in mode 1, and any other status opens it in
                // mode 2.
                if(this.adapter.getItem(position).Status == 0){
                    InfoEditActivity.start(getContext(),this.adapter.getItem(position).Id,1);
                }else{
                    InfoEditActivity.start(getContext(),this.adapter.getItem(position).Id,2);
                }
                break;
            case R.id.tv_delete: // 删除
                confirmDelete();
                break;
            case R.id.tv_copy: // 复制
                // Copies the row's Id to the clipboard through ToolUtils.copy.
                ToolUtils.copy(context, this.adapter.getItem(position).Id);
                ToastUtils.showShort("复制成功！");
                break;
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the detail screen with mode 1 and the row's Id.
        InfoRedDetailsActivity.startWithLookAndId(getContext(), 1, this.adapter.getItem(position).Id);
    }

    private void confirmRefund() {
        DialogUtils.getInstance().showCancleDialog(getActivity(), "是否确认退款？", () -> refund());
    }


    /**
     * Calls checkInfoRead with the saved row's Id. On a true status it removes that row from the
     * adapter only, without reloading or changing page.
     */
    private void delete() {
        repository.checkInfoRead(adapter.getItem(selectedPosition).Id, new ProgressSubscriber<>(new ApiCallback<ResultObBean>() {
            @Override
            public void onNext(ResultObBean object) {
                if (object.getStatus()) {
                    adapter.remove(selectedPosition);
                } else {
                    ToastUtils.showShort(object.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        }, context));
    }

    private void confirmDelete() {
        DialogUtils.getInstance().showCancleDialog(getActivity(), "是否确认删除？", () -> delete());
    }

    private void refund() {
        // Calls removeInfo with the saved row's Id. On a true status it reloads from page 0
        // instead of editing the list locally.
        repository.removeInfo(adapter.getItem(selectedPosition).Id, new ProgressSubscriber<>(new ApiCallback<ResultObBean>() {
            @Override
            public void onNext(ResultObBean object) {
                if (object.getStatus()) {
                    page = 0;
                    loadData(false);
                } else {
                    ToastUtils.showShort(object.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        }, context));
    }

    /**
     * Any WePayEvent reloads the first page without the progress flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payStateEventBus(WePayEvent weChatPayEvent) {
        page = 0;
        loadData(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_info_send_package;
    }

    @Override
    protected View getLoadTargetView() {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HomeEventBus(HomeEvent2 event) {
        // Only type 0 triggers a reload. Any other HomeEvent2 type is ignored.
        if (event.type == 0) {
            page = 0;
            loadData(false);
        }
    }
}

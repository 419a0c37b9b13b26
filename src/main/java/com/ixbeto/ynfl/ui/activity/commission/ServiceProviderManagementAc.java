/*
 * Pages service providers through CenterViewModel.loadServiceProviders, filtered by the search
 * text and auditStatus. Refresh, the search tap, a status change and onRestart all call
 * loadProviders(0), while load-more asks for pageIndex + 1. loadProviders records the page in
 * requestedPage. showProviders, the observer of serviceProviders, copies it into pageIndex only on
 * success, then replaces the rows for page 0 or appends them for later pages.
 */
package com.ixbeto.ynfl.ui.activity.commission;

import android.view.View;
import android.widget.RadioGroup;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.ServiceProvidersAdapter;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.AcServiceProvidersManagementBinding;
import com.ixbeto.ynfl.dialog.PhoneDialog;
import com.ixbeto.ynfl.entity.ResultNewListBean;
import com.ixbeto.ynfl.entity.ServiceProvidersEntity;
import com.ixbeto.ynfl.mvvm.viewmodel.CenterViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务商管理: the partner's service providers by audit status (1 passed, 0 waiting, 2 refused) and
 * search key, paged; a row's phone icon offers a call; the title's right action adds one. Opened by
 * FocaStatisticsAc and SubCommissionAc without extras.
 */
public class ServiceProviderManagementAc extends BaseActivityWithHeader<ViewModel, AcServiceProvidersManagementBinding> {
    /**
     * Also sets where paging ends: a page with fewer than 10 rows counts as the last.
     */
    private static final int PAGE_SIZE = 10;
    private CenterViewModel centerViewModel;
    private ServiceProvidersAdapter adapter;
    /**
     * Starts at 1, the value onStatusChanged gives for any button other than rb_wait and
     * rb_refused.
     */
    private int auditStatus = 1;
    /**
     * The last page shown successfully. A failed load-more leaves it unchanged, so the next
     * load-more asks for the same page again.
     */
    private int pageIndex = 0;
    /**
     * The reply carries no page number, so the last page asked for is the one it is treated as
     * answering.
     */
    private int requestedPage = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_service_providers_management;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void bindViewModel(AcServiceProvidersManagementBinding binding, ViewModel viewModel) {
        centerViewModel = new CenterViewModel();
        centerViewModel.serviceProviders.observe(this, this::showProviders);
    }

    @Override
    protected void initView() {
        setTitle("服务商管理");
        headerBinding.titleBar.tvRight.setVisibility(View.VISIBLE);
        headerBinding.titleBar.tvRight.setText("添加");
        headerBinding.titleBar.tvRight.setOnClickListener(view -> startTargetActivity(AddServiceProvidersActivity.class));
        // Starts with no data; rows arrive only through showProviders.
        adapter = new ServiceProvidersAdapter(null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> callProvider(position));
        binding.refreshLayout.a((d_2) refreshLayout -> loadProviders(0));
        binding.refreshLayout.a((b_2) refreshLayout -> loadProviders(pageIndex + 1));
        binding.rgStatus.setOnCheckedChangeListener(this::onStatusChanged);
        binding.tvSearch.setOnClickListener(view -> loadProviders(0));
        loadProviders(0);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads from page 0 each time the activity comes back to the foreground, so a provider
        // added on AddServiceProvidersActivity shows up on return.
        loadProviders(0);
    }

    private void onStatusChanged(RadioGroup group, int checkedId) {
        // rb_wait gives 0, rb_refused gives 2, and any other id gives 1; the list then restarts
        // from page 0.
        auditStatus = checkedId == R.id.rb_wait ? 0 : checkedId == R.id.rb_refused ? 2 : 1;
        loadProviders(0);
    }

    private void callProvider(int position) {
        ServiceProvidersEntity item = (ServiceProvidersEntity) adapter.getItem(position);
        new com.lxj.xpopup.a_2.a_3(activity)
                .a(com.lxj.xpopup.b.c_2.TranslateFromBottom)
                .a(new PhoneDialog(activity, item.getMobile()))
                .h();
    }

    private void loadProviders(int page) {
        requestedPage = page;
        // The search text is trimmed and read at request time, so load-more pages use whatever is
        // in the field at that moment.
        centerViewModel.loadServiceProviders(binding.etSearch.getText().toString().trim(), auditStatus, page, PAGE_SIZE);
    }

    private void showProviders(ResultNewListBean<ServiceProvidersEntity> it) {
        binding.refreshLayout.b();
        binding.refreshLayout.c();
        if (it == null) {
            ToastUtils.showShort("网络异常");
        } else if (it.getStatus()) {
            // Null data counts as an empty page, so a page 0 reply without data clears the list.
            List<ServiceProvidersEntity> data = it.getData() == null ? new ArrayList<>() : it.getData();
            pageIndex = requestedPage;
            if (pageIndex == 0) {
                adapter.setNewData(data);
            } else {
                adapter.addData(data);
            }
            // The flag passed is whether the page came back full: 10 rows give true, 7 give false.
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
}

/*
 * Lists the district partners loaded through MerchantApi.getAreaPartners in an inline two-line
 * adapter. initView sets up the list and the refresh layout and loads once, and the refresh
 * listener calls loadPartners again. showPartners replaces the rows only on success. It then picks
 * between the list and the empty view from the adapter's current data, so a failed reload keeps
 * showing the rows already loaded.
 */
package com.ixbeto.ynfl.ui.activity.commission;

import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.scwang.smartrefresh.layout.c.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.api.MerchantApi;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.AcPartnersNumberBinding;
import com.ixbeto.ynfl.dialog.PhoneDialog;
import com.ixbeto.ynfl.entity.ResultNewListBean;
import com.ixbeto.ynfl.entity.write.AreaPartnerEntity;

/**
 * 区县合伙人: the city partner's district partners (MerchantApi.getAreaPartners) with their count;
 * tapping a row offers a call. Opened by FocaStatisticsAc without extras.
 */
public class DistrictPartnerAc extends BaseActivityWithHeader<ViewModel, AcPartnersNumberBinding> {
    private MerchantApi partnerModel;
    /**
     * Uses the platform's simple_list_item_2 layout. text1 holds the district and user name
     * separated by two spaces, and text2 holds the mobile number.
     */
    private final BaseQuickAdapter<AreaPartnerEntity, BaseViewHolder> adapter =
            new BaseQuickAdapter<AreaPartnerEntity, BaseViewHolder>(android.R.layout.simple_list_item_2) {
                @Override
                protected void convert(BaseViewHolder helper, AreaPartnerEntity item) {
                    helper.setText(android.R.id.text1, item.getDistrictName() + "  " + item.getUserName())
                            .setText(android.R.id.text2, "电话：" + item.getMobile());
                }
            };

    @Override
    protected int getLayoutId() {
        return R.layout.ac_partners_number;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void bindViewModel(AcPartnersNumberBinding binding, ViewModel viewModel) {
        // Made here, because createViewModel returns null.
        partnerModel = new MerchantApi();
    }

    @Override
    protected void initView() {
        setTitle("区县合伙人");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The position indexes the adapter's current data, so the number offered belongs to the
        // row on screen.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> callPartner(position));
        binding.refreshLayout.b(false);
        binding.refreshLayout.a((d_2) refreshLayout -> loadPartners());
        loadPartners();
    }

    /**
     * Passes the mobile number of the row at position to a PhoneDialog, which is shown from
     * activity.
     */
    private void callPartner(int position) {
        new com.lxj.xpopup.a_2.a_3(activity)
                .a(com.lxj.xpopup.b.c_2.TranslateFromBottom)
                .a(new PhoneDialog(activity, adapter.getItem(position).getMobile()))
                .h();
    }

    private void loadPartners() {
        partnerModel.getAreaPartners(new ProgressSubscriber<>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                // Unchecked cast of the untyped reply into the list bean that getAreaPartners
                // returns.
                showPartners((ResultNewListBean<AreaPartnerEntity>) o);
            }

            @Override
            public void onError(int code, String msg) {
                // The same call showPartners makes first, so the refresh layout gets the same
                // treatment on both reply paths.
                binding.refreshLayout.b();
                ToastUtils.showShort(msg);
            }
        }, activity));
    }

    private void showPartners(ResultNewListBean<AreaPartnerEntity> it) {
        binding.refreshLayout.b();
        if (it.getStatus()) {
            adapter.setNewData(it.getData());
            // The count is the number of rows just set, so 3 rows show "区县合伙人总计：3". On failure the
            // label keeps its previous text.
            binding.tvPartnerCount.setText("区县合伙人总计：" + adapter.getData().size());
        } else {
            ToastUtils.showShort(it.getStatusMessage());
        }
        // Decided by the adapter's data and not by the reply, so the empty view appears only when
        // no rows are shown at all.
        boolean empty = adapter.getData().isEmpty();
        binding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}

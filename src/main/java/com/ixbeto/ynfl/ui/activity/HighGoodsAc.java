/*
 * Shows the result of a converted link from the HighComissionBean passed as an extra: the
 * shareable text with a copy button, at most one product row built from the bean, and a web page.
 * initData fills the screen and creates the adapter only when the bean is present. initListeners
 * then sets up back, copy, item clicks and the refresh layout, whose callbacks only adjust
 * pageIndex and call finishRefreshing.
 */
package com.ixbeto.ynfl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.a.a.c_2;
import com.gyf.immersionbar.h;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.e_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.WelfareSearchAdapter;
import com.ixbeto.ynfl.base.activity.BaseVMActivity;
import com.ixbeto.ynfl.databinding.ActivityHighGoodsBinding;
import com.ixbeto.ynfl.entity.HighComissionBean;
import com.ixbeto.ynfl.entity.WelfareMainBottomBean;
import com.ixbeto.ynfl.utils.ToolUtils;

public class HighGoodsAc extends BaseVMActivity<ViewModel, ActivityHighGoodsBinding> {

    private WelfareSearchAdapter adapter;
    private int pageIndex;
    private HighComissionBean commission;

    @Override
    protected void bindBinding(ActivityHighGoodsBinding binding) {

    }

    @Override
    protected void initData() {
        h.a(this).b(true).a(R.color.white).a();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            commission = (HighComissionBean)bundle.getSerializable("HighComissionBean");
        }
        binding.tvTitle.setText("转链成功");
        // Without the bean nothing below runs: the copy block stays as laid out, adapter stays
        // null and the web view loads nothing.
        if (commission == null) return;
        binding.copyLayout.container.setVisibility(View.VISIBLE);
        binding.typeSelectView.setVisibility(View.GONE);
        binding.copyLayout.tvContent.setText(commission.getContent());

        adapter = new WelfareSearchAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // A product row is added only for a non-empty item id other than "0". For example, id "0"
        // leaves the list empty while the copy text still shows.
        if (!TextUtils.isEmpty(commission.getItemId()) && !commission.getItemId().equals("0")){
            WelfareMainBottomBean bean = new WelfareMainBottomBean();
            bean.setItemImage(commission.getItemPic());
            bean.setCouponMoney(commission.getCouponPrice());
            bean.setStrikePrice(commission.getFinalPrice());
            bean.setItemSale(commission.getVolume() + "");
            bean.setPreCommission(commission.getCommission());
            bean.setHasCoupon(commission.getHasCoupon());
            bean.setItemTitle(commission.getTitle());
            bean.setItemFrom(commission.getItemFrom());
            bean.setItemId(commission.getItemId());
            bean.setRealFrom(commission.getRealFrom());
            bean.setItemSaleTip(commission.getVolumeTip());
            bean.setVolumeTip(commission.getVolumeTip());
            bean.ReservePrice = commission.ReservePrice;
            bean.ItemPrice = commission.ReservePrice;
            adapter.addData(bean);
        }
        finishRefreshing();



        binding.webView.loadUrl("https://protocol.app.example/PddPriceComparesr.html");

    }



    private void finishRefreshing() {
        binding.refreshLayout.c();
        binding.refreshLayout.b();
    }


    @Override
    protected View getLoadTargetView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_high_goods;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initListeners() {
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
        binding.copyLayout.tvCopy.setOnClickListener(this::onLoadRetry);

        binding.refreshLayout.b(false);
        binding.refreshLayout.c(false);
        binding.typeSelectView.setOnTypeSelect(HighGoodsAc::onTypeSelected);
        // adapter is null when initData found no bean or has not yet run, and in that case no item
        // click listener is attached.
        if (adapter != null) adapter.setOnItemClickListener(this::onItemClick);
        binding.refreshLayout.a(new e_2() {
            @Override
            public void onLoadMore(j refreshLayout) {
                // No data is fetched here; paging only moves pageIndex and then calls
                // finishRefreshing.
                pageIndex++;
                finishRefreshing();
            }

            @Override
            public void onRefresh(j refreshLayout) {
                pageIndex = 0;
                finishRefreshing();
            }
        });
    }

    private void onBackClick(View v) {
        exitActivity();
    }

    /**
     * Passes commission's content to ToolUtils.copy and shows a "复制成功" toast. It reads commission,
     * which initData sets from the extras.
     */
    private void onLoadRetry(View v) {
        ToolUtils.copy(self,commission.getContent());
        ToastUtils.showShort("复制成功");

    }

    /**
     * Opens CommodityDetailsAc for the clicked row, passing that row's ItemId and ItemFrom as
     * extras of the same names.
     */
    private void onItemClick(c_2 baseQuickAdapter,View view, int i) {
        Intent intent = new Intent(self, CommodityDetailsAc.class);
        intent.putExtra("ItemId", ((WelfareMainBottomBean)adapter.getItem(i)).getItemId());
        intent.putExtra("ItemFrom",((WelfareMainBottomBean)adapter.getItem(i)).getItemFrom());
        startActivity(intent);
    }

    private static void onTypeSelected(int position) {

    }

}

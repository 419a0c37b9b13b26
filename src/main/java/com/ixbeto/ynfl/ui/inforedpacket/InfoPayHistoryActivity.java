/*
 * Shows a paged payment history of InfoBean items fetched from FanGatewayApi by page index. It
 * uses the same pattern as the info list: refresh resets pageIndex to 0, load-more increments it,
 * and a failed response steps it back. The contact text opens a phone popup. Tapping an item's
 * child view passes that item's Id to ToolUtils.copy.
 */
package com.ixbeto.ynfl.ui.inforedpacket;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.a.a.c_2;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.e_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.PayHistoryAdapter;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.ActivityInfoPayHistoryBinding;
import com.ixbeto.ynfl.dialog.PhoneDialog;
import com.ixbeto.ynfl.entity.InfoBean;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.utils.ToolUtils;

public class InfoPayHistoryActivity extends BaseActivityWithHeader<ViewModel, ActivityInfoPayHistoryBinding> {
    private PayHistoryAdapter adapter;
    private FanGatewayApi repository;

    public static void start(Context context) {
        Intent intent = new Intent(context, InfoPayHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setTitle("");

        // Builds the contact text from two spanned segments, the first coloured with color_999999.
        SpanUtils.a(binding.contactText)
                .a("\u5982\u679c\u60a8\u5bf9\u8bb0\u5f55\u6709\u4efb\u4f55\u7591\u95ee\uff0c\u8bf7\u8054\u7cfb\u5ba2\u670d")
                .a(ColorUtils.getColor(R.color.color_999999))
                .a("").a(Color.parseColor(""))
                .c();

        repository = new FanGatewayApi();
        adapter = new PayHistoryAdapter(null);
        binding.recyclerView.setAdapter(adapter);
        // The adapter's own empty view covers the no-data case, so this screen does no manual
        // visibility toggling.
        adapter.setEmptyView(R.layout.layout_empty, (ViewGroup) binding.recyclerView.getParent());

        // Both gestures skip the loading dialog; load-more is stepped back in the callback if it
        // fails.
        binding.refreshLayout.a(new e_2() {

            @Override
            public void onLoadMore(j refreshLayout) {
                pageIndex++;
                requestPayHistory(false);
            }

            @Override
            public void onRefresh(j refreshLayout) {
                pageIndex = 0;
                requestPayHistory(false);
            }
        });

        // First load asks for page 0 with loading shown.
        requestPayHistory(true);

        binding.contactText.setOnClickListener(view -> onNavigationClick(view));

        adapter.setOnItemChildClickListener(new c_2.a_2() {
            @Override
            public void onItemChildClick(c_2 adapter, View view, int position) {
                // The item is read from the adapter field rather than the listener's parameter.
                ToolUtils.copy(activity, InfoPayHistoryActivity.this.adapter.getItem(position).Id);
                ToastUtils.showShort("");
            }
        });
    }

    private void onNavigationClick(View view) {
        // Builds a popup around a PhoneDialog using the TranslateFromBottom animation.
        new com.lxj.xpopup.a_2.a_3(activity).a(com.lxj.xpopup.b.c_2.TranslateFromBottom)
                .a(new PhoneDialog(activity, "")).h();
    }

    private void requestPayHistory(boolean showLoading) {
        repository.fetchInfoByIndex(pageIndex, new ProgressSubscriber<ResultBean<InfoBean>>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                onResult((ResultBean<InfoBean>) o);
            }

            public void onResult(ResultBean<InfoBean> bean) {
                // Page 0 replaces the list and later pages append; a failed status steps a
                // load-more back one page, as onError does.
                if (bean.getStatus()) {
                    if (pageIndex == 0) adapter.setNewData(bean.getData());
                    else adapter.addData(bean.getData());
                } else if (pageIndex > 0) pageIndex--;
                // Both refresh-layout calls run after every response, whether it succeeded or
                // failed.
                binding.refreshLayout.c();
                binding.refreshLayout.b();
            }

            @Override
            public void onError(int code, String err) {
                if (pageIndex > 0) pageIndex--;
                binding.refreshLayout.c();
                binding.refreshLayout.b();
            }
        }, activity, showLoading, showLoading));
    }

    @Override
    protected void bindViewModel(ActivityInfoPayHistoryBinding binding, ViewModel viewModel) {

    }

    /**
     * Zero-based page read when the request is made and again inside its callback.
     */
    public int pageIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_pay_history;
    }

    @Override
    protected ViewModel createViewModel() {
        // No view model is created; state lives in the activity fields and the binding.
        return null;
    }
}

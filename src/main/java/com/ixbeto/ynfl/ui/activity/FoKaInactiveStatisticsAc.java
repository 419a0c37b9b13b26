/*
 * Lists the user's inactive cards one page at a time and shows an inactive/total count.
 * bindViewModel creates the API object and loads the first page with a progress dialog.
 * Pull-to-refresh resets the page to 0, and load-more advances it. The response handler replaces
 * the list for page 0 and appends for later pages, and a failed request rolls the page back.
 * Tapping a card opens a dialog for copying its number and password.
 */
package com.ixbeto.ynfl.ui.activity;

import android.view.View;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.b.c_2;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.e_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.FokaStatisticAdapter;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.ActivityFokaStatistListBinding;
import com.ixbeto.ynfl.dialog.PhoneDialog;
import com.ixbeto.ynfl.entity.MyPurseBeen;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.utils.DialogUtils;

public class FoKaInactiveStatisticsAc extends BaseActivityWithHeader<ViewModel, ActivityFokaStatistListBinding> {
    private FanGatewayApi statisticsModel;
    private FokaStatisticAdapter cardAdapter;
    /**
     * Zero-based page index shared by the refresh listener and the response callback. Its value
     * when the response arrives decides between replace and append. Example: loading page 2 fails,
     * so the index drops back to 1 and the next load-more asks for page 2 again.
     */
    private int pageIndex;

    @Override
    protected void bindViewModel(ActivityFokaStatistListBinding binding, ViewModel viewModel) {
        setTitle("未激活统计");

        statisticsModel = new FanGatewayApi();
        // The only call that passes true, so only this first load shows progress.
        loadCards(true);
    }

    private void onNavigationClick(View v) {
        new com.lxj.xpopup.a_2.a_3(activity).a(c_2.TranslateFromBottom).a(new PhoneDialog(activity)).h();
    }

    @Override
    protected void initView() {
        binding.ivContact.setOnClickListener(this::onNavigationClick);
        // The adapter starts with no data and is filled by the first response.
        cardAdapter = new FokaStatisticAdapter(null);
        cardAdapter.setOnItemClickListener(this::onCardItemClick);
        binding.recyclerView.setAdapter(cardAdapter);
        binding.refreshLayout.a(new e_2() {
            @Override
            public void onLoadMore(j refreshLayout) {
                pageIndex++;
                loadCards(false);
            }

            @Override
            public void onRefresh(j refreshLayout) {
                pageIndex = 0;
                loadCards(false);
            }
        });
    }

    private void onCardItemClick(com.chad.library.a.a.c_2 adapter, View view, int position) {
        // Passes both the card number and the password of the tapped item to the copy dialog.
        DialogUtils.getInstance().FokaCopyDialog(activity, cardAdapter.getItem(position).CardNo,cardAdapter.getItem(position).CardPassword);
    }

    private void loadCards(boolean isFrist) {
        statisticsModel.getInactiveCards(pageIndex, new ProgressSubscriber<ResultObBean<MyPurseBeen>>(new ApiCallback() {
            @Override
            public void onNext(Object result) {
                handleResult((ResultObBean<MyPurseBeen>) result);
            }

            public void handleResult(ResultObBean<MyPurseBeen> result) {
                binding.refreshLayout.b();
                binding.refreshLayout.c();
                if (result.getStatus()) {
                    MyPurseBeen item = result.getData();
                    // Shows "inactive/total", e.g. UnActiveNum 3 and TotalNum 10 give "3/10"; it
                    // is rewritten on every page.
                    binding.tvInactiveCount.setText(item.UnActiveNum+"/"+item.TotalNum);
                    // Page 0 (initial load or refresh) replaces the list; any later page is
                    // appended to it.
                    if (pageIndex == 0) {

                        cardAdapter.setNewData(item.Cards);
                    } else {
                        cardAdapter.addData(item.Cards);
                    }
                } else {
                    ToastUtils.showShort(result.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                // The index is never taken below 0, so a failed refresh still requests page 0 next
                // time.
                if (pageIndex > 0) {
                    pageIndex--;
                }
                binding.refreshLayout.b();
                binding.refreshLayout.c();
            }
        }, activity, isFrist, isFrist));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_foka_statist_list;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }
}

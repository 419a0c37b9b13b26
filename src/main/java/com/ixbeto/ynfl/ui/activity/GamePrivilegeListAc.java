/*
 * Shows a refreshable list of game orders under the title "游戏订单" with no view model. initView
 * attaches a GamePrivilegeAdapter and fills it once. It then routes the refresh layout's load-more
 * and refresh callbacks to loadData, with pageIndex counting pages between them.
 */
package com.ixbeto.ynfl.ui.activity;

import androidx.lifecycle.ViewModel;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.e_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.GamePrivilegeAdapter;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.ActivityGamePrivilegeBinding;

/**
 * 游戏订单列表
 */
public class GamePrivilegeListAc extends BaseActivityWithHeader<ViewModel,ActivityGamePrivilegeBinding> {

    private GamePrivilegeAdapter adapter;
    /**
     * Page counter: it goes up by one on each load-more and is set back to 0 on refresh.
     */
    private int pageIndex;

    @Override
    protected  void bindViewModel(ActivityGamePrivilegeBinding binding, ViewModel viewModel) {
        setTitle("游戏订单");
    }

    @Override
    protected void initView() {
        adapter = new GamePrivilegeAdapter(null);
        binding.recyclerView.setAdapter(adapter);

        loadData(true);

        binding.refreshLayout.a(new e_2() {
            @Override
            public void onLoadMore(j refreshLayout) {
                pageIndex++;
                loadData(false);
            }

            @Override
            public void onRefresh(j refreshLayout) {
                pageIndex = 0;
                loadData(false);
            }
        });
    }

    private void loadData(boolean isRefresh) {
        // Each call appends ten empty-string items, so the first load shows 10 rows and one
        // load-more after it shows 20.
        for (int i = 0;i<10;i++){
            adapter.addData("");
        }

        binding.refreshLayout.b();
        binding.refreshLayout.c();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_privilege;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }
}

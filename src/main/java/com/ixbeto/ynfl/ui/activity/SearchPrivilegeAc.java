/*
 * Searches privileges by a typed keyword and shows the matches in a two-column grid. A search
 * starts from the keyboard search action or from the search button, and both require 1 to 20
 * characters after trimming. searchPrivileges then sends the keyword through FanGatewayApi and
 * replaces the grid with the response. Tapping an item either shows the fan dialog or records its
 * position and hands it to PrivilegeNavigator. PrivilegeViewModel is registered with
 * AppActivityManager while this screen lives and reports the receive result; on success the
 * recorded item is marked Enabled 2.
 */
package com.ixbeto.ynfl.ui.activity;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.h;
import com.loadsir.callback.SearchEmptyCallback;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.scwang.smartrefresh.layout.a.j;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.FanPrivilegeSearchAdapter;
import com.ixbeto.ynfl.base.activity.BaseVMActivity;
import com.ixbeto.ynfl.base.manager.AppActivityManager;
import com.ixbeto.ynfl.databinding.ActivityFanPrivilegeSearchBinding;
import com.ixbeto.ynfl.entity.FanPrivilegeEntity;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.mvvm.viewmodel.PrivilegeViewModel;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.utils.DialogUtils;
import com.ixbeto.ynfl.utils.ToolUtils;

public class SearchPrivilegeAc extends BaseVMActivity<ViewModel, ActivityFanPrivilegeSearchBinding> {

    private FanPrivilegeSearchAdapter adapter;
    private int pageIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fan_privilege_search;
    }

    /**
     * No base view model; PrivilegeViewModel is obtained separately in initData.
     */
    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected View getLoadTargetView() {
        return binding.refreshLayout;
    }

    @Override
    protected void bindBinding(ActivityFanPrivilegeSearchBinding binding) {
        h.a(this)
                .b(true)
                .a(R.color.white)
                .a();
    }

    @Override
    protected void initData() {
        // The repository serves only searchPrivileges, and the view model is used only for the
        // receive result.
        privilegeRepository = new FanGatewayApi();
        privilegeViewModel = ViewModelProviders.of(this).get(PrivilegeViewModel.class);
        binding.refreshLayout.b(false);
        adapter = new FanPrivilegeSearchAdapter(null);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.setAdapter(adapter);
        // The page opens on SearchEmptyCallback, the same callback passed after a search that
        // returns no items.
        loadService.a(SearchEmptyCallback.class);
        //在页面初始化时开始监听
        AppActivityManager.getInstance().add(privilegeViewModel);

        //监听领取特权是否成功逻辑
        privilegeViewModel.receiveResult.a(this, bean -> {
            // On success, the item at selectedPosition (set by the last navigator click) gets
            // Enabled 2 and the grid is redrawn. On failure, a message that exactly matches the
            // already-received text opens ExpressActivity, and any other message is toasted.
            if(bean.getStatus()){
                //领取成功
                ToastUtils.showShort("");
                com.e.a.a_2.a((Object) "");
                adapter.getItem(selectedPosition).Enabled = 2;
                adapter.notifyDataSetChanged();
            }else{
                if(bean.getStatusMessage().equals("该用户已经领取过")){
                    //再次领取会提示已领取，跳转到表单提交后详情页面
                    openActivity(ExpressActivity.class);
                }else{
                    ToastUtils.showShort(bean.getStatusMessage());
                }
            }
        });
    }

    private FanGatewayApi privilegeRepository;
    private PrivilegeViewModel privilegeViewModel;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the view model added in initData, so the manager's registration matches this
        // screen's lifetime.
        AppActivityManager.getInstance().remove(privilegeViewModel);
    }

    private void searchPrivileges() {
        // Each successful response replaces the whole grid through setNewData; SearchEmptyCallback
        // or the default state is then chosen by whether the list is empty. A false status only
        // toasts.
        ProgressSubscriber<ResultBean<FanPrivilegeEntity>> privilegeSubscriber =
                new ProgressSubscriber<>(new ApiCallback<ResultBean<FanPrivilegeEntity>>() {
                    @Override
                    public void onNext(ResultBean<FanPrivilegeEntity> model) {
                        binding.refreshLayout.b();
                        binding.refreshLayout.c();
                        //未搜索到展示搜索无结果页面
                        if(model.getStatus()){
                            adapter.setNewData(model.getData());
                            if (CollectionUtils.isEmpty(adapter.getData())) {
                                loadService.a(SearchEmptyCallback.class);
                            } else {
                                loadService.a();
                            }
                        }else{
                            ToastUtils.showShort(model.getStatusMessage());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On error the message is toasted and the same two refreshLayout calls
                        // run, but the load state is left as it was.
                        ToastUtils.showShort(msg);
                        binding.refreshLayout.b();
                        binding.refreshLayout.c();
                    }
                }, self);
        // The keyword is read from the field again at send time and trimmed.
        privilegeRepository.fetchFanPrivilege(privilegeSubscriber, binding.etSearch.getText().toString().trim());
    }

    /**
     * Position and item of the last click; selectedPosition changes only on the navigator branch.
     */
    private int selectedPosition;
    private FanPrivilegeEntity selectedPrivilege;


    @Override
    protected void initListeners() {
        binding.ivBack.setOnClickListener(view -> onBackClick(view));

        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            selectedPrivilege = adapter.getItem(position);
            // Users with isBlackCard 0 see the fan dialog unless the item's Code is a substring of
            // the fixed platform string or equals Merge_HF. For example, Code taobao or jingdong
            // passes the substring test and goes to the navigator.
            if (UserInfo.get().isBlackCard == 0 && !"pinduoduojingdongtaobao".contains(selectedPrivilege.Code) && !selectedPrivilege.Code.equals("Merge_HF")) {
                DialogUtils
                        .getInstance()
                        .showFanDialog(self);
            } else {
                //计算被点击的position
                selectedPosition = position;
                com.ixbeto.ynfl.ui.view.PrivilegeNavigator.handlePrivilege(self, selectedPrivilege);
            }
        });


        binding.refreshLayout.a(new com.scwang.smartrefresh.layout.c.e_2() {
            @Override
            public void onRefresh(j refreshlayout) {
                // Refresh and load-more both adjust pageIndex and then rerun the same keyword
                // search.
                pageIndex = 0;
                searchPrivileges();
            }

            @Override
            public void onLoadMore(j refreshlayout) {
                pageIndex++;
                searchPrivileges();
            }
        });

        binding.tvSearch.setOnClickListener(this::onLoadRetry);

        // Returns true only when a search starts. For example, "  ab " trims to length 2 and
        // searches, while an empty or 21-character key shows the length toast and returns false,
        // so the action is not consumed.
        binding.etSearch.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ToolUtils.hidePan(binding.etSearch, this);
                String key = binding.etSearch.getText().toString().trim();
                if (key.length() > 0 && key.length() <= 20){
                        pageIndex = 0;
                        searchPrivileges();
                        return true;
                }
                ToastUtils.showShort("搜索最少为1个字，最大为20个字");
            }
            return false;
        });
    }

    private void onBackClick(View view) {
        exitActivity();
    }

    private void onLoadRetry(View view) {
        String key = binding.etSearch.getText().toString().trim();
        // Same rule as the keyboard search action: 1 to 20 characters after trimming.
        if (key.length() > 0 && key.length() <= 20){
            pageIndex = 0;
            searchPrivileges();
        }else{
            ToastUtils.showShort("搜索最少为1个字，最大为20个字");
        }
    }
}

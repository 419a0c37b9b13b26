/*
 * Shows a category list that drives a three-column grid of privilege items. loadFanPrivileges
 * fetches the categories through FanGatewayApi, marks the first one selected and fills the grid
 * with its Items; pull-to-refresh repeats the same fetch. Category taps and HomeEvent messages
 * carrying a category id move the single isSelect flag and swap the grid contents. Item taps
 * record selectedIndex and, depending on the user's isBlackCard value, either pass the item to
 * PrivilegeNavigator or show a dialog; the observed receiveResult then updates the item at that
 * index. The city label is refreshed from UserInfo, and the EventBus and AppActivityManager
 * registrations made in initView are undone in onDestroy.
 */
package com.ixbeto.ynfl.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bertsir.zbar.utils.PermissionUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.a.a.BaseQuickAdapter;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.PrivilegeCategoryAdapter;
import com.ixbeto.ynfl.adapter.PrivilegeDetailAdapter;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.manager.AppActivityManager;
import com.ixbeto.ynfl.base.fragment.BindingFragment;
import com.ixbeto.ynfl.databinding.FragmentNationalWelfareBinding;
import com.ixbeto.ynfl.entity.FanPrivilegeEntity;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.event.CityChangeEvent2;
import com.ixbeto.ynfl.event.HomeEvent;
import com.ixbeto.ynfl.callback.MainActivityCallback;
import com.ixbeto.ynfl.mvvm.viewmodel.PrivilegeViewModel;
import com.ixbeto.ynfl.ui.activity.ExpressActivity;
import com.ixbeto.ynfl.ui.activity.MineLookSendWelfareAc;
import com.ixbeto.ynfl.ui.activity.SearchPrivilegeAc;
import com.ixbeto.ynfl.ui.city_search.activity.CitySelectedActivity;
import com.ixbeto.ynfl.ui.view.PrivilegeNavigator;
import com.ixbeto.ynfl.utils.DialogUtils;
import com.ixbeto.ynfl.weight.CityPermissions;

import com.scwang.smartrefresh.layout.a.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：全国福利Fragment
 */
public class NationalWelfareFragment extends BindingFragment<ViewModel, FragmentNationalWelfareBinding> {

    private PrivilegeDetailAdapter detailAdapter;
    private MainActivityCallback mainCallback;
    private PrivilegeCategoryAdapter categoryAdapter;
    private FanGatewayApi api;
    /**
     * Index of the highlighted category, kept so HomeEventBus can choose which category's Items to
     * show.
     */
    private int selectedCategoryPosition;
    /**
     * Category id from the most recent HomeEvent.
     */
    private String category;
    private PrivilegeViewModel viewModel;
    /**
     * Obtained once when the fragment is constructed; setUserVisibleHint reads this reference,
     * while the other handlers call UserInfo.get() each time.
     */
    private UserInfo userInfo = UserInfo.get();


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement MainActivityCallback, or this cast throws
        // ClassCastException.
        mainCallback  = (MainActivityCallback) getActivity();
    }

    /**
     * Attaches an empty argument bundle; nothing is read from it in this class.
     */
    public static NationalWelfareFragment newInstance() {
        NationalWelfareFragment fragment = new NationalWelfareFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // The view model has to exist before initData runs, because initData subscribes to its
        // receiveResult.
        viewModel =  ViewModelProviders.of(this).get(PrivilegeViewModel.class);
        AppActivityManager.getInstance().register(viewModel);
        //注册eventBus
        EventBus.getDefault().register(this);
        // initData must come before initListeners, since initListeners sets click listeners on the
        // two adapters that initData creates.
        initData();
        initListeners();
        // When NetworkUtils.a() returns false, the error view is shown at once; the fetch started
        // in initData may still change it later.
        if (!NetworkUtils.a()) {
            binding.networkErrorView.setVisibility(View.VISIBLE);
        } else {
            binding.networkErrorView.setVisibility(View.GONE);
        }
    }




    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The label falls back in order: SelectCity, then district, then empty. For example, an
        // empty SelectCity and a district of "X" shows "X".
        if (isVisibleToUser){
            if(TextUtils.isEmpty(userInfo.SelectCity)){
                if(TextUtils.isEmpty(userInfo.district)){
                    binding.cityText.setText("");
                }else {
                    binding.cityText.setText(userInfo.district);
                }
            }else{
                binding.cityText.setText(userInfo.SelectCity);
            }
        }

    }
    //===============================================================================================//
    //============================================网络请求============================================//
    //===============================================================================================//

    @Override
    protected void initData() {
        api = new FanGatewayApi();

        // Both adapters start with no data and are filled only by the fetch callback or by
        // category selection.
        categoryAdapter = new PrivilegeCategoryAdapter(null);
        binding.categoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.categoryRecycler.setAdapter(categoryAdapter);

        detailAdapter = new PrivilegeDetailAdapter(null);
        // The privilege grid has three columns.
        binding.privilegeRecycler.setLayoutManager(new GridLayoutManager(getActivity(),3));
        binding.privilegeRecycler.setAdapter(detailAdapter);

        loadFanPrivileges();
        // Observed with the fragment as lifecycle owner, so results are delivered only while it is
        // active.
        viewModel.receiveResult.observe(this, this::handleReceiveResult);
    }



    /**
     * Relies on selectedIndex having been set by the last onDetailClick, because the result is
     * applied to that grid position.
     */
    private void handleReceiveResult(ResultObBean bean) {
        if (bean.getStatus()) {
            com.blankj.utilcode.util.ToastUtils.showShort("");

            com.e.a.a_2.a((Object) "");

            // Sets Enabled to 2 on the tapped item and redraws the grid so the new state is shown.
            detailAdapter.getItem(selectedIndex).Enabled = 2;
            detailAdapter.notifyDataSetChanged();
        } else {
            // Only a message exactly equal to the already-claimed text opens ExpressActivity; any
            // other failure message is shown as a toast.
            if (bean.getStatusMessage().equals("该用户已经领取过")){
                openActivity(ExpressActivity.class);
            }else {
                com.blankj.utilcode.util.ToastUtils.showShort(bean.getStatusMessage());
            }
        }
    }
    //===============================================================================================//
    //============================================辅助方法============================================//
    //===============================================================================================//

    private void loadFanPrivileges() {
        api.fetchFanPrivilegeHome(
                new ProgressSubscriber<ResultBean<FanPrivilegeEntity>>(
                        new ApiCallback() {
                            @Override
                            public void onNext(Object o) {
                                ResultBean<FanPrivilegeEntity> bean = (ResultBean<FanPrivilegeEntity>) o;
                                handleResult(bean);
                            }

                            public void handleResult(ResultBean<FanPrivilegeEntity> bean) {
                                binding.networkErrorView.setVisibility(View.GONE);
                                // Both callback paths, success here and onError below, call
                                // refreshLayout.b().
                                binding.refreshLayout.b();
                                if (bean.getStatus()) {
                                    List<FanPrivilegeEntity> privs = bean.getData();
                                    // For an empty list, no category is selected and the grid
                                    // keeps its previous items, while the category list is
                                    // replaced with the empty list.
                                    if (privs.size()>0){
                                        // With categories [A, B, C], A becomes selected and the
                                        // grid shows A's Items.
                                        privs.get(0).isSelect = true;

                                        detailAdapter.setNewData(privs.get(0).Items);
                                    }
                                    categoryAdapter.setNewData(privs);
                                    categoryAdapter.notifyDataSetChanged();
                                }else{
                                    // A false status is handled the same way as a transport error:
                                    // the error view is shown and a toast displays the server
                                    // message.
                                    binding.networkErrorView.setVisibility(View.VISIBLE);
                                    com.blankj.utilcode.util.ToastUtils.showShort(bean.getStatusMessage());
                                }
                            }

                            @Override
                            public void onError(int code, String msg) {
                                binding.networkErrorView.setVisibility(View.VISIBLE);
                                binding.refreshLayout.b();
                                com.blankj.utilcode.util.ToastUtils.showShort(msg);
                            }
                        }
                        , context)

        );
    }

    @Override
    protected boolean isLoadSirEnabled() {
        return false;
    }
    //===============================================================================================//
    //============================================事件监听============================================//
    //===============================================================================================//

    @Override
    protected void initListeners() {
        binding.cityText.setOnClickListener(this::onCityClick);
        // Pull-to-refresh simply reissues loadFanPrivileges; the current category selection is
        // reset to the first one when the response arrives.
        binding.refreshLayout.a((com.scwang.smartrefresh.layout.c.d_2) this::onRefresh);
        binding.searchView.setOnClickListener(NationalWelfareFragment::onSearchClick);
        categoryAdapter.setOnItemClickListener(this::onCategoryClick);
        detailAdapter.setOnItemClickListener(this::onDetailClick);
    }

    // Opens the city picker whether or not the permissions are granted
    private void onCityClick(View v) {
        PermissionUtils.a(context,
                CityPermissions.PERMISSIONS)
                .a(NationalWelfareFragment::allowRationale)
                .a(new PermissionUtils.a_2() {
                    @Override
                    public void onGranted(List<String> lg) {
                        Intent intent = new Intent(getActivity(), CitySelectedActivity.class);
                        // Both the granted and the denied branch start the same picker with the
                        // extra "type" set to 1.
                        intent.putExtra("type",1);
                        startActivity(intent);
                    }

                    @Override
                    public void onDenied(List<String> lg1, List<String> lg2) {
                        Intent intent = new Intent(getActivity(), CitySelectedActivity.class);
                        intent.putExtra("type",1);
                        startActivity(intent);
                    }
                })
                .b();
    }

    /**
     * Rationale handler passed to the permission request chain; it calls a(true) on the rationale
     * object it receives.
     */
    private static void allowRationale(PermissionUtils.b_2.a_2 rationale) {
        rationale.a(true);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadFanPrivileges();
    }

    private static void onSearchClick(View v) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(SearchPrivilegeAc.class);
    }


    private void onCategoryClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

        // The "Nearby" category opens MineLookSendWelfareAc with type 2 and leaves the current
        // selection and grid unchanged.
        if (categoryAdapter.getItem(position).CategoryId.equals("Nearby")){
            MineLookSendWelfareAc.startWithTypeFrom(getActivity(),2);
        }else{
            selectedCategoryPosition = position;
            // Clears every flag except the tapped one, so exactly one category stays marked
            // selected.
            for (int i = 0; i < categoryAdapter.getData().size(); i++) {
                if (i == position) {
                    categoryAdapter.getItem(position).isSelect = true;
                } else {
                    categoryAdapter.getItem(i).isSelect = false;
                }
            }
            categoryAdapter.notifyDataSetChanged();
            detailAdapter.setNewData(categoryAdapter.getItem(position).Items);
        }

    }
    /**
     * Grid position of the last tapped item, read later by handleReceiveResult.
     */
    private int selectedIndex;
    private void onDetailClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        FanPrivilegeEntity item = detailAdapter.getItem(position);
        selectedIndex = position;
       // Users without a black card may only open these platform privileges
       if (UserInfo.get().isBlackCard==0){
           // contains is a substring test against one fixed literal, so any code appearing inside
           // that string passes; "Merge_HF" must match exactly. Any isBlackCard value other than 0
           // skips this check.
           if ("pinduoduojingdongtaobao".contains(item.Code) || item.Code.equals("Merge_HF")){
               PrivilegeNavigator.handlePrivilegeWithType(getActivity(),item,position);
           }else{
               DialogUtils.getInstance().showFanDialog(getActivity());
           }
       }else{
           PrivilegeNavigator.handlePrivilegeWithType(getActivity(),item,position);
       }
    }
    //===============================================================================================//
    //============================================eventbus============================================//
    //===============================================================================================//

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateLocationEventBus(CityChangeEvent2 event) {
        // Unlike setUserVisibleHint, there is no district fallback here: an empty SelectCity
        // clears the label.
        if(TextUtils.isEmpty(UserInfo.get().SelectCity)){
            binding.cityText.setText("");
        }else{
            binding.cityText.setText(UserInfo.get().SelectCity);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HomeEventBus(HomeEvent event) {
        category = event.categoryId;
        // Does nothing if the id is empty or if the categories have not loaded yet.
        if (!TextUtils.isEmpty(category)) {
            if(com.blankj.utilcode.util.CollectionUtils.isNotEmpty(categoryAdapter.getData())){
                for (int i = 0; i < categoryAdapter.getData().size(); i++) {
                    // If no CategoryId matches, every flag is cleared, but the grid still shows
                    // Items for the previously stored selectedCategoryPosition. For example, with
                    // [A, B, C] and an event for B, index 1 is selected and B's Items are shown.
                    if (categoryAdapter.getData().get(i).CategoryId.equals(category)) {
                        categoryAdapter.getItem(i).isSelect = true;
                        selectedCategoryPosition = i;
                    }else{
                        categoryAdapter.getItem(i).isSelect = false;
                    }
                }
                categoryAdapter.notifyDataSetChanged();
                detailAdapter.setNewData(categoryAdapter.getItem(selectedCategoryPosition).Items);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reverses the registrations made in initView, so the destroyed fragment stops receiving
        // EventBus events.
        AppActivityManager.getInstance().unregister(viewModel);

        EventBus.getDefault().unregister(this);
    }
    @Override
    protected int getLayoutId() {
        // Layout resource matching the FragmentNationalWelfareBinding type used by the binding
        // field.
        return R.layout.fragment_national_welfare;
    }



}

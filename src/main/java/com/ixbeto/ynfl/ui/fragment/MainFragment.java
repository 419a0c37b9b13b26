/*
 * Builds the welfare home screen by handing its binding, activity and host callback to a
 * WelfareHomePresenter, which loads the home data, balance, notices and categories. The fragment
 * itself wires four shortcut entries to other screens or to a call dialog. NoticeReadEvent and
 * WelfareEvent posts reload parts of the page through the same presenter. onDestroy unregisters
 * from EventBus, removes the presenter's viewModel from AppActivityManager and stops the banner.
 */
package com.ixbeto.ynfl.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.h;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.manager.AppActivityManager;
import com.ixbeto.ynfl.base.fragment.SupportVMFragment;
import com.ixbeto.ynfl.databinding.FragmentMainBinding;
import com.ixbeto.ynfl.event.NoticeReadEvent;
import com.ixbeto.ynfl.event.WelfareEvent;
import com.ixbeto.ynfl.callback.MainActivityCallback;
import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.mvvm.home.WelfareHomePresenter;
import com.ixbeto.ynfl.ui.activity.AddressManageAc;
import com.ixbeto.ynfl.ui.activity.MindBackActivity;
import com.ixbeto.ynfl.ui.activity.OrderCenterActivity;
import com.ixbeto.ynfl.utils.CallPhoneDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends SupportVMFragment {

    private MainActivityCallback presenter;

    @Override
    protected void bindView(ViewDataBinding viewBinding, BaseViewModel viewModel) {
        initView((FragmentMainBinding) viewBinding, (WelfareHomePresenter) viewModel);
    }

    @Override
    protected BaseViewModel createViewModel() {
        // Delegates to createPresenter; the value returned here is replaced in initView.
        return createPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement MainActivityCallback or this cast throws
        // ClassCastException; the reference is handed to the presenter in initView.
        presenter = (MainActivityCallback) getActivity();
    }

    public static MainFragment newInstance() {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 初始化 试图
     */
    protected void initView(FragmentMainBinding binding, WelfareHomePresenter viewModel) {
        h.a(this).t();
        h.a(this, ((FragmentMainBinding) this.binding).includeTitle.titleBar);
        EventBus.getDefault().register(this);
        // Overwrites this.viewModel with a presenter built from the callback captured in onAttach,
        // so onAttach must have run first. Every later cast of viewModel in this class relies on
        // this assignment.
        this.viewModel = new WelfareHomePresenter(binding, getActivity(), presenter);
        ((WelfareHomePresenter) this.viewModel).createTopTabAdapter();
        ((WelfareHomePresenter) this.viewModel).initLowPriceList();
        ((WelfareHomePresenter) this.viewModel).loadHome(true);
        ((WelfareHomePresenter) this.viewModel).bindListeners();
        ((WelfareHomePresenter) this.viewModel).loadBalance();
        ((WelfareHomePresenter) this.viewModel).loadNotice();
        ((WelfareHomePresenter) this.viewModel).loadCategoryAndEntries();

        ((FragmentMainBinding) this.binding).layoutShortcut.orderEntry.setOnClickListener(this::onOrderClick);

        ((FragmentMainBinding) this.binding).layoutShortcut.addressEntry.setOnClickListener(this::onAddressClick);

        ((FragmentMainBinding) this.binding).layoutShortcut.contactEntry.setOnClickListener(this::onCallClick);

        ((FragmentMainBinding) this.binding).layoutShortcut.feedbackEntry.setOnClickListener(this::onMindBackClick);
    }
    private void onOrderClick(View view) {
        openActivity(OrderCenterActivity.class );
    }

    private void onAddressClick(View view) {
        Intent intent = new Intent(context, AddressManageAc.class);
        intent.putExtra("type", 5);
        startActivity(intent);
    }

    private void onCallClick(View view) {
        CallPhoneDialog dialog = new CallPhoneDialog(context, "400-000-0000");
        dialog.show();
        dialog.setTitle("联系我们");
    }

    private void onMindBackClick(View view) {
        openActivity(MindBackActivity.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cleanup goes through the presenter created in initView: its viewModel field is removed
        // from AppActivityManager, and then the banner is stopped.
        AppActivityManager.getInstance().remove(((WelfareHomePresenter) viewModel).viewModel);
        ((FragmentMainBinding) binding).banner.stop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only forwards to the superclass; visibility changes trigger no reload here.
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UndateReadEventBus(NoticeReadEvent event) {
        // Type 1 reloads categories and entries; every other type reloads the balance, so an
        // unknown type still refreshes the balance.
        if (event.type == 1) {
            ((WelfareHomePresenter) viewModel).loadCategoryAndEntries();
        } else {
            ((WelfareHomePresenter) viewModel).loadBalance();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WelfareEventBus(WelfareEvent event) {
        // Only type 0 matters here; ShopWelfareFragment reloads its list on the same event type.
        if (event.type == 0) {
            ((WelfareHomePresenter) viewModel).loadCategoryAndEntries();
        }

    }

    /**
     * Relies on this.viewModel already holding the presenter assigned in initView.
     */
    @Override
    protected void initData() {
        ((WelfareHomePresenter) viewModel).applySwitchVisibility();
    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_main;
    }

    /**
     * Presenter加持
     */
    protected WelfareHomePresenter createPresenter() {
        // Returns null, which leaves createViewModel with no view model of its own.
        return null;
    }

}

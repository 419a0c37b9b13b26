/*
 * Fragment base that builds its binding in onCreateView and returns that binding's root as the
 * fragment's view. The view model is requested only in onViewCreated. Unlike the lazy bases it has
 * no LoadService and no loaded flag, so everything runs each time a view is created. onDestroyView
 * releases the binding.
 */
package com.ixbeto.ynfl.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.g;
import androidx.fragment.app.Fragment;

import com.ixbeto.ynfl.mvvm.BaseViewModel;

/**
 * Fragment with a binding and a view model: binds getLayoutId(), takes createViewModel(), hands
 * both to the binding hook the subclass overrides (initView, initViews or bindView), then runs
 * initData() and initListeners().
 */
public abstract class SupportVMFragment<VM extends BaseViewModel, B extends ViewDataBinding> extends Fragment {
    public B binding;
    public VM viewModel;
    protected Activity activity;
    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Nothing clears context or activity, so both keep their last values after the fragment
        // detaches.
        this.activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = g.a(inflater, getLayoutId(), container, false);
        return binding.g();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requested after the view exists, so each recreated view gets whatever createViewModel
        // returns at that time. A null result reaches the hooks unchecked.
        viewModel = createViewModel();
        // All three hooks always run in this order with the same pair, so a subclass that
        // overrides several of them sees each one called.
        initView(binding, viewModel);
        initViews(binding, viewModel);
        bindView(binding, viewModel);
        // initData runs before initListeners, so listeners can rely on what initData set up. Both
        // do nothing by default.
        initData();
        initListeners();
    }

    protected abstract int getLayoutId();

    protected abstract VM createViewModel();

    protected void initData() {
    }

    protected void initView(B binding, VM viewModel) {
    }

    protected void initViews(B binding, VM viewModel) {
    }

    protected void bindView(B binding, VM viewModel) {
    }

    protected void initListeners() {
    }

    public void openActivity(Class<?> target) {
        openActivity(target, null);
    }

    public void openActivity(Class<?> target, Bundle extras) {
        Intent intent = new Intent(getActivity(), target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The field is never cleared, so this guard only skips a fragment whose view was never
        // created.
        if (binding != null) {
            binding.f();
        }
    }
}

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
import androidx.lifecycle.ViewModel;

import com.loadsir.LoadService;
import com.loadsir.a_2;

/**
 * Fragment over a data-binding layout: binds getLayoutId(), wraps the page in a LoadService when
 * isLoadSirEnabled(), then runs initView(), initData() and initListeners() once the view exists.
 * binding and mBinding are the same binding; viewModel and mViewModel are set by the subclass.
 */
public abstract class BindingFragment<VM extends ViewModel, B extends ViewDataBinding> extends Fragment {
    public B binding;
    public B mBinding;
    public VM viewModel;
    public VM mViewModel;
    public LoadService loadService;
    protected Activity activity;
    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = g.a(inflater, getLayoutId(), container, false);
        mBinding = binding;
        View root = binding.g();
        if (isLoadSirEnabled()) {
            loadService = a_2.register(root);
            return loadService.getLoadLayout();
        }
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initListeners();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListeners();

    /** whether the page gets loading / empty / error states */
    protected boolean isLoadSirEnabled() {
        return false;
    }

    /** a tap on an empty or error state: shows the page again; subclasses reload */
    protected void onReload(View v) {
        if (loadService != null) {
            loadService.a();
        }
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
        if (binding != null) {
            binding.f();
        }
    }
}

package com.ixbeto.ynfl.base.fragment.lazy;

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
 * Fragment over a data-binding layout that loads when first shown: initViews() runs once the view
 * exists, initData() and then initListeners() (which may use what initData made) the first time
 * the page is resumed while visible to the user. getLoadTargetView() is wrapped in a LoadService.
 */
public abstract class LazyBindingFragment<VM extends ViewModel, B extends ViewDataBinding> extends Fragment {
    public B binding;
    public VM viewModel;
    public LoadService loadService;
    protected Activity activity;
    protected Context context;
    private boolean loaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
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
        View target = getLoadTargetView();
        if (target != null) {
            loadService = a_2.register(target);
        }
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded && getUserVisibleHint()) {
            loaded = true;
            initData();
            initListeners();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !loaded && isResumed()) {
            loaded = true;
            initData();
            initListeners();
        }
    }

    protected abstract int getLayoutId();

    /** the view the loading / empty / error states cover; null for none */
    protected abstract View getLoadTargetView();

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void initListeners();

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

    /** opens the screen and closes the host activity */
    public void openActivityAndFinish(Class<?> target) {
        openActivity(target);
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loaded = false;
        if (binding != null) {
            binding.f();
        }
    }
}

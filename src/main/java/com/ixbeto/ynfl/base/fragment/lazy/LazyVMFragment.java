/*
 * Fragment base that loads a page the first time it is both resumed and visible to the user,
 * tracked by the loaded flag. When isLoadSirEnabled(), onCreateView returns the LoadSir wrapper in
 * place of the binding root. onViewCreated always calls initViews(). onDestroyView clears the
 * flag, so a recreated view loads once more.
 */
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
 * Fragment over a data-binding layout: initViews() runs once the view exists; initData() and then
 * initListeners() (which use what initData made) run then too, or, when isLazyLoad(), the first
 * time the page is resumed while visible. isLoadSirEnabled() wraps the page in a LoadService.
 */
public abstract class LazyVMFragment<VM extends ViewModel, B extends ViewDataBinding> extends Fragment {
    public B binding;
    public VM viewModel;
    public LoadService loadService;
    protected Activity activity;
    protected Context context;
    /**
     * Set before initData is called, so a visibility change or resume during loading cannot start
     * a second load for the same view.
     */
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
        View root = binding.g();
        // The wrapper becomes the fragment's view, so onViewCreated receives the wrapper, not the
        // binding root.
        if (isLoadSirEnabled()) {
            loadService = a_2.register(root);
            return loadService.getLoadLayout();
        }
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // With isLazyLoad() false, the page loads here at once. Because loaded is set first, the
        // following onResume finds it already loaded.
        if (!isLazyLoad()) {
            loaded = true;
            initData();
            initListeners();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers a page that is visible from the start: the visibility hint defaults to true, so
        // its first resume loads it.
        loadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // a pager page shown after it was resumed
        if (isResumed()) {
            loadIfVisible();
        }
    }

    /**
     * Example: a pager page resumed while hidden has hint false, so nothing loads. When it is
     * swiped in, setUserVisibleHint(true) finds it resumed and loads it once.
     */
    private void loadIfVisible() {
        if (!loaded && getUserVisibleHint()) {
            loaded = true;
            initData();
            initListeners();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void initListeners();

    protected boolean isLoadSirEnabled() {
        return false;
    }

    /** whether initData waits until the page is shown */
    protected boolean isLazyLoad() {
        return true;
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
        // Reset so that a view created again loads its data again on its next visible resume.
        loaded = false;
        if (binding != null) {
            binding.f();
        }
    }
}

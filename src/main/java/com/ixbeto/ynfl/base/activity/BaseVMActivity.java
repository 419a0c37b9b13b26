/*
 * Base for data-binding screens. onCreate fixes the screen to portrait, adds it to the shared
 * ActivityManager, and takes its view model from three factory hooks in turn. Eleven binding hooks
 * then run in a fixed order, ahead of the load service and the closing initData() and
 * initListeners(). The navigation helpers start screens by class, and exitActivity closes this
 * screen through the same ActivityManager. onDestroy releases the binding before the framework
 * teardown.
 */
package com.ixbeto.ynfl.base.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g;
import androidx.lifecycle.ViewModel;

import com.loadsir.LoadService;
import com.loadsir.a_2;
import com.ixbeto.ynfl.utils.ActivityManager;

/**
 * 此类封装了从xml到页面的转变: binds getLayoutId(), makes the view model, wraps getLoadTargetView()
 * in a LoadService, then runs initData() and initListeners().
 * The binding hooks (initView, initBinding, bindBinding, ...) are the names the screens override;
 * each runs once, after the view model is made. binding and mBinding are the same binding.
 */
public abstract class BaseVMActivity<VM extends ViewModel, B extends ViewDataBinding> extends AppCompatActivity {
    public VM viewModel;
    public B binding;
    public B mBinding;
    public LoadService loadService;
    protected BaseVMActivity<VM, B> self;
    public ActivityManager activityManager = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        self = this;
        initBeforeCreate();
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activityManager = ActivityManager.getAppManager();
        activityManager.addActivity(this);
        binding = g.a(this, getLayoutId());
        mBinding = binding;
        // The three factories are tried in order, and the first non-null result is kept, e.g. a
        // subclass that overrides only obtainViewModel gets that one. If all three return null,
        // viewModel stays null and every hook below sees null.
        viewModel = createViewModel();
        if (viewModel == null) {
            viewModel = obtainViewModel();
        }
        if (viewModel == null) {
            viewModel = createViewModel12();
        }
        // All eleven hooks get the same binding in this order and run before loadService is
        // assigned, so none of them can use loadService yet.
        initView(binding);
        initViews(binding);
        initBinding(binding);
        bindView(binding);
        bindViews(binding);
        bindBinding(binding);
        onBindingReady(binding);
        observeData(binding);
        bindObservers(binding);
        initViewModel(binding);
        initData(binding);
        // Registered only after the hooks have run. With a null target, loadService stays null and
        // reLoad does nothing.
        View target = getLoadTargetView();
        if (target != null) {
            loadService = a_2.register(target);
        }
        // This is the no-argument initData, separate from the initData(binding) hook above. Both
        // run, the binding version first.
        initData();
        initListeners();
    }

    /** runs before super.onCreate, e.g. to set a theme */
    public void initBeforeCreate() {
    }

    protected abstract int getLayoutId();

    /** the view the loading/empty/error states cover; null for none */
    protected abstract View getLoadTargetView();

    protected abstract void initData();

    protected abstract void initListeners();

    protected VM createViewModel() {
        return null;
    }

    protected VM obtainViewModel() {
        return null;
    }

    protected VM createViewModel12() {
        return null;
    }

    protected void initView(B binding) {
    }

    protected void initViews(B binding) {
    }

    protected void initBinding(B binding) {
    }

    protected void bindView(B binding) {
    }

    protected void bindViews(B binding) {
    }

    protected void bindBinding(B binding) {
    }

    protected void onBindingReady(B binding) {
    }

    protected void observeData(B binding) {
    }

    protected void bindObservers(B binding) {
    }

    protected void initViewModel(B binding) {
    }

    protected void initData(B binding) {
    }

    /** loads the page's data again */
    protected void initView() {
        // Overload of initView(B). It calls only the no-argument loader and does not run the
        // binding hooks or initListeners again.
        initData();
    }

    /** retry after an error state; subclasses reload there */
    public void reLoad(View v) {
        if (loadService != null) {
            loadService.a();
        }
    }

    public void openActivity(Class<?> target) {
        openActivity(target, null);
    }

    public void openActivity(Class<?> target, Bundle extras) {
        Intent intent = new Intent(this, target);
        // With null extras the intent carries only the target class.
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void openActivityAndFinish(Class<?> target) {
        openActivityAndFinish(target, null);
    }

    public void openActivityAndFinish(Class<?> target, Bundle extras) {
        // The target is started first, and this screen is then closed through ActivityManager.
        openActivity(target, extras);
        exitActivity();
    }

    public void openActivityForResult(Class<?> target, int requestCode) {
        // No extras can be passed here. The result comes back to onActivityResult tagged with
        // requestCode.
        startActivityForResult(new Intent(this, target), requestCode);
    }

    /** 逐一关闭Activity */
    public void exitActivity() {
        // Closing goes through the ActivityManager that this screen was added to in onCreate.
        activityManager.finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Any exception from releasing the binding is swallowed so that super.onDestroy always
        // runs.
        try {
            if (binding != null)
                binding.f();
        } catch (Exception e) {

        }
        super.onDestroy();
    }
}

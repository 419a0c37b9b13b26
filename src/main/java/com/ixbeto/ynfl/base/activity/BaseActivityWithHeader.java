/*
 * Base activity that wraps each page's own layout inside a shared header layout. For a positive
 * layout id, onCreate styles the status bar, registers with ActivityManager and sets
 * activity_base_with_header as the content view. It then inflates the subclass layout detached,
 * creates and binds the view model, and places the page view in the header's container before
 * initView runs. The toolbar's navigation button and back presses close the page through
 * ActivityManager. Helper methods start other activities with optional extras.
 */
package com.ixbeto.ynfl.base.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g;
import androidx.lifecycle.ViewModel;

import com.gyf.immersionbar.h;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.databinding.ActivityBaseWithHeaderBinding;
import com.ixbeto.ynfl.utils.ActivityManager;

/**
 * 此类封装了从xml到页面的转变
 *
 * @param <VM>
 * @param <B>
 */
public abstract class BaseActivityWithHeader<VM extends ViewModel, B extends ViewDataBinding> extends AppCompatActivity {
    public VM viewModel;
    public B binding;
    /**
     * setBinding assigns this together with binding, so both refer to the same object when set
     * through it.
     */
    public B mBinding;
    public ActivityBaseWithHeaderBinding headerBinding;
    public ActivityManager activityManager = null;
    public BaseActivityWithHeader<VM, B> activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ADJUST_PAN pans the window when the soft keyboard opens instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity = this;
        if (getLayoutId() != 0 && getLayoutId() > 0) {
            h.a(this)
                    .b(true)
                    .c(R.color.white)
                    .c(true)
                    .a(R.color.white)
                    .a();
            activityManager = ActivityManager.getAppManager();
            activityManager.addActivity(this);

            headerBinding = g.a(this, R.layout.activity_base_with_header);
            // Inflated with a null parent and not attached, so the page's root view has no parent
            // until container.addView below places it inside the header layout.
            setBinding((B) g.a(LayoutInflater.from(this
            ), getLayoutId(), null, false));
            viewModel = createViewModel();
            bindViewModel(binding, viewModel);
            // The container is emptied first so the page view becomes its only child.
            headerBinding.container.removeAllViews();
            headerBinding.container.addView(binding.g());
            headerBinding.header.toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
            initView();
        }
    }

    /**
     * init view
     */
    protected abstract void initView();


    private void onNavigationClick(View view) {
        finishCurrentActivity();
    }

    protected abstract VM createViewModel();

    protected abstract int getLayoutId();

    protected abstract void bindViewModel(B binding, VM viewModel);

    /**
     * Writes to headerBinding, which onCreate builds only for a positive layout id, so this must
     * be called after that has happened.
     */
    public void setTitle(String title) {
        headerBinding.header.titleText.setText(title);
    }

    /**
     * 逐一关闭Activity
     */
    public void finishCurrentActivity() {
        // Unlike BaseActivity there is no finish() fallback, so this needs onCreate to have
        // registered the activity with a positive layout id.
        activityManager.finishActivity();
    }

    @Override
    public void onBackPressed() {
        // When a fragment entry exists, super pops it and the activity stays open. Otherwise super
        // handles the press and the manager is also asked to finish.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
            return;
        }
        super.onBackPressed();
        if (activityManager != null) {
            activityManager.finishActivity();
        }
    }

    @Override
    protected void onDestroy() {
        try {
            if (binding != null)
                binding.f();
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    /**
     * 开启模块activity
     *
     * @param target 模块activity
     */
    protected void startTargetActivity(Class<?> target) {
        startActivity(new Intent(activity, target));
    }

    /**
     * 开启模块activity
     *
     * @param target 模块activity
     * @param bundle 参数值
     */
    protected void startTargetActivityWithBundle(Class<?> target, Bundle bundle) {
        Intent intent = new Intent(activity, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 开启模块activity
     *
     * @param target
     * @param requestCode
     * @param bundle
     */
    protected void startTargetActivityForResult(Class<?> target, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void setBinding(B binding) {
        this.binding = binding;
        this.mBinding = binding;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


}

/*
 * Base activity built on SupportActivity that locks portrait. For a positive layout id it
 * registers with ActivityManager, builds the binding, creates and binds the view model, then calls
 * initData with the saved state. It declares protected location fields (latitude, longitude, city,
 * address) that this class leaves at their defaults. On destroy it also unregisters from the
 * default EventBus when the activity is registered there.
 */
package com.ixbeto.ynfl.base.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.g;

import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.utils.ActivityManager;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 此类封装了从xml到页面的转变
 */
public abstract class BaseFragmentActivityWithSupport<VM extends BaseViewModel, B extends ViewDataBinding> extends SupportActivity {
    public VM viewModel;
    public B binding;
    public BaseFragmentActivityWithSupport<VM, B> activity;
    protected double latitude;
    protected double longitude;
    protected String locationCity, locationAddress;
    public ActivityManager activityManager = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity = this;

        if (getLayoutId() != 0 && getLayoutId() > 0) {

            activityManager = ActivityManager.getAppManager();
            activityManager.addActivity(this);

            setBinding((B) g.a(this, getLayoutId()));
            viewModel = createViewModel();

            bindViewModel(binding, viewModel);
            initData(savedInstanceState);
        }


    }

    public void setBinding(B binding) {
        this.binding = binding;
    }

    @Override
    protected void onDestroy() {
        if (binding != null) {
            binding.f();
        }
        // Unregistering here releases a subclass that registered with the default EventBus at any
        // point in its life.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void bindViewModel(B binding, VM viewModel);

    protected abstract int getLayoutId();

    protected abstract VM createViewModel();


    /**
     * 逐一关闭Activity
     */
    public void finishCurrentActivity() {
        activityManager.finishActivity();
    }

    /**
     * After super.n(), the activity manager is asked to finish an activity. This needs onCreate to
     * have registered one with a positive layout id.
     */
    @Override
    public void n() {
        super.n();
        activityManager.finishActivity();
    }
}

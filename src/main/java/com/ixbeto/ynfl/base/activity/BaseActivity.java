/*
 * Base activity that turns a layout resource into a data-bound, portrait-locked page. onCreate
 * calls beforeSetContent first. For a positive layout id it then registers with the shared
 * ActivityManager, builds the binding, creates and binds the view model, and calls initViews, in
 * that order. Back presses close the activity through the manager when one was registered. A tap
 * outside the focused EditText hides the soft keyboard.
 */
package com.ixbeto.ynfl.base.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g;

import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.utils.ActivityManager;

/**
 * 此类封装了从xml到页面的转变
 */
public abstract class BaseActivity<VM extends BaseViewModel, B extends ViewDataBinding> extends AppCompatActivity {
    public VM viewModel;
    public B binding;
    public ActivityManager activityManager = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //必须在setContentView前设置
        beforeSetContent();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // A layout id of zero or less skips registration, binding and initViews, so binding,
        // viewModel and activityManager are not set here.
        if (getLayoutId() != 0 && getLayoutId() > 0) {
            activityManager = ActivityManager.getAppManager();
            activityManager.addActivity(this);
            setBinding((B) g.a(
                    this, getLayoutId()
            ));
            viewModel = createViewModel();
            bindViewModel(binding, viewModel);
            initViews();
        }
    }

    public void beforeSetContent() {
    }

    protected abstract int getLayoutId();

    protected abstract VM createViewModel();

    protected abstract void bindViewModel(B binding, VM viewModel);

    protected abstract void initViews();

    /**
     * 逐一关闭Activity
     */
    public void finishCurrentActivity() {
        // activityManager is null when getLayoutId was not positive, so the plain finish() path
        // covers that case.
        if (activityManager != null) {
            activityManager.finishActivity();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Read before super.onBackPressed, because super pops a fragment entry when one exists.
        // The activity is closed only if there was nothing to pop.
        boolean hadBackStack = getSupportFragmentManager().getBackStackEntryCount() > 0;
        super.onBackPressed();
        if (!hadBackStack) {
            finishCurrentActivity();
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // Exceptions from the binding call are discarded so that super.onDestroy still runs.
            if (binding != null)
                binding.f();
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    public void setBinding(B binding) {
        this.binding = binding;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN checks the keyboard; other actions go to the window first and fall back
        // to onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (shouldHideKeyboard(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    public boolean shouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // Example: an EditText at left 100, top 200, 300 wide and 50 tall spans x 100 to 400
            // and y 200 to 250. A tap at (150, 220) is inside and keeps the keyboard, while a tap
            // at (150, 300) hides it. Points exactly on an edge count as outside.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }


}

/*
 * Shows the static about-us screen: start opens it from the given Context, the header base
 * activity inflates activity_about_us and initView sets the title; no view model is created or
 * bound.
 */
package com.ixbeto.ynfl.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModel;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.AboutUsBinding;

/**
 * @describe 关于
 */
public class AboutWeAc extends BaseActivityWithHeader<ViewModel, AboutUsBinding> {

    public static void start(Context context) {
        Intent intent = new Intent(context, AboutWeAc.class);
        context.startActivity(intent);
    }

    @Override
    protected void bindViewModel(AboutUsBinding binding, ViewModel viewModel) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected ViewModel createViewModel() {
        // Returning null leaves bindViewModel with nothing to bind, and its empty body never uses
        // it.
        return null;
    }

    @Override
    protected void initView() {
        setTitle("关于我们");
    }
}

package com.ixbeto.ynfl.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.mvvm.home.ChangePasswordPresenter;

public abstract class ActivityForgetPassBinding extends ViewDataBinding {
    protected ChangePasswordPresenter mPresenter;

    protected ActivityForgetPassBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setPresenter(ChangePasswordPresenter presenter) {
        mPresenter = presenter;
    }
}

package com.ixbeto.ynfl.base.fragment;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

/** a BindingFragment for the local-life lists */
public abstract class BaseBindingFragment<VM extends ViewModel, B extends ViewDataBinding> extends BindingFragment<VM, B> {
}

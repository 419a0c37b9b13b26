package com.ixbeto.ynfl.mvvm.home;

import android.app.Activity;

import androidx.lifecycle.x;

import com.ixbeto.ynfl.databinding.ActivityForgetPassBinding;

/** the change-password screen's presenter, bound into its layout */
public class ChangePasswordPresenter extends x {
    private final Activity activity;
    private final ActivityForgetPassBinding binding;

    public ChangePasswordPresenter(Activity activity, ActivityForgetPassBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }
}

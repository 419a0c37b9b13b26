/*
 * Subclass of ActivityVipCouponBinding that declares only a constructor, forwarding the binding
 * component and root view unchanged.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.ActivityVipCouponBinding;

public class ActivityChareVipBinding extends ActivityVipCouponBinding {
    public ActivityChareVipBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

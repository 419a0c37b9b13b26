/*
 * Names its parent by full package since both classes share a simple name; construction simply
 * delegates both arguments upward.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityDepartmentNoticeBinding extends com.ixbeto.ynfl.databinding.ActivityDepartmentNoticeBinding {
    public ActivityDepartmentNoticeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

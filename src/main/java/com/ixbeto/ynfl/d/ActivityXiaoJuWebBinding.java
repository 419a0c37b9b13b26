/*
 * Extends its same-named databinding-package class, fully qualified to avoid the name clash; the
 * constructor just forwards both arguments.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityXiaoJuWebBinding extends com.ixbeto.ynfl.databinding.ActivityXiaoJuWebBinding {
    public ActivityXiaoJuWebBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

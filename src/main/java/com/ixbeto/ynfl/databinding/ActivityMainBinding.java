/*
 * Wraps the main screen's single EasyNavigationBar, found by id in the inflated root when the
 * binding is built.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.next.easynavigation.view.EasyNavigationBar;
import com.ixbeto.ynfl.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
    public final EasyNavigationBar navigationBar;

    protected ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        navigationBar = root.findViewById(R.id.navigation_bar);
    }
}

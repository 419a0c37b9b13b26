/*
 * Extends CitySelectedBinding and adds nothing of its own; its constructor passes the binding
 * component and root view straight through.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.CitySelectedBinding;

public class ActivityCitySelectedBinding extends CitySelectedBinding {
    public ActivityCitySelectedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

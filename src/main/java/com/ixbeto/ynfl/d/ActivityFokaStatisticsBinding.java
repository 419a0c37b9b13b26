/*
 * Extends FokaStatisticsBinding without added members; the single constructor hands the binding
 * component and root view to the parent.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.FokaStatisticsBinding;

public class ActivityFokaStatisticsBinding extends FokaStatisticsBinding {
    public ActivityFokaStatisticsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

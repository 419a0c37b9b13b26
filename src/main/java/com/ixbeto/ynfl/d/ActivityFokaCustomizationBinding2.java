/*
 * Suffixed with 2 to extend the imported ActivityFokaCustomizationBinding without a name clash;
 * the constructor simply passes both arguments through.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.ActivityFokaCustomizationBinding;

public class ActivityFokaCustomizationBinding2 extends ActivityFokaCustomizationBinding {
    public ActivityFokaCustomizationBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

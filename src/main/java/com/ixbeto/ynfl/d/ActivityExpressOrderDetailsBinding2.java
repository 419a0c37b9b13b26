/*
 * The trailing 2 keeps this name distinct from the imported ActivityExpressOrderDetailsBinding it
 * extends; construction only forwards both arguments to super.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.ActivityExpressOrderDetailsBinding;

public class ActivityExpressOrderDetailsBinding2 extends ActivityExpressOrderDetailsBinding {
    public ActivityExpressOrderDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

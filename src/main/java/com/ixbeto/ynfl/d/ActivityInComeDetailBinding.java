/*
 * Extends the same-named class in the databinding package, hence the qualified name; the
 * constructor just passes both arguments through.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityInComeDetailBinding extends com.ixbeto.ynfl.databinding.ActivityInComeDetailBinding {
    public ActivityInComeDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

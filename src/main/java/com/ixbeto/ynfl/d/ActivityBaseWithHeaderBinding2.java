/*
 * Carries a trailing 2 so it can extend the imported ActivityBaseWithHeaderBinding without a name
 * clash; the constructor just forwards both arguments.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.ActivityBaseWithHeaderBinding;

public class ActivityBaseWithHeaderBinding2 extends ActivityBaseWithHeaderBinding {
    public ActivityBaseWithHeaderBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

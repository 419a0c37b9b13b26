/*
 * Wraps FragmentMyConcernBinding without extra state and forwards the binding component and root
 * view to its constructor.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.FragmentMyConcernBinding;

public class FragmentMyConcernBinding2 extends FragmentMyConcernBinding {
    public FragmentMyConcernBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

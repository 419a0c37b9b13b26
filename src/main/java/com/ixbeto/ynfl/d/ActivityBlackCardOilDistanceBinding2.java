/*
 * The trailing 2 lets this class extend the imported ActivityBlackCardOilDistanceBinding without a
 * name clash; the constructor simply forwards both arguments.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.ActivityBlackCardOilDistanceBinding;

public class ActivityBlackCardOilDistanceBinding2 extends ActivityBlackCardOilDistanceBinding {
    public ActivityBlackCardOilDistanceBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

/*
 * Finds four views by ids spelled the same as their fields and keeps them as final fields of this
 * abstract binding: a LinearLayout, an EditText and two TextViews.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public abstract class ActivityActivationBinding extends ViewDataBinding {
    public final TextView g;
    public final LinearLayout e;
    public final EditText d;
    public final TextView f;

    protected ActivityActivationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        g = root.findViewById(R.id.g);
        e = root.findViewById(R.id.e);
        d = root.findViewById(R.id.d);
        f = root.findViewById(R.id.f);
    }
}

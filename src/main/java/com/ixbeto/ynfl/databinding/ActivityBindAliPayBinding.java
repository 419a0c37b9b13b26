/*
 * Binds the title bar included at id c through bindInclude with layout_title, then finds three
 * EditTexts and three TextViews by ids named after their fields.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.d.LayoutTitleBinding;

public abstract class ActivityBindAliPayBinding extends ViewDataBinding {
    public final LayoutTitleBinding c;
    public final EditText e;
    public final EditText d;
    public final TextView f;
    public final EditText g;
    public final TextView i;
    public final TextView h;

    protected ActivityBindAliPayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // c is built from the view at R.id.c paired with layout_title, while the other six are
        // plain lookups under root that stay null if their ids are absent.
        c = bindInclude(bindingComponent, root.findViewById(R.id.c), R.layout.layout_title);
        e = root.findViewById(R.id.e);
        d = root.findViewById(R.id.d);
        f = root.findViewById(R.id.f);
        g = root.findViewById(R.id.g);
        i = root.findViewById(R.id.i);
        h = root.findViewById(R.id.h);
    }
}

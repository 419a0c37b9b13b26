/*
 * Binds a layout with a toolbar, an image, a list, a container and a run of text views, each field
 * read from the R.id constant of the same letter in the constructor.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.R;

public abstract class SubCommissionBinding extends ViewDataBinding {
    /**
     * Field types come from these declarations and the generic findViewById casts to them, so a
     * view under id f that is not an appcompat Toolbar throws ClassCastException at construction.
     */
    public final Toolbar f;
    public final LinearLayout h;
    public final ImageView d;
    public final TextView n;
    public final TextView g;
    public final TextView k;
    public final TextView l;
    public final TextView m;
    public final TextView i;
    public final TextView j;
    public final TextView o;
    public final TextView p;
    public final TextView q;
    /**
     * No adapter is set on this RecyclerView here.
     */
    public final RecyclerView e;

    protected SubCommissionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        f = root.findViewById(R.id.f);
        h = root.findViewById(R.id.h);
        d = root.findViewById(R.id.d);
        n = root.findViewById(R.id.n);
        g = root.findViewById(R.id.g);
        k = root.findViewById(R.id.k);
        l = root.findViewById(R.id.l);
        m = root.findViewById(R.id.m);
        i = root.findViewById(R.id.i);
        j = root.findViewById(R.id.j);
        o = root.findViewById(R.id.o);
        p = root.findViewById(R.id.p);
        q = root.findViewById(R.id.q);
        e = root.findViewById(R.id.e);
    }
}

/*
 * Binds a detail screen laid out in a CoordinatorLayout with an AppBarLayout, a Banner, a Toolbar,
 * two RecyclerViews and many text and linear layout views, each held in a final field with a
 * one-letter name. The root view itself becomes one field, and the constructor resolves the others
 * by id. Callers read the fields after construction.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;

public abstract class ActivityDetailBinding2 extends ViewDataBinding {
    public final CoordinatorLayout e;
    public final AppBarLayout c;
    public final Banner d;
    public final TextView K;
    public final TextView y;
    public final TextView J;
    public final TextView E;
    public final TextView L;
    public final TextView z;
    public final TextView A;
    public final TextView D;
    public final LinearLayout n;
    public final TextView G;
    public final TextView H;
    public final LinearLayout F;
    public final LinearLayout o;
    public final TextView C;
    public final TextView I;
    public final TextView q;
    public final LinearLayout i;
    public final TextView M;
    public final TextView s;
    public final TextView t;
    public final TextView u;
    public final TextView v;
    public final TextView w;
    public final TextView x;
    public final RecyclerView k;
    public final RecyclerView l;
    public final Toolbar r;
    public final LinearLayout m;
    public final TextView O;
    public final TextView P;
    public final TextView Q;
    public final TextView f;
    public final TextView g;
    /**
     * This field is declared as plain View, so it accepts any view type under its id and callers
     * must cast it themselves to reach subclass methods.
     */
    public final View R;

    protected ActivityDetailBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The root is cast without a lookup, so this binding only works with a layout whose root
        // element is a CoordinatorLayout; any other root throws ClassCastException before the
        // remaining fields are set.
        e = (CoordinatorLayout) root;
        // The R class is fully qualified here because the field named R, a View, shadows the class
        // name inside this type; a plain R.id.c would resolve to that field, which has no id
        // member, and would not compile.
        c = root.findViewById(com.ixbeto.ynfl.R.id.c);
        d = root.findViewById(com.ixbeto.ynfl.R.id.d);
        K = root.findViewById(com.ixbeto.ynfl.R.id.K);
        y = root.findViewById(com.ixbeto.ynfl.R.id.y);
        J = root.findViewById(com.ixbeto.ynfl.R.id.J);
        E = root.findViewById(com.ixbeto.ynfl.R.id.E);
        L = root.findViewById(com.ixbeto.ynfl.R.id.L);
        z = root.findViewById(com.ixbeto.ynfl.R.id.z);
        A = root.findViewById(com.ixbeto.ynfl.R.id.A);
        D = root.findViewById(com.ixbeto.ynfl.R.id.D);
        n = root.findViewById(com.ixbeto.ynfl.R.id.n);
        G = root.findViewById(com.ixbeto.ynfl.R.id.G);
        H = root.findViewById(com.ixbeto.ynfl.R.id.H);
        F = root.findViewById(com.ixbeto.ynfl.R.id.F);
        o = root.findViewById(com.ixbeto.ynfl.R.id.o);
        C = root.findViewById(com.ixbeto.ynfl.R.id.C);
        I = root.findViewById(com.ixbeto.ynfl.R.id.I);
        q = root.findViewById(com.ixbeto.ynfl.R.id.q);
        i = root.findViewById(com.ixbeto.ynfl.R.id.i);
        M = root.findViewById(com.ixbeto.ynfl.R.id.M);
        s = root.findViewById(com.ixbeto.ynfl.R.id.s);
        t = root.findViewById(com.ixbeto.ynfl.R.id.t);
        u = root.findViewById(com.ixbeto.ynfl.R.id.u);
        v = root.findViewById(com.ixbeto.ynfl.R.id.v);
        w = root.findViewById(com.ixbeto.ynfl.R.id.w);
        x = root.findViewById(com.ixbeto.ynfl.R.id.x);
        k = root.findViewById(com.ixbeto.ynfl.R.id.k);
        l = root.findViewById(com.ixbeto.ynfl.R.id.l);
        r = root.findViewById(com.ixbeto.ynfl.R.id.r);
        m = root.findViewById(com.ixbeto.ynfl.R.id.m);
        O = root.findViewById(com.ixbeto.ynfl.R.id.O);
        P = root.findViewById(com.ixbeto.ynfl.R.id.P);
        Q = root.findViewById(com.ixbeto.ynfl.R.id.Q);
        f = root.findViewById(com.ixbeto.ynfl.R.id.f);
        g = root.findViewById(com.ixbeto.ynfl.R.id.g);
        R = root.findViewById(com.ixbeto.ynfl.R.id.R);
    }
}

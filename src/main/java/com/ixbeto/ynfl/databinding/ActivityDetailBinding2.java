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
import com.ixbeto.ynfl.R;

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

    protected ActivityDetailBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        e = (CoordinatorLayout) root;
        c = root.findViewById(R.id.c);
        d = root.findViewById(R.id.d);
        K = root.findViewById(R.id.K);
        y = root.findViewById(R.id.y);
        J = root.findViewById(R.id.J);
        E = root.findViewById(R.id.E);
        L = root.findViewById(R.id.L);
        z = root.findViewById(R.id.z);
        A = root.findViewById(R.id.A);
        D = root.findViewById(R.id.D);
        n = root.findViewById(R.id.n);
        G = root.findViewById(R.id.G);
        H = root.findViewById(R.id.H);
        F = root.findViewById(R.id.F);
        o = root.findViewById(R.id.o);
        C = root.findViewById(R.id.C);
        I = root.findViewById(R.id.I);
        q = root.findViewById(R.id.q);
        i = root.findViewById(R.id.i);
        M = root.findViewById(R.id.M);
        s = root.findViewById(R.id.s);
        t = root.findViewById(R.id.t);
        u = root.findViewById(R.id.u);
        v = root.findViewById(R.id.v);
        w = root.findViewById(R.id.w);
        x = root.findViewById(R.id.x);
        k = root.findViewById(R.id.k);
        l = root.findViewById(R.id.l);
        r = root.findViewById(R.id.r);
        m = root.findViewById(R.id.m);
        O = root.findViewById(R.id.O);
        P = root.findViewById(R.id.P);
        Q = root.findViewById(R.id.Q);
        f = root.findViewById(R.id.f);
        g = root.findViewById(R.id.g);
    }
}

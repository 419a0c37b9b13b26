/*
 * Resolves a SmartRefreshLayout, several LinearLayouts and many TextViews. Each is looked up under
 * an id named exactly as its field, and some of these ids differ only in letter case.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixbeto.ynfl.R;

public abstract class FokaStatisticsBinding extends ViewDataBinding {
    /**
     * The only SmartRefreshLayout among the fields, so refresh behaviour for this layout is
     * reached through it.
     */
    public final SmartRefreshLayout J;
    public final TextView P;
    public final TextView Q;
    public final TextView ap;
    public final LinearLayout e;
    public final TextView ae;
    public final TextView af;
    public final LinearLayout Y;
    public final TextView ai;
    public final LinearLayout h;
    public final TextView ad;
    public final LinearLayout d;
    public final TextView U;
    public final TextView aw;
    public final TextView an;
    public final LinearLayout j;
    public final TextView ar;
    public final TextView au;
    public final LinearLayout E;
    public final TextView L;
    public final TextView al;
    public final TextView ak;

    /**
     * Ids such as J and j, or E and e, differ only in case. A capitalisation slip here may fetch a
     * different view: J against j swaps a SmartRefreshLayout for a LinearLayout and throws
     * ClassCastException. E against e binds the wrong LinearLayout without any error.
     */
    protected FokaStatisticsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        J = root.findViewById(R.id.J);
        P = root.findViewById(R.id.P);
        Q = root.findViewById(R.id.Q);
        ap = root.findViewById(R.id.ap);
        e = root.findViewById(R.id.e);
        ae = root.findViewById(R.id.ae);
        af = root.findViewById(R.id.af);
        Y = root.findViewById(R.id.Y);
        ai = root.findViewById(R.id.ai);
        h = root.findViewById(R.id.h);
        ad = root.findViewById(R.id.ad);
        d = root.findViewById(R.id.d);
        U = root.findViewById(R.id.U);
        aw = root.findViewById(R.id.aw);
        an = root.findViewById(R.id.an);
        j = root.findViewById(R.id.j);
        ar = root.findViewById(R.id.ar);
        au = root.findViewById(R.id.au);
        E = root.findViewById(R.id.E);
        L = root.findViewById(R.id.L);
        al = root.findViewById(R.id.al);
        ak = root.findViewById(R.id.ak);
    }
}

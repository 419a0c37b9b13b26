/*
 * Wraps a layout that combines a list, a MagicIndicator with a ViewPager and several text and
 * container views, each fetched by id in the constructor.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixbeto.ynfl.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class MyConcernBinding extends ViewDataBinding {
    public final TextView i;
    public final TextView k;
    public final LinearLayout j;
    public final LinearLayout l;
    public final RecyclerView h;
    public final LinearLayout e;
    public final LinearLayout f;
    public final MagicIndicator g;
    public final ViewPager m;

    protected MyConcernBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Each field is read from the R.id constant of the same letter; the field's declared type
        // fixes the cast, so a layout view of another type throws ClassCastException.
        i = root.findViewById(R.id.i);
        k = root.findViewById(R.id.k);
        j = root.findViewById(R.id.j);
        l = root.findViewById(R.id.l);
        h = root.findViewById(R.id.h);
        e = root.findViewById(R.id.e);
        f = root.findViewById(R.id.f);
        g = root.findViewById(R.id.g);
        m = root.findViewById(R.id.m);
    }
}
